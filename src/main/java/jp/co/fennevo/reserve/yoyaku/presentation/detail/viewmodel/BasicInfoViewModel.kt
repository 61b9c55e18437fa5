/*
 * Turns one GCBasic entity into the display strings of a course's basic-information screen, held
 * in data-binding observable fields that a layout can bind to. populate is the single entry point:
 * it reads the entity once, sets most fields on each call, and delegates each formatted item to a
 * private helper that returns localized text from string resources. The helpers map a flag, a
 * count or a list to a resource template. Many of them return empty text for values they do not
 * recognise. The three shoe-rule helpers instead fall back to a fixed choice.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCBasic

/**
 * Fields start with no value until populate runs, so bound views show nothing before the first
 * call.
 */
class BasicInfoViewModel {
    val holidayDetail = ObservableField<String>()
    val winterClose = ObservableField<String>()
    val openTime = ObservableField<String>()
    val openDate = ObservableField<String>()
    val reservationWeekday = ObservableField<String>()
    val reservationSaturday = ObservableField<String>()
    val reservationHoliday = ObservableField<String>()
    val creditCard = ObservableField<String>()
    val delivery = ObservableField<String>()
    val juniorPlay = ObservableField<String>()
    val juniorFee = ObservableField<String>()
    val juniorWithParents = ObservableField<String>()
    val competitionHoliday = ObservableField<String>()
    val competitionBuspack = ObservableField<String>()
    val competitionPartyFee = ObservableField<String>()
    val competitionScore = ObservableField<String>()
    val competitionTotalMethod = ObservableField<String>()
    val ruleClubHouse = ObservableField<String>()
    val ruleRound = ObservableField<String>()
    val ruleShoeSoftspike = ObservableField<String>()
    val ruleShoeMetalspike = ObservableField<String>()
    val ruleShoeSpikeless = ObservableField<String>()

    /**
     * Needs a Context only to read string resources. The entity itself is read and never changed.
     */
    fun populate(gcBasic: GCBasic, context: Context) {
        // A blank holiday detail, including whitespace only, is replaced by the shared "nothing"
        // text.
        holidayDetail.set(if (gcBasic.holidayDetail.isBlank()) context.getString(R.string.basic_nothing) else gcBasic.holidayDetail)
        // The range is shown when either month is non-empty. The missing side is then passed as an
        // empty argument to the template.
        winterClose.set(
            if (gcBasic.winterCloseStartMonth.isNotEmpty() || gcBasic.winterCloseEndMonth.isNotEmpty()) {
                context.getString(
                    R.string.basic_winter_close_val,
                    gcBasic.winterCloseStartMonth,
                    gcBasic.winterCloseEndMonth
                )
            } else {
                context.getString(R.string.basic_nothing)
            }
        )
        openTime.set(openTimeText(gcBasic.openTimeNormal, gcBasic.openTimeSummer, gcBasic.openTimeWinter, context))

        // Example: "2001-04-15" becomes the format "2001%s04%s15". Formatting it with 年 and 月 and
        // appending 日 gives "2001年04月15日".
        if (gcBasic.openDate.length > 0) {
            // Turn the "-" separated date into 年/月/日 form
            val dateFormat = gcBasic.openDate.replace("-", "%s")
            val openDateText = String.format(dateFormat, "年", "月") + "日"
            openDate.set(openDateText)
        } else {
            openDate.set("")
        }

        // The three day kinds are checked as a group first: a type of at least 0 with a value
        // above 0 marks one kind as present.
        if (hasReservationStartDate(gcBasic)) {
            // Example: workday type 1 with value 3 formats basic_reserv_type1 with 3, and that
            // text is wrapped in the weekday template.
            if (gcBasic.reservationStartDateWorkdayType >= 0 && gcBasic.reservationStartDateWorkdayValue > 0) {
                reservationWeekday.set(
                    context.getString(
                        R.string.basic_reserv_weekday,
                        reservationTypeText(
                            gcBasic.reservationStartDateWorkdayType,
                            gcBasic.reservationStartDateWorkdayValue,
                            context
                        )
                    )
                )
            } else {
                reservationWeekday.set("")
            }
            if (gcBasic.reservationStartDateSaturdayType >= 0 && gcBasic.reservationStartDateSaturdayValue > 0) {
                reservationSaturday.set(
                    context.getString(
                        R.string.basic_reserv_saturday,
                        reservationTypeText(
                            gcBasic.reservationStartDateSaturdayType,
                            gcBasic.reservationStartDateSaturdayValue,
                            context
                        )
                    )
                )
            } else {
                reservationSaturday.set("")
            }
            if (gcBasic.reservationStartDateHolidayType >= 0 && gcBasic.reservationStartDateHolidayValue > 0) {
                reservationHoliday.set(
                    context.getString(
                        R.string.basic_reserv_holiday,
                        reservationTypeText(
                            gcBasic.reservationStartDateHolidayType,
                            gcBasic.reservationStartDateHolidayValue,
                            context
                        )
                    )
                )
            }
        } else {
            reservationWeekday.set(" ")
            reservationSaturday.set("")
            reservationHoliday.set("")
        }

        // An empty list is shown as the inquiry text rather than as an empty line.
        creditCard.set(joinItemsText(gcBasic.creditCard, context))
        delivery.set(joinItemsText(gcBasic.delivery, context))

        juniorPlay.set(
            juniorPlayText(
                gcBasic.juniorPlayFlag,
                gcBasic.juniorPlayApplicationCondition,
                context
            )
        )

        // The test runs on the text just produced for juniorPlay, not on the flag. It therefore
        // depends on whether the chosen resource contains the flag-off wording. The !! relies on
        // the set call just above.
        if (juniorPlay.get()!!.contains(context.getString(R.string.basic_junior_play_flag_off))) {
            juniorFee.set("")
            juniorWithParents.set("")
        } else {

            // A fee of zero or less hides the fee line.
            juniorFee.set(
                if (gcBasic.juniorPlayFee <= 0) "" else context.getString(
                    R.string.basic_junior_fee,
                    gcBasic.juniorPlayFee
                )
            )
            juniorWithParents.set(juniorWithParentsText(gcBasic.juniorPlayWithParentsFlag, context))
        }

        // Held in a local so that the total-method field is set to empty whenever there is no
        // competition info.
        var competitionTotalMethodText = ""

        if (hasCompetitionInfo(gcBasic)) {
            competitionHoliday.set(
                holidayText(
                    gcBasic.competitionHolidayFlag,
                    gcBasic.competitionHolidayCondition,
                    context
                )
            )
            competitionBuspack.set(buspackText(gcBasic.competitionBuspackFlag, context))
            competitionPartyFee.set(partyFeeText(gcBasic.competitionPartyFee, context))
            competitionScore.set(formatScoreText(gcBasic.competitionScoreFlag, context))
            competitionTotalMethodText = totalMethodText(gcBasic.competitionTotalMethod, context)
        } else {
            competitionHoliday.set(" ")
            competitionBuspack.set("")
            competitionPartyFee.set("")
            competitionScore.set("")
        }
        competitionTotalMethod.set(competitionTotalMethodText)

        // Only a truly empty rule falls back to the default text. A whitespace-only rule is shown
        // as it is.
        if (gcBasic.ruleClubHouse.length > 0) {
            ruleClubHouse.set(gcBasic.ruleClubHouse)
        } else {
            ruleClubHouse.set(context.getString(R.string.basic_rule_default))
        }

        if (gcBasic.ruleRound.length > 0) {
            ruleRound.set(gcBasic.ruleRound)
        } else {
            ruleRound.set(context.getString(R.string.basic_rule_default))
        }

        ruleShoeSoftspike.set(spikeSoftText(gcBasic.ruleShoeSoftspike, context))
        ruleShoeMetalspike.set(metalSpikeText(gcBasic.ruleShoeMetalspike, context))
        ruleShoeSpikeless.set(spikelessText(gcBasic.ruleShoeSpikeless, context))
    }

