/*
 * Hosts a single fragment handed over through static state. start stores the fragment in the
 * companion, copies its arguments into the intent extras and launches this activity. initView then
 * gives the extras back to the fragment as arguments and places it in R.id.content, or finishes if
 * no fragment is stored. The stored fragment survives recreation after a configuration change and
 * is cleared only when the activity really finishes.
 */
package ops.interactive.tools.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import ldf.tools.color.R
import ldf.tools.color.databinding.ToolsColorActivityReplaceFragmentBinding
import nu.vellania.catalyst.base.viewmodel.BaseViewModel
import sso.ddl.mer.adapter.FunctionBaseVmActivity

/**
 * 切换Fragment
 */
class ToolsColorBaseReplaceFragmentActivity : FunctionBaseVmActivity<ToolsColorActivityReplaceFragmentBinding, BaseViewModel>() {


    @SuppressLint("CommitTransaction")
    private fun replaceFragmentManager(fragment: Fragment, viewID: Int) {
        // A failing transaction is only printed, not rethrown; commitNow applies the replace
        // synchronously, before initView returns.
        runCatching {
            supportFragmentManager
                .beginTransaction()
                .replace(viewID, fragment)
                .commitNowAllowingStateLoss()
        }.onFailure {
            it.printStackTrace()
        }
    }

    companion object {
        private var fragment: Fragment? = null
        fun start(fragment: Fragment, context: Activity?) {
            // A null activity returns before the fragment is stored, so any earlier stored
            // fragment stays.
            if (context == null) return
            Companion.fragment = fragment
            val intent = Intent(context, ToolsColorBaseReplaceFragmentActivity::class.java)
            fragment.arguments.let {
                it?.apply { intent.putExtras(this) }

            }
            context.startActivity(intent)
        }
    }


    override fun createObserver() {
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {

        BarUtils.transparentStatusBar(this)
        // Static state is lost if the process is restarted, so a recreated activity with nothing
        // stored closes itself.
        if (fragment == null) {
            finish()
            return
        }

        intent?.extras?.let {
            fragment?.arguments = it
        }
        replaceFragmentManager((fragment)!!, R.id.content)
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) fragment = null
    }

    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun getBinding(inflater: LayoutInflater): ToolsColorActivityReplaceFragmentBinding {
        return ToolsColorActivityReplaceFragmentBinding.inflate(inflater)
    }
}
