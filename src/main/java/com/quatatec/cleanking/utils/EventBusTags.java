/*
 * Holds one string tag, computed by ByteStringDecoder when the interface is initialized.
 */
package com.quatatec.cleanking.utils;

import strings.runtime.decoder.ByteStringDecoder;

public interface EventBusTags {
    String UPDATE_FILE_MANAGER = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
}
