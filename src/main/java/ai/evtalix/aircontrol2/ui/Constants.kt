/*
 * Gathers the app's shared constants in one object: string codes for statuses, keys and types;
 * integer codes for modes, UI states and actions; and a few numeric defaults, limits and colors.
 * Nearly every member is a const val, so its value is copied into each place that uses it at
 * compile time, and a change only takes effect where callers are recompiled. String codes are
 * compared by exact spelling and case, so a renamed value no longer matches text that was already
 * stored or received.
 */
package ai.evtalix.aircontrol2.ui

import androidx.compose.ui.graphics.Color

object Constants {

    const val APP_TAG: String = "AirCtrl"
    const val APP_DB: String = "airctrl.db"
    /**
     * Holds the full Content-Type value, media type plus charset parameter, so it can be parsed
     * into a media type or sent as a header as is.
     */
    const val JSON_MEDIA_TYPE: String = "application/json; charset=utf-8"
    const val LOCAL_SECRET: String = "LOCAL_SECRET_PLACEHOLDER"
    /**
     * Holds the scheme word only, with no trailing space, so a header value must add the separator
     * itself, e.g. BEARER_TOKEN_TYPE + EMPTY_SPACE + token gives "Bearer abc".
     */
    const val BEARER_TOKEN_TYPE = "Bearer"

    const val EMPTY: String = ""
    const val EMPTY_SPACE = " "
    const val UNKNOWN: String = "Unknown"
    /**
     * Holds the four-letter text "null", not a Kotlin null; string templates render a null
     * reference the same way, so "$x" with x == null equals this value.
     */
    const val NULL: String = "null"
    const val NOT_PROVIDED: String = "Not Provided"
    const val NOT_APPLICABLE: String = "n/a"
    const val DEGREES_SYMBOL = "°"

    /**
     * Uses DecimalFormat pattern syntax: one integer digit at least and up to three fraction
     * digits, with trailing zeros dropped, so 1.50 formats as "1.5" and 0.12345 as "0.123".
     */
    const val PATTERN_DOUBLE_3 = "0.###"
    /**
     * Keeps up to five fraction digits, so 37.7851923 formats as "37.78519".
     */
    const val PATTERN_DOUBLE_5 = "0.#####"

    /**
     * These two strings name the two authorization kinds and are compared as whole strings, never
     * parsed.
     */
    const val RECREATIONAL = "laanc-44809"
    const val COMMERCIAL = "laanc-107"

    const val BUTTON_KEY: String = "BUTTON"
    const val INFO_PLACE: String = "INFO_PLACE"
    const val INFO_COORD: String = "INFO_COORD"
    const val PLACE: String = "place"
    const val REGION: String = "region"
    const val COUNTRY: String = "country"
    const val POSTCODE: String = "postcode"

    /**
     * Mission statuses are upper case and authorization states below are lower case; string
     * equality is case-sensitive, so "approved" never matches "APPROVED".
     */
    const val MISSION_PENDING: String = "PENDING"
    const val MISSION_APPROVED: String = "APPROVED"
    const val MISSION_REQUESTED: String = "REQUESTED"
    const val MISSION_COMPLETED: String = "COMPLETED"
    const val AUTH_PENDING: String = "pending"
    const val AUTH_APPROVED: String = "approved"
    const val AUTH_CANCELED: String = "canceled"
    const val AUTH_REJECTED: String = "rejected"
    const val AUTH_NEVER_AUTHORIZED: String = "never_authorized"
    const val AUTH_AUTHORIZED: String = "authorized"
    const val AUTH_AUTHORIZED_COMPLETE: String = "authorized_complete"
    const val AUTH_FC_PENDING: String = "fc_pending"
    const val AUTH_DEAUTHORIZED: String = "deauthorized"
    const val STATE_RESCINDED_AWAITING: String = "rescinded_awaiting"
    const val TRIAL_EXPIRED = "trial_expired"
    const val ENTERPRISE_EXPIRED = "enterprise_expired"
    /**
     * Flight plan states are lower-case verbs, distinct from the upper-case status values that
     * follow.
     */
    const val FLIGHT_PLAN_STATE_RESUME: String = "resume"
    const val FLIGHT_PLAN_STATE_PAUSE: String = "pause"
    const val FLIGHT_PLAN_STATE_START: String = "start"
    const val FLIGHT_PLAN_STATE_ABORT: String = "abort"
    const val FLIGHT_PLAN_STATE_COMPLETE: String = "complete"
    const val STATUS_MISSION_IN_PROGRESS = "APPROVED"
    const val STATUS_MISSION_COMPLETED = "COMPLETED"
    const val STATUS_FLYING = "FLYING"
    const val STATUS_ERROR = "ERROR"
    const val STATUS_GROUNDED_PRE = "GROUNDED_PRE"
    const val STATUS_GROUNDED = "GROUNDED"
    const val STATUS_PAUSED = "PAUSED"

