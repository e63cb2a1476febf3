package utils;

import webapi.pojo.qr.QrFromValidator;

/**
 * Reads the QR code a validator shows (scanned in QrReadActivity).
 *
 * Payload format: the fourteen values of QrFromValidator as plain text, in its constructor order,
 * separated by ';':
 * qrVersion;transactionGuid;cityNo;terminalId;lineId;stopId;tariffId;manuelFareType;latitude;
 * longitude;deviceType;dUForcedStdFare;tourniquetDevice;refundMode
 * e.g. "1;3f2a...;35;1021;5;1204;1;0;38.4192;27.1287;1;0;0;0". All values except transactionGuid,
 * latitude and longitude are integers; the coordinates are kept as text.
 */
public class QrDecoder {

    private static final String SEPARATOR = ";";
    private static final int FIELD_COUNT = 14;

    private QrDecoder() {
    }

    /**
     * Returns null when the text is null, has another number of fields or an integer field does not
     * parse; QrReadActivity then reports that the QR could not be read.
     */
    public static QrFromValidator convertQrData(String qrText) {
        if (qrText == null)
            return null;
        String[] f = qrText.trim().split(SEPARATOR, -1);
        if (f.length != FIELD_COUNT)
            return null;
        try {
            return new QrFromValidator(Integer.parseInt(f[0].trim()), f[1].trim(), Integer.parseInt(f[2].trim()),
                    Integer.parseInt(f[3].trim()), Integer.parseInt(f[4].trim()), Integer.parseInt(f[5].trim()),
                    Integer.parseInt(f[6].trim()), Integer.parseInt(f[7].trim()), f[8].trim(), f[9].trim(),
                    Integer.parseInt(f[10].trim()), Integer.parseInt(f[11].trim()), Integer.parseInt(f[12].trim()),
                    Integer.parseInt(f[13].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
