/*
 * Base for the Robolectric tests. It starts the stub backend once per test process. Its helpers
 * drive the main looper, follow started activities, open the home screen, find the latest dialog
 * and collect the visible texts.
 */
package com.dj.mappilot.wantong

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StubBackend
import com.ixvavex.ggbhgc.WANTONGC
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Runs the app in Robolectric against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /**
         * Lazy in the companion, so one backend serves every test class in the run.
         */
        val backend by lazy { StubBackend() }
    }

    @Before
    fun startBackend() {
        // Touching the backend creates it before the first test needs it.
        backend
    }

    /** Runs the main looper until the condition holds, giving the backend's answers time to come. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            // Gives up after five seconds.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets answers from other threads reach the looper.
            Thread.sleep(10)
        }
    }

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Starts the activity that this one asked for last, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity): T {
        // Reading the intent also removes it, so each call consumes one started activity.
        val intent = shadowOf(from).nextStartedActivity
        // setup creates, starts and resumes the activity.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    fun home(): WANTONGC = Robolectric.buildActivity(WANTONGC::class.java).setup().get()

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The texts that show under the view, in order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Blank texts are left out, and an EditText counts as a TextView.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun show(title: String, view: View) = println("== $title ==\n" + texts(view).joinToString(" | "))
}
