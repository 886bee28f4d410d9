package ai.evtalix.aircontrol2;

public final class R {

    public static final class id {
        public static final int text_view_countdown_time = 0x7f0a0743;
        public static final int text_view_interval_count = 0x7f0a0746;
        public static final int thermalPaletteFormatContainer = 0x7f0a07d3;
        public static final int thermalPanelWidget = 0x7f0a07d4;
        public static final int thermal_controls_layout = 0x7f0a07d5;
        public static final int thermal_mode_title = 0x7f0a07d6;
        public static final int thermal_selection_panel = 0x7f0a07d7;
        public static final int thermal_sensitivity_layout = 0x7f0a07d8;
        public static final int thermal_zoom = 0x7f0a07d9;
        public static final int timelineLayout = 0x7f0a07dd;
        public static final int timelineRecycler = 0x7f0a07de;
        public static final int timestamp = 0x7f0a07df;
        public static final int timestamp_customize = 0x7f0a07e0;
        public static final int title = 0x7f0a07e2;
        public static final int titleHolder = 0x7f0a07e4;
        public static final int titleImage = 0x7f0a07e5;
        public static final int title_bar = 0x7f0a07e6;
        public static final int title_container = 0x7f0a07e7;
        public static final int toggleRootView = 0x7f0a07ec;
        public static final int toggle_menu_button = 0x7f0a07ed;
        public static final int toolbar = 0x7f0a07ef;
        public static final int toolbarTitle = 0x7f0a07f0;
        public static final int toolbarTitleIcon = 0x7f0a07f1;
        public static final int topBar = 0x7f0a07f6;
        public static final int topDivider = 0x7f0a07f7;
        public static final int topImage = 0x7f0a07f8;
        public static final int topText = 0x7f0a07fa;
        public static final int totalDuration = 0x7f0a07fd;
        public static final int transactionCard = 0x7f0a07ff;
        public static final int ttsTitle = 0x7f0a080d;
        public static final int ttsWidget = 0x7f0a080e;
        public static final int tv_content = 0x7f0a080f;
        public static final int txtEmail = 0x7f0a0827;
        public static final int txtEmailLayout = 0x7f0a0828;
        public static final int txtError = 0x7f0a0829;
        public static final int txtFirstname = 0x7f0a082a;
        public static final int txtLastname = 0x7f0a082b;
        public static final int txtPart107 = 0x7f0a082c;
        public static final int txtPart107Date = 0x7f0a082d;
        public static final int txtPart107DateClickView = 0x7f0a082e;
        public static final int txtPart107DateLayout = 0x7f0a082f;
        public static final int txtPart107Layout = 0x7f0a0830;
        public static final int txtPassword = 0x7f0a0831;
        public static final int txtPasswordLayout = 0x7f0a0832;
        public static final int txtPhone = 0x7f0a0833;
        public static final int txtResultSubTitle = 0x7f0a0834;
        public static final int txtResultTitle = 0x7f0a0835;
        public static final int txtTitle = 0x7f0a0836;
        public static final int txtWidgetInfo = 0x7f0a0837;
        public static final int txtWidgetStatus = 0x7f0a0838;
        public static final int txtWidgetTitle = 0x7f0a0839;
        public static final int undoButton = 0x7f0a083c;
        public static final int uploadFileName = 0x7f0a0842;
        public static final int uploadProgressIndicator = 0x7f0a0843;
        public static final int userSettingsView = 0x7f0a0846;
        public static final int userWrapper = 0x7f0a0847;
        public static final int value = 0x7f0a0849;
        public static final int vertical = 0x7f0a084b;
        public static final int video = 0x7f0a084f;
        public static final int video_caption = 0x7f0a0850;
        public static final int video_format = 0x7f0a0852;
        public static final int viewPager = 0x7f0a0854;
        public static final int voiceEditText = 0x7f0a0869;
        public static final int voiceFileInputLayout = 0x7f0a086a;
        public static final int voiceWidget = 0x7f0a086b;
        public static final int volumeSeekbar = 0x7f0a086c;
        public static final int volumeToggle = 0x7f0a086d;
        public static final int volumeValue = 0x7f0a086e;
        public static final int warranty_activate_button = 0x7f0a0875;
        public static final int warranty_activation_error_text = 0x7f0a0876;
        public static final int warranty_description = 0x7f0a0877;
        public static final int warranty_progress_indicator = 0x7f0a0878;
        public static final int warranty_title = 0x7f0a0879;
        public static final int waypoint_execution_compose_view = 0x7f0a087a;
        public static final int waypoint_flight_plan_back_button = 0x7f0a087b;
        public static final int weatherCard = 0x7f0a087c;
        public static final int webView = 0x7f0a087d;
        public static final int widget_auto_exposure_lock = 0x7f0a0882;
        public static final int widget_camera_config_aperture = 0x7f0a0883;
        public static final int widget_camera_config_ev = 0x7f0a0884;
        public static final int widget_camera_config_iso_and_ei = 0x7f0a0885;
        public static final int widget_camera_config_shutter = 0x7f0a0886;
        public static final int widget_camera_config_storage = 0x7f0a0887;
        public static final int widget_camera_config_wb = 0x7f0a0888;
        public static final int widget_camera_control_camera_capture = 0x7f0a0889;
        public static final int widget_camera_control_camera_exposure_settings = 0x7f0a088a;
        public static final int widget_camera_control_mode_switch = 0x7f0a088c;
        public static final int widget_camera_controls = 0x7f0a088e;
        public static final int widget_focal_zoom = 0x7f0a0891;
        public static final int widget_focus_exposure_switch = 0x7f0a0892;
        public static final int widget_focus_mode = 0x7f0a0893;
        public static final int widget_fpv_flight_display_widget = 0x7f0a0894;
        public static final int widget_fpv_interaction = 0x7f0a0895;
        public static final int widget_horizontal_situation_indicator = 0x7f0a0896;
        public static final int widget_item_camera_type = 0x7f0a0897;
        public static final int widget_lens_control = 0x7f0a0898;
        public static final int widget_panel_system_status_list = 0x7f0a089b;
        public static final int widget_primary_fpv = 0x7f0a089c;
        public static final int widget_remaining_flight_time = 0x7f0a089d;
        public static final int widget_return_to_home = 0x7f0a089e;
        public static final int widget_rtk_enabled = 0x7f0a089f;
        public static final int widget_rtk_keep_status = 0x7f0a08a0;
        public static final int widget_rtk_satellite_status = 0x7f0a08a1;
        public static final int widget_rtk_type_switch = 0x7f0a08a2;
        public static final int widget_simulator_control = 0x7f0a08a3;
        public static final int widget_take_off = 0x7f0a08a5;
        public static final int widget_thermal_ffc = 0x7f0a08a6;
        public static final int widget_thermal_mode = 0x7f0a08a7;
        public static final int widget_thermal_palette_bar = 0x7f0a08a8;
        public static final int widget_thermal_sbs = 0x7f0a08a9;
        public static final int workflowStepTitle = 0x7f0a08af;
        public static final int workflowTitle = 0x7f0a08b0;
        public static final int wrapper = 0x7f0a08b6;
        public static final int zoom_in_img = 0x7f0a08ba;
        public static final int zoom_in_layout = 0x7f0a08bb;
        public static final int zoom_out_img = 0x7f0a08bc;
        public static final int zoom_out_layout = 0x7f0a08bd;

