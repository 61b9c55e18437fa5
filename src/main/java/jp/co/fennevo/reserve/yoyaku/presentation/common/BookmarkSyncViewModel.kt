/*
 * Keeps the user's bookmarked courses in step between local storage and the server, and gates
 * screens on maintenance status and login token validity. A sync is a chain of use-case callbacks:
 * read local course ids, upload them if there are any, send a default push setting that lists each
 * of them, fetch the server's favorites, then save them locally. Any failing step posts FAILURE to
 * syncState and ends the chain, and only the final local save posts SUCCESS. Maintenance checks
 * raise the syncing flag while they run. Login checks read the stored token, refresh it through a
 * use case when it is invalid or absent, and store the new token with an absolute expiry time.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.api.manager.ApiManager
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.common.ApiStatusCode
import jp.co.fennevo.reserve.yoyaku.common.PushNotificationFrequency
import jp.co.fennevo.reserve.yoyaku.common.PushNotificationTimeZone
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.PushNotificationSetting
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.FavoriteGcSelectResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GsApiResponseAccessToken
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.PushNotificationFavoriteItem
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel.FavoriteSyncState.FAILURE_SYNC_FAVORITE_DATA
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel.FavoriteSyncState.SUCCESS_SYNC_FAVORITE_DATA
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.usecase.GetBookMarkServerUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetValidTokenUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.MaintenanceCheckUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.RealmGetBookMarkCourseIdUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SaveFavoriteGcUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SyncBookmarksUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.UpdatePushSettingUseCase
import jp.co.fennevo.reserve.yoyaku.util.AccessTokens
import java.util.GregorianCalendar

/**
 * Each use case is run through execute with a result callback whose fold takes the failure branch
 * first and the success branch second.
 */
