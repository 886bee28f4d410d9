/*
 * Links the signed-in profile to the Intercom messenger and ends that session on logout.
 * registerUser logs in an identified user keyed by the profile id and then sets its name and
 * email, with both calls reporting through one shared callback that only logs failures.
 */
package ai.evtalix.aircontrol2.util

import ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfile
import android.util.Log
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

object IntercomUtils {
    const val TAG = "IntercomUtils"

    private val intercomStatusCallback: IntercomStatusCallback = object : IntercomStatusCallback {
        override fun onSuccess() {
            // Do nothing
        }

        override fun onFailure(intercomError: IntercomError) {
            Log.e(TAG, "onFailure: ${intercomError.errorCode}\n${intercomError.errorMessage}")

        }

    }

    fun registerUser(evtalixProfile: EvtalixProfile) {
        // The id is turned into a string because Intercom registrations take a string user id.
        Intercom.client()
            .loginIdentifiedUser(Registration.create().withUserId(evtalixProfile.id.toString()),intercomStatusCallback)
        Intercom.client().updateUser(
            UserAttributes.Builder()
                .withName(evtalixProfile.firstname)
                .withEmail(evtalixProfile.email)
                .build(),
            intercomStatusCallback
        )
    }
    fun logoutUser(){
        Intercom.client().logout()
    }
}
