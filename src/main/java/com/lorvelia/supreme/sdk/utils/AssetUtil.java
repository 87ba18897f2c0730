package com.lorvelia.supreme.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text of a file under assets/.
 */
public class AssetUtil {

    /**
     * @return the UTF-8 text of the asset, or "" when it can't be read
     */
    public static String readAsset(String fileName) {
        try (InputStream in = AppContext.get().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
