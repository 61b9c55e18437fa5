/*
 * Member-lookup response that adds a lateinit api body to the base error fields, with the member's
 * data held as nullable strings. Because api starts out unset, reading it before assignment throws
 * UninitializedPropertyAccessException. Callers either check apiIsInitialized first or build the
 * response with emptyInitialized.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.oldres

open class GsApiResponseReferMember(): GsApiResponseBase() {
    lateinit var api: GsApiResponseBodyReferMember

    /**
     * The property-reference isInitialized check is only available for lateinit properties, which
     * is why api is declared lateinit and not nullable.
     */
    fun apiIsInitialized(): Boolean {
        return this::api.isInitialized
    }

    open class GsApiResponseBodyReferMember(): GsApiResponseBodyBase() {
        var dscity: String? = null
        var dsaddr: String? = null
        var dspref: String? = null
        var dszip: String? = null
        var gdousr_id: String? = null
        var dsname: String? = null
        var dsname2: String? = null
        var dskana: String? = null
        var dskana2: String? = null
        var dsmail: String? = null
        var dsmbmail: String? = null
        var dsseibetsu: String? = null
        var dsbirthday: String? = null
        var dstatemono: String? = null
        var dsdat6: String? = null
        var dsdat55: String? = null
        var dsdat202: String? = null
        var dsdat203: String? = null
        var dsdat70: String? = null
        var dipoint: String? = null
        var dstel: String? = null
        var dsmbtel: String? = null
    }

    companion object {
        /**
         * Returns a response whose api body has every field null, so reading api never throws.
         */
        fun emptyInitialized(): GsApiResponseReferMember {
            val mem = GsApiResponseReferMember()
            mem.api = GsApiResponseBodyReferMember()
            return mem
        }
    }
}
