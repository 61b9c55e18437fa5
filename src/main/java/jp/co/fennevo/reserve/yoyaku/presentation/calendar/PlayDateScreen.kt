/*
 * Shows a calendar where the user picks a play date, and leaves the date logic to the injected
 * presenter. newInstance stores the target and coupon flag in the arguments, and onCreateView
 * reads them back and binds the presenter to the layout. onActivityCreated then sets the title,
 * gives the presenter its finish and holiday-failure callbacks and the CalendarPickerView,
 * initialises the calendar and loads holidays, in that order. onStart repeats the calendar set-up
 * when the presenter reports a pending date change, and menu taps run the search or close the
 * activity.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.calendar

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.savvi.rangedatepicker.CalendarPickerView

import io.repro.android.Repro

import javax.inject.Inject

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.PlayDateSelectBinding
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionActivity

import org.threeten.bp.LocalDate

import timber.log.Timber

/**
 * プレー日付選択画面
 */
class PlayDateScreen : BaseFragment() {
    /**
     * Injected in onCreate; being lateinit, it must not be read before that.
     */
    @Inject
    lateinit var viewModel: PlayDatePresenter
    /**
     * Set in onCreateView from the arguments; setupTitle and onResume read it later, so they rely
     * on that order.
     */
    lateinit var target: Target
    private var isCouponLabel = false

    companion object PlayDateScreenFactory {
        /**
         * 画面を生成します。
         */
        fun newInstance(target: Target, isCouponLabel: Boolean): PlayDateScreen {
            return PlayDateScreen().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read in onCreateView; the Boolean is stored
                    // as a Serializable and cast back there.
                    putSerializable("Target", target)
                    putSerializable("isCouponLabel", isCouponLabel)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onCreateView binds the presenter to the layout.
        appComponent.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_select_condition, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PlayDateSelectBinding.inflate(inflater, container, false)
        // Requires arguments built by newInstance, because a missing value makes the non-null
        // casts here and below throw.
        target = arguments?.getSerializable("Target") as Target
        isCouponLabel = arguments?.getSerializable("isCouponLabel") as Boolean
        // Lets LiveData used in the layout bindings follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.setPresenter(viewModel)
        return binding.root
    }

    /**
     * オプションメニューを有効にし、タイトルをセットします。
     */
    private fun setupTitle() {
        // Enables onCreateOptionsMenu, so the search menu gets inflated.
        setHasOptionsMenu(true)
        // Only JUSTBEFORE gets its own title; every other target shares the generic one.
        val title = when (target) {
            Target.JUSTBEFORE -> {
                resources.getString(R.string.playdate_title_just_before_reserve)
            }
            else -> {
                resources.getString(R.string.playdate_title)
            }
        }
        setActionBarTitle(title)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupTitle()
        // The presenter calls back into finishProcess when it is done and into
        // holidayFailedProcess with the error when holiday loading fails.
        viewModel.setUp(target, { finishProcess() }, { holidayFailedProcess(it) }, isCouponLabel)
        // The view must be assigned before initCalendar; requireView works here because
        // onCreateView has already returned.
        viewModel.calendar = requireView().findViewById<CalendarPickerView>(R.id.calendar)
        viewModel.initCalendar()
        // 祝日取得
        loadHoliday()
    }

    /**
     * 検索実行します。
     */
    private fun search() {
        viewModel.confirm()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search runs only when the presenter says it came from search; otherwise the search item
        // is disabled the first time it is tapped.
        if (item.itemId == R.id.action_search) {
            if (viewModel.isFromSearch) {
                search()
            } else if (item.isEnabled) {
                // 検索できない場合は検索メニューを無効化
                item.isEnabled = false
            }
        } else {
            // Any other item closes the activity without a result.
            finishProcess()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Analytics differ per target: ONEP sends the generic GA name with its own Firebase name,
        // and unlisted targets send GA only.
        when (target) {
            Target.JUSTBEFORE -> {
                ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_date_select_just_before_reserve))
                ReserveApplication.logFirebaseScreenView(
                    getString(R.string.screen_track_name_date_select_just_before_reserve),
                    PlayDateScreen::class.java.simpleName,
                )
            }
            Target.COURCE -> {
                ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_date_select))
                Repro.track(getString(R.string.repro_track_name_select_play_date))
                ReserveApplication.logFirebaseScreenView(
                    getString(R.string.screen_track_name_date_select),
                    PlayDateScreen::class.java.simpleName,
                )
            }
            Target.ONEP -> {
                ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_date_select))
                ReserveApplication.logFirebaseScreenView(
                    getString(R.string.screen_track_name_date_select_onep_firebase),
                    PlayDateScreen::class.java.simpleName,
                )
                Repro.track(getString(R.string.repro_track_name_select_play_date_solo))
            }
            else -> {
                ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_date_select))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // After the calendar is rebuilt and holidays are reloaded, pendingDate is reset to today's
        // date.
        if (viewModel.isPendingDateChanged()) {
            viewModel.initCalendar()
            loadHoliday()
            viewModel.pendingDate = LocalDate.now()
        }
    }

    private fun onProgressCancelled(di: DialogInterface?) {
        Timber.d("処理がキャンセルされました")
        // Cancelling the progress dialog marks the presenter as confirmed.
        viewModel.isConfirmed = true
    }

    /**
     * 処理を終了します。
     */
    fun finishProcess() {
        (activity as SelectConditionActivity).finishWithoutResult()
    }

    /**
     * エラーダイアログを表示します。
     */
    fun holidayFailedProcess(failure: AppException) {
        // The dialog is shown only while attached; retry reloads holidays, and the other choice
        // ends through the presenter.
        if (isAttached()) {
            showErrDialog(failure, { loadHoliday() }, { viewModel.finish() })
        }
    }

    /**
     * 祝日情報を取得します。
     */
    fun loadHoliday() {
        // The presenter gets preProcess to show progress before loading and dismissProgressDelayed
        // to hide it afterwards.
        viewModel.loadHolidays(::preProcess, ::dismissProgressDelayed)
    }

    /**
     * プログレスを表示します。
     */
    fun preProcess() {
        // The dialog can be cancelled, which leads to onProgressCancelled.
        showProgress({ di -> onProgressCancelled(di) })
    }
}
