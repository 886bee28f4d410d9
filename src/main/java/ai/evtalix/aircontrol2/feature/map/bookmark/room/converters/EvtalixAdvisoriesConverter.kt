/*
 * Room type converters that store nested advisory fields, the marker type enum and string lists as
 * JSON text. Each type has an encode and a decode function built on the default Json instance, and
 * both directions use the same kotlinx serializer, so the text round-trips. Decoding text that
 * does not fit the serializer throws instead of returning null. The default Json also rejects
 * unknown keys, so renaming fields in the serialized classes can make older stored rows
 * unreadable.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.room.converters

import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixAdvisoryEntity
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixDistanceEntity
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixOverviewEntity
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import ai.evtalix.aircontrol2.models.EvtalixColor
import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

object EvtalixAdvisoriesConverter {

    // SystemMarkerType
    @TypeConverter
    fun convertEvtalixAdvisoryCacheTypeToJsonString(field: SystemMarkerType?): String {
        // When Room applies this converter, it also encodes SystemMarkerType query arguments the
        // same way, so DAO comparisons such as cacheType = :cacheType are made against the stored
        // JSON text.
        return Json.encodeToString(
            SystemMarkerType.serializer().nullable,
            field)
    }

    @TypeConverter
    fun convertStringToEvtalixAdvisoryCacheType(field: String): SystemMarkerType? {
        // The text null, written for a null field, decodes back to null rather than failing.
        return Json.decodeFromString(SystemMarkerType.serializer().nullable, field)
    }

    // List<EvtalixAdvisoryEntity>
    @TypeConverter
    fun convertEvtalixAdvisoryEntityToJsonString(field: List<EvtalixAdvisoryEntity>): String {
        // An empty list is stored as [] and reads back as an empty list.
        return Json.encodeToString(
            ListSerializer(EvtalixAdvisoryEntity.serializer()),
            field)
    }


    @TypeConverter
    fun convertStringToEvtalixAdvisoryEntity(field: String): List<EvtalixAdvisoryEntity> {
        return Json.decodeFromString(ListSerializer(EvtalixAdvisoryEntity.serializer()), field)
    }

    // EvtalixDistanceEntity
    @TypeConverter
    fun convertEvtalixDistanceEntityToJsonString(field: EvtalixDistanceEntity?): String {
        return Json.encodeToString(
            EvtalixDistanceEntity.serializer().nullable,
            field)
    }

    @TypeConverter
    fun convertStringToEvtalixDistanceEntity(field: String): EvtalixDistanceEntity? {
        // The nullable serializer lets a null field round-trip through the stored text null, and
        // the overview and color pairs below work the same way.
        return Json.decodeFromString(
            EvtalixDistanceEntity.serializer().nullable,
            field)
    }

    // EvtalixOverviewEntity
    @TypeConverter
    fun convertEvtalixOverviewEntityToJsonString(field: EvtalixOverviewEntity?): String {
        return Json.encodeToString(
            EvtalixOverviewEntity.serializer().nullable,
            field)
    }

    @TypeConverter
    fun convertStringToEvtalixOverviewEntity(field: String): EvtalixOverviewEntity? {
        return Json.decodeFromString(
            EvtalixOverviewEntity.serializer().nullable,
            field)
    }

    // EvtalixColor
    @TypeConverter
    fun convertEvtalixColorToJsonString(field: EvtalixColor?): String {
        return Json.encodeToString(EvtalixColor.serializer().nullable, field)
    }

    @TypeConverter
    fun convertStringToEvtalixColor(field: String): EvtalixColor? {
        return Json.decodeFromString(EvtalixColor.serializer().nullable, field)
    }

    // List<String>
    @TypeConverter
    fun convertStringListToJsonString(field: List<String>): String {
        // For example, listOf("a", "b") is stored as ["a","b"].
        return Json.encodeToString(
            ListSerializer(String.serializer()),
            field
        )
    }

    @TypeConverter
    fun convertStringToListString(field: String): List<String> {
        return Json.decodeFromString(ListSerializer(String.serializer()), field)
    }
}
