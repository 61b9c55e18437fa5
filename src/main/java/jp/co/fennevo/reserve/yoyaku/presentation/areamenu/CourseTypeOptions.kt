/*
 * Holds six boolean course-type flags as ObservableFields shared between a bound view and the
 * entity. update copies every flag from a SelectDetail's courseType. The one callback passed to
 * addCallback is attached to all six fields, so it hears each flag that changes, whether from
 * update or from a write through an exposed field.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.areamenu

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.feature.entity.SelectDetail

class CourseTypeOptions {
    private val hill = ObservableField<Boolean>()
    private val forest = ObservableField<Boolean>()
    private val mountain = ObservableField<Boolean>()
    private val seaside = ObservableField<Boolean>()
    private val riverBed = ObservableField<Boolean>()
    private val other = ObservableField<Boolean>()

    fun addCallback(callback: Observable.OnPropertyChangedCallback) {
        hill.addOnPropertyChangedCallback(callback)
        forest.addOnPropertyChangedCallback(callback)
        mountain.addOnPropertyChangedCallback(callback)
        seaside.addOnPropertyChangedCallback(callback)
        riverBed.addOnPropertyChangedCallback(callback)
        other.addOnPropertyChangedCallback(callback)
    }

    /**
     * Each *2 property returns the private field object itself, not its value, so writes from
     * binding land in the same field that update overwrites.
     */
    val forest2 get() = forest

    val hill2 get() = hill

    val mountain2 get() = mountain

    val other2 get() = other

    val riverBed2 get() = riverBed

    val seaside2 get() = seaside

    fun update(entity: SelectDetail) {
        hill.set(entity.courseType.hill)
        forest.set(entity.courseType.forest)
        mountain.set(entity.courseType.mountain)
        seaside.set(entity.courseType.seaside)
        riverBed.set(entity.courseType.riverBed)
        other.set(entity.courseType.other)
    }
}
