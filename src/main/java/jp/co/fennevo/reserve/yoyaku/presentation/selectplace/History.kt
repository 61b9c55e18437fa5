/*
 * Value holder for one history entry. Equality and hashing use name alone, so two entries with
 * equal names are interchangeable in sets and maps.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.selectplace

class History(val name: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is History) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "History(name=$name)"
    }
}