    const val STATUS_UPLOAD_QUEUED = "QUEUED"
    const val STATUS_UPLOAD_ERROR = "ERROR"
    const val STATUS_UPLOAD_CANCELED = "CANCELED"
    const val STATUS_UPLOAD_COMPLETE = "COMPLETE"
    const val STATUS_UPLOAD_SKIPPED = "SKIPPED"
    const val STATUS_UPLOAD_NA = "NA"

    const val STATUS_INCOMPLETE = "INCOMPLETE"
    const val STATUS_COMPLETE = "COMPLETE"

    const val TYPE_LINK: String = "link"

    /**
     * Key names are snake_case; a lookup with a different spelling or case finds nothing.
     */
    const val KEY_NAME: String = "name"
    const val KEY_MODEL: String = "model"
    const val KEY_SERIAL: String = "serial"
    const val KEY_FIRMWARE: String = "firmware"
    const val KEY_LATITUDE: String = "latitude"
    const val KEY_LONGITUDE: String = "longitude"
    const val KEY_RATED_CAPACITY: String = "rated_capacity"
    const val KEY_CYCLES: String = "cycles"
    const val KEY_CURRENT_CAPACITY: String = "current_capacity"
    const val KEY_USER_ID: String = "user_id"
    const val KEY_STORAGE_LOCATION: String = "storage_location"
    const val KEY_PROCESSED: String = "processed"
    const val KEY_LOG_PATH: String = "log_path"
    const val KEY_TIMER_STARTED: String = "timer_started"
    const val KEY_SESSION_ID: String = "session_id"
    const val KEY_LOCAL_FILE_PATH: String = "local_file_path"
    const val KEY_ID: String = "id"
    const val KEY_UUID: String = "uuid"
    const val KEY_ACCOUNT_ID = "account_id"
    const val KEY_ALTITUDE = "altitude"
    const val KEY_MANUFACTURER = "manufacturer"
    const val KEY_UPLOADED = "uploaded"
    const val KEY_DATA_CSV = "data_csv"
    const val KEY_FILE = "file"
    const val KEY_FILENAME_LIST = "filename_list"
    const val KEY_FILENAME = "filename"
    const val KEY_FILE_SIZE = "file_size"
    const val KEY_COPIED = "copied"
    const val KEY_NOTES = "notes"
    const val KEY_ERROR = "error"

    /**
     * Numbered from zero, so P1 through P4 map to 0 through 3 and fit directly as list or array
     * indexes.
     */
    const val P1 = 0
    const val P2 = 1
    const val P3 = 2
    const val P4 = 3
    /**
     * Bound a height range between 0 and 400, e.g. 250 lies inside it and 401 lies outside.
     */
    const val MAX_HEIGHT = 400
    const val MIN_HEIGHT = 0
    /**
     * Latitude and longitude pairs in decimal degrees; western longitudes are negative.
     */
    const val USA_SF_LAT = 37.785192
    const val USA_SF_LONG = -122.408313
    const val KITTY_HAWK_LAT = 36.0710395
    const val KITTY_HAWK_LNG = -75.7127009
    /**
     * Flags a missing value with a number far outside any valid latitude (±90) or longitude
     * (±180); because every use shares this exact literal, == against it compares reliably.
     */
    const val NO_VALUE = -999999999.0

