package jp.co.fennevo.reserve.yoyaku.api2

import com.squareup.moshi.Moshi
import jp.co.fennevo.reserve.yoyaku.date.LocalDateAdapter
import jp.co.fennevo.reserve.yoyaku.date.LocalDateAdapterFactory
import org.threeten.bp.LocalDate

object MoshiProvider {
    /**
     * The LocalDate adapter is wrapped in nullSafe, so JSON null reads as null without reaching
     * LocalDateAdapter.
     */
    @JvmStatic
    val moshi: Moshi = Moshi.Builder()
        .add(LocalDateAdapterFactory.defaultFactory)
        .add(LocalDate::class.java, LocalDateAdapter().nullSafe())
        .build()
}
