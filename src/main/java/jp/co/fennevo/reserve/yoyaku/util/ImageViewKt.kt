/*
 * Thin top-level wrapper that sets an ImageView's image from a resource id.
 */
package jp.co.fennevo.reserve.yoyaku.util

import android.widget.ImageView

fun setImageResId(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}
