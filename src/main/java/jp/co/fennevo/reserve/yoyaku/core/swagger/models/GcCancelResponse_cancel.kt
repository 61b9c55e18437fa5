/*
 * Cancellation message plus free-cancellation deadlines for weekdays and for weekends or holidays;
 * all nullable.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcCancelResponse_cancel (


    /*
    メッセージ
     */
    val message: String? = null,


    /*
    キャンセル料無料可能期限(平日)
     */
    val beforeWorkday: Int? = null,


    /*
    キャンセル料無料可能期限(土日祝)
     */
    val beforeHoliday: Int? = null


    ) {}
