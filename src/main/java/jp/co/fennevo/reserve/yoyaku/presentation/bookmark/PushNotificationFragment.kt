/*
 * Shows and edits the user's push notification settings: a receive switch, a time-of-day choice, a
 * frequency choice and a per-favorite receive flag in a list. Each load or save starts by emitting
 * a PushSettingStep through loginViewModel. The observed event comes back to onMaintenanceChanged,
 * which checks the login state and then calls the matching view model method. An edit builds
 * pendingSetting from savedSetting with one field changed and updates the views at once. On
 * success applyPendingSetting merges it into savedSetting; on failure applySettingToViews redraws
 * the views from savedSetting.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import javax.inject.Inject
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.api.manager.AppPreferences
import jp.co.fennevo.reserve.yoyaku.binding.PushNotificationBinding
import jp.co.fennevo.reserve.yoyaku.common.PushNotificationFrequency
import jp.co.fennevo.reserve.yoyaku.common.PushNotificationTimeZone
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.PushNotificationSetting
import jp.co.fennevo.reserve.yoyaku.feature.entity.PushSelectResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.toPushNotificationFavoriteItemList
import jp.co.fennevo.reserve.yoyaku.presentation.WebViewActivity
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.PushSettingViewModel.PushSettingStep
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.common.DividerDecoration
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.common.SystemStatus
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.util.DialogHelper
import jp.co.fennevo.reserve.yoyaku.util.ReproUserProfile
import jp.co.fennevo.reserve.yoyaku.util.ShareHelper

class PushNotificationFragment : BaseFragment() {

    /**
     * Decides what onResume requests. INIT_LOAD runs a full login check and load, NORMAL runs a
     * token check, and TRANSITION_OTHER_SCREEN runs a token check that tolerates a failed login.
     * The switch listener also acts only in NORMAL.
     */
    enum class ScreenState {
        INIT_LOAD,
        NORMAL,
        TRANSITION_OTHER_SCREEN
    }

    @Inject
    lateinit var viewModel: PushSettingViewModel

    @Inject
    lateinit var loginViewModel: BookmarkSyncViewModel

    lateinit var binding: PushNotificationBinding

    // スイッチをコードから更新している間はtrue（切替リスナーの処理を行わない）
    private var isSwitchUpdating = false

    /**
     * The favorite row whose toggle is being saved. It is cleared only by applyPendingSetting
     * after a successful update, so a failed update can still restore that row in
     * applySettingToViews.
     */
    private var pendingFavoriteItem: PushNotificationFavoriteItem? = null

    private var state = ScreenState.INIT_LOAD

    // 更新が成功した際にsettingへ反映する変更差分（PushNotificationSetting）
    private var pendingSetting = PushNotificationSetting()

    // 最後に取得したプッシュ通知設定
    private var savedSetting = PushNotificationSetting()

    /**
     * Redraws every control from savedSetting, the last confirmed values, to roll back optimistic
     * view changes after a failed update or a token error. The switch is set with isSwitchUpdating
     * raised, so the change listener does not start another update.
     */
    private fun applySettingToViews() {
        savedSetting.isReceive?.let { isReceive ->
            isSwitchUpdating = true
            binding.notifySwitch.isChecked = isReceive
            setFourthLayoutVisibility(isReceive)
            isSwitchUpdating = false
        }
        savedSetting.timeZone?.let { updateTimeZoneViews(it) }
        savedSetting.frequency?.let { updateFrequencyViews(it) }
        // updateAdapterReceive stores the opposite of the pending item's flag. For example, a
        // pending item with isReceive=false makes that course's row show true again.
        pendingFavoriteItem?.let { updateAdapterReceive(it.courseId, it.isReceive) }
    }

    private fun setFourthLayoutVisibility(isVisible: Boolean) {
        binding.notifyLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun updateFrequencyViews(frequency: PushNotificationFrequency) {
        // Shows exactly one of the three check icons. ONCE_WEEK maps to secondIcon and TWICE_WEEK
        // to thirdIcon, so the icon order does not follow the enum order.
        when (frequency) {
            PushNotificationFrequency.FREQUENCY_ONCE_DAY -> {
                binding.firstIcon.visibility = View.VISIBLE
                binding.secondIcon.visibility = View.GONE
                binding.thirdIcon.visibility = View.GONE
            }

            PushNotificationFrequency.FREQUENCY_TWICE_WEEK -> {
                binding.firstIcon.visibility = View.GONE
                binding.secondIcon.visibility = View.GONE
                binding.thirdIcon.visibility = View.VISIBLE
            }

            PushNotificationFrequency.FREQUENCY_ONCE_WEEK -> {
                binding.firstIcon.visibility = View.GONE
                binding.secondIcon.visibility = View.VISIBLE
                binding.thirdIcon.visibility = View.GONE
            }
        }
    }

    private fun updateTimeZoneViews(timeZone: PushNotificationTimeZone) {
        // Shows exactly one of three check icons, the same way as updateFrequencyViews: MIDDLE
        // lights sixthIcon and LATE lights fifthIcon.
        when (timeZone) {
            PushNotificationTimeZone.TIME_ZONE_EARLY -> {
                binding.fourthIcon.visibility = View.VISIBLE
                binding.fifthIcon.visibility = View.GONE
                binding.sixthIcon.visibility = View.GONE
            }

            PushNotificationTimeZone.TIME_ZONE_MIDDLE -> {
                binding.fourthIcon.visibility = View.GONE
                binding.fifthIcon.visibility = View.GONE
                binding.sixthIcon.visibility = View.VISIBLE
            }

            PushNotificationTimeZone.TIME_ZONE_LATE -> {
                binding.fourthIcon.visibility = View.GONE
                binding.fifthIcon.visibility = View.VISIBLE
                binding.sixthIcon.visibility = View.GONE
            }
        }
    }

    private fun setupClickListeners() {
        // プッシュ通知設定のオンオフ切り替えの処理
        binding.notifySwitch.setOnCheckedChangeListener { _, value ->
            if (state == ScreenState.NORMAL && !isSwitchUpdating) {
                onSwitchChanged(value)
            }
        }
        // In the same way, sixthLayout is MIDDLE and fifthLayout is LATE, matching
        // updateTimeZoneViews.
        binding.fourthLayout.setOnClickListener {
            onTimeZoneSelected(PushNotificationTimeZone.TIME_ZONE_EARLY)
        }

        binding.sixthLayout.setOnClickListener {
            onTimeZoneSelected(PushNotificationTimeZone.TIME_ZONE_MIDDLE)
        }

        binding.fifthLayout.setOnClickListener {
            onTimeZoneSelected(PushNotificationTimeZone.TIME_ZONE_LATE)
        }

        // thirdLayout is TWICE_WEEK and secondLayout is ONCE_WEEK, matching updateFrequencyViews.
        binding.firstLayout.setOnClickListener {
            onFrequencySelected(PushNotificationFrequency.FREQUENCY_ONCE_DAY)
        }

        binding.thirdLayout.setOnClickListener {
            onFrequencySelected(PushNotificationFrequency.FREQUENCY_TWICE_WEEK)
        }

        binding.secondLayout.setOnClickListener {
            onFrequencySelected(PushNotificationFrequency.FREQUENCY_ONCE_WEEK)
        }

        // 他画面への遷移リンクの処理
        binding.messageText.setOnClickListener {
            activity?.let {
                // Marking the transition makes the next onResume run a token check that shows the
                // logged-out content on failure instead of restarting at the splash screen.
                state = ScreenState.TRANSITION_OTHER_SCREEN
                Navigator.openMyPage(it, "book_mark", false)
            }
        }

        // ログアウト状態で設定リンクの処理
        binding.buttonItem.button2.setOnClickListener {
            openPushSettingWebView()
        }

        // エラー表示時の再読み込みボタンの処理
        binding.noNetwork.actionButton.setOnClickListener {
            requestInitialLoad()
        }
    }

    /**
     * If there is no context or the divider drawable cannot be loaded, no adapter is attached.
     * Later list updates then do nothing, because they safe-cast the adapter.
     */
    private fun setupFavoriteList() {
        val context = context ?: return
        val decorator = ContextCompat.getDrawable(context, R.drawable.divider) ?: return

        val pushNotificationAdapter = PushNotificationAdapter().apply {
            // A tapped row saves the whole current setting with only that favorite replaced. The
            // row is remembered so that a failed save can roll it back.
            onItemClickListener = { selectedItem ->
                pendingFavoriteItem = selectedItem

                pendingSetting = PushNotificationSetting(
                    savedSetting.isReceive,
                    savedSetting.timeZone,
                    savedSetting.frequency,
                    buildFavoriteList(selectedItem)
                )

                requestPushSettingUpdate {}
            }
        }
        binding.recyclerView.adapter = pushNotificationAdapter
        val dividerItemDecoration = DividerDecoration(decorator)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun updateEmptyView(list: List<PushNotificationFavoriteItem>) {
        // titleText serves as the empty-list message. It is shown only when the loaded favorite
        // list has no items.
        binding.titleText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun setupView() {
        timber.log.Timber.d("setupView")
        requireView().findViewById<TextView>(R.id.noLoginTitle).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.noLoginDescription).text =
            getString(R.string.push_notification_no_login)

        setupClickListeners()
        setupFavoriteList()
    }

    /**
     * The three callbacks are, in order: logged in, which reloads the settings; logged out, which
     * shows the logged-out content; and token failure. A token failure on a plain resume clears
     * the session and restarts at the splash screen. When returning from the other screen, it only
     * shows the logged-out content.
     */
    private fun checkToken(isFromOtherScreen: Boolean) {
        markProgressVisible()

        loginViewModel.checkLoginState(requireContext(), {
            fetchPushSetting()
        }, {
            showContent()
        }, {
            if (isFromOtherScreen) { // 他画面から遷移した場合
                showContent()
            } else {
                resetSession()
                Navigator.restartToSplash(activity)
            }
        })

        // This is set right after checkLoginState is called, before any of its callbacks run.
        state = ScreenState.NORMAL
    }

    /**
     * Shows the logged-out layout, with its settings link, instead of the settings list.
     * resetSession then sets state back to INIT_LOAD, so the next onResume performs a full initial
     * load.
     */
    private fun showContent() {
        val context = context ?: return
        if (!isAttached()) return

        hideProgress()
        binding.buttonItem.root.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        binding.noNetwork.root.visibility = View.GONE
        resetSession()
    }

    private fun requestTokenCheck(isFromOtherScreen: Boolean) {
        // The emitted event carries only the step, so the flag is parked in the view model.
        // onMaintenanceChanged reads it back and passes it to checkToken.
        viewModel.lastResult = isFromOtherScreen
        loginViewModel.emitEvent(PushSettingStep.CHECK_TOKEN)
    }

    /**
     * Updates each control only for the fields that are present. It then stores the setting as
     * savedSetting and switches to the settings layout. Setting state to NORMAL is what enables
     * the switch listener.
     */
    private fun onPushSettingLoaded(setting: PushNotificationSetting) {
        timber.log.Timber.d("successGetPushSetting setting $setting")
        if (!isAttached()) return

        setting.isReceive?.let { isReceive ->
            isSwitchUpdating = true
            binding.notifySwitch.isChecked = isReceive
            setFourthLayoutVisibility(isReceive)
            isSwitchUpdating = false
        }
        setting.timeZone?.let { updateTimeZoneViews(it) }
        setting.frequency?.let { updateFrequencyViews(it) }
        // A null list leaves the adapter untouched. An empty list shows titleText and clears the
        // rows.
        setting.favoriteList?.let {
            updateEmptyView(it)
            submitFavoriteList(it)
        }

        savedSetting = setting

        binding.buttonItem.root.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        binding.noNetwork.root.visibility = View.GONE
        hideProgress()
        state = ScreenState.NORMAL
    }

    /**
     * Copies the saved list, replacing the entry whose courseId matches the selected item and
     * keeping the order. For example, saved [A, B] with B selected gives [A, selected B]. Without
     * a saved list it returns null, and applyPendingSetting then leaves savedSetting.favoriteList
     * unchanged.
     */
    private fun buildFavoriteList(selectedItem: PushNotificationFavoriteItem): MutableList<PushNotificationFavoriteItem>? {
        val currentList = savedSetting.favoriteList ?: return null
        return ArrayList<PushNotificationFavoriteItem>(currentList.size).apply {
            currentList.forEach { item ->
                add(if (selectedItem.courseId == item.courseId) selectedItem else item)
            }
        }
    }

    private fun showTokenErrorDialog() {
        val context = context ?: return
        if (!isAttached()) return

        applySettingToViews()
        hideProgress()

        // Both buttons end by showing the logged-out content, which also clears the session. The
        // positive button first opens the push setting web page.
        val listener = DialogInterface.OnClickListener { _, _ ->
            openPushSettingWebView()
            showContent()
        }
        val onCancelListener = DialogInterface.OnClickListener { _, _ ->
            showContent()
        }
        DialogHelper.showLoginRequiredDialog(
            context, listener, onCancelListener,
            getString(R.string.push_notification_token_error_message)
        )
    }

    private fun toPushSetting(
        context: Context,
        pushSettingInfo: PushSelectResApi.PushSettingInfo
    ): PushNotificationSetting {
        // An optinFlg of 1 means receive, and any other value means not. The result is also saved
        // to AppPreferences as the receive preference.
        val bool = pushSettingInfo.optinFlg == 1
        AppPreferences
            .getOrCreate(context)
            .setPushIsReceive(bool)

        val timeZone = PushNotificationTimeZone.fromTimeZone(pushSettingInfo.timingFlg)
        val frequency = PushNotificationFrequency.fromFrequency(pushSettingInfo.noticeFlg)
        // A missing favoriteInfo becomes an empty list. A load through this path therefore always
        // sets the list and shows the empty message instead of skipping the list.
        val favoriteList = pushSettingInfo.favoriteInfo?.toPushNotificationFavoriteItemList()
            ?: emptyList()
        return PushNotificationSetting(bool, timeZone, frequency, favoriteList)
    }

    /**
     * Copies only the non-null fields of pendingSetting into savedSetting, so a null field in the
     * request keeps the saved value.
     */
    private fun applyPendingSetting() {
        pendingSetting.isReceive?.let { savedSetting.isReceive = it }
        pendingSetting.timeZone?.let { savedSetting.timeZone = it }
        pendingSetting.frequency?.let { savedSetting.frequency = it }
        pendingSetting.favoriteList?.let { savedSetting.favoriteList = it }
        pendingFavoriteItem = null
    }

    private fun fetchPushSetting() {
        timber.log.Timber.d("getPushSetting")
        if (!isAttached()) return
        viewModel.loadPushSettings(
            preProcess = {
                // no-op
            },
            postProcess = { pushSettingInfo ->
                context?.let {
                    // If the fragment has lost its context by the time the result arrives, the
                    // result is dropped.
                    onPushSettingLoaded(toPushSetting(it, pushSettingInfo))
                }
            },
            failureProcess = { exception -> handleLoadError(exception) }
        )
    }

    /**
     * Runs when the UPDATE_PUSH_SETTING event arrives. A valid login sends pendingSetting; a token
     * failure rolls the views back and asks the user to log in.
     */
    private fun loginThenUpdatePushSettings(onCompleted: () -> Unit) {
        markProgressVisible()

        loginViewModel.checkLoginState(requireContext(), {
            updatePushSettings(onCompleted)
        }, {
        }, {
            showTokenErrorDialog()
        })
    }

    private fun updatePushSettings(onCompleted: () -> Unit) {
        viewModel.updatePushSettings(
            postProcess = {
                if (!isAttached()) return@updatePushSettings

                applyPendingSetting()
                hideProgress()
                onCompleted()
            }, failureProcess = { exception ->
                showUpdateError(exception)
            }, params = pendingSetting
        )
    }

    /**
     * Runs for the INIT_LOAD step. Only a valid login loads the settings, and both other outcomes
     * show the logged-out content.
     */
    private fun loginAndLoadSettings() {
        markProgressVisible()

        loginViewModel.checkLoginState(requireContext(), {
            fetchPushSetting()
        }, {
            showContent()
        }, {
            showContent()
        })
    }

    private fun requestPushSettingUpdate(onCompleted: () -> Unit) {
        // Like requestTokenCheck, the callback waits in the view model until onMaintenanceChanged
        // handles the emitted step.
        viewModel.onCompleted = onCompleted
        loginViewModel.emitEvent(PushSettingStep.UPDATE_PUSH_SETTING)
    }

    private fun handleLoadError(exception: AppException?) {
        if (!isAttached()) return
        hideProgress()
        showErrorLayout()
        // Both this dialog's retry and the error layout's reload button emit INIT_LOAD again.
        showErrDialog(exception, { requestInitialLoad() })
    }

    private fun showErrorLayout() {
        binding.buttonItem.root.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.noNetwork.root.visibility = View.VISIBLE
    }

    /**
     * Restores the views to the last confirmed setting and shows a dialog with only a close
     * button. The failed edit is not retried.
     */
    private fun showUpdateError(exception: AppException?) {
        if (!isAttached()) return

        applySettingToViews()
        hideProgress()

        val message = getString(R.string.push_notification_update_setting_failure)
        val buttonText = getString(R.string.common_message_close)
        showErrDialogNotRetry(message, buttonText)
    }

    private fun observeMaintenance() {
        // A single LiveData carries both the system status and the PushSettingStep values. It is
        // tied to the view lifecycle, so steps are handled only while the view exists.
        loginViewModel.eventLiveData.observe(viewLifecycleOwner) {
            onMaintenanceChanged(it)
        }
    }

    private fun requestInitialLoad() {
        loginViewModel.emitEvent(PushSettingStep.INIT_LOAD)
    }

    /**
     * ActionBar の設定処理
     */
    private fun setupActionBar() {
        setHasOptionsMenu(true)

        setActionBarTitle(getString(R.string.push_notification_title))
    }

    private fun updateAdapterReceive(courseId: String, receive: Boolean) {
        // Does nothing if no PushNotificationAdapter is attached. The adapter receives the
        // inverted flag, as noted in applySettingToViews.
        val adapter = binding.recyclerView.adapter as? PushNotificationAdapter ?: return
        adapter.setReceiveByCourseId(courseId, !receive)
    }

    /**
     * The notification layout is shown or hidden right away. The user profile is updated only
     * after the server accepts the change.
     */
    private fun onSwitchChanged(isReceive: Boolean) {
        pendingSetting = PushNotificationSetting(
            isReceive,
            savedSetting.timeZone,
            savedSetting.frequency,
            savedSetting.favoriteList
        )
        setFourthLayoutVisibility(isReceive)

        requestPushSettingUpdate {
            ReproUserProfile.updateLastMinutePushProfile(context)
        }
    }

    private fun openPushSettingWebView() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(
            WebViewActivity.extraTypeWebviewPage,
            WebViewActivity.WebPageType.PUSH_SETTING.ordinal
        )
        startActivity(intent)
    }

    /**
     * Does nothing without a context. Otherwise it returns the screen to INIT_LOAD and clears the
     * cookies and both stored tokens.
     */
    private fun resetSession() {
        context?.let {
            state = ScreenState.INIT_LOAD
            ShareHelper.clearCookiesInBackground()
            AppPreferences.getOrCreate(it).clearAccessToken()
            AppPreferences.getOrCreate(it).clearLoginAccessToken()
        }
    }

    /**
     * Handles both the maintenance status and the steps requested through
     * loginViewModel.emitEvent. Any other value is ignored.
     */
    private fun onMaintenanceChanged(isMaintenance: Any?) {
        timber.log.Timber.d("isMaintenanceLiveData: $isMaintenance")
        if (isMaintenance == SystemStatus.SYSTEM_UNDER_MAINTENANCE) {
            navigateToSorry()
        } else if (isMaintenance == PushSettingStep.INIT_LOAD) {
            loginAndLoadSettings()
        } else if (isMaintenance == PushSettingStep.CHECK_TOKEN) {
            viewModel.lastResult?.let { checkToken(it) }
        } else if (isMaintenance == PushSettingStep.UPDATE_PUSH_SETTING) {
            viewModel.onCompleted?.let { loginThenUpdatePushSettings(it) }
        }
    }

    private fun onFrequencySelected(frequency: PushNotificationFrequency) {
        pendingSetting = PushNotificationSetting(
            savedSetting.isReceive,
            savedSetting.timeZone,
            frequency,
            savedSetting.favoriteList
        )

        updateFrequencyViews(frequency)
        requestPushSettingUpdate {}
    }

    private fun onTimeZoneSelected(timeZone: PushNotificationTimeZone) {
        // Unlike the other edits, this one passes a new mutable copy of the favorite list rather
        // than the saved list itself.
        pendingSetting = PushNotificationSetting(
            savedSetting.isReceive,
            timeZone,
            savedSetting.frequency,
            savedSetting.favoriteList?.toMutableList()
        )

        updateTimeZoneViews(timeZone)
        requestPushSettingUpdate {}
    }

    private fun submitFavoriteList(list: List<PushNotificationFavoriteItem>) {
        val adapter = binding.recyclerView.adapter as? PushNotificationAdapter ?: return
        adapter.submitList(list)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupActionBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onCreateView, which reads the lateinit viewModel and
        // loginViewModel.
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 画面初期化
        binding = PushNotificationBinding.inflate(inflater, container, false)
        binding.setPushNotificationViewModel(viewModel)
        // Observing here, before the first onResume emits a step, makes sure the initial INIT_LOAD
        // event is handled.
        observeMaintenance()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the up button, finishes the host activity.
        activity?.finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        ReserveApplication.sendGaScreenView(getString(R.string.screen_track_name_push_notification))
        ReserveApplication.logFirebaseScreenView(
            getString(R.string.screen_track_name_push_notification),
            PushNotificationFragment::class.java.simpleName
        )
        // Each resume sends a request. A NORMAL state whose token check succeeds also reloads the
        // settings from the server.
        when (state) {
            ScreenState.INIT_LOAD -> requestInitialLoad()
            ScreenState.NORMAL -> requestTokenCheck(false)
            ScreenState.TRANSITION_OTHER_SCREEN -> requestTokenCheck(true)
        }
    }
}
