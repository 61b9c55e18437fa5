/*
 * Lets the user pick a place, either by typing a query and choosing one of the suggestions or by
 * asking for the current location. Typed text goes through actionQueue to
 * mViewModel.suggestPlaces, and bindDataToSuggestList shows the results in the PlaceListAdapter.
 * Tapping a suggestion fetches its details, while "near me" fetches the current place once fine
 * location permission is granted. Both paths end in setResultAndFinish, which returns the place to
 * the calling activity with RESULT_OK. The order of setup matters: onCreate injects mViewModel,
 * onCreateView binds it, and onActivityCreated attaches the listeners and the adapter.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.place

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.appbar.AppBarLayout
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.SelectCenterPointBinding
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.presentation.common.DebounceHandler
import jp.co.fennevo.reserve.yoyaku.presentation.common.Navigator
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment
import jp.co.fennevo.reserve.yoyaku.util.DialogHelper
import timber.log.Timber

/**
 * 中心点選択ページ、中心点検索ページ
 */
class PlaceSearchFragment : BaseFragment(), PlaceListAdapter.PlaceItemListener {

    /**
     * Injected in onCreate, and it must be set before onCreateView hands it to the layout binding.
     */
    lateinit var mViewModel: PlaceSearchUseCase

    lateinit var binding: SelectCenterPointBinding

    /**
     * Read in onCreateView from the "Target" argument that newInstance stores, so the fragment
     * expects to be built through newInstance.
     */
    lateinit var target: Target

    /**
     * One instance serves every afterTextChanged call, so quick keystrokes are debounced against
     * each other instead of each one starting a search.
     */
    private val actionQueue = DebounceHandler()

