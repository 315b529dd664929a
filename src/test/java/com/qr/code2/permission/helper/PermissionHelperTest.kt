/*
 * Runs the Host checks against the QR module's PermissionHelper with camera and microphone
 * together; checkPermission takes the place of request, and the first denied permission decides
 * each result.
 */
package com.qr.code2.permission.helper

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import base.util.storage.SpHelper
import com.melvozo.toolbox.permission.helper.Host
import ord.qr.code.R
import ord.qr.code.databinding.DialogQrOpenPermissionTipBinding
import ord.qr.code.permission.dialog.OpenPermissionTipDialog
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

private val perms = listOf(CAMERA, RECORD_AUDIO)
/**
 * Gives neverAsk_[android.permission.CAMERA, android.permission.RECORD_AUDIO], the prefix followed
 * by the list's text.
 */
private val key = "neverAsk_$perms"

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest : Host(key) {
    private fun check(p: List<String>) = PermissionHelper.checkPermission(activity, fragment, p, "A", "e", "r", "h") { ran++ }

    private fun result(code: Int, vararg r: Int) = PermissionHelper.onRequestPermissionsResult(code, perms.toTypedArray(), r) { ran++ }

    @Test
    fun checkCallsBackOrAsksAndExplains() {
        // An empty list needs no asking: it calls back and returns 0.
        assertEquals(0, check(listOf()))
        assertEquals(1, ran)
        assertTrue(check(perms) in 1000..4999)
        assertEquals(perms, shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // Unlike the other helper, this helper's title is the name alone.
        assertEquals("A", text(R.id.tvTitle))
        assertEquals("e", text(R.id.tvContent))
    }

    @Test
    fun resultTakesFirstDeniedCallsBackOrShowsTip() {
        val code = check(perms)
        val p = popup()
        // Only the denied microphone decides: it wants a rationale, no flag.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true)
        result(code + 1, -1, -1)
        // Camera granted and microphone denied with a rationale: a toast shows, and the flag stays
        // unset.
        result(code, 0, -1)
        assertEquals("r", ShadowToast.getTextOfLatestToast())
        assertFalse(SpHelper.getBoolean(key, true))
        // The explanation is gone once 50 ms have passed.
        idle(50)
        assertFalse(p.isShowing)
        // A grant stores the flag (camera: no rationale); a denial then shows the tip.
        result(code, 0, 0)
        assertEquals(1, ran)
        // Camera is now denied with the flag set and no rationale for it, so the tip shows rather
        // than a toast.
        result(code, -1, 0)
        assertEquals(1, ShadowToast.shownToastCount())
        checkTip(DialogQrOpenPermissionTipBinding::class.java.name, "h") { OpenPermissionTipDialog.show("", fragment.childFragmentManager, it) }
        assertEquals(2, ran)
    }

    @Test
    fun nextExplanationWithinTheDismissDelayStays() {
        // The first check's popup is still due to close 50 ms after the result; the second check's
        // popup must outlive that delay.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        result(check(perms), -1, -1)
        check(perms)
        val next = popup()
        idle(50)
        assertTrue(next.isShowing)
    }
}
