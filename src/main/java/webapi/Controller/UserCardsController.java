/*
 * Fetches a user's cards, a card's transactions and a card's alias from the web API, each through
 * its own AsyncTask type that runs a blocking request and hands the result to a listener on the
 * main thread. Each public method stores its card id and listener in fields kept for that
 * operation alone and then starts the task, which reads those fields back while it runs. The three
 * request methods share one error policy: HTTP 200 returns the server body, while any other code,
 * an IOException or a JSONException returns a new response object with FAIL status and a message.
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
import webapi.pojo.cards.UserCardAliasRequest;
import webapi.pojo.cards.UserCardAliasResponse;
import webapi.pojo.cards.UserCardTransactionsResponse;
import webapi.pojo.cards.UserCardsResponse;
import webapi.pojo.cards.UserCardsTransactionsRequest;

public class UserCardsController {

    /**
     * Used to build a new ApiService for each request.
     */
    Context context;

    public UserCardsController(Context context) {
        this.context = context;
    }

    /**
     * Blocking call from the alias task. A 200 returns the parsed alias response; for example, a
     * 403 returns a new response with FAIL and the server's status message, and a caught
     * IOException or JSONException returns FAIL with the exception text.
     */
    private UserCardAliasResponse requestCardAlias(String cardId) {
        UserCardAliasResponse response = new UserCardAliasResponse();
        UserCardAliasRequest doNameExistRequest = new UserCardAliasRequest(cardId);
        // The card id is passed to the request as the caller gave it, with no parsing or null
        // check here.
        Call<UserCardAliasResponse> call = new ApiService(context).build().getCardAlias(doNameExistRequest);
        try {
            Response<UserCardAliasResponse> response1 = call.execute();
            if (response1.code() == 200) {
                if (!response1.isSuccessful()) {
                    JSONObject jObjError = new JSONObject((response1.errorBody().string()));
                    response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    response.setMessage(jObjError.toString());
                } else {
                    response = response1.body();
                }
            } else {
                response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                response.setMessage(response1.message());
            }
        } catch (IOException e) {
            response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            response.setMessage(e.toString());
            e.printStackTrace();
        } catch (JSONException e) {
            response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            response.setMessage(e.toString());
            e.printStackTrace();
        }

        return response;
    }


    /**
     * Same policy as requestCardAlias, for the card's transaction list: body on 200, otherwise
     * FAIL with the status message or the exception text.
     */
    private UserCardTransactionsResponse requestCardTransactions(String cardId) {
        UserCardTransactionsResponse response = new UserCardTransactionsResponse();
        UserCardsTransactionsRequest doNameExistRequest = new UserCardsTransactionsRequest(cardId);
        Call<UserCardTransactionsResponse> call = new ApiService(context).build().getUserCardsTransactions(doNameExistRequest);
        try {
            Response<UserCardTransactionsResponse> response1 = call.execute();
            if (response1.code() == 200) {
                if (!response1.isSuccessful()) {
                    JSONObject jObjError = new JSONObject((response1.errorBody().string()));
                    response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    response.setMessage(jObjError.toString());
                } else {

                    response = response1.body();

                }
            } else {
                response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                response.setMessage(response1.message());
            }
        } catch (IOException e) {
            response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            response.setMessage(e.toString());
            e.printStackTrace();
        } catch (JSONException e) {
            response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            response.setMessage(e.toString());
            e.printStackTrace();
        }

        return response;
    }


    /**
     * Takes no arguments, so the request carries nothing from the caller; the result follows the
     * same 200-or-FAIL rule as the other two requests.
     */
    private UserCardsResponse requestUserCards() {
        UserCardsResponse response = new UserCardsResponse();
        Call<UserCardsResponse> call = new ApiService(context).build().getUserCards();
        try {
            Response<UserCardsResponse> response1 = call.execute();
            if (response1.code() == 200) {
                if (!response1.isSuccessful()) {
                    JSONObject jObjError = new JSONObject((response1.errorBody().string()));
                    response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    response.setMessage(jObjError.toString());
                } else {
                    response = response1.body();
                }
            } else {
                response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                response.setMessage(response1.message());
            }
        } catch (IOException e) {
            response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            response.setMessage(e.toString());
            e.printStackTrace();
        } catch (JSONException e) {
            response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            response.setMessage(e.toString());
            e.printStackTrace();
        }

        return response;
    }


    /**
     * Each operation has its own listener and card id field, so starting an alias, a transaction
     * and a cards request together does not mix their ids or listeners; two calls of the same
     * operation do share them.
     */
    UserCardsCallListener userCardsListener;
    UserCardTransactionsCallListener callTransactionsListener;
    private String transactionsCardId;
    private String cardAliasCardId;


    /**
     * Sets both fields before starting the task, which reads the id in doInBackground and the
     * listener in onPostExecute.
     */
    public void getUserCarTransactionsInfo(String cardId, UserCardTransactionsCallListener callTransactionsListener) {
        this.callTransactionsListener = callTransactionsListener;
        this.transactionsCardId = cardId;
        new GetUserCardTransactions().execute();
    }

    UserCardAliasCallListener callListener;

    /**
     * The alias task reads cardAliasCardId and callListener from these fields while it runs, not
     * from copies taken at construction.
     */
    public void getUserCardAlias(String cardId, UserCardAliasCallListener callListener) {
        this.callListener = callListener;
        this.cardAliasCardId = cardId;
        new GetCardAlias().execute();
    }


    /**
     * Takes no card id; only the listener is stored before the task starts.
     */
    public void getUserCardInfo(UserCardsCallListener userCardsListener) {
        this.userCardsListener = userCardsListener;
        new GetUserCards().execute();
    }


    private class GetCardAlias extends AsyncTask<Void, UserCardAliasResponse, UserCardAliasResponse> {
        @Override
        protected UserCardAliasResponse doInBackground(Void... voids) {
            return requestCardAlias(cardAliasCardId);
        }

        @Override
        protected void onPostExecute(UserCardAliasResponse response) {
            super.onPostExecute(response);
            // Runs on the main thread and is also called when the response carries FAIL status.
            callListener.onComplete(response);
        }

    }

    private class GetUserCardTransactions extends AsyncTask<Void, UserCardTransactionsResponse, UserCardTransactionsResponse> {
        @Override
        protected UserCardTransactionsResponse doInBackground(Void... voids) {
            return requestCardTransactions(transactionsCardId);
        }

        @Override
        protected void onPostExecute(UserCardTransactionsResponse Response) {
            super.onPostExecute(Response);
            // Main thread; the listener receives the server body or a FAIL response built by
            // requestCardTransactions.
            callTransactionsListener.onComplete(Response);
        }

    }

    private class GetUserCards extends AsyncTask<Void, UserCardsResponse, UserCardsResponse> {
        @Override
        protected UserCardsResponse doInBackground(Void... voids) {
            return requestUserCards();
        }

        @Override
        protected void onPostExecute(UserCardsResponse userCardsResponse) {
            super.onPostExecute(userCardsResponse);
            // Main thread; callTransactionsListener and callListener are not touched here, only
            // userCardsListener.
            userCardsListener.onComplete(userCardsResponse);
        }

    }

    /**
     * Listener interfaces are called once per request from onPostExecute, on the main thread.
     */
    public interface UserCardAliasCallListener {
        void onComplete(UserCardAliasResponse userCardAliasResponse);
    }

    public interface UserCardTransactionsCallListener {
        void onComplete(UserCardTransactionsResponse userCardTransactionsResponse);
    }

    public interface UserCardsCallListener {
        void onComplete(UserCardsResponse userCardsResponse);
    }
}
