/*
 * Stores app settings, login tokens, analytics ids and an encrypted web-view login id in two
 * SharedPreferences stores: the context's default preferences and a private file named by
 * preferencesName. getOrCreate must run first, because it builds the single shared instance and
 * opens both stores. Every accessor then reads and writes through the companion's instance rather
 * than through its own receiver. Accessors written with !! throw if getOrCreate has not run, while
 * those written with ?. fall back to their defaults or do nothing. Writes go through apply, which
 * updates the in-memory values at once and saves to disk in the background, so a read right after
 * a write in the same process sees the new value.
 */
package jp.co.fennevo.reserve.yoyaku.api.manager

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Base64
import java.security.GeneralSecurityException
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.SearchAPIKeys
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GsApiResponseAccessToken
import timber.log.Timber

class AppPreferences {

    /**
     * Private store opened under preferencesName; it holds the token sets, GA ids, push, deeplink
     * and web-view values.
     */
    private var appPreferences: SharedPreferences? = null
    /**
     * Default preferences of the context passed to getOrCreate; they hold recommend, aggregation,
     * GDPR, push-receive and similar flags.
     */
    private var defaultPreferences: SharedPreferences? = null

    init {
        // Reads the push setting of the shared instance; the result is not used
        isReceivePush
    }

    /**
     * Returns "kanto" when the key was never written and also when the instance or store is
     * missing.
     */
    fun getRecommendArea(): String {
        return instance?.defaultPreferences
            ?.getString(PREF_RECOMMEND_AREA_NAME, PREF_RECOMMEND_AREA_DEFAULT) ?: PREF_RECOMMEND_AREA_DEFAULT
    }

    fun setRecommendArea(value: String) {
        instance?.defaultPreferences?.edit()?.putString(PREF_RECOMMEND_AREA_NAME, value)?.apply()
    }

    fun getRecommendVisit(): String {
        return instance?.defaultPreferences?.getString(PREF_RECOMMEND_VISIT, "").orEmpty()
    }

    /**
     * Only the first call with a non-empty uuid stores anything; once a value exists, later uuids
     * are ignored.
     */
    fun setRecommendVisit(uuid: String) {
        if (uuid.isEmpty()) return
        val recommendVisit = instance?.defaultPreferences?.getString(PREF_RECOMMEND_VISIT, "")
        if (recommendVisit.isNullOrEmpty()) {
            // A stored GA mbid wins over the passed uuid: with a 64-char mbid stored, calling with
            // "abc" saves the mbid, and with no mbid stored it saves "abc".
            val blobMbid = readGaMbid()
            val editor: SharedPreferences.Editor?
            editor = instance?.defaultPreferences?.edit()
            editor?.putString(PREF_RECOMMEND_VISIT, if (!blobMbid.isNullOrEmpty()) blobMbid else uuid)
            editor?.apply()
        }
    }

    /**
     * Stores the string as given; null removes the key, so the getter then returns its "" default.
     */
    fun setRecommendBannerExpiration(all: String?) {
        val editor = instance?.defaultPreferences?.edit()
        editor?.putString(PREF_LAST_TIME_CHECK_RECOMMEND_BANNER_EXPIRATION, all)
        editor?.apply()
    }

    /**
     * Gives "" when the key was never written and null before getOrCreate has run.
     */
    val recommendBannerExpiration: String?
        get() = instance?.defaultPreferences?.getString(PREF_LAST_TIME_CHECK_RECOMMEND_BANNER_EXPIRATION, "")

    /**
     * Kept in the private store; reads give "" until something is written.
     */
    var reproPushMessageId: String?
        get() = instance!!.appPreferences!!.getString(reproPushMessageIdKey, "")
        set(messageId) {
            val editor = instance!!.appPreferences!!.edit()
            editor.putString(reproPushMessageIdKey, messageId)
            editor.apply()
        }

