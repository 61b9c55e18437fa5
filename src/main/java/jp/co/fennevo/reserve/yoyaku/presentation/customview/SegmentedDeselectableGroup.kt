package jp.co.fennevo.reserve.yoyaku.presentation.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import info.hoang8f.android.segmented.SegmentedGroup
import java.lang.reflect.InvocationTargetException

/**
 * This object is widget class.
 * Lets the "RadioGroup" to be De-Selectable by allowing only one check at a time.
 *
 * NOTE: "DeselectableRadioButton"(the radio button) needs to be inside this view in the layout's XML file.
 * To add the "DeselectableRadioButton" programmatically,
 * use [generateLayoutParams] as the LayoutParams for the new radio button.
 */
class SegmentedDeselectableGroup(context: Context, attrs: AttributeSet) : SegmentedGroup(context, attrs) {

    private var hierarchyDelegate: HierarchyChangeDelegate? = null
    /**
     * -1 means no button is checked.
     */
    private var checkedId        : Int          = -1
    private var userCheckedListener: OnRadioCheckedListener? = null
    private var checkedListener  : CompoundButton.OnCheckedChangeListener? = null
    /**
     * Set while the group itself changes a button, so CheckedChangeListener returns early instead
     * of handling its own changes.
     */
    private var ignoreChecks     : Boolean      = false

    init {
        initListeners()
    }

    private fun initListeners() {
        // The checked listener must exist before the delegate is installed, because the delegate
        // hands it to each added button.
        checkedListener = CheckedChangeListener()
        hierarchyDelegate = HierarchyChangeDelegate()
        // Goes straight to super because this class's override only forwards to the delegate.
        super.setOnHierarchyChangeListener(hierarchyDelegate)
    }

    private fun setButtonChecked(id: Int, checked: Boolean) {
        val checkableView = findViewById<View>(id)
        // Any other view, or an id not found, is left alone.
        if (checkableView != null && checkableView is DeselectableRadioButton) {
            checkableView.isChecked = checked
        }
    }

    private fun setCheckedId(id: Int) {
        checkedId = id
        userCheckedListener?.onCheckedChanged(this, checkedId)
    }

    /**
     * A checked radio button that is added becomes the checked one of this group.
     *
     * @param child  [DeselectableRadioButton] only
     * @param index
     * @param params see [generateDefaultLayoutParams]
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // A child that arrives already checked becomes the group's checked button; the previous
        // one is un-checked first.
        if (child is DeselectableRadioButton && child.isChecked) {
            ignoreChecks = true
            if (checkedId != -1) {
                setButtonChecked(checkedId, false)
            }
            ignoreChecks = false
            // The listener hears about the child before super.addView attaches it.
            setCheckedId(child.id)
        }
        super.addView(child, index, params)
    }

    override fun check(id: Int) {
        // Checking the current button again does nothing; check(-1) still runs and notifies even
        // when nothing is checked.
        if (id != -1 && id == checkedId) {
            return
        }

        ignoreChecks = true
        if (checkedId != -1) {
            setButtonChecked(checkedId, false)
        }
        if (id != -1) {
            setButtonChecked(id, true)
        }
        ignoreChecks = false
        setCheckedId(id)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is RadioGroup.LayoutParams
    }

    /**
     * Clear this radio group.
     * Un-check any selected radio button in this group.
     * This sets checkedId to -1 and
     * notifies the registered checked change listener.
     */
    override fun clearCheck() {
        check(-1)
    }

    override fun generateDefaultLayoutParams(): LinearLayout.LayoutParams {
        return RadioLayoutParams(RadioLayoutParams.wrapContent, RadioLayoutParams.wrapContent)
    }

    override fun generateLayoutParams(attrs: AttributeSet): RadioGroup.LayoutParams {
        return RadioGroup.LayoutParams(context, attrs)
    }

