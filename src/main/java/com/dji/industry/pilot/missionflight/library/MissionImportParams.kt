/*
 * Holds the settings for importing a mission file. Height mode and mission type start as null
 * until set, while the file type defaults to UNKNOWN.
 */
package com.dji.industry.pilot.missionflight.library

import com.dji.wpmzsdk.common.utils.kml.KMLFileParseInfo
import com.dji.wpmzsdk.common.utils.kml.data.MissionImportHeightMode
import com.dji.wpmzsdk.common.utils.kml.data.MissionType

class MissionImportParams {
    var heightMode: MissionImportHeightMode? = null
    var missionType: MissionType? = null
    var fileType: KMLFileParseInfo.KMLFileType = KMLFileParseInfo.KMLFileType.UNKNOWN
}