    /**
     * Registered when the field is initialised, because the result API must be registered before
     * the fragment starts. If permission is granted the location lookup continues; if it is denied
     * the settings dialog is shown.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                requestCurrentLocation()
            } else {
                showPermissionRationale()
            }
        }

    /**
     * 候補リストのアダプターにデータをバインドします。
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindDataToSuggestList(data: List<AutocompletePrediction>) {
        val adapter = binding.centerList.adapter
        // Returns without doing anything if the list does not hold a PlaceListAdapter yet, which
        // setupSearchField installs.
        if (adapter !is PlaceListAdapter) {
            return
        }
        // Passing null as the style gives plain text without spans, which is then stored as the
        // name and the address.
        val lst = data.map { suggest ->
            SuggestItem(suggest.placeId, suggest.getPrimaryText(null).toString(), suggest.getSecondaryText(null).toString())
        }
        adapter.data = lst
        // The whole list is replaced, so a full refresh is used.
        adapter.notifyDataSetChanged()
        binding.centerList.visibility = View.VISIBLE
    }

    companion object {
        fun newInstance(target: Target): PlaceSearchFragment =
            PlaceSearchFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("Target", target)
                }
            }
    }

    private fun requestCurrentLocation() {
        // Checked again here because the permission callback and onNearMeClick both call this
        // method; without permission it returns without making a request.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        mViewModel.findCurrentPlace(
            postProcess = { place ->
                place?.let {
                    setResultAndFinish(isCurrentPlace = true, suggest = null, place = place)
                }
            },
            failureProcess = {}
        )
    }

    private fun hideAppBar() {
        try {
            // Any exception is swallowed, for example when the host layout has no R.id.appbar.
            requireActivity().findViewById<AppBarLayout>(R.id.appbar).visibility = View.GONE
        } catch (e: Exception) {
            // 不要
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSearchField() {
        // The adapter starts empty, and the fragment receives its place clicks and near-me clicks.
        val adapter = PlaceListAdapter(mutableListOf()).apply { listener = this@PlaceSearchFragment }
        binding.centerList.adapter = adapter
        binding.centerList.setOnClickListener { hideKeyboard(it) }
        // Returns false so the touch is not consumed, and the list still scrolls and handles item
        // clicks.
        binding.centerList.setOnTouchListener { view: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                hideKeyboard(view)
            }
            false
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            /**
             * テキスト変更後に実行されるコールバック関数
             */
            override fun afterTextChanged(editable: Editable?) {
                // 入力が落ち着いてから候補を検索する
                actionQueue.debounce {
                    // The debounced action may run after the fragment has been detached, and in
                    // that case no search is made.
                    if (context == null) {
                        return@debounce
                    }
                    val input = editable.toString()

                    mViewModel.suggestPlaces(
                        input,
                        postProcess = { data ->
                            this@PlaceSearchFragment.bindDataToSuggestList(data)
                        },
                        failureProcess = { e ->
                            if (e is ApiException) {
                                // Only ApiException reports a status code; every error is still
                                // printed.
                                Timber.e("Place not found: ${e.statusCode}")
                            }
                            e?.printStackTrace()
                        }
                    )
                }

                // 入力の有無に応じてテキストフィールドの右側のアイコンを切り替える
                mViewModel.searchText.get()?.let {
                    val drawableRight = if (binding.searchInput.text.isEmpty()) {
                        R.drawable.ic_mic_black
                    } else {
                        R.drawable.ic_close_btn
                    }
                    this@PlaceSearchFragment.binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_search, 0, drawableRight, 0
                    )
                }
            }
        })
    }

    private fun showPermissionRationale() {
        if (context == null) {
            return
        }
        DialogHelper.showTwoButtonDialog(
            requireContext(),
            getString(R.string.search_map_title_request_location_permission),
            getString(R.string.search_map_message_request_location_permission),
            positiveText = getString(R.string.title_btn_setting),
            negativeText = getString(R.string.common_message_cancel),
            onClickPositiveButton = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                // Opens the system details page for this app, where the user can grant the
                // permission by hand.
                openAppSettings()
            },
            onClickNegativeButton = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * With a suggestion, isCurrentPlace is false and the SuggestItem is added as an extra; with
     * the current location, isCurrentPlace is true and no suggestion extra is added.
     */
    private fun setResultAndFinish(isCurrentPlace: Boolean, suggest: SuggestItem?, place: Place?) {
        if (activity == null) {
            return
        }
        val i = Intent()
        i.putExtra("KEY_IS_CURRENT_PLACE", isCurrentPlace)
        i.putExtra("KEY_SEARCH_PLACE", place)
        if (suggest != null) {
            i.putExtra("KEY_SEARCH_PLACE_SUGGEST_ITEM", suggest)
        }
        requireActivity().apply {
            setResult(Activity.RESULT_OK, i)
            finish()
        }
        Navigator.finishAllActivities(requireActivity())
    }

    override fun onPlaceClick(view: View, item: SuggestItem, position: Int) {
        // The suggestion only holds an id and texts, so the full Place is fetched before it is
        // returned; on failure the screen stays open.
        mViewModel.fetchPlaceDetails(
            item,
            postProcess = { place ->
                setResultAndFinish(isCurrentPlace = false, suggest = item, place = place)
            },
            failureProcess = {}
        )
    }

    override fun onNearMeClick(view: View) {
        if (context == null) {
            return
        }
        // If permission is already granted the lookup runs now; otherwise the request goes out and
        // permissionLauncher's callback continues it.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestCurrentLocation()
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    fun appendSpeechText(speechText: String) {
        // Adds the speech text to what is already typed; setText fires the TextWatcher, so a new
        // suggestion search follows.
        binding.searchInput.setText(binding.searchInput.text.append(speechText))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        hideAppBar()

        // Tapping the title leaves with RESULT_CANCELED and no place.
        binding.titleText.setOnClickListener {
            if (activity == null) {
                return@setOnClickListener
            }
            requireActivity().apply {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        binding.searchInput.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                event?.let {
                    val action = event!!.action
                    if (action == MotionEvent.ACTION_UP) {
                        // 右端のクローズボタン領域の開始位置
                        val drawableClickAreaStart = view?.run {
                            val r = this@PlaceSearchFragment.context?.resources
                            val range = r?.getInteger(R.integer.close_button_range)
                            width - range!!
                        }
                        if (event!!.x > drawableClickAreaStart!!) {
                            // clear() fires afterTextChanged right away, which may set the mic
                            // icon, so the next call sets the search icon alone and overrides it.
                            binding.searchInput.text.clear()
                            binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.icon_search, 0, 0, 0
                            )
                        }
                    }
                }
                // Returns false so the EditText still handles the touch for focus and cursor
                // placement.
                return false
            }
        })

        // The adapter and the text watcher are attached only after the touch listeners.
        setupSearchField()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onCreateView reads mViewModel.
        appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectCenterPointBinding.inflate(inflater, container, false)
        // The cast throws if the "Target" argument is missing.
        target = arguments?.getSerializable("Target") as Target
        // Lets the layout bind directly to the view model, which also backs searchText.
        binding.setViewModel(mViewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
