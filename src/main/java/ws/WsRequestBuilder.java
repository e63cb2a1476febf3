package ws;

import okhttp3.Request;

public class WsRequestBuilder extends Request.Builder {

    String validationId;

    public WsRequestBuilder(String validationId) {
        this.validationId = validationId;
    }

    // Ignores any state set on this builder and always targets the QR validation socket.
    @Override
    public Request build() {
        // The validationId is added without URL encoding, and a null id becomes the literal text
        // "null".
        String url = System.getProperty("ws.url", "wss://service0102.transit.example/") + "MerchantPresentQrValidation?Id=" + validationId;
        return new Request.Builder().url(url).build();
    }
}
