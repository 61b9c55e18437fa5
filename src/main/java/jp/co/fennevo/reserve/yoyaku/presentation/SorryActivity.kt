/*
 * Shows a full-screen web view loaded with AppConst.URL_SORRY and keeps the user on it by ignoring
 * the back key.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.WebViewBinding
import jp.co.fennevo.reserve.yoyaku.common.AppConst

class SorryActivity : AppCompatActivity() {
    private lateinit var binding : WebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sorry)
        binding.webView.loadUrl(AppConst.URL_SORRY)
    }

    /**
     * Empty and without the super call, so pressing back never finishes or leaves this activity.
     */
    override fun onBackPressed() {}
}
