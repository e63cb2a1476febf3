/*
 * Groups one NfcActivation with a list of NfcTariff entries, plus a status code and an error
 * message.
 */
package telraNo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NfcTariffResult {

    private int statusCode;

    private String errorMessage;

    @SerializedName("nfcActivation")
    @Expose
    private NfcActivation nfcActivation;
    @SerializedName("nfcTariff")
    @Expose
    private List<NfcTariff> nfcTariff = null;

    public String getErrorMessage() {
        return errorMessage;
    }

    public NfcActivation getNfcActivation() {
        return nfcActivation;
    }

    public List<NfcTariff> getNfcTariff() {
        return nfcTariff;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setNfcActivation(NfcActivation nfcActivation) {
        this.nfcActivation = nfcActivation;
    }

    public void setNfcTariff(List<NfcTariff> nfcTariff) {
        this.nfcTariff = nfcTariff;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
