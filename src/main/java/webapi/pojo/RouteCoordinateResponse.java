/*
 * Reads the "Result" array into SRHatNokta elements alongside the BaseModel content.
 */
package webapi.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zenritro.SRHatNokta;

public class RouteCoordinateResponse extends BaseModel {

    /**
     * Starts null; getResult hands back the array itself, so writes into its slots change this
     * response.
     */
    @Expose
    @SerializedName("Result")
    private SRHatNokta[] result = null;

    public SRHatNokta[] getResult() {
        return result;
    }

    public void setResult(SRHatNokta[] result) {
        this.result = result;
    }

}
