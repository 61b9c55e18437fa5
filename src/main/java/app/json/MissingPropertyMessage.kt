/*
 * Builds a "properties were null" message: a null builder starts the text, and each later call
 * appends a comma and the next name.
 */
package app.json

internal object MissingPropertyMessage {
    @JvmStatic
    fun appendMissingProperty(stringBuilder: StringBuilder?, propertyName: String): StringBuilder {
        var stringBuilder = stringBuilder
        if (stringBuilder == null) {
            stringBuilder = StringBuilder("The following properties were null: ")
        } else {
            stringBuilder.append(", ")
        }
        stringBuilder.append(propertyName)
        return stringBuilder
    }
}
