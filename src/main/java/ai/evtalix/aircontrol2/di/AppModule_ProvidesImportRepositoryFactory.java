package ai.evtalix.aircontrol2.di;

import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanRepository;
import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanXmlRepository;
import ai.evtalix.aircontrol2.feature.flight_plan.repository.ImportRepository;
import ai.evtalix.aircontrol2.managers.DJIManager;
import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesImportRepositoryFactory implements Factory<ImportRepository> {
  private final AppModule module;

  private final Provider<Context> applicationProvider;

  private final Provider<DJIManager> djiManagerProvider;

  private final Provider<FlightPlanRepository> flightPlanRepositoryProvider;

  private final Provider<FlightPlanXmlRepository> flightPlanXmlRepositoryProvider;

  private final Provider<ScopedStorageService> scopedStorageServiceProvider;

  public AppModule_ProvidesImportRepositoryFactory(AppModule module,
      Provider<Context> applicationProvider, Provider<DJIManager> djiManagerProvider,
      Provider<FlightPlanRepository> flightPlanRepositoryProvider,
      Provider<FlightPlanXmlRepository> flightPlanXmlRepositoryProvider,
      Provider<ScopedStorageService> scopedStorageServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.djiManagerProvider = djiManagerProvider;
    this.flightPlanRepositoryProvider = flightPlanRepositoryProvider;
    this.flightPlanXmlRepositoryProvider = flightPlanXmlRepositoryProvider;
    this.scopedStorageServiceProvider = scopedStorageServiceProvider;
  }

  @Override
  public ImportRepository get() {
    return providesImportRepository(module, applicationProvider.get(), djiManagerProvider.get(), flightPlanRepositoryProvider.get(), flightPlanXmlRepositoryProvider.get(), scopedStorageServiceProvider.get());
  }

  public static AppModule_ProvidesImportRepositoryFactory create(AppModule module,
      Provider<Context> applicationProvider, Provider<DJIManager> djiManagerProvider,
      Provider<FlightPlanRepository> flightPlanRepositoryProvider,
      Provider<FlightPlanXmlRepository> flightPlanXmlRepositoryProvider,
      Provider<ScopedStorageService> scopedStorageServiceProvider) {
    return new AppModule_ProvidesImportRepositoryFactory(module, applicationProvider, djiManagerProvider, flightPlanRepositoryProvider, flightPlanXmlRepositoryProvider, scopedStorageServiceProvider);
  }

  public static ImportRepository providesImportRepository(AppModule instance, Context application,
      DJIManager djiManager, FlightPlanRepository flightPlanRepository,
      FlightPlanXmlRepository flightPlanXmlRepository, ScopedStorageService scopedStorageService) {
    return Preconditions.checkNotNullFromProvides(instance.providesImportRepository(application, djiManager, flightPlanRepository, flightPlanXmlRepository, scopedStorageService));
  }
}
