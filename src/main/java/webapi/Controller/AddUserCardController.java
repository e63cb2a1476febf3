/*
 * Adds a card to a user's account through the API, off the main thread. addUserCard stores the
 * model and listener, then starts an AddUserCardTask that copies them. The task runs the blocking
 * addUserCardResponse in the background and passes its result to the listener on the main thread.
 * addUserCardResponse turns the model into a request and calls the service built by ApiService. It
 * returns the server's body on HTTP 200, and otherwise a new response marked FAIL with the reason
 * phrase or exception text.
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
import webapi.pojo.AddUserCardModel;
import webapi.pojo.AddUserCardRequest;
import webapi.pojo.AddUserCardResponse;

public class AddUserCardController {
    Context context;
    AddUserCardModel model;
    IAddUserCardResponse listener;

    public AddUserCardController(Context context) {
        this.context = context;
    }

    public void addUserCard(AddUserCardModel model, IAddUserCardResponse listener) {
        // Kept in fields that each task copies when it is created, so a later call does not change
        // the model and listener of an earlier task.
        this.model = model;
        this.listener = listener;
        new AddUserCardTask().execute();
    }

    public AddUserCardResponse addUserCardResponse(AddUserCardModel addUserCardModel) {
        AddUserCardResponse addUserCardResponse = new AddUserCardResponse();

        // getUserId must hold a decimal integer string, e.g. "42" becomes 42; parseInt runs
        // outside the try below.
        AddUserCardRequest addUserCardRequest = new AddUserCardRequest(
                addUserCardModel.getMifareId(),
                addUserCardModel.getCardAlias(),
                Integer.parseInt(addUserCardModel.getUserId()),
                addUserCardModel.getLock());

        ApiDeclaration apiDeclaration = new ApiService(context)
                .build();

        Call<AddUserCardResponse> addUserCardResponseCall = apiDeclaration.addUserCard(addUserCardRequest);

        // execute() blocks the calling thread, so this method must not run on the main thread; the
        // task calls it from doInBackground.
        try {
            Response<AddUserCardResponse> apiResponse = addUserCardResponseCall.execute();

            if (apiResponse.code() == 200) {
                if (!apiResponse.isSuccessful()) {
                    JSONObject jsonResponse = new JSONObject(apiResponse.errorBody().string());
                } else {
                    addUserCardResponse = apiResponse.body();
                }
            } else {
                // Any status other than 200, e.g. 500 with reason "Internal Server Error", gives a
                // FAIL response carrying that reason phrase.
                addUserCardResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                addUserCardResponse.setMessage(apiResponse.message());
            }
        } catch (IOException e) {
            addUserCardResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            addUserCardResponse.setMessage(e.toString());
            e.printStackTrace();
        } catch (JSONException e) {
            addUserCardResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            addUserCardResponse.setMessage(e.toString());
            e.printStackTrace();
        }

        return addUserCardResponse;
    }

    private class AddUserCardTask extends AsyncTask<Void, AddUserCardResponse, AddUserCardResponse> {
        private final AddUserCardModel model = AddUserCardController.this.model;
        private final IAddUserCardResponse listener = AddUserCardController.this.listener;

        @Override
        protected AddUserCardResponse doInBackground(Void... voids) {
            return addUserCardResponse(model);
        }

        @Override
        protected void onPostExecute(AddUserCardResponse addUserCardResponse) {
            super.onPostExecute(addUserCardResponse);
            // onPostExecute runs on the main thread, so the listener may touch views; on a failed
            // call it receives the FAIL object built in addUserCardResponse.
            listener.onTaskComplate(addUserCardResponse);
        }
    }

    public interface IAddUserCardResponse {
        void onTaskComplate(AddUserCardResponse addUserCardResponse);
    }

    public enum AddCardResults {
        UPDATED,
        ADDED,
        REMOVED,
        NEED_CONFIRM,
        INTERRUPTED,
        ALREADY_HAD,
        VIRTUAL_CARD,
        ;
    }
}
