/*
 * Bundles fourteen values, among them a transaction GUID, city, terminal, line, stop, tariff and
 * coordinates, as an immutable object. Every field is final, set once by the single constructor
 * and exposed only through getters. Nothing here parses, checks or converts the values, so
 * whatever the caller passes, null strings included, comes back unchanged. Unlike the other models
 * in this package it carries no Gson annotations.
 */
package webapi.pojo.qr;

public class QrFromValidator {
    private final int qrVersion;
    private final String transactionGuid;
    private final int cityNo;
    private final int terminalId;
    private final int lineId;
    private final int stopId;
    private final int tariffId;
    private final int manuelFareType;
    /**
     * Both coordinates are held as strings and never parsed here.
     */
    private final String latitude; // Lat
    private final String longitude; // lng
    private final int deviceType;
    private final int dUForcedStdFare;
    private final int tourniquetDevice;
    private final int refundMode;

    /**
     * Parameters are positional and eleven of them are ints, many side by side, so swapping two
     * still compiles; keep every call site in exactly the declared order.
     */
    public QrFromValidator(int qrVersion, String transactionGuid, int cityNo, int terminalId, int lineId,
                           int stopId, int tariffId, int manuelFareType, String latitude, String longitude,
                           int deviceType, int dUForcedStdFare, int tourniquetDevice, int refundMode) {
        this.qrVersion = qrVersion;
        this.transactionGuid = transactionGuid;
        this.cityNo = cityNo;
        this.terminalId = terminalId;
        this.lineId = lineId;
        this.stopId = stopId;
        this.tariffId = tariffId;
        this.manuelFareType = manuelFareType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.deviceType = deviceType;
        this.dUForcedStdFare = dUForcedStdFare;
        this.tourniquetDevice = tourniquetDevice;
        this.refundMode = refundMode;
    }

    public int getCityNo() {
        return cityNo;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getLineId() {
        return lineId;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getManuelFareType() {
        return manuelFareType;
    }

    public int getQrVersion() {
        return qrVersion;
    }

    public int getRefundMode() {
        return refundMode;
    }

    public int getStopId() {
        return stopId;
    }

    public int getTariffId() {
        return tariffId;
    }

    public int getTerminalId() {
        return terminalId;
    }

    public int getTourniquetDevice() {
        return tourniquetDevice;
    }

    public String getTransactionGuid() {
        return transactionGuid;
    }

    public int getdUForcedStdFare() {
        return dUForcedStdFare;
    }
}
