package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.api.ApiCall
import jp.co.fennevo.reserve.yoyaku.error.AppException
import jp.co.fennevo.reserve.yoyaku.result.Either
import jp.co.fennevo.reserve.yoyaku.repository.PlayStyleStore
import jp.co.fennevo.reserve.yoyaku.repository.PriceRepository
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectPrice

/**
 * Loads price and play-style preferences for the requested search target.
 */
class SelectPriceLoader(
        private val priceRepository: PriceRepository,
        private val playStyleRepository: PlayStyleStore
) : ApiCall<SelectPrice, Target>() {
    /**
     * Returns the price and play style for the target directly.
     */
    fun loadSelectPrice(target: Target): SelectPrice {
        // This is not a suspend function, so it can be called outside a coroutine. Both values are
        // read for the same target.
        return SelectPrice(
                priceRepository.getPrice(target),
                playStyleRepository.getPlayStyle(target)
        )
    }

    /**
     * Returns the price and play style for the target wrapped in a result.
     */
    override suspend fun execute(target: Target): Either<AppException, SelectPrice> {
        // This always returns Right. Any exception from the repositories propagates instead of
        // being wrapped.
        return Either.Right(loadSelectPrice(target))
    }
}
