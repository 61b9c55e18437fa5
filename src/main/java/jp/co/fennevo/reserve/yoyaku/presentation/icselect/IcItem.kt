/*
 * Wraps one interchange choice for list binding: the id, name and selected flag given at
 * construction are kept in private fields used for equality, hashing and toString, and are also
 * copied into observable fields that a bound layout reads.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.icselect

import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel

class IcItem(
        idValue: String,
        nameValue: String,
        selected: Boolean
) : BaseViewModel() {

    private var idValue = idValue
    private var nameValue = nameValue
    private var selected = selected

    /**
     * Each observable field is seeded once here; a later set() on it leaves the private values,
     * and so equals and hashCode, unchanged.
     */
    val idLiveData = ObservableField<String>().apply {
        set(idValue)
    }
    val nameLiveData = ObservableField<String>().apply {
        set(this@IcItem.nameValue)
    }
    val selectedLiveData = ObservableField<Boolean>().apply {
        set(this@IcItem.selected)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IcItem) return false

        if (idValue != other.idValue) return false
        if (nameValue != other.nameValue) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = idValue.hashCode()
        result = 31 * result + nameValue.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "IcItem(idValue=$idValue, nameValue=$nameValue, selectedValue=$selected)"
    }
}
