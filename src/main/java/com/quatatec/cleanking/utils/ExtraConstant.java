/*
 * String constants, each computed by ByteStringDecoder.decode when the interface is first
 * initialized. The initializers are method calls, not compile-time constants, so javac does not
 * inline them into other classes; every read goes through this interface, and the first read runs
 * all twelve decodes.
 */
package com.quatatec.cleanking.utils;

import strings.runtime.decoder.ByteStringDecoder;

public interface ExtraConstant {
    String PREVIEW_IMAGE_DATA = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    String PREVIEW_IMAGE_SELECT = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    String PREVIEW_IMAGE_POSITION = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    String PREVIEW_IMAGE_SEND = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    String WEB_FROM = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    String WEB_URL = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    String SELECT_GAME_LIST = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    String TITLE = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    String USED = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    String NUM = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    String UNIT = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    String ACTION_NAME = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
}
