/*
 * Loads and shows the interchange list for one highway, tracking which row is selected. setUp must
 * run first: it stores the screen's data and callbacks, and the lateinit ones are read when
 * loadIcList runs. loadIcList passes highwayName to GetIcListUseCase and folds the result. A
 * failure goes to failedProcess. A success builds rows behind a leading unspecified entry, marks
 * the row whose id matches activityIcId, and installs a fresh adapter whose clicks report the
 * choice and then finish or move on. ignoreResult lets the caller drop one pending result.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.icselect

import android.view.View
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.usecase.GetIcListUseCase
import timber.log.Timber

/*
 IC一覧画面用ViewModel
 */
class SelectIcViewModel(private var getIcListUseCase: GetIcListUseCase) : BaseViewModel() {

    enum class LoadState {
        LOAD
    }

    // Data
    // 保持しているIC一覧
    var items: ArrayList<IcItem>? = null
        /**
         * Changed only through setUp; loadIcList reads it only to decide whether to hand the new
         * list to addIcProcess.
         */
        private set

    // 選択中のIC ID
    lateinit var activityIcId: String
    // 高速道路名
    lateinit var highwayName: String
    // IC選択モードか否か
    var isSelectMode: Boolean = false
        private set
    // 進捗コールバック
    lateinit var progressProcess: () -> Unit
    // 処理失敗コールバック
    lateinit var failedProcess: (AppException) -> Unit
    // ダイアログ非表示コールバック
    lateinit var dissmissProgress: () -> Unit
    // IC一覧追加
    lateinit var addIcProcess : (ArrayList<IcItem>)->Unit
    // IC識別IDを追加
    lateinit var addIcIdProcess : (isSelectMode: Boolean, icId: String, icName: String)->Unit
    // IC選択画面から遷移するコールバック
    lateinit var finishIcSelectProcess : () -> Unit
    // 次画面へ遷移のコールバック
    lateinit var goNextProcess : () -> Unit

    // 結果を無視するか否か
    var ignoreResult: Boolean = false

    // IC選択リストアダプタ
    val adapter = ObservableField<IcSelectAdapter>()



    /**
     * IC選択リストロード
     */
    fun loadIcList() {
        // The first lambda receives the result and the trailing lambda forwards to
        // progressProcess; highwayName picks which interchanges are fetched.
        getIcListUseCase.execute({
            it.fold(
                {
                    // A cancelled load's failure is skipped and the flag is cleared as well.
                    if (ignoreResult) {
                        // Clearing the flag here means one set of ignoreResult drops exactly one
                        // result, success or failure.
                        ignoreResult = false
                        return@fold Unit
                    }
                    failedProcess(it)
                },
                {
                    // Runs before the ignore check, so even a dropped success hides the progress
                    // dialog; the failure branch does not call it.
                    dissmissProgress()

                    if (ignoreResult) {
                        ignoreResult = false
                        return@fold Unit
                    }

                    val list = ArrayList<IcItem>()
                    // The leading row has an empty id, so an activityIcId of "" selects this row;
                    // any other id selects the fetched row with that id.
                    list.add(IcItem("", "指定なし（IC区間）", true))

                    it.forEach {

                        list.add(IcItem(it.id, it.name, false))

                    }

                    list.forEach {
                        // Every row is set, so a row is selected exactly when its id equals
                        // activityIcId; if no id matches, no row is selected.
                        it.selectedLiveData.set(activityIcId == it.idLiveData.get()!!)
                    }

                    // リストの保持
                    // リストが未作成の場合はセットする
                    if(items.isNullOrEmpty()){
                        // items is not updated here, so while it stays null or empty each
                        // successful load calls addIcProcess again.
                        addIcProcess(list)
                    }

                    // Each load replaces the adapter, so rows from an earlier load are no longer
                    // shown.
                    adapter.set(IcSelectAdapter(list))
                    adapter.get()!!.notifyDataSetChanged()
                    adapter.get()!!.setListener(
                        object : IcSelectAdapter.OnItemClickListener {
                            override fun onItemClick(view: View, data: IcItem) {
                                Timber.d(String.format("name=%s is clicked!", data.nameLiveData.get()))

                                // 選択情報を追加する
                                addIcIdProcess(
                                    isSelectMode,
                                    data.idLiveData.get()!!,
                                    data.nameLiveData.get()!!
                                )

                                // 選択状態を変える
                                if (!data.selectedLiveData.get()!!) {
                                    // Only runs when the clicked row is not already selected, and
                                    // matches by name, so every row sharing the clicked name
                                    // becomes selected and all others are cleared.
                                    list.forEach {
                                        it.selectedLiveData.set(it.nameLiveData.get() == data.nameLiveData.get())
                                    }
                                }

                                // 選択処理から来ている場合はフィニッシュする
                                // 選択から来ていない場合は次画面を表示する
                                if (isSelectMode) {
                                    // In select mode the click ends the screen; otherwise
                                    // goNextProcess moves forward. Either way, addIcIdProcess has
                                    // already been called.
                                    finishIcSelectProcess()
                                } else {
                                    goNextProcess()
                                }

                            }
                        }
                    )
                }
            )

        }, highwayName) { progressProcess() }
    }

    /**
     * 初期化
     */
    fun setUp(
        items: ArrayList<IcItem>?,
        activityIcId: String,
        highwayName: String,
        isSelectMode: Boolean,
        progressProcess: () -> Unit,
        failedProcess: (AppException) -> Unit,
        dissmissProgress: () -> Unit,
        addIcListProcess: (ArrayList<IcItem>)->Unit,
        addIcIdProcess: (isSelectMode:Boolean, icId:String, icName:String)->Unit,
        finishIcSelectProcess: () -> Unit,
        goNextProcess: () -> Unit
    ) {
        this.items = items
        this.activityIcId = activityIcId
        this.highwayName = highwayName
        this.isSelectMode = isSelectMode
        this.progressProcess = progressProcess
        this.failedProcess = failedProcess
        this.dissmissProgress = dissmissProgress
        this.addIcProcess = addIcListProcess
        this.addIcIdProcess = addIcIdProcess
        this.finishIcSelectProcess = finishIcSelectProcess
        this.goNextProcess = goNextProcess
    }

}
