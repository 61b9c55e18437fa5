/*
 * Turns a maintenance-notice XML string into a ContentsMaintenanceResponse by walking pull-parser
 * events and copying the text of six known elements into matching fields. Each parse call
 * remembers the name of the most recently opened element and clears it when that element closes.
 * Parse and read errors are logged rather than thrown, and the response is returned as filled so
 * far.
 */
package jp.co.fennevo.reserve.yoyaku.parser

import android.text.TextUtils
import android.util.Xml
import jp.co.fennevo.reserve.yoyaku.util.ExceptionLogger
import jp.co.fennevo.reserve.yoyaku.feature.entity.oldres.ContentsMaintenanceResponse
import java.io.IOException
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class ContentsMaintenanceParser {
    companion object {
        /**
         * XMLタグ名
         */
        private val titleTag: String = "title"
        private val textTag: String = "text"
        private val urlTag: String = "url"
        private val minTag: String = "min"
        private val maxTag: String = "max"
        private val nMaxTag: String = "n_max"

        /**
         * メンテナンス情報をパース
         * @param xmlString xmlString
         * @return ContentsMaintenanceResponse
         */
        fun parse(xmlString: String): ContentsMaintenanceResponse {
            // The response is created before parsing, so the caller still gets an object back
            // after a caught error. Fields whose element never appears keep the response's own
            // defaults.
            val response = ContentsMaintenanceResponse()

            val parser = Xml.newPullParser()
            try {
                parser.setInput(StringReader(xmlString))

                var currentTag: String? = null
                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            currentTag = parser.name
                        }

                        XmlPullParser.END_TAG -> {
                            // Clearing the tag here stops text that follows a closing tag from
                            // being stored. In "<title>A</title>\n<text>B</text>", the newline
                            // between the two elements arrives with no current tag and is skipped.
                            currentTag = null
                        }

                        XmlPullParser.TEXT -> {
                            if (!TextUtils.isEmpty(currentTag)) {
                                // Element names are matched exactly and regardless of their parent
                                // element. If an element repeats, its later text overwrites the
                                // earlier value.
                                when (currentTag) {
                                    titleTag -> {
                                        response.title = parser.text
                                    }

                                    textTag -> {
                                        response.text = parser.text
                                    }

                                    urlTag -> {
                                        response.url = parser.text
                                    }

                                    minTag -> {
                                        // min, max and n_max are stored as raw text, with no
                                        // number conversion or range check.
                                        response.min = parser.text
                                    }

                                    maxTag -> {
                                        response.max = parser.text
                                    }

                                    nMaxTag -> {
                                        response.n_max = parser.text
                                    }
                                }
                            }
                        }
                    }

                    eventType = parser.next()
                }

            } catch (exception: XmlPullParserException) {
                // Events read before the error have already been copied, so the returned response
                // can be only partly filled.
                ExceptionLogger.logException(exception)
            } catch (exception: IOException) {
                ExceptionLogger.logException(exception)
            }
            return response
        }
    }
}
