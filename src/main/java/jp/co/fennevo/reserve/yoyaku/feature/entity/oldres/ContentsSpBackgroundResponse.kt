/*
 * Holds a background image path and an optional SpbgTimer delivery window; SpbgTimer copies its
 * constructor arguments into From and To, so those two are never null.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.oldres

class ContentsSpBackgroundResponse {
    //配信するタイムラインとそのタイミング
    inner class SpbgTimer(from: String, to: String) {
        //配信開始時間
        var From: String = ""
        //配信終了時間
        var To: String = ""

        init {
            this.From = from
            this.To = to
        }
    }

    //画像
    var ImagePath: String? = null
    //配信するタイムラインとそのタイミング
    var Timer: SpbgTimer? = null
}
