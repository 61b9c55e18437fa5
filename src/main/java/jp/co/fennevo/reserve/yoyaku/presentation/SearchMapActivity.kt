/*
 * Shows a map fragment under a toolbar whose up button is a back arrow, with the layout bound to
 * an injected view model. onCreate sets the layout, injects, binds, then builds the toolbar and
 * fragment, in that order because the binding needs the injected value and the toolbar is found in
 * the inflated layout. The fragment is built from this activity's launch extras. It is built again
 * the same way when a result with a "Target" extra comes back.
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
import jp.co.fennevo.reserve.yoyaku.binding.AppBarBinding2
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenM
import jp.co.fennevo.reserve.yoyaku.presentation.coursemap.CourseMapFragment

class SearchMapActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: ContextScreenM

    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private fun setupToolbar() {
        setSupportActionBar(getCachedView(R.id.searchToolbar) as Toolbar?)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.navi_arrow_back)
    }

    private fun addMapFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CourseMapFragment.newInstance(intent.extras)).commit()
    }

    /**
     * Looks each view up once and reuses it. A null lookup is not stored, so an id missing from
     * the layout is searched again on every call, and a call made before setContentView finds
     * nothing.
     */
    fun getCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //遷移から戻ってきた場合のみ
        if (data != null && data.extras != null) {
            // Only the presence of "Target" matters. Its value is unused, and the new fragment
            // again gets the launch extras, not the returned ones.
            if (data.extras?.get("Target") != null) {
                addMapFragment()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: AppBarBinding2 = DataBindingUtil.setContentView(this, R.layout.activity_search_map)
        (application as ReserveApplication).appComponent.inject(this)
        binding.setViewModel(viewModel)

        setupToolbar()
        addMapFragment()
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
