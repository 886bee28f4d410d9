/*
 * Holds what one weather card shows; -1 and empty text are the defaults for fields not yet set.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.weather

data class WeatherWidget(
    val tag: String,
    val title: CharSequence? = "",
    var topText: CharSequence? = "",
    var icon: Int? = -1,
    var image: Int? = -1,
    var bottomText: CharSequence? = "",
    var alertColor: Int? = -1
) {

    /**
     * Empty bottom text is replaced outright; otherwise the new text is joined after a line break.
     */
    fun appendBottomText(text: String) {
        bottomText = if (bottomText?.isEmpty()!!) {
            text
        } else {
            "$bottomText \n + $text"
        }
    }
}
