/*
 * Splits a media file name on underscores into manufacturer, date, sequence, photo type and
 * extension, and leaves every field null when the name has fewer than four parts.
 */
package ai.evtalix.aircontrol2.feature.media_library.models

class ParsedAircraftFile (fileName: String) {
    val manufacturer: String?
    val date: String?
    val sequence: String?
    val photoType: String?
    val fileType: String?

    init {
        val list = fileName.split("_")
        // At least four parts are needed, and any parts after the fourth are ignored.
        if (list.size >= 4) {
            this.manufacturer = list[0]
            this.date = list[1]
            this.sequence = list[2]

            // For "A_B_C_V.JPG", list[3] is "V.JPG", giving photoType "V" and fileType "JPG"; with
            // no dot, both stay null.
            val photoTypeSection = list[3].split(".")
            if (photoTypeSection.size >= 2) {
                this.photoType = photoTypeSection[0]
                this.fileType = photoTypeSection[1]
            } else {
                this.photoType = null
                this.fileType = null
            }
        } else {
            this.manufacturer = null
            this.date = null
            this.sequence = null
            this.photoType = null
            this.fileType = null
        }
    }

}
