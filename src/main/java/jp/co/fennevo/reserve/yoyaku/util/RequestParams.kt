/*
 * Builds values for outgoing requests: a hashed ID, an OAuth header string and a region query
 * string. hashGdoId wraps the ID between two AppConst keys, encodes it and passes the bytes to
 * digestHex. buildRegionParams turns area codes into repeated region= pairs taken from
 * AreaInfoValues labels.
 */
package jp.co.fennevo.reserve.yoyaku.util

import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

import jp.co.fennevo.reserve.yoyaku.common.AppConst
import jp.co.fennevo.reserve.yoyaku.common.AreaInfoValues

class RequestParams {

    companion object {
        // Upper-case hex SHA-256 of the key-wrapped ID encoded as UTF-16LE
        fun hashGdoId(gdoId: String?): String? {
            if (gdoId == null) return null
            val token = (AppConst.GDO_ID_ENCODE_TOP_KEY) + gdoId + (AppConst.GDO_ID_ENCODE_BOTTOM_KEY)
            return try {
                // Each character becomes two little-endian bytes, so the digest differs from one
                // taken over the UTF-8 bytes of the same text.
                val bytes = token.toByteArray(charset("UTF-16LE"))
                digestHex("SHA-256", bytes)!!.uppercase()
            } catch (ex: UnsupportedEncodingException) {
                null
            }

        }

        /**
         * Returns a lowercase hex digest with two digits per byte, so SHA-256 gives 64 characters.
         * %02x treats a negative byte as unsigned, so -1 gives "ff". Returns null if the algorithm
         * is unavailable.
         */
        private fun digestHex(algorithmName: String, data: ByteArray): String? {
            try {
                val md = MessageDigest.getInstance(algorithmName)
                md.update(data)
                val buf = StringBuilder()
                for (bt in md.digest()) {
                    buf.append(String.format("%02x", bt))
                }
                return buf.toString()
            } catch (e: NoSuchAlgorithmException) {
                return null
            }

        }

        /**
         * The token is inserted as given, followed by fixed client fields joined with "&".
         */
        fun buildOAuthHeader(accessToken: String): String {
            return "OAuth oauth_token=$accessToken&client_secret=YOUR_CLIENT_SECRET&client_id=YOUR_CLIENT_ID"
        }

        /**
         * Builds query pairs such as "region=A&region=B". A null list throws at the !!.
         */
        fun buildRegionParams(idList: List<String>?): String {
            val result = StringBuilder()
            val p = Pattern.compile("^(.*)すべて")
            for (c in idList!!) {
                // Puts "&" before each element that is not at index 0.
                if (idList.indexOf(c) > 0) {
                    result.append("&")
                }
                for (info in AreaInfoValues.values()) {
                    if (info.code == c) {
                        val name: String
                        // "All ..." entries send the region name without the trailing "すべて"
                        if (AreaInfoValues.AllTohoku.code == c
                                || AreaInfoValues.AllKanto.code == c
                                || AreaInfoValues.AllChubu.code == c
                                || AreaInfoValues.AllKinki.code == c
                                || AreaInfoValues.AllShikoku.code == c
                                || AreaInfoValues.AllKyushu.code == c) {
                            // The greedy group keeps everything before the last occurrence of the
                            // suffix.
                            val m = p.matcher(info.valName)
                            // If the label lacks the suffix, or nothing precedes it, this entry
                            // adds no pair.
                            if (!m.find()) {
                                continue
                            }
                            val tmpName = m.group(1)
                            if (tmpName.isNullOrEmpty()) {
                                continue
                            } else {
                                name = String.format("region=%s", m.group(1))
                            }
                        } else if (AreaInfoValues.World.code == c) {
                            name = String.format("region=%s", info.valName)
                        } else {
                            name = String.format("region=%s", info.valName)
                        }
                        result.append(name)
                    }
                }
            }
            return result.toString()
        }
    }
}
