/*
 * Realm-persisted read marker for a deal entry. It stores the deal's id, read and deleted flags, a
 * contents hash and an isNew flag. Each field is reached directly or through one-line accessors.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.realm

import io.realm.RealmObject

//　お得情報を既読メモ
open class DealAltJson : RealmObject() {
    /**
     * String copies of three field names. If one of those fields is renamed, the matching key must
     * be changed with it.
     */
    companion object {
        const val KEY_DEAL_ID : String = "dealId"
        const val KEY_IS_READ : String = "isDealReaded"
        const val KEY_DELETED_FLAG : String = "deletedFlag"
    }

    // dealId
    @JvmField var dealId: String? = null

    // 是否已读
    @JvmField var isDealReaded: Boolean = false

    // 削除フラグ
    @JvmField var deletedFlag: Boolean = false

    // contentsHash
    @JvmField var contentsHash: String? = null

    // 是否为新
    @JvmField var isNew: Boolean = false

    fun getDealId(): String? {return dealId}
    fun setDealId(dealId: String?) {this.dealId = dealId}
    fun isDealReaded(): Boolean {return isDealReaded}
    fun setDealReaded(value: Boolean) {isDealReaded = value}
    fun getDeletedFlag(): Boolean {return deletedFlag}
    /**
     * Despite the parameter name dealDate, this stores a Boolean into deletedFlag.
     */
    fun setDeletedFlag(dealDate: Boolean) {deletedFlag = dealDate}
    fun getContentsHash(): String? {return contentsHash}
    /**
     * Despite the parameter name dealDate, the value is stored as the contents hash string.
     */
    fun setContentsHash(dealDate: String?) {contentsHash = dealDate}
    fun isNew(): Boolean {return isNew}
    fun setNew(value: Boolean) {isNew = value}
}
