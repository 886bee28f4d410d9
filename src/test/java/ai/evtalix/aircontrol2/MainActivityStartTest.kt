/*
 * Checks the first screen the app shows when it starts. A class-level setup prepares the backend
 * and a test key store before any activity exists, because creating the application already needs
 * both. The test then launches MainActivity and checks the navigation host's shown fragment and
 * one of its fields. Finally it renders the decor view to a PNG and prints the texts it finds by
 * walking the view tree.
 */
package ai.evtalix.aircontrol2

import ai.evtalix.aircontrol2.feature.login.LoginFragment
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import ai.evtalix.backend.StandInBackend
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): MainApplication and MainActivity launched through Robolectric's activity controller with
 * the stand-in backend running; the window is saved as target/start.png and the texts on screen are printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication::class)
class MainActivityStartTest {

    companion object {
        // before Robolectric creates MainApplication, whose injection opens the encrypted preferences
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The backend is started before the key store is installed. Nothing in this class
            // undoes either one after the tests.
            StandInBackend.start()
            TestAndroidKeyStore.install()
        }
    }

    @Test
    fun startShowsTheLoginScreen() {
        // setup() runs the activity through create, start, postCreate, resume and visible, so the
        // decor view is attached before it is inspected.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs what the launch posted to the main looper, so the shown fragment and the view sizes
        // have settled before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        // primaryNavigationFragment is the destination the NavHostFragment currently shows. The
        // assertion message names it if the check fails.
        val shown = host.childFragmentManager.primaryNavigationFragment
        assertTrue("shown: $shown", shown is LoginFragment)
        assertNotNull(activity.findViewById<View>(R.id.txtEmail))

        val root = activity.window.decorView
        // createBitmap throws on a zero width or height, so this step also fails if the decor view
        // was never laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The quality value of 100 has no effect for lossless PNG. The path is relative to the
        // working directory, and opening the stream fails if the target folder does not exist.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Texts on screen:")
        texts(root).forEach { println("  $it") }
    }

    /**
     * Walks the tree depth-first in child order, and a view that is not visible hides its whole
     * subtree. A TextView yields its text, or its hint when the text is blank, or nothing when
     * both are missing, since listOfNotNull drops null. For example, an empty field with a hint
     * yields the hint.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
