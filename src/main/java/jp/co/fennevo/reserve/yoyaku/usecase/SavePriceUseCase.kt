/*
 * Writes a search target's price preference, alone or with its play style, to two separate stores
 * keyed by the same target.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.feature.entity.Price
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectPrice
import jp.co.fennevo.reserve.yoyaku.repository.PlayStyleStore
import jp.co.fennevo.reserve.yoyaku.repository.PriceRepository

/**
 * Stores the price and play-style preferences of a search target (the write side of
 * [SelectPriceLoader]).
 */
class SavePriceUseCase(
    private val priceRepository: PriceRepository,
    private val playStyleRepository: PlayStyleStore
) {

    /**
     * Stores the price alone; the target's play style is left as it is.
     */
    fun storePrice(target: Target, price: Price) {
        priceRepository.setPrice(target, price)
    }

    /**
     * Stores both the price and the play style of [SelectPriceParams.selectPrice] under its target.
     */
    fun storePriceAndPlayStyle(params: SelectPriceParams) {
        // These are two separate writes, price first, so if setPlayStyle throws, the new price is
        // already stored.
        priceRepository.setPrice(params.target, params.selectPrice.price)
        playStyleRepository.setPlayStyle(params.target, params.selectPrice.playStyle)
    }

    /**
     * Carries the target and the chosen SelectPrice as one value, since both writes need the same
     * target.
     */
    data class SelectPriceParams(
        val target: Target,
        val selectPrice: SelectPrice
    )
}
