/*
 * Wraps six QR-ticket backend calls: committing and starting a QR payment order, and fetching
 * ticket types, regions, prices and the user's QR list. Every public method starts an anonymous
 * AsyncTask. Its worker builds a new ApiService from the stored context, makes a blocking Retrofit
 * call and returns a result object, which onPostExecute hands to the matching listener on the main
 * thread. Caught failures do not reach the caller as exceptions: a non-200 status, IOException or
 * JSONException becomes the FAIL status code plus a message on the result. The methods share only
 * the context, so they can be called in any order.
 */
package webapi.Controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constant;

import webapi.ApiService;
import webapi.pojo.CommitQrOrderRequest;
import webapi.pojo.NonQueryResult;
import webapi.pojo.QrListResult;
import webapi.pojo.QrPriceResult;
import webapi.pojo.QrTicketRegionsResult;
import webapi.pojo.QrTicketTypeResult;
import webapi.pojo.StartQrOrderRequest;
import webapi.pojo.StartQrOrderResult;

/**
 * Holds no per-call state; each request's data travels in the arguments captured by its task.
 */
public class QrTicketController {

    /**
     * Read from each worker thread to build the ApiService, and kept reachable through the
     * controller by every running task.
     */
    @SuppressLint("StaticFieldLeak")
    Context appContext;

    public QrTicketController(Context appContext){

        this.appContext = appContext;
    }

