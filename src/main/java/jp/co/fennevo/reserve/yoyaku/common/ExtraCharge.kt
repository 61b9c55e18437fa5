/*
 * Three plain constants, with NOT_SPECIFY declared first at ordinal zero.
 */
package jp.co.fennevo.reserve.yoyaku.common

enum class ExtraCharge {
    NOT_SPECIFY,
    EXTRA_CHARGE_2_BAG,
    EXTRA_CHARGE_3_BAG
}
