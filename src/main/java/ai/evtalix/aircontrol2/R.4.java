package ai.evtalix.aircontrol2;

public final class R {
    public static final class style {
        public static final int AppDialogTheme = 0x7f150009;
        public static final int AppTextAppearance_Login_Label = 0x7f15000a;
        public static final int AppTextAppearance_Login_TextInput = 0x7f15000b;
        public static final int AppTextAppearance_Login_TextInputLayout = 0x7f15000c;
        public static final int AppTextAppearance_Login_TextInputLayout_TextInputEditText = 0x7f15000d;
        public static final int AppTextAppearance_NavigationView_Item = 0x7f15000e;
        public static final int AppTextAppearance_NavigationView_Item_Large = 0x7f15000f;
        public static final int AppTextAppearance_NavigationView_Item_Small = 0x7f150010;
        public static final int AppTextAppearance_NavigationView_Item_Small_Dim = 0x7f150011;
        public static final int AppTextField = 0x7f150012;
        public static final int AppTheme = 0x7f150013;
        public static final int AppTheme_ActionBar = 0x7f150014;
        public static final int AppTheme_AdvisoryHeader = 0x7f150015;
        public static final int AppTheme_AdvisoryHeader_Headline = 0x7f150016;
        public static final int AppTheme_AdvisoryHeader_Subtext = 0x7f150017;
        public static final int AppTheme_AppBarOverlay = 0x7f150018;
        public static final int AppTheme_BottomSheet_Tabs = 0x7f150019;
        public static final int AppTheme_Button = 0x7f15001a;
        public static final int AppTheme_Button_Profile_PageLink = 0x7f15001b;
        public static final int AppTheme_Button_Stepper = 0x7f15001c;
        public static final int AppTheme_Button_Stepper_Back = 0x7f15001d;
        public static final int AppTheme_Button_Stepper_Next = 0x7f15001e;
        public static final int AppTheme_Button_Themed = 0x7f15001f;
        public static final int AppTheme_Button_Themed_Blue = 0x7f150020;
        public static final int AppTheme_Button_Themed_Card = 0x7f150021;
        public static final int AppTheme_Button_Themed_Fab = 0x7f150022;
        public static final int AppTheme_Button_Themed_Fab_Menu = 0x7f150023;
        public static final int AppTheme_Button_Themed_Fab_Menu_Dark = 0x7f150024;
        public static final int AppTheme_Button_Themed_Fab_Swap = 0x7f150025;
        public static final int AppTheme_Button_Themed_Green = 0x7f150026;
        public static final int AppTheme_Button_Themed_Outlined = 0x7f150027;
        public static final int AppTheme_Button_Themed_Red = 0x7f150028;
        public static final int AppTheme_Button_Themed_Rounded = 0x7f150029;
        public static final int AppTheme_Button_Themed_Text = 0x7f15002a;
        public static final int AppTheme_Button_Themed_Text_Black = 0x7f15002b;
        public static final int AppTheme_Button_Themed_Text_Blue = 0x7f15002c;
        public static final int AppTheme_Button_Themed_Text_Blue_Outlined = 0x7f15002d;
        public static final int AppTheme_Button_Themed_Text_Gray = 0x7f15002e;
        public static final int AppTheme_Button_Themed_Text_NoInset = 0x7f15002f;
        public static final int AppTheme_Chip_Filter = 0x7f150030;
        public static final int AppTheme_Dialog = 0x7f150031;
        public static final int AppTheme_Login = 0x7f150032;
        public static final int AppTheme_NoActionBar = 0x7f150033;
        public static final int AppTheme_NoDisplay = 0x7f150034;
        public static final int AppTheme_PopupOverlay = 0x7f150035;
        public static final int AppTheme_Seekbar = 0x7f150036;
        public static final int AppTheme_Splash = 0x7f150037;
        public static final int AppTheme_TextAppearance = 0x7f150038;
        public static final int AppTheme_TextAppearance_AddressTitlePrimary = 0x7f150039;
        public static final int AppTheme_TextAppearance_AddressTitleSecondary = 0x7f15003a;
        public static final int AppTheme_TextAppearance_Advisory_Count = 0x7f15003b;
        public static final int AppTheme_TextAppearance_Advisory_Header = 0x7f15003c;
        public static final int AppTheme_TextAppearance_AgreementTitle = 0x7f15003d;
        public static final int AppTheme_TextAppearance_AircraftStateText = 0x7f15003e;
        public static final int AppTheme_TextAppearance_AircraftStateTitle = 0x7f15003f;
        public static final int AppTheme_TextAppearance_Auth_Section = 0x7f150040;
        public static final int AppTheme_TextAppearance_Auth_Section_Title = 0x7f150041;
        public static final int AppTheme_TextAppearance_ButtonLabel = 0x7f150042;
        public static final int AppTheme_TextAppearance_Caption = 0x7f150043;
        public static final int AppTheme_TextAppearance_Card_Auth_Label = 0x7f150044;
        public static final int AppTheme_TextAppearance_Card_Auth_Value = 0x7f150045;
        public static final int AppTheme_TextAppearance_Card_Auth_Value_Bold = 0x7f150046;
        public static final int AppTheme_TextAppearance_Card_Body = 0x7f150047;
        public static final int AppTheme_TextAppearance_Card_Caption = 0x7f150048;
        public static final int AppTheme_TextAppearance_Card_Detail = 0x7f150049;
        public static final int AppTheme_TextAppearance_Card_Detail_Value = 0x7f15004a;
        public static final int AppTheme_TextAppearance_Card_Title = 0x7f15004b;
        public static final int AppTheme_TextAppearance_Card_Value = 0x7f15004c;
        public static final int AppTheme_TextAppearance_Dialog_Body = 0x7f15004d;
        public static final int AppTheme_TextAppearance_Dialog_HomePoint_Title = 0x7f15004e;
        public static final int AppTheme_TextAppearance_Dialog_Missions_Item = 0x7f15004f;
        public static final int AppTheme_TextAppearance_Dialog_Missions_Title = 0x7f150050;
        public static final int AppTheme_TextAppearance_Dialog_Title = 0x7f150051;
        public static final int AppTheme_TextAppearance_EmptyState_Body = 0x7f150052;
        public static final int AppTheme_TextAppearance_EmptyState_Footer = 0x7f150053;
        public static final int AppTheme_TextAppearance_EmptyState_Footer_Bold = 0x7f150054;
        public static final int AppTheme_TextAppearance_EmptyState_Menu_Title = 0x7f150055;
        public static final int AppTheme_TextAppearance_EmptyState_Title = 0x7f150056;
        public static final int AppTheme_TextAppearance_EmptyStateText = 0x7f150057;
        public static final int AppTheme_TextAppearance_EmptyStateTitle = 0x7f150058;
        public static final int AppTheme_TextAppearance_Error = 0x7f150059;
        public static final int AppTheme_TextAppearance_InFlight_Alert_Action = 0x7f15005a;
        public static final int AppTheme_TextAppearance_InFlight_Alert_Close = 0x7f15005b;
        public static final int AppTheme_TextAppearance_InFlight_Alert_Description = 0x7f15005c;
        public static final int AppTheme_TextAppearance_InFlight_Alert_Title = 0x7f15005d;
        public static final int AppTheme_TextAppearance_InFlight_Calibration_Progress = 0x7f15005e;
        public static final int AppTheme_TextAppearance_InFlight_Calibration_SubText = 0x7f15005f;
        public static final int AppTheme_TextAppearance_InFlight_Calibration_Text = 0x7f150060;
        public static final int AppTheme_TextAppearance_Integration_Label = 0x7f150061;
        public static final int AppTheme_TextAppearance_LatLngTitleLabel = 0x7f150062;
        public static final int AppTheme_TextAppearance_LatLngTitleValue = 0x7f150063;
        public static final int AppTheme_TextAppearance_Link = 0x7f150064;
        public static final int AppTheme_TextAppearance_List_Item = 0x7f150065;
        public static final int AppTheme_TextAppearance_List_Section = 0x7f150066;
        public static final int AppTheme_TextAppearance_Logger_Label = 0x7f150067;
        public static final int AppTheme_TextAppearance_Logger_SubText = 0x7f150068;
        public static final int AppTheme_TextAppearance_Logger_Title = 0x7f150069;
        public static final int AppTheme_TextAppearance_ManualFlight_Details_Title = 0x7f15006a;
        public static final int AppTheme_TextAppearance_ManualFlight_ElapseTime = 0x7f15006b;
        public static final int AppTheme_TextAppearance_ManualFlight_Selected = 0x7f15006c;
        public static final int AppTheme_TextAppearance_MapSettings_Item_Description = 0x7f15006d;
        public static final int AppTheme_TextAppearance_MapSettings_Item_Title = 0x7f15006e;
        public static final int AppTheme_TextAppearance_MapSettings_Title = 0x7f15006f;
        public static final int AppTheme_TextAppearance_Message_Caption = 0x7f150070;
        public static final int AppTheme_TextAppearance_Message_Description = 0x7f150071;
        public static final int AppTheme_TextAppearance_Message_Tile = 0x7f150072;
        public static final int AppTheme_TextAppearance_Mime = 0x7f150073;
        public static final int AppTheme_TextAppearance_Mission_Create_Label = 0x7f150074;
        public static final int AppTheme_TextAppearance_Mission_Create_Label_Small = 0x7f150075;
        public static final int AppTheme_TextAppearance_Mission_Create_Value = 0x7f150076;
        public static final int AppTheme_TextAppearance_Mission_Detail_Address = 0x7f150077;
        public static final int AppTheme_TextAppearance_Mission_Detail_Label = 0x7f150078;
        public static final int AppTheme_TextAppearance_Mission_Detail_LatLng = 0x7f150079;
        public static final int AppTheme_TextAppearance_Mission_Detail_Title = 0x7f15007a;
        public static final int AppTheme_TextAppearance_Mission_Detail_Value = 0x7f15007b;
        public static final int AppTheme_TextAppearance_Mission_Duration = 0x7f15007c;
        public static final int AppTheme_TextAppearance_Mission_Notes_Label = 0x7f15007d;
        public static final int AppTheme_TextAppearance_Mission_Notes_Value = 0x7f15007e;
        public static final int AppTheme_TextAppearance_Mission_Page_Title = 0x7f15007f;
        public static final int AppTheme_TextAppearance_Mission_Placeholder = 0x7f150080;
        public static final int AppTheme_TextAppearance_Mission_Section = 0x7f150081;
        public static final int AppTheme_TextAppearance_Mission_Section_Day = 0x7f150082;
        public static final int AppTheme_TextAppearance_Mission_StartTime = 0x7f150083;
        public static final int AppTheme_TextAppearance_Mission_Title = 0x7f150084;
        public static final int AppTheme_TextAppearance_Pip_Thumbnail_Name = 0x7f150085;
        public static final int AppTheme_TextAppearance_PostFlight_BottomBar_Label = 0x7f150086;
        public static final int AppTheme_TextAppearance_PostFlight_BottomBar_Text = 0x7f150087;
        public static final int AppTheme_TextAppearance_PostFlight_List_Item = 0x7f150088;
        public static final int AppTheme_TextAppearance_PostFlight_List_Item_Medium = 0x7f150089;
        public static final int AppTheme_TextAppearance_PostFlight_List_Item_Number = 0x7f15008a;
        public static final int AppTheme_TextAppearance_PostFlight_List_SubItem = 0x7f15008b;
        public static final int AppTheme_TextAppearance_PostFlight_List_Summary = 0x7f15008c;
        public static final int AppTheme_TextAppearance_PostFlight_Notes = 0x7f15008d;
        public static final int AppTheme_TextAppearance_PostFlight_Upload_DroneMessage = 0x7f15008e;
        public static final int AppTheme_TextAppearance_PostFlight_Upload_FileStatus = 0x7f15008f;
        public static final int AppTheme_TextAppearance_PostFlight_Upload_ProgressStatus = 0x7f150090;
        public static final int AppTheme_TextAppearance_PostFlight_Upload_ProgressStatusTitle = 0x7f150091;
        public static final int AppTheme_TextAppearance_PostFlight_Upload_StepTitle = 0x7f150092;
        public static final int AppTheme_TextAppearance_RTH_Cancel = 0x7f150093;
        public static final int AppTheme_TextAppearance_Search_Header = 0x7f150094;
        public static final int AppTheme_TextAppearance_Search_Primary = 0x7f150095;
        public static final int AppTheme_TextAppearance_Search_Secondary = 0x7f150096;
        public static final int AppTheme_TextAppearance_Settings_SubTitle = 0x7f150097;
        public static final int AppTheme_TextAppearance_Settings_Title = 0x7f150098;
        public static final int AppTheme_TextAppearance_SideMenuError = 0x7f150099;
        public static final int AppTheme_TextAppearance_SideMenuHorizontalWheel = 0x7f15009a;
        public static final int AppTheme_TextAppearance_SideMenuInfo = 0x7f15009b;
        public static final int AppTheme_TextAppearance_SideMenuLabel = 0x7f15009c;
        public static final int AppTheme_TextAppearance_SideMenuRadioItem = 0x7f15009d;
        public static final int AppTheme_TextAppearance_SideMenuSubTitle = 0x7f15009e;
        public static final int AppTheme_TextAppearance_SideMenuSubTitle_HomePoint = 0x7f15009f;
        public static final int AppTheme_TextAppearance_SideMenuSubTitle_RTH = 0x7f1500a0;
        public static final int AppTheme_TextAppearance_SideMenuTextValue = 0x7f1500a1;
        public static final int AppTheme_TextAppearance_SideMenuTitle = 0x7f1500a2;
        public static final int AppTheme_TextAppearance_SideMenuValue = 0x7f1500a3;
        public static final int AppTheme_TextAppearance_StatusIndicator_Message = 0x7f1500a4;
        public static final int AppTheme_TextAppearance_Stepper_Steps = 0x7f1500a5;
        public static final int AppTheme_TextAppearance_Stepper_Title = 0x7f1500a6;
        public static final int AppTheme_TextAppearance_SubTitle = 0x7f1500a7;
        public static final int AppTheme_TextAppearance_Tab = 0x7f1500a8;
        public static final int AppTheme_TextAppearance_Timeline_Body = 0x7f1500a9;
        public static final int AppTheme_TextAppearance_Timeline_Date = 0x7f1500aa;
        public static final int AppTheme_TextAppearance_Timeline_Date_Day = 0x7f1500ab;
        public static final int AppTheme_TextAppearance_Timeline_Subtitle = 0x7f1500ac;
        public static final int AppTheme_TextAppearance_Timeline_Title = 0x7f1500ad;
        public static final int AppTheme_TextAppearance_Title = 0x7f1500ae;
        public static final int AppTheme_TextAppearance_Title_Widget = 0x7f1500af;
        public static final int AppTheme_TextAppearance_Workflow_Section = 0x7f1500b0;
        public static final int AppTheme_TextAppearance_Workflow_Step_Choice = 0x7f1500b1;
        public static final int AppTheme_TextAppearance_Workflow_Step_Item_Details = 0x7f1500b2;
        public static final int AppTheme_TextAppearance_Workflow_Step_Item_Question = 0x7f1500b3;
        public static final int AppTheme_TextAppearance_Workflow_Step_Item_Title = 0x7f1500b4;
        public static final int AppTheme_TextAppearance_Workflow_Step_Result_Subtitle = 0x7f1500b5;
        public static final int AppTheme_TextAppearance_Workflow_Step_Result_Title = 0x7f1500b6;
        public static final int AppTheme_TextAppearance_Workflow_Step_Title = 0x7f1500b7;
        public static final int AppTheme_TextAppearance_Workflow_Title = 0x7f1500b8;
        public static final int CircularIconButton = 0x7f1501cd;
        public static final int CircularIconButton_Blue = 0x7f1501ce;
        public static final int CircularIconButton_BluishGray = 0x7f1501cf;
        public static final int CircularIconButton_Red = 0x7f1501d0;
        public static final int LightOutlinedButton = 0x7f15020e;
        public static final int MegaphoneInputEditLayout = 0x7f150224;
        public static final int MegaphoneInputEditText = 0x7f150225;
        public static final int MegaphoneOutlinedButton = 0x7f150226;
        public static final int ShapeAppearance_App_SmallComponent = 0x7f150249;
        public static final int TextAppearance_Body = 0x7f1502b6;
        public static final int TextInputLayoutStyle = 0x7f150305;
        public static final int UnitSettingsSpinner = 0x7f150404;
        public static final int itemTextStyle_AppTheme = 0x7f150585;

