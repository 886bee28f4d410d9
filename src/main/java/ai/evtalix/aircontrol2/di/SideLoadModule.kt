package ai.evtalix.aircontrol2.di

import ai.evtalix.aircontrol2.services.api.S3ApiService
import ai.evtalix.aircontrol2.services.dialog.DialogService
import ai.evtalix.aircontrol2.services.upgrade.S3UpgradeServiceImp
import ai.evtalix.aircontrol2.services.upgrade.UpgradeService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The side-loaded build's counterpart of PlayStoreModule: the component installs one of the two.
 */
@Module
class SideLoadModule {

    @Provides
    @Singleton
    fun providesUpgradeService(s3ApiService: S3ApiService, dialogService: DialogService): UpgradeService {
        return S3UpgradeServiceImp(s3ApiService, dialogService)
    }
}
