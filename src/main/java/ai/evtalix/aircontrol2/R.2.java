package ai.evtalix.aircontrol2;

public final class R {
  public static final class drawable {
    private drawable() {}

    public static final int anim_syncing = 0x7f080083;

    public static final int background_camera_modes = 0x7f080086;

    public static final int background_camera_modes_submenu = 0x7f080087;

    public static final int baseline_ac_unit_24 = 0x7f080088;

    public static final int baseline_access_time_24 = 0x7f080089;

    public static final int baseline_add_24 = 0x7f08008a;

    public static final int baseline_add_circle_outline_24 = 0x7f08008b;

    public static final int baseline_arrow_back_ios_new_24 = 0x7f08008c;

    public static final int baseline_arrow_downward_24 = 0x7f08008d;

    public static final int baseline_arrow_drop_down_24 = 0x7f08008e;

    public static final int baseline_arrow_drop_up_24 = 0x7f08008f;

    public static final int baseline_arrow_left_24 = 0x7f080090;

    public static final int baseline_arrow_right_24 = 0x7f080091;

    public static final int baseline_arrow_upward_24 = 0x7f080092;

    public static final int baseline_camera_alt_24 = 0x7f080093;

    public static final int baseline_check_24 = 0x7f080094;

    public static final int baseline_check_circle_24 = 0x7f080095;

    public static final int baseline_close_24 = 0x7f080096;

    public static final int baseline_file_download_24 = 0x7f080097;

    public static final int baseline_format_list_bulleted_24 = 0x7f080098;

    public static final int baseline_format_list_bulleted_24_active = 0x7f080099;

    public static final int baseline_keyboard_arrow_left_24 = 0x7f08009a;

    public static final int baseline_layers_24 = 0x7f08009b;

    public static final int baseline_link_24 = 0x7f08009c;

    public static final int baseline_local_fire_department_24 = 0x7f08009d;

    public static final int baseline_mic_none_24 = 0x7f08009e;

    public static final int baseline_mic_unselected = 0x7f08009f;

    public static final int baseline_photo_library_24 = 0x7f0800a0;

    public static final int baseline_play_arrow_24 = 0x7f0800a1;

    public static final int baseline_radio_button_unchecked_24 = 0x7f0800a2;

    public static final int baseline_redo_24 = 0x7f0800a3;

    public static final int baseline_repeat_24 = 0x7f0800a4;

    public static final int baseline_rotate_left_24 = 0x7f0800a5;

    public static final int baseline_rotate_right_24 = 0x7f0800a6;

    public static final int baseline_stop_24 = 0x7f0800a7;

    public static final int baseline_textsms_24 = 0x7f0800a8;

    public static final int baseline_textsms_24_selected = 0x7f0800a9;

    public static final int baseline_videocam_24 = 0x7f0800aa;

    public static final int baseline_volume_up_24 = 0x7f0800ab;

    public static final int baseline_volume_up_24_selected = 0x7f0800ac;

    public static final int baseline_zoom_in_24 = 0x7f0800ad;

    public static final int baseline_zoom_in_24_click = 0x7f0800ae;

    public static final int baseline_zoom_out_24 = 0x7f0800af;

    public static final int baseline_zoom_out_24_click = 0x7f0800b0;

    public static final int bg_button_advisory = 0x7f0800b1;

    public static final int bg_dialog = 0x7f0800b2;

    public static final int bg_in_flight_alert_gray = 0x7f0800b3;

    public static final int bg_in_flight_alert_gray_side_menu = 0x7f0800b4;

    public static final int bg_in_flight_alert_green = 0x7f0800b5;

    public static final int bg_in_flight_alert_red = 0x7f0800b6;

    public static final int bg_in_flight_alert_white_action_btn = 0x7f0800b7;

    public static final int bg_in_flight_alert_yellow = 0x7f0800b8;

    public static final int bg_mission_notes = 0x7f0800b9;

    public static final int bg_status_indicator_text = 0x7f0800ba;

    public static final int bg_tabs = 0x7f0800bb;

    public static final int bg_tabs_marker_mode = 0x7f0800bc;

    public static final int bg_text_input_dark = 0x7f0800bd;

    public static final int bg_timeline_card = 0x7f0800be;

    public static final int border_joystick = 0x7f0800bf;

    public static final int bottom_sheet_shadow = 0x7f0800c0;

    public static final int button_edit = 0x7f0800c9;

    public static final int checklist_preflight_checkbox = 0x7f0800ca;

