/*
 * Shows a caller handing a fragment to ToolsColorBaseReplaceFragmentActivity. start records an
 * intent on the caller, the test replays that intent into a new host, and then it prints what the
 * content container and the fragment manager hold.
 */
package ops.interactive.tools.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ldf.tools.color.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's example, outside the default test run: opens the fragment host as the program does.
 * mvn -B test -Dtest=ReplaceFragmentExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class ReplaceFragmentExample {

    /**
     * A nested class with no constructor arguments, as fragments need in order to be recreated.
     * requireArguments throws if no bundle was set before start.
     */
    class GreetingFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = "Hello, ${requireArguments().getString("name")}" }
    }

    @Test
    fun run() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ToolsColorBaseReplaceFragmentActivity.start(GreetingFragment().apply { arguments = bundleOf("name" to "Ada") }, caller)
        // Robolectric does not launch the activities that are started, so the intent is taken from
        // the caller's shadow and passed to buildActivity by hand.
        val host = Robolectric.buildActivity(ToolsColorBaseReplaceFragmentActivity::class.java,
            shadowOf(caller).nextStartedActivity).setup().get()
        val content = host.findViewById<ViewGroup>(R.id.content)
        val shown = host.supportFragmentManager.findFragmentById(R.id.content)!!
        // Prints instead of asserting. The cast assumes the fragment's TextView is the container's
        // first child.
        println("R.id.content holds ${content.childCount} view(s): ${(content.getChildAt(0) as TextView).text}")
        println("fragment ${shown.javaClass.simpleName} received name=${shown.requireArguments().getString("name")}")
    }
}
