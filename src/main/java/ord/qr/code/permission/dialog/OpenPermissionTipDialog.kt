/*
 * Shows a fixed-width permission hint dialog whose text and settings callback are kept in
 * companion state. show records the tip and callback, dismisses any dialog still referenced and
 * shows a new one. initView later reads the tip and wires both buttons to companion handlers,
 * which receive the dialog instance. The open button starts the system app-details settings page
 * for this package, runs the callback, then closes the dialog.
 */
package ord.qr.code.permission.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import base.common.util.DensityUtils
import ord.qr.code.databinding.DialogQrOpenPermissionTipBinding
import wuu.common.vm.FunctionAbstractFragmentDialog

/**
 * 打开权限提示弹窗
 */
class OpenPermissionTipDialog : FunctionAbstractFragmentDialog<DialogQrOpenPermissionTipBinding>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        binding.tvContent.text = tip
        binding.tvOpen.setOnClickListener { onGoSettingClick(this, it) }
        binding.tvCancel.setOnClickListener { onCancelClick(this, it) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.attributes?.apply {
            // Width is set to DensityUtils.dp(280) and the attributes are assigned back so the
            // window applies them; outside touches do not cancel the dialog.
            width = DensityUtils.dp(280)
        }?.run { dialog?.window?.attributes = this }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Identity check: a dialog replaced by a newer show leaves the reference alone, so only
        // the current dialog clears it.
        if (Companion.dialog === this) Companion.dialog = null
    }

    override fun createViewBinding(inflater: LayoutInflater): DialogQrOpenPermissionTipBinding {
        return DialogQrOpenPermissionTipBinding.inflate(inflater)
    }


    override fun isUseDataBinding(): Boolean {
        return false
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var dialog: OpenPermissionTipDialog? = null
        private var tip = ""
        private var goSettingCallback: (() -> Unit)? = null
        fun show(tip: String, fragmentManager: FragmentManager, function: (() -> Unit)? = null) {
            Companion.tip = tip
            goSettingCallback = function
            dialog?.disMissDialog()
            dialog = OpenPermissionTipDialog()
            dialog?.showAllowingStateLoss(fragmentManager, DialogQrOpenPermissionTipBinding::class.java.name)
        }


        private fun onGoSettingClick(it: OpenPermissionTipDialog, v: View) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", it.context?.packageName, null)
            intent.data = uri
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.startActivity(intent)
            // The callback runs right after the settings page is requested, not after the user
            // comes back.
            goSettingCallback?.invoke()
            it.disMissDialog()
        }

        private fun onCancelClick(it: OpenPermissionTipDialog, v: View) {
            it.disMissDialog()
        }

    }

}
