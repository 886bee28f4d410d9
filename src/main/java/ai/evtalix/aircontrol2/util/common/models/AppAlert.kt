/*
 * Models alerts as a sealed set of equipment, in-flight and post-flight kinds. Each alert carries
 * a title, a Status and Android resource ids for its background, icon and text colours, which
 * default from the status through the top-level lookup functions at the end of the file. The base
 * class derives a log label and an age from the concrete kind and the creation timestamp. Only
 * description and userClosed can change after construction.
 */
package ai.evtalix.aircontrol2.util.common.models

import ai.evtalix.aircontrol.ui.common.models.Status
import ai.evtalix.aircontrol.ui.common.models.Status.CAUTION
import ai.evtalix.aircontrol.ui.common.models.Status.GOOD
import ai.evtalix.aircontrol.ui.common.models.Status.INFO
import ai.evtalix.aircontrol.ui.common.models.Status.WARNING
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import android.text.SpannedString
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes


/**
 * Kotlin evaluates default arguments left to right, so the resource defaults read the status
 * passed earlier in the same call. A caller who sets only status gets matching colours and icon.
 * timestamp is taken in epoch milliseconds when the alert is created.
 */
@Suppress("MemberVisibilityCanBePrivate")
sealed class AppAlert(
    val title: SpannedString,
    var description: SpannedString? = null,
    val status: Status = Status.INFO,
    val alertWidth: Int = MATCH_PARENT,
    @DrawableRes val backgroundRes: Int = backgroundColor(status),
    @DrawableRes val iconRes: Int? = icon(status),
    @ColorRes val textColorRes: Int = textColor(status),
    @ColorRes val textDetailsColorRes: Int = textDetailsColor(status),
    @ColorRes val actionTextColorRes: Int = textColor(status),
    @RawRes val audioFile: Int? = null,
    val hasDismissAction: Boolean? = false,
    val actionLabel: SpannedString? = null,
    val actionCallback: ActionCallback? = null,
    var userClosed: Boolean = false,
    val timestamp: Long = System.currentTimeMillis()
) {

    /**
     * The exhaustive when over the sealed subclasses has no else, so a new subclass will not
     * compile until it is added here. The bracketed part uses the enum's name, not its
     * displayName, giving for example "equipment [GPS]".
     */
    fun typeForLog(): String {
        return when (this) {
            is EquipmentAlert -> {
                this.type.displayName + " [${this.equipmentType}]"
            }

            is InFlightAlert -> {
                this.type.displayName
            }
            is PostFlightAlert -> {
                this.type.displayName
            }
        }
    }

    /**
     * Age is measured against the clock on every call, so the result grows between calls.
     */
    fun timeAgo(): String {
        val ageMillis = System.currentTimeMillis() - timestamp
        return DateUtils.formatDurationHMSAgo(ageMillis)
    }

    abstract val type: AlertType

    /**
     * displayName is the lowercase label that typeForLog prints.
     */
    sealed class AlertType(
        val displayName: String
    ) {
        /**
         * As a data class, two Equipment values with the same equipment and sub types are equal.
         */
        data class Equipment(
            val equipmentType: EquipmentAlert.EquipmentType = EquipmentAlert.EquipmentType.NONE,
            val subEquipmentType: EquipmentAlert.SubEquipmentType = EquipmentAlert.SubEquipmentType.NONE
        ) : AlertType("equipment")

        class InFlight : AlertType("in-flight")
        class PostFlight : AlertType("post-flight")
    }

    /**
     * Equipment alerts default to GOOD, always get a dismiss action and pass a fixed width of 336
     * instead of MATCH_PARENT. audioFile, actionLabel and actionCallback keep the base defaults of
     * null. actionTextColorRes defaults to the resolved textColorRes, so overriding the text
     * colour also changes the action colour.
     */
    class EquipmentAlert(
        title: SpannedString,
        description: SpannedString? = null,
        status: Status = Status.GOOD,
        backgroundRes: Int = backgroundColor(status),
        iconRes: Int? = icon(status),
        textColorRes: Int = textColor(status),
        actionTextColorRes: Int = textColorRes,
        val equipmentType: EquipmentType,
        val subEquipmentType: SubEquipmentType = SubEquipmentType.NONE
    ) : AppAlert(
        title,
        description,
        status,
        336,
        backgroundRes,
        iconRes,
        textColorRes,
        actionTextColorRes = actionTextColorRes,
        hasDismissAction = true
    ) {

        /**
         * WARNING, CAUTION and INFO alerts show their title, while GOOD shows the fixed text
         * "Normal".
         */
        val statusText: CharSequence
            get() = when (this.status) {
                WARNING, CAUTION, INFO -> this.title
                GOOD -> "Normal"
            }

        /**
         * A new Equipment value is built on each read, but data-class equality still lets callers
         * compare it by value.
         */
        override val type: AlertType
            get() = AlertType.Equipment(equipmentType, subEquipmentType)

        enum class EquipmentType(val displayName: String) {
            AIRCRAFT("aircraft"),
            BATTERY("battery"),
            CAMERA("camera"),
            COMPASS("compass"),
            GIMBAL("gimbal"),
            GPS("gps"),
            IMU("imu"),
            WIND("wind"),
            SDK("sdk"),
            NONE("none");
        }

        /**
         * NONE is the default when an alert has no finer category.
         */
        enum class SubEquipmentType(val displayName: String) {
            SDK_PROGRESS("sdk progress"),
            SDK_LDM_ERROR("sdk ldm error"),
            SDK_STATUS("sdk status"),

            SENSOR_STATE("sensor state"),
            CALIBRATION_STATE("calibration state"),
            COMPONENT_STATE("component state"),

            INTERF_WIFI("interference wifi"),
            INTERF_OCU_SYNC("interference ocu-sync"),

            NONE("none");
        }
    }

    /**
     * There is no description parameter, so description starts as null, but the var can be set
     * later. These alerts use the base width of MATCH_PARENT and may carry an audio resource.
     */
    class InFlightAlert(
        title: SpannedString,
        status: Status = Status.INFO,
        backgroundRes: Int = backgroundColor(status),
        iconRes: Int? = icon(status),
        textColorRes: Int = textColor(status),
        actionTextColorRes: Int = textColorRes,
        audioFile: Int? = null,
        hasDismissAction: Boolean? = false
    ) : AppAlert(
        title,
        status = status,
        backgroundRes = backgroundRes,
        iconRes = iconRes,
        textColorRes = textColorRes,
        actionTextColorRes = actionTextColorRes,
        audioFile = audioFile,
        hasDismissAction = hasDismissAction
    ) {
        /**
         * A new InFlight is created on each read and the class has no equals override, so two
         * reads are never equal. Test the kind with is instead.
         */
        override val type: AlertType
            get() = AlertType.InFlight()
    }

    /**
     * This is the only subclass that forwards actionLabel and actionCallback to the base class.
     */
    class PostFlightAlert(
        title: SpannedString,
        status: Status = Status.INFO,
        backgroundRes: Int = backgroundColor(status),
        iconRes: Int? = icon(status),
        textColorRes: Int = textColor(status),
        actionTextColorRes: Int = textColorRes,
        audioFile: Int? = null,
        actionLabel: SpannedString? = null,
        actionCallback: ActionCallback? = null,
        hasDismissAction: Boolean? = false
    ) : AppAlert(
        title,
        status = status,
        backgroundRes = backgroundRes,
        iconRes = iconRes,
        textColorRes = textColorRes,
        actionTextColorRes = actionTextColorRes,
        audioFile = audioFile,
        hasDismissAction = hasDismissAction,
        actionLabel = actionLabel,
        actionCallback = actionCallback
    ) {
        override val type: AlertType
            get() = AlertType.PostFlight()
    }
}

