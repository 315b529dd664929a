package common.support.util

import java.nio.charset.Charset

object CharsetConstants {
    @JvmField
    val UTF_8: Charset = Charsets.UTF_8
}
