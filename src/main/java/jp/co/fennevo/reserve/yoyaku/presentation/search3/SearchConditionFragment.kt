/*
 * Shows either the search history or the saved search conditions in a RecyclerView, chosen by the
 * SearchSource given to newInstance, with swipe-to-delete and a multi-select edit mode.
 * onActivityCreated installs an empty adapter, then firstLoadSearchHistory swaps in one built from
 * the view model's loadSearchList result, and each later onResume reloads into that adapter once
 * the first load has been applied. Deletion from a swipe button or the edit toolbar runs through
 * deleteItems, which deletes, reloads, clears the selection and rebinds the empty view and menu.
 * editMode lives in the companion object, while skipReload lets a cancelled progress dialog
 * discard one load result.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search3

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.SearchConditionHistoryBinding
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaGroup
import jp.co.fennevo.reserve.yoyaku.presentation.SearchHistoryActivity
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.customview.swipe.SwipeButton
import jp.co.fennevo.reserve.yoyaku.presentation.customview.swipe.SwipeCallback
import jp.co.fennevo.reserve.yoyaku.presentation.customview.swipe.SwipeTouchHelper
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment

/**
 * 検索履歴・保存した検索条件を表示するフラグメント
 *
 * @property mViewModel 検索履歴・条件管理ViewModel
 */
@SuppressLint("UseRequireInsteadOfGet")
class SearchConditionFragment : BaseFragment(), SearchHistoryAdapter.OnItemActionListener {

    /**
     * 共有ViewModel
     */
    @Inject
    lateinit var mViewModel: SearchHistoryViewModel

    /** スワイプ操作用のItemTouchHelper */
    private lateinit var itemTouchHelper: SwipeTouchHelper

    /**
     * スキップフラグ
     *
     * 処理がキャンセルされた場合に、読み込み結果をリストへ反映しないようにします
     */
    private var skipReload = false

    /**
     * 初回読み込みが完了したかどうか（onResume時の再読み込みに使用）
     */
    private var needsRefresh = false

