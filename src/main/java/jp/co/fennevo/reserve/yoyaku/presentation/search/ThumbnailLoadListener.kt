package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.content.Context
import android.widget.ImageView

import c.b.a.l.k.f.b_2
import c.b.a.p.d_2
import c.b.a.p.h.j_2

import jp.co.fennevo.reserve.yoyaku.R

class ThumbnailLoadListener(
    private val f: SearchResultsFragment,
    private val img: ImageView,
    private val ctx: Context
) : d_2<String, b_2> {
    /**
     * On failure the white logo replaces the image only while the fragment is attached; true is
     * returned either way.
     */
    override fun a(
        e: Exception?,
        model: String?,
        target: j_2<b_2>?,
        isFirstResource: Boolean
    ): Boolean {
        if (!f.isAttached()) {
            return true
        }
        img.setImageDrawable(ctx.getDrawable(R.drawable.icon_logo_white))
        return true
    }

    /**
     * Center-crop is set even for a detached fragment, and false is always returned.
     */
    override fun b(
        resource: b_2?,
        model: String?,
        target: j_2<b_2>?,
        isFromMemoryCache: Boolean,
        isFirstResource: Boolean
    ): Boolean {
        img.scaleType = ImageView.ScaleType.CENTER_CROP
        return false
    }
}
