/*
 * Maps two-letter country codes to time zone IDs and reports whether the device's default zone is
 * one of them. The check reads only the map's values; the country keys play no part in it, and
 * each call scans every entry.
 */
package jp.co.fennevo.reserve.yoyaku.util

import androidx.collection.ArrayMap
import java.util.TimeZone

class CountryTimeZones {
    companion object {
        /**
         * A value is either one zone ID or several IDs joined by commas with no spaces.
         * isDeviceInSupportedZone splits on the bare comma, so a space after it would stop the
         * following ID from matching.
         */
        private val COUNTRY_ZONES: ArrayMap<String, String> = ArrayMap<String, String>().apply {
            put("LI", "Europe/Vaduz")
            put("IS", "Atlantic/Reykjavik")
            put("NO", "Europe/Oslo")
            put("AT", "Europe/Vienna")
            put("BE", "Europe/Brussels")
            put("BG", "Europe/Sofia")
            put("HR", "Europe/Zagreb")
            put("CY", "Europe/Nicosia")
            put("CZ", "Europe/Prague")
            put("DK", "Europe/Copenhagen")
            put("EE", "Europe/Tallinn")
            put("FI", "Europe/Helsinki")
            put("FR", "Europe/Paris")
            put("DE", "Europe/Berlin,Europe/Busingen")
            put("GR", "Europe/Athens,Europe/Belfast")
            put("HU", "Europe/Budapest")
            put("IE", "Europe/Dublin")
            put("IT", "Europe/Rome")
            put("LV", "Europe/Riga")
            put("LT", "Europe/Vilnius")
            put("LU", "Europe/Luxembourg")
            put("MT", "Europe/Malta")
            put("NL", "Europe/Amsterdam")
            put("PL", "Europe/Warsaw")
            put("PT", "Europe/Lisbon")
            put("RO", "Europe/Bucharest")
            put("SK", "Europe/Bratislava")
            put("SI", "Europe/Ljubljana")
            put("ES", "Europe/Madrid")
            put("SE", "Europe/Stockholm")
            put("GB", "Europe/London")
        }

        /**
         * Exact string comparison against the device default zone ID. A value that holds two
         * comma-joined IDs matches either of those IDs.
         */
        fun isDeviceInSupportedZone(): Boolean {
            val id = TimeZone.getDefault().id
            // For example, a default of Europe/Busingen is split out of the DE entry and returns
            // true. A zone found in no value, such as Asia/Tokyo, returns false.
            return COUNTRY_ZONES.values.any { it.split(",").contains(id) }
        }
    }
}
