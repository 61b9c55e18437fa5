package jp.co.fennevo.reserve.yoyaku.presentation.course2

import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcCourseResponse_inout

/**
 * Wraps one course layout response, which defaults to null when omitted.
 */
data class CourseLayoutLeftItem(val courseData: GcCourseResponse_inout? = null)
