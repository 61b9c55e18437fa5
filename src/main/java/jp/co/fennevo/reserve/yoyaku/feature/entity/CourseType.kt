/*
 * Holds six mutable terrain filter flags that all default to false through private companion
 * constants. It can report whether the flags still equal those defaults.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class CourseType(
    var hill: Boolean = HILL,
    var forest: Boolean = FOREST,
    var mountain: Boolean = MOUNTAIN,
    var seaside: Boolean = SEASIDE,
    var riverBed: Boolean = RIVER_BED,
    var other: Boolean = OTHER
) {
    /**
     * True only while every flag is still false, so setting any one flag makes this false.
     */
    fun isDefaultValues(): Boolean {
        return hill == HILL
                && forest == FOREST
                && mountain == MOUNTAIN
                && seaside == SEASIDE
                && riverBed == RIVER_BED
                && other == OTHER
    }

    companion object {
        private val HILL: Boolean = false
        private val FOREST: Boolean = false
        private val MOUNTAIN: Boolean = false
        private val SEASIDE: Boolean = false
        private val RIVER_BED: Boolean = false
        private val OTHER: Boolean = false
    }
}
