package jp.co.fennevo.reserve.yoyaku.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.AppBarContainerBinding
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.presentation.course.HighwayIcSelectViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.highway.SelectHighwayFragment

class SelectHighwayActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: HighwayIcSelectViewModel

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    //高速IC選択Fragment
    private fun addHighwayFragment() {
        // Not added to the back stack, so Back on this fragment finishes the activity.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                SelectHighwayFragment.newInstance(
                    intent.extras?.getSerializable("Target") as Target
                )
            )
            .commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(getCachedView(R.id.selectHighwayToolbar) as Toolbar?)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.navi_arrow_back)
    }

    fun getCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    // 選択結果を返して終了する
    fun finishWithResult() {
        // The selection is written into the intent that started this activity. The result
        // therefore carries the original extras plus the selection.
        viewModel.applySelectionToIntent(intent)
        setResult(RESULT_OK, intent)

        finish()
    }

    override fun finish() {
        super.finish()
        if (!(application as ReserveApplication).isActive) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Data Bindの設定
        val binding = DataBindingUtil.setContentView<AppBarContainerBinding>(this, R.layout.activity_select_highway)
        (application as ReserveApplication).appComponent.inject(this)
        binding.setViewModel(viewModel)

        // 前画面から引き継いだ値をViewModelに設定する
        viewModel.restoreFromBundle(intent.extras!!)

        setupToolbar()
        addHighwayFragment()
    }

}
