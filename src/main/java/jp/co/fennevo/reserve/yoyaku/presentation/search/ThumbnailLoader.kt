package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.content.Context
import android.view.View
import android.widget.ImageView

import c.b.a.e_2

class ThumbnailLoader(
    private val f: SearchResultsFragment,
    private val ctx: Context,
    private val url: String,
    private val img: ImageView
) {
    fun load() {
        // A detached fragment gets no load call, and the image's visibility is left unchanged.
        if (!f.isAttached()) {
            return
        }
        e_2.q(ctx)
            .t(url).apply {
                G(ThumbnailLoadListener(f, img, ctx))
                F()
                m(img)
            }
        img.visibility = View.VISIBLE
    }
}