    public static final int circle_shadow = 0x7f0800cb;

    public static final int circular_button = 0x7f0800cc;

    public static final int controller_107_44808 = 0x7f0800cd;

    public static final int drag_indicator = 0x7f0800d3;

    public static final int ic_aircontrol_logo = 0x7f08012b;

    public static final int ic_alert_triangle_red = 0x7f08012c;

    public static final int ic_alert_triangle_yellow = 0x7f08012d;

    public static final int ic_evtalix = 0x7f08012e;

    public static final int ic_altitude_density = 0x7f08012f;

    public static final int ic_back_arrow = 0x7f080131;

    public static final int ic_battery = 0x7f080132;

    public static final int ic_battery_active = 0x7f080133;

    public static final int ic_bookmark_none = 0x7f080134;

    public static final int ic_bookmark_saved = 0x7f080135;

    public static final int ic_capture = 0x7f08013c;

    public static final int ic_check_with_shadow = 0x7f08013d;

    public static final int ic_checklist_checkbox_checked = 0x7f08013e;

    public static final int ic_checklist_checkbox_unchecked = 0x7f08013f;

    public static final int ic_chevron_left = 0x7f080140;

    public static final int ic_chevron_left_cropped = 0x7f080141;

    public static final int ic_chevron_right = 0x7f080142;

    public static final int ic_circle_checkmark = 0x7f080143;

    public static final int ic_circle_error = 0x7f080144;

    public static final int ic_clear_day = 0x7f080146;

    public static final int ic_clear_night = 0x7f080147;

    public static final int ic_close_24 = 0x7f080149;

    public static final int ic_cloud_check_large = 0x7f08014a;

    public static final int ic_clouds = 0x7f08014b;

    public static final int ic_cloudy = 0x7f08014c;

    public static final int ic_controller_battery = 0x7f08014d;

    public static final int ic_controller_battery_active = 0x7f08014e;

    public static final int ic_current_location_search = 0x7f08014f;

    public static final int ic_delete_white_24 = 0x7f080150;

    public static final int ic_download_checkmark = 0x7f080151;

    public static final int ic_drone = 0x7f080152;

    public static final int ic_empty_check = 0x7f080153;

    public static final int ic_error = 0x7f080154;

    public static final int ic_exit_inflight = 0x7f080155;

    public static final int ic_eye = 0x7f080156;

    public static final int ic_flower = 0x7f080157;

    public static final int ic_fog = 0x7f080158;

    public static final int ic_hamburger_icon = 0x7f08015a;

    public static final int ic_humidity = 0x7f08015b;

    public static final int ic_item_action_cached = 0x7f08015c;

    public static final int ic_item_action_error = 0x7f08015d;

    public static final int ic_item_action_normal = 0x7f08015e;

    public static final int ic_item_action_queued = 0x7f08015f;

    public static final int ic_item_action_syncing = 0x7f080160;

    public static final int ic_landscape = 0x7f080162;

    public static final int ic_launcher_background = 0x7f080163;

    public static final int ic_launcher_foreground = 0x7f080164;

    public static final int ic_layers = 0x7f080165;

    public static final int ic_locate_icon = 0x7f080166;

    public static final int ic_location_result_icon = 0x7f080167;

    public static final int ic_magnet = 0x7f08016b;

    public static final int ic_map_area_start = 0x7f08016c;

    public static final int ic_map_start_point_option = 0x7f08016d;

    public static final int ic_map_waypoint_pin = 0x7f08016e;

    public static final int ic_map_waypoint_pin_selected = 0x7f08016f;

    public static final int ic_menu_streaming = 0x7f080170;

    public static final int ic_more_24 = 0x7f080171;

    public static final int ic_mute_muted = 0x7f080176;

    public static final int ic_mute_unmuted = 0x7f080177;

    public static final int ic_nav_arrow = 0x7f080178;

    public static final int ic_no_account = 0x7f080179;

    public static final int ic_no_aircraft = 0x7f08017a;

    public static final int ic_no_mission_area = 0x7f08017b;

    public static final int ic_offline_cloud = 0x7f08017c;

    public static final int ic_online_cloud = 0x7f08017d;

    public static final int ic_partly_cloudy_day = 0x7f08017e;

    public static final int ic_partly_cloudy_night = 0x7f08017f;

    public static final int ic_pending = 0x7f080180;

    public static final int ic_pin_marker = 0x7f080181;

    public static final int ic_poly_drag = 0x7f080182;

