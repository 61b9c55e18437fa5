/*
 * This view model backs a recommendation screen: it holds observable loading and refreshing flags
 * and wraps several use cases, so callers get results through preProcess, postProcess and
 * failureProcess callbacks instead of return values. Every use case reply is folded into either
 * the failure callback or the success callback. refreshRecommend chains two calls: expired banners
 * are deleted first, and banners are fetched only after that succeeds. fetchRecommendData turns
 * the callback chain of reset and then convert into a single suspend call.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.recommend

import androidx.databinding.ObservableField

import java.util.ArrayList

import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.usecase.DeleteRecommendationUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetRecommendBannersUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetRecommendationUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.RecommendBannerUpdater
import jp.co.fennevo.reserve.yoyaku.usecase.RecommendContentsUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SaveRecommendationsUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SelectBannerUseCase
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.feature.entity.RecommendBanner
import jp.co.fennevo.reserve.yoyaku.feature.entity.RecommendationContentsItem
import jp.co.fennevo.reserve.yoyaku.feature.entity.RecommendationSmall

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * preferenceManager is read only by isVersionChanged; every other dependency is a use case driven
 * through the same execute(callback, params, preProcess) shape.
 */
class RecommendViewModel(
    private val getRecommendUseCase: GetRecommendationUseCase,
    private val realmResetRecommendDataUseCase: SaveRecommendationsUseCase,
    private val realmIsReadRecommendUseCase: DeleteRecommendationUseCase,
    private val getRecommendBannersUseCase: GetRecommendBannersUseCase,
    private val convertToRecommendDataUseCase: RecommendContentsUseCase,
    private val selectBannerUseCase: SelectBannerUseCase,
    private val deleteExpireRecommendBannersUseCase: RecommendBannerUpdater,
    private val preferenceManager: AppPreferences
) : BaseViewModel() {

    /**
     * An ObservableField created without an argument holds null until setIsLoading runs, so
     * observers can see null before the first true or false; the private setter keeps every change
     * going through setIsLoading.
     */
    var isLoading = ObservableField<Boolean>()
        private set
    var isRefreshing = ObservableField<Boolean>()
        private set

    /**
     * selectBanner、isReadを呼び出す
     */
    fun selectRecommendItem(
        data: RecommendItem,
        keyReq: String,
        preProcess: () -> Unit,
        postProcess: (Unit) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        // The three banner types go through selectBannerUseCase together with keyReq; any other
        // type is handled by realmIsReadRecommendUseCase using only data.id, so keyReq is ignored
        // on that path.
        if (data.type == BannerType.PUSH_BANNER ||
            data.type == BannerType.MAIN_BANNER ||
            data.type == BannerType.SUB_BANNER) {
            selectBannerUseCase.execute(
                {
                    // On an error the AppException goes to failureProcess; on success postProcess
                    // receives Unit.
                    it.fold(failureProcess, postProcess)
                },
                SelectBannerUseCase.SelectBannerParams(
                    data,
                    keyReq
                ),
                preProcess
            )
        } else {
            realmIsReadRecommendUseCase.execute(
                {
                    it.fold(failureProcess, postProcess)
                },
                data.id,
                preProcess
            )
        }
    }

    fun isVersionChanged(versionCode: String?): Boolean {
        // Returns true whenever the stored value differs from the argument, for example stored
        // "12" and passed "13"; a null versionCode counts as unchanged only if the stored value is
        // also null.
        return preferenceManager.getRecommendArea() != versionCode
    }

    fun setIsRefreshing(value: Boolean) {
        isRefreshing.set(value)
    }

    fun setIsLoading(value: Boolean) {
        isLoading.set(value)
    }

    ////////////////////////////////////////FetchData//////////////////////////////////////////////

    private fun deleteExpiredBanners(
        preProcess: () -> Unit,
        postProcess: (Unit) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        // The use case takes no input, so Unit is passed as its parameter.
        deleteExpireRecommendBannersUseCase.execute(
            {
                    it.fold(failureProcess, postProcess)
            },
            Unit,
            preProcess
        )
    }

    private fun fetchBanners(
        preProcess: () -> Unit,
        postProcess: (GetRecommendBannersUseCase.RecommendBannerData) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        // Like deleteExpiredBanners, it passes Unit and forwards the folded result; here the
        // success value is the RecommendBannerData.
        getRecommendBannersUseCase.execute(
            {
                it.fold(failureProcess, postProcess)
            },
            Unit,
            preProcess
        )
    }

    fun refreshRecommend(
        preProcess: () -> Unit,
        postProcess: (GetRecommendBannersUseCase.RecommendBannerData) -> Unit,
        failureProcess: (AppException?) -> Unit
    ) {
        // The same preProcess is handed to both chained calls, so it can run twice during one
        // refresh. A deletion error stops the chain before any banners are fetched.
        deleteExpiredBanners(preProcess, {
            fetchBanners(preProcess, { res ->
                if (res.listPushOff.isEmpty())
                    // Null tells the caller that the call worked but there was nothing to show, as
                    // distinct from a use case error; with an empty listPushOff, postProcess is
                    // never called.
                    failureProcess(null)
                else
                    postProcess(res)
            }, failureProcess)
        }, failureProcess)
    }

    fun fetchRecommend(
        versionCode: String,
        preProcess: () -> Unit,
        postProcess: (RecommendationSmall) -> Unit,
        failureProcess: (AppException?) -> Unit
    ) {
        getRecommendUseCase.execute(
            {
                // As in refreshRecommend, an empty list is reported through failureProcess(null)
                // rather than through postProcess.
                it.fold(failureProcess) { list ->
                    if (list.list.isEmpty()) {
                        failureProcess(null)
                    } else {
                        postProcess(list)
                    }
                }
            },
            versionCode,
            preProcess
        )
    }

    ///////////////////////////////////////////converter//////////////////////////////////

    suspend fun fetchRecommendData(
        bannerPush: MutableList<RecommendBanner>,
        bannerMain: MutableList<RecommendBanner>,
        items: List<RecommendationContentsItem>
    ): RecommendViewModel.RecommendData? {
        // Resets the stored items first and converts the same items only after that succeeds, so
        // the result is built from the list that was just saved. The call returns the converted
        // RecommendData, or null when either step fails.
        return suspendCoroutine { continuation ->
            resetRecommendData(
                items,
                failureProcess = { continuation.resume(null) },
                postProcess = {
                    convertToRecommendDataUseCase.execute(
                        {
                            // Both branches resume the continuation, which must happen at most
                            // once; a second resume from a repeated callback would throw
                            // IllegalStateException.
                            it.fold(
                                { continuation.resume(null) },
                                { recommendData ->
                                    continuation.resume(recommendData)
                                }
                            )
                        },
                        RecommendContentsUseCase.RecommendParams(
                            list = items,
                            dataPushOn = bannerPush,
                            dataPushOff = bannerMain
                        ),
                        preProcess = {}
                    )
                }
            )
        }
    }

    /**
     *  Reset each item of Recommend in Realm
     */

    private fun resetRecommendData(
        resetData: List<RecommendationContentsItem>,
        preProcess: () -> Unit = {},
        postProcess: (Unit) -> Unit,
        failureProcess: (AppException) -> Unit = {}
    ) {
        // When callers rely on the default failureProcess, an error is dropped without notice and
        // postProcess does not run.
        realmResetRecommendDataUseCase.execute(
            {
                it.fold(failureProcess, postProcess)
            },
            resetData,
            preProcess
        )
    }

    /**
     * Holds the converted items grouped into seven section lists. The headline, subheadline and
     * footnote texts start empty and are assigned after construction.
     */
    class RecommendData(
        val pushItems: MutableList<RecommendItem>,
        val mainItems: MutableList<RecommendItem>,
        val subItems: MutableList<RecommendItem>,
        val playTimingItems: MutableList<RecommendItem>,
        val moreFunItems: MutableList<RecommendItem>,
        val eventItems: MutableList<RecommendItem>,
        val otherItems: MutableList<RecommendItem>
    ) {
        var headline: String = ""
        var subheadline: String = ""
        var footnote: String = ""

        /**
         * Counts the items whose isNew flag is true across all seven lists; for example, two new
         * push items and one new main item give 3.
         */
        fun countSelectedItems(): Int {
            var count = 0
            pushItems.forEach { if (it.isNew) count++ }
            mainItems.forEach { if (it.isNew) count++ }
            subItems.forEach { if (it.isNew) count++ }
            playTimingItems.forEach { if (it.isNew) count++ }
            moreFunItems.forEach { if (it.isNew) count++ }
            eventItems.forEach { if (it.isNew) count++ }
            otherItems.forEach { if (it.isNew) count++ }

            return count
        }
    }
}
