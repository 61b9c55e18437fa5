/*
 * Drives the coupon list screen: loadCoupons runs a coupon fetch behind a maintenance check and a
 * login check, then reports the outcome through the uiState and loading LiveData. Fetched coupons
 * go to getCouponsData and a failure goes to error, each stored before the matching state is
 * posted. fetchCoupons turns the coupon use case's folded result into success and failure
 * callbacks. startSearch builds search conditions from a chosen coupon, derives a capped search
 * date range and a calendar range from the coupon numbers' play dates, and saves both through the
 * select-detail loader.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.couponlist

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.yoyaku.common.CouponSort
import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.usecase.GetCouponUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SelectDetailLoader
import jp.co.fennevo.reserve.yoyaku.feature.entity.AvailableServices
import jp.co.fennevo.reserve.yoyaku.feature.entity.GetListCouponByUserIdForAppResApi
import jp.co.fennevo.reserve.yoyaku.feature.entity.Range
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.presentation.common.BookmarkSyncViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class CouponListViewModel(
    context: Context,
    private val selectDetailUseCase: SelectDetailLoader,
    private val getCouponUseCase: GetCouponUseCase,
    private val loginViewModel: BookmarkSyncViewModel
) : BaseViewModel() {

    /**
     * Set only in the success branch of loadCoupons, before GET_COUPONS_SUCCESS is posted; reading
     * it before that throws UninitializedPropertyAccessException.
     */
    lateinit var getCouponsData: ArrayList<GetListCouponByUserIdForAppResApi.UsableCouponDetail>

    /**
     * Holds the exception from the latest failed fetch; it is assigned before GET_COUPONS_FAILURE
     * is posted and is not cleared on a later success.
     */
    var error: AppException? = null

    private val mutableUiState = MutableLiveData<UiState>()
    /**
     * Exposes the mutable holder under the read-only LiveData type, so only this ViewModel posts
     * states.
     */
    val uiState: LiveData<UiState> by lazy { mutableUiState }
    private val mutableLoading = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean> by lazy { mutableLoading }

    fun fetchCoupons(
        sortState: CouponSort,
        preProcess: () -> Unit,
        postProcess: (result: ArrayList<GetListCouponByUserIdForAppResApi.UsableCouponDetail>) -> Unit,
        failureProcess: (exception: AppException?) -> Unit
    ) {
        // The result's fold takes the failure handler first and the success handler second;
        // preProcess is handed to the use case unchanged.
        getCouponUseCase.execute({ result ->
            result.fold(failureProcess, { coupons ->
                postProcess(coupons)
            })
        }, sortState, preProcess)
    }

    fun loadCoupons(context: Context, sortState: CouponSort) {
        // Every outcome below posts loading false before its UiState, so a spinner shown here is
        // always cleared; postValue allows the callbacks to run off the main thread.
        mutableLoading.postValue(true)
        loginViewModel.checkMaintenanceThen(
            {
                mutableLoading.postValue(false)
                mutableUiState.postValue(UiState.SERVER_MAINTENANCE)
            },
            {
                // The first callback fetches coupons; the second and third post the login-required
                // and restart-app states.
                loginViewModel.checkLoginState(
                    context,
                    {
                        fetchCoupons(
                            sortState,
                            preProcess = {},
                            postProcess = { coupons ->
                                mutableLoading.postValue(false)
                                getCouponsData = coupons
                                mutableUiState.postValue(UiState.GET_COUPONS_SUCCESS)
                            },
                            failureProcess = {
                                mutableLoading.postValue(false)
                                error = it
                                mutableUiState.postValue(UiState.GET_COUPONS_FAILURE)
                            }
                        )
                    },
                    {
                        mutableLoading.postValue(false)
                        mutableUiState.postValue(UiState.CHECK_TOKEN_FAILURE_LOGIN_REQUIRED)
                    },
                    {
                        mutableLoading.postValue(false)
                        mutableUiState.postValue(UiState.CHECK_TOKEN_FAILURE_RESTART_APP)
                    }
                )
            }
        )
    }

    // Play date range built from the coupon numbers' applicable play dates; the start is never before tomorrow
    private fun createPlayDateRange(entity: CouponItem, forCouponSearch: Boolean): Range {
        var playStartDate = LocalDate.now().plusDays(1)
        val sdf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        var leastPlayStartDate: LocalDate? = null
        var leastPlayEndDate: LocalDate? = null
        // Despite the least prefix, both trackers keep the latest date seen, because a value
        // replaces the current one only when the current one is before it; empty strings are
        // skipped and only the date part of each timestamp is kept.
        entity.coupon.coupon_numbers.forEach {
            if (it.apply_play_date_end.isNotEmpty()) {
                if (it.apply_play_date_end.isEmpty()) return@forEach
                val cpPlayEndDate = LocalDate.parse(it.apply_play_date_end, sdf)
                if (leastPlayEndDate == null || leastPlayEndDate!!.isBefore(cpPlayEndDate)) {
                    leastPlayEndDate = cpPlayEndDate
                }
            }
            if (it.apply_play_date_start.isNotEmpty()) {
                val cpPlayStartDate = LocalDate.parse(it.apply_play_date_start, sdf)
                if (leastPlayStartDate == null || leastPlayStartDate!!.isBefore(cpPlayStartDate)) {
                    leastPlayStartDate = cpPlayStartDate
                }
            }
        }
        // With no start date from any coupon number, LocalDate.now() is used and adopted only if the
        // comparison below puts it after playStartDate.
        if (leastPlayStartDate == null) leastPlayStartDate = LocalDate.now()
        // Example: coupon starts of today+3 and today+5 give today+5, which is after tomorrow and
        // so is used; with no starts, today loses to tomorrow.
        if (leastPlayStartDate!!.compareTo(playStartDate) > 0) {
            playStartDate = leastPlayStartDate!!
        }
        if (forCouponSearch) {
            // With no end date from the coupon numbers, the search end becomes
            // playStartDate.plusDays(30); the same value also replaces an existing end when isBefore holds.
            if (leastPlayEndDate == null || playStartDate.plusDays(30).isBefore(leastPlayEndDate!!)) {
                leastPlayEndDate = playStartDate.plusDays(30)
            }
            // Example: a start of tomorrow and a latest end 60 days out give an end of start+30;
            // an end equal to the start is passed as null.
            return Range(
                playStartDate,
                if (playStartDate != leastPlayEndDate) leastPlayEndDate else null,
                DayOfWeek.ALL
            )
        }
        // The calendar range always has an end, falling back to playStartDate.plusDays(30).
        return Range(
            playStartDate,
            leastPlayEndDate ?: playStartDate.plusDays(30),
            DayOfWeek.ALL
        )
    }

    fun startSearch(
        entity: CouponItem,
        hasPlace: Boolean,
        setIsFacilitiesSearchFromCouponList: Boolean
    ) {
        // Only the area list of the saved course conditions is reused, and only when hasPlace is
        // true.
        val selectDetailCourse = selectDetailUseCase.fetchSelectDetail(Target.COURCE)
        val targetCoupon = Target.COUPON
        val selectDetail = SelectDetail(targetCoupon)

        if (entity.coupon.useableGcs.isNotEmpty()) {
            // Elements are joined by their string form, so two IDs 12 and 34 become 12,34.
            selectDetail.courseIds = entity.coupon.useableGcs.joinToString(",")
        }
        if (setIsFacilitiesSearchFromCouponList) {
            selectDetail.availableServices = AvailableServices(true, false)
        }
        // 年月 range
        val dateRange = createPlayDateRange(entity, true)
        val calendarDateRange = createPlayDateRange(entity, false)
        selectDetail.playDateRange = dateRange
        if (hasPlace)
            selectDetail.areaList = selectDetailCourse.areaList
        // 除外条件
        selectDetail.setExclusion(
            false,
            false,
            false,
            false,
            false,
            true,
            true,
            true,
            false
        )
        // The same SelectDetail instance is saved twice: first with the capped search range under
        // COUPON, then under CALENDAR_ACTIVE after only playDateRange is swapped for the calendar
        // range.
        selectDetailUseCase.saveSelectDetail(targetCoupon, selectDetail)

        selectDetail.playDateRange = calendarDateRange
        selectDetailUseCase.saveSelectDetail(Target.CALENDAR_ACTIVE, selectDetail)
    }

    /**
     * States posted by loadCoupons, one for each final branch of the maintenance, login and fetch
     * chain.
     */
    enum class UiState {
        SERVER_MAINTENANCE,
        GET_COUPONS_SUCCESS,
        GET_COUPONS_FAILURE,
        CHECK_TOKEN_FAILURE_LOGIN_REQUIRED,
        CHECK_TOKEN_FAILURE_RESTART_APP,
    }
}
