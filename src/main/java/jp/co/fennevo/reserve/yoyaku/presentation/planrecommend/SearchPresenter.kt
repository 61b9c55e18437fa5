/*
 * Runs a view model that passes home-menu, holiday, play-date, search-mode and cached-detail
 * requests to injected use cases and hands their results back through callbacks from the caller.
 * The asynchronous use cases report an Either, which each method folds into a success branch or a
 * failure branch, and observeSearchMode ignores failures. The public loading flag is shared state:
 * while it is set, the next successful holiday result is thrown away and the flag is cleared. The
 * context parameter is accepted but is not kept as a property.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import android.content.Context
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek
import jp.co.fennevo.reserve.yoyaku.common.EnumSearchResultMode
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.usecase.GetCacheSelectDetailUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetHolidayListUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetSearchResultModeUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.HomeMenuBuilder
import jp.co.fennevo.reserve.yoyaku.usecase.IsCacheSelectDetailUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.PlaydateRangeUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SelectDetailLoader
import jp.co.fennevo.reserve.yoyaku.feature.entity.HomeMenu
import org.threeten.bp.LocalDate
import timber.log.Timber

class SearchPresenter(
    private val searchConditionUseCase: HomeMenuBuilder,
    private val getHolidayListUsecase: GetHolidayListUseCase,
    private val selectPlaydateUseCase: PlaydateRangeUseCase,
    private val selectDetailUseCase: SelectDetailLoader,
    private val getCacheSelectDetailUseCase: GetCacheSelectDetailUseCase,
    private val deleteCacheSelectDetailUseCase: IsCacheSelectDetailUseCase,
    private val getSearchModeUseCase: GetSearchResultModeUseCase,
    context: Context
) : BaseViewModel() {

    val messageLiveData = ObservableField<String>()
    /**
     * Callers set this to skip one holiday result, and loadHolidays clears it when it throws that
     * result away.
     */
    var loading = false

    fun searchHomeMenu(
        target: Target,
        postProcess: (HomeMenu) -> Unit = {},
        failureProcess: (AppException) -> Unit = {}
    ) {
        searchConditionUseCase.execute({
                // The fold sends an AppException to failureProcess and a HomeMenu to postProcess.
                // Both default to no-ops, so leaving one out silently drops that outcome.
                it.fold(failureProcess, postProcess)
            }, target)
    }

    fun loadHolidays(lastYear: LocalDate, nextYear: LocalDate, postProcess: (Array<LocalDate>) -> Unit) {
        // A failed result still calls postProcess with an empty array.
        getHolidayListUsecase.execute(
            onResult = { either ->
                either.fold(
                    { postProcess.invoke(emptyArray()) },
                    { holidays ->
                        // フラグが立っている場合は今回の結果を破棄する
                        if (loading) {
                            // Only a successful result clears the flag. A failure leaves loading
                            // set, so the next success is still thrown away.
                            loading = false
                        } else {
                            Timber.d(holidays.joinToString(","))
                            postProcess(holidays)
                        }
                    }
                )
            },
            params = GetHolidayListUseCase.Range(
                from = lastYear,
                to = nextYear
            ),
        )
    }

    /**
     * Returns whatever the builder's buildUrl produces, built fresh on each call.
     */
    fun getSearchConditionSummary(): String = searchConditionUseCase.buildUrl()

    fun selectPlaydate(target: Target, selectFirst: LocalDate) {
        // Saves a range that is open at the end: to is null and every day of the week is allowed,
        // so picking a date records only its start.
        selectPlaydateUseCase.savePlaydateRange(
            target = target,
            from = selectFirst,
            to = null,
            dayOfWeek = DayOfWeek.ALL
        )
    }

    fun observeSearchMode(target: Target, postProcess: (Boolean) -> Unit) {
        getSearchModeUseCase.execute(
            params = target,
            onResult = { either ->
                either.fold(
                    {},
                    {
                        // Gives true only for LIST mode and false for any other mode. A failed
                        // result never calls postProcess.
                        postProcess(it == EnumSearchResultMode.LIST)
                    }
                )
            }
        )
    }

    fun restoreCachedDetail(target: Target) {
        // If nothing is cached for target, nothing is saved and isCached is not called.
        getCacheSelectDetailUseCase.getSelectDetail(target)?.let {
            selectDetailUseCase.saveSelectDetail(target, it)
            // This runs only after the cached detail has been saved for the same target.
            deleteCacheSelectDetailUseCase.isCached(target)
        }
    }
}
