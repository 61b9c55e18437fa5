/*
 * Loads and deletes either search history or saved searches, chosen by one mutable flag that
 * callers set first. Each call passes a callback, a parameter and the preProcess hook to a use
 * case's execute, then routes the Either result to failureProcess or postProcess. A successful
 * load also reads the area groups, so postProcess gets both lists together. applyPlayDateRange
 * ignores the flag and rewrites one item's stored detail.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search3

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaGroup
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.usecase.AreaProvider
import jp.co.fennevo.reserve.yoyaku.usecase.CacheSelectDetailUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.DeleteSearchHistoryUseCase2
import jp.co.fennevo.reserve.yoyaku.usecase.DeleteSearchSavedUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.ResolvePlayDateRangeUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SearchHistoryUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SearchSavedUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SelectDetailLoader

class SearchHistoryViewModel(
    realmGetSearchHistoryUseCase: SearchHistoryUseCase,
    realmGetSearchSavedUseCase: SearchSavedUseCase,
    realmDeleteSearchHistoryUseCase: DeleteSearchHistoryUseCase2,
    realmDeleteSearchSavedUseCase: DeleteSearchSavedUseCase,
    getAreaListUseCase: AreaProvider,
    selectDetailUseCase: SelectDetailLoader,
    saveCacheSelectDetailUseCase: CacheSelectDetailUseCase,
    getRangeFromSearchHistoryUseCase: ResolvePlayDateRangeUseCase,

    ) : BaseViewModel() {
    private val getSearchHistoryUseCase = realmGetSearchHistoryUseCase
    private val getSearchSavedUseCase = realmGetSearchSavedUseCase
    private val deleteSearchHistoryUseCase = realmDeleteSearchHistoryUseCase
    private val deleteSearchSavedUseCase = realmDeleteSearchSavedUseCase
    private val areaListUseCase = getAreaListUseCase
    private val selectDetailUseCase = selectDetailUseCase
    private val saveCacheSelectDetailUseCase = saveCacheSelectDetailUseCase
    private val getRangeFromSearchHistoryUseCase = getRangeFromSearchHistoryUseCase

    // true: work on saved searches, false: work on search history
    private var savedSearchMode = false
    /**
     * Each load or delete reads the flag when it starts, so set it before calling either; the
     * default false selects history.
     */
    fun setSavedSearchMode(savedSearchMode: Boolean) {

        this.savedSearchMode = savedSearchMode
    }

    fun deleteSelectedItems(
        selectedItemIds: List<Int>,
        preProcess: () -> Unit,
        postProcess: (Boolean) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        // An empty selection returns at once, so none of the callbacks runs, not even preProcess.
        if (selectedItemIds.isEmpty()) return
        if (savedSearchMode) {
            // Both branches wire the callbacks the same way and differ only in the use case:
            // failure goes to failureProcess, the success Boolean to postProcess.
            deleteSearchSavedUseCase.execute({ result ->
                result.fold(
                    failureProcess,
                    postProcess
                )
            }, selectedItemIds, preProcess)
        } else {
            deleteSearchHistoryUseCase.execute({ result ->
                result.fold(
                    failureProcess,
                    postProcess
                )
            }, selectedItemIds, preProcess)
        }
    }

    fun loadSearchList(
        preProcess: () -> Unit = {},
        postProcess: (
            searchConditionList: List<SearchHistoryItem>,
            areaList: List<AreaGroup>,
        ) -> Unit = { _, _ ->

        },
        failureProcess: (AppException) -> Unit = {}
    ) {
        // Declared without a value; Kotlin accepts this because each branch of the if below
        // assigns it once before execute.
        val searchUseCase: ApiCall<List<SearchHistoryItem>, Boolean>
        val searchCallback: (Either<AppException, List<SearchHistoryItem>>) -> Unit = { result ->
            result.fold(
                failureProcess,
                { searchConditionList ->
                    val areaGroupList = areaListUseCase.getAreaGroups()
                    postProcess.invoke(searchConditionList, areaGroupList)
                }
            )
        }
        // The flag also becomes the execute parameter: true goes with the saved use case, false
        // with the history one.
        val param = if (savedSearchMode) {
            searchUseCase = getSearchSavedUseCase
            true
        } else {
            searchUseCase = getSearchHistoryUseCase
            false
        }
        searchUseCase.execute(searchCallback, param, preProcess)
    }


    // Caches the current detail for the target, then stores the item's detail with its resolved play date range
    fun applyPlayDateRange(item: SearchHistoryItem) {
        // The detail is fetched before anything is saved, so the cache gets the target's earlier
        // detail, not the rewritten one.
        val locationDetail = selectDetailUseCase.fetchSelectDetail(item.selectDetail.target)
        saveCacheSelectDetailUseCase.hasCachedSelectDetail(item.selectDetail.target,locationDetail)

        // This changes the item's own selectDetail in place, so the caller's item holds the new
        // range after this returns.
        item.selectDetail.apply {
            this.playDateRange = getRangeFromSearchHistoryUseCase.resolvePlayDateRange(this)
        }
        selectDetailUseCase.saveSelectDetail(item.selectDetail.target, item.selectDetail)
    }


}
