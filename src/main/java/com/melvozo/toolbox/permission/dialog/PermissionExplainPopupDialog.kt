/*
 * Shows a popup at the top of an activity that explains a permission, and closes it again. The
 * object keeps one popup and its binding in shared fields. showPopup closes any visible popup,
 * inflates a new layout, fills in its title, text and icon, and shows it. dismiss closes the
 * current popup after a short delay and then clears the fields.
 */
package com.melvozo.toolbox.permission.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ScreenUtils
import com.melvozo.toolbox.R
import com.melvozo.toolbox.databinding.DialogPermissionExplainBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import base.common.util.DensityUtils

object PermissionExplainPopupDialog {
    private var binding: DialogPermissionExplainBinding? = null

    private var popupWindow: PopupWindow? = null

    /**
     * 关闭弹窗
     */
    fun dismiss() {
        if (popupWindow?.isShowing == true) {
            // Closes after 50ms on the main thread the popup showing now, not one shown since,
            // and lets go of it unless another has taken its place.
            val popup = popupWindow
            CoroutineScope(Dispatchers.Main).launch {
                delay(50)
                popup?.dismiss()
                if (popupWindow === popup) {
                    popupWindow = null
                    binding = null
                }
            }
        }
    }

    /**
     * 打开弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showPopup(
        mActivity: Activity,
        permissionName: String,
        explainMsg: String,
        @DrawableRes drawableRes: Int?,
    ): PopupWindow {
        if (popupWindow?.isShowing == true) {
            //如果还没有关闭弹窗则关闭弹窗
            popupWindow?.dismiss()
        }
        //加载布局
        binding = DialogPermissionExplainBinding.inflate(mActivity.layoutInflater).also {
            // The title is the permission name followed by a fixed suffix, so "Camera" becomes
            // "Camera使用说明".
            it.tvTitle.text = "$permissionName" + "使用说明"
            it.tvContent.text = explainMsg
            // A null drawable id is passed on as 0.
            it.ivIcon.setImageResource(drawableRes ?: 0)

            val contentView = it.root
            // The width is the screen width less 32dp; for example, on a 1080px screen where
            // dp2px(32) returns 96, the popup is 984px wide.
            val popWidth = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(32)
            val popHeight = RelativeLayout.LayoutParams.WRAP_CONTENT
            // The last argument makes the popup focusable, so it takes input while it is shown.
            popupWindow = PopupWindow(contentView, popWidth, popHeight, true)
            popupWindow?.let {
                it.isOutsideTouchable = false
                it.elevation = 20f
                it.animationStyle = R.style.PictureToolboxTopToBottomAnim
                it.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.picture_toolbox_bg_transparent))
                // The popup is anchored to the decor view at the top, centred horizontally, with
                // no offset.
                it.showAtLocation(mActivity.window.decorView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
            }
        }
        // popupWindow is assigned inside the also block just above, so it is not null here.
        return popupWindow!!
    }
}