    /**
     * Because editMode sits in the companion object, every instance and every caller of isEditMode
     * shares one value; onCreateView puts it back to false whenever a view is built.
     */
    companion object {
        /**
         * 編集モードになっているかどうかを管理します
         */
        private var editMode = false

        /**
         * 編集モードであるかどうかを返却します
         *
         * @return 編集モード状態
         */
        fun isEditMode() = editMode

        /**
         * フラグメントの生成
         *
         * @param type 生成するタイプ
         */
        fun newInstance(type:SearchSource): SearchConditionFragment {
            // The type is stored under the same key that onCreateView, trackScreenName and
            // showDeleteConfirmDialog read back; if it is missing, all three skip their
            // type-specific work, so no title, screen tracking or delete message is set.
            val bundle = Bundle().apply {
                putSerializable("KEY_SEARCH_HISTORY_TYPE", type)
            }
            val frag = SearchConditionFragment()
            frag.arguments = bundle
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before onCreateView, which reads the lateinit mViewModel;
        // reading it earlier throws.
        appComponent.inject(this)
    }

    /**
     * ビューを生成する
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewDataBindingでこのFragmentに対応するXMLレイアウトからViewルートのインスタンスを生成
        val binding: SearchConditionHistoryBinding = SearchConditionHistoryBinding.inflate(inflater, container, false)
        binding.setViewModel(mViewModel)
        // A rebuilt view starts outside edit mode, so it does not inherit a state left by an
        // earlier view, whose swipe helper is replaced below.
        editMode = false

        // 表示するタイトルを設定
        val type = arguments?.getSerializable("KEY_SEARCH_HISTORY_TYPE") as? SearchSource
        type?.let {
            val titleRes = when (it) {
                SearchSource.SEARCH_HISTORY -> R.string.search_condition_history
                SearchSource.SEARCH_SAVED -> R.string.search_condition_saved
            }
            val screenTitle = getString(titleRes)
            setupToolbar(screenTitle)
            // The view model is told which list it serves before the first load starts in
            // onActivityCreated; the flag is true only for SEARCH_SAVED.
            mViewModel.setSavedSearchMode(it == SearchSource.SEARCH_SAVED)
            // 一覧が空の場合のメッセージを設定
            val emptyMessage = binding.divider.findViewById<TextView>(R.id.empty_message)
            val emptyMessageId = when (it) {
                SearchSource.SEARCH_HISTORY -> R.string.search_condition_history_empty
                SearchSource.SEARCH_SAVED -> R.string.search_condition_history_empty_saved_condition
            }
            emptyMessage.text = getString(emptyMessageId)
        }

        // 編集画面削除ボタンのクリックリスナーを設定する
        binding.historyCount.setOnClickListener { onDeleteButtonClicked(it) }

        // 編集画面全選択ボタンのクリックリスナーを設定する
        binding.historyTitle.setOnClickListener { onSelectAllClicked(it) }

        // スワイプの設定
        val swipeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 60f, resources.displayMetrics
        )
        // Each row gets one red delete button revealed by swiping. swipeWidth is 60dp in pixels,
        // and textSize is 14dp in pixels, so at a density of 3.0 they come to 180px and 42px.
        itemTouchHelper = SwipeTouchHelper(object : SwipeCallback(binding.historyList, swipeWidth) {
            override fun createButtons(): MutableList<SwipeButton> {
                val btns: MutableList<SwipeButton> = ArrayList()
                val textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics
                )
                val btn: SwipeButton = SwipeButton(
                    Color.RED,
                    getString(R.string.common_message_delete),
                    Color.WHITE,
                    textSize.toFloat()
                )

                btn.setListener(object : SwipeButton.SwipeButtonListener {
                    // pos is used directly as an index into adapter.items, so it has to be a
                    // current adapter position; only that row's id is deleted and no callback is
                    // passed, so editMode does not change.
                    override fun onButtonClick(pos: Int) {
                        val recyclerView =
                            requireView().findViewById<RecyclerView>(R.id.search_condition_list)
                        val adapter =
                            recyclerView.adapter as? SearchHistoryAdapter ?: return
                        val item = adapter.items[pos]
                        deleteItems(listOf(item.id))
                    }
                })

                btns.add(btn)
                return btns
            }
        })
        // The helper is attached here, detached in enterEditMode and attached again in
        // exitEditMode, so swipe deletion is available only outside edit mode.
        itemTouchHelper.attachToRecyclerView(binding.historyList)

        return binding.root
    }

    /**
     * Adapter作成
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 区切り線の追加
        val itemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The divider belongs to the RecyclerView, not the adapter, so it stays when
        // firstLoadSearchHistory replaces the adapter.
        requireView().findViewById<RecyclerView>(R.id.search_condition_list)
            .addItemDecoration(itemDecoration)

        // recyclerViewにadapterを設定
        requireView().findViewById<RecyclerView>(R.id.search_condition_list).setAdapter(
            SearchHistoryAdapter(
                context!!,
                ArrayList(),
                ArrayList(),
                this
            )
        )
        // 自分の検索条件一覧を読み込む
        firstLoadSearchHistory()
    }

    /**
     * タイトルバーを設定する
     */
    private fun setupToolbar(title: String) {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked, so the edit item would never appear.
        setHasOptionsMenu(true)
        (activity as? SearchHistoryActivity)?.let { searchConditionActivity ->
            // タイトルバーをバインド
            searchConditionActivity.setSupportActionBar(searchConditionActivity.findViewById<Toolbar>(R.id.searchConditionHistoryToolbar))
            searchConditionActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            searchConditionActivity.supportActionBar?.setHomeButtonEnabled(true)
            searchConditionActivity.supportActionBar?.setHomeAsUpIndicator(R.drawable.navi_arrow_back)
            searchConditionActivity.supportActionBar?.setTitle(title)
        }
    }

    /**
     * 右上の編集ボタンのイベント処理
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // リソースからメニューを読み込む
        inflater.inflate(R.menu.menu_search_condition, menu)
        // メニューボタンはリストが存在する場合のみ表示する
        val itemMenuEdit = menu.findItem(R.id.action_edit_search_history)
        // The menu is rebuilt on every invalidateOptionsMenu from bindList, enterEditMode and
        // exitEditMode, so the label follows editMode: done while editing, edit otherwise.
        itemMenuEdit.title = getString(
            if (editMode) R.string.toolbar_done else R.string.toolbar_edit
        )
        val adapter = requireView().findViewById<RecyclerView>(R.id.search_condition_list).adapter as? SearchHistoryAdapter
        // A missing adapter counts as empty, so until a list is bound the edit item is hidden and
        // disabled.
        if (adapter?.items?.isEmpty() ?: true) {
            itemMenuEdit.setVisible(false)
            itemMenuEdit.isEnabled = false
        } else {
           itemMenuEdit.setVisible(true)
            itemMenuEdit.isEnabled = true
        }
    }

    /**
     * 編集ボタン押下イベントの処理
     *
     * 編集ボタンの状態を切り替える
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the edit item toggles the mode; any other item, the up arrow enabled in
        // setupToolbar included, finishes the activity and then calls
        // Navigator.finishAllActivities.
        when (item.itemId) {
            R.id.action_edit_search_history -> {
                // リストがない場合は編集モードに切り替えない
                val adapter =
                    requireView().findViewById<RecyclerView>(R.id.search_condition_list).adapter
                // With zero rows the mode stays as it is and the call goes straight to the
                // superclass.
                if (adapter != null) {
                    if (adapter.itemCount == 0) {
                        return super.onOptionsItemSelected(item)
                    }
                }
                val adapterHistory =
                    requireView().findViewById<RecyclerView>(R.id.search_condition_list)
                        .adapter as? SearchHistoryAdapter
                // Leaving edit mode clears the selection first, so the next entry into edit mode
                // starts with nothing selected.
                if (editMode) { // 編集中 → 完了ボタン（選択状態をクリアして編集モード終了）
                    adapterHistory?.clearSelection()
                    exitEditMode()
                } else { // 通常 → 編集ボタン（編集モードに切り替え）
                    enterEditMode()
                }
            }

            else -> {
                activity?.let {
                    it.finish() // Activity終了
                    Navigator.finishAllActivities(it)
                }
            }
        }
        // Both branches fall through here, so the result always comes from the superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * アイテムクリック時の処理
     * 対象の検索条件を選択して画面遷移する
     */
    override fun onItemClick(position: Int, item: SearchHistoryItem) {
        // Tapping an item whose target is Target.ONEP does nothing; for other items the play date
        // range is applied in the view model before the results screen opens, so the new screen
        // can use the applied range.
        if (item.selectDetail.target != Target.ONEP) {
            mViewModel.applyPlayDateRange(item)
            if (activity != null) {
                Navigator.openSearchResultsWithLastActivity(activity!!, item.selectDetail.target, "SearchHistoryActivity")
            }
        }
    }

    /**
     * 編集モード時に項目の選択状態を切り替える
     */
    override fun onDetailClick(position: Int, item: SearchHistoryItem) {
        // Selection is held in the adapter by item id. The holder only redraws the check mark in
        // place; if the row is not laid out, the cast gives null and only the adapter's selection
        // changes.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.search_condition_list)
        val adapter = recyclerView.adapter as? SearchHistoryAdapter ?: return

        // アイテムのViewHolder取得
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
                as? SearchHistoryAdapter.ViewHolder

        // 選択状態を切り替えてチェック表示を更新
        if (adapter.isSelected(item.id)) {
            adapter.deselect(item.id)
            holder?.updateSelectedState(false)
        } else {
            adapter.select(item.id)
            holder?.updateSelectedState(true)
        }

        // ボタン類も更新
        updateDeleteButtonState()
        updateSelectAllLabel()
    }

    /**
     * 指定したIDの項目を削除してリストを更新する
     *
     * @param ids 削除対象のID一覧
     * @param callback 完了時の処理
     */
    private fun deleteItems(ids: List<Int>, callback: (() -> Unit)? = null) {
        // The first lambda shows a progress dialog whose cancel action sets skipReload. The second
        // reloads the list through loadSearchList. The third shows an error dialog whose retry
        // calls deleteItems again with the same ids.
        mViewModel.deleteSelectedItems(
            ids,
            {
                // Each view-model callback checks isAttached, so a result that arrives after the
                // fragment has left touches no views.
                if (isAttached()) {
                    showProgress({
                        timber.log.Timber.d("処理がキャンセルされました")
                        // 読み込み結果をリストへ反映しないようにする
                        skipReload = true
                    })
                }
            },
            {
                if (isAttached()) {
                    mViewModel.loadSearchList(postProcess =
                        { searchConditionItemList: List<SearchHistoryItem>, groups: List<AreaGroup> ->
                            if (isAttached()) {
                                // プログレスを閉じる
                                dismissProgressDelayed()
                                // A cancel during progress sets skipReload to true; the next
                                // result then returns early and resets the flag, so exactly one
                                // load result is dropped.
                                if (skipReload) {
                                    skipReload = false
                                    return@loadSearchList
                                }
                                val adapter = requireView().findViewById<RecyclerView>(R.id.search_condition_list).adapter as? SearchHistoryAdapter
                                adapter?.items = searchConditionItemList
                                adapter?.areaGroups = groups
                                adapter?.notifyDataSetChanged()
                                // After the rows are replaced the old selected ids are dropped, so
                                // selections made before the delete carry over to no row.
                                adapter?.clearSelection()
                                // 1秒待ってから完了処理を実行
                                Handler().postDelayed({
                                    if (view == null) return@postDelayed
                                    callback?.invoke()
                                    bindList(searchConditionItemList)
                                }, 1000)
                            } })
                }
            },
            { failure: AppException ->
                if (isAttached()) {
                    showErrDialog(failure, { deleteItems(ids) }, {}) }
            }
        )
    }

    /**
     * 編集モードに切り替える
     * 編集用ツールバーを表示にする
     * スワイプを無効にする
     */
    private fun enterEditMode() {
        // editMode is set before invalidateOptionsMenu so the rebuilt menu shows the done label,
        // and the toolbar buttons are refreshed so delete starts disabled when nothing is
        // selected.
        editMode = true
        val toolbarEdit = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.edit_toolbar)
        toolbarEdit.visibility = View.VISIBLE

        updateSelectAllLabel()
        updateDeleteButtonState()
        activity?.invalidateOptionsMenu()

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.search_condition_list)
        (recyclerView.adapter as? SearchHistoryAdapter)?.openAllSwipeMenus()

