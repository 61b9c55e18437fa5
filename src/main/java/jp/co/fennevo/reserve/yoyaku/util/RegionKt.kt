/*
 * Finds the area name for a prefecture by scanning a fixed table of seven areas in declared order.
 */
package jp.co.fennevo.reserve.yoyaku.util

/**
 * Every prefecture is listed under exactly one area, so the scan order never changes the answer;
 * matching is by exact string.
 */
private val regionPrefectures = mapOf(
    "北海道・東北" to listOf("北海道", "青森県", "岩手県", "宮城県", "秋田県", "山形県", "福島県"),
    "関東・甲信越" to listOf("茨城県", "栃木県", "群馬県", "埼玉県", "千葉県", "東京都", "神奈川県", "山梨県", "静岡県", "新潟県", "長野県"),
    "中部・北陸" to listOf("愛知県", "岐阜県", "富山県", "石川県", "福井県", "三重県"),
    "関西" to listOf("滋賀県", "京都府", "大阪府", "兵庫県", "奈良県", "和歌山県"),
    "中国・四国" to listOf("鳥取県", "島根県", "岡山県", "広島県", "山口県", "徳島県", "香川県", "愛媛県", "高知県"),
    "九州・沖縄" to listOf("福岡県", "佐賀県", "長崎県", "熊本県", "大分県", "宮崎県", "鹿児島県", "沖縄県"),
    "海外" to listOf("海外")
)

/**
 * The area name (as in R.array.area1 to area7) the prefecture belongs to, e.g. "千葉県" gives
 * "関東・甲信越". An unknown or empty prefecture gives "".
 */
fun regionOfPrefecture(prefecture: String): String =
    regionPrefectures.entries.firstOrNull { prefecture in it.value }?.key ?: ""
