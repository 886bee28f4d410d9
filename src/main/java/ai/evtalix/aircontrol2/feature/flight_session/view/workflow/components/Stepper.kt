/*
 * A step-by-step container view that shows StepperAdapter pages in a ViewPager2 with swiping
 * turned off, so only code moves between pages, for example through goToPosition. A dot indicator
 * follows the page count and the current page. Each page selection is passed on to an optional
 * OnPageChangeListener. Next and Previous buttons are exposed for callers to wire up. setLoading
 * and setError swap the pager for a progress bar or an error message.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.WidgetWorkflowStepperBinding
import ai.evtalix.aircontrol2.feature.flight_session.interfaces.OnPageChangeListener

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

class Stepper : ConstraintLayout {
    private lateinit var binding: WidgetWorkflowStepperBinding
    /**
     * Copied from the adapter's itemCount in setPagerAdapter and read by goToPosition and
     * refreshDotIndicator. It is not updated when the adapter's contents change later, or by
     * clearPagerAdapter.
     */
    private var numberOfPages: Int = 0
    lateinit var nextButton: Button
    lateinit var previousButton: Button
    /**
     * These are color resource ids, which refreshDotIndicator resolves to color ints.
     */
    private val defaultIndicatorColor = R.color.bluish_gray
    private val selectedIndicatorColor = R.color.blue
    private var onPageChangeListener: OnPageChangeListener? = null
    private lateinit var pagerAdapter: StepperAdapter

    constructor(context: Context) : super(context) {
        binding =
            WidgetWorkflowStepperBinding.inflate(
                LayoutInflater.from(
                    ContextThemeWrapper(
                        context,
                        context.theme
                    )
                ), this, true)
        nextButton = binding.nextButton
        previousButton = binding.previousButton
        // The binding has to be assigned before this call, because setupPager reads the pager and
        // dot indicator from it.
        setupPager()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding =
            WidgetWorkflowStepperBinding.inflate(
                LayoutInflater.from(
                    ContextThemeWrapper(
                        context,
                        context.theme
                    )
                ), this, true)
        nextButton = binding.nextButton
        previousButton = binding.previousButton
        setupPager()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding =
            WidgetWorkflowStepperBinding.inflate(
                LayoutInflater.from(
                    ContextThemeWrapper(
                        context,
                        context.theme
                    )
                ), this, true)
        nextButton = binding.nextButton
        previousButton = binding.previousButton

        setupPager()
    }

    /**
     * Sets up the ViewPager2 with page change listener
     */
    private fun setupPager() {
        // Turns off swipe gestures, so pages change only when code calls setCurrentItem.
        binding.stepperViewPager.isUserInputEnabled = false
        // At construction numberOfPages is still 0, so the indicator starts hidden until
        // setPagerAdapter runs.
        refreshDotIndicator()
        binding.stepperViewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Moves the dot with animation before the listener is told. A listener set later
                // only receives selections made after it was set.
                binding.dotIndicator.setCurrentDot(position, true)
                onPageChangeListener?.onChange(position)

            }
        })
    }

    /**
     * Sets the page change listener
     */
    fun setPageChangeListener(listener: OnPageChangeListener){
        onPageChangeListener = listener
    }

    /**
     * Sets pager adapter
     */
    fun setPagerAdapter(adapter: StepperAdapter){
        pagerAdapter = adapter
        binding.stepperViewPager.adapter = adapter
        // The page count is read before the dots are rebuilt. The dots are then reset to position
        // 0, whatever the pager's current item is.
        numberOfPages = adapter.itemCount
        refreshDotIndicator()
    }
    /**
     * Clears pager adapter, removing all the pages
     */
    fun clearPagerAdapter(){
        // Only detaches the adapter. numberOfPages and the dots keep their old values until the
        // next setPagerAdapter call.
        binding.stepperViewPager.adapter = null
    }

    private fun refreshDotIndicator(currentPosition: Int = 0){
        binding.dotIndicator.apply {
            // For example, with 1 page the indicator is GONE and with 3 pages it is VISIBLE.
            // addDots is called with the count in both cases.
            visibility = if(numberOfPages > 1) {
                VISIBLE
            } else {
                GONE
            }
            addDots(numberOfPages)
            setIndicatorColorDefault(ContextCompat.getColor(context, defaultIndicatorColor))
            setIndicatorColorSelected(ContextCompat.getColor(context, selectedIndicatorColor))
            // Passing false selects the dot without animation, unlike the animated update in
            // onPageSelected.
            setCurrentDot(currentPosition, false)
        }
    }

    /**
     * Set next button config
     */
    fun setNextButton(text:String, visible: Boolean){
        binding.nextButton.text = text
        // INVISIBLE, rather than GONE, keeps the hidden button's space in the layout.
        binding.nextButton.visibility = if(visible) VISIBLE else INVISIBLE
    }

    /**
     * Set previous button config
     */
    fun setPreviousButton(text:String, visible: Boolean){
        binding.previousButton.text = text
        binding.previousButton.visibility = if(visible) VISIBLE else INVISIBLE
    }

    /**
     * Set the page
     */
    fun goToPosition(position: Int){
        val currentPosition = binding.stepperViewPager.currentItem
        // Positions out of range are ignored. With 4 pages, 0 to 3 move the pager, while -1 or 4
        // do nothing. The move jumps straight to the page without a scroll animation.
        if(position >= 0 && position < numberOfPages){
            binding.stepperViewPager.setCurrentItem(position, false)
        }

    }

    /**
     * Display loading
     */
    fun setLoading(loading: Boolean) {
        // Every call hides the error. So calling setLoading(false) after setError clears the
        // message and shows the pager again.
        binding.progressBar.visibility = if(loading) VISIBLE else INVISIBLE
        binding.stepperViewPager.visibility = if(loading) INVISIBLE else VISIBLE
        binding.errorMessage.visibility = INVISIBLE

    }

    /**
     * Display error
     */
    fun setError(message: String) {
        // Hides both the pager and the progress bar so that only the message is visible. Calling
        // setLoading afterwards hides the message again.
        binding.errorMessage.text = message
        binding.errorMessage.visibility = VISIBLE
        binding.stepperViewPager.visibility = INVISIBLE
        binding.progressBar.visibility = INVISIBLE
    }


}