class BookmarkSyncViewModel(private val realmGetBookMarkCourseIdUseCase: RealmGetBookMarkCourseIdUseCase,
                                               private val updateBookMarkServerUseCase: SyncBookmarksUseCase,
                                               private val updatePushSettingServerUseCase: UpdatePushSettingUseCase,
                                               private val getBookMarkServerUseCase: GetBookMarkServerUseCase,
                                               private val updateBookMarkLocalWithServerDataUseCase: SaveFavoriteGcUseCase,
                                               private val maintenanceCheckUseCase: MaintenanceCheckUseCase,
                                               private val getValidTokenUseCase: GetValidTokenUseCase) : BaseViewModel() {

    /**
     * Every write goes through postValue, so results may arrive on any thread and observers get
     * them on the main thread; posts made in quick succession can merge into the last one.
     */
    private val mutableSyncState = MutableLiveData<FavoriteSyncState>()
    val syncState: LiveData<FavoriteSyncState> = mutableSyncState

    private val eventData = MutableLiveData<Any>()
    /**
     * The lazy cast exposes the same MutableLiveData read-only, so event consumers cannot post.
     */
    val eventLiveData by lazy { eventData as LiveData<Any> }

    /**
     * Set to true when a maintenance check starts and back to false in both of its callbacks; the
     * bookmark sync never touches it.
     */
    var syncing = false

    /**
     * Starts the full two-way sync; local course ids are read first and passed to the upload step.
     */
    fun syncBookMarkAppToServer() {
        timber.log.Timber.d("syncBookMarkAppToServer")
        realmGetBookMarkCourseIdUseCase.execute({
            it.fold({
                // FAILURE_SYNC_FAVORITE_DATA is a single enum constant, so apply overwrites its
                // shared failure field, and later posts without apply keep whatever exception was
                // stored before.
                mutableSyncState.postValue(FAILURE_SYNC_FAVORITE_DATA.apply { this.failure = it })
            }, { courseIds ->
                syncBookmarks(courseIds)
            })
        }, Target.NONE, {})
    }

    private fun syncBookmarks(courseIds: List<String>) {
        // An empty list skips the upload but still sends the push setting, with an empty bookmark
        // list.
        if (courseIds.isNotEmpty()) {
            updateBookMarkServerUseCase.execute({
                it.fold({
                    mutableSyncState.postValue(FAILURE_SYNC_FAVORITE_DATA.apply { this.failure = it })
                }, { res ->
                    if (res.errorCode == "0" && res.api?.statusCode == ApiStatusCode.SUCCESS.value) {
                        updatePushSetting(courseIds)
                    } else {
                        mutableSyncState.postValue(FAILURE_SYNC_FAVORITE_DATA)
                    }
                })
            }, courseIds, {})
        } else {
            updatePushSetting(courseIds)
        }
    }

    private fun updatePushSetting(courseIds: List<String>) {
        // set default value
        val isAllow = true
        // Time zone and frequency always use their defaults here, so any earlier server-side
        // choice is replaced on each sync.
        val timeZone = PushNotificationTimeZone.getDefaultValue()
        val frequency = PushNotificationFrequency.getDefaultValue()
        val clubBookmarks = arrayListOf<PushNotificationFavoriteItem>().apply {
            courseIds.forEach {
                // Every local course is sent with isReceive set to true.
                add(PushNotificationFavoriteItem(courseId = it, isReceive = true))
            }
        }

        // Arguments are positional: allow flag, time zone, frequency, then the bookmark list.
        val dataSetting = PushNotificationSetting(isAllow, timeZone, frequency, clubBookmarks)
        updatePushSettingServerUseCase.execute({
            it.fold({
                mutableSyncState.postValue(FAILURE_SYNC_FAVORITE_DATA.apply { this.failure = it })
            }, { res ->
                if (res.errorCode == "0" && res.api?.statusCode == ApiStatusCode.SUCCESS.value) {
                    // The upload half finishes by pulling the server's list back, so local storage
                    // ends up matching the server.
                    syncBookMarkServerToApp()
                } else {
                    mutableSyncState.postValue(FAILURE_SYNC_FAVORITE_DATA)
                }
            })
        }, dataSetting, {})
    }

    /**
     * Public, so it can be called alone to pull server favorites without uploading local ones
     * first.
     */
    fun syncBookMarkServerToApp() {
        timber.log.Timber.d("syncBookMarkServerToApp")
        getBookMarkServerUseCase.execute({
            it.fold({
                mutableSyncState.postValue(FAILURE_SYNC_FAVORITE_DATA.apply { this.failure = it })
            }, { res ->
                handleFavoriteGcResponse(res)
            })
        }, Target.NONE, {})
    }

    private fun handleFavoriteGcResponse(res: CommonRes<FavoriteGcSelectResApi>) {
        if (res.errorCode == "0") {
            // NO_TARGET_DATA is also accepted, so a server reply with no favorites is still
            // written to local storage.
            if (res.api?.statusCode == ApiStatusCode.SUCCESS.value
                    || res.api?.statusCode == ApiStatusCode.NO_TARGET_DATA.value) {
                updateBookMarkLocalWithServerDataUseCase.execute({
                    it.fold({
                        mutableSyncState.postValue(FAILURE_SYNC_FAVORITE_DATA.apply { this.failure = it })
                    }, {
                        mutableSyncState.postValue(SUCCESS_SYNC_FAVORITE_DATA)
                    })
                }, res.api!!.favoriteGc, {})
            } else {
                mutableSyncState.postValue(FAILURE_SYNC_FAVORITE_DATA)
            }
        } else {
            mutableSyncState.postValue(FAILURE_SYNC_FAVORITE_DATA)
        }
    }

    /**
     * error_code is used as an index into ResultCode.values(): "2" selects the third entry, while
     * null, non-numeric or out-of-range codes give null and lead to failureProcess.
     */
    fun handleAccessToken(context: Context, accessToken: GsApiResponseAccessToken, accessTokenType: Int, postProcess: () -> Unit, failureProcess: (AppException?) -> Unit) {
        val resultCode = ApiManager.ResultCode.values().getOrNull(accessToken.error_code?.toIntOrNull() ?: -1)
        val expiresIn = accessToken.expires_in?.toLongOrNull()
        if (resultCode == ApiManager.ResultCode.success && expiresIn != null) {
            // save token and expired time
            val cal = GregorianCalendar.getInstance()
            // expires_in is in seconds and is turned into an absolute time in milliseconds, e.g.
            // "3600" gives now plus 3,600,000 ms.
            accessToken.apply { accessToken.expiresTime = expiresIn * 1000 + cal.timeInMillis }
            // Type 0 stores only the general token, type 1 stores it as both login and general
            // token, and any other value stores nothing but still calls postProcess.
            when (accessTokenType) {
                0 -> AppPreferences.getOrCreate(context).saveAccessToken(accessToken)
                1 -> {
                    AppPreferences.getOrCreate(context).saveLoginAccessToken(accessToken)
                    AppPreferences.getOrCreate(context).saveAccessToken(accessToken)
                }
            }
            postProcess()
        } else {
            // Failure is reported with a null exception, so callers cannot tell a bad code from a
            // missing expiry.
            failureProcess(null)
        }
    }

    /**
     * If the maintenance check itself fails, the requested event is still emitted; only a
     * confirmed maintenance state replaces it with SystemStatus.SYSTEM_UNDER_MAINTENANCE.
     */
    fun emitEvent(eventType: Any, skipMaintenanceCheck: Boolean = false) {
        syncing = true
        maintenanceCheckUseCase.execute({
            it.fold({
                syncing = false
                eventData.postValue(eventType)
            }, { isMaintenance ->
                syncing = false
                eventData.postValue(if (isMaintenance) SystemStatus.SYSTEM_UNDER_MAINTENANCE else eventType)
            })
        }, skipMaintenanceCheck)
    }

    /**
     * Callback form of emitEvent: a failed check is treated as not under maintenance and runs
     * onDefault.
     */
    fun checkMaintenanceThen(onMaintenance: () -> Unit, onDefault: () -> Unit, skipMaintenanceCheck: Boolean = false) {
        syncing = true
        maintenanceCheckUseCase.execute({
            it.fold({
                syncing = false
                onDefault()
            }, { isMaintenance ->
                syncing = false
                if (isMaintenance) onMaintenance() else onDefault()
            })
        }, skipMaintenanceCheck)
    }

    fun checkLoginState(context: Context, loginPostProcess: () -> Unit, notLoginPostProcess: () -> Unit, failureProcess: (AppException?) -> Unit) {
        // hasAccessToken returns a nullable value, and == true treats null as not logged in.
        if (AppPreferences.getOrCreate(context).hasAccessToken() == true) {
            val accessToken = AppPreferences.getOrCreate(context).getAccessToken()
            // A missing expiry becomes 0 and a missing refresh token becomes an empty string
            // before validation and refresh.
            val appTokenExpiredTime = AppPreferences.getOrCreate(context).getExpiredTime() ?: 0L
            val refreshToken = AppPreferences.getOrCreate(context).getRefreshToken() ?: ""

            // validate access token
            val isTokenVaild = AccessTokens.checkValidity(accessToken, appTokenExpiredTime)

            // check token
            if (isTokenVaild == AccessTokens.ValidityState.INVALID ||
                    isTokenVaild == AccessTokens.ValidityState.NONE) {
                // token invalid will call request get new token
                val params = arrayListOf<String>().apply {
                    // The order is positional for GetValidTokenUseCase: access token, expiry time,
                    // refresh token, then the content-type header built from two string resources.
                    add(accessToken ?: "")
                    add(appTokenExpiredTime.toString())
                    add(refreshToken)
                    add(context.getString(R.string.api_content_type, context.getString(R.string.api_media_type_json)))
                }
                // A null pair is treated as failure; otherwise the new token and its type go to
                // handleAccessToken, which runs loginPostProcess after saving.
                fetchAccessToken(params, {}, {
                    if (it == null) {
                        failureProcess(null)
                    } else {
                        handleAccessToken(context, it.first, it.second, loginPostProcess, failureProcess)
                    }
                }, failureProcess)
            } else {
                loginPostProcess()
            }
        } else {
            notLoginPostProcess()
        }
    }

    private fun fetchAccessToken(params: ArrayList<String>, subscribe: () -> Unit, success: (Pair<GsApiResponseAccessToken, Int>?) -> Unit, failure: (AppException?) -> Unit) {
        getValidTokenUseCase.execute({
            // fold sends the left side to failure and the right side to success, matching the
            // callback parameters.
            it.fold(failure, success)
        }, params, subscribe)
    }

    /**
     * Because failure is a var on enum constants, the exception travels inside a shared state
     * object rather than in a new value for each post.
     */
    enum class FavoriteSyncState(var failure: AppException?) {
        SUCCESS_SYNC_FAVORITE_DATA(null),
        FAILURE_SYNC_FAVORITE_DATA(null)
    }
}
