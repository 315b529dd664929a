/*
 * Robolectric tests of PermissionHelper for the camera permission through Host, which puts a
 * fragment in a resumed activity, counts callbacks in ran and sets the key's neverAsk flag to
 * false. Fragment dialogs come from posted transactions and the popup closes on a delay, so checks
 * idle the main looper first.
 */
package com.melvozo.toolbox.permission.helper

import android.Manifest.permission.CAMERA
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import base.util.storage.SpHelper
import com.melvozo.toolbox.R
import com.melvozo.toolbox.databinding.DialogOpenPermissionTipBinding
import com.melvozo.toolbox.permission.dialog.OpenPermissionTipDialog
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** An activity hosting a fragment, as apps call the helpers; [key]'s flag unset. */
open class Host(key: String) {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val fragment = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "f").commitNow() }
    val app = shadowOf(activity.application)
    var ran = 0
    /**
     * Runs for each test instance, so every test starts with the flag false.
     */
    init { SpHelper.putBoolean(key, false) }

    fun popup() = app.latestPopupWindow
    fun text(id: Int) = popup().contentView.findViewById<TextView>(id).text.toString()
    /**
     * Runs queued tasks, then advances the clock by ms to fire delayed ones.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).run { idle(); idleFor(Duration.ofMillis(ms)) }

    // The helpers' popups outlive a test.
    @After
    fun close() { popup()?.dismiss() }

    /** The tip shows [hint], cancel closes it; open starts settings, calls back, closes. */
    fun checkTip(tag: String, hint: String, show: (() -> Unit) -> Unit) {
        val fm = fragment.childFragmentManager
        // Finds the tip by tag in the fragment's child manager after idling, since the tip is
        // added asynchronously.
        fun v(id: Int): TextView { idle(); return fm.findFragmentByTag(tag)!!.requireView().findViewById(id) }
        fun gone() { idle(); assertNull(fm.findFragmentByTag(tag)) }
        assertEquals(hint, v(R.id.tvContent).text.toString())
        v(R.id.tvCancel).performClick()
        gone()
        show { ran++ }
        v(R.id.tvOpen).performClick()
        gone()
        // The open button must launch the app-details settings screen for this package.
        val i = app.nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.action)
        assertEquals("package:" + activity.packageName, i.dataString)
    }
}

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest : Host("neverAsk_[$CAMERA]") {
    /**
     * A, e, r and h differ so that assertions can tell apart the title's name, the explanation,
     * the denial toast and the tip text.
     */
    private fun request() = PermissionHelper.requestPermission(activity, fragment, listOf(CAMERA), "A", "e", "r", "h") { ran++ }

    /**
     * -1 and 0 are PackageManager's PERMISSION_DENIED and PERMISSION_GRANTED.
     */
    private fun result(code: Int, r: Int) = PermissionHelper.onRequestPermissionsResult(code, arrayOf(CAMERA), intArrayOf(r)) { ran++ }

    @Test
    fun requestCallsBackOrAsksAndExplains() {
        app.grantPermissions(CAMERA)
        assertEquals(0, request())
        app.denyPermissions(CAMERA)
        // A denial returns a request code in 1000..4999 without calling back, so ran stays 1.
        assertTrue(request() in 1000..4999)
        assertEquals(1, ran)
        assertArrayEquals(arrayOf(CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions)
        assertEquals("A使用说明", text(R.id.tvTitle))
        assertEquals("e", text(R.id.tvContent))
    }

    @Test
    fun resultCallsBackToastsOrShowsTip() {
        val code = request()
        val p = popup()
        // Another code changes nothing; a first denial toasts and stores the flag.
        result(code + 1, -1)
        result(code, -1)
        assertEquals("r", ShadowToast.getTextOfLatestToast())
        // The explanation closes 50 ms after the denial: still up at 49, gone at 50.
        idle(49)
        assertTrue(p.isShowing)
        idle(1)
        assertFalse(p.isShowing)
        result(code, 0)
        assertEquals(1, ran)
        // Denied again with the flag and no rationale.
        result(code, -1)
        // Still one toast: with the flag set and no rationale, the tip shows instead.
        assertEquals(1, ShadowToast.shownToastCount())
        checkTip(DialogOpenPermissionTipBinding::class.java.name, "h") { OpenPermissionTipDialog.show("", fragment.childFragmentManager, it) }
        assertEquals(2, ran)
    }
}
