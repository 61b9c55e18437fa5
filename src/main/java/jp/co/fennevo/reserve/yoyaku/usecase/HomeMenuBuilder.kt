/*
 * Reads the search conditions stored per Target (areas, parent area, course name, play date range,
 * price, play style, number of groups) and turns them into the strings the home and calendar
 * screens need. execute assembles the home rows from the same helpers that buildConditionString
 * uses, then cuts the price back off that summary so the remaining line holds only the other
 * conditions. buildUrl always uses the ONEP target and builds URL parameters itself.
 * buildSearchParams and buildWeekdaySearchParams load a SelectDetail, overwrite its play dates and
 * hand it to SearchQueryBuilder. Nothing here writes to the stores; every call reads them afresh.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import android.content.Context
import java.net.URLEncoder
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.DayOfWeek
import jp.co.fennevo.reserve.yoyaku.common.SearchAPIKeys
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaPref
import jp.co.fennevo.reserve.yoyaku.feature.entity.HomeMenu
import jp.co.fennevo.reserve.yoyaku.feature.entity.Range
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectPlaydate
import jp.co.fennevo.reserve.yoyaku.repository.AreaParentStore
import jp.co.fennevo.reserve.yoyaku.repository.AreaPrefStore
import jp.co.fennevo.reserve.yoyaku.repository.CourseNameStore
import jp.co.fennevo.reserve.yoyaku.repository.NumOfGroupStore
import jp.co.fennevo.reserve.yoyaku.repository.PlayStyleStore
import jp.co.fennevo.reserve.yoyaku.repository.PriceRepository
import jp.co.fennevo.reserve.yoyaku.repository.RangeStore
import jp.co.fennevo.reserve.yoyaku.result.Either
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Builds what the home and calendar screens derive from the stored search conditions of a
 * [Target]: the one-player reservation page URL, the plan search query strings, the play date
 * parameters and the condition summary shown above a result.
 */
