package jp.co.fennevo.reserve.yoyaku.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

class DeselectableRadioButton(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
) : CompoundButton(context, attrs, defStyle) {

    /**
     * Defaults to the platform radio button style so it looks like a RadioButton.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs,
            android.R.attr.radioButtonStyle
    )

    /**
     * Uses CompoundButton's toggle, so a checked button is un-checked when toggled again.
     */
    override fun toggle() {
        // Unlike RadioButton, whose toggle never un-checks, CompoundButton flips either way.
        super.toggle()
    }
}
