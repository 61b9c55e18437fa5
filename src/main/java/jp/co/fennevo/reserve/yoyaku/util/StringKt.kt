package jp.co.fennevo.reserve.yoyaku.util

import java.text.Normalizer

/**
 * Half-width katakana (U+FF61..U+FF9F, with their voicing marks) become full-width; every other
 * character stays as it is.
 */
fun String.toFullWidthKana(): String =
    Regex("[\\uFF61-\\uFF9F]+").replace(this) { Normalizer.normalize(it.value, Normalizer.Form.NFKC) }

/** Each HTML line break (<br>, <br/>, <br />, any case) becomes a newline; null stays null. */
fun replaceBrWithNewline(text: String?): String? =
    text?.replace(Regex("<br\\s*/?>", RegexOption.IGNORE_CASE), "\n")
