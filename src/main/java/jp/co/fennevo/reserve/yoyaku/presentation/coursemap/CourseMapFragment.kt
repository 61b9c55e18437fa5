/*
 * Shows courses as markers on a map and the tapped course in a header. Once the map is ready it
 * runs the maintenance check, then finds a center point and a first course, searches, and builds
 * the markers, with view model callbacks carrying control from one step to the next. A marker's
 * title holds its course id, which links a tap back to its entry in courseItems. Selecting a
 * marker fills the header and fetches that course's detail once.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.coursemap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.binding.FragmentSearchMapBinding
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.MapBounds
import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchMapRes
import jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel.PlanCompareEvent
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.customview.ClickEffect
import jp.co.fennevo.reserve.yoyaku.presentation.planrecommend.CourseViewModel
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseFragment

/**
 * The course map shown by SearchMapActivity (layout fragment_search_map). SearchMapActivity passes
 * its intent extras ("Target", "KEY_TRANSITION_TYPE", see Navigator.openSearchMap) as arguments.
 *
 * The map shows the courses of the current search conditions as markers; tapping a marker shows
 * that course. The helper classes in this package (FirstCourseRef, MarkersLoadHandler and so on)
 * are the callbacks these members pass around.
 */
class CourseMapFragment : BaseFragment() {

    companion object {
        /**
         * Only a Target stored under this key is used; anything else, or nothing, makes target
         * COURCE.
         */
        private const val KEY_TARGET = "Target"

        /**
         * A null args leaves the fragment with no arguments, so target gives COURCE.
         */
        fun newInstance(args: Bundle?): CourseMapFragment =
            CourseMapFragment().apply { arguments = args }
    }

    /**
     * All four view models are lateinit fields filled by appComponent.inject in onCreate; reading
     * one before that throws.
     */
    lateinit var planCompareViewModel: PlanCompareViewModel
    lateinit var calendarPlanCompareViewModel: jp.co.fennevo.reserve.yoyaku.presentation.calendar2.PlanCompareViewModel
    lateinit var courseViewModel: CourseViewModel
    lateinit var bookmarkSyncViewModel: BookmarkSyncViewModel

    lateinit var binding: FragmentSearchMapBinding

    /** The search target from the arguments; COURCE when absent. */
    val target: Target
        get() = arguments?.getSerializable(KEY_TARGET) as? Target ?: Target.COURCE

    /** Courses behind the markers, in load order; buildMarkers appends to it. */
    val courseItems = ArrayList<SearchMapItem>()

    /** Markers on the map, in the order they were added. */
    val markers = ArrayList<Marker>()

    /** Course id (the marker's title) of the selected course; kept so a reload selects it again. */
    var selectedCourseId: String? = null

