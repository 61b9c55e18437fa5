/*
 * Provides static ImageView extensions that set icons. loadImage fetches a URL through Glide,
 * crops the result to fill the view on success and shows a given resource on failure. The flag
 * setters map string codes to fixed drawables. Each flag setter compares the code to exact
 * strings, so any unmatched value falls to its last branch.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.common

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import jp.co.fennevo.reserve.yoyaku.R

/**
 * ステータスなどのアイコンのバインダークラス
 *
 */
class StatusIconBinder {

    companion object {
        @JvmStatic
        fun ImageView.loadImage(url: String?, errorRes: Int) {
            // Inside apply, the builder is configured in place and the request is started by into;
            // the value returned by apply is not used.
            Glide.with(context)
                .load(url)
                .apply {
                    // The listener is registered before the view is passed to into, so it sees the
                    // result of this request.
                    listener(ImageLoadListener(this@loadImage, errorRes))
                    dontAnimate()
                    into(this@loadImage)
                }
        }

        private class ImageLoadListener(
            private val view: ImageView,
            private val errorRes: Int
        ) : RequestListener<String, GlideDrawable> {

            override fun onResourceReady(
                resource: GlideDrawable?,
                model: String?,
                target: Target<GlideDrawable>?,
                isFromMemoryCache: Boolean,
                isFirstResource: Boolean
            ): Boolean {
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                // Returning false lets Glide go on to put the loaded image into the view.
                return false
            }

            override fun onException(
                e: Exception?,
                model: String?,
                target: Target<GlideDrawable>?,
                isFirstResource: Boolean
            ): Boolean {
                view.setImageResource(errorRes)
                // Returning true marks the failure as handled, so Glide does not set its own error
                // drawable over errorRes.
                return true
            }
        }

        /**
         * ２サムアイコンの設定
         *
         */
        @JvmStatic
        fun ImageView.setTwoSomeIcon(flag: String) {
            // Only the exact string 1 turns the icon on.
            setImageResource(
                if (flag == "1")
                    R.drawable.icon_2some_on
                else
                    R.drawable.icon_2some_off
            )
        }

        /**
         * キャディーアイコンの設定
         *
         */
        @JvmStatic
        fun ImageView.setCaddyIcon(flag: String) {
            setImageResource(
                if (flag == "1")
                    R.drawable.icon_caddy_on
                else
                    R.drawable.icon_caddy_off
            )
        }

        /**
         * カートアイコンの設定
         *
         */
        @JvmStatic
        fun ImageView.setCartIcon(flag: String) {
            // Codes 1 and 2 pick their own icons; every other code shows the plain cart icon.
            setImageResource(
                if (flag == "1")
                    R.drawable.icon_electric
                else if (flag == "2")
                    R.drawable.icon_handy
                else
                    R.drawable.icon_cart
            )
        }

        /**
         * ランチアイコンの設定
         *
         */
        @JvmStatic
        fun ImageView.setLunchIcon(flag: String) {
            setImageResource(
                if (flag == "1")
                    R.drawable.icon_lunch_on
                else
                    R.drawable.icon_lunch_off
            )
        }

        /**
         * ラウンドアイコンの設定
         *
         */
        @JvmStatic
        fun ImageView.setRoundIcon(flag: String) {
            // Code 1 has no branch of its own and shares icon_round1 with every unmatched code.
            setImageResource(
                when (flag) {
                    "0" -> R.drawable.icon_half
                    "2" -> R.drawable.icon_round15
                    "3" -> R.drawable.icon_round2
                    else -> R.drawable.icon_round1
                }
            )
        }
    }
}
