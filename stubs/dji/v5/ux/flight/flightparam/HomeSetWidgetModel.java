// Stands in for DJI UX SDK's dji.v5.ux.flight.flightparam.HomeSetWidgetModel: which channel (A or B) the
// remote controller flies on, for the home point widget.
package dji.v5.ux.flight.flightparam;

import androidx.annotation.NonNull;

import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.RemoteControllerKey;
import dji.sdk.keyvalue.value.remotecontroller.RCMode;
import dji.v5.ux.core.base.DJISDKModel;
import dji.v5.ux.core.base.WidgetModel;
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore;
import dji.v5.ux.core.util.DataProcessor;

public class HomeSetWidgetModel extends WidgetModel {
    private final DataProcessor<RCMode> rcModeProcessor = DataProcessor.create(RCMode.UNKNOWN);

    public HomeSetWidgetModel(@NonNull DJISDKModel djiSdkModel, @NonNull ObservableInMemoryKeyedStore uxKeyManager) {
        super(djiSdkModel, uxKeyManager);
    }

    @Override
    protected void inSetup() {
        bindDataProcessor(KeyTools.createKey(RemoteControllerKey.KeyRcMachineMode), rcModeProcessor);
    }

    @Override
    protected void inCleanup() {
    }

    public boolean isChannelA() {
        return rcModeProcessor.getValue() == RCMode.CHANNEL_A;
    }

    public boolean isChannelB() {
        return rcModeProcessor.getValue() == RCMode.CHANNEL_B;
    }
}
