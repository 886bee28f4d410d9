/*
 * Builds the app's dependency-injection graph as a tree of Dagger components. SingletonC is the
 * root; ActivityRetainedC and ServiceC sit under it; ActivityC and ViewModelC sit under
 * ActivityRetainedC; FragmentC and ViewC sit under ActivityC; ViewWithFragmentC sits under
 * FragmentC. Each child is attached by a small module that names it under subcomponents and binds
 * its Builder to the matching Hilt builder interface. Hilt's component managers then reach those
 * builders through entry-point interfaces that the parent implements. A child can therefore only
 * be built once its parent exists, and each scope annotation caches bindings per instance of its
 * component.
 */
package ai.evtalix.aircontrol2;

import ai.evtalix.aircontrol2.di.AppModule;
import ai.evtalix.aircontrol2.di.SideLoadModule;
import ai.evtalix.aircontrol2.di.RcPlayStoreModule;
import ai.evtalix.aircontrol2.feature.camera_settings.view.CameraSettingsFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.camera_settings.view.CameraViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.CameraCommonFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.CreateFolderDialogFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.CustomizeTimestampFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.GridFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.ImageFormatFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.ImageFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.LaserModuleFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.NightModeFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views.VideoFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.dji_settings.fragment.FlycMenuFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.dji_settings.fragment.HDMenuFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.dji_settings.fragment.RtkMenuFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.dji_settings.view.battery.BatteryViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.dji_settings.view.common.unit_settings.UnitSettingsFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.dji_settings.view.common.unit_settings.adapters.UnitSettingsViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.dji_settings.view.controls.customize_buttons.CustomizeButtonsFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.dji_settings.view.controls.customize_buttons.CustomizeButtonsViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.dji_settings.view.controls.modal.DJIActionModal_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.dji_settings.view.controls.modal.DJIActionViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.dji_settings.view.joystick.JoystickModeFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.dji_settings.view.joystick.JoystickModeViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.edit_profile.EditProfileViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.flight_plan.FlightPlanLibraryFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.flight_plan.FlightPlanLibraryViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.flight_plan.area.CreateEditAreaFlightPlanFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.flight_plan.area.CreateEditAreaFlightPlanViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.flight_plan.waypoint.CreateEditWaypointFlightPlanFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.flight_plan.waypoint.CreateEditWaypointFlightPlanViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.FileTransferDialog_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.FileTransferViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.FlightReviewFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.FlightReviewViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.FlightWorkflowContainerFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.FlightWorkflowContainerViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.WorkflowErrorFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.WorkflowChecklistHolder_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_choice.WorkflowChecklistFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.checklist.checklist_selection.WorkflowChecklistSelectionFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.WorkflowRiskAssessmentHolder_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_calculation.WorkflowRiskCalculationFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list.WorkflowRiskAssessmentListFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_selection.WorkflowRiskAssessmentSelectionFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.link_rc.view.AircraftSelectDialog_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.link_rc.view.LinkRcDialog_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.link_rc.view.LinkRcViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.log.LogFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.log.LogViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.login.LoginViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.manual_flight.view.ManualFlightFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.manual_flight.view.ManualFlightViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.connect_aircraft.ConnectAircraftViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.details.ManualFlightLogViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.map.ManualFlightMapFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.search.ManualFlightSearchViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.map.AirspaceMapFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.map.AirspaceViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.map.MapViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.map.map_settings.MapSettingsDialog_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.map.map_settings.MapSettingsViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.map.tabs.HomeTabFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.map.tabs.LaancTabFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.map.tabs.MissionTabFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.map.tabs.home.HomeAdvisoryTabFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.map.tabs.home.HomeAdvisoryTabViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.map.tabs.home.HomeMainTabFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.map.tabs.home.HomeTabFragmentViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.date_time.LaancRequestDateTimeViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.phone.LaancPhoneConfirmDialog_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.phone.LaancPhoneViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.type.LaancTypeDialog_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.type.LaancTypeViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherTabFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.media_library.MediaLibraryFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.media_library.MediaLibraryViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.AircraftFolderViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_video_playback.AircraftVideoPlaybackFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_video_playback.AircraftVideoPlaybackViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.media_library.components.album.AlbumViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback.DeviceVideoPlaybackFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback.DeviceVideoPlaybackViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.media_library.components.download.MediaDownloadScreenViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.media_library.components.preview.MediaPreviewFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.media_library.components.preview.MediaPreviewViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.media_library.components.stack.StackMediaFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.media_library.components.stack.StackMediaViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.mission.MissionViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.network.NetworkViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.pilot.DJIFlyContainer_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.pilot.PilotFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.pilot.PilotMapFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.pilot.PilotViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.search.SearchFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.search.SearchViewModel_HiltModules;
import ai.evtalix.aircontrol2.feature.selector.AccountSelectorFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.feature.selector.AccountSelectorViewModel_HiltModules;
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_capture.model.DJIManagerEntryPoint;
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream.CameraStreamViewModel_HiltModules;
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream.CameraStreamWidget_GeneratedInjector;
import ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu.HDMenuViewModel_HiltModules;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.MegaphoneSettingsFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.MegaphoneSettingsViewModel_HiltModules;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files.SavedAudioFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files.SavedAudioViewModel_HiltModules;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.import_dialog.ImportAudioDialogViewModel_HiltModules;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.import_dialog.ImportAudioDialog_GeneratedInjector;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.MegaphoneTTSFragment_GeneratedInjector;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.MegaphoneTTSViewModel_HiltModules;
import ai.evtalix.aircontrol2.ui.widgets.dji.rtk_connection.RtkMenuViewModel_HiltModules;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace: every type Dagger needs is a static nested member. Other code refers
 * to them by qualified names such as MainApplication_HiltComponents.ActivityC, so renaming or
 * un-nesting one breaks those references.
 */
