package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.widget.ImageView

import c.b.a.l.k.f.b_2
import c.b.a.p.d_2
import c.b.a.p.h.j_2

import jp.co.fennevo.reserve.yoyaku.R

/**
 * Unlike ThumbnailLoadListener, both outcomes also schedule the banner check, and the drawable
 * comes from the fragment's context.
 */
class ThumbnailLoadListenerB(
    private val f: SearchResultsFragment,
    private val img: ImageView
) : d_2<String, b_2> {
    override fun a(
        e: Exception?,
        model: String?,
        target: j_2<b_2>?,
        isFirstResource: Boolean
    ): Boolean {
        // A detached fragment gets no logo and no banner check, but true is still returned.
        if (!f.isAttached()) {
            return true
        }
        img.setImageDrawable(f.context!!.getDrawable(R.drawable.icon_logo_white))
        f.callScheduleBannerCheck()
        return true
    }

    /**
     * Success schedules the banner check with no attached check.
     */
    override fun b(
        resource: b_2?,
        model: String?,
        target: j_2<b_2>?,
        isFromMemoryCache: Boolean,
        isFirstResource: Boolean
    ): Boolean {
        img.scaleType = ImageView.ScaleType.CENTER_CROP
        f.callScheduleBannerCheck()
        return false
    }
}
