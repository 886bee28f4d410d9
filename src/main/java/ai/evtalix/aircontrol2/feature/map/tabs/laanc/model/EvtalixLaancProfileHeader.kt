/*
 * Groups the profile fields for name, phone, Part 107 number, issue date and type; any of them may
 * be null.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.model

data class EvtalixLaancProfileHeader(
    val fullName: String?,
    val phoneNumber: String?,
    val part107Number: String?,
    val part107NumberIssuedDate: String?,
    val laancType: String?
)
