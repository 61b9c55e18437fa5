/*
 * Bridges a callback that delivers a course list into a suspended coroutine: invoking it resumes
 * the held continuation with that list.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CourseListResumer(
    private val cont: Continuation<ArrayList<SearchResultItem>>
) : (ArrayList<SearchResultItem>) -> Unit {
    override fun invoke(list: ArrayList<SearchResultItem>) {
        onCoursesLoaded(list)
    }

    fun onCoursesLoaded(list: ArrayList<SearchResultItem>) {
        cont.resume(list)
    }
}
