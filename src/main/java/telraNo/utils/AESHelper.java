/*
 * Static helpers for AES in CBC mode with the "ZeroBytePadding" transformation, using either the
 * class's built-in key or one the caller supplies, always with the class's fixed IV. Every cipher
 * call catches any exception, logs its message and returns null, so callers must check for null.
 * toHex and toByte convert byte arrays to and from uppercase hex text; the encrypt methods also
 * log their output in hex at debug level.
 */
package telraNo.utils;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {

    private static final byte[] key = {
            
    };


    private static final byte[] iv = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};


    /**
     * Masking with 0x0f after the shift removes sign extension: for b = (byte)0xFF, b >> 4 is -1,
     * and -1 & 0x0f is 15, giving 'F'.
     */
    private static void appendHexByte(StringBuffer strbuf, byte b) {
        strbuf.append("0123456789ABCDEF".charAt((b >> 4) & 0x0f)).append("0123456789ABCDEF".charAt(b & 0x0f));
    }

    private static byte[] getKeyBytes() {
        SecretKeySpec keyspec = new SecretKeySpec(key, "AES");
        return keyspec.getEncoded();
    }

    /**
     * Uses the built-in key, passed through getKeyBytes, which returns the encoded form of a
     * SecretKeySpec built from it.
     */
    public static byte[] decrypt(byte[] enc) {
        byte[] keyBytes = getKeyBytes();

        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec keyspec = new SecretKeySpec(keyBytes, "AES");

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding");
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivSpec);
            byte[] decrypted = cipher.doFinal(enc);

            return decrypted;
        } catch (Exception e) {
            Log.d("TEST", e.getMessage());
        }
        return null;
    }

    /**
     * Encrypts with the built-in key; the result length is a multiple of the 16-byte AES block.
     */
    public static byte[] encrypt(byte[] data) {
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec keyspec = new SecretKeySpec(key, "AES");

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding");
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivSpec);
            byte[] encrypted = cipher.doFinal(data);
            Log.d("TEST", "CHIPER TEXT : " + toHex(encrypted));
            return encrypted;
        } catch (Exception e) {
            Log.d("TEST", e.getMessage());
        }
        return null;
    }

    /**
     * Reads two hex digits per byte, so an odd-length string drops its last character; "0AFF"
     * gives {0x0A, -1}, since 255 narrows to -1. A non-hex character throws NumberFormatException,
     * which is not caught.
     */
    public static byte[] toByte(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    /**
     * A null array gives an empty string rather than throwing.
     */
    public static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHexByte(result, buf[i]);
        }
        return result.toString();
    }



    /**
     * Same as decrypt(byte[]) but with a caller-supplied key; a key length AES does not accept
     * makes init throw, which is logged and yields null.
     */
    public static byte[] decrypt(byte[] enc, byte[] key) {
        final IvParameterSpec ivSpec = new IvParameterSpec(iv);
        final SecretKeySpec keyspec = new SecretKeySpec(key, "AES");

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding");
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivSpec);
            byte[] decrypted = cipher.doFinal(enc);

            return decrypted;
        } catch (Exception e) {
            Log.d("TEST", e.getMessage());
        }
        return null;
    }

    public static byte[] encrypt(byte[] data, byte[] key) {
        final IvParameterSpec ivSpec = new IvParameterSpec(iv);
        final SecretKeySpec keyspec = new SecretKeySpec(key, "AES");

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding");
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivSpec);
            byte[] encrypted = cipher.doFinal(data);
            Log.d("TEST", "CHIPER TEXT : " + toHex(encrypted));
            return encrypted;
        } catch (Exception e) {
            Log.d("TEST", e.getMessage());
        }
        return null;
    }

}