    public static final int ic_radio = 0x7f080183;

    public static final int ic_radio_selected = 0x7f080184;

    public static final int ic_rain = 0x7f080185;

    public static final int ic_request_canceled = 0x7f080186;

    public static final int ic_right_arrow = 0x7f080187;

    public static final int ic_search = 0x7f080188;

    public static final int ic_search_cancel = 0x7f08018a;

    public static final int ic_sleet = 0x7f08018b;

    public static final int ic_snow = 0x7f08018c;

    public static final int ic_stream_connection_bad = 0x7f08018d;

    public static final int ic_stream_connection_good = 0x7f08018e;

    public static final int ic_stream_viewer = 0x7f08018f;

    public static final int ic_sunset = 0x7f080190;

    public static final int ic_sync_arrows = 0x7f080191;

    public static final int ic_thermometer = 0x7f080192;

    public static final int ic_timeline_ellipse = 0x7f080193;

    public static final int ic_triangle_warning = 0x7f080194;

    public static final int ic_warning = 0x7f080195;

    public static final int ic_wind = 0x7f080196;

    public static final int ic_wind_gust = 0x7f080197;

    public static final int ic_windsock = 0x7f080198;

    public static final int ic_workflow_close = 0x7f080199;

    public static final int kh_logo = 0x7f0801fd;

    public static final int megaphone_audio_list_selector = 0x7f080229;

    public static final int megaphone_tts_selector = 0x7f08022a;

    public static final int megaphone_voice_selector = 0x7f08022b;

    public static final int mic_button = 0x7f08022c;

    public static final int phone_verify = 0x7f080260;

    public static final int post_flight_record_number = 0x7f080261;

    public static final int post_flight_record_number_selected = 0x7f080262;

    public static final int radio_button_selector = 0x7f080263;

    public static final int rounded_bottom_square = 0x7f080264;

    public static final int rounded_button = 0x7f080265;

    public static final int rounded_top_square = 0x7f080266;

    public static final int save_audio_selector = 0x7f080267;

    public static final int search_bar_cursor = 0x7f080268;

    public static final int shadow = 0x7f080269;

    public static final int stepper_dot_indicator = 0x7f08026a;

    public static final int text_box_outline = 0x7f08026c;

    public static final int thermal_bar_arctic = 0x7f08026d;

    public static final int thermal_bar_blackhot = 0x7f08026e;

    public static final int thermal_bar_fulgurite = 0x7f08026f;

    public static final int thermal_bar_hotiron = 0x7f080270;

    public static final int thermal_bar_ironred = 0x7f080271;

    public static final int thermal_bar_medical = 0x7f080272;

    public static final int thermal_bar_rainbow1 = 0x7f080273;

    public static final int thermal_bar_rainbow2 = 0x7f080274;

    public static final int thermal_bar_tint = 0x7f080275;

    public static final int thermal_bar_whitehot = 0x7f080276;

    public static final int thermal_controls_selector_add = 0x7f080277;

    public static final int thermal_controls_selector_subtract = 0x7f080278;

    public static final int thermal_controls_zoom_in = 0x7f080279;

    public static final int thermal_controls_zoom_out = 0x7f08027a;

    public static final int timeline_textview_background = 0x7f08027b;

    public static final int transparent = 0x7f08027e;

    public static final int waypoint_travel_types = 0x7f080505;

    public static final int weather_not_available = 0x7f080506;
  }

  public static final class font {
    private font() {}

    public static final int graphik_medium = 0x7f090003;

    public static final int graphik_regular = 0x7f090004;

    public static final int graphik_regular_italic = 0x7f090005;

    public static final int graphik_semibold = 0x7f090006;
  }

  public static final class id {
    public static final int SSOBrowserFragment = 0x7f0a0013;

    public static final int accountButton = 0x7f0a0039;

    public static final int accountSelectRecycler = 0x7f0a003a;

    public static final int accountSelectRoot = 0x7f0a003b;

    public static final int accountSelectorFragment = 0x7f0a003c;

    public static final int action = 0x7f0a003d;

    public static final int action_SSOBrowserFragment_to_accountSelectorFragment = 0x7f0a0042;

    public static final int action_SSOBrowserFragment_to_airspaceMapFragment = 0x7f0a0043;

    public static final int action_accountSelectorFragment_to_airspaceMapFragment = 0x7f0a0044;

    public static final int action_accountSelectorFragment_to_loginFragment = 0x7f0a0045;

