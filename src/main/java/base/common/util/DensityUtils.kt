/*
 * Converts whole dp values to pixels through SizeUtils; dp only forwards to dp2px.
 */
package base.common.util

import com.blankj.utilcode.util.SizeUtils

object DensityUtils {
    fun dp2px(dpValue: Int): Int = SizeUtils.dp2px(dpValue.toFloat())

    fun dp(dpValue: Int): Int = dp2px(dpValue)
}
