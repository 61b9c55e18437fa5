/*
 * Hosts the screen where search conditions are edited, then saved or searched. onAttach stores the
 * host SelectConditionActivity. onCreateView reads Target and TransitionType from the arguments,
 * loads the conditions into the view model and binds them. onActivityCreated wires the buttons,
 * the range bar, the seek bars and the highway rows, and all of them write into the view model.
 * The highway rows open a separate selection screen and its answer returns through
 * onActivityResult. The shared isHidden flag is set before that trip and cleared on return.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar

import com.appyvet.materialrangebar.RangeBar

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.binding.SelectDetailBinding
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.presentation.SelectConditionActivity
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.presentation.listener.IntRangeListener
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment

@SuppressLint("UseRequireInsteadOfGet")
open class SelectConditionFragment : BaseFragment() {
	/**
	 * Never assigned in this class, so it must be set before onCreateView, which uses it first.
	 */
	lateinit var viewModel : SearchViewModel
	lateinit var binding: SelectDetailBinding
	/**
	 * Every access goes through the view cache and casts the result. The layout must contain the
	 * view, or the cast of null throws.
	 */
	val rangeBar: RangeBar get() = this.findCachedView(R.id.groupRangeBar) as RangeBar
	lateinit var target : Target
	lateinit var type: TransitionType
	lateinit var parentActivity : SelectConditionActivity

	/*
	* 固定値
	* */
	companion object{
		/**
		 * Request code sent with the highway selection and matched again in onActivityResult.
		 */
		private const val RESULT_CODE_SELECT_HIGHWAY = 0
		private const val TIME_CONVERT_NUM = 5
		private const val IC_SEQ_LIMIT = 6

	}
	/*
	* 条件リセット
	* */
	private fun resetSearchCondition() {
		viewModel.prepareSearch()
	}


	/*
	* 高速道路選択へ遷移
	* */
	private fun showHighwaySelection() {
		val args = Bundle()
		with(args) {
			putString("KEY_SELECTED_HIGHWAY_ID", viewModel.highwaySelection.getHighwayId())
			putString("KEY_SELECTED_HIGHWAY_NAME", viewModel.highwaySelection.getHighwayName())
			putString("KEY_SELECTED_IC_ID", viewModel.highwaySelection.getIcId())
			putString("KEY_SELECTED_IC_NAME", viewModel.highwaySelection.getIcName())
			putString("KEY_SELECTED_TO_IC_ID", viewModel.highwaySelection.getToIcId())
			putString("KEY_SELECTED_TO_IC_NAME", viewModel.highwaySelection.getToIcName())
			putString("KEY_SELECTED_IC_LIST", viewModel.highwaySelection.getIcListString())
		}
		if(activity != null){
			// Always passes Target.TEMP, whatever this fragment's target is. When the fragment is
			// detached from its activity, nothing is opened.
			Navigator.openSelectHighwayForResult(this, Target.TEMP, RESULT_CODE_SELECT_HIGHWAY, args)
		}
	}

	/*
	* レンジバーの変更を感知
	* */
	private fun setupRangeBarListener(){
		// Only the right pin index is used.
		rangeBar.setOnRangeBarChangeListener { _, _, rightPinIndex, _, _ -> onRangeBarChanged(rightPinIndex) }
	}

	/*
	* 区切りを感知
	* */
	private fun onRangeBarChanged(rightPinIndex: Int){
		// Indices are zero-based, so index 2 sets 3 groups.
		viewModel.numOfGroupHelper.setNumOfGroup(rightPinIndex + 1)
	}

	/*
	* シークバーの変更を感知
	* */
	private fun setupSeekBarListeners() {
		(this.findCachedView(R.id.travelTimeSeekBar1) as SeekBar).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
			override fun onStartTrackingTouch(seekBar: SeekBar){}
			override fun onStopTrackingTouch(seekBar: SeekBar) {}
			override fun onProgressChanged(seekBar: SeekBar, spot: Int, fromUser: Boolean) {
				val defaultTime = getString(R.string.search_condition_unspecified_common)
				// Maps slider positions to five-step values: spot 0 gives "5" and spot 5 gives
				// "30". Spot 6 or above gives the unspecified string.
				val time = if(spot < IC_SEQ_LIMIT) ((spot + 1) * TIME_CONVERT_NUM).toString() else defaultTime
				viewModel.icDistanceHelper.updateDistance(time)
			}
		})
		(this.findCachedView(R.id.travelTimeSeekBar2) as SeekBar).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
			override fun onStartTrackingTouch(seekBar: SeekBar){}
			override fun onStopTrackingTouch(seekBar: SeekBar) {}
			override fun onProgressChanged(seekBar: SeekBar, spot: Int, fromUser: Boolean) {
				val defaultTime = getString(R.string.search_condition_unspecified_common)
				// Same mapping as the first slider and the same helper, so whichever slider moved
				// last sets the distance.
				val time = if(spot < IC_SEQ_LIMIT) ((spot + 1) * TIME_CONVERT_NUM).toString() else defaultTime
				viewModel.icDistanceHelper.updateDistance(time)
			}
		})
	}

	/*
	* 条件を保存
	* */
	private fun onSaveConditionClick(view: View) {
		// The conditions are stored first. Only ONEP, COURCE and COMPE send an event, and the
		// activity then finishes without a result intent.
		viewModel.searchCourse(target)
		when (target) {
			Target.ONEP -> {
				ReserveApplication.sendGaEvent(this.getString(R.string.screen_track_event_category_solo_reserve),
					this.getString(R.string.screen_track_name_search_condition_save))
			}
			Target.COURCE -> {
				ReserveApplication.sendGaEvent(this.getString(R.string.screen_track_event_category_normal_reserve),
					this.getString(R.string.screen_track_name_search_condition_save))
			}
			Target.COMPE -> {
				ReserveApplication.sendGaEvent(this.getString(R.string.screen_track_event_category_compe_reserve),
					this.getString(R.string.screen_track_name_search_condition_save))
			}
			else -> {}
		}
		parentActivity.finish()
	}

	/*
	* 条件から検索
	* */
	private fun onSearchConditionClick(view: View) {
		viewModel.searchCourse(target)
		// A null summary becomes empty. Only a non-empty summary is attached as the event label.
		val label = viewModel.areaCalendar.summary.get().orEmpty()
		if (label.isNotEmpty()) {
			when (target) {
				Target.ONEP -> {
					ReserveApplication.sendGaEventWithLabel(this.getString(R.string.screen_track_event_category_solo_reserve),
						this.getString(R.string.screen_track_name_search_condition_search), label)
				}
				Target.COURCE -> {
					ReserveApplication.sendGaEventWithLabel(this.getString(R.string.screen_track_event_category_normal_reserve),
						this.getString(R.string.screen_track_name_search_condition_search), label)
				}
				Target.COMPE -> {
					ReserveApplication.sendGaEventWithLabel(this.getString(R.string.screen_track_event_category_compe_reserve),
						this.getString(R.string.screen_track_name_search_condition_search), label)
				}
				else -> {}
			}
		} else {
			when (target) {
				Target.ONEP -> {
					ReserveApplication.sendGaEvent(this.getString(R.string.screen_track_event_category_solo_reserve),
						this.getString(R.string.screen_track_name_search_condition_search))
				}
				Target.COURCE -> {
					ReserveApplication.sendGaEvent(this.getString(R.string.screen_track_event_category_normal_reserve),
						this.getString(R.string.screen_track_name_search_condition_search))
				}
				Target.COMPE -> {
					ReserveApplication.sendGaEvent(this.getString(R.string.screen_track_event_category_compe_reserve),
						this.getString(R.string.screen_track_name_search_condition_search))
				}
				else -> {}
			}
		}
		// 結果を返す
		val intent = Intent()
		// Only ONEP adds the url and title extras. Target is added for every target.
		if(target == Target.ONEP){
			intent.putExtra("url", viewModel.getSearchConditionText())
			intent.putExtra("title", "1人予約")
		}
		intent.putExtra("Target", target)
		parentActivity.finishWithResult(intent)
	}

	/*
	* 高速道路から出発のクリックアクションを感知
	* */
	private fun onHighwayFromClick(view: View) {
		// Stays true until onActivityResult clears it. If the view is rebuilt in between,
		// onCreateView passes true to loadSearch.
		ReserveApplication.getInstance().isHidden = true
		showHighwaySelection()
	}

	/*
	* 高速道路で到着のクリックアクションを感知
	* */
	private fun onHighwayToClick(view: View) {
		ReserveApplication.getInstance().isHidden = true
		showHighwaySelection()
	}

	/*
	* 共通
	* */
	private val viewCache5: MutableMap<Int, View> = mutableMapOf()
	/**
	 * Returns a cached view when there is one. Otherwise it looks the id up in the current root
	 * and caches only hits, so a missing id returns null and is searched again next time.
	 */
	open fun findCachedView(id: Int): View? { val tView = viewCache5[id]; if (tView != null) { return tView }; val vView = view?.findViewById<View>(id); if (vView != null) { viewCache5[id] = vView }; return vView }
	/**
	 * Called from onDestroyView so that views from a destroyed layout are never returned.
	 */
	override fun clearViewCache() { viewCache5.clear(); }

	/*
	* 画面タイトル設定
	* */
	open fun setupTitle() {
		this.setHasOptionsMenu(true)
		this.setActionBarTitle(this.getString(R.string.select_detail_title))
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		setupTitle()
		// 条件決定ボタン
		(this.findCachedView(R.id.saveConditionButton) as Button).setOnClickListener { view -> onSaveConditionClick(view) }
		// 条件から検索ボタン
		(this.findCachedView(R.id.searchConditionButton) as Button).setOnClickListener { view -> onSearchConditionClick(view) }
		// Lets the view model move the range bar pins when the group range changes.
		viewModel.numOfGroupHelper.groupListener = object :
			IntRangeListener {
			override fun onRangeChanged(min: Int, max: Int) {
				rangeBar.setRangePinsByIndices(min, max)
			}
		}
		// Range
		this.setupRangeBarListener()
		// 高速道路
		this.findCachedView(R.id.highwayFromView)!!.setOnClickListener { view -> onHighwayFromClick(view) }
		this.findCachedView(R.id.highwayToView)!!.setOnClickListener { view -> onHighwayToClick(view) }
		// シークバー
		setupSeekBarListeners()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// 高速ダイアログの戻り値を確認して、選択値があれば反映
		if (requestCode == RESULT_CODE_SELECT_HIGHWAY && resultCode == Activity.RESULT_OK && data != null) {
			// Every value except icList is forced non-null below, so a missing extra throws.
			// icList is passed only for ONEP, and null otherwise.
			val highwayId = data.extras?.getString("KEY_SELECTED_HIGHWAY_ID")
			val highwayName = data.extras?.getString("KEY_SELECTED_HIGHWAY_NAME")
			val icId = data.extras?.getString("KEY_SELECTED_IC_ID")
			val icName = data.extras?.getString("KEY_SELECTED_IC_NAME")
			val toIcId = data.extras?.getString("KEY_SELECTED_TO_IC_ID")
			val toIcName = data.extras?.getString("KEY_SELECTED_TO_IC_NAME")
			val icList = data.extras?.getString("KEY_SELECTED_IC_LIST")
			viewModel.saveHighwayInfo(highwayId!!, highwayName!!, icId!!, icName!!, toIcId!!, toIcName!!,if(target == Target.ONEP) icList else null)
		}
		// Cleared for every request and result code, including a cancelled selection.
		ReserveApplication.getInstance().isHidden = false
		super.onActivityResult(requestCode, resultCode, data)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Throws if the host activity is of any other type.
		this.parentActivity = context as SelectConditionActivity
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.menu_select_condition, menu)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = SelectDetailBinding.inflate(inflater, container, false)
		// Both arguments are required, since casting a missing value to a non-null type throws.
		target = arguments?.getSerializable("Target") as Target
		type = arguments?.getSerializable("TransitionType") as TransitionType
		// Either branch calls loadSearch; the third argument just mirrors isHidden.
		if(!ReserveApplication.getInstance().isHidden) viewModel.loadSearch(target, type, false) else viewModel.loadSearch(target, type, true)
		binding.setViewModel(viewModel)
		// Runs after loadSearch, so the map search uses the conditions loaded for this
		// target.
		viewModel.searchCourseForMap(target)
		return  binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		clearViewCache()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Any menu item, not only a reset entry, resets the conditions.
		resetSearchCondition()
		return super.onOptionsItemSelected(item)
	}
}
