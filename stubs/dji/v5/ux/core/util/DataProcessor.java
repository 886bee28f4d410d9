// Stands in for DJI UX SDK's dji.v5.ux.core.util.DataProcessor: the latest value of a model's field, as a stream.
package dji.v5.ux.core.util;

import dji.v5.ux.core.base.SchedulerProvider;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.processors.BehaviorProcessor;

public final class DataProcessor<T> {
    private final BehaviorProcessor<T> processor;

    private DataProcessor(BehaviorProcessor<T> processor) {
        this.processor = processor;
    }

    public static <T> DataProcessor<T> create(T defaultValue) {
        return new DataProcessor<>(BehaviorProcessor.createDefault(defaultValue));
    }

    /** A processor with no value yet, for widget states that have no default. */
    public static <T> DataProcessor<T> createEmpty() {
        return new DataProcessor<>(BehaviorProcessor.create());
    }

    public void onNext(T data) {
        processor.onNext(data);
    }

    public T getValue() {
        return processor.getValue();
    }

    public Flowable<T> toFlowable() {
        return processor.onBackpressureLatest();
    }

    /** The value and its changes, delivered on the main thread. */
    public Observable<T> toObservableOnUI() {
        return processor.toObservable().observeOn(SchedulerProvider.ui());
    }
}
