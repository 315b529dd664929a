/*
 * Runs Android runtime permission requests through one shared singleton. When everything is
 * already granted, it calls the success callback at once. Otherwise requestPermission saves the
 * request code, permission list, texts and weak references, asks the system through the fragment,
 * and shows an explanation popup. onRequestPermissionsResult reads that saved state, so it must
 * come after requestPermission with the same code. It stores a permanent-denial flag in shared
 * preferences, dismisses the popup, then proceeds, shows a settings tip dialog or shows a toast.
 */
package com.melvozo.toolbox.permission.helper

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import base.util.storage.SpHelper
import com.melvozo.toolbox.permission.dialog.OpenPermissionTipDialog
import com.melvozo.toolbox.permission.dialog.PermissionExplainPopupDialog
import java.lang.ref.WeakReference
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PermissionHelper {
    // 存储Weak引用，避免内存泄漏
    private var activityRef: WeakReference<Activity>? = null
    private var fragmentRef: WeakReference<Fragment>? = null
    // 权限请求相关数据
    private var pendingPermissions: List<String> = emptyList()
    /**
     * A random value from 1000 to 4999; any result carrying a different code is ignored.
     */
    var requestCode: Int = 0
    private var rejectMessage: String = ""
    private var dialogHint: String = ""
    // 标记用户是否永久拒绝权限
    private var neverAskAgain: Boolean = false
    // 协程任务，用于延迟显示弹窗
    private var checkJob: Job? = null

    /**
     * 权限请求方法
     * @param activity 当前Activity（用于权限检查和弹窗）
     * @param fragment 当前Fragment（用于系统权限请求）
     * @param permissions 需要申请的权限列表
     * @param permissionName 权限名称（用于弹窗显示）
     * @param permissionState 权限说明（用于弹窗显示）
     * @param rejectPermissionState 拒绝权限时的提示文本
     * @param dialogPermissionHint 引导打开权限的提示弹窗文本
     * @param goNextWithPermission 权限已授予时的回调
     * @return 本次请求码；权限已全部授予时返回0
     */
    fun requestPermission(
        activity: Activity,
        fragment: Fragment,
        permissions: List<String>,
        permissionName:String,
        permissionState: String,
        rejectPermissionState: String,
        dialogPermissionHint: String ,
        goNextWithPermission: () -> Unit
    ):Int {
        // 1. 检查权限是否已授予
        if (hasAllPermissions(activity, permissions)) {
            goNextWithPermission()
            return 0
        }

        // 2. 保存临时数据，供回调使用
        requestCode = Random.nextInt(1000, 5000)
        pendingPermissions = permissions
        rejectMessage = rejectPermissionState
        activityRef = WeakReference(activity)
        fragmentRef = WeakReference(fragment)
        dialogHint = dialogPermissionHint

        // 3. 检查用户是否曾永久拒绝过
        val hasPermanentlyDenied = SpHelper.getBoolean("neverAsk_$permissions", false)
        // Cleared here so a result that arrives during the 300 ms delay can set it and suppress
        // the popup.
        neverAskAgain = false  // 重置标记

        // The key is "neverAsk_" plus the list's toString, such as "neverAsk_[a, b]", so the same
        // permissions in another order use a separate flag.
        if (hasPermanentlyDenied) {
            // 先请求权限，延迟300ms确认用户行为
            fragment.requestPermissions(permissions.toTypedArray(), requestCode)
            // Cancels an earlier delayed popup so that only the latest request can show one;
            // cancelling a finished job has no effect.
            checkJob?.takeIf { !it.isCompleted || !it.isCancelled }?.cancel()
            // If the system denies at once without a dialog, the result sets neverAskAgain before
            // this wakes, and no popup appears.
            checkJob = CoroutineScope(Dispatchers.Main).launch {
                delay(300)
                if (!neverAskAgain) {
                    PermissionExplainPopupDialog.showPopup(
                        activity,
                        permissionName,
                        permissionState,
                        0
                    )
                }
            }
        } else {
            // 未被永久拒绝：先发起请求，再显示权限弹窗
            fragment.requestPermissions(permissions.toTypedArray(), requestCode)
            PermissionExplainPopupDialog.showPopup(
                activity,
                permissionName,
                permissionState,
                0
            )
        }
        // A nonzero code tells the caller the request is pending.
        return requestCode
    }

    /**
     * 检查是否拥有所有指定权限
     */
    fun hasAllPermissions(context: Context, permissions: List<String>): Boolean {
        // An empty list counts as fully granted, so the callback runs and 0 is returned.
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    // ---------- 以下是权限结果回调的处理逻辑 ----------
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissionsResult: Array<String>,
        grantResults: IntArray,
        goNextWithPermission: () -> Unit
    ) {
        if (requestCode != PermissionHelper.requestCode) return

        // 标记用户是否主动拒绝过
        val hasPermanentlyDenied = SpHelper.getBoolean("neverAsk_$pendingPermissions", false)
        if (hasPermanentlyDenied) {
            neverAskAgain = true
        }

        // If the activity was collected, handling stops here, leaving the stored flag unchanged
        // and the popup not dismissed.
        val activity = activityRef?.get() ?: return

        // 收集被拒绝的权限
        val deniedPermissions = mutableListOf<String>()
        // Both arrays are read at the same index. The first denied permission, or the first
        // pending one if none was denied, then decides the rationale check; false is stored as a
        // permanent denial.
        for (i in permissionsResult.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permissionsResult[i])
            }
        }

        // 检查是否需要显示解释
        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            (if (deniedPermissions.isEmpty()) pendingPermissions else deniedPermissions)[0]
        )

        // 更新永久拒绝标记
        SpHelper.putBoolean("neverAsk_$pendingPermissions", !shouldShowRationale)

        // 关闭弹窗
        PermissionExplainPopupDialog.dismiss()

        // 结果处理
        when {
            // 所有权限已授予
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> {
                goNextWithPermission()
            }
            // 曾永久拒绝 + 不再显示解释
            hasPermanentlyDenied && !shouldShowRationale -> {
                // Reached only if the flag was already true before this result, so a first
                // permanent denial gets the toast and later ones get the settings tip.
                val fragment = fragmentRef?.get() ?:  return
                OpenPermissionTipDialog.show(dialogHint,fragment.childFragmentManager)
            }
            // 其他拒绝场景
            else -> {
                // Also covers an empty grantResults, which occurs when the request is interrupted.
                Toast.makeText(activity, rejectMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
