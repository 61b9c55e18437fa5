package jp.co.fennevo.reserve.yoyaku.presentation.course2

import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcCourseResponse_course

/**
 * Holds an optional array of courses; data-class equality compares the array only by reference.
 */
data class CourseLayoutTopItem(val courseData: Array<GcCourseResponse_course>?)
