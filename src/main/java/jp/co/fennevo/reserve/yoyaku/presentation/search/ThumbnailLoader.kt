/*
 * Starts a Glide load of a URL into an image view, with animation off and a failure-and-scaling
 * listener, unless the fragment is detached.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide

class ThumbnailLoader(
    private val f: SearchResultsFragment,
    private val ctx: Context,
    private val url: String,
    private val img: ImageView
) {
    fun load() {
        if (!f.isAttached()) {
            return
        }
        Glide.with(ctx)
            .load(url).apply {
                listener(ThumbnailLoadListener(f, img, ctx))
                dontAnimate()
                into(img)
            }
        // Shown once the request is queued, not once loading completes.
        img.visibility = View.VISIBLE
    }
}
