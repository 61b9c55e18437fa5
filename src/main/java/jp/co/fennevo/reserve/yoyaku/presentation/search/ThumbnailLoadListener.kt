/*
 * Reacts to a Glide thumbnail request: a failure shows the white logo in the image view, a success
 * switches it to center-crop scaling.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import jp.co.fennevo.reserve.yoyaku.R

class ThumbnailLoadListener(
    private val f: SearchResultsFragment,
    private val img: ImageView,
    private val ctx: Context
) : RequestListener<String, GlideDrawable> {
    override fun onException(
        e: Exception?,
        model: String?,
        target: Target<GlideDrawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // If the fragment is detached, the failure is still reported as handled, leaving the view
        // untouched.
        if (!f.isAttached()) {
            return true
        }
        img.setImageDrawable(ctx.getDrawable(R.drawable.icon_logo_white))
        return true
    }

    override fun onResourceReady(
        resource: GlideDrawable?,
        model: String?,
        target: Target<GlideDrawable>?,
        isFromMemoryCache: Boolean,
        isFirstResource: Boolean
    ): Boolean {
        img.scaleType = ImageView.ScaleType.CENTER_CROP
        // Returning false lets Glide itself place the loaded drawable into the target.
        return false
    }
}
