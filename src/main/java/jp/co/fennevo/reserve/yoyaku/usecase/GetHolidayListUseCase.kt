package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.HolidayRepository
import jp.co.fennevo.reserve.yoyaku.result.Either
import k.a.a.f_2

class GetHolidayListUseCase(
  private val holidayListRepository: HolidayRepository
) : ApiCall<GetHolidayListUseCase.Range, Array<f_2>>() {

  /**
   * Exceptions from the repository go to handleError instead of leaving execute.
   */
  override suspend fun execute(params: Range): Either<AppException, Array<f_2>> = try {
    Either.Right(holidayListRepository.getHolidays(params.from, params.to))
  } catch (e: Exception) {
    handleError(e)
  }

  /**
   * Both bounds are passed to getHolidays as given, with no ordering check.
   */
  data class Range(
    val from: f_2,
    val to: f_2
  )
}
