/*
 * Holds the three paths an encoder needs: the input file, the output directory and the base file
 * name.
 */
package ai.evtalix.aircontrol2.util.audio.encoders

data class EncoderData(val inputFilePath: String, val outputFileDirectory: String, val fileName: String)
