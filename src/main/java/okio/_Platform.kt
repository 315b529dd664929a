/*
 * Internal helpers that hand locking and UTF-8 conversion between byte arrays and strings straight
 * to the Kotlin standard library.
 */
@file:JvmName("_Platform")

package okio

internal inline fun <R> synchronized(lock: Any, block: () -> R): R = kotlin.synchronized(lock, block)

internal fun ByteArray.toUtf8String(): String = String(this, Charsets.UTF_8)

internal fun String.asUtf8ToByteArray(): ByteArray = this.toByteArray(Charsets.UTF_8)
