package Decoder;

import java.util.Arrays;
import java.util.Base64;

/*
 * Stand-in for a Base64 encoder library (no artifact): encodeBuffer writes lines of 76 characters
 * (57 bytes each), every line ended by a newline, over java.util.Base64.
 */
public class BASE64Encoder {
    public String encodeBuffer(byte[] data) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < data.length; i += 57) {
            out.append(Base64.getEncoder().encodeToString(Arrays.copyOfRange(data, i, Math.min(data.length, i + 57)))).append('\n');
        }
        return out.toString();
    }
}
