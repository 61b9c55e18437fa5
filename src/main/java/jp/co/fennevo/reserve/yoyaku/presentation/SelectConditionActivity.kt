/*
 * Hosts one condition-selection fragment, which the injected view model picks from the launch
 * intent, and adds header hiding, voice input and result handling around it. onCreate reads
 * "isArrowBack" before building the toolbar, because that flag decides the navigation icon and how
 * finish() closes activities. hideHeader and showHeader are a pair that share animating and
 * savedLayoutHeight. hideHeader fades and slides the app bar away, grows the root layout and
 * expects its argument to be a SelectPlaceFragment. showHeader reverses this. Voice results return
 * through onActivityResult and go to the fragment when it is a SelectPlaceFragment or
 * PlaceSearchFragment.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.ActivitySelectConditionBinding
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.course.FragmentRouter
import jp.co.fennevo.reserve.yoyaku.presentation.place.PlaceSearchFragment
import jp.co.fennevo.reserve.yoyaku.presentation.selectplace.SelectPlaceFragment

class SelectConditionActivity : AppCompatActivity() {
    @Inject
    lateinit var viewModel: FragmentRouter
    /**
     * Set from the "isArrowBack" extra. It switches the toolbar to a back arrow and makes finish()
     * close all activities instead of one.
     */
    private var arrowBack = false

    // 外部音声認識で使用
    private val speechRequestCode = 777
    /**
     * Set by hideHeader and cleared only by showHeader, never when an animation ends, so it stays
     * true for as long as the header is hidden.
     */
    private var animating = false
    /**
     * Root layout height from before hideHeader enlarged it. showHeader writes it back.
     */
    private var savedLayoutHeight = 0
    /**
     * Assigned in onCreate. Reading it earlier throws, so onActivityResult relies on onCreate
     * having run.
     */
    lateinit var fragment: Fragment
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // バーの色設定
    private fun setStatusBarColor(color: Int) {
        //lollipop and up
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = this.window
            // Only on Lollipop and later, the window draws the status bar background itself and
            // translucency is cleared so the color below shows. Older versions keep their default
            // bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(color)
        }
    }

    // パネル表示で上部表示を非表示にする
    fun hideHeader(fragment: Fragment, durationMills: Long = 200) {
        // アニメーションを重なって発動しない
        if (animating) {
            // Returning while already hidden stops repeat calls from stacking animations or
            // overwriting savedLayoutHeight with the enlarged height.
            return
        }

        // ステータスバーの色を変更
        setStatusBarColor(R.color.gdoGray2)

        // アニメーション中にする
        animating = true
        // ナビゲーションバーの高さ
        val appHeight = (getCachedView(R.id.appBarLayout) as AppBarLayout).height.toFloat()

        // ナビゲーションバーを徐々に消す
        val animA = ObjectAnimator.ofPropertyValuesHolder(
            getCachedView(R.id.appBarLayout) as AppBarLayout,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f))
        animA.duration = durationMills

        // コンテナもちょっとずつあげる
        val animB = ObjectAnimator.ofPropertyValuesHolder(getCachedView(R.id.contentFrame) as FrameLayout,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -appHeight))
        animB.duration = durationMills

        val animSet = AnimatorSet()
        // With an app bar 56 px high, the bar fades from alpha 1 to 0 while the content frame
        // moves from 0 to -56 px, both over durationMills (200 ms by default).
        animSet.playTogether(animA, animB)
        animSet.start()
        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // dummy
            }

            // After the fade, the invisible bar is also slid up by its own height, read again
            // here, so it no longer sits over the top of the content.
            override fun onAnimationEnd(animation: Animator) {
                // ナビゲーションバーを徐々に消す
                val appHeightB  = (getCachedView(R.id.appBarLayout) as AppBarLayout).height.toFloat()

                val animX = ObjectAnimator.ofPropertyValuesHolder(
                    getCachedView(R.id.appBarLayout) as AppBarLayout,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -appHeightB))
                animX.duration = durationMills
                animX.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                // dummy
            }

            override fun onAnimationRepeat(animation: Animator) {
                // dummy
            }
        })

        // コンテナ自体をナビゲーションバーの高さの分大きくする
        savedLayoutHeight = (getCachedView(R.id.rootLayout) as RelativeLayout).height
        (getCachedView(R.id.rootLayout) as RelativeLayout).layoutParams.height =
            (getCachedView(R.id.rootLayout) as RelativeLayout).height + appHeight.toInt()

        (fragment as SelectPlaceFragment).startCloseAnimation()
    }

    // パネル表示をもとに戻す
    fun showHeader() {
        // 非表示になっていない場合は何もしない
        if (!animating) {
            // Returns when the header was never hidden, so savedLayoutHeight, which starts at 0,
            // is never written to the root layout.
            return
        }

        // ステータスバーの色を元の色に戻す
        setStatusBarColor(R.color.gdoWhite)

        // アニメーション中ではなくなる
        animating = false

        // ナビゲーションバーの高さ
        val appHeight = (getCachedView(R.id.appBarLayout) as AppBarLayout).height.toFloat()

        // ナビゲーションバーを徐々に表示させる
        val animA = ObjectAnimator.ofPropertyValuesHolder(
            getCachedView(R.id.appBarLayout) as AppBarLayout,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -appHeight, 0f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f))
        // Fixed at 200 ms whatever duration hideHeader used. The bar slides down from -height to 0
        // and fades back in, undoing both hiding steps at once.
        animA.duration = 200

        // コンテナもちょっとずつ下げる
        val animB = ObjectAnimator.ofPropertyValuesHolder(
            getCachedView(R.id.contentFrame) as FrameLayout,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -appHeight, 0f))
        animB.duration = 200

        val animSet = AnimatorSet()
        animSet.playTogether(animA, animB)
        animSet.start()

        // 元の高さに戻す
        (getCachedView(R.id.rootLayout) as RelativeLayout).layoutParams.height = savedLayoutHeight

    }

    /**
     * Asks an external speech recognizer for free-form text, showing a prompt. The result comes
     * back to onActivityResult under speechRequestCode.
     */
    fun startVoiceSearch() {
        val searchIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

        searchIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)

        val promptString = "ゴルフ場名で検索できます"
        searchIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, promptString)

        // If no app handles the request, the exception is only printed and no voice input starts.
        try {
            startActivityForResult(searchIntent, speechRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun finish() {
        super.finish()

        // The activity always finishes itself first. Only when the application reports isActive
        // false does Navigator also close other activities: all of them when arrowBack is set,
        // otherwise just this one.
        if (!(application as ReserveApplication).isActive) {
            if (arrowBack) {
                Navigator.finishAllActivities(this)
            } else {
                Navigator.finishActivity(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled recognition are ignored here.
        if(requestCode == speechRequestCode && resultCode == AppCompatActivity.RESULT_OK) {
            // Assumes a successful recognition always returns extras. If they are missing, this
            // throws.
            val bundle = data!!.extras!!
            val matches = bundle[RecognizerIntent.EXTRA_RESULTS] as ArrayList<String>
            // Only the first match, the recognizer's top candidate, is appended. Fragments of
            // other types ignore it.
            if(matches.isNotEmpty()) {
                when (fragment) {
                    is SelectPlaceFragment -> (fragment as SelectPlaceFragment).appendSpeechText(matches[0])
                    is PlaceSearchFragment -> (fragment as PlaceSearchFragment).appendSpeechText(matches[0])
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<ActivitySelectConditionBinding>(this, R.layout.activity_select_condition)
        (application as ReserveApplication).appComponent.inject(this)
        binding.setViewModel(viewModel)

        // Throws if the activity starts without extras. A missing flag defaults to false.
        arrowBack = intent.extras!!.getBoolean("isArrowBack", false)

        // Must be assigned before attachFragment commits it.
        fragment = viewModel.createFragment(intent)

        setupToolbar()
        attachFragment()
        setStatusBarColor(R.color.gdoWhite)
    }

    private fun attachFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    private fun setupToolbar() {
        // The close icon and its listener are always set. With arrowBack, the up indicator is then
        // switched to a back arrow.
        setSupportActionBar(getCachedView(R.id.selectConditionToolbar) as Toolbar?)
        (getCachedView(R.id.selectConditionToolbar) as Toolbar).setNavigationIcon(R.drawable.navi_close)
        (getCachedView(R.id.selectConditionToolbar) as Toolbar).setNavigationOnClickListener { this.onCloseClicked(it) }

        if(arrowBack) {
            setSupportActionBar(getCachedView(R.id.selectConditionToolbar) as Toolbar?)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.navi_arrow_back)
        }
    }

    fun getCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * Ignored while the header is hidden, so showHeader must run before the screen can be closed
     * this way.
     */
    private fun onCloseClicked(view: View) {
        if (!animating) {
            finishWithoutResult()
            finish()
        }
    }

    /**
     * Hands the given intent back to the caller with RESULT_OK.
     */
    fun finishWithResult(intent: Intent) {
        setResult(RESULT_OK, intent)
        finish()
    }

    fun finishWithoutResult() {
        setResult(RESULT_OK)
        finish()
    }

}
