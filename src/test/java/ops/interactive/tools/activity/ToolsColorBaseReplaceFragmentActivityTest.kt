/*
 * Checks the host activity's life cycle around one fragment. start does nothing without a caller,
 * and otherwise launches the host showing the same fragment instance. The host keeps showing it
 * across recreation, and a later launch has nothing to show, so that host finishes at once.
 */
package ops.interactive.tools.activity

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ldf.tools.color.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolsColorBaseReplaceFragmentActivityTest {

    @Test
    fun startShowsTheFragmentWithItsArgumentsAndFinishesWithoutOne() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A null caller starts nothing and throws nothing.
        ToolsColorBaseReplaceFragmentActivity.start(Fragment(), null)
        assertNull(shadowOf(host).nextStartedActivity)

        val fragment = Fragment().apply { arguments = bundleOf("color" to "red") }
        ToolsColorBaseReplaceFragmentActivity.start(fragment, host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ToolsColorBaseReplaceFragmentActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(ToolsColorBaseReplaceFragmentActivity::class.java, intent).setup()
        // assertSame shows the host holds the very object passed to start, not a copy rebuilt from
        // the intent.
        assertSame(fragment, controller.get().supportFragmentManager.findFragmentById(R.id.content))
        assertEquals("red", fragment.requireArguments().getString("color"))

        // Recreated after a rotation, it shows the fragment again.
        controller.recreate()
        assertFalse(controller.get().isFinishing)
        assertSame(fragment, controller.get().supportFragmentManager.findFragmentById(R.id.content))

        // Finishing forgets the fragment, so the next start has none to show.
        controller.get().finish()
        controller.destroy()
        // Launched with no fragment left to show, the host finishes itself during setup.
        val empty = Robolectric.buildActivity(ToolsColorBaseReplaceFragmentActivity::class.java).setup().get()
        assertTrue(empty.isFinishing)
    }
}
