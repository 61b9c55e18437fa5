/*
 * Declares a BaseViewModel subclass with no members or state of its own.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course

import android.content.Context
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel

class PlaceholderDetailViewModel(context: Context) : BaseViewModel() {
}
