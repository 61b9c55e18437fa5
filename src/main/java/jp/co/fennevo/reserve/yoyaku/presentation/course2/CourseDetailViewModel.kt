/*
 * Loads a course's detail sections and keeps its bookmark in step between the server and local
 * storage, reporting every outcome through caller-supplied callbacks instead of return values.
 * Each fetch method hands a course id and a preProcess hook to one use case and folds the Either
 * result, sending the left side to failureProcess and the right side to postProcess. The two
 * bookmark-changing methods chain a server call into a local one, and the local step starts only
 * once the server reply carries errorCode "0" and an accepted status code. Twelve child view
 * models are built once with the instance and exposed through read-only properties.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

import android.content.Context
import jp.co.fennevo.reserve.yoyaku.common.ApiStatusCode
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.usecase.AddBookmarkUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GcBasicUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GcRentalFetcher
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcAnalysisUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcCancelUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcEtcUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcFacilityUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcFeatureUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcInformationUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcSummaryUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.GetGcUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.HasBrowsingHistoryUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.CheckBookMarkUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.BookMarkItemUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.SyncBookmarksUseCase
import jp.co.fennevo.reserve.yoyaku.usecase.UpdateBookMarkUseCase
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCBasic
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCCancel
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCEtc
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCFacility
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCFeature
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCInformation
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCRental
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCSummary
import jp.co.fennevo.reserve.yoyaku.feature.entity.Gc
import jp.co.fennevo.reserve.yoyaku.feature.entity.GcAnalysis
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.CourseItem
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.BasicInfoViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.CancelInfoViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.ExpandableWordViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcAnalysisViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcEtcViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcFeatureViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcFlagsViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcInfoViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcInfoViewModel2
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcNoticeViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.RentalViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.SummaryViewModel

/**
 * Every dependency is a use case driven through execute with a callback. The class keeps no var
 * fields, so its public methods can be called in any order, and the bookmark methods do not
 * consult each other's results.
 */
