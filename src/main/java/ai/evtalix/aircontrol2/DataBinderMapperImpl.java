/*
 * Resolves which binding class to build for an inflated layout, and answers the reverse and name
 * lookups a data binding mapper has to provide. getDataBinder turns a layout resource id into a
 * small internal constant through INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root view's tag to
 * pick the portrait or landscape implementation. getLayoutId goes the other way, from a tag string
 * to a resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a numeric property
 * id into its name through InnerBrLookup. All tables are static, filled once during class
 * initialization, and only read afterwards.
 */
package ai.evtalix.aircontrol2;

import ai.evtalix.aircontrol2.databinding.AuthRequestHeaderBindingImpl;
import ai.evtalix.aircontrol2.databinding.BottomSheetAirspaceBindingImpl;
import ai.evtalix.aircontrol2.databinding.BottomSheetAirspaceBindingLandImpl;
import ai.evtalix.aircontrol2.databinding.Dialog10744809BindingImpl;
import ai.evtalix.aircontrol2.databinding.DialogVerifyPhoneBindingImpl;
import ai.evtalix.aircontrol2.databinding.DialogVerifyPhoneBindingLandImpl;
import ai.evtalix.aircontrol2.databinding.FragmentAccountSelectBindingImpl;
import ai.evtalix.aircontrol2.databinding.FragmentAirspaceMapBindingImpl;
import ai.evtalix.aircontrol2.databinding.FragmentAuthDetailModeBindingImpl;
import ai.evtalix.aircontrol2.databinding.FragmentAuthRequestDateTimeBindingImpl;
import ai.evtalix.aircontrol2.databinding.FragmentAuthRequestFlightPlanBindingImpl;
import ai.evtalix.aircontrol2.databinding.FragmentAuthRequestPreCheckBindingImpl;
import ai.evtalix.aircontrol2.databinding.FragmentAuthRequestReviewSubmitBindingImpl;
import ai.evtalix.aircontrol2.databinding.FragmentDialogMapSettingsBindingImpl;
import ai.evtalix.aircontrol2.databinding.FragmentDialogMapSettingsBindingLandImpl;
import ai.evtalix.aircontrol2.databinding.FragmentEditProfileBindingImpl;
import ai.evtalix.aircontrol2.databinding.FragmentFlyContainerBindingImpl;
import ai.evtalix.aircontrol2.databinding.FragmentHomeAirspaceTabBindingImpl;
import ai.evtalix.aircontrol2.databinding.FragmentHomeMainBindingImpl;
import ai.evtalix.aircontrol2.databinding.FragmentHomeMainBindingLandImpl;
import ai.evtalix.aircontrol2.databinding.FragmentLaancTabBindingImpl;
import ai.evtalix.aircontrol2.databinding.FragmentLivestreamBindingImpl;
import ai.evtalix.aircontrol2.databinding.FragmentLoginBindingImpl;
import ai.evtalix.aircontrol2.databinding.FragmentSsoBrowserBindingImpl;
import ai.evtalix.aircontrol2.databinding.FragmentTabWeatherBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemAccountBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemAdvisoryBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemAdvisoryDetailBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemAuthIssueBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemAuthResultBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemAuthResultLoadingBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemAuthSectionHeaderBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemAuthSubmitEmptyBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemAuthSubmitFooterBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemAuthSubmitHeaderBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemAuthSubmitSectionBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemAuthSubmitTermBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemMapSettingsHeaderBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemMapSettingsSourceBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemMapSettingsStyleBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemTimelineAuthorizationBindingImpl;
import ai.evtalix.aircontrol2.databinding.ItemWeatherWidgetBindingImpl;
import ai.evtalix.aircontrol2.databinding.UserSettingsViewBindingImpl;
import ai.evtalix.aircontrol2.databinding.ViewAdvisoryStateHeaderBindingImpl;
import ai.evtalix.aircontrol2.databinding.ViewAirspaceBindingImpl;
import ai.evtalix.aircontrol2.databinding.ViewAirspaceBindingLandImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must agree for a layout to bind: its resource id in INTERNAL_LAYOUT_ID_LOOKUP, a
 * case in getDataBinder for its internal constant, and every tag variant in InnerLayoutIdLookup.
 * If a layout or a landscape variant is added to only some of them, getDataBinder can return null
 * or throw for a view whose tag getLayoutId accepts, or the reverse.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal constants run from 1 to 41 without gaps and never use 0. Zero stays free because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats any value
   * that is not positive as a layout this mapper does not know. Each value must be unique because
   * it serves as a switch case label.
   */
  private final static int LAYOUT_AUTHREQUESTHEADER = 1;

  private final static int LAYOUT_BOTTOMSHEETAIRSPACE = 2;

  private final static int LAYOUT_DIALOG10744809 = 3;

  private final static int LAYOUT_DIALOGVERIFYPHONE = 4;

  private final static int LAYOUT_FRAGMENTACCOUNTSELECT = 5;

  private final static int LAYOUT_FRAGMENTAIRSPACEMAP = 6;

  private final static int LAYOUT_FRAGMENTAUTHDETAILMODE = 7;

  private final static int LAYOUT_FRAGMENTAUTHREQUESTDATETIME = 8;

  private final static int LAYOUT_FRAGMENTAUTHREQUESTFLIGHTPLAN = 9;

  private final static int LAYOUT_FRAGMENTAUTHREQUESTPRECHECK = 10;

  private final static int LAYOUT_FRAGMENTAUTHREQUESTREVIEWSUBMIT = 11;

  private final static int LAYOUT_FRAGMENTDIALOGMAPSETTINGS = 12;

  private final static int LAYOUT_FRAGMENTEDITPROFILE = 13;

  private final static int LAYOUT_FRAGMENTFLYCONTAINER = 14;

  private final static int LAYOUT_FRAGMENTHOMEAIRSPACETAB = 15;

  private final static int LAYOUT_FRAGMENTHOMEMAIN = 16;

  private final static int LAYOUT_FRAGMENTLAANCTAB = 17;

  private final static int LAYOUT_FRAGMENTLIVESTREAM = 18;

  private final static int LAYOUT_FRAGMENTLOGIN = 19;

  private final static int LAYOUT_FRAGMENTSSOBROWSER = 20;

  private final static int LAYOUT_FRAGMENTTABWEATHER = 21;

  private final static int LAYOUT_ITEMACCOUNT = 22;

  private final static int LAYOUT_ITEMADVISORY = 23;

  private final static int LAYOUT_ITEMADVISORYDETAIL = 24;

  private final static int LAYOUT_ITEMAUTHISSUE = 25;

  private final static int LAYOUT_ITEMAUTHRESULT = 26;

  private final static int LAYOUT_ITEMAUTHRESULTLOADING = 27;

  private final static int LAYOUT_ITEMAUTHSECTIONHEADER = 28;

  private final static int LAYOUT_ITEMAUTHSUBMITEMPTY = 29;

  private final static int LAYOUT_ITEMAUTHSUBMITFOOTER = 30;

  private final static int LAYOUT_ITEMAUTHSUBMITHEADER = 31;

  private final static int LAYOUT_ITEMAUTHSUBMITSECTION = 32;

  private final static int LAYOUT_ITEMAUTHSUBMITTERM = 33;

  private final static int LAYOUT_ITEMMAPSETTINGSHEADER = 34;

  private final static int LAYOUT_ITEMMAPSETTINGSSOURCE = 35;

  private final static int LAYOUT_ITEMMAPSETTINGSSTYLE = 36;

  private final static int LAYOUT_ITEMTIMELINEAUTHORIZATION = 37;

  private final static int LAYOUT_ITEMWEATHERWIDGET = 38;

  private final static int LAYOUT_USERSETTINGSVIEW = 39;

  private final static int LAYOUT_VIEWADVISORYSTATEHEADER = 40;

  private final static int LAYOUT_VIEWAIRSPACE = 41;

  /**
   * Keys are R.layout resource ids and values are the internal constants above. The capacity of 41
   * equals the number of entries put in the static block, so the array does not grow while it is
   * being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Each put registers one layout once, however many orientation variants it has; landscape
    // variants are told apart later by tag, not by resource id. The order of the puts has no
    // effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.auth_request_header, LAYOUT_AUTHREQUESTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.bottom_sheet_airspace, LAYOUT_BOTTOMSHEETAIRSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.dialog_107_44809, LAYOUT_DIALOG10744809);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.dialog_verify_phone, LAYOUT_DIALOGVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_account_select, LAYOUT_FRAGMENTACCOUNTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_airspace_map, LAYOUT_FRAGMENTAIRSPACEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_auth_detail_mode, LAYOUT_FRAGMENTAUTHDETAILMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_auth_request_date_time, LAYOUT_FRAGMENTAUTHREQUESTDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_auth_request_flight_plan, LAYOUT_FRAGMENTAUTHREQUESTFLIGHTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_auth_request_pre_check, LAYOUT_FRAGMENTAUTHREQUESTPRECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_auth_request_review_submit, LAYOUT_FRAGMENTAUTHREQUESTREVIEWSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_dialog_map_settings, LAYOUT_FRAGMENTDIALOGMAPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_fly_container, LAYOUT_FRAGMENTFLYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_home_airspace_tab, LAYOUT_FRAGMENTHOMEAIRSPACETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_home_main, LAYOUT_FRAGMENTHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_laanc_tab, LAYOUT_FRAGMENTLAANCTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_livestream, LAYOUT_FRAGMENTLIVESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_sso_browser, LAYOUT_FRAGMENTSSOBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.fragment_tab_weather, LAYOUT_FRAGMENTTABWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_account, LAYOUT_ITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_advisory, LAYOUT_ITEMADVISORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_advisory_detail, LAYOUT_ITEMADVISORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_auth_issue, LAYOUT_ITEMAUTHISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_auth_result, LAYOUT_ITEMAUTHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_auth_result_loading, LAYOUT_ITEMAUTHRESULTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_auth_section_header, LAYOUT_ITEMAUTHSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_auth_submit_empty, LAYOUT_ITEMAUTHSUBMITEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_auth_submit_footer, LAYOUT_ITEMAUTHSUBMITFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_auth_submit_header, LAYOUT_ITEMAUTHSUBMITHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_auth_submit_section, LAYOUT_ITEMAUTHSUBMITSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_auth_submit_term, LAYOUT_ITEMAUTHSUBMITTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_map_settings_header, LAYOUT_ITEMMAPSETTINGSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_map_settings_source, LAYOUT_ITEMMAPSETTINGSSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_map_settings_style, LAYOUT_ITEMMAPSETTINGSSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_timeline_authorization, LAYOUT_ITEMTIMELINEAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.item_weather_widget, LAYOUT_ITEMWEATHERWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.user_settings_view, LAYOUT_USERSETTINGSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.view_advisory_state_header, LAYOUT_VIEWADVISORYSTATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.evtalix.aircontrol2.R.layout.view_airspace, LAYOUT_VIEWAIRSPACE);
  }

  /**
   * Builds the binding for a single root view. The result is null when layoutId is not registered
   * here. Otherwise it is a new binding instance, or an exception when the view's tag is missing
   * or names no variant of that layout. Example: R.layout.view_airspace maps to 41, and a tag of
   * layout-land/view_airspace_0 then yields ViewAirspaceBindingLandImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered resource id comes back as 0. That value fails the check below and falls
    // through to return null without reading the view or its tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag records which resource variant was inflated, as a string such as
      // layout/<name>_0 or layout-land/<name>_0. The keys in InnerLayoutIdLookup use the same
      // strings.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, so layouts with a single variant need one
      // too. It raises a plain RuntimeException rather than the IllegalArgumentException used for
      // a tag that is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Each of the 41 internal constants has a case, and every case
      // either returns a new binding or throws, so after a positive lookup control never reaches
      // the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_AUTHREQUESTHEADER: {
          // The constant string is the receiver of equals. A tag that is not a String, or a String
          // with other content, therefore fails the test without a NullPointerException and
          // reaches the throw.
          if ("layout/auth_request_header_0".equals(tag)) {
            return new AuthRequestHeaderBindingImpl(component, view);
          }
          // Reached when the view carries a tag from another layout or variant. For example, a
          // view inflated from item_account but passed with the id of auth_request_header lands
          // here, and the received tag is appended to the message to show the mismatch.
          throw new IllegalArgumentException("The tag for auth_request_header is invalid. Received: " + tag);
        }
        // One of five layouts with a landscape variant. A tag of layout/bottom_sheet_airspace_0
        // selects BottomSheetAirspaceBindingImpl. A tag of layout-land/bottom_sheet_airspace_0
        // fails the first comparison and selects BottomSheetAirspaceBindingLandImpl.
        case  LAYOUT_BOTTOMSHEETAIRSPACE: {
          if ("layout/bottom_sheet_airspace_0".equals(tag)) {
            return new BottomSheetAirspaceBindingImpl(component, view);
          }
          if ("layout-land/bottom_sheet_airspace_0".equals(tag)) {
            return new BottomSheetAirspaceBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_airspace is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG10744809: {
          if ("layout/dialog_107_44809_0".equals(tag)) {
            return new Dialog10744809BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_107_44809 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERIFYPHONE: {
          // The landscape tag is tested first here, unlike the other two-variant cases. The order
          // makes no difference because the comparisons are exact and the two tags can never both
          // match.
          if ("layout-land/dialog_verify_phone_0".equals(tag)) {
            return new DialogVerifyPhoneBindingLandImpl(component, view);
          }
          if ("layout/dialog_verify_phone_0".equals(tag)) {
            return new DialogVerifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verify_phone is invalid. Received: " + tag);
        }
        // Single-variant cases such as this one accept only the layout/ tag. A layout-land/ tag
        // for them is rejected by the throw, even though the resource id lookup succeeded.
        case  LAYOUT_FRAGMENTACCOUNTSELECT: {
          if ("layout/fragment_account_select_0".equals(tag)) {
            return new FragmentAccountSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRSPACEMAP: {
          if ("layout/fragment_airspace_map_0".equals(tag)) {
            return new FragmentAirspaceMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_airspace_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHDETAILMODE: {
          if ("layout/fragment_auth_detail_mode_0".equals(tag)) {
            return new FragmentAuthDetailModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_detail_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHREQUESTDATETIME: {
          if ("layout/fragment_auth_request_date_time_0".equals(tag)) {
            return new FragmentAuthRequestDateTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_request_date_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHREQUESTFLIGHTPLAN: {
          if ("layout/fragment_auth_request_flight_plan_0".equals(tag)) {
            return new FragmentAuthRequestFlightPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_request_flight_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHREQUESTPRECHECK: {
          if ("layout/fragment_auth_request_pre_check_0".equals(tag)) {
            return new FragmentAuthRequestPreCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_request_pre_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHREQUESTREVIEWSUBMIT: {
          if ("layout/fragment_auth_request_review_submit_0".equals(tag)) {
            return new FragmentAuthRequestReviewSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_request_review_submit is invalid. Received: " + tag);
        }
        // Two variants. Either tag is accepted, and each builds a different implementation class
        // for the same resource id.
        case  LAYOUT_FRAGMENTDIALOGMAPSETTINGS: {
          if ("layout/fragment_dialog_map_settings_0".equals(tag)) {
            return new FragmentDialogMapSettingsBindingImpl(component, view);
          }
          if ("layout-land/fragment_dialog_map_settings_0".equals(tag)) {
            return new FragmentDialogMapSettingsBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_map_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLYCONTAINER: {
          if ("layout/fragment_fly_container_0".equals(tag)) {
            return new FragmentFlyContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fly_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEAIRSPACETAB: {
          if ("layout/fragment_home_airspace_tab_0".equals(tag)) {
            return new FragmentHomeAirspaceTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_airspace_tab is invalid. Received: " + tag);
        }
        // Portrait and landscape tags of fragment_home_main each build their own class. Callers
        // receive either one only as ViewDataBinding, so code that casts the result has to handle
        // both classes.
        case  LAYOUT_FRAGMENTHOMEMAIN: {
          if ("layout/fragment_home_main_0".equals(tag)) {
            return new FragmentHomeMainBindingImpl(component, view);
          }
          if ("layout-land/fragment_home_main_0".equals(tag)) {
            return new FragmentHomeMainBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAANCTAB: {
          if ("layout/fragment_laanc_tab_0".equals(tag)) {
            return new FragmentLaancTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_laanc_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVESTREAM: {
          if ("layout/fragment_livestream_0".equals(tag)) {
            return new FragmentLivestreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_livestream is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSSOBROWSER: {
          if ("layout/fragment_sso_browser_0".equals(tag)) {
            return new FragmentSsoBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sso_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABWEATHER: {
          if ("layout/fragment_tab_weather_0".equals(tag)) {
            return new FragmentTabWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_weather is invalid. Received: " + tag);
        }
        // The item layouts from here on are single-variant and are handled like the fragment
        // cases: one exact tag, otherwise an IllegalArgumentException naming the layout.
        case  LAYOUT_ITEMACCOUNT: {
          if ("layout/item_account_0".equals(tag)) {
            return new ItemAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADVISORY: {
          if ("layout/item_advisory_0".equals(tag)) {
            return new ItemAdvisoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_advisory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADVISORYDETAIL: {
          if ("layout/item_advisory_detail_0".equals(tag)) {
            return new ItemAdvisoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_advisory_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHISSUE: {
          if ("layout/item_auth_issue_0".equals(tag)) {
            return new ItemAuthIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHRESULT: {
          if ("layout/item_auth_result_0".equals(tag)) {
            return new ItemAuthResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHRESULTLOADING: {
          if ("layout/item_auth_result_loading_0".equals(tag)) {
            return new ItemAuthResultLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_result_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHSECTIONHEADER: {
          if ("layout/item_auth_section_header_0".equals(tag)) {
            return new ItemAuthSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHSUBMITEMPTY: {
          if ("layout/item_auth_submit_empty_0".equals(tag)) {
            return new ItemAuthSubmitEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_submit_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHSUBMITFOOTER: {
          if ("layout/item_auth_submit_footer_0".equals(tag)) {
            return new ItemAuthSubmitFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_submit_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHSUBMITHEADER: {
          if ("layout/item_auth_submit_header_0".equals(tag)) {
            return new ItemAuthSubmitHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_submit_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHSUBMITSECTION: {
          if ("layout/item_auth_submit_section_0".equals(tag)) {
            return new ItemAuthSubmitSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_submit_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHSUBMITTERM: {
          if ("layout/item_auth_submit_term_0".equals(tag)) {
            return new ItemAuthSubmitTermBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_submit_term is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPSETTINGSHEADER: {
          if ("layout/item_map_settings_header_0".equals(tag)) {
            return new ItemMapSettingsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_settings_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPSETTINGSSOURCE: {
          if ("layout/item_map_settings_source_0".equals(tag)) {
            return new ItemMapSettingsSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_settings_source is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPSETTINGSSTYLE: {
          if ("layout/item_map_settings_style_0".equals(tag)) {
            return new ItemMapSettingsStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_settings_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMELINEAUTHORIZATION: {
          if ("layout/item_timeline_authorization_0".equals(tag)) {
            return new ItemTimelineAuthorizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timeline_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHERWIDGET: {
          if ("layout/item_weather_widget_0".equals(tag)) {
            return new ItemWeatherWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSETTINGSVIEW: {
          if ("layout/user_settings_view_0".equals(tag)) {
            return new UserSettingsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_settings_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADVISORYSTATEHEADER: {
          if ("layout/view_advisory_state_header_0".equals(tag)) {
            return new ViewAdvisoryStateHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_advisory_state_header is invalid. Received: " + tag);
        }
        // Last of the two-variant cases and the highest internal constant, 41. A new layout would
        // take 42 and need its own case in this switch.
        case  LAYOUT_VIEWAIRSPACE: {
          if ("layout/view_airspace_0".equals(tag)) {
            return new ViewAirspaceBindingImpl(component, view);
          }
          if ("layout-land/view_airspace_0".equals(tag)) {
            return new ViewAirspaceBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_airspace is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller
    // that this mapper holds no binding for that layout.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. None of its branches constructs a
   * binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The emptiness check runs before the id lookup, so a null or empty array returns null even
    // for a registered layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered layout, a missing tag on the first view throws, as in the single-view
    // overload. The tags of the other views are never read.
    if(localizedLayoutId > 0) {
      // views[0] is dereferenced without a null check. A non-empty array whose first element is
      // null therefore throws a NullPointerException here when the layout is registered.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. Null and unknown tags both give 0.
   * Both variant tags of a two-variant layout give the same id: layout/view_airspace_0 and
   * layout-land/view_airspace_0 both give R.layout.view_airspace.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map returns null for a missing key. That null is turned into 0 below instead of being
    // unboxed, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a property id, or null for an id the table lacks. Ids 0 to 40 are
   * defined, so 37 gives viewModel, while 41 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the base adapters mapper from the data binding library as this mapper's single
   * dependency. A new instance and a new list, sized for exactly one entry, are built on every
   * call; nothing is cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping this table in a nested class delays building it until convertBrIdToString first reads
   * sKeys. The JVM initializes a nested class on its first use, not together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 41 matches the entries 0 to 40. Because the ids are contiguous, every lookup
     * in that range finds a name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(41);

    static {
      // Id 0 is named _all. Each later id has a distinct name, so the mapping reads the same in
      // both directions.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "accountSelectViewModel");
      sKeys.put(3, "actualTemperature");
      sKeys.put(4, "agreeToTermsCheckState");
      sKeys.put(5, "airspaceTab");
      sKeys.put(6, "airspaceViewModel");
      sKeys.put(7, "allValidForNext");
      sKeys.put(8, "evtalixLaancFooter");
      sKeys.put(9, "evtalixLaancProfileHeader");
      sKeys.put(10, "authDetailViewModel");
      sKeys.put(11, "authorization");
      sKeys.put(12, "bsLocked");
      sKeys.put(13, "cameraAvailable");
      sKeys.put(14, "constants");
      sKeys.put(15, "currentUserAccount");
      sKeys.put(16, "currentUserFullName");
      sKeys.put(17, "email");
      sKeys.put(18, "enterpriseAccount");
      sKeys.put(19, "flightPlansEnabled");
      sKeys.put(20, "fullName");
      sKeys.put(21, "hideTabs");
      sKeys.put(22, "isSplit");
      sKeys.put(23, "issues");
      sKeys.put(24, "loginViewModel");
      sKeys.put(25, "mapViewModel");
      sKeys.put(26, "missionViewModel");
      sKeys.put(27, "networkViewModel");
      sKeys.put(28, "part107Number");
      sKeys.put(29, "part107NumberIssuedDate");
      sKeys.put(30, "passwordField");
      sKeys.put(31, "phoneNumber");
      sKeys.put(32, "pixelMode");
      sKeys.put(33, "safetyJustification");
      sKeys.put(34, "section");
      sKeys.put(35, "sectionsAndTerms");
      sKeys.put(36, "viewGroupTag");
      sKeys.put(37, "viewModel");
      sKeys.put(38, "weather");
      sKeys.put(39, "weatherIconResID");
      sKeys.put(40, "weatherViewModel");
    }
  }

  /**
   * Like InnerBrLookup, this table is built only when getLayoutId first reads sKeys. Unlike
   * INTERNAL_LAYOUT_ID_LOOKUP it is keyed by tag, so it holds one entry per variant: 41 layouts
   * plus 5 landscape tags gives 46.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 46 up to 64 buckets, with a resize threshold of 48 at
     * the default load factor of 0.75. The 46 puts therefore never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      sKeys.put("layout/auth_request_header_0", ai.evtalix.aircontrol2.R.layout.auth_request_header);
      sKeys.put("layout/bottom_sheet_airspace_0", ai.evtalix.aircontrol2.R.layout.bottom_sheet_airspace);
      // Two keys, portrait and landscape, share one resource id value. Each string must equal the
      // tag compared in the matching getDataBinder case, or getLayoutId and getDataBinder will
      // disagree about that view.
      sKeys.put("layout-land/bottom_sheet_airspace_0", ai.evtalix.aircontrol2.R.layout.bottom_sheet_airspace);
      sKeys.put("layout/dialog_107_44809_0", ai.evtalix.aircontrol2.R.layout.dialog_107_44809);
      // The landscape key is put before the portrait one here. HashMap does not depend on
      // insertion order, so lookups are unaffected.
      sKeys.put("layout-land/dialog_verify_phone_0", ai.evtalix.aircontrol2.R.layout.dialog_verify_phone);
      sKeys.put("layout/dialog_verify_phone_0", ai.evtalix.aircontrol2.R.layout.dialog_verify_phone);
      sKeys.put("layout/fragment_account_select_0", ai.evtalix.aircontrol2.R.layout.fragment_account_select);
      sKeys.put("layout/fragment_airspace_map_0", ai.evtalix.aircontrol2.R.layout.fragment_airspace_map);
      sKeys.put("layout/fragment_auth_detail_mode_0", ai.evtalix.aircontrol2.R.layout.fragment_auth_detail_mode);
      sKeys.put("layout/fragment_auth_request_date_time_0", ai.evtalix.aircontrol2.R.layout.fragment_auth_request_date_time);
      sKeys.put("layout/fragment_auth_request_flight_plan_0", ai.evtalix.aircontrol2.R.layout.fragment_auth_request_flight_plan);
      sKeys.put("layout/fragment_auth_request_pre_check_0", ai.evtalix.aircontrol2.R.layout.fragment_auth_request_pre_check);
      sKeys.put("layout/fragment_auth_request_review_submit_0", ai.evtalix.aircontrol2.R.layout.fragment_auth_request_review_submit);
      sKeys.put("layout/fragment_dialog_map_settings_0", ai.evtalix.aircontrol2.R.layout.fragment_dialog_map_settings);
      sKeys.put("layout-land/fragment_dialog_map_settings_0", ai.evtalix.aircontrol2.R.layout.fragment_dialog_map_settings);
      sKeys.put("layout/fragment_edit_profile_0", ai.evtalix.aircontrol2.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_fly_container_0", ai.evtalix.aircontrol2.R.layout.fragment_fly_container);
      sKeys.put("layout/fragment_home_airspace_tab_0", ai.evtalix.aircontrol2.R.layout.fragment_home_airspace_tab);
      sKeys.put("layout/fragment_home_main_0", ai.evtalix.aircontrol2.R.layout.fragment_home_main);
      sKeys.put("layout-land/fragment_home_main_0", ai.evtalix.aircontrol2.R.layout.fragment_home_main);
      sKeys.put("layout/fragment_laanc_tab_0", ai.evtalix.aircontrol2.R.layout.fragment_laanc_tab);
      sKeys.put("layout/fragment_livestream_0", ai.evtalix.aircontrol2.R.layout.fragment_livestream);
      sKeys.put("layout/fragment_login_0", ai.evtalix.aircontrol2.R.layout.fragment_login);
      sKeys.put("layout/fragment_sso_browser_0", ai.evtalix.aircontrol2.R.layout.fragment_sso_browser);
      sKeys.put("layout/fragment_tab_weather_0", ai.evtalix.aircontrol2.R.layout.fragment_tab_weather);
      sKeys.put("layout/item_account_0", ai.evtalix.aircontrol2.R.layout.item_account);
      sKeys.put("layout/item_advisory_0", ai.evtalix.aircontrol2.R.layout.item_advisory);
      sKeys.put("layout/item_advisory_detail_0", ai.evtalix.aircontrol2.R.layout.item_advisory_detail);
      sKeys.put("layout/item_auth_issue_0", ai.evtalix.aircontrol2.R.layout.item_auth_issue);
      sKeys.put("layout/item_auth_result_0", ai.evtalix.aircontrol2.R.layout.item_auth_result);
      sKeys.put("layout/item_auth_result_loading_0", ai.evtalix.aircontrol2.R.layout.item_auth_result_loading);
      sKeys.put("layout/item_auth_section_header_0", ai.evtalix.aircontrol2.R.layout.item_auth_section_header);
      sKeys.put("layout/item_auth_submit_empty_0", ai.evtalix.aircontrol2.R.layout.item_auth_submit_empty);
      sKeys.put("layout/item_auth_submit_footer_0", ai.evtalix.aircontrol2.R.layout.item_auth_submit_footer);
      sKeys.put("layout/item_auth_submit_header_0", ai.evtalix.aircontrol2.R.layout.item_auth_submit_header);
      sKeys.put("layout/item_auth_submit_section_0", ai.evtalix.aircontrol2.R.layout.item_auth_submit_section);
      sKeys.put("layout/item_auth_submit_term_0", ai.evtalix.aircontrol2.R.layout.item_auth_submit_term);
      sKeys.put("layout/item_map_settings_header_0", ai.evtalix.aircontrol2.R.layout.item_map_settings_header);
      sKeys.put("layout/item_map_settings_source_0", ai.evtalix.aircontrol2.R.layout.item_map_settings_source);
      sKeys.put("layout/item_map_settings_style_0", ai.evtalix.aircontrol2.R.layout.item_map_settings_style);
      sKeys.put("layout/item_timeline_authorization_0", ai.evtalix.aircontrol2.R.layout.item_timeline_authorization);
      sKeys.put("layout/item_weather_widget_0", ai.evtalix.aircontrol2.R.layout.item_weather_widget);
      sKeys.put("layout/user_settings_view_0", ai.evtalix.aircontrol2.R.layout.user_settings_view);
      sKeys.put("layout/view_advisory_state_header_0", ai.evtalix.aircontrol2.R.layout.view_advisory_state_header);
      sKeys.put("layout/view_airspace_0", ai.evtalix.aircontrol2.R.layout.view_airspace);
      // Last of the five landscape keys. A tag with any other layout-land/ name, such as
      // layout-land/fragment_login_0, is absent, so getLayoutId returns 0 for it.
      sKeys.put("layout-land/view_airspace_0", ai.evtalix.aircontrol2.R.layout.view_airspace);
    }
  }
}
