/*
 * Callback contract that receives the name of a file once it is uploaded.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model

interface FileUploadListener {
    fun onUploaded(fileName: String)
}
