/*
 * Provides a base list fragment whose options menu toggles an edit mode over a ListView of course
 * rows. Entering edit mode refreshes the subclass UI, shows a touch-blocking overlay, and sets the
 * local editing flag and the activity-wide edit mode. It then slides each visible row's container
 * right by the row width to reveal its edit layout. Exiting reverses these steps, and an animator
 * listener counts slide-in starts and ends so the subclass delete list is cleared once every
 * slide-in has finished. All UI work runs in coroutines on the main dispatcher, tied to job2,
 * which is cancelled in onDestroy.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.library.bubbleview.BubbleTextView

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.MyPageContentsBinding
import jp.co.fennevo.reserve.yoyaku.presentation.MyPageContentsActivity
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

open class ReservationListFragment : BaseFragment() {

    /**
     * Nothing in this class assigns it, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reserveViewModel: ReservePresenter
    /**
     * Chooses between enterEditMode and exitEditMode in onOptionsItemSelected and blocks list
     * clearing in the animation listener; it becomes true only after any 500 ms delay in
     * enterEditMode.
     */
    var editing = false

    /**
     * Both counters are reset at the start of each slide, and only slide-in animations carry the
     * listener, so they count slide-in animations alone.
     */
    var animationStartCount = 0
    var animationEndCount = 0

    private val job2 = Job()

    private val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            animationStartCount++
        }

        override fun onAnimationEnd(animation: Animator) {
            animationEndCount++
            Timber.d("animationStartCount ${animationStartCount} animationEndCount ${animationEndCount}")
            // With three animated rows the counts reach 3 and 3 on the last end, so the list is
            // cleared once; if edit mode was re-entered meanwhile, editing is true and nothing is
            // cleared.
            if (animationEndCount >= animationStartCount && !editing) {
                if (this@ReservationListFragment is BookmarkFragment) {
                    (this@ReservationListFragment as BookmarkFragment).clearDeleteList()
                } else if (this@ReservationListFragment is BrowsingHistoryFragment) {
                    (this@ReservationListFragment as BrowsingHistoryFragment).clearDeleteList()
                }
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * viewのアニメーションをX軸で実行する。
     */
    private fun animateTranslationX(view: View, fromX: Float, toX: Float, needAnimationListener: Boolean = false) {
        // The property is addressed by name, so the animator drives View.setTranslationX, moving
        // the view without changing its layout position.
        val animator = ObjectAnimator.ofFloat(view, "translationX", fromX, toX)
        animator.duration = 300 // duration in milliseconds
        if (needAnimationListener) {
            animator.addListener(animationListener)
        }
        animator.start()
    }

    /**
     * 編集モードを有効にして、それに応じてUIを更新します。
     *
     * @param item 編集メニュー項目。変更されたタイトルのためのオプション。
     */
    private fun enterEditMode(item: MenuItem?) {
        // launch runs on Dispatchers.Main with job2, so the view calls stay on the UI thread and
        // stop when the fragment is destroyed.
        launch {
            // フラグメントの種類に応じた更新
            if (this@ReservationListFragment is BookmarkFragment) {
                this@ReservationListFragment.refreshUi()
            } else if (this@ReservationListFragment is BrowsingHistoryFragment) {
                this@ReservationListFragment.refreshViews()
            }

            // 編集モードへの切り替え時のUI設定
            if (this@ReservationListFragment is BookmarkFragment) {
                requireView().findViewById<LinearLayout>(R.id.bottomBar).visibility = View.GONE
                requireView().findViewById<BubbleTextView>(R.id.newArrivalBubble).visibility = View.GONE
                // The delay suspends without blocking, and editing is still false during it, so a
                // second edit tap in this window starts another enterEditMode.
                delay(500)
            }

            // 編集用ConstraintLayoutを表示し、空のクリックリスナーを設定して無効化します。
            requireView().findViewById<ConstraintLayout>(R.id.editOverlay).visibility = View.VISIBLE
            // The listener makes the overlay clickable, and a disabled clickable view still
            // consumes touches, so taps stop at the overlay without any action.
            requireView().findViewById<ConstraintLayout>(R.id.editOverlay).setOnClickListener { }
            requireView().findViewById<ConstraintLayout>(R.id.editOverlay).isEnabled = false

            // 編集モードを有効にし、これが他のアクションの条件チェックに使用されます。
            editing = true
            // When item is null, the title is left unchanged.
            item?.title = getString(R.string.toolbar_done)
            MyPageContentsActivity.setEditMode(true)

            // Runs after editing is set and without the listener, so slide-out never triggers list
            // clearing.
            slideOutCourses()
        }
    }

    private fun slideOutCourses() {
        animationStartCount = 0
        animationEndCount = 0
        // count is the adapter's item count, but getChildAt only returns attached child views and
        // gives null past them, which the null check skips.
        for (i in 0 until requireView().findViewById<ListView>(R.id.courseListView).count) {
            val view = requireView().findViewById<ListView>(R.id.courseListView).getChildAt(i)
            if (view != null) {
                // A row that has not been laid out has width 0, so its container does not move.
                val width = view.findViewById<ConstraintLayout>(R.id.courseRowLayout).width
                animateTranslationX(view.findViewById<LinearLayout>(R.id.courseContainer), 0f, width.toFloat(), false)
                view.findViewById<LinearLayout>(R.id.courseContainer).isEnabled = false
                view.findViewById<ConstraintLayout>(R.id.courseEditLayout).visibility = View.VISIBLE
            }
        }
    }

    /**
     * 編集モードを終了して、UIを元の状態に戻します。
     *
     * @param item メニュー項目、編集ボタンのテキストを変更するために使用。
     */
    fun exitEditMode(item: MenuItem? = null) {
        // editing is set false before slideInCourses so the listener's check can pass when the
        // animations end.
        launch {
            // 編集ConstraintLayoutを非表示にします。
            requireView().findViewById<ConstraintLayout>(R.id.editOverlay).visibility = View.GONE
            editing = false
            item?.title = getString(R.string.toolbar_edit)
            MyPageContentsActivity.setEditMode(false)

            slideInCourses()

            // 現在のフラグメントが"BookmarkFragment"であれば、500ms待ってから更新します。
            if (this@ReservationListFragment is BookmarkFragment) {
                // Updates the bottom bar about 500 ms after the slide-in starts, after the 300 ms
                // animations.
                delay(500)
                (this@ReservationListFragment as BookmarkFragment).updateBottomBar()
            }
        }
    }

    private fun slideInCourses() {
        animationStartCount = 0
        animationEndCount = 0
        for (i in 0 until requireView().findViewById<ListView>(R.id.courseListView).count) {
            val view = requireView().findViewById<ListView>(R.id.courseListView).getChildAt(i)
            if (view != null) {
                val width = view.findViewById<ConstraintLayout>(R.id.courseRowLayout).width

                // Only slide-in attaches the counting listener, so clearing happens after rows
                // return to position.
                animateTranslationX(view.findViewById<LinearLayout>(R.id.courseContainer), width.toFloat(), 0f, true)
                // もしタッチが無効化されていた場合は有効にします。
                view.findViewById<LinearLayout>(R.id.courseContainer).isEnabled = true
                view.findViewById<ConstraintLayout>(R.id.courseEditLayout).visibility = View.GONE
            }
        }
    }

    /**
     * プルスワイプで更新を行う処理を設定します。
     */
    private fun setupSwipeRefresh() {
        // リフレッシュ状態のデザイン設定を行います。
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(requireView().resources.getColor(R.color.gdoBlue, null))
        // ListViewがトップにあるときに子ビューのスクロールを検出します。
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnChildScrollUpCallback { _, _ ->
            val listView = view?.findViewById<ListView>(R.id.courseListView)
            // リストがまだ上にスクロールできるならtrue、それ以外はfalseを返します。
            listView?.canScrollVertically(-1) ?: false
        }
        // プルスワイプの更新を無効化した状態で開始します。
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = false
    }

    /**
     * For an empty list, hides the list and edit button and shows the empty view with the message;
     * the button text is replaced only for a non-empty btnText, so the default keeps the layout's
     * text.
     */
    open fun updateEmptyState(itemList: ArrayList<CourseItem>, message: String, btnText: String = "") {
        if (itemList.isEmpty()) {
            (activity as MyPageContentsActivity).setEditVisible(false)
            requireView().findViewById<ListView>(R.id.courseListView).visibility = View.GONE
            requireView().findViewById<View>(R.id.emptyView).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.emptyMessageText).text = message

            // 新しいボタンのテキストが指定されていたら表示を更新します。
            if (btnText.isNotEmpty()) {
                requireView().findViewById<Button>(R.id.emptyButton).text = btnText
            }
            requireView().findViewById<Button>(R.id.emptyButton).setOnClickListener {
                // The empty-state button always goes to the home screen, whichever subclass shows
                // it.
                Navigator.openHome(activity)
            }

        } else {
            // リストに項目があれば、編集ボタンを表示します。
            (activity as MyPageContentsActivity).setEditVisible(true)
        }
        // メニュー項目の状態を更新して表示を反映させます。
        activity?.invalidateOptionsMenu()
    }

    /**
     * アクティビティのメニュー項目やボタンの状態を初期状態に戻します。
     */
    fun resetActivityMenuState() {
        // "MyPageContentsActivity" にキャストし、安全にコードを実行します。
        val activity = activity as? MyPageContentsActivity ?: return
        // 編集ボタンを非表示にします。
        activity.setEditVisible(false)
        // メニュー項目の状態を更新して、編集ボタンが消えるようにします。
        activity.invalidateOptionsMenu()
    }

    /**
     * オプションメニューを設定します。
     */
    open fun setupOptionsMenu() {
        // Required so the fragment receives onOptionsItemSelected for the edit item.
        setHasOptionsMenu(true)
    }

    /**
     * Combining job2 with the main dispatcher lets onDestroy cancel every coroutine launched here
     * with one call.
     */
    override val coroutineContext: CoroutineContext
        get() = job2 + Dispatchers.Main

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupOptionsMenu()
        // The view already exists at this point, so requireView succeeds; refresh starts disabled,
        // with the child-scroll check delegated to the ListView.
        setupSwipeRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container.
        val binding = MyPageContentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Cancelling stops pending coroutines, such as one waiting in a 500 ms delay, before they
        // touch a destroyed view.
        job2.cancel()
        MyPageContentsActivity.setEditMode(false)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Any item other than the edit action finishes the activity; the super result is returned in
     * every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // 押されたメニューがeditのとき
        if (item.itemId == R.id.action_edit) {
            if (editing) {
                exitEditMode(item)
            } else {
                enterEditMode(item)
            }
        } else {
            activity?.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Only the flags are reset, so the next edit tap calls enterEditMode; overlay and row
        // positions keep their current state.
        editing = false
        MyPageContentsActivity.setEditMode(false)
    }
}
