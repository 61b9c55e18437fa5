/*
 * Describes one reservation in an API reply, pairing booking identifiers and status codes with the
 * play schedule, course links, photos and review score.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * All fields are non-nullable; access nests the course's state and road text in
 * ReserveResponse_access.
 */
data class ReservationResponseInfo(
        val rsvId: String,         // 予約情報:予約ID
        val rsvOnepSeq: Int,       // 予約情報:予約トークン連番
        val statusType: Int,       // 予約情報:予約状態種別
        val reserveType: Int,      // 予約情報:予約種別
        val playDate: String,      // プレー日
        val playTime: String,      // プレー時刻
        val courseName: String,    // 利用コース名
        val detailUrl: String,     // 予約詳細URL
        val changeUrl: String,     // 予約変更URL
        val gcId: String,          // GMTool用コースID
        val gcName: String,        // GMTool用ゴルフ場名
        val picture: List<String>, // GMToolホームページ用写真URL
        val reviewTotal: Float,    // レビュー点数
        val access: ReserveResponse_access
)