        private style() {}
    }

    public static final class styleable {
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 0x00000000;
        public static final int BottomSheetBehavior_Layout_android_maxHeight = 0x00000001;
        public static final int BottomSheetBehavior_Layout_android_elevation = 0x00000002;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 0x00000003;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 0x00000004;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 0x00000005;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 0x00000006;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 0x00000007;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 0x00000008;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0x00000009;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 0x0000000a;
        public static final int BottomSheetBehavior_Layout_behavior_significantVelocityThreshold = 0x0000000b;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0x0000000c;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 0x0000000d;
        public static final int BottomSheetBehavior_Layout_marginLeftSystemWindowInsets = 0x0000000e;
        public static final int BottomSheetBehavior_Layout_marginRightSystemWindowInsets = 0x0000000f;
        public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets = 0x00000010;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 0x00000011;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 0x00000012;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 0x00000013;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 0x00000014;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 0x00000015;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 0x00000016;
        public static final int BottomSheetBehavior_Layout_shouldRemoveExpandedCorners = 0x00000017;
        public static final int[] BottomSheetBehavior_Layout = {
                0x0101011f, 0x01010120, 0x01010440, 0x7f04005c,
                0x7f040078, 0x7f040079, 0x7f04007a, 0x7f04007b,
                0x7f04007c, 0x7f04007e, 0x7f04007f, 0x7f040080,
                0x7f040081, 0x7f04024e, 0x7f04048e, 0x7f04048f,
                0x7f040490, 0x7f040549, 0x7f04054b, 0x7f04054c,
                0x7f04054f, 0x7f0405b8, 0x7f0405c0, 0x7f0405db
        };
        public static final int CircularProgressBar_cpb_background_progressbar_color = 0x00000000;
        public static final int CircularProgressBar_cpb_background_progressbar_color_direction = 0x00000001;
        public static final int CircularProgressBar_cpb_background_progressbar_color_end = 0x00000002;
        public static final int CircularProgressBar_cpb_background_progressbar_color_start = 0x00000003;
        public static final int CircularProgressBar_cpb_background_progressbar_width = 0x00000004;
        public static final int CircularProgressBar_cpb_indeterminate_mode = 0x00000005;
        public static final int CircularProgressBar_cpb_progress = 0x00000006;
        public static final int CircularProgressBar_cpb_progress_direction = 0x00000007;
        public static final int CircularProgressBar_cpb_progress_max = 0x00000008;
        public static final int CircularProgressBar_cpb_progressbar_color = 0x00000009;
        public static final int CircularProgressBar_cpb_progressbar_color_direction = 0x0000000a;
        public static final int CircularProgressBar_cpb_progressbar_color_end = 0x0000000b;
        public static final int CircularProgressBar_cpb_progressbar_color_start = 0x0000000c;
        public static final int CircularProgressBar_cpb_progressbar_width = 0x0000000d;
        public static final int CircularProgressBar_cpb_round_border = 0x0000000e;
        public static final int CircularProgressBar_cpb_show_check = 0x0000000f;
        public static final int CircularProgressBar_cpb_show_progress_text = 0x00000010;
        public static final int CircularProgressBar_cpb_start_angle = 0x00000011;
        public static final int CircularProgressBar_cpb_text_color = 0x00000012;
        public static final int CircularProgressBar_cpb_text_size = 0x00000013;
        public static final int CircularProgressBar_cpb_text_typeface = 0x00000014;
        public static final int[] CircularProgressBar = {
                0x7f040175, 0x7f040176, 0x7f040177, 0x7f040178,
                0x7f040179, 0x7f04017a, 0x7f04017b, 0x7f04017c,
                0x7f04017d, 0x7f04017e, 0x7f04017f, 0x7f040180,
                0x7f040181, 0x7f040182, 0x7f040183, 0x7f040184,
                0x7f040185, 0x7f040186, 0x7f040187, 0x7f040188,
                0x7f040189
        };
        public static final int ColorSeekBar_barTitle = 0x00000000;
        public static final int[] ColorSeekBar = { 0x7f04006e };
        public static final int DividerView_color = 0x00000000;
        public static final int DividerView_dashGap = 0x00000001;
        public static final int DividerView_dashLength = 0x00000002;
        public static final int DividerView_dashThickness = 0x00000003;
        public static final int DividerView_divider_style = 0x00000004;
        public static final int DividerView_orientation = 0x00000005;
        public static final int[] DividerView = {
                0x7f040109, 0x7f040197, 0x7f040198, 0x7f040199,
                0x7f0401bb, 0x7f040545
        };
        public static final int FabulousShimmerView_shim_corner_radius = 0x00000000;
        public static final int FabulousShimmerView_shim_height = 0x00000001;
        public static final int FabulousShimmerView_shim_width = 0x00000002;
        public static final int[] FabulousShimmerView = {
                0x7f0405c3, 0x7f0405c4, 0x7f0405c5
        };
        public static final int FluidSlider_animation_duration = 0x00000000;
        public static final int FluidSlider_bar_corner_radius = 0x00000001;
        public static final int FluidSlider_bar_text_color = 0x00000002;
        public static final int FluidSlider_bubble_color = 0x00000003;
        public static final int FluidSlider_bubble_stroke_color = 0x00000004;
        public static final int FluidSlider_bubble_text_color = 0x00000005;
        public static final int FluidSlider_end_bar_color = 0x00000006;
        public static final int FluidSlider_end_text = 0x00000007;
        public static final int FluidSlider_initial_position = 0x00000008;
        public static final int FluidSlider_size = 0x00000009;
        public static final int FluidSlider_start_bar_color = 0x0000000a;
        public static final int FluidSlider_start_text = 0x0000000b;
        public static final int FluidSlider_text_size = 0x0000000c;
        public static final int FluidSlider_value_label = 0x0000000d;
        public static final int[] FluidSlider = {
                0x7f04003e, 0x7f04006f, 0x7f040072, 0x7f04009a,
                0x7f04009b, 0x7f04009c, 0x7f0401e1, 0x7f0401e2,
                0x7f040366, 0x7f0405fd, 0x7f04061c, 0x7f04061d,
                0x7f0406ad, 0x7f040a56
        };
        public static final int MaterialProgressButton_btnStyle = 0x00000000;
        public static final int[] MaterialProgressButton = { 0x7f040099 };
        public static final int StepperLayout_stepper_complete_button_label = 0x00000000;
        public static final int StepperLayout_stepper_dot_indicator_default_color = 0x00000001;
        public static final int StepperLayout_stepper_dot_indicator_selected_color = 0x00000002;
        public static final int StepperLayout_stepper_exit_button_drawable = 0x00000003;
        public static final int StepperLayout_stepper_next_button_drawable_end = 0x00000004;
        public static final int StepperLayout_stepper_next_button_label = 0x00000005;
        public static final int StepperLayout_stepper_previous_button_drawable_start = 0x00000006;
        public static final int StepperLayout_stepper_previous_button_label = 0x00000007;
        public static final int[] StepperLayout = {
                0x7f04062a, 0x7f04062b, 0x7f04062c, 0x7f04062d,
                0x7f04062e, 0x7f04062f, 0x7f040630, 0x7f040631
        };

        private styleable() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f170001;
        public static final int data_extraction_rules = 0x7f170002;
        public static final int provider_paths = 0x7f170005;

        private xml() {}
    }
}
