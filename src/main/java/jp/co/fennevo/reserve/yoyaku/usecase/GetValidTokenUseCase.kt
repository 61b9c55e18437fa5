/*
 * Asks AccessTokenFetcher for an access token using the given string list; the fetcher itself
 * builds the Either, which pairs the token with an Int.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.GsApiResponseAccessToken
import jp.co.fennevo.reserve.yoyaku.repository.AccessTokenFetcher
import jp.co.fennevo.reserve.yoyaku.result.Either

class GetValidTokenUseCase constructor(
    private val validTokenRepository: AccessTokenFetcher
) : ApiCall<Pair<GsApiResponseAccessToken, Int>, ArrayList<String>>() {

    override suspend fun execute(params: ArrayList<String>): Either<AppException, Pair<GsApiResponseAccessToken, Int>> {
        // Exceptions thrown by the fetcher are turned into the returned result by the inherited
        // handleError.
        return try {
            validTokenRepository.fetchAccessToken(params)
        } catch (e: Exception) {
            handleError(e)
        }
    }
}
