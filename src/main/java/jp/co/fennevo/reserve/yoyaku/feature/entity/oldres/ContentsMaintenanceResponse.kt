/*
 * Plain holder of nullable strings for a maintenance notice: its display window, type, message,
 * relative HTML path and irregular end time.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.oldres

class ContentsMaintenanceResponse {
    //表示開始時刻
    var min: String? = null
    //表示終了時刻
    var max: String? = null
    //メンテナンス種別
    var title: String? = null
    //メンテナンス種別毎のメッセージ内容
    var text: String? = null
    //表示用HTML(相対パス)
    var url: String? = null
    //不定期メンテナンスの終了時刻
    var n_max: String? = null
}
