/*
 * Maps each name that data binding can observe or set to a fixed integer id. These ids are what
 * notifyPropertyChanged and a binding's setVariable receive, so a layout and its view model agree
 * only through the same number.
 */
package ai.evtalix.aircontrol2;

public class BR {
  /**
   * Id 0 stands for every property at once: ObservableViewModel.notifyChange sends 0, which makes
   * bound views re-read all of their values rather than one field.
   */
  public static final int _all = 0;

  public static final int account = 1;

  public static final int accountSelectViewModel = 2;

  public static final int actualTemperature = 3;

  public static final int agreeToTermsCheckState = 4;

  public static final int airspaceTab = 5;

  public static final int airspaceViewModel = 6;

  public static final int allValidForNext = 7;

  public static final int evtalixLaancFooter = 8;

  public static final int evtalixLaancProfileHeader = 9;

  public static final int authDetailViewModel = 10;

  public static final int authorization = 11;

  public static final int bsLocked = 12;

  public static final int cameraAvailable = 13;

  public static final int constants = 14;

  public static final int currentUserAccount = 15;

  /**
   * Ids are unique within this class, so a layout variable named viewModel is set by passing 37 to
   * setVariable; DialogVerifyPhoneBindingImpl, having no variables, reports any id as set.
   */
  public static final int currentUserFullName = 16;

  public static final int email = 17;

  public static final int enterpriseAccount = 18;

  public static final int flightPlansEnabled = 19;

  public static final int fullName = 20;

  public static final int hideTabs = 21;

  public static final int isSplit = 22;

  public static final int issues = 23;

  public static final int loginViewModel = 24;

  public static final int mapViewModel = 25;

  public static final int missionViewModel = 26;

  public static final int networkViewModel = 27;

  public static final int part107Number = 28;

  public static final int part107NumberIssuedDate = 29;

  public static final int passwordField = 30;

  public static final int phoneNumber = 31;

  public static final int pixelMode = 32;

  public static final int safetyJustification = 33;

  public static final int section = 34;

  public static final int sectionsAndTerms = 35;

  public static final int viewGroupTag = 36;

  public static final int viewModel = 37;

  public static final int weather = 38;

  public static final int weatherIconResID = 39;

  public static final int weatherViewModel = 40;
}
