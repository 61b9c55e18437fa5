/*
 * Builds a flat list of suggestion items, each a course id and a name, by taking the first entry
 * of every nested array in a suggestion result.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.oldres

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONArray
import org.json.JSONException

class GcSuggestResultResponseItem {
    //コースID
    var course_id: String? = null
    //コース名
    var name: String? = null

    companion object {

        /**
         * 各要素のリストの先頭を取り出して一覧にする
         *
         * @param jsonArray サジェスト結果の配列
         * @return サジェスト結果の一覧
         */
        @Throws(JSONException::class)
        fun getObjectList(jsonArray: JSONArray): List<GcSuggestResultResponseItem> {

            val list = ArrayList<GcSuggestResultResponseItem>()

            val gson = Gson()

            // The anonymous TypeToken subclass keeps the generic element type that erasure would
            // drop, so Gson builds GcSuggestResultResponseItem objects rather than maps.
            val listType = object : TypeToken<List<GcSuggestResultResponseItem>>() {

            }.type

            for (i in 0 until jsonArray.length()) {

                // Each element is reparsed from its JSON text as a list and only index 0 is kept,
                // so [[a,b],[c]] yields [a,c]; an empty inner array throws.
                val gc = gson.fromJson<List<GcSuggestResultResponseItem>>(jsonArray[i].toString(), listType)[0]

                list.add(gc)

            }

            return list

        }
    }

}
