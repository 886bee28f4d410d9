package ai.evtalix.aircontrol2.ui.widgets.scroll_picker

import ai.evtalix.aircontrol2.databinding.LayoutScrollPickerBinding
import ai.evtalix.aircontrol2.ui.widgets.scroll_picker.model.ScrollPickerListener
import ai.evtalix.aircontrol2.ui.widgets.scroll_picker.model.ScrollPickerState

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical scale of ticks between two caps; the tick that scrolling leaves at the centre, under
 * the selected ticker, is the chosen value.
 */
class ScrollPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutScrollPickerBinding.inflate(LayoutInflater.from(context), this, true)
    private val snapHelper = CenterSnapHelper()
    private var listener: ScrollPickerListener? = null
    private var adapter: ScrollPickerAdapter? = null

    init {
        binding.scrollPickerContent.layoutManager = LinearLayoutManager(context)
        snapHelper.attachToRecyclerView(binding.scrollPickerContent)
        binding.scrollPickerContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    listener?.onScrollChanged(ScrollPickerState.IDLE)
                    listener?.onValueChanged(centredValue())
                } else {
                    listener?.onScrollChanged(ScrollPickerState.SCROLLING)
                }
            }
        })
    }

    fun setScrollPickerListener(listener: ScrollPickerListener) {
        this.listener = listener
    }

    fun setTopCapColor(colorRes: Int) {
        binding.scrollPickerTopCap.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    fun setBottomCapColor(colorRes: Int) {
        binding.scrollPickerBottomCap.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    fun setTopCapIcon(drawableRes: Int, tintRes: Int) {
        binding.scrollPickerTopCapImage.setImageResource(drawableRes)
        binding.scrollPickerTopCapImage.setColorFilter(ContextCompat.getColor(context, tintRes))
    }

    fun setBottomCapIcon(drawableRes: Int, tintRes: Int) {
        binding.scrollPickerBottomCapImage.setImageResource(drawableRes)
        binding.scrollPickerBottomCapImage.setColorFilter(ContextCompat.getColor(context, tintRes))
    }

    fun setProgressIndicatorIcon(drawableRes: Int, tintRes: Int) {
        binding.scrollPickerProgressIndicator.setImageResource(drawableRes)
        binding.scrollPickerProgressIndicator.setColorFilter(ContextCompat.getColor(context, tintRes))
    }

    fun setSelectedTick(drawableRes: Int, tintRes: Int) {
        binding.scrollPickerSelectedTicker.setImageResource(drawableRes)
        binding.scrollPickerSelectedTicker.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, tintRes))
    }

    fun setSliderBackgroundColor(colorRes: Int) {
        binding.scrollPickerContent.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Fills the scale with one [tickLayout] row per value in [min]..[max] and centres [current].
     * The first and last rows are the adapter's spacers, so each end value can reach the centre;
     * they are half the scale's height, so the adapter is made in a post, after the layout pass
     * (a scale just made visible has no height before it).
     * A tapped tick is reported at once, as, centred exactly, it leaves the snap no scroll to end.
     */
    fun setBounds(min: Int, max: Int, current: Int, tickLayout: Int) {
        val content = binding.scrollPickerContent
        val items = listOf(min) + (min..max).toList() + listOf(max)
        content.post {
            adapter = ScrollPickerAdapter(items, tickLayout, { _, _, _ -> }, { item -> scrollTo(item); listener?.onValueChanged(item) }, content.height)
            content.adapter = adapter
            content.post { scrollTo(current) }
        }
    }

    private fun scrollTo(value: Int) {
        val items = adapter?.items ?: return
        val index = items.subList(1, items.size - 1).indexOf(value)
        if (index < 0) return
        val layoutManager = binding.scrollPickerContent.layoutManager as LinearLayoutManager
        // Row index + 1 skips the top spacer; the offset puts the row's middle under the centre
        // ticker. Child 1 is a tick row at either end, as a spacer fills at most half the picker.
        val rowHeight = binding.scrollPickerContent.getChildAt(1)?.height ?: 0
        layoutManager.scrollToPositionWithOffset(index + 1, binding.scrollPickerContent.height / 2 - rowHeight / 2)
        binding.scrollPickerContent.post { snapHelper.snapToView(binding.scrollPickerContent) }
    }

    /**
     * The value of the row at the centre, or null when no real row is there.
     */
    private fun centredValue(): Int? {
        val items = adapter?.items ?: return null
        val layoutManager = binding.scrollPickerContent.layoutManager ?: return null
        val view = snapHelper.findSnapView(layoutManager) ?: return null
        val position = binding.scrollPickerContent.getChildAdapterPosition(view)
        return if (position <= 0 || position >= items.size - 1) null else items[position]
    }
}