        // RecyclerView の swipe 設定を無効にする
        itemTouchHelper.detach()
    }

    /**
     * With no selection the press is ignored, so the confirm dialog only appears when at least one
     * id is selected.
     */
    private fun onDeleteButtonClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.search_condition_list).adapter as? SearchHistoryAdapter
            ?: return
        if (!adapter.hasSelection()) return
        showDeleteConfirmDialog()
    }

    private fun onSelectAllClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.search_condition_list).adapter as? SearchHistoryAdapter
            ?: return
        // If every row is selected, a press clears them all; otherwise, even with some rows
        // already selected, it selects every row.
        if (adapter.isAllSelected()) adapter.clearSelection() else adapter.selectAll()
        updateSelectAllLabel()
        updateDeleteButtonState()
    }

    /**
     * 検索条件一覧を読み込み、Adapterを設定する
     */
    private fun firstLoadSearchHistory() {
        // Unlike the later reloads, this load installs a new adapter built from the result.
        // needsRefresh turns true only when that result is applied, so a cancelled first load
        // leaves onResume reloading nothing.
        mViewModel.loadSearchList(
            {
                if (isAttached()) {
                    showProgress({
                        timber.log.Timber.d("処理がキャンセルされました")
                        // 読み込み結果をリストへ反映しないようにする
                        skipReload = true
                    })
                }
            },
            { searchConditionItemList: List<SearchHistoryItem>, groups: List<AreaGroup> ->
                if (isAttached()) {
                    dismissProgressDelayed()
                    if (skipReload) {
                        skipReload = false
                        return@loadSearchList
                    }
                    requireView().findViewById<RecyclerView>(R.id.search_condition_list).setAdapter(
                        SearchHistoryAdapter(context!!, searchConditionItemList, groups, this)
                    )
                    bindList(searchConditionItemList)
                    needsRefresh = true
                }
            },
            { failure: AppException ->
                if (isAttached()) {
                    // Retry runs the whole first load again, including the progress dialog and the
                    // adapter swap.
                    showErrDialog(failure, ::firstLoadSearchHistory, {})
                }
            }
        )
    }

    /**
     * リストの有無に応じてリスト・空表示の表示を切り替える
     *
     * @param list 履歴リスト
     */
    private fun bindList(list: List<SearchHistoryItem>) {
        // Only the list's emptiness is used: an empty list hides the RecyclerView and shows the
        // empty view. The menu is then rebuilt so the edit item hides or shows to match.
        val isEmpty = list.isEmpty()
        requireView().findViewById<RecyclerView>(R.id.search_condition_list)
            .setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
        requireView().findViewById<View>(R.id.empty_view).setVisibility(if (isEmpty) View.VISIBLE else View.GONE)
        activity?.invalidateOptionsMenu()
    }

    /**
     * 検索条件一覧を再読み込みしてリストを更新する
     */
    private fun refreshSearchList() {
        // A quiet reload: it shows no progress and has no failure handling, and it updates the
        // existing adapter in place rather than replacing it.
        mViewModel.loadSearchList({},
            { searchConditionItemList: List<SearchHistoryItem>, groups: List<AreaGroup> ->
                if (isAttached()) {
                    val adapter =
                        requireView().findViewById<RecyclerView>(R.id.search_condition_list)
                            .adapter as? SearchHistoryAdapter
                    adapter?.items = searchConditionItemList
                    adapter?.areaGroups = groups
                    adapter?.notifyDataSetChanged()
                    bindList(searchConditionItemList)
                }
            },
            {}
        )
    }

    override fun onResume() {
        super.onResume()
        trackScreenName()
        // 初回読み込みが完了している場合は一覧を更新
        if(needsRefresh) {
            // The list is reloaded on each resume after the first, such as when returning from the
            // results screen, so the rows match the view model's current list.
            refreshSearchList()
        }
    }

    private fun trackScreenName() {
        // Without a type nothing is tracked; otherwise the same screen title is sent to both
        // analytics calls, and the Firebase one also gets this class's simple name.
        val type = arguments?.getSerializable("KEY_SEARCH_HISTORY_TYPE") as? SearchSource ?: return
        val titleRes = when (type) {
            SearchSource.SEARCH_HISTORY ->
                R.string.screen_track_name_search_history
            SearchSource.SEARCH_SAVED ->
                R.string.screen_track_name_saved_condition
        }
        ReserveApplication.sendGaScreenView(getString(titleRes))
        ReserveApplication.logFirebaseScreenView(
            getString(titleRes),
            SearchConditionFragment::class.java.simpleName
        )
    }

    /**
     * Takes the adapter's selected ids, or an empty list if there is no adapter, and passes
     * exitEditMode as the callback, so edit mode ends only after a reload has been applied.
     */
    private fun onDeleteConfirmed(dialog: DialogInterface?, which: Int) {
        // adapter が取得できない場合は空のリストを渡す
        val selectedIds: List<Int> = (requireView().findViewById<RecyclerView>(R.id.search_condition_list).adapter as? SearchHistoryAdapter)
            ?.getSelectedIds()
            ?: ArrayList()
        deleteItems(selectedIds) { exitEditMode() }
    }

    /**
     * The cancel button just closes the dialog and leaves the selection and edit mode as they
     * were.
     */
    private fun dismissDialog(dialog: DialogInterface?, i: Int) {
        dialog?.dismiss()
    }

    /**
     * The reverse of enterEditMode: editMode is cleared before the menu is rebuilt so the edit
     * label comes back, and the swipe helper is attached again.
     */
    private fun exitEditMode() {
        editMode = false

        val toolbarEdit = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.edit_toolbar)
        toolbarEdit.visibility = View.GONE

        activity?.invalidateOptionsMenu() // メニューを再生成

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.search_condition_list)
        (recyclerView.adapter as? SearchHistoryAdapter)?.openAllSwipeMenus()

        // ItemTouchHelperを再アタッチ
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * If the fragment has no context, no dialog is shown; if there is no type, the dialog has a
     * title but no message.
     */
    private fun showDeleteConfirmDialog() {
        // Context が null なら処理中断
        val ctx = context ?: return

        val builder = AlertDialog.Builder(ctx, R.style.ReserveAlertDialogStyle)
        builder.setTitle(ctx.getString(R.string.common_message_confirm))

        val type = arguments?.getSerializable("KEY_SEARCH_HISTORY_TYPE") as? SearchSource
        type?.let {
            val msgRes = when (it) {
                SearchSource.SEARCH_HISTORY ->
                    R.string.search_condition_confirm_delete
                SearchSource.SEARCH_SAVED ->
                    R.string.search_condition_confirm_delete_saved_condition
            }
            builder.setMessage(ctx.getString(msgRes))
        }

        builder.setPositiveButton(ctx.getString(R.string.common_message_delete)) { dialog, which -> onDeleteConfirmed(dialog, which) }
        builder.setNegativeButton(ctx.getString(R.string.common_message_cancel)) { dialog, which -> dismissDialog(dialog, which) }
        builder.create().show()
    }

    /**
     * With no selection the button is disabled and drawn in a fixed gray; otherwise it is enabled
     * and takes its colors from a color state list.
     */
    private fun updateDeleteButtonState() {
        val adapter = requireView().findViewById<RecyclerView>(R.id.search_condition_list).adapter as? SearchHistoryAdapter ?: return
        val delete = requireView().findViewById<TextView>(R.id.delete_button)
        val actionColorStateId = R.color.text_selector_select_blue_highlight
        if (!adapter.hasSelection()) {
            delete.isEnabled = false
            val disableColor: Int = resources.getColor(R.color.gdoGray5, null)
            delete.setTextColor(disableColor)
        } else {
            delete.isEnabled = true
            delete.setTextColor(resources.getColorStateList(actionColorStateId, null))
        }
    }

    /**
     * The label offers deselection only when every row is selected; with a partial selection or
     * none it offers select all, matching onSelectAllClicked.
     */
    private fun updateSelectAllLabel() {
        val adapter = requireView().findViewById<RecyclerView>(R.id.search_condition_list).adapter as? SearchHistoryAdapter
            ?: return

        val res = if (adapter.isAllSelected()) R.string.common_deselection else R.string.common_select_all
        requireView().findViewById<TextView>(R.id.select_all_button).text = getString(res)
    }
}