    public static final int action_airspaceMapFragment_to_accountSelectorFragment = 0x7f0a0046;

    public static final int action_airspaceMapFragment_to_connectAircraftFragment = 0x7f0a0047;

    public static final int action_airspaceMapFragment_to_editProfileFragment = 0x7f0a0048;

    public static final int action_airspaceMapFragment_to_flightPlanLibraryFragment = 0x7f0a0049;

    public static final int action_airspaceMapFragment_to_flightReviewFragment = 0x7f0a004a;

    public static final int action_airspaceMapFragment_to_flightSessionFragment = 0x7f0a004b;

    public static final int action_airspaceMapFragment_to_laancPhoneConfirmDialog = 0x7f0a004c;

    public static final int action_airspaceMapFragment_to_laancTypeDialog = 0x7f0a004d;

    public static final int action_airspaceMapFragment_to_linkRcDialog = 0x7f0a004e;

    public static final int action_airspaceMapFragment_to_logFragment = 0x7f0a004f;

    public static final int action_airspaceMapFragment_to_loginFragment = 0x7f0a0050;

    public static final int action_airspaceMapFragment_to_mapSettingsDialogFragment = 0x7f0a0051;

    public static final int action_airspaceMapFragment_to_pilotFragment = 0x7f0a0052;

    public static final int action_connectAircraftFragment_to_flightSessionFragment = 0x7f0a005b;

    public static final int action_connectAircraftFragment_to_pilotFragment = 0x7f0a005c;

    public static final int action_createEditAreaFlightPlanFragment_to_mapSettingsDialogFragment = 0x7f0a005f;

    public static final int action_createEditWaypointFlightPlanFragment_to_mapSettingsDialogFragment = 0x7f0a0060;

    public static final int action_flightPlanLibraryFragment_to_createEditAreaFlightPlanFragment = 0x7f0a0062;

    public static final int action_flightPlanLibraryFragment_to_createEditWaypointFlightPlanFragment = 0x7f0a0063;

    public static final int action_flightReviewFragment_to_airspaceMapFragment = 0x7f0a0064;

    public static final int action_flightSessionFragment_to_airspaceMapFragment = 0x7f0a0065;

    public static final int action_flightSessionFragment_to_connectAircraftFragment = 0x7f0a0066;

    public static final int action_flightSessionFragment_to_flightReviewFragment = 0x7f0a0067;

    public static final int action_flightSessionFragment_to_pilotFragment = 0x7f0a0068;

    public static final int action_homeMainFragment_to_laancDetailFragment = 0x7f0a0069;

    public static final int action_homeMainFragment_to_searchFragment = 0x7f0a006a;

    public static final int action_laancPhoneConfirmFragment_to_laancTypeDialog = 0x7f0a006c;

    public static final int action_loginFragment_to_SSOBrowserFragment = 0x7f0a006d;

    public static final int action_loginFragment_to_accountSelectorFragment = 0x7f0a006e;

    public static final int action_loginFragment_to_airspaceMapFragment = 0x7f0a006f;

    public static final int action_mediaLibraryFragment_to_mediaPreviewFragment = 0x7f0a0070;

    public static final int action_mediaPreviewFragment_to_aircraftVideoPlayback = 0x7f0a0071;

    public static final int action_mediaPreviewFragment_to_deviceVideoPlayback = 0x7f0a0072;

    public static final int action_mediaPreviewFragment_to_stackMediaFragment = 0x7f0a0073;

    public static final int action_pilotFragment_to_airspaceMapFragment = 0x7f0a0079;

    public static final int action_pilotFragment_to_createEditAreaFlightPlanFragment = 0x7f0a007a;

    public static final int action_pilotFragment_to_createEditWaypointFlightPlanFragment = 0x7f0a007b;

    public static final int action_pilotFragment_to_flightSessionFragment = 0x7f0a007c;

    public static final int action_pilotFragment_to_mediaLibraryFragment = 0x7f0a007d;

    public static final int actions_container = 0x7f0a0080;

    public static final int add_flight_plan_button = 0x7f0a0083;

    public static final int advisoryAirport = 0x7f0a0084;

    public static final int advisoryCard = 0x7f0a0085;

    public static final int advisoryDivider1 = 0x7f0a0086;

    public static final int advisoryDivider2 = 0x7f0a0087;

    public static final int advisoryDivider3 = 0x7f0a0088;

    public static final int advisoryLabel = 0x7f0a0089;

