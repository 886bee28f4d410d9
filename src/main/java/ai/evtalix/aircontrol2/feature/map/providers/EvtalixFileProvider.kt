/*
 * Shares files using the paths listed in the provider_paths XML resource.
 */
package ai.evtalix.aircontrol2.feature.map.providers

import ai.evtalix.aircontrol2.R
import androidx.core.content.FileProvider

class EvtalixFileProvider : FileProvider(R.xml.provider_paths) {
}
