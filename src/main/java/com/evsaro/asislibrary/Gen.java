/*
 * Builds a one-time token string from the current date and time. newGen turns six date-time fields
 * and a constant into hex, puts them in a random shuffled order, and then appends four more parts
 * joined by "XO": the shuffled order, a random power-derived number, an AES-encrypted copy of the
 * first segment, and a checksum counted down from a decrypted start value. decryptDesBase64
 * supplies the start value. padding and toHexString produce the encrypted segment, and pow
 * supplies the random number. A number-parse failure makes newGen return an empty string.
 */
package com.evsaro.asislibrary;

import android.os.Build;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Gen {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static String decryptDesBase64(String encrypted) {
        // Le texte stockant le résultat du décryptage
        String decryptedText = "";
        byte[] cipherText = Base64.decode(encrypted, Base64.DEFAULT);
        // Clé
        byte[] keyValue = "PLACEHOLDER_DESEDE_KEY24".getBytes();
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");//transformation of the algorithm
            SecretKeySpec keySpec = new SecretKeySpec(keyValue, "DESede/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // With NoPadding the cipher text length must be a multiple of 8 bytes; otherwise
            // IllegalBlockSizeException is caught and an empty string is returned.
            byte[] plainText = cipher.doFinal(cipherText);
            decryptedText = new String(plainText, StandardCharsets.UTF_8);
            // Zero bytes that fill out the last block are stripped, because newGen parses the
            // result as an int.
            return decryptedText.replace(new String(new byte[] {0},StandardCharsets.UTF_8),"");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
            e.printStackTrace();
        }
        // This is reached only after a caught exception, so the result is the empty string.
        // newGen's parseInt then throws, and newGen returns "".
        return decryptedText;
    }

    /**
     * Shuffles in place by swapping each position with a random position anywhere in the array,
     * and returns that same array. A new Random is created on each call.
     */
    private static int[] shuffle(int[] array) {
        Random rand = new Random();

        for (int i = 0; i < array.length; i++) {
            int randomIndexToSwap = rand.nextInt(array.length);
            int temp = array[randomIndexToSwap];
            array[randomIndexToSwap] = array[i];
            array[i] = temp;
        }
        return array;
    }

    /**
     * A non-empty param is used as the SimpleDateFormat pattern for the current time. A null param
     * throws NullPointerException at length().
     */
    public static String getCurrentDateTime(String param) {
        String dateFormat = "";
        if(param.length()<=0) {
            dateFormat = "dateFormat";
        } else {
            dateFormat = param;
        }
        DateFormat cal = new SimpleDateFormat(dateFormat, new Locale("TR-tr"));
        return cal.format(Calendar.getInstance().getTime());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String newGen() {
        try {
            String encryptedDeger = "CZ04V3zwiE8=";
            // Start value for the checksum that ends the token; each value added to the token
            // below is subtracted from it.
            int sayi = Integer.parseInt(decryptDesBase64(encryptedDeger));
            int[] s = new int[]{1, 2, 3, 4, 5, 6, 7};
            Map<Integer, Integer> map = new HashMap<Integer, Integer>();
            String hex = "";
            int yil,saat,ay,gun,sn,dk,sns,pow;
            // Each field is stored as 80 minus its value, and the year uses its offset from 2000.
            // For 2024-03-05 14:07:09 the values are 56, 77, 75, 66, 73 and 71, giving hex 38, 4D,
            // 4B, 42, 49 and 47. The constant 60 gives 3C.
            yil = 80 - (Integer.parseInt(getCurrentDateTime("yyyy")) - 2000);
            ay = 80 - Integer.parseInt(getCurrentDateTime("MM"));
            gun = 80 - Integer.parseInt(getCurrentDateTime("dd"));
            saat = 80 - Integer.parseInt(getCurrentDateTime("HH"));
            // sn holds the minute field and dk holds the second field.
            sn = 80 - Integer.parseInt(getCurrentDateTime("mm"));
            dk = 80 - Integer.parseInt(getCurrentDateTime("ss"));
            sns = 60;
            map.put(1, yil);
            map.put(2, ay);
            map.put(3, gun);
            map.put(4, saat);
            map.put(5, sn);
            map.put(6, dk);
            map.put(7, sns);
            // Keys 1 to 7 are shuffled so the hex values appear in a random order, and both loops
            // below reuse that same order.
            s = shuffle(s);
            // pow(8) is 8 raised to a random power from 2 to 6, so this value lies between 237856
            // (for 8^6) and 499936 (for 8^2). It is appended in decimal.
            pow = (int) (500000.0 - pow(8));
            for (int x : s) {
                // For the example date each value gives two hex digits, so this segment has 14
                // characters.
                hex += Integer.toHexString(map.get(x)).toUpperCase();
                sayi -= map.get(x);
            }
            // The first segment's ASCII bytes are encrypted by padding and hex-encoded. A
            // 14-character segment is zero-filled to 16 bytes, which gives 32 hex digits.
            String paddingHex = toHexString(padding(hex.getBytes(StandardCharsets.US_ASCII))).toUpperCase();
            hex = hex + "XO";
            for (int x : s) {
                // Records the shuffled order as each key plus 20 (hex 15 to 1B), so the order can
                // be read back. Together these subtract 28 + 140 = 168 from sayi.
                hex += Integer.toHexString(x + 20).toUpperCase();
                sayi-=x+20;
            }
            hex = hex + "XO" + pow;
            hex = hex + "XO" + paddingHex;
            // The checksum is the start value minus all seven field values and the 168 from the
            // order segment, written in upper-case hex.
            hex = hex + "XO" + Integer.toHexString(sayi).toUpperCase();
            return hex.toUpperCase();
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Zero-fills input shorter than 16 bytes up to 16, then encrypts it with AES-CBC without
     * padding, using a fixed key and IV. Input whose length is not a multiple of 16 fails and,
     * like any other exception, returns null.
     */
    public static byte[] padding(byte[] data) {
        try {
            if(data.length < 16) {
                byte[] bb = new byte[16-data.length];
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write(data);
                outputStream.write(bb);
                data = outputStream.toByteArray();
                outputStream.close();
            }

            byte[] keyBytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            byte[] ivbytes = {-31, -95, -30, -93, -27, -88, 19, 33, 52, 85, -119, -31, -95, -30, -93, -27};

            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivbytes));
            byte[] encValue = cipher.doFinal(data);
            return encValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Raises sayi to a random exponent from 2 to 6, since nextInt(5) gives 0 to 4. For 8 the
     * result ranges from 64 up to 262144.
     */
    public static double pow(int sayi) {
        // Math.pow(a,b) fonksiyonu a sayısının b.dereceden kuvvetini alır. Ve yine double olarak döndürür.
        return Math.pow(sayi, new Random().nextInt(5) + 2);
    }

    public static String toHexString(byte[] array) {
        StringBuilder hexString = new StringBuilder();

        for (int i=0; i<array.length; i++) {
            // Masking with 0xFF turns a negative byte such as -31 into 225, which is hex e1.
            // Single digits get a leading 0, so each byte yields two lower-case characters.
            String h = Integer.toHexString(0xFF & array[i]);
            if (h.length() == 1)
                hexString.append('0');
            hexString.append(h);
        }

        return hexString.toString();
    }
}
