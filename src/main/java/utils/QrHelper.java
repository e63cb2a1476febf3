package utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Draws QR codes with ZXing's QRCodeWriter.
 */
public class QrHelper {

    private QrHelper() {
    }

    /**
     * Encodes contents as a black-on-white QR code bitmap of size[0] x size[1] pixels.
     *
     * @throws WriterException if the contents cannot be encoded
     */
    public static Bitmap encodeAsBitmap(String contents, int[] size) throws WriterException {
        int width = size[0];
        int height = size[1];
        BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, width, height);

        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
