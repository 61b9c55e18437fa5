/*
 * Turns a Gc entity into display values for data binding. bindGc fills observable text fields from
 * the entity's accessors and joins list values one per line. Latitude and longitude are plain
 * strings rather than observables, so a layout is not notified when they change. Both stay empty
 * until bindGc runs.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel

import jp.co.fennevo.reserve.yoyaku.feature.entity.Gc

class GcInfoViewModel {
    val address = androidx.databinding.ObservableField<String>()
    val address2 = androidx.databinding.ObservableField<String>()
    var latitude: String = ""
        private set
    var longitude: String = ""
        private set
    val tel = androidx.databinding.ObservableField<String>()
    val fax = androidx.databinding.ObservableField<String>()
    val access = androidx.databinding.ObservableField<String>()
    private val roadDetail = androidx.databinding.ObservableField<String>()
    val train = androidx.databinding.ObservableField<String>()
    val taxi = androidx.databinding.ObservableField<String>()
    val clubBus = androidx.databinding.ObservableField<String>()
    val airplane = androidx.databinding.ObservableField<String>()

    // Access roads one per line, followed by the road detail after a blank line
    private fun buildAccessText(gc: Gc): String {
        // Example: roads [A, B] with detail D give "A\nB\n\nD". No roads give just "D", and an
        // empty detail gives just "A\nB".
        var text = gc.gcAccessRoad().joinToString(separator = "\n")
        if (gc.roadDetail().isNotEmpty()) {
            if (text.isNotEmpty()) text += "\n\n"
            text += gc.roadDetail()
        }
        return text
    }

    fun bindGc(gc: Gc) {
        address.set(gc.zip())
        // The state name and the address are concatenated with no separator between them.
        address2.set(gc.gcStateName() + gc.address())
        latitude = gc.latitude()
        longitude = gc.longitude()
        tel.set(gc.tel())
        fax.set(gc.fax())
        access.set(buildAccessText(gc))
        roadDetail.set(gc.roadDetail())
        train.set(gc.train().joinToString(separator = "\n"))
        taxi.set(gc.taxi().joinToString(separator = "\n"))
        clubBus.set(gc.clubBus())
        // Each flight becomes its airport, route and comment concatenated without separators, with
        // one flight per line.
        airplane.set(
            gc.airplane().joinToString(separator = "\n") { it.airport + it.route + it.comment }
        )
    }
}
