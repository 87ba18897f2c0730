package Decoder;

import java.io.IOException;
import java.util.Base64;

/*
 * Stand-in for a Base64 decoder library (no artifact): decodeBuffer reads Base64 text, line
 * breaks and other separators ignored, over java.util.Base64.
 */
public class BASE64Decoder {
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
