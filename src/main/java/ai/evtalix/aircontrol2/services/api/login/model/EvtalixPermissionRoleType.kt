/*
 * Gives three permission scopes; SerializedName lets Gson map the JSON strings all, own and none
 * to them.
 */
package ai.evtalix.aircontrol2.services.api.login.model

import com.google.gson.annotations.SerializedName

enum class EvtalixPermissionRoleType(val value: String) {
    @SerializedName("all")
    ALL("all"),

    @SerializedName("own")
    OWN("own"),

    @SerializedName("none")
    NONE("none"),
}
