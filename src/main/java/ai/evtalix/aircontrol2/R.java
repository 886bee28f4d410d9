package ai.evtalix.aircontrol2;

public final class R {
  private R() {}

  public static final class animator {
    private animator() {}

    public static final int rotation = 2130837542;
  }

  public static final class array {
    private array() {}

    public static final int timestamp_positions = 2130903041;
  }

  public static final class attr {
    private attr() {}

    public static final int animation_duration = 2130968638;

    public static final int backgroundTint = 2130968668;

    public static final int barTitle = 2130968686;

    public static final int bar_corner_radius = 2130968687;

    public static final int bar_text_color = 2130968690;

    public static final int behavior_expandedOffset = 2130968697;

    public static final int behavior_fitToContents = 2130968698;

    public static final int behavior_halfExpandedRatio = 2130968699;

    public static final int behavior_hideable = 2130968700;

    public static final int behavior_peekHeight = 2130968702;

    public static final int behavior_saveFlags = 2130968703;

    public static final int behavior_skipCollapsed = 2130968705;

    public static final int btnStyle = 2130968729;

    public static final int bubble_color = 2130968730;

    public static final int bubble_stroke_color = 2130968731;

    public static final int bubble_text_color = 2130968732;

    public static final int color = 2130968841;

    public static final int cpb_background_progressbar_color = 2130968949;

    public static final int cpb_background_progressbar_color_direction = 2130968950;

    public static final int cpb_background_progressbar_color_end = 2130968951;

    public static final int cpb_background_progressbar_color_start = 2130968952;

    public static final int cpb_background_progressbar_width = 2130968953;

    public static final int cpb_indeterminate_mode = 2130968954;

    public static final int cpb_progress = 2130968955;

    public static final int cpb_progress_direction = 2130968956;

    public static final int cpb_progress_max = 2130968957;

    public static final int cpb_progressbar_color = 2130968958;

    public static final int cpb_progressbar_color_direction = 2130968959;

    public static final int cpb_progressbar_color_end = 2130968960;

    public static final int cpb_progressbar_color_start = 2130968961;

    public static final int cpb_progressbar_width = 2130968962;

    public static final int cpb_round_border = 2130968963;

    public static final int cpb_show_check = 2130968964;

    public static final int cpb_show_progress_text = 2130968965;

    public static final int cpb_start_angle = 2130968966;

    public static final int cpb_text_color = 2130968967;

    public static final int cpb_text_size = 2130968968;

    public static final int cpb_text_typeface = 2130968969;

    public static final int dashGap = 2130968983;

    public static final int dashLength = 2130968984;

    public static final int dashThickness = 2130968985;

    public static final int divider_style = 2130969019;

    public static final int end_bar_color = 2130969057;

    public static final int end_text = 2130969058;

    public static final int initial_position = 2130969446;

    public static final int orientation = 2130969925;

    public static final int shapeAppearance = 2130970040;

    public static final int shapeAppearanceOverlay = 2130970048;

    public static final int shim_corner_radius = 2130970051;

    public static final int shim_height = 2130970052;

    public static final int shim_width = 2130970053;

    public static final int size = 2130970109;

    public static final int start_bar_color = 2130970140;

    public static final int start_text = 2130970141;

    public static final int stepper_complete_button_label = 2130970154;

    public static final int stepper_dot_indicator_default_color = 2130970155;

    public static final int stepper_dot_indicator_selected_color = 2130970156;

    public static final int stepper_exit_button_drawable = 2130970157;

    public static final int stepper_next_button_drawable_end = 2130970158;

    public static final int stepper_next_button_label = 2130970159;

    public static final int stepper_previous_button_drawable_start = 2130970160;

    public static final int stepper_previous_button_label = 2130970161;

    public static final int text_size = 2130970285;

    public static final int value_label = 2130971222;
  }

  public static final class bool {
    private bool() {}

    public static final int authenticationEnabled = 2131034114;
  }

  public static final class color {
    private color() {}

    public static final int airspace_laanc = 2131099675;

    public static final int airspace_laanc_approved = 2131099676;

    public static final int airspace_laanc_canceled = 2131099677;

    public static final int airspace_laanc_pending = 2131099678;

    public static final int airspace_laanc_rejected = 2131099679;

