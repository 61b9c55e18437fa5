/*
 * Turns a GCSummary into display text for a course summary screen, held in observable fields that
 * a data-bound layout reads. bindSummary sets every field on each call. Array fields are joined
 * with newlines, and numeric type codes are mapped to resource strings through when-expressions.
 * The private and public helpers below each format one field and take no state of their own.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel

import android.content.Context

import androidx.databinding.ObservableField

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCSummary

class SummaryViewModel {

    val holeSummaryText = ObservableField<String>()
    val courseTypeName = ObservableField<String>()
    val courseRate = ObservableField<String>()
    val roundStyleName = ObservableField<String>()
    val roundStyleDetail = ObservableField<String>()
    val nightTypeText = ObservableField<String>()
    val nightDetail = ObservableField<String>()
    val cartList = ObservableField<String>()
    val cartHandlingText = ObservableField<String>()
    /**
     * Kept as the raw Int code, not text, unlike the other fields.
     */
    val cartInCourseType = ObservableField<Int>()
    val restRoomCountText = ObservableField<String>()
    val restRoomDetailText = ObservableField<String>()
    val restRoomRemarks = ObservableField<String>()
    val designerName = ObservableField<String>()

    fun bindSummary(gcSummary: GCSummary, context: Context) {

        holeSummaryText.set(holeSummaryString(gcSummary))
        courseTypeName.set(gcSummary.courseTypeName)
        courseRate.set(gcSummary.courseRate.joinToString("\n"))
        roundStyleName.set(gcSummary.roundStyleName)
        roundStyleDetail.set(gcSummary.roundStyleDetail)
        // 2 and 1 get their own labels; 0, negative and unknown codes all show the "not exist"
        // text.
        nightTypeText.set(when (gcSummary.nightType) {
            2 ->
                context.getString(R.string.summary_night_type_allnight)

            1 ->
                context.getString(R.string.summary_night_type_exist)

            else ->
                context.getString(R.string.summary_night_type_notexist)
        })

        // Detail lines are shown only for type 1, so an all-night course (2) shows its label with
        // no detail.
        if (gcSummary.nightType == 1) {
            nightDetail.set(gcSummary.nightDetail.joinToString("\n"))
        } else {
            nightDetail.set("")
        }
        cartList.set(gcSummary.cartList.joinToString("\n"))
        // Codes outside 0 to 2 produce an empty string rather than a fallback label.
        cartHandlingText.set(when (gcSummary.cartHandlingType) {
            0 ->
                context.getString(R.string.summary_handlingType_notremote)
            1 ->
                context.getString(R.string.summary_handlingType_remote)
            2 ->
                context.getString(R.string.summary_handlingType_auto)
            else ->
                ""
        })
        cartInCourseType.set(gcSummary.cartInCourseType)
        restRoomCountText.set(restRoomText(gcSummary.restRoomCount, gcSummary.restRoomDetail, context))
        restRoomDetailText.set(joinLines(gcSummary.restRoomDetail))
        restRoomRemarks.set(gcSummary.restRoomRemarks)
        designerName.set(gcSummary.designerName)
    }


    /**
     * Each part is added only when its count is non-negative. For example, holeCount 18 and
     * holeParCount 72 give "18ホール パー72", while holeCount -1 and holeParCount 72 give "パー72".
     */
    private fun holeSummaryString(summary: GCSummary): String {
        var result = ""

        if (summary.holeCount >= 0) {
            result = summary.holeCount.toString() + "ホール"
        }
        if (result.isNotEmpty()) {
            result += " "
        }
        if (summary.holeParCount >= 0) {
            result += "パー" + summary.holeParCount.toString()
        }
        return result
    }

    /**
     * A positive count is passed into the summary_restroom_count format. When the count is zero or
     * below, the result depends on the detail lines, and that path reuses the night-type "exist"
     * string.
     */
    fun restRoomText(count: Int, detail: Array<String>, context: Context): String {
        if (count <= 0) {
            // Without a count, the "exists" label is shown only when no detail lines are given
            if (detail.isNotEmpty()) {
                return ""
            }
            return context.getString(R.string.summary_night_type_exist)
        }
        return context.getString(R.string.summary_restroom_count, count)
    }

    /**
     * Joins detail lines with newlines; an empty array gives an empty string.
     */
    fun joinLines(detail: Array<String>): String {
        if (detail.isEmpty()) {
            return ""
        }
        return detail.joinToString("\n")
    }

}
