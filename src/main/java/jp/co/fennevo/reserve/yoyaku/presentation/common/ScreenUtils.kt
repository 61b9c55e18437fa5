package jp.co.fennevo.reserve.yoyaku.presentation.common

import android.content.Context

/**
 * ScreenUtils: screen size helpers for sizing views in code.
 */
object ScreenUtils {

    /**
     * Width of the current display in pixels, e.g. 1080 on a 1080x1920 phone held upright.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
