/*
 * Wraps one highway filter entry. The constructor values for id, name and selection seed three
 * observable fields for data binding, while equals, hashCode and toString use the constructor
 * values.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.highway

import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel

/**
 * 高速道路フィルタ項目
 *
 * @property idValue ID
 * @property nameVlue 表示名
 * @property selectedValue 選択
 */
class HighwayItem (
        private var idValue : String,
        private var nameVlue : String,
        private var selectedValue : Boolean
) :
    BaseViewModel() {

    /**
     * 高速道路ID
     */
    val idObservable = ObservableField<String>()

    /**
     * 高速道路名
     */
    val nameObservable = ObservableField<String>()

    /**
     * 選択
     */
    val selectedObservable = ObservableField<Boolean>()

    init {
        this.idObservable.set(idValue)
        this.nameObservable.set(nameVlue)
        this.selectedObservable.set(selectedValue)
    }

    /**
     * Comparison uses only the constructor values, so setting selectedObservable afterwards does
     * not change equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighwayItem) return false

        if (idValue != other.idValue) return false
        if (nameVlue != other.nameVlue) return false
        if (selectedValue != other.selectedValue) return false

        return true
    }

    /**
     * For id "a", name "b" and selected true, the hash goes 97, then 31*97+98 = 3105, then
     * 31*3105+1 = 96256.
     */
    override fun hashCode(): Int {
        var result = idValue.hashCode()
        result = 31 * result + nameVlue.hashCode()
        result = 31 * result + if (selectedValue) 1 else 0
        return result
    }

    override fun toString(): String {
        return "HighwayItem(idValue=$idValue, nameVlue=$nameVlue, selectedValue=$selectedValue)"
    }
}
