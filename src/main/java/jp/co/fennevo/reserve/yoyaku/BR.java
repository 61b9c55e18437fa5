/*
 * One constant, _all, equal to 0; data binding treats id 0 as meaning every bound variable.
 */
package jp.co.fennevo.reserve.yoyaku;

/**
 * Variable ids of the data binding layouts, as the data binding compiler would make them. The
 * binding classes here use literal ids for their variables, so only _all is read.
 */
public class BR {
  public static final int _all = 0;
}
