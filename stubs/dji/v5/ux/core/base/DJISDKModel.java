// Stands in for DJI UX SDK's dji.v5.ux.core.base.DJISDKModel: the MSDK KeyManager as Rx streams.
package dji.v5.ux.core.base;

import dji.sdk.keyvalue.key.DJIKey;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.IDJIError;
import dji.v5.common.error.RxError;
import dji.v5.manager.KeyManager;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

public class DJISDKModel {
    private static final DJISDKModel INSTANCE = new DJISDKModel();

    private DJISDKModel() {
    }

    public static DJISDKModel getInstance() {
        return INSTANCE;
    }

    /** The key's values, the current one first; the key is no longer listened to once the stream is cancelled. */
    public <T> Flowable<T> addListener(DJIKey<T> key) {
        return Flowable.create(emitter -> {
            Object holder = new Object();
            KeyManager.getInstance().listen(key, holder, true, (oldValue, newValue) -> {
                if (newValue != null) emitter.onNext(newValue);
            });
            emitter.setCancellable(() -> KeyManager.getInstance().cancelListen(key, holder));
        }, BackpressureStrategy.LATEST);
    }

    public <T> Completable setValue(DJIKey<T> key, T value) {
        return Completable.create(emitter -> KeyManager.getInstance().setValue(key, value, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                emitter.onComplete();
            }

            @Override
            public void onFailure(IDJIError error) {
                emitter.onError(new RxError(error));
            }
        }));
    }

    public <P, R> Completable performActionWithOutResult(DJIKey.ActionKey<P, R> key) {
        return Completable.create(emitter -> KeyManager.getInstance().performAction(key, new CommonCallbacks.CompletionCallbackWithParam<R>() {
            @Override
            public void onSuccess(R result) {
                emitter.onComplete();
            }

            @Override
            public void onFailure(IDJIError error) {
                emitter.onError(new RxError(error));
            }
        }));
    }
}
