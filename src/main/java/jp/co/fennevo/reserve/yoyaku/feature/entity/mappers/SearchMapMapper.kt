/*
 * Turns a list of SearchMapCourseInfo into SearchMapItem objects for the course map by pairing
 * each course with one of its low-price plans. It logs the start of the conversion and the elapsed
 * time in milliseconds through Timber.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.mappers

import jp.co.fennevo.reserve.yoyaku.feature.entity.SearchMapCourseInfo
import jp.co.fennevo.reserve.yoyaku.presentation.coursemap.SearchMapItem
import timber.log.Timber

class SearchMapMapper {
    companion object {
        /**
         * Parse response model to SearchMapItem list
         */
        fun convertResponseToSearchMapItem(
            courses: List<SearchMapCourseInfo>
        ): ArrayList<SearchMapItem> {
            Timber.tag("AoA: ").d("GetSearchMapUseCase: convertResponseToSearchMapItem: Start")
            // Wall-clock millisecond timestamps taken before and after the loop give the duration
            // logged at the end.
            val start = System.currentTimeMillis()
            val out: ArrayList<SearchMapItem> = ArrayList()
            // One item is produced per course, in input order, and an empty list gives an empty
            // result.
            for (course in courses) {
                // The weekday plan is used only when it exists and has a non-null planId.
                // Otherwise the holiday plan is used, and the !! throws a NullPointerException if
                // that plan is null.
                out.add(
                    SearchMapItem(
                        course,
                        if (course.lowPriceWeekdayPlan?.planId != null) course.lowPriceWeekdayPlan!! else course.lowPriceHolidayPlan!!
                    )
                )
            }
            val end = System.currentTimeMillis()
            Timber.tag("AoA: ").d("GetSearchMapUseCase: convertResponseToSearchMapItem end: %sms",
                end - start)
            return out
        }
    }
}