class HomeMenuBuilder(
    private val context: Context,
    private val areaProvider: AreaProvider,
    private val areaPrefStore: AreaPrefStore,
    private val areaParentStore: AreaParentStore,
    private val courseNameStore: CourseNameStore,
    private val rangeStore: RangeStore,
    private val priceRepository: PriceRepository,
    private val playStyleStore: PlayStyleStore,
    private val numOfGroupStore: NumOfGroupStore,
    private val selectDetailLoader: SelectDetailLoader
) : ApiCall<HomeMenu, Target>() {

    /**
     * The home screen's rows for [params]: place (course name or areas, else the prompt the
     * screen checks for), play dates and price; the other conditions in one line; and whether
     * the place is a typed course name.
     */
    override suspend fun execute(params: Target): Either<AppException, HomeMenu> = try {
        // The separator is read once so that the area join and the prefix removal below use the
        // same string.
        val separator = context.getString(R.string.condition_separator)
        val courseName = courseNameStore.getCourseName(params)
        val areas = areaSummaries(params)
        // The course name wins over the areas; the fixed prompt appears only when both are empty.
        val place = when {
            courseName.isNotBlank() -> courseName
            areas.isNotEmpty() -> areas.joinToString(separator)
            else -> "都道府県・ゴルフ場名を選択"
        }
        // The play date row is "" when the range has neither a start nor an end date.
        val playDate = playDateText(rangeStore.getRange(params, true), context.getString(R.string.wave_separator))
        val price = priceText(params)
        // With both flags false the summary starts with the price when one is set. For price text
        // P and play style text S it is P + separator + S; removing P and then the separator
        // leaves S. With no price, removePrefix("") changes nothing and the line does not start
        // with the separator, so the second removal does nothing either.
        val detail = buildConditionString(params, isRressure = false, isDictionary = false)
            .removePrefix(price).removePrefix(separator)
        // The last flag is true only for a typed course name, so the screen can tell a name from
        // an area list.
        Either.Right(HomeMenu(arrayListOf(place, playDate, price), detail, courseName.isNotBlank()))
    } catch (e: Exception) {
        handleError(e)
    }

    /**
     * URL of the one-player reservation page (first step) for the conditions stored under
     * [Target.ONEP]: areas, course name, play dates, day-of-week type and price. Values are
     * URL-encoded as UTF-8; unset conditions are left out.
     */
    fun buildUrl(): String {
        // The URL always reflects the ONEP conditions, whatever target the caller last used.
        val target = Target.ONEP
        val params = ArrayList<Pair<String, String>>()
        // Each region becomes its own parameter with the same key repeated, so two areas give
        // region=A&region=B; "すべて" entries are left out.
        regionNames(areaPrefStore.getAreaPrefs(target)).forEach {
            params.add(SearchAPIKeys.region.name to it)
        }
        val courseName = courseNameStore.getCourseName(target)
        if (courseName.isNotBlank()) {
            params.add(SearchAPIKeys.q.name to courseName)
        }
        val range = rangeStore.getRange(target, true)
        // When only a start date is set, "to" repeats it, so a single day is sent as from=D&to=D;
        // with no start and no end date, neither parameter is added.
        range.from?.let { params.add(PARAM_FROM to it.format(URL_DATE_FORMAT)) }
        (range.to ?: range.from)?.let { params.add(PARAM_TO to it.format(URL_DATE_FORMAT)) }
        val weekdayType = weekdayType(range.dayOfWeek)
        if (weekdayType.isNotEmpty()) {
            params.add(SearchAPIKeys.weekday_type.name to weekdayType)
        }
        val price = priceRepository.getPrice(target)
        // A minimum of 0 and a maximum of 99999 are left out, so a range that is open on one side
        // sends only the other bound.
        if (price.minPrice != 0) {
            params.add(SearchAPIKeys.price_lower.name to price.minPrice.toString())
        }
        if (price.maxPrice != 99999) {
            params.add(SearchAPIKeys.price_upper.name to price.maxPrice.toString())
        }
        // Without any condition the bare page URL is returned, with no trailing "?".
        if (params.isEmpty()) {
            return AppConst.URL_STEP_ONEP_STEP1
        }
        // Only the values go through URLEncoder (UTF-8, where a space becomes "+"); the keys are
        // added as they are.
        return AppConst.URL_STEP_ONEP_STEP1 + "?" + params.joinToString("&") { (key, value) ->
            key + "=" + URLEncoder.encode(value, "UTF-8")
        }
    }

    /**
     * Query string ("?..."), for the plan search of one course, with the conditions stored under
     * [target] on the given date.
     *
     * @param date with [isPlan] true the one play date to list plans for; otherwise any date of
     * the month whose vacancies are wanted
     * @param isDeepLink the calendar was opened from outside the app: the stored conditions are
     * not applied
     * @param backCalendar reservation number the calendar returns to (changing a reservation), or
     * ""; when set the stored conditions are not applied either
     * @param isPlan true: plans of [date]; false: plans of the month of [date], from today on
     * @param page page (20 rows each) of the month search
     * @param isCalendarDeepLink the calendar deep link target: the stored conditions are not
     * applied
     * @return null when the month of [date] lies wholly in the past
     */
    fun buildSearchParams(
        target: Target,
        date: LocalDate,
        isDeepLink: Boolean,
        backCalendar: String,
        isPlan: Boolean,
        page: Int = 1,
        isCalendarDeepLink: Boolean = false
    ): String? {
        // The stored conditions apply only when none of the three outside-entry cases holds; any
        // one of them switches to a SelectDetail built from the target alone.
        val useStored = !isDeepLink && !isCalendarDeepLink && backCalendar.isEmpty()
        val detail = if (useStored) courseDetail(target) else SelectDetail(target)
        if (isPlan) {
            // A plan search covers exactly one day with no end date, and every day of the week is
            // allowed.
            detail.selectPlaydate = SelectPlaydate(date, null, DayOfWeek.ALL)
        } else {
            // "Today" comes from the device clock in the system default zone.
            val today = LocalDate.now()
            val monthStart = date.withDayOfMonth(1)
            val monthEnd = date.withDayOfMonth(date.lengthOfMonth())
            // For example, if today is the 15th and date falls in the previous month, that month's
            // last day is before today, so null is returned and no query is built.
            if (monthEnd.isBefore(today)) {
                return null
            }
            // The current month is searched from today to its last day; a future month is searched
            // from its first day to its last.
            val from = if (monthStart.isBefore(today)) today else monthStart
            detail.selectPlaydate = SelectPlaydate(from, monthEnd, DayOfWeek.ALL)
        }
        // The page is clamped to at least 1, so page 0 or -3 is sent as page=1; every query asks
        // for 20 rows.
        return SearchQueryBuilder().buildQueryString(detail) + "&rows=$ROWS&page=${maxOf(page, 1)}"
    }

    /**
     * Query string ("?..."), for the plan search of one course, with every condition stored under
     * [target], its play date range and day-of-week type included.
     */
    fun buildWeekdaySearchParams(target: Target): String {
        // Unlike buildSearchParams, this keeps the stored range and its day-of-week type instead
        // of forcing every day of the week.
        val detail = courseDetail(target)
        val range = rangeStore.getRange(target, true)
        detail.selectPlaydate = SelectPlaydate(range.from, range.to, range.dayOfWeek)
        return SearchQueryBuilder().buildQueryString(detail)
    }

    /**
     * A play date of [target] as "yyyyMMdd": the first day with [isFrom] true, otherwise the last
     * one (the first day when the range is a single day). "" when no date is set.
     */
    fun searchDateParam(target: Target, isFrom: Boolean): String {
        val range = rangeStore.getRange(target, true)
        // With no end date the start date is returned for both ends; with no start date the result
        // is "".
        val date = if (isFrom) range.from else (range.to ?: range.from)
        return date?.format(URL_DATE_FORMAT) ?: ""
    }

    /**
     * Day-of-week type of [target]'s play dates as the search takes it ("平日", "土日祝"), or ""
     * when every day is allowed.
     */
    fun weekdayLabel(target: Target): String =
        weekdayType(rangeStore.getRange(target, true).dayOfWeek)

    /**
     * One-line summary of [target]'s stored conditions, parts joined by the condition separator:
     * [title] (when given), then areas or course name (with [isDictionary]), play dates (with
     * [isRressure]), price, play style and number of groups.
     */
    fun buildConditionString(
        target: Target,
        isRressure: Boolean,
        isDictionary: Boolean = true,
        title: String? = null
    ): String {
        // Both separators are string resources, so the summary follows the app's locale.
        val separator = context.getString(R.string.condition_separator)
        val waveSeparator = context.getString(R.string.wave_separator)
        val parts = ArrayList<String>()
        // The parts always come in this order: title, course name, areas, play dates, price, play
        // style, groups. Empty parts are skipped, so no separator ever appears twice in a row.
        if (!title.isNullOrEmpty()) {
            parts.add(title)
        }
        // Here the course name and the areas can both appear, unlike execute, where the course
        // name replaces the areas.
        if (isDictionary) {
            val courseName = courseNameStore.getCourseName(target)
            if (courseName.isNotBlank()) {
                parts.add(courseName)
            }
            val areas = areaSummaries(target)
            if (areas.isNotEmpty()) {
                parts.add(areas.joinToString(separator))
            }
        }
        // Play dates are added only when the caller asks for them; execute does not, because it
        // shows them in their own row.
        if (isRressure) {
            val playDate = playDateText(rangeStore.getRange(target, true), waveSeparator)
            if (playDate.isNotEmpty()) {
                parts.add(playDate)
            }
        }
        val price = priceText(target)
        if (price.isNotEmpty()) {
            parts.add(price)
        }
        val playStyle = playStyleStore.getPlayStyle(target)
        // Each play style flag adds its own label, so all three can appear together.
        if (playStyle.twosome) {
            parts.add(context.getString(R.string.play_style_twosome_promise))
        }
        if (playStyle.twosomeNoPremium) {
            parts.add(context.getString(R.string.play_style_twosome_no_premium))
        }
        if (playStyle.withLunch) {
            parts.add(context.getString(R.string.play_style_with_lunch))
        }
        val numOfGroup = numOfGroupStore.getNumOfGroup(target)
        // The group conditions appear only when they differ from the target's defaults; a
        // consecutive count of 1 adds no text even then.
        if (!numOfGroup.isDefaultValues(target)) {
            if (numOfGroup.consecutive > 1) {
                parts.add(String.format(context.getString(R.string.select_num_of_group_consecutive), numOfGroup.consecutive))
            }
            if (numOfGroup.compePlan) {
                parts.add(context.getString(R.string.select_detail_num_of_group_compe_plan))
            }
            if (numOfGroup.withParty) {
                parts.add(context.getString(R.string.select_detail_num_of_group_with_party))
            }
        }
        // When no part is set, the result is "".
        return parts.joinToString(separator)
    }

    /**
     * The stored conditions of [target] for a search inside one course: the course is given by
     * its id, so area, name and course-id filters are dropped.
     */
    private fun courseDetail(target: Target): SelectDetail =
        selectDetailLoader.fetchSelectDetail(target).apply {
            // apply changes the object that fetchSelectDetail returned in place; the other stored
            // conditions stay as they were loaded.
            areaList = emptyList()
            courseName = ""
            courseIds = ""
        }

    /**
     * Area labels of [target]: an "all" entry shows its group name with the all-suffix and hides
     * the following entries of the same group; with no area, the stored parent area name.
     */
    private fun areaSummaries(target: Target): List<String> {
        val areaList = areaPrefStore.getAreaPrefs(target)
        // An empty area list falls back to the stored parent area name, and returns an empty list
        // if that is empty too.
        if (areaList.isEmpty()) {
            val parent = areaParentStore.getAreaParent(target)
            return if (parent.isNotEmpty()) listOf(parent) else emptyList()
        }
        val groups = areaProvider.getAreaGroups()
        val out = ArrayList<String>()
        // Holds the area code of the last "all" entry seen; any later entry with that code is
        // hidden until another "all" entry replaces it.
        var allGroupCode: Int? = null
        for (area in areaList) {
            if (area.isAll()) {
                // When no group matches the code, the entry's own area name is used in front of
                // the all-suffix.
                val groupName = groups.firstOrNull { it.code == area.areaCode }?.nameGroup ?: area.areaName
                out.add(groupName + context.getString(R.string.common_text_placetype_all))
                allGroupCode = area.areaCode
            } else if (allGroupCode != area.areaCode) {
                out.add(area.areaName)
            }
        }
        return out
    }

    /**
     * Region values as the search takes them (see [SearchQueryBuilder]): "すべて" entries are
     * left out.
     */
    private fun regionNames(areaList: List<AreaPref>): List<String> =
        areaList.filter { it.areaName != "すべて" }.map { it.areaName }

    /** The stored price range of [target], "" while it is the default. */
    private fun priceText(target: Target): String {
        // When the price is not the default, the wave separator is always present, so an open side
        // simply stays empty. For example, a minimum of 0 and a maximum of 10000 give wave +
        // "10000" formatted, and a minimum of 5000 with a maximum of 99999 give "5000" formatted +
        // wave.
        val price = priceRepository.getPrice(target)
        if (price.isDefaultValues()) return ""
        var text = ""
        if (price.minPrice != 0) {
            text = String.format(context.getString(R.string.search_condition_plan_price), price.minPrice)
        }
        text += context.getString(R.string.wave_separator)
        if (price.maxPrice != 99999) {
            text += String.format(context.getString(R.string.search_condition_plan_price), price.maxPrice)
        }
        return text
    }

    /**
     * Renders the play date range for display. A start date alone gives one date with no
     * day-of-week label; the label is added only after an end date. An end date without a start
     * date gives text that begins with the wave separator.
     */
    private fun playDateText(range: Range, waveSeparator: String): String {
        var text = ""
        range.from?.let { text += it.format(DISPLAY_DATE_FORMAT) }
        range.to?.let {
            text += waveSeparator + it.format(DISPLAY_DATE_FORMAT)
            val label = weekdayType(range.dayOfWeek)
            if (label.isNotEmpty()) {
                text += " $label"
            }
        }
        return text
    }

    /**
     * A null value, DayOfWeek.ALL and any other value all give "", which callers read as "no
     * day-of-week restriction".
     */
    private fun weekdayType(dayOfWeek: DayOfWeek?): String = when (dayOfWeek) {
        DayOfWeek.WEEKDAY_ONLY -> "平日"
        DayOfWeek.WEEKEND_ONLY -> "土日祝"
        else -> ""
    }

    companion object {
        /**
         * ROWS is the page size for month searches; buildSearchParams sends it as rows= together
         * with page=.
         */
        private const val ROWS = 20
        private const val PARAM_FROM = "from"
        private const val PARAM_TO = "to"
        private val URL_DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")
        /**
         * "E" takes the short day name from the default locale, because ofPattern without a locale
         * uses it.
         */
        private val DISPLAY_DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("M月d日 (E)")
    }
}
