package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableField

import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaGroup
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaPref
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail

/**
 * Area cell summary state.
 *
 * - Coupon mode with empty selection → default label.
 * - Course name set → course name only (no area summary).
 * - Areas set → summary joined by the separator, with one combined entry for all-in-group selections.
 */
class AreaSearchViewModel(
    private val context: Context,
    private val areaGroups: List<AreaGroup>,
) {
    /**
     * Set only through applyDetail, which leaves it unchanged when the area list has not changed.
     */
    val summary: ObservableField<String> = ObservableField()
    var courseName: String = ""
    var selectedAreas: List<AreaPref> = ArrayList()

    private val separator = context.getString(R.string.condition_separator)

    fun addCallback(callback: Observable.OnPropertyChangedCallback) {
        summary.addOnPropertyChangedCallback(callback)
    }

    fun applyDetail(entity: SelectDetail) {
        // Coupon mode with no areas shows the default label before the course name is checked, so
        // a course name is ignored here.
        if (entity.target == Target.COUPON && entity.areaList.isEmpty()) {
            summary.set(context.getString(R.string.areaMenuDefault))
            return
        }

        if (entity.courseName.isNotEmpty()) {
            courseName = entity.courseName
            summary.set(entity.courseName)
            return
        }

        // Only reached with an empty course name, so this clears any earlier one.
        val hadCourseName = courseName.isNotEmpty()
        courseName = entity.courseName

        if (entity.areaList.isEmpty()) {
            summary.set(context.getString(R.string.areaMenuDefault))
            // Resetting lets the next non-empty list always count as changed.
            selectedAreas = ArrayList()
            return
        }

        // A course name that was just cleared forces a rebuild even when the areas are the same.
        if (!hadCourseName && !areasChanged(entity)) return

        selectedAreas = entity.areaList

        var summaryText = ""
        var first = true
        // Zero means no "all" entry has been seen yet. Members are skipped only when they come
        // after their group's "all" entry.
        var currentAreaCode = 0

        entity.areaList.forEach { area ->
            if (area.isAll()) {
                if (!first) {
                    summaryText += separator
                }
                val group = areaGroups.firstOrNull { it.code == area.areaCode }
                summaryText +=
                    group?.nameGroup +
                    context.getString(R.string.common_text_placetype_all)
                currentAreaCode = area.areaCode
            } else {
                // Areas already covered by an "all" entry of their group are skipped
                if (currentAreaCode == area.areaCode) return@forEach
                if (!first) {
                    summaryText += separator
                }
                summaryText += area.areaName
            }
            // Skipped members return before this line, so they never count as the first entry.
            first = false
        }

        summary.set(summaryText)
    }

    private fun areasChanged(entity: SelectDetail): Boolean {
        // A list of the same size whose every current code is still present counts as unchanged,
        // whatever the order.
        if (selectedAreas.size != entity.areaList.size) return true
        return selectedAreas.any { area ->
            entity.areaList.none { detailArea -> detailArea.code == area.code }
        }
    }
}
