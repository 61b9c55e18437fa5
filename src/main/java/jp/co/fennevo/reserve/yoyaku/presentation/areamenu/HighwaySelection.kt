/*
 * Keeps the selected highway and interchange ids and names, and derives a display label from the
 * names. select and update both feed setSelection, which stores all seven values, builds the label
 * text and hands it to updateLabel. updateLabel sets the observable label and the changed flag
 * that isChanged reports. The id setters change only the stored ids.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail

class HighwaySelection {
    /**
     * True only when the latest setSelection produced label text that differs from the previous
     * label.
     */
    private var changed: Boolean = false
    private var highwayId: String = ""
    private var highwayName: String = ""
    private var icId: String = ""
    private var icName: String = ""
    private var toIcId: String = ""
    private var toIcName: String = ""
    private var icListString: String? = null
    private val label = ObservableField<String>()

    // Sets the label only when it differs and records whether it changed.
    private fun updateLabel(text: String) {
        val old = label.get()
        // The label starts as null, so the first call always counts as a change.
        if (old == text) {
            changed = false
        } else {
            changed = true
            label.set(text)
        }
    }

    fun addCallback(callback: Observable.OnPropertyChangedCallback) {
        label.addOnPropertyChangedCallback(callback)
    }

    fun getHighwayId() = highwayId

    fun getHighwayName() = highwayName

    fun getIcId() = icId

    fun getIcName() = icName

    fun getToIcId() = toIcId

    fun getToIcName() = toIcName

    fun getIcListString() = icListString

    fun getLabel() = label

    fun select(
        highwayId: String,
        highwayName: String,
        icId: String,
        icName: String,
        toIcId: String,
        toIcName: String,
        icListString: String?
    ) {
        setSelection(
            highwayId,
            highwayName,
            icId,
            icName,
            toIcId,
            toIcName,
            icListString
        )
    }

    fun update(entity: SelectDetail) {
        setSelection(
            entity.highway.highway.id,
            entity.highway.highway.name,
            entity.highway.ic.id,
            entity.highway.ic.name,
            entity.highway.ic.toId,
            entity.highway.ic.toName,
            entity.highway.icListString
        )
    }

    fun isChanged() = changed

    fun setSelection(
        highwayId: String,
        highwayName: String,
        icId: String,
        icName: String,
        toIcId: String,
        toIcName: String,
        icListString: String?
    ) {
        // Reset first so the flag reflects only this call; updateLabel sets it again at the end.
        changed = false
        this.highwayId = highwayId
        this.highwayName = highwayName
        this.icId = icId
        this.icName = icName
        this.toIcId = toIcId
        this.toIcName = toIcName
        this.icListString = icListString

        // A name counts as given only if it is non-empty and not the literal used for the
        // unspecified case.
        val predicate: (String) -> Boolean = { str -> str.isNotEmpty() && !str.equals("指定なし") }
        // Example: highwayName "A", icName "B" and toIcName "" give "A B" followed by the
        // character 0xff5e. With both interchange names absent the label is just "A". An empty
        // highwayName yields the literal whatever the interchange names are.
        val labelText = when {
            highwayName.isEmpty() -> "指定なし"
            predicate(icName).not() && predicate(toIcName).not() -> highwayName
            else -> {
                var rt = StringBuilder()
                    .apply {
                        append(highwayName)
                        append(' ')
                    }.toString()
                if (predicate(icName)) {
                    rt += icName
                }
                rt += 0xff5e.toChar()
                if (predicate(toIcName)) {
                    rt += toIcName
                }
                rt
            }
        }
        updateLabel(labelText)
    }

    /**
     * Changes the id alone; the name, label and changed flag are left as they were.
     */
    fun setHighwayId(value: String) {
        this.highwayId = value
    }

    fun setIcId(value: String) {
        this.icId = value
    }

    fun setToIcId(value: String) {
        this.toIcId = value
    }

}