class CourseDetailViewModel(context: Context,
                            private val getCourceDetailUseCase: GetGcUseCase,
                            private val getCourceDetailAnalysisUseCase: GetGcAnalysisUseCase,
                            private val getGcFeatureUseCase: GetGcFeatureUseCase,
                            private val getGcSummaryUseCase: GetGcSummaryUseCase,
                            private val getGcFacilityUseCase: GetGcFacilityUseCase,
                            private val getGcBasicUseCase: GcBasicUseCase,
                            private val getGcEtcUseCase: GetGcEtcUseCase,
                            private val getGcRentalUseCase: GcRentalFetcher,
                            private val getGcCancelUseCase: GetGcCancelUseCase,
                            private val getGcInformationUseCase: GetGcInformationUseCase,
                            private val realmSaveBrowsingHistoryUseCase: HasBrowsingHistoryUseCase,
                            private val realmDeleteBookMarkUseCase: CheckBookMarkUseCase,
                            private val realmInsertBookMarkUseCase: AddBookmarkUseCase,
                            private val updateBookMarkServerUseCase: SyncBookmarksUseCase,
                            private val deleteBookMarkServerUseCase: UpdateBookMarkUseCase,
                            private val realmGetBookMarkCourseUseCase: BookMarkItemUseCase
) : BaseViewModel() {
    enum class CourseDetailEvent {
        LOAD,
        CLICK_FAVORITE_BUTTON
    }

    /**
     * These child view models are created eagerly with this instance and never reassigned, so each
     * getter below returns the same object for the whole lifetime of this view model.
     */
    private val gcInfoViewModel2: GcInfoViewModel2 = GcInfoViewModel2()
    private val gcFlagsViewModel = GcFlagsViewModel()
    private val gcInfoViewModel = GcInfoViewModel()
    private val gcAnalysisViewModel = GcAnalysisViewModel()
    private val gcFeatureViewModel = GcFeatureViewModel()
    private val summaryViewModel = SummaryViewModel()
    private val expandableWordViewModel = ExpandableWordViewModel()
    private val basicInfoViewModel = BasicInfoViewModel()
    private val rentalViewModel = RentalViewModel()
    private val gcEtcViewModel = GcEtcViewModel()
    private val cancelInfoViewModel = CancelInfoViewModel()
    private val gcNoticeViewModel = GcNoticeViewModel()

    /**
     * Each public property is a getter over one of the private instances, and property names do
     * not match the exposed types; the type tells which child a caller receives, for example
     * courseDetailState yields the SummaryViewModel.
     */
    val courseDetailState: SummaryViewModel
        get() = summaryViewModel

    val courseDetailEventState: GcInfoViewModel
        get() = gcInfoViewModel

    val bookMarkState: GcAnalysisViewModel
        get() = gcAnalysisViewModel

    val updateBookMarkState: BasicInfoViewModel
        get() = basicInfoViewModel

    val deleteBookMarkState: CancelInfoViewModel
        get() = cancelInfoViewModel

    val courseListState: GcFlagsViewModel
        get() = gcFlagsViewModel

    val courseItemState: GcEtcViewModel
        get() = gcEtcViewModel

    val gcState: ExpandableWordViewModel
        get() = expandableWordViewModel

    val analysisState: GcFeatureViewModel
        get() = gcFeatureViewModel

    val featureState: GcInfoViewModel2
        get() = gcInfoViewModel2

    val informationState: GcNoticeViewModel
        get() = gcNoticeViewModel

    val rentalState: RentalViewModel
        get() = rentalViewModel

    /**
     * Looks up a locally stored bookmark by course id. The use case yields a list, and find
     * returns its first entry whose courseId equals the argument, or null when none match, so
     * postProcess must handle null. Target.NONE and an empty trailing lambda fill the remaining
     * execute arguments.
     */
    fun findCourseItem(courseId: String,
                       postProcess: (CourseItem?) -> Unit,
                       failureProcess: (AppException) -> Unit) {
        realmGetBookMarkCourseUseCase.execute(
            { either ->
                either.fold(
                    failureProcess,
                    {
                        // The comparison is on String ids, so "12" matches only an item whose
                        // courseId is exactly "12", not "012" or " 12".
                        postProcess.invoke(
                            it.find { item -> item.courseId == courseId }
                        )
                    })
            },
            Target.NONE
        ) {}
    }

    /**
     * Adds a bookmark in two steps, the server call first and then the local insert, which runs
     * only if the server accepts. failureProcess takes a nullable exception because a reply that
     * arrives but is not accepted is reported as null, not as an AppException.
     */
    fun updateBookMarkServer(courseDetail: Gc,
                             preProcess: () -> Unit,
                             postProcess: (Boolean) -> Unit,
                             failureProcess: (AppException?) -> Unit) {
        // The server call receives a one-element list holding gcId() as text and an empty
        // pre-hook; the caller's preProcess is given to the local insert instead.
        updateBookMarkServerUseCase.execute(
            { either ->
                either.fold(
                    failureProcess
                ) {
                    // Both checks must pass. For example, errorCode "0" with any status other than
                    // SUCCESS falls to the else branch, and so does a non-zero errorCode whatever
                    // the status.
                    if (it.errorCode == "0" && it.api?.statusCode == ApiStatusCode.SUCCESS.value) {
                        // Inside this lambda, it shadows the server response and is the local
                        // insert's Either, whose Boolean success value goes straight to
                        // postProcess.
                        realmInsertBookMarkUseCase.execute(
                            {
                                it.fold(
                                    failureProcess,
                                    postProcess
                                ) },
                            courseDetail,
                            preProcess
                        )
                    } else {
                        // Null here separates a rejected server reply from a failure delivered as
                        // the Either's left value, which reaches failureProcess as a real
                        // exception.
                        failureProcess.invoke(null)
                    }
                }
            },
            listOf(courseDetail.gcId().toString()),
            {}
        )
    }

    /**
     * Fetches the full Gc record for one course. This method and the getGc methods below share one
     * shape and differ only in use case and result type; none of them relies on another having run
     * first.
     */
    fun getCourseDetail(courseId: Int,
                        preProcess: () -> Unit,
                        postProcess: (Gc) -> Unit,
                        failureProcess: (AppException) -> Unit) {
        // fold routes left to failureProcess and right to postProcess, so only one of them runs
        // per result. preProcess is handed to the use case, which decides when to call it.
        getCourceDetailUseCase.execute(
            { it.fold(failureProcess, postProcess) },
            courseId,
            preProcess
        )
    }

    /**
     * Takes the same numeric course id as getCourseDetail and delivers the GcAnalysis section.
     */
    fun getGcAnalysis(courseId: Int,
                  preProcess: () -> Unit,
                  postProcess: (GcAnalysis) -> Unit,
                  failureProcess: (AppException) -> Unit) {
        getCourceDetailAnalysisUseCase.execute(
            { it.fold(failureProcess, postProcess) },
            courseId,
            preProcess
        )
    }

    /**
     * GcBasicUseCase is not one of the Get types, but it is called with the same callback, id and
     * preProcess arguments.
     */
    fun getGcBasic(courseId: Int,
                   preProcess: () -> Unit,
                   postProcess: (GCBasic) -> Unit,
                   failureProcess: (AppException) -> Unit) {
        getGcBasicUseCase.execute(
            {
                it.fold(
                    failureProcess,
                    postProcess
                )
            },
            courseId,
            preProcess
        )
    }

    /**
     * Delivers the GCCancel section, with failures passed on unchanged as AppException.
     */
    fun getGcCancel(courseId: Int,
                    preProcess: () -> Unit,
                    postProcess: (GCCancel) -> Unit,
                    failureProcess: (AppException) -> Unit) {
        getGcCancelUseCase.execute(
            { it.fold(failureProcess, postProcess) },
            courseId,
            preProcess
        )
    }

    fun getGcEtc(courseId: Int,
                 preProcess: () -> Unit,
                 postProcess: (GCEtc) -> Unit,
                 failureProcess: (AppException) -> Unit) {
        getGcEtcUseCase.execute(
            { it.fold(failureProcess, postProcess) },
            courseId,
            preProcess
        )
    }

    /**
     * The facility, feature and information fetchers below follow the same callback pattern, each
     * passing its own result type to postProcess.
     */
    fun getGcFacility(courseId: Int,
                      preProcess: () -> Unit,
                      postProcess: (GCFacility) -> Unit,
                      failureProcess: (AppException) -> Unit) {
        getGcFacilityUseCase.execute(
            { it.fold(failureProcess, postProcess) },
            courseId,
            preProcess
        )
    }

    fun getGcFeature(courseId: Int,
                     preProcess: () -> Unit,
                     postProcess: (GCFeature) -> Unit,
                     failureProcess: (AppException) -> Unit) {
        getGcFeatureUseCase.execute(
            { it.fold(failureProcess, postProcess) },
            courseId,
            preProcess
        )
    }

    fun getGcInformation(courseId: Int,
                         preProcess: () -> Unit,
                         postProcess: (GCInformation) -> Unit,
                         failureProcess: (AppException) -> Unit) {
        getGcInformationUseCase.execute(
            { it.fold(failureProcess, postProcess) },
            courseId,
            preProcess
        )
    }

    /**
     * GcRentalFetcher is driven with the same execute(callback, id, preProcess) call as the use
     * cases above.
     */
    fun getGcRental(courseId: Int,
                    preProcess: () -> Unit,
                    postProcess: (GCRental) -> Unit,
                    failureProcess: (AppException) -> Unit) {
        getGcRentalUseCase.execute(
            { it.fold(failureProcess, postProcess) },
            courseId,
            preProcess
        )
    }

    /**
     * Delivers the GCSummary section for the given course id.
     */
    fun getGcSummary(courseId: Int,
                     preProcess: () -> Unit,
                     postProcess: (GCSummary) -> Unit,
                     failureProcess: (AppException) -> Unit) {
        getGcSummaryUseCase.execute(
            { it.fold(failureProcess, postProcess) },
            courseId,
            preProcess
        )
    }

    /**
     * Hands the whole Gc object, not an id, to realmSaveBrowsingHistoryUseCase and passes its
     * Boolean result through unchanged.
     */
    fun saveBrowsingHistory(gc: Gc,
                            preProcess: () -> Unit,
                            postProcess: (Boolean) -> Unit,
                            failureProcess: (AppException) -> Unit) {
        realmSaveBrowsingHistoryUseCase.execute(
            { it.fold(failureProcess, postProcess) },
            gc,
            preProcess
        )
    }

    /**
     * Removes a bookmark, server deletion first, then the local removal, which runs only on an
     * accepted reply. Unlike updateBookMarkServer, the caller's preProcess is given to both the
     * server call and the local call, so the hook may be invoked by each of them.
     */
    fun removeBookMark(courseId: String,
                       preProcess: () -> Unit,
                       postProcess: (Boolean) -> Unit,
                       failureProcess: (AppException?) -> Unit) {
        deleteBookMarkServerUseCase.execute(
            { either ->
                either.fold(
                    failureProcess
                ) {
                    // A bookmark already missing on the server still gets removed locally
                    if (it.errorCode == "0"
                        && (it.api?.statusCode == ApiStatusCode.SUCCESS.value
                                || it.api?.statusCode == ApiStatusCode.NO_TARGET_DATA.value)) {
                        // Inside this lambda, it is the local step's Either: its Boolean goes to
                        // postProcess, and a local failure reaches failureProcess as a non-null
                        // exception.
                        realmDeleteBookMarkUseCase.execute(
                            {
                                it.fold(
                                    failureProcess,
                                    postProcess
                                ) },
                            courseId,
                            preProcess
                        )
                    } else {
                        // Any other reply, such as errorCode "0" with a status that is neither
                        // SUCCESS nor NO_TARGET_DATA, is reported as null, and this method makes
                        // no local call for it.
                        failureProcess.invoke(null)
                    }
                }
            },
            listOf(courseId),
            preProcess
        )
    }
}
