package com.quatatec.cleanking.utils;

import strings.runtime.decoder.ByteStringDecoder;

public interface EventBusTags_xiaoui_ui_utils_Cleanpro {
    String UPDATE_FILE_MANAGER = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
}
