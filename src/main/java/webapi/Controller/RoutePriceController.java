/*
 * Fetches prices for one route code from the web API on a background thread and hands the result
 * to a listener on the main thread. getRoutePrices stores the code and listener in instance fields
 * and starts RoutePricesTask. The task's doInBackground calls the blocking fetchRoutePrices, and
 * its onPostExecute calls the listener. A 200 response yields the server body; other status codes
 * and caught I/O or JSON errors yield a new RoutePriceResponse marked FAIL with a message.
 */
package webapi.Controller;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constant;

import webapi.ApiService;
import webapi.pojo.routeprice.RoutePriceRequest;
import webapi.pojo.routeprice.RoutePriceResponse;

public class RoutePriceController {
    String routeCode;
    RoutePriceCallListener listener;
    Context context;

    public interface RoutePriceCallListener {
        void onComplete(RoutePriceResponse response);
    }

    public RoutePriceController(Context context) {
        this.context = context;
    }

    /**
     * Reads the routeCode field at the moment the background thread runs, not a copy taken when
     * the task was created.
     */
    private RoutePriceResponse fetchRoutePrices() {
        RoutePriceResponse pricingResponse = new RoutePriceResponse();
        RoutePriceRequest priceRequest = new RoutePriceRequest(routeCode);

        Call<RoutePriceResponse> postCall = new ApiService(context).build().getRoutePrices(priceRequest);

        try {
            Response<RoutePriceResponse> response = postCall.execute();

            // Any status other than exactly 200 is reported as FAIL with the HTTP reason phrase.
            if (response.code() == 200) {
                if (!response.isSuccessful()) {

                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    pricingResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    pricingResponse.setMessage(jObjError.toString());
                } else {
                    pricingResponse = response.body();
                }
            } else {
                pricingResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                pricingResponse.setMessage(response.message());
            }
        } catch (IOException ex) {
            pricingResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            pricingResponse.setMessage(ex.toString());
            ex.printStackTrace();
        } catch (JSONException jex) {
            pricingResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            pricingResponse.setMessage(jex.toString());
            jex.printStackTrace();
        }

        return pricingResponse;
    }

    /**
     * The task reads both fields when it runs rather than copying them at creation, so overlapping
     * calls on the same instance share the latest code and listener.
     */
    public void getRoutePrices(String routeCode, RoutePriceCallListener listener) {
        this.routeCode = routeCode;
        this.listener = listener;
        new RoutePricesTask().execute();
    }

    private class RoutePricesTask extends AsyncTask<Void, RoutePriceResponse, RoutePriceResponse> {
        private RoutePricesTask() {
        }

        protected RoutePriceResponse doInBackground(Void... anything) {
            return fetchRoutePrices();
        }

        protected void onPostExecute(RoutePriceResponse response) {
            super.onPostExecute(response);
            listener.onComplete(response);
        }
    }


}
