/*
 * Clears the stored courses through CourseStorage and returns clearCourses' Boolean as success.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.CourseStorage
import jp.co.fennevo.reserve.yoyaku.result.Either

class RealmUpdateValidBrowsingHistoryUseCase(
  private val browsingHistoryRepository: CourseStorage
) : ApiCall<Boolean, Target>() {

  /**
   * The Target parameter is ignored, so clearCourses runs the same way for any target.
   */
  override suspend fun execute(params: Target): Either<AppException, Boolean> {
    return Either.Right(browsingHistoryRepository.clearCourses())
  }
}
