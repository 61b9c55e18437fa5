/*
 * Fetches the holiday dates between two dates from HolidayRepository. Any thrown Exception is
 * passed to the inherited handleError and does not escape.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.HolidayRepository
import jp.co.fennevo.reserve.yoyaku.result.Either
import org.threeten.bp.LocalDate

class GetHolidayListUseCase(
  private val holidayListRepository: HolidayRepository
) : ApiCall<Array<LocalDate>, GetHolidayListUseCase.Range>() {

  override suspend fun execute(params: Range): Either<AppException, Array<LocalDate>> = try {
    Either.Right(holidayListRepository.getHolidays(params.from, params.to))
  } catch (e: Exception) {
    handleError(e)
  }

  /**
   * Both bounds go to getHolidays unchanged, and this class does not check that from comes before
   * to.
   */
  data class Range(
    val from: LocalDate,
    val to: LocalDate
  )
}
