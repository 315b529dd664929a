/*
 * Runs a runtime permission request through one shared object. checkPermission either runs the
 * callback at once when every permission is granted, or stores the request's context in fields,
 * asks the fragment to request the permissions and shows an explanation popup. The host must later
 * pass the platform result to onRequestPermissionsResult. That method matches the stored request
 * code, saves in SpHelper whether the system would still show a rationale, dismisses the popup,
 * and then runs the callback, shows a settings tip or shows a toast. The fields hold only the
 * latest request, so each new call replaces the previous one's state.
 */
package com.qr.code2.permission.helper

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import base.util.storage.SpHelper
import ord.qr.code.permission.dialog.OpenPermissionTipDialog
import ord.qr.code.permission.dialog.PermissionExplainPopupDialog
import java.lang.ref.WeakReference
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PermissionHelper {
    // 权限结果提示
    private var rejectMessage: String = ""
    // 打开权限提示
    private var dialogHint: String = ""
    // 是否永久拒绝
    private var neverAskPermanently: Boolean = false
    /**
     * Weak references keep the helper from holding a destroyed activity or fragment alive, and a
     * result that arrives after the activity is gone is dropped.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var fragmentRef: WeakReference<Fragment>? = null
    // 请求码
    private var requestCode: Int = 0
    // 请求结束检测协程
    private var permissionJob: Job? = null
    // 请求权限列表
    private var pendingPermissions = emptyList<String>()

    /**
     * 检查权限是否已经获取
     */
    fun checkPermission(
        activity: Activity,
        fragment: Fragment,
        permissions:List<String>,
        permissionName: String,
        permissionState: String,
        rejectPermissionState:String,
        dialogPermissionHint:String,
        goNextWithPermission: () -> Unit): Int
    {
        if (hasPermissions(activity, permissions)) {
            goNextWithPermission.invoke()
            // Returns 0 when granted; otherwise it returns the random code from 1000 to 4999,
            // which the result handler compares against.
            return 0
        } else {
            //已拒绝的权限
            requestCode = Random.nextInt(1000, 5000)
            // These fields are read back by onRequestPermissionsResult when the platform answers.
            pendingPermissions = permissions
            rejectMessage = rejectPermissionState
            activityRef = WeakReference(activity)
            fragmentRef = WeakReference(fragment)
            dialogHint = dialogPermissionHint
            // 是否需要重新授权
            val needReGrant: Boolean =
                SpHelper.getBoolean("neverAsk_$permissions", false)
            // This is cleared here so the result handler can set it within the 300 ms window and
            // suppress the delayed popup.
            neverAskPermanently = false

            // 二次请求权限
            if (needReGrant) {
                // The request is issued before the popup job starts.
                fragment.requestPermissions(permissions.toTypedArray() ,requestCode)
                permissionJob?.let {
                    if (!it.isCompleted || !it.isCancelled) {
                        it.cancel()
                    }
                }
                // A result that arrives within 300 ms while the stored flag is true sets
                // neverAskPermanently, and then the popup is skipped.
                permissionJob = CoroutineScope(Dispatchers.Main).launch {
                    // 延迟 300ms
                    delay(300)

                    // 未永久拒绝时显示说明弹窗
                    if (!neverAskPermanently) {
                        PermissionExplainPopupDialog.show(
                            activity,
                            permissionName,
                            permissionState,
                            0
                        )
                    }
                }
            } else {
                // 首次请求
                fragment.requestPermissions(permissions.toTypedArray() ,requestCode)
                PermissionExplainPopupDialog.show(
                    activity,
                    permissionName,
                    permissionState,
                    0
                )
            }
        }


        return requestCode
    }

    // 检查权限是否已经授权
    fun hasPermissions(context: Context, permissions: List<String>): Boolean {
        // An empty list counts as granted.
        if (permissions.isEmpty()) return true
        return permissions.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }


    fun onRequestPermissionsResult(
        code: Int,
        permissionsResult: Array<String>,
        grantResults: IntArray,
        goNextWithPermission: () -> Unit,
    ) {
        // 只处理当前请求的请求码
        if (code != requestCode) {
            // Results for other or stale codes are ignored and leave all state unchanged.
            return
        }

        // The key uses the list's text form, such as "neverAsk_[android.permission.CAMERA]", so a
        // different order gives a different key.
        val neverAsk = SpHelper.getBoolean("neverAsk_$pendingPermissions", false);
        if (neverAsk) {
            neverAskPermanently = true
        }

        // Returns before anything is saved when the activity is no longer held.
        val activity = activityRef?.get() ?: return
        val deniedPermissions = permissionsResult.filterIndexed { index, _ ->
            grantResults[index] == PackageManager.PERMISSION_DENIED
        }

        // When nothing was denied, the pending list is used, and only its first element decides
        // the rationale.
        val permissionToCheck =
            deniedPermissions.ifEmpty { pendingPermissions }
        // 检查是否应当重新授权
        val needRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            // 使用第一个元素
            permissionToCheck[0]
        )
        // Stores true whenever the system would not show a rationale for that permission.
        SpHelper.putBoolean("neverAsk_$pendingPermissions", !needRationale);

        // 隐藏弹窗
        PermissionExplainPopupDialog.dismiss()

        // 处理结果
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            goNextWithPermission.invoke() // 成功跳转
        } else {
            // The settings tip appears only when the saved flag was already true and the rationale
            // is still off. Every other denial shows the toast.
            if (neverAsk && !needRationale) {
                fragmentRef?.get()?.let {
                    OpenPermissionTipDialog.show(
                        dialogHint,
                        it.childFragmentManager
                    )
                }

            } else {
                Toast.makeText(activity, rejectMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
