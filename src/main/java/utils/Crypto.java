/*
 * Wraps the text in a fixed prefix and suffix, hashes it with SHA-512 and returns the digest as
 * upper-case hex. The 64 digest bytes give a 128-character string.
 */
package utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Crypto {


    public static String Ush(String text) {
        text = "<SALT_PREFIX>" + text + "<SALT_SUFFIX>";
        MessageDigest md;
        StringBuffer sb = null;
        try {
            md = MessageDigest.getInstance("SHA-512");
            md.update(text.getBytes());
            byte byteData[] = md.digest();
            sb = new StringBuffer();
            for (int i = 0; i < byteData.length; i++) {
                String hex = Integer.toHexString(0xff & byteData[i]);
                // Masking with 0xff makes signed bytes non-negative, and the pad keeps two digits
                // per byte. For example, 0x0F becomes "0f" rather than "f".
                if (hex.length() == 1) sb.append('0');
                sb.append(hex);

            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sb.toString().toUpperCase();
    }
}
