/*
 * Base for splash screens: it locks portrait orientation and keeps the ReserveApplication for
 * subclasses through getReserveApp. By default it answers the back key by starting the device home
 * screen and finishing.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.splash

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import jp.co.fennevo.reserve.yoyaku.ReserveApplication

open class SplashBaseActivity : AppCompatActivity() {
    /**
     * Null until onCreate runs, so getReserveApp returns null before then.
     */
    private var reserveApp: ReserveApplication? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (reserveApp == null) {
            reserveApp = application as ReserveApplication
        }
    }

    /**
     * キー入力(戻るボタン)
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 戻るボタンのみ処理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 端末のホーム画面へ遷移して終了
            navigateToHomeScreen()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * ホーム画面へ遷移
     */
    fun navigateToHomeScreen() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        // Closes this activity after the launcher home screen is started.
        finish()
    }

    /**
     * getter
     *
     * @return reserveApp
     */
    fun getReserveApp(): ReserveApplication? {
        return reserveApp
    }
}