    const val REQUEST_MEDIA_PROJECTION = 1000

    /**
     * Map modes take consecutive codes 3200 to 3203, and flight plan list modes use the 3300
     * range.
     */
    const val MAP_BASIC_MODE = 3200
    const val MAP_MISSION_MODE = 3201
    const val MAP_LAANC_MODE = 3202
    const val MAP_INTERACTIVE_MODE = 3203
    const val FLIGHT_PLAN_LIST_MODE = 3300
    const val FLIGHT_PLAN_SEARCH_MODE = 3302
    const val PRE_FLIGHT_ID = "pre_flight_id"
    const val POST_FLIGHT_ID = "post_flight_id"
    /**
     * Uses -1 to mean no signed-in profile, the same value as UNAUTHENTICATED_ACCOUNT_ID below.
     */
    const val UNAUTHENTICATED_PROFILE_ID = -1

    const val PROVIDER_DJI = "PROVIDER_DJI"
    const val PROVIDER_KH = "PROVIDER_KH"
    const val PROVIDER_MAPBOX = "PROVIDER_MAPBOX"

    const val TYPE_MANUAL = "MANUAL";
    const val TYPE_MANUAL_PENDING = "MANUAL_PENDING";
    /**
     * Evaluated at compile time to 86400; times 1000 for milliseconds gives 86,400,000, which
     * still fits in an Int.
     */
    const val TWENTY_FOUR_HOURS_IN_SECONDS = 24 * 60 * 60;

    /******************************************************************************************
     * UI - Asset Related Values
     ******************************************************************************************/

    const val TYPE_UAS = "uas"
    /**
     * Type tags are lower case except TYPE_DEFAULT, which is upper case, so a lower-cased tag
     * never matches it.
     */
    const val TYPE_STREAM = "stream"
    const val TYPE_DEVICE = "device"
    const val TYPE_BATTERY = "battery"
    const val TYPE_COMPASS = "compass"
    const val TYPE_GPS = "gps"
    const val TYPE_VELOCITY = "velocity"
    const val TYPE_RTH = "rth"
    const val TYPE_TIME = "timestamp"
    const val TYPE_STRING = "string"
    const val TYPE_VIDEO = "video"
    const val TYPE_PHOTO = "photo"
    const val TYPE_RC = "rc"
    const val TYPE_POSITION = "position"
    const val TYPE_WORKFLOW_STEP_EXECUTION = "workflow_step_execution"
    const val TYPE_ERROR = "error"
    const val TYPE_FLIGHT_PLAN = "flight_plan"
    const val TYPE_MISSION = "mission"
    const val TYPE_INFO = "info"
    const val TYPE_DEFAULT = "DEFAULT"

    const val CAT_FRAMES = "frames"
    const val CAT_EQUIPMENT = "equipment"

    /**
     * Cannot be const because Color is not a primitive or String; it is created once when the
     * object initializes and is visible only inside this module. The leading 0xFF is the alpha
     * byte, so the color is fully opaque.
     */
    internal val TextDefault = Color(0xFF050C1E)

    /**
     * Declared as a Float literal so it can be passed where a Float is expected without
     * conversion.
     */
    const val ATTRIBUTION_OFFSET = 230.0f
    /**
     * Messages shown to the user are written here in English rather than read from string
     * resources, so they are not translated.
     */
    const val DEFAULT_ERROR = "Unknown error, please try again later"
    const val DEFAULT_TOKEN_ERROR = "Your session has ended, please log in again"
    const val DEFAULT_LOGIN_ERROR = "Your email or password is incorrect"

    const val SMALL_PIXEL_MODE = 2000
    const val BIG_PIXEL_MODE = 2001

    /******************************************************************************************
     * UI - UX Values
     ******************************************************************************************/

