/*
 * Outgoing JSON message made of a Header and a Content, where Content holds a Qr block and a
 * VirtualCard block that Gson writes under capitalized keys. The three nested types are inner
 * (non-static) classes, so each is built from an existing WebSocketRequest, for example
 * request.new Qr(...), and then attached through the constructor or setContent. The no-argument
 * constructor leaves both header and content null until the setters fill them.
 */
package ws.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebSocketRequest {

    public WebSocketRequest(Header header, Content content) {
        this.header = header;
        this.content = content;
    }

    @SerializedName("Header")
    @Expose
    private Header header;

    @SerializedName("Content")
    @Expose
    private Content content;

    public Content getContent() {
        return content;
    }

    public Header getHeader() {
        return header;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public WebSocketRequest() {
    }

    /**
     * Either block may be null; Gson's default configuration omits null fields rather than writing
     * "QR": null.
     */
    public class Content {

        @SerializedName("QR")
        @Expose
        public Qr qr;

        @SerializedName("VirtualCard")
        @Expose
        public VirtualCard virtualCard;

        public Content(Qr qr, VirtualCard virtualCard) {
            this.qr = qr;
            this.virtualCard = virtualCard;
        }
    }

    public class VirtualCard {
        /**
         * Positional arguments: four ints and three Strings, so swapping cityId and tokenId still
         * compiles and silently sends the wrong values.
         */
        public VirtualCard(String mifareId, int cityId, String transactionId, int virtualCardId, int cardType, int tokenId, String DeviceId) {
            this.mifareId = mifareId;
            this.cityId = cityId;
            this.transactionId = transactionId;
            this.virtualCardId = virtualCardId;
            this.cardType = cardType;
            this.tokenId = tokenId;
            this.DeviceId = DeviceId;
        }

        @SerializedName("MifareId")
        @Expose
        public String mifareId;

        @SerializedName("CityId")
        @Expose
        public int cityId;

        @SerializedName("TransactionId")
        @Expose
        public String transactionId;

        @SerializedName("VirtualCardId")
        @Expose
        public int virtualCardId;

        @SerializedName("CardType")
        @Expose
        public int cardType;

        @SerializedName("TokenId")
        @Expose
        public int tokenId;

        /**
         * The capitalized field name has no effect on the JSON key, which comes from
         * SerializedName.
         */
        @SerializedName("DeviceId")
        @Expose
        public String DeviceId;
    }

    public class Qr {
        /**
         * Thirteen positional arguments, nine ints and four Strings; for example, tariffId and
         * termId are adjacent ints, so exchanging them compiles without error.
         */
        public Qr(int routeId, int statId, String lat, String longitude, int tariffId, int termId, String dateTime, String mac, int manuelFareType, int deviceType, int dUForcedStdFare, int tourniquetDevice, int refundMode) {
            this.routeId = routeId;
            this.statId = statId;
            this.lat = lat;
            this._long = longitude;
            this.tariffId = tariffId;
            this.termId = termId;
            this.dateTime = dateTime;
            this.mac = mac;
            this.manuelFareType = manuelFareType;
            this.deviceType = deviceType;
            this.dUForcedStdFare = dUForcedStdFare;
            this.tourniquetDevice = tourniquetDevice;
            this.refundMode = refundMode;
        }

        @SerializedName("RouteId")
        @Expose
        public int routeId;

        @SerializedName("StatId")
        @Expose
        public int statId;

        /**
         * Coordinates are kept as strings, so they are written exactly as passed, with no numeric
         * formatting or rounding by Gson.
         */
        @SerializedName("Lat")
        @Expose
        public String lat;

        /**
         * Named _long because long is a Java keyword; the longitude argument is stored here and
         * written under the key "Long".
         */
        @SerializedName("Long")
        @Expose
        public String _long;

        @SerializedName("TariffId")
        @Expose
        public int tariffId;

        @SerializedName("TermId")
        @Expose
        public int termId;

        @SerializedName("DateTime")
        @Expose
        public String dateTime;

        @SerializedName("MAC")
        @Expose
        public String mac;

        @SerializedName("ManuelFareType")
        public int manuelFareType;

        @SerializedName("DeviceType")
        public int deviceType;

        @SerializedName("DUForcedStdFare")
        public int dUForcedStdFare;

        @SerializedName("TourniquetDevice")
        public int tourniquetDevice;

        @SerializedName("RefundMode")
        public int refundMode;

    }
}
