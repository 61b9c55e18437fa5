/*
 * Holds the state of the course and area search screen and turns the user's last edit into stored
 * search conditions. The view sets the observable fields and lastChange, and processChange then
 * reads lastChange to choose whether to save the course name, save the area list or clear the
 * place, after first resetting the stored highway selection for the same Target. Area menus are
 * built from string resources whose entries are split on "|", and each prefecture is marked
 * checked when its code appears in the given list. Place loading, history deletion and saving the
 * playdate range pass straight to their use cases. applySelectDetail pushes the stored detail into
 * the area menu and then notifies the listener set through setCallback.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.selectplace

import android.content.Context
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either as Result
import jp.co.fennevo.reserve.yoyaku.usecase.AreaProvider
import jp.co.fennevo.reserve.yoyaku.usecase.ClearCourseAreaUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.ClearHistoryUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.DeleteSearchHistoryUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetCoursePlaceUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.HomeMenuBuilder
import jp.co.fennevo.reserve.yoyaku.usecase.PlaydateRangeUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SavePlaceAreaUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SavePlaceCourseNameUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SelectDetailLoader
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaPref
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.AreaSearchViewModel
import org.threeten.bp.LocalDate

class CourseSearchViewModel(
    private val context: Context,
    private val savePlaceCourcenameUseCase: SavePlaceCourseNameUseCase,
    private val savePlaceAreaUseCase: SavePlaceAreaUseCase,
    private val getPlaceUseCase: GetCoursePlaceUseCase,
    private val clearPlaceUseCase: ClearCourseAreaUseCase,
    clearHistoryUseCase: ClearHistoryUseCase,
    private val getAreaListUseCase: AreaProvider,
    private val selectDetailUseCase: SelectDetailLoader,
    private val searchConditionUseCase: HomeMenuBuilder,
    private val selectPlaydateUseCase: PlaydateRangeUseCase,
    private val deleteSearchHistoryUseCase: DeleteSearchHistoryUseCase
) : BaseViewModel() {

    val courseName = ObservableField<String>()
    /**
     * The prefecture list that the AREA branch of processChange saves for the target.
     */
    var areaPrefList = emptyList<AreaPref>()
    val tabIndex: ObservableField<Int> = ObservableField(0)
    /**
     * Read only by processChange, which never resets it, so the same save runs again on each call
     * until the view changes it; NONE calls postProcess alone.
     */
    var lastChange: ChangeKind = ChangeKind.NONE
    /**
     * Holds null until setSearchEnabled is first called.
     */
    val searchEnabled = ObservableField<Boolean>()

    /**
     * Built once at construction, so the area groups fetched here are not refreshed later.
     */
    private val areaMenuBuilder = AreaSearchViewModel(context, getAreaListUseCase.getAreaGroups())

    fun getConditionText(): String {
        return searchConditionUseCase.buildUrl()
    }

    /**
     * Reads the stored detail, blanks the highway and IC ids, sets each name to the 指定なし label,
     * drops icListString and writes the detail back, so the save that follows in processChange
     * starts from an unset highway.
     */
    private fun clearHighwaySelection(target: Target) {
        val detail = selectDetailUseCase.fetchSelectDetail(target)
        detail.highway.highway.id = ""
        detail.highway.highway.name = "指定なし"
        detail.highway.ic.id = ""
        detail.highway.ic.name = "指定なし"
        detail.highway.ic.toId = ""
        detail.highway.ic.toName = "指定なし"
        detail.highway.icListString = null
        selectDetailUseCase.saveSelectDetail(target, detail)
    }

    fun buildAreaMenu(areaPrefList: List<AreaPref>): List<com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup> {
        // Builds six groups in this fixed order, and the same selection list is checked against
        // every group.
        return listOf(
            buildAreaGroup(R.string.area1, R.array.area1, areaPrefList),
            buildAreaGroup(R.string.area2, R.array.area2, areaPrefList),
            buildAreaGroup(R.string.area3, R.array.area3, areaPrefList),
            buildAreaGroup(R.string.area4, R.array.area4, areaPrefList),
            buildAreaGroup(R.string.area5, R.array.area5, areaPrefList),
            buildAreaGroup(R.string.area6, R.array.area6, areaPrefList)
        )
    }

    private fun buildAreaGroup(
        titleId: Int,
        arrayId: Int,
        areaPrefList: List<AreaPref>
    ): AreaParent {
        // Keeps the text after the first "|"; a title without "|" throws
        // IndexOutOfBoundsException.
        val title = context.resources.getString(titleId).split("|")[1]
        var isParentSelected = false
        // isParentSelected turns true as soon as any child's code is in the selection, so one
        // checked prefecture marks its whole group as selected.
        val children = context.resources.getStringArray(arrayId).map { str ->
            val token = str.split("|")
            // For an entry "13|X|5|true", the code is "13", token 2 gives 5 through toInt and
            // token 3 gives true; an entry with fewer than four tokens, or a non-numeric token 2,
            // throws.
            val code = token[0]
            val isParentChecked = areaPrefList.any { pref -> pref.code == code }
            if (isParentChecked) isParentSelected = true
            AreaChild(
                AreaPref(
                    code,
                    token[1],
                    token[3].toBoolean(),
                    token[2].toInt()
                ),
                isParentChecked
            )
        }
        return AreaParent(
            title,
            isParentSelected,
            children
        )
    }

    fun applySelectDetail(target: Target) {
        // Notifies the listener only after the menu has been updated; with no listener set, the
        // safe call does nothing.
        areaMenuBuilder.applyDetail(selectDetailUseCase.fetchSelectDetail(target))
        callback?.onChanged()
    }

    /**
     * コース名、エリアの変更を反映する
     */
    fun processChange(
        target: Target,
        preProcess: () -> Unit = {},
        postProcess: (Unit) -> Unit = {},
        failureProcess: (AppException) -> Unit = {}
    ) {
        // COURCE_NAME and HISTORY share one save path. In every saving branch, preProcess is
        // handed to the use case, and the Either result is folded so that a failure reaches
        // failureProcess and a success reaches postProcess.
        when (lastChange) {
            ChangeKind.COURCE_NAME,
            ChangeKind.HISTORY -> {
                clearHighwaySelection(target)
                // A null courseName is saved as an empty string.
                savePlaceCourcenameUseCase.execute(
                    { result: Result<AppException, Unit> ->
                        result.fold(
                            failureProcess,
                            postProcess
                        )
                    },
                    SavePlaceCourseNameUseCase.CourceName(
                        target,
                        if (courseName.get() == null) "" else courseName.get()!!
                    ),
                    preProcess
                )
            }
            ChangeKind.AREA -> {
                clearHighwaySelection(target)
                savePlaceAreaUseCase.execute(
                    { result: Result<AppException, Unit> ->
                        result.fold(
                            failureProcess,
                            postProcess
                        )
                    },
                    SavePlaceAreaUseCase.Area(
                        target, areaPrefList
                    ),
                    preProcess
                )
            }
            ChangeKind.CLEAR -> {
                clearHighwaySelection(target)
                clearPlaceUseCase.execute(
                    { result: Result<AppException, Unit> ->
                        result.fold(
                            failureProcess,
                            postProcess
                        )
                    },
                    target,
                    preProcess
                )
            }
            else -> {
                // No save is needed here, so preProcess is skipped and postProcess is called at
                // once.
                postProcess(Unit)
            }
        }
    }

    fun selectPlaydate(target: Target) {
        // The range runs from tomorrow up to 31 days ahead, covering every day of the week.
        val start = LocalDate.now().plusDays(1)
        val end = LocalDate.now().plusDays(31)
        selectPlaydateUseCase.savePlaydateRange(
            target,
            start,
            end,
            DayOfWeek.ALL
        )
    }

    fun deleteSearchHistory(
        historyCourseName: String,
        target: Target,
        postProcess: (GetCoursePlaceUseCase.Place) -> Any = {},
        failureProcess: (AppException) -> Unit = {}
    ) {
        // Once the deletion callback fires, the place for the target is loaded again, and the
        // callback's argument is never inspected.
        deleteSearchHistoryUseCase.execute({
            getPlaceUseCase.execute(
                { result: Result<AppException, GetCoursePlaceUseCase.Place> ->
                    result.fold(
                        failureProcess,
                        postProcess
                    )
                },
                target
            )
        }, historyCourseName)
    }

    fun getPlace(
        target: Target,
        postProcess: (GetCoursePlaceUseCase.Place) -> Unit = {},
        failureProcess: (AppException) -> Unit = {}
    ) {
        getPlaceUseCase.execute(
            { result: Result<AppException, GetCoursePlaceUseCase.Place> ->
                result.fold(
                    failureProcess,
                    postProcess
                )
            },
            target
        )
    }

    fun setSearchEnabled(selected: Boolean) {
        searchEnabled.set(selected)
    }

    /**
     * Stays null until setCallback is called, and it can be cleared by passing null.
     */
    private var callback: ChangeListener? = null


    /**
     * 選択内容の変更を通知するためのリスナーを設定する
     */
    fun setCallback(callback: ChangeListener?) {
        this.callback = callback
    }

    interface ChangeListener {
        fun onChanged()
    }

    enum class ChangeKind {
        NONE, COURCE_NAME, HISTORY, AREA, CLEAR
    }
}
