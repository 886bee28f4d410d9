// Stands in for DJI UX SDK's dji.v5.ux.core.communication.ObservableInMemoryKeyedStore: values widgets share
// under UXKeys, with observers.
package dji.v5.ux.core.communication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.processors.FlowableProcessor;
import io.reactivex.rxjava3.processors.PublishProcessor;

public final class ObservableInMemoryKeyedStore {
    private static final ObservableInMemoryKeyedStore INSTANCE = new ObservableInMemoryKeyedStore();

    private final Map<UXKey, Object> values = new ConcurrentHashMap<>();
    private final Map<UXKey, FlowableProcessor<BroadcastValues>> processors = new ConcurrentHashMap<>();

    private ObservableInMemoryKeyedStore() {
    }

    public static ObservableInMemoryKeyedStore getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Flowable<BroadcastValues> addObserver(@NonNull UXKey key) {
        return processorOf(key).onBackpressureBuffer();
    }

    @Nullable
    public Object getValue(@NonNull UXKey key) {
        return values.get(key);
    }

    @NonNull
    public Completable setValue(@NonNull UXKey key, @NonNull Object value) {
        return Completable.fromAction(() -> {
            Object previous = values.put(key, value);
            processorOf(key).onNext(new BroadcastValues(previous, value));
        });
    }

    private FlowableProcessor<BroadcastValues> processorOf(UXKey key) {
        return processors.computeIfAbsent(key, k -> PublishProcessor.<BroadcastValues>create().toSerialized());
    }
}
