package app.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the login values for the wire: standard Base64 of the UTF-8 bytes, on one line.
 */
public class StringEncoder {

    public String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
