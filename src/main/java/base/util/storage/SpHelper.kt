/*
 * Reads and writes boolean flags through SPUtils' default instance; a read returns the caller's
 * default when the key is absent.
 */
package base.util.storage

import com.blankj.utilcode.util.SPUtils

/**
 * Flags kept in the app's shared preferences, so they last to the next run.
 */
object SpHelper {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = SPUtils.getInstance().getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = SPUtils.getInstance().put(key, value)
}
