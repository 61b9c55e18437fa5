package jp.co.fennevo.reserve.yoyaku.result

import timber.log.Timber

/**
 * Type Either
 * @property Left 処理失敗
 * @property Right 処理成功
 */
sealed class Either<out L, out R> {
    /**
     * Represents the left side of [Either] class which by convention is a "Failure".
     */
    data class Left<out L>(val a: L) : Either<L, Nothing>()

    /**
     * Represents the right side of [Either] class which by convention is a "Success".
     */
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    /**
     * Runs exactly one of fnL or fnR, picked by the subclass. The value passed into let is unused,
     * and callers must cast the Any result.
     */
    fun fold(fnL: (L) -> Any, fnR: (R) -> Any): Any {
        return Timber.d("**** Either.either").let {
            when (this) {
                is Left -> fnL(a)
                is Right -> fnR(b)
            }
        }
    }
}