    /**
     * Read & Write Ga Id GA-TEST
     * The uuid is 32 in length, the mbid is 64
     * The priority of uuid is greater than mbid ID so you should save uuid first (if uuid is available)
     * In case of successful save in Mbid, remove Uuid
     */
    var gaId: String?
        get() {
            // The id which is sent to GA is UUID. If it is not 32 in length, choose Mbid
            val blobUuid = readGaUuid()
            if (!TextUtils.isEmpty(blobUuid) && blobUuid!!.length == 32) {
                Timber.d("GA-TEST send uuid: %s", blobUuid)
                return blobUuid
            }
            Timber.d("GA-TEST send mbid: %s", readGaMbid())
            return readGaMbid()
        }
        set(id) {
            if (TextUtils.isEmpty(id)) return
            // Worked cases: with a 64-char mbid stored, a 32-char id deletes any uuid and stores
            // nothing; with nothing stored, a 32-char id becomes the uuid; with no mbid stored, a
            // 64-char id deletes the uuid and becomes the mbid; any other length, or a 32-char id
            // when a uuid already exists, changes nothing.
            val uuid = readGaUuid()
            val mbid = readGaMbid()

            // Check to avoid double saving
            if (id!!.length == 32 && !TextUtils.isEmpty(mbid) && mbid!!.length == 64) {
                removeKey(gaUuidKey)
                return
            }
            if (id.length == 32 && TextUtils.isEmpty(uuid)) {
                writeGaUuid(id)
            } else if (TextUtils.isEmpty(mbid) && id.length == 64) {
                removeKey(gaUuidKey)
                writeGaMbid(id)
            }
        }

    /**
     * Write Ga MBID
     *
     * @param id string
     */
    private fun writeGaMbid(id: String?) {
        val editor = instance!!.appPreferences!!.edit()
        editor.putString(gaMbidKey, id)
        editor.apply()
    }

    /**
     * Write Ga UUID
     *
     * @param id string
     */
    private fun writeGaUuid(id: String?) {
        val editor = instance!!.appPreferences!!.edit()
        editor.putString(gaUuidKey, id)
        editor.apply()
    }

    /**
     * Remove key
     *
     * @param keyPref key string
     */
    fun removeKey(keyPref: String) {
        // Removes the key from the private store only; keys in the default preferences stay
        // untouched.
        val editor = instance!!.appPreferences!!.edit()
        editor.remove(keyPref)
        editor.apply()
    }

    val gaMbid: String?
        get() = readGaMbid()

    fun setFlagReviewed(flag: Boolean?) {
        val editor = instance!!.appPreferences!!.edit()
        // A null flag makes the !! throw before anything is written.
        editor.putBoolean(flagReviewedKey, flag!!)
        editor.apply()
    }

    fun getCurrentTab(): Int {
        return instance!!.appPreferences!!.getInt(PREF_CURRENT_TAB, 0)
    }

    fun setCurrentTab(currentTab: Int) {
        val editor = instance!!.appPreferences!!.edit()
        editor.putInt(PREF_CURRENT_TAB, currentTab)
        editor.apply()
    }

    fun getCurrentVersion(): Int {
        return instance!!.appPreferences!!.getInt(currentVersionKey, 0)
    }

    fun setCurrentVersion(version: Int) {
        val editor = instance!!.appPreferences!!.edit()
        editor.putInt(currentVersionKey, version)
        editor.apply()
    }

    fun setAppVersion(version: Int) {
        val editor = instance!!.appPreferences!!.edit()
        editor.putInt(appVersionKey, version)
        editor.apply()
    }

    fun setPushCampaign(campaign: String?) {
        val editor = instance!!.appPreferences!!.edit()
        editor.putString(keyPushCampaign, campaign)
        editor.apply()
    }

    fun setPushSales(sales: String?) {
        val editor = instance!!.appPreferences!!.edit()
        editor.putString(keyPushSales, sales)
        editor.apply()
    }

    /**
     * Both push values read "1" until a setter stores something else; a null write removes the key
     * and brings back "1".
     */
    val pushCampaign: String?
        get() = instance!!.appPreferences!!.getString(keyPushCampaign, "1")
    val pushSales: String?
        get() = instance!!.appPreferences!!.getString(keyPushSales, "1")

