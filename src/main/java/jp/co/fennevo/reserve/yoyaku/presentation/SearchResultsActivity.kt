/*
 * Shows search results for a Target passed in the launch extras, inside a toolbar screen bound to
 * an injected view model. onCreate requires a serializable "Target" extra and resets the
 * application's retry counter to zero. It then places a results fragment built from that Target
 * plus the launch intent's last-activity and coupon strings. When a returned result carries a
 * "Target", the fragment is replaced with one for the new Target. The last-activity and coupon
 * values are again read from the launch intent.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.AppBarLayoutBinding
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenN
import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsFragment

class SearchResultsActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: ContextScreenN

    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private fun setupToolbar() {
        setSupportActionBar(getCachedView(R.id.searchToolbar) as Toolbar?)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.navi_arrow_back)
    }

    private fun addResultsFragment(target: Target) {
        // A missing last-activity extra becomes an empty string, while a missing coupon number
        // stays null and is passed on as null.
        val lastActivity = intent.getStringExtra("KEY_LAST_ACTIVITY") ?: ""
        val couponNumber = intent.getStringExtra("KEY_COUPON_NUMBER")
        val fragment = supportFragmentManager.beginTransaction()
        fragment.replace(
            R.id.container,
            SearchResultsFragment.newInstance(target, lastActivity, couponNumber)
        )
        fragment.commit()
    }

    /**
     * Caches found views by id. Ids not found are not cached and are looked up again on the next
     * call.
     */
    fun getCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //遷移から戻ってきた場合のみ
        if (data != null && data.extras != null) {
            // Any other returned data leaves the current fragment in place. A "Target" value of
            // another type makes the cast throw.
            data.extras
                ?.get("Target")
                ?.let { addResultsFragment(it as Target) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: AppBarLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_results)
        (application as ReserveApplication).appComponent.inject(this)
        binding.setViewModel(viewModel)

        setupToolbar()
        // Throws if the intent has no extras or "Target" is absent or of another type, so every
        // caller must supply it.
        val target = intent.extras!!.getSerializable("Target") as Target
        ReserveApplication.getInstance().retryNum = 0
        addResultsFragment(target)
    }

    override fun onResume() {
        super.onResume()
        HomeActivity.isPaused = true
    }

    override fun onPause() {
        super.onPause()
        HomeActivity.isPaused = false
    }

}
