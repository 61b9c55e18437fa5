/*
 * Draws a compact plan card from a data-bound layout that is attached to this FrameLayout during
 * construction. bindData sets the plan as the binding's profile model. It then turns the plan's
 * flags and codes into selected, enabled or image-level states on icons and texts. Child lookups
 * by id go through a per-view cache.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.PlayerProfileBinding

class HotPriceView(context:Context):FrameLayout(context) {

    lateinit var binding:PlayerProfileBinding
    private val viewCache = mutableMapOf<Int, View>()

    init {
        initLayout()
    }

    private fun initLayout() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_plan_hotprice, this, true
        )!!
        (findViewCached<LinearLayout>(R.id.startTimeLayout)!!).visibility = View.VISIBLE
    }

    // Looks up a child view by id, caching found views
    @Suppress("UNCHECKED_CAST") private fun <T : View> findViewCached(id: Int): T? {
        // A cached view is returned directly; otherwise the result of findViewById is stored and
        // returned, and a missing id gives null without being cached.
        return viewCache[id] as T? ?: (findViewById(id) as T?)?.also {
            viewCache[id] = it
            return it
        }
    }

    fun bindData(data:SearchResultsPlanItem, mode:Int) {
        binding.run {
            setProfileModel(data)
            iconMail.isSelected = data.isLunch()
            iconMap.setImageLevel(data.getCartNumber())
            iconHome.isSelected = data.isPlaystyleNumber2some() || data.isPlaystyleSpecial2some()
            iconExtra.isSelected = data.isCaddie()
            iconScore.setImageLevel(data.getRoundTypeCode())
            // Mode 1 hides the value but keeps its space (INVISIBLE); any other mode shows it.
            statValue4.visibility = if (mode == 1) View.INVISIBLE else View.VISIBLE
            ageText.isEnabled = data.isStartFrom07()
            handicapText.isEnabled = data.isStartFrom08()
            clubText.isEnabled = data.isStartFrom09()
        }
    }

}
