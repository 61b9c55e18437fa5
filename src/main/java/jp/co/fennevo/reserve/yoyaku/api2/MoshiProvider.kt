package jp.co.fennevo.reserve.yoyaku.api2

import com.squareup.moshi.Moshi
import jp.co.fennevo.reserve.yoyaku.date.LocalDateAdapter
import jp.co.fennevo.reserve.yoyaku.date.LocalDateAdapterFactory
import k.a.a.f_2

object MoshiProvider {
    /**
     * The f_2 adapter is wrapped in nullSafe, so JSON null reads as null without reaching
     * LocalDateAdapter.
     */
    @JvmStatic
    val moshi: Moshi = Moshi.Builder()
        .add(LocalDateAdapterFactory.defaultFactory)
        .add(f_2::class.java, LocalDateAdapter().nullSafe())
        .build()
}
