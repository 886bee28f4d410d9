/*
 * Custom view that inflates a joystick layout into itself and fills in its four sides and a
 * separate center image. The constructor looks up the image and text views once. After that,
 * setCenterImage and setDirections only change their contents. setDirections places each item by
 * its direction: NORTH on top, SOUTH at the bottom, EAST on the right and WEST on the left.
 */
package ai.evtalix.aircontrol2.ui.widgets.joystick_visualizer

import ai.evtalix.aircontrol2.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class JoystickVisualizer : ConstraintLayout {

    /**
     * Holds the most recent list given to setDirections and stays empty until that is called.
     */
    private var directions: List<JoystickItem> = emptyList()

    /**
     * These lateinit views are assigned in the constructor right after inflation, so they are set
     * before any public method runs.
     */
    private lateinit var leftImage: ImageView
    private lateinit var rightImage: ImageView
    private lateinit var topImage: ImageView
    private lateinit var bottomImage: ImageView
    private lateinit var centerImage: ImageView

    private lateinit var leftText: TextView
    private lateinit var rightText: TextView
    private lateinit var topText: TextView
    private lateinit var bottomText: TextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        // Passing true for attachToRoot adds the layout's children under this view and returns
        // this view, so the lookups below search its own children.
        val layout = inflater.inflate(R.layout.layout_joystick, this, true)

        leftImage = layout.findViewById(R.id.leftImage)
        rightImage = layout.findViewById(R.id.rightImage)
        topImage = layout.findViewById(R.id.topImage)
        bottomImage = layout.findViewById(R.id.bottomImage)
        centerImage = layout.findViewById(R.id.centerImage)

        leftText = layout.findViewById(R.id.leftText)
        rightText = layout.findViewById(R.id.rightText)
        topText = layout.findViewById(R.id.topText)
        bottomText = layout.findViewById(R.id.bottomText)
    }

    fun setCenterImage(image: Int) {
        centerImage.setImageResource(image)
    }

    fun setDirections(directions: List<JoystickItem>) {
        this.directions = directions

        // Items are applied in list order, so when two share a direction the later one wins. A
        // side with no item keeps whatever image and text it showed before.
        directions.forEach { item ->
            when (item.direction) {
                JoystickDirection.NORTH -> {
                    topImage.setImageResource(item.imageRes)
                    topText.text = item.displayName
                }

                JoystickDirection.SOUTH -> {
                    bottomImage.setImageResource(item.imageRes)
                    bottomText.text = item.displayName
                }

                JoystickDirection.EAST -> {
                    rightImage.setImageResource(item.imageRes)
                    rightText.text = item.displayName
                }

                JoystickDirection.WEST -> {
                    leftImage.setImageResource(item.imageRes)
                    leftText.text = item.displayName
                }
            }
        }
    }
}
