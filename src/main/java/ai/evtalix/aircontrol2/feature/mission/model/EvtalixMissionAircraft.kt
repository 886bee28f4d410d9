/*
 * Holds one aircraft's record for a mission, where only id and identifier must be given.
 */
package ai.evtalix.aircontrol2.feature.mission.model

/**
 * Only selectedTimestamp and parentId are var, so only they can change after construction;
 * airworthy defaults to true.
 */
data class EvtalixMissionAircraft(
    val id:Long,
    val identifier:String,
    val manufacturer: String?=null,
    val model:String?=null,
    val userId:Int?=null,
    val serialNumber:String?=null,
    val firmware:String?=null,
    val faaDroneId:String?=null,
    val registrationExpiration:String?=null,
    val createdAt:Long?=null,
    val updatedAt: Long?=null,
    val airworthy:Boolean= true,
    var selectedTimestamp:Long?=null,
    var parentId:Int=0
)