        private id() {
        }
    }

    public static final class integer {
        public static final int tts_max_length = 0x7f0b0056;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_main = 0x7f0d001d;
        public static final int evtalix_uxsdk_setting_menu_layout = 0x7f0d001e;
        public static final int auth_request_header = 0x7f0d001f;
        public static final int battery_setting_widget = 0x7f0d0020;
        public static final int bottom_sheet_airspace = 0x7f0d0021;
        public static final int camera_stream_widget = 0x7f0d0022;
        public static final int cell_view_item = 0x7f0d0023;
        public static final int custom_simple_spinner_item = 0x7f0d0025;
        public static final int dialog_107_44809 = 0x7f0d0035;
        public static final int dialog_apk_download_progress = 0x7f0d0036;
        public static final int dialog_dji_action = 0x7f0d0037;
        public static final int dialog_duration_hms = 0x7f0d0038;
        public static final int dialog_duration_picker = 0x7f0d0039;
        public static final int dialog_duration_picker_hour = 0x7f0d003a;
        public static final int dialog_file_transfer = 0x7f0d003b;
        public static final int dialog_fragment_create_folder = 0x7f0d003c;
        public static final int dialog_input = 0x7f0d003d;
        public static final int dialog_upgrade_app = 0x7f0d003e;
        public static final int dialog_verify_phone = 0x7f0d003f;
        public static final int duration_picker = 0x7f0d0041;
        public static final int duration_picker_hour = 0x7f0d0042;
        public static final int fragment_account_select = 0x7f0d004d;
        public static final int fragment_airspace_map = 0x7f0d004e;
        public static final int fragment_auth_detail_mode = 0x7f0d004f;
        public static final int fragment_auth_request_date_time = 0x7f0d0050;
        public static final int fragment_auth_request_flight_plan = 0x7f0d0051;
        public static final int fragment_auth_request_pre_check = 0x7f0d0052;
        public static final int fragment_auth_request_review_submit = 0x7f0d0053;
        public static final int fragment_camera_common_settings = 0x7f0d0054;
        public static final int fragment_camera_image_settings = 0x7f0d0055;
        public static final int fragment_camera_settings = 0x7f0d0056;
        public static final int fragment_camera_video_settings = 0x7f0d0057;
        public static final int fragment_checklist_holder = 0x7f0d0058;
        public static final int fragment_connect_aircraft = 0x7f0d0059;
        public static final int fragment_connect_aircraft_new = 0x7f0d005a;
        public static final int fragment_customize_buttons_fragment = 0x7f0d005b;
        public static final int fragment_dialog_map_settings = 0x7f0d005c;
        public static final int fragment_dialog_warranty = 0x7f0d005d;
        public static final int fragment_dji_battery_settings = 0x7f0d005e;
        public static final int fragment_dji_common_settings = 0x7f0d005f;
        public static final int fragment_dji_controller_settings = 0x7f0d0060;
        public static final int fragment_dji_customize_timestamp = 0x7f0d0061;
        public static final int fragment_dji_grid = 0x7f0d0062;
        public static final int fragment_dji_image_format = 0x7f0d0063;
        public static final int fragment_dji_laser_module = 0x7f0d0064;
        public static final int fragment_dji_night_scene = 0x7f0d0065;
        public static final int fragment_dji_save_photo = 0x7f0d0066;
        public static final int fragment_dji_save_video = 0x7f0d0067;
        public static final int fragment_dji_settings = 0x7f0d0068;
        public static final int fragment_dji_unit_settings = 0x7f0d0069;
        public static final int fragment_edit_profile = 0x7f0d006a;
        public static final int fragment_flight_plan = 0x7f0d006b;
        public static final int fragment_flight_plan_library = 0x7f0d006c;
        public static final int fragment_flight_review = 0x7f0d006d;
        public static final int fragment_fly_container = 0x7f0d006e;
        public static final int fragment_fpv = 0x7f0d006f;
        public static final int fragment_home_airspace_tab = 0x7f0d0070;
        public static final int fragment_home_main = 0x7f0d0071;
        public static final int fragment_home_tab = 0x7f0d0072;
        public static final int fragment_laanc_tab = 0x7f0d0073;
        public static final int fragment_livestream = 0x7f0d0074;
        public static final int fragment_log = 0x7f0d0075;
        public static final int fragment_login = 0x7f0d0076;
        public static final int fragment_megaphone_saved_audio = 0x7f0d0077;
        public static final int fragment_megaphone_settings = 0x7f0d0078;
        public static final int fragment_mission_tab = 0x7f0d0079;
        public static final int fragment_pilot_container = 0x7f0d007a;
        public static final int fragment_pilot_map = 0x7f0d007b;
        public static final int fragment_preflight_checklist_lists = 0x7f0d007c;
        public static final int fragment_preflight_list = 0x7f0d007d;
        public static final int fragment_preflight_risk_assessment = 0x7f0d007e;
        public static final int fragment_preflight_risk_assessment_list = 0x7f0d007f;
        public static final int fragment_rc_joystick_mode = 0x7f0d0080;
        public static final int fragment_risk_assessment_calculation = 0x7f0d0081;
        public static final int fragment_risk_assessment_holder = 0x7f0d0082;
        public static final int fragment_search_location = 0x7f0d0083;
        public static final int fragment_setting_battery_menu = 0x7f0d0084;
        public static final int fragment_sso_browser = 0x7f0d0086;
        public static final int fragment_tab_weather = 0x7f0d0087;
        public static final int fragment_video_playback = 0x7f0d0088;
        public static final int fragment_workflow_container = 0x7f0d0089;
        public static final int fragment_workflow_error = 0x7f0d008a;
        public static final int fragment_workflow_step_holder = 0x7f0d008b;
        public static final int grid_overlay_widget = 0x7f0d008c;
        public static final int item_account = 0x7f0d00b5;
        public static final int item_advisory = 0x7f0d00b6;
        public static final int item_advisory_detail = 0x7f0d00b7;
        public static final int item_auth_issue = 0x7f0d00b8;
        public static final int item_auth_result = 0x7f0d00b9;
        public static final int item_auth_result_loading = 0x7f0d00ba;
        public static final int item_auth_section_header = 0x7f0d00bb;
        public static final int item_auth_submit_empty = 0x7f0d00bc;
        public static final int item_auth_submit_footer = 0x7f0d00bd;
        public static final int item_auth_submit_header = 0x7f0d00be;
        public static final int item_auth_submit_section = 0x7f0d00bf;
        public static final int item_auth_submit_term = 0x7f0d00c0;
        public static final int item_dji_key_value = 0x7f0d00c1;
        public static final int item_dji_position_spinner_item = 0x7f0d00c2;
        public static final int item_dji_setting_spinner = 0x7f0d00c3;
        public static final int item_dji_switch = 0x7f0d00c4;
        public static final int item_flight_review_record = 0x7f0d00c5;
        public static final int item_manual_focus_tick = 0x7f0d00c6;
        public static final int item_map_settings_header = 0x7f0d00c7;
        public static final int item_map_settings_source = 0x7f0d00c8;
        public static final int item_map_settings_style = 0x7f0d00c9;
        public static final int item_preflight_checklist_item = 0x7f0d00ca;
        public static final int item_preflight_checklist_selection_item = 0x7f0d00cb;
        public static final int item_rc_settings_row = 0x7f0d00cc;
        public static final int item_risk_assessment_question = 0x7f0d00cd;
        public static final int item_risk_assessment_selection = 0x7f0d00ce;
        public static final int item_risk_assessment_selection_radio_item = 0x7f0d00cf;
        public static final int item_saved_audio_file = 0x7f0d00d0;
        public static final int item_search_result = 0x7f0d00d1;
        public static final int item_setting_card = 0x7f0d00d2;
        public static final int item_settings_action = 0x7f0d00d3;
        public static final int item_timeline_authorization = 0x7f0d00d4;
        public static final int item_unit_settings = 0x7f0d00d5;
        public static final int item_weather_widget = 0x7f0d00d6;
        public static final int laanc_timeline = 0x7f0d00d7;
        public static final int laanc_timeline_item = 0x7f0d00d8;
        public static final int layout_customize_rc_buttons = 0x7f0d00d9;
        public static final int layout_joystick = 0x7f0d00da;
        public static final int layout_manual_flight_map = 0x7f0d00db;
        public static final int layout_scroll_picker = 0x7f0d00dc;
        public static final int layout_signup_component = 0x7f0d00dd;
        public static final int link_options_layout = 0x7f0d00de;
        public static final int menu_flight_plan_actions = 0x7f0d00f3;
        public static final int nav_header_main = 0x7f0d0114;
        public static final int popup_window_camera_controls = 0x7f0d0125;
        public static final int stepper_dot = 0x7f0d012a;
        public static final int user_settings_view = 0x7f0d012c;
        public static final int uxsdk_camera_status_action_item_content = 0x7f0d012f;
        public static final int uxsdk_gimbal_fine_tune = 0x7f0d014e;
        public static final int uxsdk_pilot_view = 0x7f0d0160;
        public static final int uxsdk_setting_menu_hd_layout = 0x7f0d0178;
        public static final int view_advisory_state_header = 0x7f0d01cc;
        public static final int view_airspace = 0x7f0d01cd;
        public static final int widget_camera_controls = 0x7f0d01ce;
        public static final int widget_camera_selector = 0x7f0d01cf;
        public static final int widget_camera_set_value = 0x7f0d01d0;
        public static final int widget_camera_type = 0x7f0d01d1;
        public static final int widget_cancellable_action_alert = 0x7f0d01d2;
        public static final int widget_compose = 0x7f0d01d3;
        public static final int widget_exposure_auto = 0x7f0d01d4;
        public static final int widget_flight_review_steps = 0x7f0d01d5;
        public static final int widget_image_format = 0x7f0d01d6;
        public static final int widget_ir_zoom = 0x7f0d01d7;
        public static final int widget_item_camera_type = 0x7f0d01d8;
        public static final int widget_item_camera_type_option = 0x7f0d01d9;
        public static final int widget_item_image_format = 0x7f0d01da;
        public static final int widget_item_thermal_palette = 0x7f0d01db;
        public static final int widget_laser_module = 0x7f0d01dc;
        public static final int widget_link_zoom = 0x7f0d01dd;
        public static final int widget_manual_focus = 0x7f0d01de;
        public static final int widget_megaphone_controls = 0x7f0d01df;
        public static final int widget_megaphone_toggle = 0x7f0d01e0;
        public static final int widget_megaphone_tts = 0x7f0d01e1;
        public static final int widget_megaphone_voice = 0x7f0d01e2;
        public static final int widget_night_mode = 0x7f0d01e3;
        public static final int widget_palette_bar_panel = 0x7f0d01e4;
        public static final int widget_panel_common_camera = 0x7f0d01e5;
        public static final int widget_panel_thermal = 0x7f0d01e6;
        public static final int widget_photo_mode = 0x7f0d01e7;
        public static final int widget_rtk = 0x7f0d01e8;
        public static final int widget_rtk_connection = 0x7f0d01e9;
        public static final int widget_sd_card = 0x7f0d01ea;
        public static final int widget_sd_card_item = 0x7f0d01eb;
        public static final int widget_shoot_photo = 0x7f0d01ec;
        public static final int widget_stream_type = 0x7f0d01ed;
        public static final int widget_thermal_ffc = 0x7f0d01ee;
        public static final int widget_thermal_mode = 0x7f0d01ef;
        public static final int widget_thermal_palette = 0x7f0d01f0;
        public static final int widget_thermal_palette_bar = 0x7f0d01f1;
        public static final int widget_thermal_palette_popover = 0x7f0d01f2;
        public static final int widget_thermal_sbs = 0x7f0d01f3;
        public static final int widget_thermal_selection_panel = 0x7f0d01f4;
        public static final int widget_workflow_stepper = 0x7f0d01f5;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_flight_plan = 0x7f0f0001;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100003;
        public static final int ic_launcher_foreground = 0x7f100004;
        public static final int ic_launcher_round = 0x7f100005;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int home_tab_nav_graph = 0x7f110000;
        public static final int nav_graph = 0x7f110001;