    public static final int bg_offline_color = 2131099686;

    public static final int black = 2131099687;

    public static final int black_40 = 2131099688;

    public static final int blue = 2131099689;

    public static final int blue_60 = 2131099690;

    public static final int bluish_gray = 2131099691;

    public static final int bottom_sheet_tab_selector = 2131099692;

    public static final int bs_floating_label = 2131099699;

    public static final int btn_bg_black_selector = 2131099700;

    public static final int btn_bg_black_selector_card = 2131099701;

    public static final int btn_bg_color_selector = 2131099702;

    public static final int btn_media_library = 2131099703;

    public static final int btn_stepper_text = 2131099704;

    public static final int button_activate = 2131099705;

    public static final int button_black = 2131099706;

    public static final int button_disabled = 2131099707;

    public static final int button_disabled_card = 2131099708;

    public static final int button_ripple_color = 2131099711;

    public static final int button_selected = 2131099712;

    public static final int button_stroke_color = 2131099713;

    public static final int button_stroke_dark = 2131099714;

    public static final int button_text_color = 2131099715;

    public static final int camera_red = 2131099718;

    public static final int chip_background_color_state_list = 2131099723;

    public static final int chip_text_color_state_list = 2131099724;

    public static final int colorSliderBarEnd = 2131099725;

    public static final int colorSliderBarStart = 2131099726;

    public static final int color_accent = 2131099727;

    public static final int color_error_background = 2131099728;

    public static final int color_primary = 2131099729;

    public static final int color_primary_dark = 2131099730;

    public static final int color_secondary = 2131099731;

    public static final int dark_bluish_gray = 2131099732;

    public static final int dark_bluish_gray_15 = 2131099733;

    public static final int dark_bluish_gray_50 = 2131099734;

    public static final int dark_bluish_gray_60 = 2131099735;

    public static final int dark_bluish_gray_7 = 2131099736;

    public static final int dark_bluish_gray_75 = 2131099737;

    public static final int dark_bluish_gray_7_ = 2131099738;

    public static final int dark_card_view_stroke = 2131099739;

    public static final int dialog_radio_text_color = 2131099778;

    public static final int divider = 2131099783;

    public static final int divider_fly_bar = 2131099784;

    public static final int dji_background = 2131099785;

    public static final int dji_background_95 = 2131099786;

    public static final int dji_foreground = 2131099787;

    public static final int document_extension_bg = 2131099788;

    public static final int edit_text_background = 2131099789;

    public static final int edit_text_hint = 2131099790;

    public static final int edit_text_line = 2131099791;

    public static final int fab_button_tint = 2131099801;

    public static final int gradient_end = 2131099804;

    public static final int gradient_start = 2131099805;

    public static final int gray = 2131099806;

    public static final int gray_24 = 2131099807;

    public static final int gray_4 = 2131099808;

    public static final int gray_button = 2131099809;

    public static final int green = 2131099810;

    public static final int green_24 = 2131099811;

    public static final int highlight_blue = 2131099812;

    public static final int hyperlink = 2131099815;

    public static final int icon_offline_color = 2131099816;

    public static final int in_flight_alert_gray = 2131099817;

    public static final int in_flight_alert_gray_side_menu = 2131099818;

    public static final int in_flight_alert_green_gradient_end = 2131099819;

    public static final int in_flight_alert_green_gradient_start = 2131099820;

    public static final int in_flight_alert_red = 2131099821;

    public static final int in_flight_alert_yellow = 2131099822;

    public static final int kh_black = 2131099865;

    public static final int kh_black_30 = 2131099866;

    public static final int kh_black_40 = 2131099867;

    public static final int kh_black_50 = 2131099868;

    public static final int kh_black_60 = 2131099869;

    public static final int kh_black_70 = 2131099870;

    public static final int kh_black_75 = 2131099871;

    public static final int kh_black_90 = 2131099872;

    public static final int kitty_chip_background = 2131099873;

    public static final int kitty_chip_background_checked = 2131099874;

    public static final int kitty_chip_stroke = 2131099875;

    public static final int kitty_chip_stroke_checked = 2131099876;

    public static final int kitty_chip_text = 2131099877;

    public static final int kitty_chip_text_checked = 2131099878;

