/*
 * Wraps a highway search result: a status string plus a body holding a hit count that defaults to
 * 0 and a nullable list of id and highway pairs.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.oldres

class GcHighwayResuponse {
    //検索結果
    var response: responseBodyAbout? = null
    //ステータス情報
    var status: String? = null

    inner class responseBodyAbout {
        //検索結果コース情報
        var docs: List<HighwayInfo>? = null
        //numFound
        var numFound: Int = 0
    }

    inner class HighwayInfo {
        //IＤ
        var id: String? = null
        //高速道路
        var highway: String? = null
    }
}
