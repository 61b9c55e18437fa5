/*
 * Loads and shapes search results for last-minute reservations within a play date range.
 * loadJustBefore reads the play date the user selected for Target.JUSTBEFORE and falls back to a
 * default range from PlaydateRangeUseCase. It builds a request and hands the outcome to the
 * caller's callbacks. buildReserveItems then converts a response into list items, using
 * isSingleDayPlaydate to tell CoursePlanMapper whether the range covers one day. Both steps read
 * the selection through SelectDetailLoader, so they see whatever selection is stored when they
 * run.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.justbeforereserve

import android.content.Context

import jp.co.fennevo.reserve.yoyaku.common.JustBeforeSort
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.util.CoursePlanMapper
import jp.co.fennevo.reserve.yoyaku.util.toFormattedString
import jp.co.fennevo.reserve.yoyaku.usecase.GetJustBeforeReserveUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.PlaydateRangeUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SelectDetailLoader
import jp.co.fennevo.reserve.yoyaku.feature.entity.CommonRes
import jp.co.fennevo.reserve.yoyaku.feature.entity.JustBeforeResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.JustBeforeReserveReq
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectPlaydate

import org.threeten.bp.LocalDate

class JustBeforeReserveSearchViewModel(
    private var selectDetailUseCase: SelectDetailLoader,
    private var selectPlaydateUseCase: PlaydateRangeUseCase,
    private val getJustBeforeReserveUseCase: GetJustBeforeReserveUseCase,
    private var context: Context
) : BaseViewModel() {

    var selectedItem: JustBeforeReserveItem? = null
    var selectedIndex: Int? = null
    var selectedPlan: JustBeforePlanItem? = null

    /**
     * Does not return data; results arrive only through the callbacks passed in.
     */
    fun loadJustBefore(
        sort: JustBeforeSort = JustBeforeSort.new_arrival_desc,
        page: Int = 1,
        pendingRefresh: Boolean = false,
        preProcess: () -> Unit,
        postProcess: (CommonRes<JustBeforeResApi>) -> Unit,
        failureProcess: (AppException) -> Unit
    ) {
        var selectedPlayDate: SelectPlaydate? = selectDetailUseCase.fetchSelectDetail(Target.JUSTBEFORE).selectPlaydate

        // Fall back to the default play date range on refresh or when nothing is selected
        if (pendingRefresh || selectedPlayDate == null) {
            selectedPlayDate = selectPlaydateUseCase.findPlaydate(Target.JUSTBEFORE)
        }
        // from is force-unwrapped, so a play date with a null from throws here, even after the
        // fallback.
        val fromDate = toFormattedString(selectedPlayDate.from!!)
        // When no end date is set, the end is taken from the start, so the request covers a single
        // day.
        val toDate = selectedPlayDate.to?.let { toFormattedString(it) } ?: toFormattedString(selectedPlayDate.from!!)
        // Arguments go in the order page, sort enum name, start and end.
        val req = JustBeforeReserveReq(page, sort.name, fromDate, toDate)

        // The result's fold takes failureProcess first and postProcess second. preProcess is
        // handed to the use case rather than called here.
        getJustBeforeReserveUseCase.execute(
            { it.fold(failureProcess, postProcess) },
            req,
            preProcess
        )
    }

    enum class LoadTrigger {
        INIT_LOAD,
        INIT_VIEW,
        LOAD_MORE,
        LOAD_FREE_TIME,
        INIT_SORT_MENU
    }

    fun getFromPlaydate(target: Target): LocalDate? {
        val selectPlaydate = selectDetailUseCase.fetchSelectDetail(target).selectPlaydate
        return selectPlaydate?.from
    }

    /**
     * A null api or docs yields an empty list, and the single-day check is computed once for all
     * docs.
     */
    fun buildReserveItems(response: CommonRes<JustBeforeResApi>, target: Target): ArrayList<JustBeforeReserveItem> {
        val gcJustBefores = arrayListOf<JustBeforeReserveItem>()
        val isSingleDate = isSingleDayPlaydate(target)
        response.api?.docs?.forEach {
            // Reserves without plans are skipped
            val plans = it.plans ?: return@forEach
            val covertPlans = CoursePlanMapper.toPlanItems(plans, it.price_hidden_flag, isSingleDate, context)
            val justBeforeItem = JustBeforeReserveItem(it, covertPlans)
            gcJustBefores.add(justBeforeItem)
        }
        return gcJustBefores
    }

    /**
     * True only when a play date is selected and its during() returns exactly 1; with no selection
     * it is false.
     */
    fun isSingleDayPlaydate(target: Target): Boolean {
        val selectPlaydate = selectDetailUseCase.fetchSelectDetail(target).selectPlaydate
        return selectPlaydate != null && selectPlaydate.during() == 1L
    }
}