    const val STATE_ERROR = 5003
    /**
     * UI state codes sit in the 5000 range, apart from the action codes in the 1000 range.
     */
    const val STATE_LOADING = 5002
    const val STATE_DEFAULT = 5001
    const val STATE_DISABLED = 5000
    const val STATE_EMPTY = 5004
    const val STATE_SEARCH = 5004
    const val STATE_SEARCHING = 5005
    const val STATE_NO_INTERNET = 5006

    /**
     * Issue kinds are lower-case strings ordered from least to most severe by name only; nothing
     * here ranks them numerically.
     */
    const val ISSUE_NOTICE = "notice"
    const val ISSUE_ERROR = "error"
    const val ISSUE_EXCEPTION = "exception"

    /**
     * Fractions between 0.25 and 1.0 as Doubles; for a 2000-pixel height, BS_40_PERCENT gives 800
     * and BS_100_PERCENT gives the full 2000.
     */
    const val BS_25_PERCENT = 0.25
    const val BS_35_PERCENT = 0.35
    const val BS_40_PERCENT = 0.4
    const val BS_50_PERCENT = 0.50
    const val BS_75_PERCENT = 0.75
    const val BS_100_PERCENT = 1.0

    /******************************************************************************************
     * UI - Action Values
     ******************************************************************************************/

    const val ACTION_SET_TAB_HOME: Int = 1000
    /**
     * Action codes run from 1000 to 1051, skipping 1011; every one is distinct, so one when over
     * the code can dispatch each action to its own branch.
     */
    const val ACTION_SET_TAB_SEARCH: Int = 1001
    const val ACTION_INIT_LOCATION: Int = 1002
    const val ACTION_ACCOUNT_SELECTED: Int = 1003
    const val ACTION_LOGIN_SUCCESS: Int = 1004
    const val ACTION_LOGIN_SUCCESS_WITH_ACCOUNT: Int = 1005
    const val ACTION_WEATHER_SUCCESS: Int = 1006
    const val ACTION_WEATHER_ERROR: Int = 1007
    const val ACTION_UAS_TEARDOWN: Int = 1008
    const val ACTION_CLEAR_AUTH_DATA: Int = 1009
    const val ACTION_REFRESH_LAYERS: Int = 1010
    const val ACTION_PHONE_NEEDED: Int = 1012
    const val ACTION_VERIFY_SUCCESS: Int = 1013
    const val ACTION_MAP_FADE: Int = 1014
    const val ACTION_CLOSE_NAV: Int = 1015
    const val ACTION_MAP_TO_LG: Int = 1016
    const val ACTION_MAP_TO_SM: Int = 1017
    const val ACTION_MAP_HOME_IN_BOUNDS = 1018
    const val ACTION_EXIT_ACTIVITY: Int = 1019
    const val ACTION_GOTO_POST_FLIGHT: Int = 1020
    const val ACTION_FLIGHT_LOG_SELECTED: Int = 1021
    const val ACTION_DONE_POST_FLIGHT: Int = 1022
    const val ACTION_SHOW_PROGRESS_DIALOG: Int = 1023
    const val ACTION_CLOSE_PROGRESS_DIALOG: Int = 1024
    const val ACTION_CLEAR_FLIGHT_PLAN_DATA: Int = 1025
    const val ACTION_TO_IMMERSIVE: Int = 1026
    const val ACTION_SET_HOME_POINT_TO_USER_LOCATION: Int = 1027
    const val ACTION_SET_HOME_POINT_TO_AIRCRAFT_LOCATION: Int = 1028
    const val ACTION_SHOW_SET_RTH_ALTITUDE_DIALOG: Int = 1029
    const val ACTION_REQUEST_BIOMETRIC: Int = 1030
    const val ACTION_REQUEST_BIOMETRIC_DISABLE: Int = 1031
    const val ACTION_REQUEST_LOCATION_UPDATE: Int = 1032
    const val ACTION_NO_WORKFLOWS: Int = 1033
    const val ACTION_FOCUS_TO_SELECTED_LOC: Int = 1034
    const val ACTION_OFFLINE_REGION_CREATE: Int = 1035
    const val ACTION_TERMS_CHECKED: Int = 1036
    const val ACTION_WORKFLOW_STEP_SKIP: Int = 1037
    const val ACTION_WORKFLOW_COMPLETE: Int = 1038
    const val ACTION_WORKFLOW_CHOICE_CHECKLIST: Int = 1039
    const val ACTION_WORKFLOW_CHOICE_RISK_ASSESSMENT: Int = 1040
    const val ACTION_NO_MISSIONS: Int = 1041
    const val ACTION_NEXT: Int = 1042
    const val ACTION_EXIT_MANUAL_FLIGHT: Int = 1043
    const val ACTION_ADD_BATTERY: Int = 1044
    const val ACTION_REFRESH_STEP: Int = 1045
    const val ACTION_REFRESH_STEP_CHOICE: Int = 1046
    const val ACTION_SHOW_KEYBOARD: Int = 1047
    const val ACTION_OFFLINE_MISSION_DOWNLOAD: Int = 1048
    const val ACTION_OFFLINE_MISSION_DELETE: Int = 1049
    const val ACTION_EXPORT_SUPPORT_DATA = 1050
    const val ACTION_AUTH_REQUEST_TYPE = 1051

