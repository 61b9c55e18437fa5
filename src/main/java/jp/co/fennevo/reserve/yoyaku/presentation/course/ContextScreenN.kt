/*
 * An empty BaseViewModel subclass constructed from a Android Context.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course

import android.content.Context
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel

class ContextScreenN(context: Context) : BaseViewModel() {

}
