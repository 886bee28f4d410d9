/*
 * Sets up the app process: installs Helper at base-context attach, starts Intercom, and gives
 * WorkManager a configuration that uses the Hilt-injected worker factory.
 */
package ai.evtalix.aircontrol2

import android.app.Application
import android.content.Context

import androidx.work.Configuration

import com.cySdkyc.clx.Helper

import dagger.hilt.android.HiltAndroidApp

import io.intercom.android.sdk.Intercom

import javax.inject.Inject

@HiltAndroidApp
class MainApplication: Hilt_MainApplication(), Configuration.Provider {

    @Inject lateinit var workerFactory: ProcessLogWorkerFactory

    /**
     * Helper.install runs after super.attachBaseContext, so the base context is already set when
     * it is called.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        Helper.install(this@MainApplication)
    }

    override fun onCreate() {
        super.onCreate()
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
    }

    /**
     * The getter reads the lateinit workerFactory, which Hilt injects during super.onCreate.
     * Reading this before then would throw UninitializedPropertyAccessException.
     */
    override val workManagerConfiguration: Configuration get() =
        Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.DEBUG)
            .setWorkerFactory(workerFactory)
            .build()
}
