/*
 * Handles a Glide thumbnail request for an image view: a failure shows the white logo, a success
 * sets center-crop scaling, and both then call the fragment's showBannerDelayed.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search

import android.widget.ImageView

import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import jp.co.fennevo.reserve.yoyaku.R

class ThumbnailLoadListenerB(
    private val f: SearchResultsFragment,
    private val img: ImageView
) : RequestListener<String, GlideDrawable> {
    override fun onException(
        e: Exception?,
        model: String?,
        target: Target<GlideDrawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // A detached fragment ends here: failure counts as handled, with no logo and no banner
        // call.
        if (!f.isAttached()) {
            return true
        }
        img.setImageDrawable(f.context!!.getDrawable(R.drawable.icon_logo_white))
        f.showBannerDelayed()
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
        f.showBannerDelayed()
        // False leaves placing the drawable into the target to Glide.
        return false
    }
}
