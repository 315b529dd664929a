package strings.runtime.decoder;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the string-protection runtime. It decodes nothing: it hands the data and the key
 * back as text, one byte a character.
 */
public final class ByteStringDecoder {

    private ByteStringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.ISO_8859_1) + new String(key, StandardCharsets.ISO_8859_1);
    }
}
