package jp.co.fennevo.reserve.yoyaku.feature.entity

import org.threeten.bp.LocalDate
import jp.co.fennevo.reserve.yoyaku.util.toFormattedString

/**
 * スタイルID・コースID・検索日からプラン比較用のIDを生成する
 */
fun generatePlanCompareId(courseId: String, styleId: String, searchDate: LocalDate): String {
    val formattedDate = toFormattedString(searchDate)
    // Field order is style, course, date, unlike the parameter order: "S1", "C9" gives
    // "S1_C9_<date>".
    return String.format("%s_%s_%s", styleId, courseId, formattedDate)
}