    /**
     * List and weather codes share the 4000 range.
     */
    const val ADVISORY_LIST = 4000
    const val WEATHER = 4001

    const val ALERT_IN_FLIGHT = 2000

    /**
     * LAANC-related type codes run from 7000 to 7006, one per request state plus the map mission
     * type.
     */
    const val TYPE_LAANC = 7000
    const val TYPE_LAANC_REQUEST = 7001
    const val TYPE_LAANC_APPROVED = 7002
    const val TYPE_LAANC_PENDING = 7003
    const val TYPE_LAANC_REJECTED = 7004
    const val TYPE_LAANC_CANCELED = 7005
    const val TYPE_MAP_MISSION = 7006

    /**
     * Map style names are plain identifiers: a style key and an offline style key.
     */
    const val DEFAULT_MAP_STYLE = "ac-default"
    const val OFFLINE_MAP_STYLE = "offline_map_style"

    /**
     * The stored values differ from the constant names ("clear", "warning", "critical"), so
     * comparisons must use these constants rather than the names as text.
     */
    const val ADVISORY_GOOD_TO_GO = "clear"
    const val ADVISORY_WARNING = "warning"
    const val ADVISORY_DO_NOT_FLY = "critical"

    /**
     * Because it is a compile-time false, any branch on it has a fixed outcome, and turning the
     * feature on needs a rebuild.
     */
    const val FLIGHT_PLANS_ENABLED = false
    /**
     * Padded with a space on each side, so it can be placed between two values without adding
     * separators.
     */
    const val DASH_DASH = " -- "

    const val UNAUTHENTICATED_ACCOUNT_ID = -1

    /**
     * Extra names are lower-case snake_case strings, and the same string must be used to put and
     * to read each value.
     */
    const val EXTRA_SESSION_TIMEOUT = "extra_session_timeout"
    const val EXTRA_JUMP_TO_ACCOUNTS = "extra_jump_to_accounts"
    const val EXTRA_SKIP_DATA_WIPE = "extra_skip_data_wipe"

    const val EXTRA_WORKFLOW_SECTION = "extra_workflow_section"
    /**
     * Workflow and sync keys are snake_case strings that work as plain bundle or map keys.
     */
    const val KEY_WORKFLOW_STEP_ID = "workflow_step_id"
    const val KEY_WORKFLOW_STEP_ITEMS_COMPLETED = "workflow_step_items_completed"
    const val KEY_WORKFLOW_TEMP_ID = "workflow_temp_id"
    const val KEY_SYNC_TO_CLOUD = "sync_to_cloud"
    const val KEY_SYNC_TO_DEVICE = "sync_to_device"
    const val KEY_FROM_POST_FLIGHT = "from_post_flight"
}