    fun setDeeplink(deeplink: String?) {
        val editor = instance!!.appPreferences!!.edit()
        editor.putString(deeplinkKey, deeplink)
        editor.apply()
    }

    val deeplink: String?
        get() = instance!!.appPreferences!!.getString(deeplinkKey, AppConst.BLANK)

    fun getAggregationId(): String {
        // Empty string when never set or before getOrCreate, so callers never receive null.
        return instance?.defaultPreferences?.getString(aggregationIdKey, "").orEmpty()
    }

    fun setAggregationId(value: String) {
        val editor = instance?.defaultPreferences?.edit()
        editor?.putString(aggregationIdKey, value)
        editor?.apply()
    }

    fun setLinePay(linePay: String?) {
        // Line Pay value goes to the default preferences, unlike the deeplink values, which use
        // the private store.
        val editor = instance!!.defaultPreferences!!.edit()
        editor.putString(linePayKey, linePay)
        editor.apply()
    }

    fun getLinePay(): String? {
        return instance!!.defaultPreferences!!.getString(linePayKey, AppConst.BLANK)
    }

    fun setDeeplinkSearchParams(deeplinkSearchParams: String?) {
        val editor = instance!!.appPreferences!!.edit()
        editor.putString(deeplinkSearchParamsKey, deeplinkSearchParams)
        editor.apply()
    }

    var isFirstLoginAfterUpdate: Boolean
        get() = instance?.defaultPreferences?.getBoolean(PREF_FIRST_LOGIN_AFTER_UPDATE, true) ?: true
        set(flag) {
            val editor = instance?.defaultPreferences?.edit()
            editor?.putBoolean(PREF_FIRST_LOGIN_AFTER_UPDATE, flag)
            editor?.apply()
        }

    fun setPushIsReceive(flag: Boolean) {
        val editor = instance?.defaultPreferences?.edit()
        editor?.putBoolean(PREF_PUSH_IS_RECEIVE, flag)
        editor?.apply()
    }

    fun isPushReceiveEnabled(): Boolean {
        // Defaults to true when never set; isReceivePush reads the same key with the same default.
        return instance?.defaultPreferences?.getBoolean(PREF_PUSH_IS_RECEIVE, true) ?: true
    }

    fun isFirstBoot(): Boolean? {
        // The result is declared nullable but is never null; it is false when the key was never
        // written.
        return instance!!.defaultPreferences!!.getBoolean(firstBootKey, false)
    }

    fun isAgreeGdpr(): Boolean? {
        return instance!!.defaultPreferences!!.getBoolean(agreeGdprKey, false)
    }

    fun setAgreeGdpr(isAgree: Boolean?) {
        // A null argument throws at the !! before the edit is applied.
        instance!!.defaultPreferences!!.edit().putBoolean(agreeGdprKey, isAgree!!).apply()
    }

    fun setFlagCheckChangingUiSearch(uiSearch: String?) {
        val editor = instance!!.appPreferences!!.edit()
        editor.putString(flagCheckChangingUiSearchKey, uiSearch)
        editor.apply()
    }

    fun getFlagCheckChangingUiSearch(): String? {
        // Null until a value is stored, and null again after removeSearchFlag.
        return instance!!.appPreferences!!.getString(flagCheckChangingUiSearchKey, null)
    }

    fun removeSearchFlag() {
        val editor = instance!!.appPreferences!!.edit()
        editor.remove(flagCheckChangingUiSearchKey)
        editor.apply()
    }

    fun isRefreshDataReservationStatus(): Boolean {
        // False until set to true; the flag stays set until a caller writes false.
        return instance!!.defaultPreferences!!.getBoolean(refreshReservationStatusKey, false)
    }

    fun setRefreshDataReservationStatus(refreshDataReservationStatus: Boolean) {
        val editor = instance!!.defaultPreferences!!.edit()
        editor.putBoolean(refreshReservationStatusKey, refreshDataReservationStatus)
        editor.apply()
    }

    fun isNewUser(): Boolean? {
        return instance!!.defaultPreferences!!.getBoolean(PREF_AUTH_NEW_USER, false)
    }

