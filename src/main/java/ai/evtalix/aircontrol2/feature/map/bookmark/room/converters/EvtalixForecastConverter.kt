/*
 * Room type converters for nested EvtalixForecastEntity types, each turning one type into JSON
 * text and back with the default Json instance. The first three pairs, for the advisory list,
 * DaylightEntity and DayEntity, accept and return null in both directions and store null as the
 * text null. The remaining seven pairs encode only non-null values with the plain serializer but
 * decode with its nullable form, so a stored null still reads back as null. Malformed or
 * mismatched text makes decodeFromString throw.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.room.converters

import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.weather.EvtalixForecastEntity
import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

object EvtalixForecastConverter {

    // List<AdvisoryEntity>? (EvtalixForecastEntity-inner-class)
    @TypeConverter
    fun convertEvtalixForecastEntityAdvisoryEntityToJsonString(field: List<EvtalixForecastEntity.AdvisoryEntity>?): String {
        // A null list is stored as null and an empty one as [], so the two stay distinct after
        // reading back.
        return Json.encodeToString(
            ListSerializer(EvtalixForecastEntity.AdvisoryEntity.serializer()).nullable,
            field)
    }

    @TypeConverter
    fun convertStringToEvtalixForecastEntityAdvisoryEntity(field: String): List<EvtalixForecastEntity.AdvisoryEntity>? {
        // The text null gives back a null list, and [] gives an empty list.
        return Json.decodeFromString(
            ListSerializer(EvtalixForecastEntity.AdvisoryEntity.serializer()).nullable,
            field)
    }

    // DaylightEntity? (EvtalixForecastEntity-inner-class)
    @TypeConverter
    fun convertEvtalixForecastEntityDaylightEntityToJsonString(field: EvtalixForecastEntity.DaylightEntity?): String {
        // A null value becomes the text null, and any other value becomes its JSON form.
        return Json.encodeToString(
            EvtalixForecastEntity.DaylightEntity.serializer().nullable,
            field)
    }

    @TypeConverter
    fun convertStringToEvtalixForecastEntityDaylightEntity(field: String): EvtalixForecastEntity.DaylightEntity? {
        return Json.decodeFromString(
            EvtalixForecastEntity.DaylightEntity.serializer().nullable,
            field)
    }

    // DayEntity? (EvtalixForecastEntity.DaylightEntity-inner-class)
    @TypeConverter
    fun convertEvtalixForecastEntityDaylightEntityDayEntityToJsonString(field: EvtalixForecastEntity.DaylightEntity.DayEntity?): String {
        // This pair converts DayEntity values on their own, separately from the DaylightEntity
        // pair above.
        return Json.encodeToString(
            EvtalixForecastEntity.DaylightEntity.DayEntity.serializer().nullable,
            field)
    }

    @TypeConverter
    fun convertStringToEvtalixForecastEntityDaylightEntityDayEntity(field: String): EvtalixForecastEntity.DaylightEntity.DayEntity? {
        return Json.decodeFromString(
            EvtalixForecastEntity.DaylightEntity.DayEntity.serializer().nullable,
            field)
    }

    // TemperatureEntity (EvtalixForecastEntity-inner-class)
    @TypeConverter
    fun convertEvtalixForecastEntityTemperatureEntityToJsonString(field: EvtalixForecastEntity.TemperatureEntity): String {
        // Takes a non-null value only, so the stored text is never the text null.
        return Json.encodeToString(EvtalixForecastEntity.TemperatureEntity.serializer(), field)
    }

    @TypeConverter
    fun convertStringToEvtalixForecastEntityTemperatureEntity(field: String): EvtalixForecastEntity.TemperatureEntity? {
        // Decodes with the nullable serializer, so a stored object yields the entity and the text
        // null yields null.
        return Json.decodeFromString(EvtalixForecastEntity.TemperatureEntity.serializer().nullable, field)
    }

    // WindEntity (EvtalixForecastEntity-inner-class)
    @TypeConverter
    fun convertEvtalixForecastEntityWindEntityToJsonString(field: EvtalixForecastEntity.WindEntity): String {
        // Same non-null encode as the temperature pair, applied to WindEntity.
        return Json.encodeToString(EvtalixForecastEntity.WindEntity.serializer(), field)
    }

    @TypeConverter
    fun convertStringToEvtalixForecastEntityWindEntity(field: String): EvtalixForecastEntity.WindEntity? {
        // Same nullable decode, so the text null yields a null WindEntity.
        return Json.decodeFromString(EvtalixForecastEntity.WindEntity.serializer().nullable, field)
    }

    // VisibilityEntity (EvtalixForecastEntity-inner-class)
    @TypeConverter
    fun convertEvtalixForecastEntityVisibilityEntityToJsonString(field: EvtalixForecastEntity.VisibilityEntity): String {
        // Same non-null encode, applied to VisibilityEntity.
        return Json.encodeToString(EvtalixForecastEntity.VisibilityEntity.serializer(), field)
    }

    @TypeConverter
    fun convertStringToEvtalixForecastEntityVisibilityEntity(field: String): EvtalixForecastEntity.VisibilityEntity? {
        // Same nullable decode, so the text null yields a null VisibilityEntity.
        return Json.decodeFromString(EvtalixForecastEntity.VisibilityEntity.serializer().nullable, field)
    }

    // CloudsEntity (EvtalixForecastEntity-inner-class)
    @TypeConverter
    fun convertEvtalixForecastEntityCloudsEntityToJsonString(field: EvtalixForecastEntity.CloudsEntity): String {
        // Same non-null encode, applied to CloudsEntity.
        return Json.encodeToString(EvtalixForecastEntity.CloudsEntity.serializer(), field)
    }

    @TypeConverter
    fun convertStringToEvtalixForecastEntityCloudsEntity(field: String): EvtalixForecastEntity.CloudsEntity? {
        // Same nullable decode, so the text null yields a null CloudsEntity.
        return Json.decodeFromString(EvtalixForecastEntity.CloudsEntity.serializer().nullable, field)
    }

    // PrecipitationEntity (EvtalixForecastEntity-inner-class)
    @TypeConverter
    fun convertEvtalixForecastEntityPrecipitationEntityToJsonString(field: EvtalixForecastEntity.PrecipitationEntity): String {
        // Same non-null encode, applied to PrecipitationEntity.
        return Json.encodeToString(EvtalixForecastEntity.PrecipitationEntity.serializer(), field)
    }

    @TypeConverter
    fun convertStringToEvtalixForecastEntityPrecipitationEntity(field: String): EvtalixForecastEntity.PrecipitationEntity? {
        // Same nullable decode, so the text null yields a null PrecipitationEntity.
        return Json.decodeFromString(EvtalixForecastEntity.PrecipitationEntity.serializer().nullable, field)
    }

    // AirEntity (EvtalixForecastEntity-inner-class)
    @TypeConverter
    fun convertEvtalixForecastEntityAirEntityToJsonString(field: EvtalixForecastEntity.AirEntity): String {
        // Same non-null encode, applied to AirEntity.
        return Json.encodeToString(EvtalixForecastEntity.AirEntity.serializer(), field)
    }

    @TypeConverter
    fun convertStringToEvtalixForecastEntityAirEntity(field: String): EvtalixForecastEntity.AirEntity? {
        // Same nullable decode, so the text null yields a null AirEntity.
        return Json.decodeFromString(EvtalixForecastEntity.AirEntity.serializer().nullable, field)
    }

    // PlanetaryEntity (EvtalixForecastEntity-inner-class)
    @TypeConverter
    fun convertEvtalixForecastEntityPlanetaryEntityToJsonString(field: EvtalixForecastEntity.PlanetaryEntity): String {
        // Same non-null encode, applied to PlanetaryEntity.
        return Json.encodeToString(EvtalixForecastEntity.PlanetaryEntity.serializer(), field)
    }

    @TypeConverter
    fun convertStringToEvtalixForecastEntityPlanetaryEntity(field: String): EvtalixForecastEntity.PlanetaryEntity? {
        // Same nullable decode, so the text null yields a null PlanetaryEntity.
        return Json.decodeFromString(EvtalixForecastEntity.PlanetaryEntity.serializer().nullable, field)
    }

}
