/*
 * Maps the SDK's camera file types onto the app's three-way MediaType: JPEG, PANORAMA and TIFF
 * count as photos, MOV and MP4 as videos, and every other type as OTHER.
 */
@file:JvmName("MediaEntityKt")

package ai.evtalix.aircontrol2.feature.log.room

import ai.evtalix.aircontrol2.feature.flight_session.model.MediaType

import dji.sdk.keyvalue.value.camera.MediaFileType

/**
 * The when has no else branch, so it compiles only while it names every MediaFileType constant,
 * and any new SDK constant needs its own branch here.
 */
fun MediaFileType.toMediaType(): MediaType = when(this) {
    MediaFileType.JPEG -> MediaType.PHOTO
    MediaFileType.MOV -> MediaType.VIDEO
    MediaFileType.MP4 -> MediaType.VIDEO
    MediaFileType.PANORAMA -> MediaType.PHOTO
    MediaFileType.TIFF -> MediaType.PHOTO
    MediaFileType.DNG -> MediaType.OTHER
    MediaFileType.UL_CTRL_INFO -> MediaType.OTHER
    MediaFileType.UL_CTRL_INFO_LZ4 -> MediaType.OTHER
    MediaFileType.SEQ -> MediaType.OTHER
    MediaFileType.TIFF_SEQ -> MediaType.OTHER
    MediaFileType.AUDIO -> MediaType.OTHER
    MediaFileType.PAYLOAD_WIDGET_JSON -> MediaType.OTHER
    MediaFileType.VIDEO_FOLDER -> MediaType.OTHER
    MediaFileType.PHOTO_FOLDER -> MediaType.OTHER
    MediaFileType.FOLDER_ATTR -> MediaType.OTHER
    MediaFileType.LRF -> MediaType.OTHER
    MediaFileType.CNDG -> MediaType.OTHER
    MediaFileType.LDR -> MediaType.OTHER
    MediaFileType.LDRT -> MediaType.OTHER
    MediaFileType.SCR -> MediaType.OTHER
    MediaFileType.THM -> MediaType.OTHER
    MediaFileType.RPT -> MediaType.OTHER
    MediaFileType.UNKNOWN -> MediaType.OTHER
}