    public static final int advisoryStateHeader = 0x7f0a008a;

    public static final int agreementTitle = 0x7f0a008c;

    public static final int aircraftVideoPlayback = 0x7f0a008e;

    public static final int airport = 0x7f0a0090;

    public static final int airspaceClass = 0x7f0a0091;

    public static final int airspaceMapFragment = 0x7f0a0092;

    public static final int airspaceRoot = 0x7f0a0093;

    public static final int alertBar = 0x7f0a0094;

    public static final int alertColorBar = 0x7f0a0095;

    public static final int android7Message = 0x7f0a009f;

    public static final int answerRadioGroup = 0x7f0a00a4;

    public static final int answerText = 0x7f0a00a5;

    public static final int appStatusIndicator = 0x7f0a00a8;

    public static final int appStatusIndicatorMessage = 0x7f0a00a9;

    public static final int appbar = 0x7f0a00ab;

    public static final int attributionAnchor = 0x7f0a00bf;

    public static final int audioFilesButton = 0x7f0a00c0;

    public static final int authorizationCard = 0x7f0a00c4;

    public static final int authorizingAirport = 0x7f0a00c5;

    public static final int auto = 0x7f0a00c6;

    public static final int auto_exposure_widget = 0x7f0a00cc;

    public static final int auto_flight_plans_back_button = 0x7f0a00cd;

    public static final int back = 0x7f0a00d0;

    public static final int backBtn = 0x7f0a00d1;

    public static final int backButton = 0x7f0a00d2;

    public static final int back_button = 0x7f0a00d3;

    public static final int backgroundCircle = 0x7f0a00d4;

    public static final int background_layout = 0x7f0a00d5;

    public static final int bannerFrame = 0x7f0a00d7;

    public static final int battery_setting_widget = 0x7f0a00de;

    public static final int bottomBar = 0x7f0a00e5;

    public static final int bottomBarContainer = 0x7f0a00e6;

    public static final int bottomContentBar = 0x7f0a00e7;

    public static final int bottomDivider = 0x7f0a00e8;

    public static final int bottomImage = 0x7f0a00e9;

    public static final int bottomShadow = 0x7f0a00ea;

    public static final int bottomSheet = 0x7f0a00eb;

    public static final int bottomSheetContent = 0x7f0a00ec;

    public static final int bottomSheetCoordinator = 0x7f0a00ed;

    public static final int bottomSheetWrapper = 0x7f0a00ee;

    public static final int bottomText = 0x7f0a00ef;

    public static final int broadcastButton = 0x7f0a00f5;

    public static final int broadcastButtonLayout = 0x7f0a00f6;

    public static final int broadcastControlsConstraintLayout = 0x7f0a00f7;

    public static final int btnAccounts = 0x7f0a00fa;

    public static final int btnAddtDetails = 0x7f0a00fb;

    public static final int btnAdvisory = 0x7f0a00fc;

    public static final int btnAdvisoryCount = 0x7f0a00fd;

    public static final int btnAdvisoryIcon = 0x7f0a00fe;

    public static final int btnBackArrow = 0x7f0a00ff;

    public static final int btnBookmark = 0x7f0a0100;

    public static final int btnCancel = 0x7f0a0101;

    public static final int btnClearPart107Date = 0x7f0a0102;

    public static final int btnCommercial = 0x7f0a0103;

    public static final int btnContinue = 0x7f0a0104;

    public static final int btnDone = 0x7f0a0105;

    public static final int btnDrawer = 0x7f0a0106;

    public static final int btnExpandDetails = 0x7f0a0107;

    public static final int btnFly = 0x7f0a0108;

    public static final int btnLayers = 0x7f0a0109;

    public static final int btnMoreCollapse = 0x7f0a010a;

    public static final int btnMyLocation = 0x7f0a010b;

    public static final int btnNext = 0x7f0a010c;

    public static final int btnNoAccountReturn = 0x7f0a010d;

    public static final int btnRecreational = 0x7f0a010e;

    public static final int btnSearch = 0x7f0a010f;

    public static final int btnSubmit = 0x7f0a0110;

    public static final int btnUseBiometrics = 0x7f0a0111;

    public static final int btnWeatherIcon = 0x7f0a0112;

    public static final int btnWeatherIconNoData = 0x7f0a0113;

    public static final int btnWeatherText = 0x7f0a0114;

    public static final int button_media_library = 0x7f0a0118;

    public static final int cButtonsLayout = 0x7f0a0119;

