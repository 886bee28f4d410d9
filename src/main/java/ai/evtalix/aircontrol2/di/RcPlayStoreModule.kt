/*
 * Dagger module that binds FirmwareChecker to UnusedFirmwareChecker and WarrantyChecker to
 * GenericWarrantyChecker, each built once per component that installs it.
 */
package ai.evtalix.aircontrol2.di

import ai.evtalix.aircontrol2.feature.firmware_upgrade.FirmwareChecker
import ai.evtalix.aircontrol2.feature.firmware_upgrade.UnusedFirmwareChecker
import ai.evtalix.aircontrol2.feature.warranty.GenericWarrantyChecker
import ai.evtalix.aircontrol2.feature.warranty.WarrantyChecker
import ai.evtalix.aircontrol2.managers.DJIManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RcPlayStoreModule {

    @Provides
    @Singleton
    fun provideFirmwareChecker() : FirmwareChecker {
        return UnusedFirmwareChecker()
    }

    @Provides
    @Singleton
    fun providesWarrantyChecker(djiManager: DJIManager): WarrantyChecker {
        // Dagger fills the djiManager parameter from its graph, so the component installing this
        // module must also be able to provide a DJIManager.
        return GenericWarrantyChecker(djiManager)
    }
}