/**
 * CAUTION gets dark text, presumably for contrast on the yellow background; every other status
 * gets white.
 */
@ColorRes
fun textColor(status: Status): Int {
    return when (status) {
        WARNING -> R.color.white
        CAUTION -> R.color.kh_black
        GOOD -> R.color.white
        INFO -> R.color.white
    }
}

/**
 * This differs from textColor only for CAUTION, which uses black rather than kh_black.
 */
@ColorRes
fun textDetailsColor(status: Status): Int {
    return when (status) {
        WARNING -> R.color.white
        CAUTION -> R.color.black
        GOOD -> R.color.white
        INFO -> R.color.white
    }
}

@DrawableRes
fun backgroundColor(status: Status): Int {
    return when (status) {
        WARNING -> R.drawable.bg_in_flight_alert_red
        CAUTION -> R.drawable.bg_in_flight_alert_yellow
        GOOD -> R.drawable.bg_in_flight_alert_green
        INFO -> R.drawable.bg_in_flight_alert_gray
    }
}

/**
 * INFO returns null, so info alerts show no icon unless the caller passes one.
 */
@DrawableRes
fun icon(status: Status): Int? {
    return when (status) {
        WARNING -> R.drawable.ic_alert_triangle_red
        CAUTION -> R.drawable.ic_alert_triangle_yellow
        GOOD -> R.drawable.ic_check_with_shadow
        INFO -> null
    }
}
