/*
 * Holds observable fields that a data-binding layout reads for one recommended plan card. bindData
 * copies a PlanRecommendItem into them, deriving a one-decimal rating text, a Japanese date label,
 * five tag values and a tilde suffix. requestReserve passes the request and item ids to a use case
 * and discards the result.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import jp.co.fennevo.reserve.yoyaku.usecase.SaveCredentialsUseCase
import kotlin.math.roundToInt

class PlanRecommendViewModel @Inject constructor(
    private val selectPlanRecommendUseCase: SaveCredentialsUseCase
) : BaseObservable() {
    val courseVisible = ObservableBoolean(false)
    val planVisible = ObservableBoolean(false)
    val planName = ObservableField<String>()
    val courseName = ObservableField<String>()
    val rating = ObservableField<Float>()
    val ratingText = ObservableField<String>()
    val description = ObservableField<String>()
    val dateText = ObservableField<String>()
    val tagOne = ObservableField<String>()
    val tagTwo = ObservableField<String>()
    val tagThree = ObservableField<String>()
    val tagFour = ObservableField<String>()
    val tagFive = ObservableField<String>()
    val planCount = ObservableField<Int>()
    val reserveCount = ObservableField<Int>()
    val dateSuffix = ObservableField<String>()
    val memo = ObservableField<String>()
    val notice = ObservableField<String>()

    /**
     * playDate is a comma-separated list of MMdd entries, and only the last entry is labelled.
     * weekend must be "0" or "1" because it indexes weekendTypeList when there is more than one
     * entry.
     */
    private fun formatDateLabel(playDate: String, weekend: String): String {
        val weekendList = listOf("日", "月", "火", "水", "木", "金", "土")
        val weekendTypeList = listOf("平日", "土日祝")
        val playDateList = playDate.split(",")
        val formatDate = playDateList[playDateList.lastIndex]
        val month = formatDate.substring(0, 2).toInt()
        val day = formatDate.substring(2, 4).toInt()
        val currentCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+09:00"))
        val currentYear = currentCalendar.get(Calendar.YEAR)
        val currentMonth = currentCalendar.get(Calendar.MONTH) + 1
        val currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH)
        // Moves the date to next year if it has already passed in Japan time. Example: today Dec
        // 20 and entry "0105" gives 1 < 12, so next year.
        val yearShift = if (currentMonth > month || currentMonth == month && currentDay > day) 1 else 0
        val calendar = Calendar.getInstance().apply { set(currentYear + yearShift, month - 1, day) }
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // With weekend "1", a weekday is labelled 祝; Saturday and Sunday keep their own
        // characters.
        val dayLabel = if (weekend == "1" && dayOfWeek != Calendar.SUNDAY && dayOfWeek != Calendar.SATURDAY) "祝" else weekendList[dayOfWeek - 1]
        // Multiple entries give "〜1月5日(祝)の土日祝指定日", a single entry gives "1月5日(月)の指定日".
        return if (playDateList.size > 1) {
            "〜${month}月${day}日($dayLabel)の${weekendTypeList[weekend.toInt()]}指定日"
        } else {
            "${month}月${day}日($dayLabel)の指定日"
        }
    }

    fun requestReserve(requestId: String, itemId: String) {
        // Sends the pair (requestId, itemId); onResult does nothing.
        selectPlanRecommendUseCase.execute(
            onResult = {
                // No-Op
            },
            params = Pair(requestId, itemId)
        )
    }

    fun bindData(data: PlanRecommendItem) {
        courseVisible.set(data.canUseGdoPoint)
        planVisible.set(data.canUseCoupon)
        // Fields take item properties under different names: courseName takes img, planCount takes
        // price, memo takes prefecture and notice takes highway.
        planName.set(data.gcName)
        courseName.set(data.img)
        // An empty evaluation counts as "0"; any other non-numeric text makes toFloat throw
        // NumberFormatException.
        val evaluation = data.evaluation.ifEmpty{"0"}
        val evalStr = evaluation.toFloat()
        rating.set(evalStr)
        // Rounds to one decimal; for example 3.46 becomes 34.6, then 35, then 3.5, shown as "3.5".
        ratingText.set("%.1f".format((evalStr * 10f).roundToInt() / 10f))
        description.set(data.title)

        // 日付をセット
        val dateStr = formatDateLabel(data.playDate, data.weekend)
        dateText.set(dateStr)

        // プランアイコンのセット
        val tags = if(data.planIcon.isNullOrBlank()) listOf("0","0","0","0", "1") else
            data.planIcon.split(",")
        // A blank planIcon defaults to "0","0","0","0","1"; otherwise the comma split needs at
        // least five entries, or indexing throws.
        tagOne.set(tags[0])
        tagTwo.set(tags[1])
        tagThree.set(tags[2])
        tagFour.set(tags[3])
        tagFive.set(tags[4])

        planCount.set(data.price)
        reserveCount.set(data.sprice.toInt())

        // 日付の後ろの全角チルダ
        val dates = data.playDate.split(",").size
        // The tilde appears exactly when formatDateLabel uses its multi-entry form.
        dateSuffix.set(if(dates > 1) "〜" else "")

        memo.set(data.prefecture)
        notice.set(data.highway)
    }
}