    fun setNewUser(isNewUser: Boolean?) {
        instance!!.defaultPreferences!!.edit().putBoolean(PREF_AUTH_NEW_USER, isNewUser!!).apply()
    }

    /**
     * True only when a non-null, non-empty access token is stored; it goes through
     * getInstance()!!, so it throws before getOrCreate.
     */
    fun hasAccessToken(): Boolean? {
        return !TextUtils.isEmpty(AppPreferences.getInstance()!!.getAccessToken())
    }

    fun getAccessToken(): String? {
        return instance!!.appPreferences!!.getString(accessTokenKey, null)
    }

    fun getRefreshToken(): String? {
        return instance!!.appPreferences!!.getString(refreshTokenKey, null)
    }

    /**
     * Returns 0 when no token was saved or after clearAccessToken.
     */
    fun getExpiredTime(): Long? {
        return instance!!.appPreferences!!.getLong(expiredTimeKey, 0)
    }

    /**
     * Putting null for a string key removes it, so both token getters return their null default;
     * the expiry is reset to 0 rather than removed.
     */
    fun clearAccessToken() {
        val editor = instance!!.appPreferences!!.edit()
        editor.putString(accessTokenKey, null)
        editor.putString(refreshTokenKey, null)
        editor.putLong(expiredTimeKey, 0)
        editor.apply()
    }

    /**
     * Token, refresh token and expiry go through one editor, so a single apply stores all three
     * together.
     */
    fun saveAccessToken(firstAccessToken: GsApiResponseAccessToken) {
        val editor = instance!!.appPreferences!!.edit()
        editor.putString(accessTokenKey, firstAccessToken.access_token)
        editor.putString(refreshTokenKey, firstAccessToken.refresh_token)
        editor.putLong(expiredTimeKey, firstAccessToken.expiresTime)
        editor.apply()
    }

    fun setGdoUserId(userId: String?) {
        val editor = instance!!.appPreferences!!.edit()
        editor.putString(gdoUserIdKey, userId)
        editor.apply()
    }

    fun getGdoUserId(): String? {
        return instance!!.appPreferences!!.getString(gdoUserIdKey, null)
    }

    /**
     * Set the user name to preferences
     *
     * @param userName userName
     */
    fun setUserName(userName: String) {
        val editor = instance!!.appPreferences!!.edit()
        editor.putString(userNameKey, userName)
        editor.apply()
    }

    /**
     * save login access token
     *
     * @param firstAccessToken
     */
    fun saveLoginAccessToken(firstAccessToken: GsApiResponseAccessToken) {
        // Uses keys separate from saveAccessToken, so the login token set and the other token set
        // exist side by side and clearing one leaves the other.
        val editor = instance!!.appPreferences!!.edit()
        editor.putString(loginAccessTokenKey, firstAccessToken.access_token)
        editor.putString(loginRefreshTokenKey, firstAccessToken.refresh_token)
        editor.putLong(loginExpiredTimeKey, firstAccessToken.expiresTime)
        editor.apply()
    }

    fun clearLoginAccessToken() {
        val editor = instance!!.appPreferences!!.edit()
        editor.putString(loginAccessTokenKey, null)
        editor.putString(loginRefreshTokenKey, null)
        editor.putLong(loginExpiredTimeKey, 0)
        editor.apply()
    }

    fun isDisplayNextTime(): Boolean {
        // Defaults to true, so the item is shown until false is stored.
        return instance!!.defaultPreferences!!.getBoolean(displayNextTimeKey, true)
    }

    fun setDisplayNextTime(displayNextTime: Boolean) {
        val editor = instance!!.defaultPreferences!!.edit()
        editor.putBoolean(displayNextTimeKey, displayNextTime)
        editor.apply()
    }