    public static final int light_gray = 2131099879;

    public static final int light_pink = 2131099880;

    public static final int light_ripple_color = 2131099881;

    public static final int linear_gradient_end = 2131099882;

    public static final int linear_gradient_start = 2131099883;

    public static final int logo_green = 2131099884;

    public static final int manual_focus_background_color = 2131100297;

    public static final int manual_focus_cap_color = 2131100298;

    public static final int manual_focus_icon_color = 2131100299;

    public static final int mapbox_dark_fade = 2131100301;

    public static final int mapbox_light_fade = 2131100304;

    public static final int menu_bg_black = 2131100463;

    public static final int menu_bg_black_65 = 2131100464;

    public static final int menu_bg_black_75 = 2131100465;

    public static final int menu_bg_list_black = 2131100466;

    public static final int mission_section_header = 2131100467;

    public static final int mtrl_textinput_default_box_stroke_color = 2131100518;

    public static final int orange = 2131100526;

    public static final int overlay_grid_color = 2131100527;

    public static final int palette_selected = 2131100528;

    public static final int pilot_screen_edit_layout_selector = 2131100529;

    public static final int purple_700 = 2131100538;

    public static final int red = 2131100539;

    public static final int red_24 = 2131100540;

    public static final int red_log_fg = 2131100541;

    public static final int save_audio_color = 2131100544;

    public static final int scroll_bar = 2131100545;

    public static final int section_group_color = 2131100550;

    public static final int section_group_color_divider = 2131100551;

    public static final int segmented_button_background_color = 2131100552;

    public static final int segmented_button_text_color = 2131100553;

    public static final int shadow = 2131100554;

    public static final int shadow_5 = 2131100555;

    public static final int start_flight_color = 2131100556;

    public static final int stop_flight_color = 2131100557;

    public static final int storage_progress_green = 2131100558;

    public static final int storage_progress_red = 2131100559;

    public static final int storage_progress_yellow = 2131100560;

    public static final int switch_color_state_list = 2131100561;

    public static final int tabs_bottom_border = 2131100568;

    public static final int tan = 2131100569;

    public static final int text_activate = 2131100570;

    public static final int text_disabled_dark = 2131100571;

    public static final int text_disabled_light = 2131100572;

    public static final int text_empty_state = 2131100573;

    public static final int text_pressed_light = 2131100574;

    public static final int text_primary_dark = 2131100575;

    public static final int text_primary_light = 2131100576;

    public static final int text_secondary_dark = 2131100577;

    public static final int text_secondary_light = 2131100578;

    public static final int text_tertiary_dark = 2131100579;

    public static final int text_tertiary_light = 2131100580;

    public static final int thermal_ffc_selector = 2131100581;

    public static final int time_picker_color = 2131100582;

    public static final int transparent = 2131100585;

    public static final int transparent_20 = 2131100586;

    public static final int unselected_widget = 2131100587;

    public static final int warranty_background = 2131100851;

    public static final int warranty_error_color = 2131100852;

    public static final int white = 2131100853;

    public static final int window_background_dark = 2131100854;

    public static final int window_background_light = 2131100855;

    public static final int window_background_overlay = 2131100856;

    public static final int yellow = 2131100857;

    public static final int yellow_24 = 2131100858;

    public static final int yellow_log_fg = 2131100859;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 2131165265;

    public static final int activity_horizontal_margin_double = 2131165266;

    public static final int activity_horizontal_margin_quadruple = 2131165267;

    public static final int activity_vertical_margin = 2131165268;

    public static final int bottom_sheet_width = 2131165270;

    public static final int compass_margin_end = 2131165275;

    public static final int compass_margin_top = 2131165276;

    public static final int cpb_default_background_stroke_width = 2131165285;

    public static final int cpb_default_stroke_width = 2131165286;

    public static final int dialog_height = 2131165336;

    public static final int dialog_width = 2131165338;

    public static final int dot_indicator_size = 2131165341;

    public static final int fab_margin = 2131165377;

    public static final int fly_btn_offset = 2131165381;

    public static final int form_max_width = 2131165382;

    public static final int in_flight_circle_map_size = 2131165395;

    public static final int in_flight_menu_closed = 2131165396;

    public static final int in_flight_menu_open = 2131165397;

