/*
 * Turns HTML text into styled Spanned text in legacy mode, either directly, through a format
 * string, or with image and tag handlers.
 */
package jp.co.fennevo.reserve.yoyaku.util

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * The unspecified text is shown as it is; any other value is put into format.
 */
fun String.toSpannedFormatted(unspecified: String, format: String): Spanned =
    (if (this == unspecified) this else String.format(format, this)).toSpanned()

/**
 * Null handlers are passed on to HtmlCompat unchanged.
 */
fun String.toSpannedWithImages(imageGetter: Html.ImageGetter?, tagHandler: Html.TagHandler?): Spanned =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler)
