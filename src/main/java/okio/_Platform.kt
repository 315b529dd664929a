@file:JvmName("_Platform")

package okio

import common.support.util.CharsetConstants

internal inline fun <R> synchronized(lock: Any, block: () -> R): R = kotlin.synchronized(lock, block)

internal fun ByteArray.toUtf8String(): String = String(this, CharsetConstants.UTF_8)

internal fun String.asUtf8ToByteArray(): ByteArray = this.toByteArray(CharsetConstants.UTF_8)