    /**
     * Starts the commit in the background and returns at once; the listener is called
     * unconditionally, so it must not be null.
     */
    @SuppressLint("StaticFieldLeak")
    public void commitQrOrder(CommitQrOrderRequest commitQrOrderRequest, OnQrCommitOrderListener onQrCommitOrderListener){

        // execute() puts the task on AsyncTask's shared serial executor, so a commit queued behind
        // another controller's task waits for it to finish.
        new AsyncTask<Void, NonQueryResult, NonQueryResult>(){

            @Override
            protected NonQueryResult doInBackground(Void... voids) {
                return commitOrder();
            }

            @Override
            protected void onPostExecute(NonQueryResult nonQueryResult) {
                super.onPostExecute(nonQueryResult);
                // Runs on the main thread, so the listener may update views directly.
                onQrCommitOrderListener.onQrCommitOrderComlete(nonQueryResult);
            }

            private NonQueryResult commitOrder(){
                NonQueryResult nonQueryResult = new NonQueryResult();
                // A new Retrofit client and Call are made for every commit; a Call can be executed
                // only once, so each task creates its own.
                Call<NonQueryResult> call = new ApiService(appContext).build().commitQrOrder(commitQrOrderRequest);
                try {
                    Response<NonQueryResult> response = call.execute();
                    // Only status 200 is treated as success; 201 or 204, for example, fall to the
                    // else branch and are reported as FAIL.
                    if (response.code() == 200) {
                        if (response.isSuccessful()) {
                            // The server's body replaces the local object, so that object only
                            // carries failures.
                            nonQueryResult = response.body();
                        } else {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            nonQueryResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            nonQueryResult.setMessage(jsonObject.toString());
                        }
                    }else {
                        nonQueryResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        // Example: a 401 reply with reason phrase Unauthorized yields FAIL with
                        // the message Unauthorized.
                        nonQueryResult.setMessage(response.message());
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    // ex.toString() prefixes the exception class, so the listener sees the class
                    // name, a colon and the detail text.
                    nonQueryResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    nonQueryResult.setMessage(ex.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    nonQueryResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    nonQueryResult.setMessage(e.toString());
                }

                return nonQueryResult;
            }
        }.execute();
    }

    /**
     * Starts a payment order in the background; the listener is invoked without a null check, so
     * pass a non-null one.
     */
    @SuppressLint("StaticFieldLeak")
    public void startQrOrder(final StartQrOrderRequest startQrOrderRequest, OnQrStartOrderListener onQrStartOrderListener){

        // The progress type is declared but nothing is published, so only the final result is
        // delivered.
        new AsyncTask<Void, StartQrOrderResult, StartQrOrderResult>(){

            @Override
            protected StartQrOrderResult doInBackground(Void... voids) {
                return startOrder();
            }

            @Override
            protected void onPostExecute(StartQrOrderResult startQrOrderResult) {
                super.onPostExecute(startQrOrderResult);
                onQrStartOrderListener.onQrStartOrderComlete(startQrOrderResult);
            }

            // Same flow as commitOrder, returning a StartQrOrderResult that is either the server
            // body or a local FAIL result.
            private StartQrOrderResult startOrder(){
                StartQrOrderResult startQrOrderResult = new StartQrOrderResult();
                // The captured request object is sent as given; no validation happens here.
                Call<StartQrOrderResult> call = new ApiService(appContext).build().startQrPaymentOrder(startQrOrderRequest);
                try {
                    Response<StartQrOrderResult> response = call.execute();
                    if (response.code() == 200) {
                        if (response.isSuccessful()) {
                            startQrOrderResult = response.body();
                        } else {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            startQrOrderResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            startQrOrderResult.setMessage(jsonObject.toString());
                        }
                    }else {
                        startQrOrderResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        startQrOrderResult.setMessage(response.message());
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    startQrOrderResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    startQrOrderResult.setMessage(ex.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    startQrOrderResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    startQrOrderResult.setMessage(e.toString());
                }

                return startQrOrderResult;
            }
        }.execute();
    }

    /**
     * Fetches ticket types with no arguments; the listener receives the result on the main thread
     * and must not be null.
     */
    @SuppressLint("StaticFieldLeak")
    public void getQrTypes(OnQrTicketTypesCompleteListener onQrTicketTypesCompleteListener){

        new AsyncTask<Void, QrTicketTypeResult, QrTicketTypeResult>(){
            @Override
            protected QrTicketTypeResult doInBackground(Void... voids) {

                return getTypes();
            }

            // Builds the FAIL result the same way as the order calls: the HTTP reason phrase for a
            // non-200 status, the exception text for caught failures.
            private QrTicketTypeResult getTypes(){
                QrTicketTypeResult ticketTypeResult = new QrTicketTypeResult();
                Call<QrTicketTypeResult> call = new ApiService(appContext).build().getTicketTypes();
                try {
                    // Blocks the worker thread until a reply or an I/O error arrives.
                    Response<QrTicketTypeResult> response = call.execute();
                    if (response.code() == 200) {
                        if (response.isSuccessful()) {
                            ticketTypeResult = response.body();
                        } else {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            ticketTypeResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            ticketTypeResult.setMessage(jsonObject.toString());
                        }
                    }else {
                        ticketTypeResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        ticketTypeResult.setMessage(response.message());
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    ticketTypeResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    ticketTypeResult.setMessage(ex.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    ticketTypeResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    ticketTypeResult.setMessage(e.toString());
                }

                return ticketTypeResult;
            }

            @Override
            protected void onPostExecute(QrTicketTypeResult qrTicketTypeResult) {
                super.onPostExecute(qrTicketTypeResult);
                // Called for failures too, so check the status code before reading the body's
                // data.
                onQrTicketTypesCompleteListener.onTypeComplete(qrTicketTypeResult);
            }
        }.execute();
    }

    /**
     * Fetches ticket regions, with the same threading and listener rules as getQrTypes.
     */
    @SuppressLint("StaticFieldLeak")
    public void getQrRegions(OnQrTicketRegionCompleteListener onQrTicketRegionCompleteListener){

        new AsyncTask<Void, QrTicketRegionsResult, QrTicketRegionsResult>(){
            @Override
            protected QrTicketRegionsResult doInBackground(Void... voids) {

                return getRegions();
            }

            private QrTicketRegionsResult getRegions(){
                QrTicketRegionsResult ticketRegionsResult = new QrTicketRegionsResult();
                Call<QrTicketRegionsResult> call = new ApiService(appContext).build().getTicketRegions();
                try {
                    Response<QrTicketRegionsResult> response = call.execute();
                    if (response.code() == 200) {
                        if (response.isSuccessful()) {
                            // The server body is passed on unchanged when the status is 200.
                            ticketRegionsResult = response.body();
                        } else {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            ticketRegionsResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            ticketRegionsResult.setMessage(jsonObject.toString());
                        }
                    }else {
                        ticketRegionsResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        ticketRegionsResult.setMessage(response.message());
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    ticketRegionsResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    // The class name and detail text from toString() become the region result's
                    // message.
                    ticketRegionsResult.setMessage(ex.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    ticketRegionsResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    ticketRegionsResult.setMessage(e.toString());
                }

                return ticketRegionsResult;
            }

            @Override
            protected void onPostExecute(QrTicketRegionsResult qrTicketRegionsResult) {
                super.onPostExecute(qrTicketRegionsResult);
                // The regions result is delivered whether it succeeded or failed; only its status
                // code tells the two apart.
                onQrTicketRegionCompleteListener.onRegionComplete(qrTicketRegionsResult);
            }
        }.execute();
    }

    /**
     * Looks up a price for one ticket type and region pair; the two ids are passed to the API
     * without range checks.
     */
    @SuppressLint("StaticFieldLeak")
    public void getQrPrice(int ticketTypeId, int ticketRegionId, OnQrPriceCompleteListener onQrPriceCompleteListener){

        new AsyncTask<Void, QrPriceResult, QrPriceResult>(){
            @Override
            protected QrPriceResult doInBackground(Void... voids) {

                return getPrices();
            }

            private QrPriceResult getPrices(){
                QrPriceResult qrPriceResult = new QrPriceResult();
                // The ids come from the method's parameters captured by the task; for example, ids
                // 2 and 5 go out unchanged as the type and region arguments.
                Call<QrPriceResult> call = new ApiService(appContext).build().getQrPrice(ticketTypeId, ticketRegionId);
                try {
                    Response<QrPriceResult> response = call.execute();
                    if (response.code() == 200) {
                        if (response.isSuccessful()) {
                            qrPriceResult = response.body();
                        } else {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            qrPriceResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            qrPriceResult.setMessage(jsonObject.toString());
                        }
                    }else {
                        qrPriceResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        // A non-200 price lookup, such as a 404 with reason phrase Not Found,
                        // returns FAIL with the message Not Found.
                        qrPriceResult.setMessage(response.message());
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    qrPriceResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    qrPriceResult.setMessage(ex.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    qrPriceResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    qrPriceResult.setMessage(e.toString());
                }

                return qrPriceResult;
            }

            @Override
            protected void onPostExecute(QrPriceResult qrPriceResult) {
                super.onPostExecute(qrPriceResult);
                onQrPriceCompleteListener.onPriceComplete(qrPriceResult);
            }
        }.execute();
    }

    /**
     * Fetches the user's QR list; the listener is called on the main thread and is not
     * null-checked.
     */
    @SuppressLint("StaticFieldLeak")
    public void getUserQrList(int companyId, OnQrListTaskCompleteListener onQrListTaskCompleteListener){

        new AsyncTask<Void, QrListResult, QrListResult>(){

            @Override
            protected QrListResult doInBackground(Void... voids) {

                return getList();
            }

            // Same pattern as getPrices, but the API call takes no arguments.
            private QrListResult getList(){
                QrListResult qrListResult = new QrListResult();
                Call<QrListResult> call = new ApiService(appContext).build().getUserQrList();
                try {
                    Response<QrListResult> response = call.execute();
                    if (response.code() == 200) {
                        if (response.isSuccessful()) {
                            qrListResult = response.body();
                        } else {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            qrListResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            qrListResult.setMessage(jsonObject.toString());
                        }
                    }else {
                        qrListResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        qrListResult.setMessage(response.message());
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    qrListResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    qrListResult.setMessage(ex.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    qrListResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    qrListResult.setMessage(e.toString());
                }

                return qrListResult;
            }

            @Override
            protected void onPostExecute(QrListResult qrListResult) {
                super.onPostExecute(qrListResult);
                // Receives either the list result or a FAIL result; a null listener would throw
                // here.
                onQrListTaskCompleteListener.onCompleted(qrListResult);
            }
        }.execute();
    }

    /**
     * Called on the main thread with the commit outcome, success or FAIL alike.
     */
    public interface  OnQrCommitOrderListener{
        void onQrCommitOrderComlete(NonQueryResult commitQrOrderResult);
    }

    /**
     * Receives the start-order outcome on the main thread, success or FAIL alike.
     */
    public interface OnQrStartOrderListener{
        void onQrStartOrderComlete(StartQrOrderResult startQrOrderResult);
    }

    /**
     * Main-thread callback for the ticket-type lookup, failures included.
     */
    public interface OnQrTicketTypesCompleteListener{
        void onTypeComplete(QrTicketTypeResult typeResult);
    }

    /**
     * Main-thread callback for the region lookup, failures included.
     */
    public interface OnQrTicketRegionCompleteListener{
        void onRegionComplete(QrTicketRegionsResult regionsResult);
    }

    /**
     * Main-thread callback for the price lookup, failures included.
     */
    public interface OnQrPriceCompleteListener{
        void onPriceComplete(QrPriceResult priceResult);
    }

    /**
     * Main-thread callback for the QR list, failures included.
     */
    public interface OnQrListTaskCompleteListener{
        void onCompleted(QrListResult result);
    }
}
