/*
 * Builds shareable Japanese text for the plan comparisons stored for one search date. execute
 * loads every entry, keeps those with the requested date that are not marked deleted, and hands
 * them to buildShareMessage. buildShareMessage turns each plan into a block of lines, using
 * formatPriceText for the two surcharge fields. It then puts a dated header above the blocks.
 * shareTitle produces the same header on its own.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import java.util.IllegalFormatConversionException
import java.util.Locale
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.PlanCompare
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareRepository
import jp.co.fennevo.reserve.yoyaku.result.Either
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class GetSharePlanCompareMessageUseCase constructor(
    private val planCompareRepository: PlanCompareRepository
) : ApiCall<String, LocalDate>() {


    /**
     * Checks the phrases in this order, so text containing both 受付不可 and 総額 yields 受付不可; text with
     * 総額 and premium 1500 gives ￥1,500, with the grouping separator from the default locale, and
     * unmatched text gives an empty string.
     */
    private fun formatPriceText(text: String, premium: Int) = when {
        text.contains("受付不可") -> "受付不可"
        text.contains("割増なし") -> "割増なし"
        text.contains("総額") -> "￥%1\$,d".format(premium)
        else -> ""
    }

    private fun buildShareMessage(date: LocalDate, sharedPlans: List<PlanCompare>): String {
        Timber.tag("AppUseCase")
            .d("GetSharePlanCompareMessageUseCase.parseDataToShareMessage(date: $date, \nsharedPlans: $sharedPlans)")

        var planLists = sharedPlans.map {
            // プランを整理
            val listData = mutableListOf<String>()
            val plan = it.planData
            // Each block holds the course name and rating, the total price, the 2B/3B surcharges,
            // lunch, the address only when it is non-empty, the highway info and the course URL,
            // joined by newlines.
            try {
                // コース名(評価)
                listData.add("■%s（★%.1f）".format(plan.courseName, plan.courseRateTotal))
                // 総額
                listData.add("総額：￥%1\$,d".format(plan.price))
                // 受付・追加情報
                val driving = formatPriceText(
                    it.premium2someStr,
                    it.premium2someExtra
                )
                val caddy = formatPriceText(
                    it.premium3packStr,
                    it.premium3bagExtra
                )
                listData.add("割増：2B/%s　3B/%s".format(driving, caddy))
                // 昼食
                listData.add("昼食：%s".format(if (it.withLunch()) "あり" else "なし"))
                // 住所
                if (it.address.isNotEmpty()) {
                    listData.add("住所：%s".format(it.address))
                }
                // 高速道路
                listData.add("高速道路：%s".format(plan.accessInfo))
                // url
                listData.add("https://booking.example/golf-course/detail/%d".format(plan.courseId))

                listData.joinToString("\n")
            } catch (e: IllegalFormatConversionException) {
                Timber.tag("SharePlanUseCase").e(e)
                ""
            }
        }

        // The header uses an unpadded month and day and the Japanese short weekday, and blocks are
        // separated by a blank line; with no plans only the header and two newlines remain.
        var buffer =
            date.format(DateTimeFormatter.ofPattern("yyyy年M月d日(E)", Locale.JAPAN)) + "のゴルフ場候補\n\n"
        buffer += planLists.joinToString("\n\n")
        return buffer
    }

    /**
     * Uses the same date pattern as the header in buildShareMessage, so changing one pattern
     * without the other makes the title and message disagree.
     */
    fun shareTitle(date: LocalDate) =
        date.format(DateTimeFormatter.ofPattern("yyyy年M月d日(E)", Locale.JAPAN)) + "のゴルフ場候補"

    override suspend fun execute(params: LocalDate): Either<AppException, String> {
        Timber.tag("AppUseCase").d("GetSharePlanCompareMessageUseCase (params: $params)")
        val message = planCompareRepository.getAll()
            .filter {
                // Only the date is compared, and entries marked deleted are left out of the
                // message.
                it.searchDate == params
                        && !it.deleted
            }.let {
                buildShareMessage(params, it)
            }
        Timber.tag("AppUseCase").d("GetSharePlanCompareMessageUseCase complete.")
        return Either.Right(message)
    }
}
