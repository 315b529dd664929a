/*
 * Shows one permission tip dialog at a time, whose open button sends the user to this app's system
 * settings page. The companion keeps the tip text, the settings callback and the live instance in
 * static fields. show fills these fields, closes any earlier instance, and then shows a new one.
 * initView then reads the stored text and callback, and onDestroy clears the stored instance only
 * while it is still this one.
 */
package com.melvozo.toolbox.permission.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater

import androidx.fragment.app.FragmentManager

import com.melvozo.toolbox.databinding.DialogOpenPermissionTipBinding

import base.common.util.DensityUtils

import wuu.common.vm.FunctionAbstractFragmentDialog

class OpenPermissionTipDialog : FunctionAbstractFragmentDialog<DialogOpenPermissionTipBinding>() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var dialog: OpenPermissionTipDialog? = null

        private var tip: String = ""
        private var goSettingCallback: (() -> Unit)? = null
        fun show(
            tip: String,
            fragmentManager: FragmentManager,
            function: (() -> Unit)? = null,
        ) {
            this.tip = tip
            this.goSettingCallback = function
            // Dismissing the old instance first keeps at most one on screen, and the new instance
            // then takes its place in the static field.
            getDialog()?.disMissDialog()
            setDialog(OpenPermissionTipDialog())
            // Allowing state loss lets the dialog show even after the host has saved its state;
            // the binding class name serves as the fragment tag.
            getDialog()?.showAllowingStateLoss(fragmentManager, DialogOpenPermissionTipBinding::class.java.name)
        }

        fun setDialog(instance: OpenPermissionTipDialog?) {
            dialog = instance
        }

        fun getDialog(): OpenPermissionTipDialog? {
            return dialog
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() = with(binding) {
        tvContent.text = tip
        tvOpen.setOnClickListener {
            // Open this app's system settings page
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.data = Uri.fromParts("package", context?.packageName, null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // The callback runs after the settings activity has been started and before this
            // dialog closes.
            goSettingCallback?.invoke()
            disMissDialog()
        }
        tvCancel.setOnClickListener {
            disMissDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        val params = dialog?.window?.attributes
        params?.width = DensityUtils.dp2px(280)
        dialog?.window?.attributes = params
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older instance, destroyed after show has stored a newer one,
        // from clearing the newer reference.
        if (Companion.dialog === this) setDialog(null)
    }

    override fun createViewBinding(inflater: LayoutInflater) = DialogOpenPermissionTipBinding.inflate(inflater)

    override fun isUseDataBinding(): Boolean {
        return false
    }
}
