/*
 * Renders each log entry as one table row. Columns 0 to 5 are text: start time, drone name,
 * distance, duration in minutes, max altitude converted from meters, and total captures. Column 6
 * shows sync state. Every getCellView call builds new views and reuses none. The sync cell shows a
 * spinner while syncing, a clock while queued, and otherwise a check circle. The circle is hollow
 * when the entry is incomplete, and tapping it passes that view and the entry to the caller's
 * retrySync callback.
 */
package ai.evtalix.aircontrol2.feature.log.adapters

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.log.room.ImportStatus
import ai.evtalix.aircontrol2.feature.log.room.LogEntity
import ai.evtalix.aircontrol2.feature.log.room.SyncStatus
import ai.evtalix.aircontrol2.util.convertMetersToFeet
import ai.evtalix.aircontrol2.util.ext.convertFromMillisecondsToMinutes
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.google.android.material.progressindicator.CircularProgressIndicator

import de.codecrafters.tableview.TableDataAdapter

class LogTableDataAdapter(
    context: Context,
    data: List<LogEntity>,
    private val retrySync: (ImageView, LogEntity) -> Unit
) :
    TableDataAdapter<LogEntity>(context, data) {

    /**
     * Overwritten on every getCellView call, so it only ever refers to the most recently built
     * cell.
     */
    lateinit var cellTextView: TextView

    override fun getCellView(rowIndex: Int, columnIndex: Int, parentView: ViewGroup?): View {
        val data = getRowData(rowIndex)

        cellTextView = TextView(context)
        cellTextView.setTextColor(resources.getColor(R.color.black))
        cellTextView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        cellTextView.gravity = View.TEXT_ALIGNMENT_TEXT_START
        cellTextView.textSize = 18f
        cellTextView.setPadding(0, 16, 0, 16)

        // The altitude is converted to feet and then truncated to an int, not rounded, before it
        // is formatted.
        val altitude = data.maxAltitude.convertMetersToFeet().toInt().toString()
        // Formats with the default locale, so the decimal separator follows the device. A value of
        // 2.0 minutes shows as "2.0".
        val durationInMinutes =
            String.format("%.1f", data.duration.convertFromMillisecondsToMinutes())
        val formattedStartDate = DateUtils.formatLogStartTime(data.startDate)
        // For example, 3 photos and 2 videos give a count of 5.
        val captureCount = data.photoCaptures + data.videoCaptures

        // Any index other than 0 to 5 leaves the TextView empty. Index 6 is replaced below.
        when (columnIndex) {
            0 -> cellTextView.text = formattedStartDate
            1 -> cellTextView.text = data.droneName
            2 -> cellTextView.text =
                resources.getString(R.string.ft_suffix, data.distance.toInt().toString())
            3 -> cellTextView.text =
                resources.getString(R.string.min_suffix, durationInMinutes)
            4 -> cellTextView.text =
                resources.getString(R.string.ft_suffix, altitude)
            5 -> cellTextView.text = captureCount.toString()
        }

        // Only the authenticated header list has this seventh column.
        if (columnIndex == 6) {

            val icon = when (data.syncStatus) {
                SyncStatus.NONE -> {
                    // Complete when every capture was uploaded (5 uploads for 3 photos plus 2
                    // videos) or when the media upload was skipped. A filled check also requires
                    // IMPORTED status.
                    val uploadComplete =
                        data.uploadedMediaCount == data.photoCaptures + data.videoCaptures || data.skippedMediaUpload
                    val checkbox = getCheckbox(
                        imported = uploadComplete && data.importStatus == ImportStatus.IMPORTED,
                        logInfo = data
                    )
                    checkbox
                }
                SyncStatus.SYNCING -> getProgressIndicator()
                SyncStatus.QUEUED -> getIcon(
                    R.drawable.baseline_access_time_24,
                    R.color.dark_bluish_gray
                )
            }

            // The icon is wrapped in a LinearLayout that fills the cell, rather than returned
            // bare.
            return createView(icon)
        }

        return cellTextView
    }

    /**
     * If the drawable cannot be loaded, the tint is skipped and the ImageView stays empty.
     */
    private fun getIcon(icon: Int, color: Int): ImageView {
        val drawableIcon = ImageView(context)
        val drawable =
            ResourcesCompat.getDrawable(resources, icon, null)
        drawable?.setTint(resources.getColor(color))
        drawableIcon.setPadding(0, 16, 0, 16)
        drawableIcon.setImageDrawable(drawable)
        return drawableIcon
    }

    private fun createView(item: View): LinearLayout {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        val linearLayout = LinearLayout(context)
        linearLayout.layoutParams = params
        linearLayout.addView(item)
        return linearLayout
    }

    /**
     * Uses an indeterminate spinner because no upload progress value is available to it.
     */
    private fun getProgressIndicator(): CircularProgressIndicator {
        val progressIndicator = CircularProgressIndicator(context)
        progressIndicator.isIndeterminate = true
        progressIndicator.indicatorSize = 48
        progressIndicator.trackThickness = 8
        progressIndicator.setIndicatorColor(resources.getColor(R.color.blue))
        progressIndicator.setPadding(0, 16, 0, 16)
        return progressIndicator
    }

    /**
     * Imported entries get a full-opacity check circle and no click handling. Others get a
     * half-opacity hollow circle whose click hands the view and entry to retrySync.
     */
    private fun getCheckbox(imported: Boolean, logInfo: LogEntity): ImageView {
        val checkbox = ImageView(context)
        val drawable: Drawable?
        val alpha: Float
        if (imported) {
            drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.baseline_check_circle_24, null)
            alpha = 1f
        } else {
            drawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.baseline_radio_button_unchecked_24,
                null
            )
            alpha = .5f
        }

        drawable?.setTint(resources.getColor(R.color.blue))
        checkbox.setPadding(0, 16, 0, 16)
        checkbox.alpha = alpha
        checkbox.setImageDrawable(drawable)

        if (!imported) {
            checkbox.setOnClickListener {
                retrySync.invoke(checkbox, logInfo)
            }

        }

        return checkbox

    }

}
