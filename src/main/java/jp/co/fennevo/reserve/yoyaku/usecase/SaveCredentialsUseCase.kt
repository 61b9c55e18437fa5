/*
 * Sends the pair's first and second strings, in that order, to the repository's requestItem and
 * returns Either.Right(Unit) when it finishes; any Exception from the call is passed to the
 * inherited handleError, whose result becomes the return value.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.repository.RecommendRepository
import jp.co.fennevo.reserve.yoyaku.result.Either

class SaveCredentialsUseCase(private val repository: RecommendRepository) :
    ApiCall<Unit, Pair<String, String>>() {

    override suspend fun execute(pair: Pair<String, String>): Either<AppException, Unit> {
        return try {
            repository.requestItem(pair.first, pair.second)
            Either.Right(Unit)
        } catch (e: Exception) {
            handleError(e)
        }
    }
}