    /***** for reservation webview  */
    var prefAuthWebViewLoginId: String
        get() {
            // Decrypts the Base64 ciphertext under webViewLoginIdKey with the IV from
            // getEncryptionIv. That IV must be the one saved by the same setter call. Any
            // GeneralSecurityException, such as bad padding or an IV of the wrong length, is only
            // logged and leaves result as "".
            var result = ""
            try {
                val keySpec: Key = SecretKeySpec(
                    "PLACEHOLDER_KEY".toByteArray(),
                    "Blowfish"
                )
                val cipher =
                    Cipher.getInstance("Blowfish/CBC/PKCS5Padding")
                val decryptionIv: ByteArray = getEncryptionIv()
                cipher
                    .init(
                        Cipher.DECRYPT_MODE, keySpec,
                        IvParameterSpec(decryptionIv)
                    )
                val decryptedWebViewLoginId: ByteArray = cipher
                    .doFinal(
                        Base64.decode(
                            instance!!.appPreferences!!.getString(
                                webViewLoginIdKey,
                                AppConst.BLANK
                            ),
                            Base64.NO_WRAP
                        )
                    )
                // Kotlin's String(ByteArray) and toByteArray both use UTF-8, so the round trip
                // gives back the text that the setter encrypted.
                result = String(decryptedWebViewLoginId)
            } catch (e: GeneralSecurityException) {
                Timber.d(
                    "getPrefAuthWebViewLoginId decrypted error:%s", e.localizedMessage
                )
            }
            return result
        }
        set(value) {
            var e: Exception? = null
            try {
                val keySpec: Key = SecretKeySpec(
                    "PLACEHOLDER_KEY".toByteArray(),
                    "Blowfish"
                )
                val cipher =
                    Cipher.getInstance("Blowfish/CBC/PKCS5Padding")
                // Initialising without an IV lets the provider pick a random one, read back
                // through cipher.iv, so the same id encrypts differently on each call. Blowfish
                // blocks are 8 bytes: with PKCS5 padding, a 5-byte id becomes 8 bytes of
                // ciphertext and an 8-byte id becomes 16.
                cipher.init(Cipher.ENCRYPT_MODE, keySpec)
                val encryptedWebViewLoginId: ByteArray = cipher
                    .doFinal(value.toByteArray())
                // The editor is created only after encryption succeeds, and the IV and ciphertext
                // are applied together, so the stored pair always matches.
                val editor = instance!!.appPreferences!!.edit()
                editor.putString(
                    webViewLoginKey,
                    Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
                )
                editor.putString(
                    webViewLoginIdKey,
                    Base64.encodeToString(
                        encryptedWebViewLoginId, Base64.NO_WRAP
                    )
                )
                editor.apply()
            } catch (ignore: GeneralSecurityException) {
                e = ignore
            }
            // On failure nothing was written, so the previously stored id and IV stay in place and
            // the getter still decrypts the old value.
            if (e != null) {
                Timber.d(
                    "setPrefAuthWebViewLoginId encrypted error:%s", e.localizedMessage
                )
            }
        }

    /**
     * Decodes the IV that the setter stored under webViewLoginKey; the getter needs it to decrypt.
     */
    fun getEncryptionIv(): ByteArray {
        return Base64.decode(
            instance!!.appPreferences!!.getString(webViewLoginKey, AppConst.BLANK),
            Base64.NO_WRAP
        )
    }

    fun setRegionCodes(areaCode: List<String>) {
        // Copying into a HashSet drops duplicates and order: ["13", "13", "14"] is stored as
        // {"13", "14"}.
        instance!!.defaultPreferences!!.edit().putStringSet(SearchAPIKeys.region.name, HashSet(areaCode)).apply()
    }

    private fun readGaMbid(): String? {
        // Both GA reads return "" when unset, which is why callers test emptiness rather than
        // null.
        return instance!!.appPreferences!!.getString(gaMbidKey, "")
    }

    private fun readGaUuid(): String? {
        return instance!!.appPreferences!!.getString(gaUuidKey, "")
    }

    fun setExtraFromNotification(isExtra: Boolean?) {
        val editor = instance!!.appPreferences!!.edit()
        // A null argument throws at the !! and nothing is stored.
        editor.putBoolean(extraFromNotification, isExtra!!)
        editor.apply()
    }

    private val isReceivePush: Boolean
        /**
         * Falls back to true both when the key is unset and when the instance is still null.
         */
        private get() = instance?.defaultPreferences?.getBoolean(PREF_PUSH_IS_RECEIVE, true) ?: true

