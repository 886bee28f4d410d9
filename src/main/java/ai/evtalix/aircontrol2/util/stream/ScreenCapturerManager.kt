/*
 * Runs a foreground service for as long as a screen capture lasts. ScreenCapturerManager starts
 * ScreenCapturerService with ContextCompat.startForegroundService and ends it with stopService. On
 * each start command, the service posts a low-importance notification and moves itself into the
 * foreground, using the media-projection type where the platform has it. The manager holds only
 * the context, and the service keeps no state beyond its two constants.
 */
package ai.evtalix.aircontrol2.util.stream

import ai.evtalix.aircontrol2.R
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat

/**
 * Keeps a foreground service running while the screen is captured for a stream, as Android asks
 * of a media projection.
 */
class ScreenCapturerManager(private val context: Context) {

    /**
     * From Android O on, startForegroundService requires the started service to call
     * startForeground shortly afterwards, which onStartCommand does on every start.
     */
    fun startForeground() {
        ContextCompat.startForegroundService(context, Intent(context, ScreenCapturerService::class.java))
    }

    /**
     * stopService also ends the foreground state and removes its notification. If the service is
     * not running, the call does nothing.
     */
    fun endForeground() {
        context.stopService(Intent(context, ScreenCapturerService::class.java))
    }
}

class ScreenCapturerService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O on. Creating a channel whose id already
        // exists updates it rather than adding a second one, so every start command can repeat
        // this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.screen_share_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.screen_share_channel))
            .setSmallIcon(R.drawable.ic_aircontrol_logo)
            .build()
        // The media-projection foreground type exists from Android Q on. Below that, 0 passes no
        // type.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION else 0
        // Using the same NOTIFICATION_ID each time means a repeated start command replaces the one
        // notification instead of adding another.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, type)
        // If the process is killed, the system does not recreate the service.
        return START_NOT_STICKY
    }

    /**
     * The service is only ever started, never bound, so returning null refuses every bind.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val CHANNEL_ID = "screen_capture"
        private const val NOTIFICATION_ID = 1
    }
}
