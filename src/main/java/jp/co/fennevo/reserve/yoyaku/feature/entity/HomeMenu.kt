/*
 * Bundles menu items, detail menu text and the isFreeword flag; the ArrayList itself stays
 * mutable.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class HomeMenu(val menu:ArrayList<String>,val detailMenu:String,val isFreeword:Boolean)
