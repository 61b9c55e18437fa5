/*
 * Models a JSON response read with Gson. The top level holds a reservation end date, two flags, a
 * status string and a list of courses, and each course holds a name and a vacancy object. Gson
 * matches JSON keys to fields by the SerializedName strings, so renaming a Kotlin property keeps
 * parsing unchanged, but editing an annotation string changes which key is read.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is var and courses is a MutableList, so a parsed response can be changed in
 * place.
 */
data class FreeTimeResponse(
    @SerializedName("rsv_end_date") var rsvEndDate: String,
    @SerializedName("onepFlg") var onepFlg: Boolean,
    @SerializedName("status") var status: String,
    @SerializedName("courses") var courses: MutableList<Course>,
    @SerializedName("rsv_limited_time_flag") var rsvLimitedTimeFlag: Int
) {
    /**
     * Course is an inner class, so each instance holds a reference to its enclosing
     * FreeTimeResponse.
     */
    inner class Course(
        @SerializedName("course_name") var courseName: String,
        @SerializedName("vacancy") var vacancy: Vacancy
    ) {
        /**
         * With no SerializedName, Gson matches this field by its own name; reading it before
         * assignment throws UninitializedPropertyAccessException.
         */
        lateinit var vacancy2: ArrayList<String>
        /**
         * Vacancy reads an object keyed by the strings "0" through "23", each mapping to a list of
         * strings; a key absent from the JSON leaves its field null.
         */
        inner class Vacancy(
            @SerializedName("0") var _0: MutableList<String>?,
            @SerializedName("1") var _1: MutableList<String>?,
            @SerializedName("2") var _2: MutableList<String>?,
            @SerializedName("3") var _3: MutableList<String>?,
            @SerializedName("4") var _4: MutableList<String>?,
            @SerializedName("5") var _5: MutableList<String>?,
            @SerializedName("6") var _6: MutableList<String>?,
            @SerializedName("7") var _7: MutableList<String>?,
            @SerializedName("8") var _8: MutableList<String>?,
            @SerializedName("9") var _9: MutableList<String>?,
            @SerializedName("10") var _10: MutableList<String>?,
            @SerializedName("11") var _11: MutableList<String>?,
            @SerializedName("12") var _12: MutableList<String>?,
            @SerializedName("13") var _13: MutableList<String>?,
            @SerializedName("14") var _14: MutableList<String>?,
            @SerializedName("15") var _15: MutableList<String>?,
            @SerializedName("16") var _16: MutableList<String>?,
            @SerializedName("17") var _17: MutableList<String>?,
            @SerializedName("18") var _18: MutableList<String>?,
            @SerializedName("19") var _19: MutableList<String>?,
            @SerializedName("20") var _20: MutableList<String>?,
            @SerializedName("21") var _21: MutableList<String>?,
            @SerializedName("22") var _22: MutableList<String>?,
            @SerializedName("23") var _23: MutableList<String>?
        )
    }
}
