// Part of the stand-in for DJI UX SDK's widget base classes: the subscriptions a widget holds while attached.
package dji.v5.ux.core.base.widget;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

final class WidgetDisposables {
    private CompositeDisposable reactions;

    synchronized void startReactions() {
        if (reactions == null || reactions.isDisposed()) reactions = new CompositeDisposable();
    }

    synchronized void stopReactions() {
        if (reactions != null) reactions.dispose();
        reactions = null;
    }

    synchronized void addReaction(Disposable reaction) {
        if (reactions == null) startReactions();
        reactions.add(reaction);
    }
}