    /**
     * Null until getMapAsync answers; requestLocation, loadMore, moveCamera and addMarkers do
     * nothing with the map until then.
     */
    private var googleMap: GoogleMap? = null
    private var locationSelectHandler: ((LatLng?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchMapBinding.inflate(inflater, container, false)
        binding.setViewModel(planCompareViewModel)
        binding.includeMapHeader.setContext(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so a destroyed view stops getting events. LiveData
        // hands its latest value to each new observer, so a recreated view sees the last event
        // again.
        calendarPlanCompareViewModel.uiEventLiveData.observe(viewLifecycleOwner) { onMaintenanceChecked(it) }
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction().replace(R.id.searchResultsMap, mapFragment).commit()
        // Loading starts once the map is ready, since the markers and camera need it.
        mapFragment.getMapAsync { map ->
            googleMap = map
            map.setOnMarkerClickListener { marker -> onMarkerClick(marker) }
            initLoadWithCheckMaintenance()
        }
    }

    /** Checks for maintenance; onMaintenanceChecked then loads or leaves for the sorry screen. */
    fun initLoadWithCheckMaintenance() {
        calendarPlanCompareViewModel.observeMaintenance()
    }

    private fun onMaintenanceChecked(event: PlanCompareEvent?) {
        // Only these two events act, and null or any other event does nothing. Each
        // LOAD_PLAN_DATA_VACANCY starts a full initLoad again.
        when (event) {
            PlanCompareEvent.TRANSITION_MAINTENANCE_VIEW -> navigateToSorry()
            PlanCompareEvent.LOAD_PLAN_DATA_VACANCY -> initLoad()
            else -> {}
        }
    }

    /**
     * Without a search center point the first course is looked up at once; with one, the location
     * is requested first.
     */
    private fun initLoad() {
        planCompareViewModel.getCenterLatLng(target, FirstLocationHandler(::loadFirstCourse, this))
    }

    private fun loadFirstCourse() {
        // The first lambda shows progress when the request starts; FirstCourseRef and
        // InitFailureRef carry success and failure back to this fragment.
        planCompareViewModel.fetchCenterLatLng(target, { showProgress() }, FirstCourseRef(this), InitFailureRef(this))
    }

    /** Shows my location on the map where the permission is granted, then runs callback. */
    fun requestLocation(callback: () -> Unit) {
        val permission = android.Manifest.permission.ACCESS_FINE_LOCATION
        if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), permission) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            googleMap?.isMyLocationEnabled = true
        }
        // The callback runs whether or not the permission is granted, and also while the map is
        // still null; only the location layer depends on those.
        callback()
    }

    /** Starts the camera at the first course (a null latLng leaves it) and searches. */
    fun afterGetFirstCourseProcess(latLng: LatLng?) {
        moveCamera(latLng, false)
        // Null bounds asks for a search without a visible area; loadMore passes the area on screen
        // instead.
        planCompareViewModel.searchMap(target, null, { showProgress() }, SearchSuccessRef(this), InitFailureRef(this))
    }

    /** Searches again within the visible part of the map. */
    fun loadMore() {
        // Returns without searching while the map is missing, so a call before getMapAsync answers
        // does nothing.
        val bounds = googleMap?.projection?.visibleRegion?.latLngBounds ?: return
        // South and north latitude come first, then west and east longitude. For example, a view
        // from 35.0 to 35.5 north and 139.0 to 139.8 east gives MapBounds(35.0, 35.5, 139.0,
        // 139.8).
        val mapBounds = MapBounds(
            bounds.southwest.latitude, bounds.northeast.latitude,
            bounds.southwest.longitude, bounds.northeast.longitude
        )
        planCompareViewModel.searchMap(target, mapBounds, { showProgress() }, SearchSuccessRef(this), InitFailureRef(this))
    }

    fun successInitLoadProcess(res: SearchMapRes) {
        dismissProgressDelayed()
        loadMarkersCoroutine(res, this, MarkersLoadHandler(this))
    }

    fun failureInitLoadProcess(exception: AppException?) {
        // A failure that arrives after the fragment has left its host shows nothing, since a
        // dialog needs an attached fragment.
        if (!isAttached()) return
        showErrDialog(exception, MaintenanceCheckRef(this))
    }

    /** A null latLng leaves the camera where it is. */
    fun moveCamera(latLng: LatLng?, animate: Boolean) {
        // Both a missing map and a null latLng return early; newLatLng only recenters and keeps
        // the current zoom.
        val map = googleMap ?: return
        if (latLng == null) return
        val update = CameraUpdateFactory.newLatLng(latLng)
        if (animate) map.animateCamera(update) else map.moveCamera(update)
    }

    /** The course id goes in the title, where ClickEffect.markerCourseId reads it. */
    fun createMarkerOptions(id: String, priceText: String, latLng: LatLng): MarkerOptions =
        MarkerOptions().position(latLng).title(id).snippet(priceText)

    fun clearMarkers() {
        markers.forEach { it.remove() }
        markers.clear()
    }

    fun addMarkers(markerOptions: List<MarkerOptions>) {
        val map = googleMap ?: return
        // Only markers that addMarker returns are kept, so markers can end up shorter than
        // markerOptions; with no map nothing is added.
        markerOptions.forEach { options -> map.addMarker(options)?.let { markers.add(it) } }
    }

    /** Runs with the selected marker's position when a marker is selected. */
    fun setLocationSelectHandler(handler: (LatLng?) -> Unit) {
        locationSelectHandler = handler
    }

    private fun onMarkerClick(marker: Marker): Boolean {
        val courseId = ClickEffect.markerCourseId(marker)
        // Ids are compared as text, so courseId.toString() must equal the title set by
        // createMarkerOptions; with duplicate ids the first item wins.
        val courseItem = courseItems.firstOrNull { it.markerInfo.courseId.toString() == courseId }
        if (courseItem != null) selectMarker(marker, courseItem)
        // Returning true consumes the tap, so the map neither centers on the marker nor opens its
        // info window by itself; selectMarker opens it. A marker without a matching item does
        // nothing.
        return true
    }

    /** Shows the course of the marker and loads its detail. */
    fun selectMarker(marker: Marker, courseItem: SearchMapItem) {
        selectedCourseId = courseItem.markerInfo.courseId.toString()
        marker.showInfoWindow()
        locationSelectHandler?.invoke(marker.position)
        binding.includeMapHeader.setViewModel(courseItem)
        binding.includeMapHeader.root.visibility = View.VISIBLE
        load(courseItem)
    }

    /** Loads the course detail into courseItem.courseInfo; a held detail is kept unless forceRefresh. */
    fun load(courseItem: SearchMapItem, forceRefresh: Boolean = false) {
        // A second tap on the same course reuses the held detail and sends no request.
        if (courseItem.courseInfo != null && !forceRefresh) return
        // Nothing runs before the request. On success the detail is stored on the item itself,
        // where the check above finds it next time.
        planCompareViewModel.fetchCourseDetail(courseItem.markerInfo.courseId, {}, { courseItem.courseInfo = it }) {
            // The error dialog appears only while attached and carries a retry action for this
            // same item.
            if (isAttached()) showErrDialog(it, ReservationListFragment.RetryLoadAction(this, courseItem))
        }
    }

    fun retryLoad(courseItem: SearchMapItem) {
        load(courseItem)
    }
}
