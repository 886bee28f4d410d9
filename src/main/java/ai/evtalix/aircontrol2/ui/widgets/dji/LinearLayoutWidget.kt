package ai.evtalix.aircontrol2.ui.widgets.dji

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import dji.v5.ux.core.util.DataProcessor

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A LinearLayout widget in the manner of the UX SDK's layout widgets: it builds its views when it is
 * created and reacts to its model while it is attached. Reactions and disposables end on detach.
 */
abstract class LinearLayoutWidget<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    protected val widgetStateDataProcessor: DataProcessor<T> = DataProcessor.createEmpty()

    private var reactions = CompositeDisposable()

    init {
        initView(context, attrs, defStyleAttr)
    }

    protected abstract fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int)

    protected abstract fun reactToModelChanges()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            if (reactions.isDisposed) reactions = CompositeDisposable()
            reactToModelChanges()
        }
    }

    override fun onDetachedFromWindow() {
        reactions.dispose()
        super.onDetachedFromWindow()
    }

    protected fun addReaction(reaction: Disposable) {
        reactions.add(reaction)
    }

    protected fun addDisposable(disposable: Disposable) {
        reactions.add(disposable)
    }
}