    fun setRegistrationKey(registrationKey: String) {
        val editor = instance!!.appPreferences!!.edit()
        editor.putString(registrationKeyPref, registrationKey)
        editor.apply()
    }

    companion object {
        private const val PREF_FIRST_LOGIN_AFTER_UPDATE = "first_login_after_update"
        /**
         * Assigned only by getOrCreate and never cleared in this class, so the first instance
         * lasts for the whole process.
         */
        private var instance: AppPreferences? = null
        private const val PREF_CURRENT_TAB: String = "PREF_CURRENT_TAB"
        private const val PREF_PUSH_IS_RECEIVE = "push_is_receive"
        private const val PREF_RECOMMEND_AREA_NAME = "PREF_RECOMMEND_AREA_NAME"
        private const val PREF_RECOMMEND_AREA_DEFAULT = "kanto"
        private const val PREF_RECOMMEND_VISIT = "PREF_RECOMMEND_VISIT"
        private const val PREF_LAST_TIME_CHECK_RECOMMEND_BANNER_EXPIRATION =
            "PREF_LAST_TIME_CHECK_RECOMMEND_BANNER_EXPIRATION"
        private const val reproPushMessageIdKey = "REPRO_PUSH_MESSAGE_ID"
        /**
         * File name of the private store opened in getOrCreate; the data under it depends on this
         * name.
         */
        private const val preferencesName = "Login2_Preferences"

        // GA ID
        private const val gaUuidKey = "PREF_AUTH_GA_UUID"
        private const val gaMbidKey = "PREF_AUTH_GA_MBID"
        private const val accessTokenKey = "acess_token"
        private const val refreshTokenKey = "refesh_token"
        private const val expiredTimeKey = "exprired_time"
        private const val userNameKey = "user_name"
        private const val gdoUserIdKey = "gdo_user_id"
        private const val loginAccessTokenKey = "login acess_token"
        private const val loginRefreshTokenKey = "login refesh_token"
        private const val loginExpiredTimeKey = "login exprired_time"

        // for reservation webview
        private const val webViewLoginIdKey = "WEBVIEWLOGINID"
        private const val PREF_AUTH_NEW_USER = "PREF_AUTH_NEW_USER"
        private const val webViewLoginKey = "WEBVIEWLOGINKEY"
        private const val refreshReservationStatusKey = "PREF_KEY_REFRESH_DATA_RESERVATION_STATUS"
        private const val linePayKey = "PREF_KEY_LINE_PAY"
        private const val agreeGdprKey = "PREF_KEY_AGREE_GDPR"
        private const val firstBootKey = "FIRST_BOOT"
        private const val deeplinkKey = "key deeplink"
        private const val aggregationIdKey = "aggregation_id"
        private const val deeplinkSearchParamsKey = "key deeplink_search_params"

        private const val currentVersionKey = "PREF_CURRENT_VERSION"
        private const val flagReviewedKey = "PREF_FLAG_REVIEWED"
        private const val appVersionKey = "appVersion"
        private const val keyPushCampaign = "KEY_PUSH_CAMPAIGN"
        private const val keyPushSales = "KEY_PUSH_SALES"
        private const val displayNextTimeKey = "PREF_KEY_DISPLAY_NEXT_TIME"
        private const val registrationKeyPref = "registrationKey"

        //for change UI search flag check
        private const val flagCheckChangingUiSearchKey = "flag check changing UI search"

        private const val extraFromNotification = "EXTRA_FROM_NOTIFICATION"

        /**
         * Returns null until getOrCreate has run.
         */
        fun getInstance(): AppPreferences? {
            return instance
        }

        /**
         * Only the first call builds the instance. Later calls ignore their context and return the
         * existing one. The default preferences come from the given context, and the private store
         * comes from its application context.
         */
        fun getOrCreate(context: Context): AppPreferences {
            if (getInstance() == null) {
                instance = AppPreferences()
                getInstance()!!.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                getInstance()!!.appPreferences =
                    context.applicationContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
            }
            return getInstance()!!
        }
    }
}
