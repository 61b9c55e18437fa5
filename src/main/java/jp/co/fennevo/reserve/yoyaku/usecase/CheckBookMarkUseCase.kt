/*
 * Despite the class name, this calls removeBookMark with the given string and wraps its Boolean as
 * success.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.CourseRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

class CheckBookMarkUseCase(
  private val bookMarkRepository: CourseRepository
) : ApiCall<Boolean, String>() {

  override suspend fun execute(params: String): Either<AppException, Boolean> {
    // There is no try/catch here, so a thrown exception reaches the caller instead of becoming
    // Left.
    return Either.Right(bookMarkRepository.removeBookMark(params))
  }

}
