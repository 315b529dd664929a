/*
 * Base dialog fragment whose view is the root of a binding the subclass makes; initView runs once
 * the view exists, and showing and dismissing use commits that tolerate saved state.
 */
package wuu.common.vm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * A dialog fragment whose content is the view binding that subclasses create.
 */
abstract class FunctionAbstractFragmentDialog<VB : ViewBinding> : DialogFragment() {

    /**
     * Reassigned on each onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun createViewBinding(inflater: LayoutInflater): VB

    abstract fun isUseDataBinding(): Boolean

    /** Runs once the binding's views exist. */
    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createViewBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /** Shows the dialog even after the host has saved its state. */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // Added without a container id, so DialogFragment shows it as a window; the commit runs
        // later, once pending transactions execute.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    fun disMissDialog() {
        dismissAllowingStateLoss()
    }
}
