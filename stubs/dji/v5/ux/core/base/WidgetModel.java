// Stands in for DJI UX SDK's dji.v5.ux.core.base.WidgetModel: a widget's model, which binds aircraft keys and
// UX store keys to its DataProcessors between setup() and cleanup().
package dji.v5.ux.core.base;

import androidx.annotation.NonNull;

import dji.sdk.keyvalue.key.DJIKey;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore;
import dji.v5.ux.core.communication.UXKey;
import dji.v5.ux.core.util.DataProcessor;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public abstract class WidgetModel {
    protected final DJISDKModel djiSdkModel;
    protected final ObservableInMemoryKeyedStore uxKeyManager;
    private final DataProcessor<Boolean> productConnectionProcessor = DataProcessor.create(false);
    private CompositeDisposable keyDisposables;

    protected WidgetModel(@NonNull DJISDKModel djiSdkModel, @NonNull ObservableInMemoryKeyedStore uxKeyManager) {
        this.djiSdkModel = djiSdkModel;
        this.uxKeyManager = uxKeyManager;
    }

    public synchronized void setup() {
        if (keyDisposables != null) return;
        keyDisposables = new CompositeDisposable();
        bindDataProcessor(KeyTools.createKey(FlightControllerKey.KeyConnection), productConnectionProcessor);
        inSetup();
    }

    public synchronized void cleanup() {
        if (keyDisposables == null) return;
        keyDisposables.dispose();
        keyDisposables = null;
        inCleanup();
    }

    /** Binds the keys again, e.g. after the model's camera changed. */
    public synchronized void restart() {
        if (keyDisposables == null) return;
        cleanup();
        setup();
    }

    protected abstract void inSetup();

    protected abstract void inCleanup();

    /** Whether the aircraft is connected. */
    public Flowable<Boolean> getProductConnection() {
        return productConnectionProcessor.toFlowable();
    }

    protected <T> void bindDataProcessor(@NonNull DJIKey<T> key, @NonNull DataProcessor<T> dataProcessor) {
        bindDataProcessor(key, dataProcessor, value -> { });
    }

    protected <T> void bindDataProcessor(@NonNull DJIKey<T> key, @NonNull DataProcessor<T> dataProcessor, @NonNull Consumer<T> sideEffect) {
        addDisposable(djiSdkModel.addListener(key).subscribe(value -> {
            dataProcessor.onNext(value);
            sideEffect.accept(value);
        }));
    }

    @SuppressWarnings("unchecked")
    protected <T> void bindDataProcessor(@NonNull UXKey key, @NonNull DataProcessor<T> dataProcessor) {
        Object current = uxKeyManager.getValue(key);
        if (current != null) dataProcessor.onNext((T) current);
        addDisposable(uxKeyManager.addObserver(key)
                .filter(values -> values.getCurrentValue() != null)
                .subscribe(values -> dataProcessor.onNext((T) values.getCurrentValue())));
    }

    protected void addDisposable(@NonNull Disposable disposable) {
        if (keyDisposables != null) keyDisposables.add(disposable);
        else disposable.dispose();
    }
}
