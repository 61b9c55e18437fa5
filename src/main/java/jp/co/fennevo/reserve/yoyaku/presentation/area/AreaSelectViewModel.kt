/*
 * Backs an area selection screen by running callback-style use cases and folding each Either
 * result into caller-supplied failure and success handlers. Area lists are built from paired
 * string and string-array resources, and each child is marked selected when its code appears in a
 * given list of AreaPref. Two private fields, selectedAreaCode and lastChange, are filled through
 * setters and must be set before applySelection, which reads them to decide whether to save.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.area

import android.content.Context
import android.view.View

import androidx.databinding.ObservableField

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.usecase.ClearCourseAreaUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.ClearHistoryUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetAreaParentNameUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetCoursePlaceUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SaveAreaParentUseCase
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaPref

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The context is used only to read string and string-array resources in buildAreaGroup.
 */
class AreaSelectViewModel(
    private val context: Context,
    private val getAreaParentUseCase: GetAreaParentNameUseCase,
    private val saveAreaParentUseCase: SaveAreaParentUseCase,
    private val getPlaceUseCase: GetCoursePlaceUseCase,
    private val clearPlaceUseCase: ClearCourseAreaUseCase,
    private val clearHistoryUseCase: ClearHistoryUseCase
) : BaseViewModel() {

    /**
     * Read only by applySelection: AREA saves the selected code, CLEAR only calls the success
     * callback, and NONE does nothing.
     */
    enum class ChangeKind {
        /** 変更なし */
        NONE,

        /** エリア変更あり */
        AREA,

        /** ゴルフ場クリアー */
        CLEAR
    }

    val placeName = ObservableField<String>()
    /**
     * Starts empty and is sent unchanged in the save request when lastChange is AREA.
     */
    private var selectedAreaCode: String = ""
    val visibility: ObservableField<Int> =
        ObservableField(View.GONE)
    /**
     * Starts as NONE, so applySelection is a no-op until setLastChange records AREA or CLEAR.
     */
    private var lastChange = ChangeKind.NONE
    fun setLastChange(lastChange: ChangeKind) {
        this.lastChange = lastChange
    }

    /**
     * エリア名を取得する
     */
    suspend fun awaitAreaParentName(target: Target) =
        suspendCoroutine<String> { continuation ->
            getAreaParentUseCase.execute({ either ->
                either.fold({ continuation.resume("") }, { continuation.resume(it) })
            }, target) { return@execute }
        }

    /**
     * 保存されているプレイスをクリアするメソッド
     */
    fun clearPlace(
        target: Target,
        preProcess: () -> Unit,
        postProcsss: (t: Unit) -> Unit = { },
        failureProcess: (failure: AppException) -> Unit = { },
    ) {
        // fold sends the left side to failureProcess and the right side to postProcsss, and
        // preProcess is passed through to the use case.
        clearPlaceUseCase.execute(
            { either ->
                either.fold(
                    failureProcess, postProcsss
                )
            }, target,
                preProcess
        )
    }

    /**
     * 履歴をクリアするメソッド
     */
    fun clearHistory(postProcsss: (t: Unit) -> Unit, failureProcess: (failure: AppException) -> Unit) {
        // Same fold pattern as clearPlace, but the use case takes only Unit and no pre-step.
        clearHistoryUseCase.execute(
            { either ->
                either.fold(
                    failureProcess, postProcsss
                )
            }, Unit
        )
    }

    /**
     * プレイスを取得するためのメソッド
     */
    fun getPlace(
        target: Target,
        postProcsss: (t: GetCoursePlaceUseCase.Place) -> Unit = { },
        failureProcess: (failure: AppException) -> Unit = { },
    ) {
        // On success, the Place value from the use case is handed to postProcsss.
        getPlaceUseCase.execute({ either ->
            either.fold(
                failureProcess, postProcsss
            )
        }, target)
    }

    /**
     * 専用モデルのオブジェクトを以下のArrayリストでリターンする
     */
    fun buildAreaGroups(areaPrefList: List<AreaPref>): ArrayList<AreaGroup2> {
        // Six groups in fixed order, each pairing a title resource with a child array resource,
        // and all check selection against the same areaPrefList.
        val items: ArrayList<AreaGroup2> = arrayListOf(
                buildAreaGroup(
                    R.string.area1,
                    R.array.area1,
                    areaPrefList
                ),
                buildAreaGroup(
                    R.string.area2,
                    R.array.area2,
                    areaPrefList
                ),
                buildAreaGroup(
                    R.string.area3,
                    R.array.area3,
                    areaPrefList
                ),
                buildAreaGroup(
                    R.string.area4,
                    R.array.area4,
                    areaPrefList
                ),
                buildAreaGroup(
                    R.string.area5,
                    R.array.area5,
                    areaPrefList
                ),
                buildAreaGroup(
                    R.string.area6,
                    R.array.area6,
                    areaPrefList
                )
            )
        return items
    }

    /**
     * エリアコードを見て選択されたエリアの場合はチェック済みのフラグを立てる
     */
    private fun buildAreaGroup(
        parentIndex: Int,
        childIndex: Int,
        areaPrefList: List<AreaPref>
    ): AreaGroup2 {
        val parentString: String =
            context.resources.getString(parentIndex)
        // Only the second pipe-separated field is used as the group name, so "A|North" gives
        // "North"; a title with no pipe throws IndexOutOfBoundsException.
        val items = parentString.split("|")
        val parentName = items[1]
        val childStringsArray =
            context.resources.getStringArray(childIndex)
        val children: ArrayList<AreaChild> = ArrayList(childStringsArray.size)
        for (childString in childStringsArray) {
            // Each entry needs at least four pipe-separated fields; "01|Alpha|5|true" yields code
            // "01", name "Alpha", id 5 and reserved true.
            val childItems = childString.split("|")
            val code = childItems[0]
            val name = childItems[1]
            // A non-numeric third field throws NumberFormatException.
            val id = childItems[2].toInt()
            // toBoolean gives true only for "true" in any letter case; any other text gives false.
            val reserved = childItems[3].toBoolean()
            val areaPref = AreaPref(code, name, reserved, id)
            // Matching is by code alone, so an empty areaPrefList leaves every child unselected,
            // and duplicate codes in the list change nothing.
            val selected = areaPrefList.any { it.code == code }
            val areaChild = AreaChild(areaPref, selected)
            children.add(areaChild)
        }
        return AreaGroup2(parentName, children)
    }

    /**
     * 最後の変更内容に応じて選択されたエリアを保存する
     */
    fun applySelection(
        target: Target,
        preProcess: () -> Unit = {},
        postProcsss: (t: Unit) -> Unit = { },
        failureProcess: (failure: AppException) -> Unit = { },

        ) {
        when (lastChange) {
            ChangeKind.AREA -> {
                saveAreaParentUseCase.execute(
                    { either ->
                        either.fold(
                            failureProcess, postProcsss
                        )
                    },
                    SaveAreaParentUseCase.AreaParent(
                        target,
                        selectedAreaCode
                    ), preProcess
                )
            }
            // CLEAR skips both the save and preProcess and calls postProcsss directly.
            ChangeKind.CLEAR -> {
                postProcsss(Unit)
            }
            else -> return
        }
    }

    /**
     * Must be called before applySelection when lastChange is AREA, or the save sends the empty
     * initial code.
     */
    fun setSelectedAreaCode(areaCode: String) {
        selectedAreaCode = areaCode
    }
}