    private fun openTimeText(normal: String, summer: String, winter: String, context: Context): String {
        var text = ""
        if (normal.isNotBlank()) {
            text += context.getString(R.string.basic_open_time_normal, normal) + "　"
        }
        if (summer.isNotBlank()) {
            text += context.getString(R.string.basic_open_time_summer, summer) + "　"
        }
        if (winter.isNotBlank()) {
            text += context.getString(R.string.basic_open_time_winter, winter)
        }
        return text
    }

    /**
     * Mirrors the per-day checks in populate. It is true as soon as any one of workday, Saturday
     * or holiday has a type of at least 0 and a value above 0.
     */
    private fun hasReservationStartDate(basic: GCBasic): Boolean {
        return (basic.reservationStartDateWorkdayType >= 0 && basic.reservationStartDateWorkdayValue > 0) ||
                (basic.reservationStartDateSaturdayType >= 0 && basic.reservationStartDateSaturdayValue > 0) ||
                (basic.reservationStartDateHolidayType >= 0 && basic.reservationStartDateHolidayValue > 0)
    }

    /**
     * The type picks one of three templates, each formatted with the same numeric value. Any other
     * type yields empty text.
     */
    private fun reservationTypeText(type: Int, value: Int, context: Context): String {
        return when (type) {
            0 -> context.getString(R.string.basic_reserv_type0, value)
            1 -> context.getString(R.string.basic_reserv_type1, value)
            2 -> context.getString(R.string.basic_reserv_type2, value)
            else -> "" // not shown
        }
    }

    private fun joinItemsText(values: Array<String>, context: Context): String {
        return if (values.isEmpty()) {
            context.getString(R.string.basic_inquiry)
        } else {
            values.joinToString("　")
        }
    }