public final class MainApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; it carries no instance state of its own.
   */
  private MainApplication_HiltComponents() {
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          SideLoadModule.class,
          RcPlayStoreModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      DJIManagerEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder for ServiceC. Extending ServiceComponentBuilder lets Hilt
     * hand it the Service instance and call build through that generic interface without knowing
     * this concrete type.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installing this module in SingletonC is what declares ServiceC as SingletonC's subcomponent;
   * the subcomponents attribute is the only link between the two.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(MainApplication_HiltComponents.ServiceC.Builder builder);
  }

  @Subcomponent(
      modules = {
          AccountSelectorViewModel_HiltModules.KeyModule.class,
          AircraftFolderViewModel_HiltModules.KeyModule.class,
          AircraftVideoPlaybackViewModel_HiltModules.KeyModule.class,
          AirspaceViewModel_HiltModules.KeyModule.class,
          AlbumViewModel_HiltModules.KeyModule.class,
          AuthDetailViewModel_HiltModules.KeyModule.class,
          BatteryViewModel_HiltModules.KeyModule.class,
          CameraStreamViewModel_HiltModules.KeyModule.class,
          CameraViewModel_HiltModules.KeyModule.class,
          ConnectAircraftViewModel_HiltModules.KeyModule.class,
          CreateEditAreaFlightPlanViewModel_HiltModules.KeyModule.class,
          CreateEditWaypointFlightPlanViewModel_HiltModules.KeyModule.class,
          CustomizeButtonsViewModel_HiltModules.KeyModule.class,
          DJIActionViewModel_HiltModules.KeyModule.class,
          DeviceVideoPlaybackViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          FileTransferViewModel_HiltModules.KeyModule.class,
          FlightPlanLibraryViewModel_HiltModules.KeyModule.class,
          FlightReviewViewModel_HiltModules.KeyModule.class,
          FlightWorkflowContainerViewModel_HiltModules.KeyModule.class,
          HDMenuViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeAdvisoryTabViewModel_HiltModules.KeyModule.class,
          HomeTabFragmentViewModel_HiltModules.KeyModule.class,
          ImportAudioDialogViewModel_HiltModules.KeyModule.class,
          JoystickModeViewModel_HiltModules.KeyModule.class,
          LaancPhoneViewModel_HiltModules.KeyModule.class,
          LaancRequestDateTimeViewModel_HiltModules.KeyModule.class,
          LaancRequestPreCheckViewModel_HiltModules.KeyModule.class,
          LaancTypeViewModel_HiltModules.KeyModule.class,
          LaancViewModel_HiltModules.KeyModule.class,
          LinkRcViewModel_HiltModules.KeyModule.class,
          LogViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ManualFlightLogViewModel_HiltModules.KeyModule.class,
          ManualFlightSearchViewModel_HiltModules.KeyModule.class,
          ManualFlightViewModel_HiltModules.KeyModule.class,
          MapSettingsViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          MediaDownloadScreenViewModel_HiltModules.KeyModule.class,
          MediaLibraryViewModel_HiltModules.KeyModule.class,
          MediaPreviewViewModel_HiltModules.KeyModule.class,
          MegaphoneSettingsViewModel_HiltModules.KeyModule.class,
          MegaphoneTTSViewModel_HiltModules.KeyModule.class,
          MissionViewModel_HiltModules.KeyModule.class,
          NetworkViewModel_HiltModules.KeyModule.class,
          PilotViewModel_HiltModules.KeyModule.class,
          RtkMenuViewModel_HiltModules.KeyModule.class,
          SavedAudioViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          StackMediaViewModel_HiltModules.KeyModule.class,
          UnitSettingsViewModel_HiltModules.KeyModule.class,
          WeatherViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder for ActivityRetainedC, reached from the root through
    // HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint. It
    // exists only inside SingletonC, so SingletonC must be built first.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Puts ActivityRetainedC under SingletonC; it appears only in SingletonC's module list. Without
   * it, the retained builder would be unbound, and every activity, fragment and ViewModel subtree
   * below it could not be built.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets the activity-retained manager ask for the generic ActivityRetainedComponentBuilder and
     * receive ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        MainApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * One instance per activity and a child of ActivityRetainedC, so it is rebuilt on each
   * recreation while the retained parent stays. HiltWrapper_ActivityModule and the default-factory
   * module add activity-level bindings. FragmentCBuilderModule and ViewCBuilderModule make
   * FragmentC and ViewC its children. Implementing MainActivity_GeneratedInjector is what lets
   * MainActivity be injected. The entry points let the fragment and view managers fetch their
   * builders, and they let the activity get Hilt's ViewModel factory, which builds a ViewModelC
   * for each ViewModel it creates.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for ActivityC. ActivityComponentBuilder takes the Activity instance before build,
    // and ActivityRetainedC exposes this builder through ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Listed in ActivityRetainedC rather than SingletonC. That placement nests activities under the
   * retained component and gives them access to retained-scoped bindings.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Resolves the generic ActivityComponentBuilder to ActivityC.Builder for the activity
     * component manager.
     */
    @Binds
    ActivityComponentBuilder bind(MainApplication_HiltComponents.ActivityC.Builder builder);
  }

  @Subcomponent(
      modules = {
          AccountSelectorViewModel_HiltModules.BindsModule.class,
          AircraftFolderViewModel_HiltModules.BindsModule.class,
          AircraftVideoPlaybackViewModel_HiltModules.BindsModule.class,
          AirspaceViewModel_HiltModules.BindsModule.class,
          AlbumViewModel_HiltModules.BindsModule.class,
          AuthDetailViewModel_HiltModules.BindsModule.class,
          BatteryViewModel_HiltModules.BindsModule.class,
          CameraStreamViewModel_HiltModules.BindsModule.class,
          CameraViewModel_HiltModules.BindsModule.class,
          ConnectAircraftViewModel_HiltModules.BindsModule.class,
          CreateEditAreaFlightPlanViewModel_HiltModules.BindsModule.class,
          CreateEditWaypointFlightPlanViewModel_HiltModules.BindsModule.class,
          CustomizeButtonsViewModel_HiltModules.BindsModule.class,
          DJIActionViewModel_HiltModules.BindsModule.class,
          DeviceVideoPlaybackViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          FileTransferViewModel_HiltModules.BindsModule.class,
          FlightPlanLibraryViewModel_HiltModules.BindsModule.class,
          FlightReviewViewModel_HiltModules.BindsModule.class,
          FlightWorkflowContainerViewModel_HiltModules.BindsModule.class,
          HDMenuViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeAdvisoryTabViewModel_HiltModules.BindsModule.class,
          HomeTabFragmentViewModel_HiltModules.BindsModule.class,
          ImportAudioDialogViewModel_HiltModules.BindsModule.class,
          JoystickModeViewModel_HiltModules.BindsModule.class,
          LaancPhoneViewModel_HiltModules.BindsModule.class,
          LaancRequestDateTimeViewModel_HiltModules.BindsModule.class,
          LaancRequestPreCheckViewModel_HiltModules.BindsModule.class,
          LaancTypeViewModel_HiltModules.BindsModule.class,
          LaancViewModel_HiltModules.BindsModule.class,
          LinkRcViewModel_HiltModules.BindsModule.class,
          LogViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ManualFlightLogViewModel_HiltModules.BindsModule.class,
          ManualFlightSearchViewModel_HiltModules.BindsModule.class,
          ManualFlightViewModel_HiltModules.BindsModule.class,
          MapSettingsViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          MediaDownloadScreenViewModel_HiltModules.BindsModule.class,
          MediaLibraryViewModel_HiltModules.BindsModule.class,
          MediaPreviewViewModel_HiltModules.BindsModule.class,
          MegaphoneSettingsViewModel_HiltModules.BindsModule.class,
          MegaphoneTTSViewModel_HiltModules.BindsModule.class,
          MissionViewModel_HiltModules.BindsModule.class,
          NetworkViewModel_HiltModules.BindsModule.class,
          PilotViewModel_HiltModules.BindsModule.class,
          RtkMenuViewModel_HiltModules.BindsModule.class,
          SavedAudioViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          StackMediaViewModel_HiltModules.BindsModule.class,
          UnitSettingsViewModel_HiltModules.BindsModule.class,
          WeatherViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder for ViewModelC. ViewModelComponentBuilder takes the SavedStateHandle before build,
    // so each ViewModel gets its own handle rather than one inherited from a parent.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Also listed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child. This fits ViewModels outliving the activity instance that first asked for them.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Resolves the generic ViewModelComponentBuilder to ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(MainApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * One instance per fragment and a child of ActivityC, so its bindings can use activity-scoped
   * ones. Each *_GeneratedInjector it implements enables injection for one class: camera settings
   * screens, DJI settings menus, flight plan editors, workflow checklist and risk steps, map tabs,
   * media library, megaphone settings, and the dialogs among them. A new injectable fragment needs
   * its injector added to this list, or injecting it fails when the manager casts this component
   * to that injector. Its only module makes ViewWithFragmentC its child.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements CameraSettingsFragment_GeneratedInjector,
      CameraCommonFragment_GeneratedInjector,
      CreateFolderDialogFragment_GeneratedInjector,
      CustomizeTimestampFragment_GeneratedInjector,
      GridFragment_GeneratedInjector,
      ImageFormatFragment_GeneratedInjector,
      ImageFragment_GeneratedInjector,
      LaserModuleFragment_GeneratedInjector,
      NightModeFragment_GeneratedInjector,
      VideoFragment_GeneratedInjector,
      FlycMenuFragment_GeneratedInjector,
      HDMenuFragment_GeneratedInjector,
      RtkMenuFragment_GeneratedInjector,
      UnitSettingsFragment_GeneratedInjector,
      CustomizeButtonsFragment_GeneratedInjector,
      DJIActionModal_GeneratedInjector,
      JoystickModeFragment_GeneratedInjector,
      FlightPlanLibraryFragment_GeneratedInjector,
      CreateEditAreaFlightPlanFragment_GeneratedInjector,
      CreateEditWaypointFlightPlanFragment_GeneratedInjector,
      FileTransferDialog_GeneratedInjector,
      FlightReviewFragment_GeneratedInjector,
      FlightWorkflowContainerFragment_GeneratedInjector,
      WorkflowErrorFragment_GeneratedInjector,
      WorkflowChecklistHolder_GeneratedInjector,
      WorkflowChecklistFragment_GeneratedInjector,
      WorkflowChecklistSelectionFragment_GeneratedInjector,
      WorkflowRiskAssessmentHolder_GeneratedInjector,
      WorkflowRiskCalculationFragment_GeneratedInjector,
      WorkflowRiskAssessmentListFragment_GeneratedInjector,
      WorkflowRiskAssessmentSelectionFragment_GeneratedInjector,
      AircraftSelectDialog_GeneratedInjector,
      LinkRcDialog_GeneratedInjector,
      LogFragment_GeneratedInjector,
      ManualFlightFragment_GeneratedInjector,
      ManualFlightMapFragment_GeneratedInjector,
      AirspaceMapFragment_GeneratedInjector,
      MapSettingsDialog_GeneratedInjector,
      HomeTabFragment_GeneratedInjector,
      LaancTabFragment_GeneratedInjector,
      MissionTabFragment_GeneratedInjector,
      HomeAdvisoryTabFragment_GeneratedInjector,
      HomeMainTabFragment_GeneratedInjector,
      LaancPhoneConfirmDialog_GeneratedInjector,
      LaancTypeDialog_GeneratedInjector,
      WeatherTabFragment_GeneratedInjector,
      MediaLibraryFragment_GeneratedInjector,
      AircraftVideoPlaybackFragment_GeneratedInjector,
      DeviceVideoPlaybackFragment_GeneratedInjector,
      MediaPreviewFragment_GeneratedInjector,
      StackMediaFragment_GeneratedInjector,
      DJIFlyContainer_GeneratedInjector,
      PilotFragment_GeneratedInjector,
      PilotMapFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      AccountSelectorFragment_GeneratedInjector,
      CameraStreamWidget_GeneratedInjector,
      MegaphoneSettingsFragment_GeneratedInjector,
      SavedAudioFragment_GeneratedInjector,
      ImportAudioDialog_GeneratedInjector,
      MegaphoneTTSFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for FragmentC. FragmentComponentBuilder takes the Fragment before build, and
    // ActivityC hands this builder out through FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Listed in ActivityC, which places FragmentC under the activity and not under the retained
   * component, so a fragment's bindings die with its activity.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Resolves the generic FragmentComponentBuilder to FragmentC.Builder. Example: when
     * FlightPlanLibraryFragment is attached, the fragment manager asks ActivityC for
     * FragmentComponentBuilder and gets FragmentC.Builder through this binding. It builds a
     * FragmentC and injects the fragment through FlightPlanLibraryFragment_GeneratedInjector.
     */
    @Binds
    FragmentComponentBuilder bind(MainApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Per-view child of ActivityC, for views injected without fragment bindings. It declares no
   * modules and no view injectors, so it carries only inherited activity bindings, and a view
   * using it cannot see anything fragment-scoped.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Builder for ViewC. ViewComponentBuilder takes the View before build, and ActivityC exposes
     * this builder through ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Listed in ActivityC, so ViewC hangs off the activity, beside FragmentC rather than under it.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Resolves the generic ViewComponentBuilder to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(MainApplication_HiltComponents.ViewC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder for ViewWithFragmentC, exposed by FragmentC through
     * ViewWithFragmentComponentBuilderEntryPoint. It can only be built after the owning fragment's
     * FragmentC exists.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Listed only in FragmentC, making FragmentC the sole parent of ViewWithFragmentC.
   */
  @dagger.Module(
      subcomponents = MainApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Resolves the generic ViewWithFragmentComponentBuilder to ViewWithFragmentC.Builder, the
     * deepest link in the chain of builders that runs down from SingletonC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        MainApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }
}
