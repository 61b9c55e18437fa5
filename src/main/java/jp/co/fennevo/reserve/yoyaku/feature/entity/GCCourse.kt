/*
 * Keeps the whole course response in a replaceable property without extracting any fields.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcCourseResponse

/**
 * コースのデータを保持します
 */
class GCCourse(gcCourseResponse: GcCourseResponse) {

    var courseData: GcCourseResponse = gcCourseResponse
}
