/*
 * Requests information about a card, identified by its number, from the API on a background
 * thread. getDealers stores the listener and card number in fields and starts a GetCardInfoTask.
 * The task reads both fields back, runs fetchCardInfo in the background and calls the listener on
 * the main thread. fetchCardInfo returns the server's body on HTTP 200, and otherwise a new
 * response marked FAIL with the reason phrase or exception text.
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

import webapi.ApiDeclaration;
import webapi.ApiService;
import webapi.pojo.CardInfoResponse;
import webapi.pojo.routeprice.CardInfoRequest;

public class CardInfoController {
    Context context;
    String cardNumber;
    CardInfoListener listener;

    public CardInfoController(Context context) {
        this.context = context;
    }

    private CardInfoResponse fetchCardInfo() {
        CardInfoResponse cardInfoResponse = new CardInfoResponse();
        // cardNumber is read from the field when the task's background step starts, not when
        // getDealers was called. A later getDealers call made before then changes the number this
        // request sends.
        CardInfoRequest cardInfoRequest = new CardInfoRequest(cardNumber);

        ApiDeclaration apiDeclaration = new ApiService(context)
                .build();

        Call<CardInfoResponse> cardInfoResponseCall =
                apiDeclaration.getCardInfo(cardInfoRequest);

        try {
            Response<CardInfoResponse> response = cardInfoResponseCall.execute();

            if (response.code() == 200) {
                if (!response.isSuccessful()) {
                    JSONObject jsonResponse = new JSONObject(response.errorBody().string());
                    cardInfoResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    cardInfoResponse.setMessage(jsonResponse.toString());
                } else {
                    cardInfoResponse = response.body();
                }
            } else {
                // e.g. HTTP 404 "Not Found" yields FAIL with the message "Not Found".
                cardInfoResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                cardInfoResponse.setMessage(response.message());
            }
        } catch (IOException e) {
            cardInfoResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            cardInfoResponse.setMessage(e.toString());
            e.printStackTrace();
        } catch (JSONException e) {
            cardInfoResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            cardInfoResponse.setMessage(e.toString());
            e.printStackTrace();
        }

        return cardInfoResponse;
    }

    public void getDealers(CardInfoListener listener, String cardNumber) {
        this.listener = listener;
        this.cardNumber = cardNumber;
        new GetCardInfoTask().execute();
    }

    public interface CardInfoListener {
        void onTaskCompleted(CardInfoResponse cardInfoResponse);
    }

    private class GetCardInfoTask extends AsyncTask<Void, CardInfoResponse, CardInfoResponse> {
        @Override
        protected CardInfoResponse doInBackground(Void... voids) {
            return fetchCardInfo();
        }

        @Override
        protected void onPostExecute(CardInfoResponse cardInfoResponse) {
            super.onPostExecute(cardInfoResponse);
            // listener is likewise read from the field only when the task finishes, on the main
            // thread.
            listener.onTaskCompleted(cardInfoResponse);
        }
    }
}
