/*
 * Loads the free-time data for a gcId, planId and playDate and turns it into table data.
 * fetchCourseNames builds the header from the course names. fetchTimeSlots builds one row per
 * distinct open time, with one flag per course. Both builders catch any exception and return empty
 * data. fetchTimeSlots also overwrites each course's vacancy2.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.repository.FreeTimeRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.FreeTimeResponse
import jp.co.fennevo.reserve.yoyaku.presentation.common.freetime.HeaderData
import jp.co.fennevo.reserve.yoyaku.presentation.common.freetime.RowData
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class FreeTimeUseCase(
    private val freeTimeRepository: FreeTimeRepository
) : ApiCall<FreeTimeResponse, FreeTimeUseCase.SearchParams>() {

    class SearchParams(
        val gcId: String,
        val planId: String,
        val playDate: String
    )

    override suspend fun execute(params: SearchParams): Either<AppException, FreeTimeResponse> {
        val data = freeTimeRepository.fetchFreeTime(
            gcId = params.gcId,
            planId = params.planId,
            playDate = params.playDate
        )
        return Either.Right(data)
    }

    fun fetchCourseNames(data: FreeTimeResponse): HeaderData {
        return try {
            HeaderData(
                ArrayList<String>().apply {
                    // Header columns follow data.courses order, which is the order fetchTimeSlots
                    // uses for each row's flags.
                    data.courses.map {
                        it.courseName
                    }.also { courses ->
                        addAll(courses)
                    }
                }
            )
        } catch (e: Exception) {
            HeaderData(
                ArrayList()
            )
        }
    }

    /**
     * Copies each non-null hourly list, _0 through _23, into result, keeping order and duplicates.
     * It also copies them into unique, which holds each time string once.
     */
    private fun addVacancies(
        result: ArrayList<String>,
        unique: HashSet<String>,
        vacancy: FreeTimeResponse.Course.Vacancy
    ) {
        fun addList(list: List<String>?) {
            list?.let { result.addAll(list); unique.addAll(list) }
        }
        addList(vacancy._0)
        addList(vacancy._1)
        addList(vacancy._2)
        addList(vacancy._3)
        addList(vacancy._4)
        addList(vacancy._5)
        addList(vacancy._6)
        addList(vacancy._7)
        addList(vacancy._8)
        addList(vacancy._9)
        addList(vacancy._10)
        addList(vacancy._11)
        addList(vacancy._12)
        addList(vacancy._13)
        addList(vacancy._14)
        addList(vacancy._15)
        addList(vacancy._16)
        addList(vacancy._17)
        addList(vacancy._18)
        addList(vacancy._19)
        addList(vacancy._20)
        addList(vacancy._21)
        addList(vacancy._22)
        addList(vacancy._23)
    }

    /**
     * 空きあり時間ごとの RowData を時刻順に作り、時間帯ごとの最後の行に「○時台」を付ける
     */
    fun fetchTimeSlots(data: FreeTimeResponse): ArrayList<RowData> {
        return try {
            // 空きあり時間のユニークリスト
            val unique = HashSet<String>()
            // vacancy2 is rebuilt from scratch for each course, so this mutates the response and
            // repeated calls do not append.
            data.courses.forEach { course ->
                // 空きあり時間のリスト
                course.vacancy2 = ArrayList()
                addVacancies(course.vacancy2, unique, course.vacancy)
            }
            // RowData を作って返す
            ArrayList<RowData>().apply {
                val formatter = DateTimeFormatter.ofPattern("HH:mm")
                // Entries equal to this marker are dropped before parsing. Any other string that
                // is not HH:mm makes LocalTime.parse throw, and the whole result becomes empty.
                val key = "・"
                unique.filter { filterStr ->
                    filterStr != key
                }.associateBy {
                    // The HashSet has no order, so keying by LocalTime and sorting puts the rows
                    // in clock order. For example, 08:10, 07:00, 07:30 become 07:00, 07:30, 08:10.
                    LocalTime.parse(it, formatter)
                }.toSortedMap().values.map { key ->
                    RowData(
                        "",
                        key,
                        ArrayList<Boolean>().apply {
                            // Adds one flag per course in course order: true when that course's
                            // vacancy2 contains this time.
                            data.courses.forEach {
                                add(it.vacancy2.contains(key))
                            }
                        }
                    )
                }.groupBy { row ->
                    LocalTime.parse(row.secondColText, formatter).hour
                }.forEach { pair ->
                    pair.value.last().firstColText = "${pair.key}時台"
                    // groupBy keeps the sorted order, so the hours come out ascending. Only the
                    // last row of each hour is labelled. For example, 07:00 and 07:30 give 7時台 on
                    // 07:30.
                    addAll(pair.value)
                }
            }
        } catch (e: Exception) {
            // Courses handled before the error may already hold a rebuilt vacancy2.
            ArrayList()
        }
    }


}
