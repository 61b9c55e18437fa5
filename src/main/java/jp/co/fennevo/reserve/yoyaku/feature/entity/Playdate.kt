package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.prolificinteractive.materialcalendarview.CalendarDay

/**
 * プレー日フィルタ用の構造体
 */
data class Playdate(
    var from: CalendarDay,
    var to: CalendarDay
)