    public static final int camera = 0x7f0a011d;

    public static final int cameraSurfaceView = 0x7f0a011e;

    public static final int camera_mode_button = 0x7f0a011f;

    public static final int camera_mode_layout = 0x7f0a0120;

    public static final int camera_mode_widget = 0x7f0a0121;

    public static final int camera_set_value_widget = 0x7f0a0122;

    public static final int camera_settings = 0x7f0a0123;

    public static final int camera_stream_layout = 0x7f0a0124;

    public static final int camera_type_container = 0x7f0a0125;

    public static final int cancel = 0x7f0a0126;

    public static final int cancelBtn = 0x7f0a0127;

    public static final int cancelButton = 0x7f0a0128;

    public static final int captureText = 0x7f0a012b;

    public static final int cardNumberTitle = 0x7f0a012c;

    public static final int cardRoot = 0x7f0a012d;

    public static final int cardTitle = 0x7f0a012e;

    public static final int cell_view_item = 0x7f0a0135;

    public static final int centerImage = 0x7f0a0138;

    public static final int certSubTitle = 0x7f0a013c;

    public static final int certTitle = 0x7f0a013d;

    public static final int changePasswordBtn = 0x7f0a0141;

    public static final int checkItem = 0x7f0a014a;

    public static final int checkbox = 0x7f0a014b;

    public static final int checkboxHolder = 0x7f0a014c;

    public static final int checklistContainer = 0x7f0a014f;

    public static final int checklistHolder = 0x7f0a0150;

    public static final int checklistListContainer = 0x7f0a0151;

    public static final int chevron = 0x7f0a0153;

    public static final int circularProgressBar = 0x7f0a0156;

    public static final int closeBtn = 0x7f0a015e;

    public static final int closeButton = 0x7f0a015f;

    public static final int closePreflightButton = 0x7f0a0160;

    public static final int close_camera_settings_layout = 0x7f0a0161;

    public static final int cloudCheckbox = 0x7f0a0163;

    public static final int common = 0x7f0a0169;

    public static final int completeButton = 0x7f0a017b;

    public static final int compliance = 0x7f0a017c;

    public static final int compose_view = 0x7f0a017d;

    public static final int connectAircraftComposeView = 0x7f0a0182;

    public static final int connectAircraftFragment = 0x7f0a0183;

    public static final int constraintView = 0x7f0a0189;

    public static final int constraint_view = 0x7f0a018f;

    public static final int container = 0x7f0a0191;

    public static final int containerLayout = 0x7f0a0192;

    public static final int contentText = 0x7f0a0195;

    public static final int control_stick_mode_group = 0x7f0a0198;

    public static final int control_stick_mode_one = 0x7f0a0199;

    public static final int control_stick_mode_three = 0x7f0a019a;

    public static final int control_stick_mode_two = 0x7f0a019b;

    public static final int controlsWidget = 0x7f0a019c;

    public static final int coordinates = 0x7f0a019e;

    public static final int copy_plans_txtview = 0x7f0a01a0;

    public static final int counterText = 0x7f0a01a2;

    public static final int create = 0x7f0a01a6;

    public static final int createEditAreaFlightPlanContainer = 0x7f0a01a7;

    public static final int createEditAreaFlightPlanFragment = 0x7f0a01a8;

    public static final int createEditWaypointFlightPlanFragment = 0x7f0a01a9;

    public static final int create_flight_plan = 0x7f0a01aa;

    public static final int create_flight_plan_field = 0x7f0a01ab;

    public static final int create_folder = 0x7f0a01ac;

    public static final int currentDuration = 0x7f0a01ae;

    public static final int currentLatLongText = 0x7f0a01af;

    public static final int current_location_layout = 0x7f0a01b1;

    public static final int current_searches_recycler = 0x7f0a01b2;

    public static final int custom_text = 0x7f0a01b5;

    public static final int custom_text_switch = 0x7f0a01b6;

    public static final int dButtonsLayout = 0x7f0a01bc;

    public static final int date = 0x7f0a01be;

    public static final int dateTime = 0x7f0a01bf;

    public static final int dateTimeLayout = 0x7f0a01c0;

    public static final int day = 0x7f0a01c2;

    public static final int decrease_lower_temp_img = 0x7f0a01c6;

    public static final int decrease_upper_temp_img = 0x7f0a01c7;

    public static final int deleteButton = 0x7f0a01ca;

    public static final int delete_plans_btn = 0x7f0a01cb;
  }
}
