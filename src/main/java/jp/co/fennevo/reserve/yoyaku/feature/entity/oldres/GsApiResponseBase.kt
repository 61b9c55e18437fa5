/*
 * Shared response shape: top-level error text and code, with nested open body classes that
 * concrete responses extend with their own fields.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.oldres

open class GsApiResponseBase() {
    var error_text: String? = null
    var error_code: String? = null
    /**body部分的数据*/
    open class GsApiResponseBodyBase() {
        var res_if_id: String? = null
        var status_code: String? = null
        /**
         * Holds one GsApiResponseBodyError object, not a collection.
         */
        var err_list: GsApiResponseBodyError? = null
    }
    class GsApiResponseBodyError() {
        var err_num = 0
        var err_msg: String? = null
    }
}
