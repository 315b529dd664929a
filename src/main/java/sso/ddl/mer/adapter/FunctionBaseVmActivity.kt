/*
 * Base activity that has subclasses build their view binding, installs the binding's root as
 * content, then runs the subclass hooks. VM is only a type bound to BaseViewModel here, and the
 * loading hooks are left to subclasses.
 */
package sso.ddl.mer.adapter

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import nu.vellania.catalyst.base.viewmodel.BaseViewModel

/**
 * An activity whose content is the view binding that subclasses create; once it is set,
 * initView, createObserver and initData run in that order.
 */
abstract class FunctionBaseVmActivity<VB : ViewBinding, VM : BaseViewModel> : FragmentActivity() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB

    abstract fun getBinding(inflater: LayoutInflater): VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun initData()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = getBinding(layoutInflater)
        setContentView(mBinding.root)
        initView(savedInstanceState)
        createObserver()
        initData()
    }
}