    /**
     * A blank condition selects the plain text for each flag, and a non-blank one the template
     * that embeds it. Flags other than 0 and 1 fall back to the inquiry wording, or to a
     * condition-only template.
     */
    private fun juniorPlayText(flag: Int, condition: String, context: Context): String {
        return when (flag) {
            0 -> if (condition.isBlank()) context.getString(R.string.basic_junior_play_flag_off)
            else context.getString(R.string.basic_junior_play_flag_off_condition, condition)

            1 -> if (condition.isBlank()) context.getString(R.string.basic_junior_play_flag_on)
            else context.getString(R.string.basic_junior_play_flag_on_condition, condition)

            else -> if (condition.isBlank()) context.getString(R.string.basic_junior_play_flag_inquiry)
            else context.getString(R.string.basic_junior_play_condition_only, condition)
        }
    }

    /**
     * Reuses the junior flag-off and flag-on words inside the with-parents template. Unknown flags
     * give empty text.
     */
    private fun juniorWithParentsText(flag: Int, context: Context): String {
        return when (flag) {
            0 -> context.getString(
                R.string.basic_junit_with_parent,
                context.getString(R.string.basic_junior_play_flag_off)
            )

            1 -> context.getString(
                R.string.basic_junit_with_parent,
                context.getString(R.string.basic_junior_play_flag_on)
            )

            else -> ""
        }
    }

    private fun partyFeeText(fee: Int, context: Context): String {
        return if (fee <= 0) "" else context.getString(R.string.basic_compe_party, fee)
    }

    /**
     * Each known flag wraps one of two resource words in the bus-pack template. Other values give
     * empty text.
     */
    private fun buspackText(flag: Int, context: Context): String {
        return when (flag) {
            0 -> context.getString(R.string.basic_compe_buspack, context.getString(R.string.basic_compe_buspack1))
            1 -> context.getString(R.string.basic_compe_buspack, context.getString(R.string.basic_compe_buspack0))
            else -> ""
        }
    }

    /**
     * An empty list gives empty text, unlike joinItemsText, which shows the inquiry text.
     */
    private fun totalMethodText(values: Array<String>, context: Context): String {
        return if (values.isEmpty()) "" else {
            context.getString(R.string.basic_compe_method, values.joinToString("　"))
        }
    }

    /**
     * Flag 0 always shows the off word. Flag 1 shows the on word alone, or with the condition
     * through a second template when one is given.
     */
    private fun holidayText(flag: Int, condition: String, context: Context): String {
        return when (flag) {
            0 -> context.getString(R.string.basic_compe, context.getString(R.string.basic_compe_off))
            1 -> if (condition.isBlank()) context.getString(R.string.basic_compe, context.getString(R.string.basic_compe_on))
            else context.getString(R.string.basic_compe_condition, context.getString(R.string.basic_compe_on), condition)
            else -> ""
        }
    }

    /**
     * The flags treat negative values as absent, and the party fee counts only above 0. Any single
     * present item enables the whole competition section.
     */
    private fun hasCompetitionInfo(basic: GCBasic): Boolean {
        return basic.competitionHolidayFlag >= 0 ||
                basic.competitionBuspackFlag >= 0 ||
                basic.competitionPartyFee > 0 ||
                basic.competitionScoreFlag >= 0 ||
                basic.competitionTotalMethod.isNotEmpty()
    }

    private fun formatScoreText(flag: Int, context: Context): String {
        return when (flag) {
            0 -> context.getString(R.string.basic_compe_score, context.getString(R.string.basic_compe_off))
            1 -> context.getString(R.string.basic_compe_score, context.getString(R.string.basic_compe_on))
            else -> ""
        }
    }

    /**
     * Value 2 is not matched on its own here. It shares the else branch with missing data, while
     * the metal and spikeless helpers match 2 directly.
     */
    private fun spikeSoftText(flag: Int, context: Context): String {
        return when (flag) {
            0 -> context.getString(R.string.basic_compe_spike_soft, context.getString(R.string.basic_compe_spike0))
            1 -> context.getString(R.string.basic_compe_spike_soft, context.getString(R.string.basic_compe_spike1))
            // no data is shown as spike2
            else -> context.getString(R.string.basic_compe_spike_soft, context.getString(R.string.basic_compe_spike2))
        }
    }


    private fun metalSpikeText(flag: Int, context: Context): String {
        return when (flag) {
            0 -> context.getString(R.string.basic_compe_spike_metal, context.getString(R.string.basic_compe_spike0))
            1 -> context.getString(R.string.basic_compe_spike_metal, context.getString(R.string.basic_compe_spike1))
            2 -> context.getString(R.string.basic_compe_spike_metal, context.getString(R.string.basic_compe_spike2))
            // no data is shown as spike0
            else -> context.getString(R.string.basic_compe_spike_metal, context.getString(R.string.basic_compe_spike0))
        }
    }

    private fun spikelessText(flag: Int, context: Context): String {
        return when (flag) {
            0 -> context.getString(R.string.basic_compe_spike_spikeless, context.getString(R.string.basic_compe_spike0))
            1 -> context.getString(R.string.basic_compe_spike_spikeless, context.getString(R.string.basic_compe_spike1))
            2 -> context.getString(R.string.basic_compe_spike_spikeless, context.getString(R.string.basic_compe_spike2))
            // no data is shown as spike1
            else -> context.getString(R.string.basic_compe_spike_spikeless, context.getString(R.string.basic_compe_spike1))
        }
    }
}
