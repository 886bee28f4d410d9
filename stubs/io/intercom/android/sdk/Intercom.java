// Stands in for the Intercom support-chat SDK's client (io.intercom.android.sdk.Intercom; the served
// intercom-sdk 17.4.7 refuses the app's placeholder keys and needs Intercom's servers): the members the app
// calls (MainApplication, IntercomUtils, AirspaceViewModel's support-chat item). It holds the identified user
// and their attributes, reports success to the callback, forgets the user at logout, and present() opens the
// messenger as a plain empty dialog over the activity in front. It shadows the served class; the served
// Registration, UserAttributes, IntercomStatusCallback and IntercomError are used as they are.
package io.intercom.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import io.intercom.android.sdk.identity.Registration;

public final class Intercom {

    private static Intercom instance;

    private Activity inFront;
    private Registration user;
    private UserAttributes userAttributes;

    private Intercom(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) { inFront = activity; }
            @Override public void onActivityPaused(Activity activity) { if (inFront == activity) inFront = null; }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** The client for {@code application}; the keys are not checked, as there is no Intercom workspace here. */
    public static synchronized void initialize(Application application, String apiKey, String appId) {
        instance = new Intercom(application);
    }

    public static synchronized Intercom client() {
        if (instance == null) {
            throw new IllegalStateException("Intercom.initialize was not called");
        }
        return instance;
    }

    public void loginIdentifiedUser(Registration registration, IntercomStatusCallback callback) {
        user = registration;
        callback.onSuccess();
    }

    public void updateUser(UserAttributes attributes, IntercomStatusCallback callback) {
        userAttributes = attributes;
        callback.onSuccess();
    }

    public void logout() {
        user = null;
        userAttributes = null;
    }

    /** Opens the messenger over the activity in front: a plain dialog, as there is no conversation to show. */
    public void present() {
        if (inFront != null) {
            Dialog messenger = new Dialog(inFront);
            messenger.setTitle("Messenger");
            messenger.show();
        }
    }
}