    /**
     * Get the current / selected CheckedId.
     *
     * @return checkedId
     */
    override fun getCheckedRadioButtonId(): Int {
        return checkedId
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Re-applies the check set during inflation and notifies once all children exist.
        if (checkedId != -1) {
            ignoreChecks = true
            setButtonChecked(checkedId, true)
            ignoreChecks = false
            setCheckedId(checkedId)
        }
    }

    /**
     * Register a callback to be invoked when the checked radio button changes in this group.
     *
     * @param listener the callback to call on checked state changes
     */
    fun setOnCheckedChangeListener(listener: OnRadioCheckedListener) {
        userCheckedListener = listener
    }

    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        // Callers' hierarchy listeners are forwarded instead of replacing the group's own; relies
        // on init having created the delegate.
        hierarchyDelegate!!.setDelegate(listener)
    }

    private inner class HierarchyChangeDelegate : OnHierarchyChangeListener {
        private var delegate: OnHierarchyChangeListener? = null

        private fun CompoundButton.setWidgetCheckedListener(listener: CompoundButton.OnCheckedChangeListener?) {
            try {
                // CompoundButton's widget listener setter is not public, so it is reached by
                // reflection.
                val m = CompoundButton::class.java.getDeclaredMethod(
                        "setOnCheckedChangeWidgetListener", CompoundButton.OnCheckedChangeListener::class.java)
                m.isAccessible = true
                m.invoke(this, listener)
            } catch (e: SecurityException) {
                // On any of these failures the stack trace is printed and the button stays
                // unconnected, so its checks do not reach the group.
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }

        fun setDelegate(delegate: OnHierarchyChangeListener?) {
            this.delegate = delegate
        }

        override fun onChildViewAdded(parent: View, child: View) {
            // Only direct DeselectableRadioButton children are wired; other views are passed to
            // the delegate alone.
            if (parent === this@SegmentedDeselectableGroup &&
                child is DeselectableRadioButton) {
                // Give it an ID if it has none.
                if (child.getId() == View.NO_ID) {
                    // The group tracks buttons by id, so every button needs one before it can be
                    // found with findViewById.
                    child.setId(child.hashCode())
                }
                // Connect the radio button to its parent container.
                child.setWidgetCheckedListener(checkedListener)
            }
            if (this.delegate != null) {
                delegate?.onChildViewAdded(parent, child)
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent === this@SegmentedDeselectableGroup &&
                child is DeselectableRadioButton) {
                // Disconnect the radio button from its parent container.
                child.setWidgetCheckedListener(null)
            }
            if (this.delegate != null) {
                delegate?.onChildViewRemoved(parent, child)
            }
        }
    }

    private inner class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (ignoreChecks) {
                return
            }
            ignoreChecks = true
            // The previous button is un-checked with checks ignored, so its own callback does not
            // run this method again.
            if (checkedId != -1) {
                setButtonChecked(checkedId, false)
            }
            ignoreChecks = false
            // Un-checking the checked button leaves no selection and reports -1.
            val id = if (buttonView.isChecked) buttonView.id else -1
            setCheckedId(id)
        }
    }

    /**
     * <p>This set of layout parameters defaults the width and the height of the children to
     * [ViewGroup.LayoutParams.WRAP_CONTENT] when they are not specified in the
     * XML file. Otherwise, this class use the value read from the XML file.</p>
     *
     */
    class RadioLayoutParams(w: Int, h: Int) : LinearLayout.LayoutParams(w, h) {

        /**
         * Missing width or height falls back to wrapContent instead of failing during inflation.
         */
        override fun setBaseAttributes(a: TypedArray, widthAttr: Int, heightAttr: Int) {
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width")
            } else {
                width = wrapContent
            }
            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height")
            } else {
                height = wrapContent
            }
        }

        companion object {
            /**
             * Same value as ViewGroup.LayoutParams.WRAP_CONTENT.
             */
            const val wrapContent = -2
        }
    }

    interface OnRadioCheckedListener {
        /**
         * <p>Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is -1.</p>
         *
         * @param checkedId the unique identifier of the newly checked radio button
         */
        fun onCheckedChanged(group: RadioGroup, checkedId: Int)
    }
}