    public static final int in_flight_menu_open_offset = 2131165398;

    public static final int in_flight_menu_open_plus_camera_hud = 2131165399;

    public static final int list_divider_inset = 2131165449;

    public static final int margin_small = 2131165827;

    public static final int nav_header_height = 2131166061;

    public static final int nav_header_vertical_spacing = 2131166062;

    public static final int no_margin = 2131166063;

    public static final int pilot_map_horizontal_margin = 2131166079;

    public static final int pilot_map_vertical_margin = 2131166080;

    public static final int portrait_fly_container = 2131166081;

    public static final int progress_indicator_width = 2131166082;

    public static final int radius_advisory_color = 2131166083;

    public static final int search_mode_padding = 2131166084;

    public static final int side_menu_item_space = 2131166123;

    public static final int side_menu_item_start_end = 2131166124;

    public static final int side_menu_item_top_bottom = 2131166125;

    public static final int spacing_1 = 2131166127;

    public static final int spacing_10 = 2131166128;

    public static final int spacing_100 = 2131166129;

    public static final int spacing_12 = 2131166130;

    public static final int spacing_14 = 2131166131;

    public static final int spacing_16 = 2131166132;

    public static final int spacing_18 = 2131166133;

    public static final int spacing_2 = 2131166134;

    public static final int spacing_20 = 2131166135;

    public static final int spacing_21 = 2131166136;

    public static final int spacing_22 = 2131166137;

    public static final int spacing_23 = 2131166138;

    public static final int spacing_24 = 2131166139;

    public static final int spacing_25 = 2131166140;

    public static final int spacing_26 = 2131166141;

    public static final int spacing_28 = 2131166142;

    public static final int spacing_30 = 2131166143;

    public static final int spacing_32 = 2131166144;

    public static final int spacing_33 = 2131166145;

    public static final int spacing_34 = 2131166146;

    public static final int spacing_35 = 2131166147;

    public static final int spacing_36 = 2131166148;

    public static final int spacing_38 = 2131166149;

    public static final int spacing_4 = 2131166150;

    public static final int spacing_40 = 2131166151;

    public static final int spacing_42 = 2131166152;

    public static final int spacing_48 = 2131166153;

    public static final int spacing_49 = 2131166154;

    public static final int spacing_50 = 2131166155;

    public static final int spacing_6 = 2131166156;

    public static final int spacing_60 = 2131166157;

    public static final int spacing_66 = 2131166158;

    public static final int spacing_7 = 2131166159;

    public static final int spacing_70 = 2131166160;

    public static final int spacing_76 = 2131166161;

    public static final int spacing_8 = 2131166162;

    public static final int spacing_80 = 2131166163;

    public static final int spacing_82 = 2131166164;

    public static final int spacing_84 = 2131166165;

    public static final int spacing_86 = 2131166166;

    public static final int spacing_87 = 2131166167;

    public static final int spacing_9 = 2131166168;

    public static final int text_input_height = 2131166172;

    public static final int text_size_10 = 2131166173;

    public static final int text_size_11 = 2131166174;

    public static final int text_size_12 = 2131166175;

    public static final int text_size_13 = 2131166176;

    public static final int text_size_14 = 2131166177;

    public static final int text_size_15 = 2131166178;

    public static final int text_size_16 = 2131166179;

    public static final int text_size_18 = 2131166180;

    public static final int text_size_20 = 2131166181;

    public static final int text_size_22 = 2131166182;

    public static final int text_size_24 = 2131166183;

    public static final int text_size_26 = 2131166184;

    public static final int text_size_30 = 2131166185;

    public static final int text_size_32 = 2131166186;

    public static final int text_size_38 = 2131166187;

    public static final int text_size_45 = 2131166188;

    public static final int text_size_55 = 2131166189;

    public static final int text_size_8 = 2131166190;

    public static final int text_size_9 = 2131166191;

    public static final int text_size_menu_Small = 2131166192;

    public static final int text_size_menu_large = 2131166193;

    public static final int text_size_menu_medium = 2131166194;

    public static final int text_size_menu_normal = 2131166195;

    public static final int warranty_dialog_height = 2131166874;

    public static final int warranty_dialog_width = 2131166875;
  }

}
