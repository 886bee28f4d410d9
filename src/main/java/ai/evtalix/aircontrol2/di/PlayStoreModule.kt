/*
 * Dagger module that binds UpgradeService to UpgradeServiceImp.
 */
package ai.evtalix.aircontrol2.di

import ai.evtalix.aircontrol2.services.upgrade.UpgradeService
import ai.evtalix.aircontrol2.services.upgrade.UpgradeServiceImp
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PlayStoreModule {

    @Provides
    @Singleton
    fun providesUpgradeService(): UpgradeService {
        return UpgradeServiceImp()
    }
}
