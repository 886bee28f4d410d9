// Stands in for DJI UX SDK's dji.v5.ux.cameracore.widget.cameracontrols.RemoteControllerButtonDownModel: whether
// the remote controller's record and shutter buttons are held down.
package dji.v5.ux.cameracore.widget.cameracontrols;

import androidx.annotation.NonNull;

import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.RemoteControllerKey;
import dji.v5.ux.core.base.DJISDKModel;
import dji.v5.ux.core.base.WidgetModel;
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore;
import dji.v5.ux.core.util.DataProcessor;

public class RemoteControllerButtonDownModel extends WidgetModel {
    private final DataProcessor<Boolean> isRecordButtonDownProcessor = DataProcessor.create(false);
    private final DataProcessor<Boolean> isShutterButtonDownProcessor = DataProcessor.create(false);

    public RemoteControllerButtonDownModel(@NonNull DJISDKModel djiSdkModel, @NonNull ObservableInMemoryKeyedStore uxKeyManager) {
        super(djiSdkModel, uxKeyManager);
    }

    @Override
    protected void inSetup() {
        // Only these two keys are bound here.
        bindDataProcessor(KeyTools.createKey(RemoteControllerKey.KeyRecordButtonDown), isRecordButtonDownProcessor);
        bindDataProcessor(KeyTools.createKey(RemoteControllerKey.KeyShutterButtonDown), isShutterButtonDownProcessor);
    }

    @Override
    protected void inCleanup() {
    }

    public DataProcessor<Boolean> isRecordButtonDownProcessor() {
        return isRecordButtonDownProcessor;
    }

    public DataProcessor<Boolean> isShutterButtonDownProcessor() {
        return isShutterButtonDownProcessor;
    }
}
