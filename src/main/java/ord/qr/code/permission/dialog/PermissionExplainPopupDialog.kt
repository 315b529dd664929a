/*
 * Holds one current permission explanation popup, shown across the top of an activity. show closes
 * a popup that is still showing, inflates a fresh binding, fills title, text and icon, and shows a
 * focusable popup at the top centre of the decor view. dismiss closes the current popup after a 50
 * ms delay on the main thread.
 */
package ord.qr.code.permission.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.common.util.DensityUtils
import ord.qr.code.R
import ord.qr.code.databinding.DialogQrPermissionExplainBinding

object PermissionExplainPopupDialog {
    private var popupWindow: PopupWindow? = null
    private var binding: DialogQrPermissionExplainBinding? = null
    fun dismiss() {
        if (popupWindow?.isShowing == true) {
            val popup = popupWindow
            CoroutineScope(Dispatchers.Main).launch {
                delay(50L)
                popup?.dismiss()
                // The popup is captured first, so one that show replaced during the delay is still
                // closed, while the fields are cleared only if no newer popup took its place.
                if (popupWindow === popup) {
                    popupWindow = null
                    binding = null
                }
            }
        }
    }

    @SuppressLint("")
    fun show(mActivity: Activity, permissionName: String, explainMsg: String, @DrawableRes drawableRes: Int?): PopupWindow {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
        binding = DialogQrPermissionExplainBinding.inflate(mActivity.layoutInflater);

        // 初始化布局显示
        binding!!.tvTitle.text = permissionName + ""
        binding!!.tvContent.text = explainMsg
        binding!!.ivIcon.setImageResource(drawableRes ?: 0)
        // Width is the screen width less DensityUtils.dp(32); height wraps the content, and the
        // last argument makes the popup focusable.
        popupWindow = PopupWindow(binding!!.root, ScreenUtils.getScreenWidth() - DensityUtils.dp(32),
            LinearLayout.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.apply {
            isOutsideTouchable = false

            elevation = 20f
            animationStyle = R.style.QRTopToBottomAnim
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    mActivity, R.drawable.qr_bg_transparent
                )
            )
            showAtLocation(mActivity.window.decorView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
        }


        return popupWindow!!
    }
}
