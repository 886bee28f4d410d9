/*
 * Shows a megaphone button whose visibility follows the upper payload's connection state and whose
 * clicks go to onTogglePressed. On attach it sets up the widget model and calls init on the
 * MegaphoneManager singleton. reactToModelChanges subscribes to the model's connection stream on
 * the UI scheduler. On each connected value it first asks for the upside megaphone, and only when
 * that succeeds shows the button and requests voice work mode. A disconnect or a failed index
 * request hides the button.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.toggle

import ai.evtalix.aircontrol2.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.megaphone.MegaphoneIndex
import dji.v5.manager.aircraft.megaphone.MegaphoneManager
import dji.v5.manager.aircraft.megaphone.WorkMode
import dji.v5.utils.common.ThreadUtil
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.extension.showShortToast

/**
 * Widget showing a megaphone toggle button whose clicks are forwarded to [onTogglePressed].
 * It is only visible while the upper payload is connected.
 */
class MegaphoneToggleWidget : FrameLayoutWidget<Any> {
    /**
     * Bound in initView from the inflated layout, so it stays null until the view is inflated.
     */
    private var megaphoneToggleButton: ImageView? = null
    /**
     * Public hook set by the host; while it is null, clicks on the button do nothing.
     */
    var onTogglePressed: View.OnClickListener? = null
    private var toggleRootView: ConstraintLayout? = null
    /**
     * Lazy, so the model is built on first use, which is setup in onAttachedToWindow or the
     * subscription in reactToModelChanges.
     */
    private val widgetModel: MegaphoneToggleWidgetModel by lazy {
        MegaphoneToggleWidgetModel(DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance())
    }

    /**
     * Constructor for the widget
     *
     * @param context Instance of android context
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs)

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.widget_megaphone_toggle, this)
        megaphoneToggleButton = findViewById(R.id.megaphoneToggle)
        toggleRootView = findViewById(R.id.toggleRootView)
        // Reads onTogglePressed at click time, so a listener assigned after inflation still
        // receives clicks.
        megaphoneToggleButton?.setOnClickListener { v ->
            onTogglePressed?.onClick(v)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor so that no SDK key listening starts in preview.
        if (!isInEditMode) {
            widgetModel.setup()
        }
        val megaphoneManager = MegaphoneManager.getInstance()

        // Runs on every attach, including in edit mode, because it sits outside the isInEditMode
        // check.
        megaphoneManager.init()
    }

    override fun onDetachedFromWindow() {
        // Mirrors the setup guard, so cleanup only runs where setup ran.
        if (!isInEditMode) {
            widgetModel.cleanup()
        }
        super.onDetachedFromWindow()
    }

    companion object {
        private const val TAG = "MegaphoneToggleWidget"
    }

    override fun reactToModelChanges() {

        // The model's stream starts with false, so the button is hidden from the first emission
        // until a connected value arrives.
        val disposable = this.widgetModel.isUpPayloadConnected
            .toFlowable()
            .observeOn(SchedulerProvider.ui())
            .subscribe { isConnected ->
                if (isConnected) {
                    // The button is shown only after the upside index is accepted, so it never
                    // appears before the megaphone position is set.
                    this.widgetModel.setMegaphoneIndex(MegaphoneIndex.UPSIDE, object: CommonCallbacks.CompletionCallback {
                        override fun onSuccess() {
                            this@MegaphoneToggleWidget.toggleRootView?.visibility = View.VISIBLE
                            // Voice mode is requested only after the index succeeds, which orders
                            // the two manager calls.
                            setWorkModeToVoice()
                        }
                        override fun onFailure(error: IDJIError) {
                            this@MegaphoneToggleWidget.toggleRootView?.visibility = View.GONE

                            // The toast is posted through ThreadUtil.runOnUiThread, so it is shown
                            // on the UI thread whichever thread the callback runs on.
                            ThreadUtil.runOnUiThread {
                                this@MegaphoneToggleWidget.showShortToast("Failed to set megaphone position")
                            }
                        }
                    })
                } else {
                    // A false value hides the button at once without any manager call.
                    this@MegaphoneToggleWidget.toggleRootView?.visibility = View.GONE
                }
            }
        // Registers the subscription with the base widget, which ties its lifetime to the widget.
        addReaction(disposable)
    }

    /**
     * Public, so it can also be called outside the connection flow; success does nothing and
     * failure only shows a toast.
     */
    fun setWorkModeToVoice() {
        this.widgetModel.setMegaphoneMode(WorkMode.VOICE, object: CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
            }
            override fun onFailure(error: IDJIError) {
                ThreadUtil.runOnUiThread {
                    this@MegaphoneToggleWidget.showShortToast("Failed to initialize megaphone")
                }
            }
        })
    }
}
