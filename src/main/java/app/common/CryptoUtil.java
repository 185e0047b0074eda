/*
 * Encrypts strings with AES, keyed by the UTF-8 bytes of the device's ANDROID_ID, and encodes the
 * result as uppercase hex; decrypt reverses both steps. encrypt gets its key through
 * getDerivedKey, which returns the same bytes as getDeviceKey after a round trip through
 * SecretKeySpec, so both directions use one key. Null or empty input is returned as is. Any
 * failure, such as a key length AES rejects or malformed hex, also returns the input unchanged, so
 * callers cannot tell a failure from a pass-through.
 */
package app.common;

import android.provider.Settings;

import com.melrara.merchant.MerchantApplication;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import log.Logger;

public class CryptoUtil {

    private static CryptoUtil instance;

    public static CryptoUtil getInstance() {
        if (instance == null) instance = new CryptoUtil();
        return instance;
    }

    //<editor-fold desc="HELPERS">

    public final void appendHex(StringBuffer sb, byte b) {
        String HEX = "0123456789ABCDEF";
        // Emits the high nibble, then the low one. Masking with 0x0F drops the sign-extended bits,
        // so byte -1 (0xFF) gives 'F' then 'F'.
        sb.append(HEX.charAt((b >> 4) & 0x0F)).append(HEX.charAt(b & 0x0F));
    }

    //</editor-fold>

    public String decrypt(String encryptedString) {
        try {
            if (encryptedString != null && !encryptedString.equals("")) {
                byte[] encryptedBytes = hexToBytes(encryptedString);
                byte[] decryptedBytes = decryptBytes(encryptedBytes);
                // Decrypted bytes become text in the platform default charset, which matches the
                // text.getBytes() call in encrypt.
                return new String(decryptedBytes);
            } else {
                return encryptedString;
            }
        } catch (Exception ex) {
            return encryptedString;
        }
    }

    public final byte[] decryptBytes(byte[] rawKey) throws Exception {
        byte[] key = getDeviceKey();
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        // Plain "AES" leaves the mode and padding to the provider default; encryptBytes uses the
        // same transformation, so the output round-trips.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(rawKey);
    }

    public String encrypt(String text) {
        try {
            if (text != null && !text.equals("")) {
                byte[] rawKey = getDerivedKey();
                byte[] result = encryptBytes(rawKey, text.getBytes());
                return bytesToHex(result);
            } else {
                return text;
            }
        } catch (Exception ex) {
            return text;
        }
    }

    public final byte[] encryptBytes(byte[] rawKey, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(clear);
    }

    public final byte[] getDeviceKey() {
        byte[] key;
        try {
            String android_id = Settings.Secure.getString(
                    MerchantApplication.getAppContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            // A null id is replaced so that getBytes below cannot throw.
            if (android_id == null) android_id = "";

            key = android_id.getBytes("UTF-8");
        } catch (Exception ex) {
            Logger.logException(ex);
            // Failures are logged and yield an empty array, so no exception leaves this method.
            key = new byte[0];
        }

        return key;
    }

    public final byte[] getDerivedKey() {
        byte[] raw;
        SecretKeySpec skeySpec = new SecretKeySpec(getDeviceKey(), "AES");
        raw = skeySpec.getEncoded();
        return raw;
    }

    public byte[] hexToBytes(String str) {
        // Reads two hex digits per byte and ignores an odd trailing character. For example, "0AFF"
        // gives {0x0A, -1}, because 255 narrows to -1. A non-hex pair throws
        // NumberFormatException.
        int len = str.length() / 2;
        byte[] buffer = new byte[len];
        for (int i = 0; i < len; i++) {
            int offset = i * 2;
            buffer[i] = Integer.valueOf(str.substring(offset, offset + 2), 16).byteValue();
        }
        return buffer;
    }

    public String bytesToHex(byte[] data) {
        // A null array yields an empty string instead of throwing.
        if (data == null) {
            return "";
        } else {
            int len = data.length;
            StringBuffer res = new StringBuffer(len * 2);
            for (byte datum : data) {
                appendHex(res, datum);
            }
            return res.toString();
        }
    }

}
