/*
 * Fetches basic data for a numeric id and answers premium status for a course id through a
 * callback. The answer comes from a shared cache when possible, so repeated lookups skip the
 * fetch.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.util.getPremiumCache
import jp.co.fennevo.reserve.yoyaku.repository.GcBasicSource
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCBasic

class GcBasicUseCase(
    private val gcBasicRepository: GcBasicSource
) : ApiCall<GCBasic, Int>() {

    override suspend fun execute(params: Int): Either<AppException, GCBasic> {
        return Either.Right(GCBasic(gcBasicRepository.get(params)))
    }

    /**
     * プレミアム判定をキャッシュから返し、なければ取得してキャッシュする（失敗時は -1）
     */
    fun resolvePremium(courseId: String, callback: (Int) -> Unit) {
        val cache = getPremiumCache()
        if (cache.containsKey(courseId)) {
            // A cached value answers at once. A key mapped to null falls through to a fetch.
            cache[courseId]?.let {
                callback(it)
                return
            }
        }
        // Uses the inherited callback form of execute. A courseId that is not an integer is
        // requested as id 0.
        execute(
            { result ->
                result.fold(
                    { callback(-1) },
                    { basic ->
                        if (0 <= basic.isPremium) {
                            cache[courseId] = basic.isPremium
                        }
                        callback(basic.isPremium)
                    }
                )
            },
            courseId.toIntOrNull() ?: 0,
            {}
        )
    }
}