        private navigation() {
        }
    }

    public static final class plurals {
        public static final int stream_menu_viewer_label = 0x7f120003;

        private plurals() {
        }
    }

    public static final class string {
        public static final int MSDK_API_KEY = 0x7f140000;
        public static final int a_mission_title_is_required = 0x7f140001;
        public static final int action_settings = 0x7f140022;
        public static final int actions = 0x7f140029;
        public static final int actions_count_d = 0x7f14002a;
        public static final int add_action = 0x7f140060;
        public static final int add_battery = 0x7f140061;
        public static final int add_next_flight_without_timer = 0x7f140062;
        public static final int added_aircraft_rotate = 0x7f140063;
        public static final int added_camera_zoom = 0x7f140064;
        public static final int added_create_folder = 0x7f140065;
        public static final int added_distance_interval = 0x7f140066;
        public static final int added_exit_action = 0x7f140067;
        public static final int added_fixed_angle = 0x7f140068;
        public static final int added_gimbal_rotate = 0x7f140069;
        public static final int added_hover = 0x7f14006a;
        public static final int added_start_recording = 0x7f14006b;
        public static final int added_stop_recording = 0x7f14006c;
        public static final int added_take_photo = 0x7f14006d;
        public static final int added_time_interval = 0x7f14006e;
        public static final int additional_details = 0x7f14006f;
        public static final int adjust_ev = 0x7f140072;
        public static final int advanced_settings = 0x7f140073;
        public static final int advisories = 0x7f140074;
        public static final int ae_lock = 0x7f140075;
        public static final int afc = 0x7f140076;
        public static final int agl = 0x7f140077;
        public static final int agree_submit = 0x7f140078;
        public static final int aircraft = 0x7f140079;
        public static final int aircraft_action = 0x7f14007a;
        public static final int aircraft_battery = 0x7f14007b;
        public static final int aircraft_model = 0x7f140098;
        public static final int aircraft_name = 0x7f140099;
        public static final int aircraft_not_connected = 0x7f1400a2;
        public static final int aircraft_rotate = 0x7f1400a3;
        public static final int aircraft_rotate_degrees = 0x7f1400a4;
        public static final int aircraft_rotate_info = 0x7f1400a5;
        public static final int aircraft_rotation = 0x7f1400a6;
        public static final int aircraft_sn = 0x7f1400a7;
        public static final int aircraft_yaw = 0x7f1400a8;
        public static final int aircraft_yaw_d_degress = 0x7f1400a9;
        public static final int aircraft_yaw_degrees = 0x7f1400aa;
        public static final int airspace = 0x7f1400d2;
        public static final int alerts = 0x7f1400d4;
        public static final int all_aircraft = 0x7f1400d6;
        public static final int all_batteries = 0x7f1400d7;
        public static final int all_flight_routes = 0x7f1400d8;
        public static final int all_type = 0x7f1400d9;
        public static final int evtalix_terms_conditions = 0x7f1400da;
        public static final int along_route = 0x7f1400db;
        public static final int alt = 0x7f1400de;
        public static final int alt_description = 0x7f1400df;
        public static final int altitude = 0x7f1400e0;
        public static final int altitude_in_feet = 0x7f1400e1;
        public static final int altitude_label = 0x7f1400e2;
        public static final int altitude_mode = 0x7f1400e3;
        public static final int am_auto_focus = 0x7f1400e5;
        public static final int aperture = 0x7f1400ee;
        public static final int app_version = 0x7f140118;
        public static final int app_version_upgrade = 0x7f140119;
        public static final int application_name = 0x7f14011e;
        public static final int approved = 0x7f14011f;
        public static final int archived = 0x7f140120;
        public static final int area = 0x7f140121;
        public static final int area_saved_for_offline = 0x7f140122;
        public static final int area_units = 0x7f140123;
        public static final int area_units_acre = 0x7f140124;
        public static final int area_units_m2 = 0x7f140125;
        public static final int asl = 0x7f140127;
        public static final int asl_description = 0x7f140128;
        public static final int audio_file_edit_hint = 0x7f140129;
        public static final int audio_file_edit_title = 0x7f14012a;
        public static final int audio_file_too_big_message = 0x7f14012b;
        public static final int audio_list = 0x7f14012c;
        public static final int auth_date_time_hint = 0x7f14012d;
        public static final int auth_duration_hint = 0x7f14012e;
        public static final int auth_request_no_fc = 0x7f14012f;
        public static final int auth_request_not_needed = 0x7f140130;
        public static final int auth_request_note_msg = 0x7f140131;
        public static final int auth_request_note_title = 0x7f140132;
        public static final int auth_request_privacy_statement_url = 0x7f140133;
        public static final int auth_request_safety_justification = 0x7f140134;
        public static final int auth_request_title_date_time = 0x7f140135;
        public static final int auth_request_title_details = 0x7f140136;
        public static final int auth_request_title_flight_plan = 0x7f140137;
        public static final int auth_request_title_flight_plan_green = 0x7f140138;
        public static final int auth_request_title_flight_plan_inactive = 0x7f140139;
        public static final int auth_request_title_flight_plan_orange = 0x7f14013a;
        public static final int auth_request_title_flight_plan_orange_commercial = 0x7f14013b;
        public static final int auth_request_title_flight_plan_res_orange = 0x7f14013c;
        public static final int auth_request_title_result = 0x7f14013d;
        public static final int auth_request_title_review = 0x7f14013e;
        public static final int auth_request_title_review_submit = 0x7f14013f;
        public static final int authentication_required = 0x7f140140;
        public static final int authorization = 0x7f140141;
        public static final int authorization_details = 0x7f140142;
        public static final int authorization_split_number_title = 0x7f140143;
        public static final int authorizations = 0x7f140144;
        public static final int auto_flight_plans = 0x7f140145;
        public static final int auto_mode = 0x7f140147;
        public static final int automated_flight_plan = 0x7f140148;
        public static final int back = 0x7f14014b;
        public static final int back_button = 0x7f14014c;
        public static final int battery = 0x7f140150;
        public static final int battery_led_settings_error = 0x7f140171;
        public static final int biometric_description = 0x7f14018a;
        public static final int biometric_disable_description = 0x7f14018b;
        public static final int blank = 0x7f14018c;
        public static final int bookmark_replacement_body = 0x7f140199;
        public static final int bookmark_replacement_title = 0x7f14019a;
        public static final int broadcast = 0x7f1401a1;
        public static final int broadcast_button = 0x7f1401a2;
        public static final int c_prefix = 0x7f1401a3;
        public static final int calibrate_compass = 0x7f1401b1;
        public static final int calibrate_compass_complete = 0x7f1401b2;
        public static final int calibrate_compass_stay_clear = 0x7f1401b3;
        public static final int calibrate_compass_step_complete = 0x7f1401b4;
        public static final int calibrate_compass_step_error = 0x7f1401b5;
        public static final int calibrate_compass_step_horizontal = 0x7f1401b6;
        public static final int calibrate_compass_step_vertical = 0x7f1401b7;
        public static final int calibrate_imu = 0x7f1401b8;
    }
}
