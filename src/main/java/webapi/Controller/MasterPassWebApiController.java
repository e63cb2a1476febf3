/*
 * Sends payment-related requests to a remote web API from an Android app: each public method
 * starts a one-shot AsyncTask whose doInBackground runs a blocking Retrofit call and whose
 * onPostExecute hands the outcome to a caller-supplied listener on the main thread. Every request
 * method maps HTTP error statuses and network, I/O and JSON failures onto the same result type,
 * filled with the FAIL status code and a message, instead of throwing. The only shared state is
 * the Context given to the constructor, which builds each ApiService and opens the MasterPass
 * SharedPreferences. The three order-starting tasks save the last order number and record id in
 * those preferences before notifying their listener.
 */
package webapi.Controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.UnknownHostException;

import telraNo.model.CommitTelraNoRequest;
import telraNo.model.CommitTelraNoResult;
import telraNo.model.StartTelraNoOrderRequest;
import telraNo.model.StartTelraNoOrderResult;
import telraNo.model.virtualcard.SellVirtualCardOrderResponse;
import telraNo.model.virtualcard.SellVirtualCardRequest;
import telraNo.model.virtualcard.StartVirtualCardTopUpOrderRequest;

import org.json.JSONException;
import org.json.JSONObject;

import payment.MasterPass.MasterpassHelper;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constant;

import webapi.ApiService;
import webapi.pojo.CommitTopUpRequest;
import webapi.pojo.InitiateRecurringPaymentRequest;
import webapi.pojo.InitiateRecurringPaymentResult;
import webapi.pojo.MasterPassTokenRequest;
import webapi.pojo.MasterPassTokenResult;
import webapi.pojo.NonQueryResult;
import webapi.pojo.RecurringPayment;
import webapi.pojo.RecurringPaymentRequest;
import webapi.pojo.StartTopUpOrderRequest;
import webapi.pojo.StartTopUpOrderResult;

public class MasterPassWebApiController {

    /**
     * Read by every task: on the background thread to build the ApiService for its call, and on
     * the main thread by the order-starting tasks to open SharedPreferences.
     */
    private Context context;

    /**
     * Only stores the context; no request is made until one of the methods below is called.
     */
    public MasterPassWebApiController(Context context) {
        this.context = context;
    }

    /**
     * Each call creates and executes a new task, because an AsyncTask instance can run only once.
     * The listener is invoked on the main thread after the last order number and id have been
     * written to preferences.
     */
    public void startTopUpOrder(StartTopUpOrderRequest startTopUpOrderRequest, TopUpOrderListener topUpOrderListener) {
        new StartTopUpOrderTask(startTopUpOrderRequest, topUpOrderListener).execute();
    }

    /**
     * The listener receives only the boolean result flag of the response, so the status code and
     * message of a failed commit never reach the caller.
     */
    public void commitTopUp(CommitTopUpRequest commitTopUpRequest, CommitTopUpListener commitTopUpListener) {
        new CommitTopUpTask(commitTopUpRequest, commitTopUpListener).execute();
    }
    /**
     * Unlike the commit and recurring-payment methods, the listener here receives the whole token
     * result, including its status code and message.
     */
    public void getMasterPassToken(MasterPassTokenRequest mst, GetMasterPassTokenListener getMasterPassTokenListener) {
        new GetMasterPassTokenTask(mst, getMasterPassTokenListener).execute();
    }

    /**
     * The listener receives only the boolean flag from the NonQueryResult, not the message or
     * status code.
     */
    public void initiateRecurringPayment(InitiateRecurringPaymentRequest initiateRecurringPaymentRequest, InitiateRecurringPaymentListener initiateRecurringPaymentListener) {
        new InitiateRecurringTask(initiateRecurringPaymentRequest, initiateRecurringPaymentListener).execute();
    }

    /**
     * The GSM number is passed as the execute argument rather than through the constructor, and
     * arrives in doInBackground as strings[0].
     */
    public void getRecurringPayment(String gsmNumber, GetRecurringPaymentListener getRecurringPaymentListener) {
        new GetRecurringPayment(getRecurringPaymentListener).execute(gsmNumber);
    }

    /**
     * The given recurring-payment entry is sent as the request body as it is; the listener
     * receives only the boolean result flag.
     */
    public void deleteRecurringPaymentWebApi(RecurringPayment.RecurringPaymentResult recurringPayment, DeleteRecurringPaymentListener deleteRecurringPaymentListener) {
        new DeleteRecurringPaymentTask(recurringPayment, deleteRecurringPaymentListener).execute();
    }

    /**
     * Both request objects are passed, but only the one selected by paymentType is sent; see
     * StartVirtualCardOrderTask.startVirtualCard.
     */
    public void startSellOrderVirtualCard(StartVirtualCardTopUpOrderRequest startVirtualCardTopUpOrderRequest,SellVirtualCardRequest sellVirtualCardRequest,Constant.VirtualCardPaymentType paymentType, VirtualCardSellOrderListener virtualCardSellOrderListener) {
        new StartVirtualCardOrderTask(startVirtualCardTopUpOrderRequest, sellVirtualCardRequest, paymentType, virtualCardSellOrderListener).execute();
    }

    public void commitTelraNo(CommitTelraNoRequest commitTelraNoRequest, CommitTelraNoListener commitTelraNoListener){
        // Anonymous task that captures the request, the listener and the controller's context;
        // unlike the order-starting tasks it writes nothing to preferences.
        new AsyncTask<Void, CommitTelraNoResult, CommitTelraNoResult>() {
            @Override
            protected CommitTelraNoResult doInBackground(Void... params) {
                return commitNfc();
            }

            @Override
            protected void onPostExecute(CommitTelraNoResult commitTelraNoResult) {
                super.onPostExecute(commitTelraNoResult);
                // Called on the main thread with either the server's object or a locally built
                // FAIL result.
                commitTelraNoListener.onTaskComplete(commitTelraNoResult);
            }
            // Uses the same status and error mapping as the other tasks, plus a final catch of
            // Exception, so any other exception raised while calling or parsing also becomes a
            // FAIL result rather than escaping doInBackground.
            private CommitTelraNoResult commitNfc() {
                CommitTelraNoResult result = new CommitTelraNoResult();
                Call<CommitTelraNoResult> call = new ApiService(context).build().commitTelraNo(commitTelraNoRequest);
                try {
                    // execute() blocks the calling thread until the response arrives or fails,
                    // which is why it is called only from doInBackground.
                    Response<CommitTelraNoResult> response = call.execute();
                    // Only an HTTP 200 response is treated as a reply to read; any other status,
                    // other 2xx codes included, goes to the else branch and is reported with the
                    // HTTP reason phrase.
                    if (response.code() == 200) {
                        if (!response.isSuccessful()) {
                            // The error body is parsed as JSON and its text is used as the
                            // message; a body that is not valid JSON raises JSONException, which
                            // is caught below.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());

                            result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            result.setMessage(jsonObject.toString());
                        } else {
                            // Replaces the locally built result with the deserialized server
                            // object, so the status code and message now come from the server.
                            result = response.body();
                        }
                    } else {
                        result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        // For example, an HTTP 500 reply gives a result with the FAIL code and the
                        // reply's reason phrase as its message.
                        result.setMessage(response.message());
                    }
                } catch (UnknownHostException ex) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage("Sunucuya bağlanılamıyor.");
                    ex.printStackTrace();
                } catch (IOException ie) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(ie.toString());
                    ie.printStackTrace();
                } catch (JSONException jsonException) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(jsonException.toString());
                    jsonException.printStackTrace();
                } catch (Exception e) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(e.toString());
                    e.printStackTrace();
                }

                return result;
            }
        }.execute();
    }

    public void startNfcTickterOrder(StartTelraNoOrderRequest startTelraNoOrderRequest,StartTelraNoOrderListener startTelraNoOrderListener){
        // Same request and error flow as commitTelraNo, except that its outcome also updates the
        // stored last order.
        new AsyncTask<Void, StartTelraNoOrderResult, StartTelraNoOrderResult>() {
            @Override
            protected StartTelraNoOrderResult doInBackground(Void... voids) {
                return startTelraNo();
            }

            @Override
            protected void onPostExecute(StartTelraNoOrderResult startTelraNoOrderResult) {
                super.onPostExecute(startTelraNoOrderResult);
                // Opens the same preferences file and keys used by StartTopUpOrderTask and
                // StartVirtualCardOrderTask, so whichever of the three finishes last decides the
                // stored values.
                SharedPreferences preferences = context.getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();

                // The status code of the returned object is compared with 200: on a match the
                // order number and record id from its result are saved, and any other code,
                // including the FAIL code set by the error paths, resets both keys.
                if (startTelraNoOrderResult.getStatusCode() == 200) {
                    editor.putString(MasterpassHelper.Last_TopUp_Order_Number, startTelraNoOrderResult.getResult().getOrderNumber());
                    editor.putInt(MasterpassHelper.Last_TopUp_Order_Id, startTelraNoOrderResult.getResult().getRecId());
                } else {
                    // Overwrites both keys so a number and id saved by an earlier successful order
                    // are not left in place after this one fails.
                    editor.putString(MasterpassHelper.Last_TopUp_Order_Number, "");
                    editor.putInt(MasterpassHelper.Last_TopUp_Order_Id, 0);
                }
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the listener called next already reads the new values.
                editor.apply();
                startTelraNoOrderListener.onComplete(startTelraNoOrderResult);
            }

            // Catches only the three exception types listed; unlike commitNfc there is no
            // catch-all.
            private StartTelraNoOrderResult startTelraNo() {
                StartTelraNoOrderResult result = new StartTelraNoOrderResult();
                Call<StartTelraNoOrderResult> call = new ApiService(context).build().startTelraNoOrderRequest(startTelraNoOrderRequest);
                try {
                    Response<StartTelraNoOrderResult> response = call.execute();
                    if (response.code() == 200) {
                        if (!response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());

                            result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            result.setMessage(jsonObject.toString());
                        } else {
                            result = response.body();
                        }
                    } else {
                        result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        result.setMessage(response.message());
                    }
                } catch (UnknownHostException ex) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage("Sunucuya bağlanılamıyor.");
                    ex.printStackTrace();
                } catch (IOException ie) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(ie.toString());
                    ie.printStackTrace();
                } catch (JSONException jsonException) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(jsonException.toString());
                    jsonException.printStackTrace();
                }

                return result;
            }
        }.execute();
    }

    /**
     * Silences Android lint's warning that an anonymous AsyncTask holds a reference to the
     * enclosing controller and, through it, to the context.
     */
    @SuppressLint("StaticFieldLeak")
    public void initiateRecurringPaymentWithCampaign(InitiateRecurringPaymentRequest recurringPaymentRequest, InitiateRecurringPaymentWithCampaignListener initiateRecurringPaymentWithCampaignListener) {
        // Calls the campaign variant of the endpoint and, unlike InitiateRecurringTask, returns
        // the full InitiateRecurringPaymentResult to the listener rather than only a boolean.
        new AsyncTask<Void, InitiateRecurringPaymentResult, InitiateRecurringPaymentResult>() {

            @Override
            protected InitiateRecurringPaymentResult doInBackground(Void... voids) {
                return initiateRecurringApi(recurringPaymentRequest);
            }
            // Receives the request as a parameter; the status and exception mapping is the same as
            // in the other tasks, with no catch-all.
            private InitiateRecurringPaymentResult initiateRecurringApi(InitiateRecurringPaymentRequest request) {
                InitiateRecurringPaymentResult result = new InitiateRecurringPaymentResult();
                Call<InitiateRecurringPaymentResult> call = new ApiService(context).build().initiateRecurringPaymentWithCampaign(request);
                try {
                    Response<InitiateRecurringPaymentResult> response = call.execute();
                    if (response.code() == 200) {
                        if (!response.isSuccessful()) {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());

                            result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            result.setMessage(jsonObject.toString());
                        } else {
                            result = response.body();
                        }
                    } else {
                        result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        result.setMessage(response.message());
                    }

                } catch (UnknownHostException ex) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage("Sunucuya bağlanılamıyor.");
                    ex.printStackTrace();
                } catch (IOException ie) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(ie.toString());
                    ie.printStackTrace();
                } catch (JSONException jsonException) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(jsonException.toString());
                    jsonException.printStackTrace();
                }

                return result;
            }

            @Override
            protected void onPostExecute(InitiateRecurringPaymentResult initiateRecurringPaymentResult) {
                // Passes the result on unchanged; nothing is stored in preferences for this
                // request.
                initiateRecurringPaymentWithCampaignListener.onTaskComplate(initiateRecurringPaymentResult);
            }
        }.execute();


    }

    /**
     * Callback for startNfcTickterOrder, invoked after the last order number and id have been
     * saved.
     */
    public interface StartTelraNoOrderListener {
        void onComplete(StartTelraNoOrderResult startTelraNoOrderResult);
    }

    /**
     * Callback for initiateRecurringPaymentWithCampaign, given the full result object.
     */
    public interface InitiateRecurringPaymentWithCampaignListener {
        void onTaskComplate(InitiateRecurringPaymentResult initiateRecurringPaymentResult);
    }

    /**
     * Callback for commitTelraNo, given the full result object whether it succeeded or failed.
     */
    public interface CommitTelraNoListener {
        void onTaskComplete(CommitTelraNoResult commitTelraNoResult);
    }

    /**
     * Callback for startTopUpOrder, invoked after preferences are updated.
     */
    public interface TopUpOrderListener {
        void onTaskComplete(StartTopUpOrderResult startTopUpOrderResult);
    }

    /**
     * Receives NonQueryResult.result; every local failure path sets it to false, and on success it
     * is whatever the server returned.
     */
    public interface CommitTopUpListener {
        void onTaskComplate(Boolean isCompleted);
    }

    /**
     * Receives the boolean flag from the recurring-payment response; local failures yield false.
     */
    public interface InitiateRecurringPaymentListener {
        void onTaskComplate(Boolean isChecked);
    }

    /**
     * Receives the token result, whose status code tells success from failure.
     */
    public interface GetMasterPassTokenListener {
        void onTaskComplete(MasterPassTokenResult masterPassTokenResult);
    }

    /**
     * Receives the recurring-payment object, either from the server or a FAIL result built
     * locally.
     */
    public interface GetRecurringPaymentListener {
        void onTaskComlete(RecurringPayment recurringPayment);
    }

    /**
     * Receives the boolean flag from the delete response; local failures yield false.
     */
    public interface DeleteRecurringPaymentListener {
        void onTaskComplate(Boolean isCompleted);
    }

    /**
     * Receives the sell or top-up response for a virtual card, after preferences are updated.
     */
    public interface VirtualCardSellOrderListener {
        void onTaskComplete(SellVirtualCardOrderResponse sellVirtualCardOrderResponse);
    }

    /**
     * Starts a top-up order in the background and records its order number and id in the
     * MasterPass preferences before notifying the listener.
     */
    private class StartTopUpOrderTask extends AsyncTask<Void, StartTopUpOrderResult, StartTopUpOrderResult> {
        /**
         * Request and listener are fixed at construction; the task reads them once each.
         */
        private StartTopUpOrderRequest startTopUpOrderRequest;
        private TopUpOrderListener topUpOrderListener;

        StartTopUpOrderTask(StartTopUpOrderRequest startTopUpOrderRequest, TopUpOrderListener topUpOrderListener) {
            this.startTopUpOrderRequest = startTopUpOrderRequest;
            this.topUpOrderListener = topUpOrderListener;
        }

        /**
         * Only calls the superclass; no work is done on the main thread before the request.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected StartTopUpOrderResult doInBackground(Void... voids) {
            return startTopUp(startTopUpOrderRequest);
        }

        /**
         * Runs on the main thread, so reading and writing preferences here does not race with
         * another task's onPostExecute.
         */
        @Override
        protected void onPostExecute(StartTopUpOrderResult startTopUpOrderResult) {
            SharedPreferences preferences = context.getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            // Same rule as the order-number handling in startNfcTickterOrder: status 200 saves the
            // order number and record id, any other status resets both keys.
            if (startTopUpOrderResult.getStatusCode() == 200) {
                editor.putString(MasterpassHelper.Last_TopUp_Order_Number, startTopUpOrderResult.getResult().getOrderNumber());
                editor.putInt(MasterpassHelper.Last_TopUp_Order_Id, startTopUpOrderResult.getResult().getRecId());
            } else {
                editor.putString(MasterpassHelper.Last_TopUp_Order_Number, "");
                editor.putInt(MasterpassHelper.Last_TopUp_Order_Id, 0);
            }
            editor.apply();
                // The listener is called only after the preferences edit is applied, so it can
                // read the new order number.
                topUpOrderListener.onTaskComplete(startTopUpOrderResult);
        }

        /**
         * Starts with an empty result object so every failure path has one to fill in; on a
         * readable 200 reply it is replaced by the server's object.
         */
        private StartTopUpOrderResult startTopUp(StartTopUpOrderRequest startTopUpOrderRequest) {
            StartTopUpOrderResult startTopUpOrderResult = new StartTopUpOrderResult();
            Call<StartTopUpOrderResult> call = new ApiService(context).build().startTopUpRequest(startTopUpOrderRequest);
            try {
                Response<StartTopUpOrderResult> response = call.execute();
                if (response.code() == 200) {
                    if (!response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());

                        startTopUpOrderResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        startTopUpOrderResult.setMessage(jsonObject.toString());
                    } else {
                        startTopUpOrderResult = response.body();
                    }
                } else {
                    startTopUpOrderResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    startTopUpOrderResult.setMessage(response.message());
                }

            } catch (UnknownHostException ex) {
                startTopUpOrderResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                startTopUpOrderResult.setMessage("Sunucuya bağlanılamıyor.");
                ex.printStackTrace();
            } catch (IOException ie) {
                startTopUpOrderResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                startTopUpOrderResult.setMessage(ie.toString());
                ie.printStackTrace();
            } catch (JSONException jsonException) {
                startTopUpOrderResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                startTopUpOrderResult.setMessage(jsonException.toString());
                jsonException.printStackTrace();
            }

            return startTopUpOrderResult;
        }
    }

    /**
     * Sends the commit request and reduces its outcome to the boolean result flag passed to
     * CommitTopUpListener.
     */
    private class CommitTopUpTask extends AsyncTask<Void, NonQueryResult, NonQueryResult> {

        private CommitTopUpRequest commitTopUpRequest;
        private CommitTopUpListener commitTopUpListener;

        CommitTopUpTask(CommitTopUpRequest commitTopUpRequest, CommitTopUpListener commitTopUpListener) {
            this.commitTopUpRequest = commitTopUpRequest;
            this.commitTopUpListener = commitTopUpListener;
        }

        @Override
        protected NonQueryResult doInBackground(Void... voids) {
            return commitTopUpApi(commitTopUpRequest);
        }

        @Override
        protected void onPostExecute(NonQueryResult nonQueryResult) {
            // Reads the public result field directly; the other boolean tasks use the isResult()
            // getter instead.
            commitTopUpListener.onTaskComplate(nonQueryResult.result);
        }

        private NonQueryResult commitTopUpApi(CommitTopUpRequest commitTopUpRequest) {
            NonQueryResult nonQueryResult = new NonQueryResult();
            Call<NonQueryResult> call = new ApiService(context).build().commitTopUp(commitTopUpRequest);
            try {
                Response<NonQueryResult> response = call.execute();
                if (response.code() == 200) {
                    if (!response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());

                        nonQueryResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        nonQueryResult.setMessage(jsonObject.toString());
                        // Sets result to false explicitly so the listener's boolean reflects the
                        // failure, whatever the field's initial value is.
                        nonQueryResult.result = false;
                    } else {
                        nonQueryResult = response.body();
                    }
                } else {
                    nonQueryResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    nonQueryResult.setMessage(response.message());
                    // A non-200 status also yields false for the listener, alongside the FAIL code
                    // and the reason phrase.
                    nonQueryResult.result = false;
                }

            } catch (UnknownHostException ex) {
                nonQueryResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                nonQueryResult.setMessage("Sunucuya bağlanılamıyor.");
                nonQueryResult.result = false;
                ex.printStackTrace();
            } catch (IOException ie) {
                nonQueryResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                nonQueryResult.setMessage(ie.toString());
                nonQueryResult.result = false;
                ie.printStackTrace();
            } catch (JSONException jsonException) {
                nonQueryResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                nonQueryResult.setMessage(jsonException.toString());
                nonQueryResult.result = false;
                jsonException.printStackTrace();
            }

            return nonQueryResult;
        }
    }

    /**
     * Fetches a MasterPass token and passes the full result to the listener.
     */
    private class GetMasterPassTokenTask extends AsyncTask<Void, MasterPassTokenResult, MasterPassTokenResult> {
        private MasterPassTokenRequest masterPassTokenRequest;
        private GetMasterPassTokenListener getMasterPassTokenListener;

        private GetMasterPassTokenTask(MasterPassTokenRequest masterPassTokenRequest, GetMasterPassTokenListener getMasterPassTokenListener) {
            this.masterPassTokenRequest = masterPassTokenRequest;
            this.getMasterPassTokenListener = getMasterPassTokenListener;
        }

        @Override
        protected MasterPassTokenResult doInBackground(Void... voids) {
            return getToken(masterPassTokenRequest);
        }

        @Override
        protected void onPostExecute(MasterPassTokenResult masterPassTokenResult) {
            getMasterPassTokenListener.onTaskComplete(masterPassTokenResult);
        }

        private MasterPassTokenResult getToken(MasterPassTokenRequest masterPassTokenRequest) {
            MasterPassTokenResult masterPassTokenResult = new MasterPassTokenResult();
            Call<MasterPassTokenResult> call = new ApiService(context).build().getMasterPassToken(masterPassTokenRequest);
            try {
                Response<MasterPassTokenResult> response = call.execute();
                if (response.code() == 200) {
                    if (!response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());

                        // Records the HTTP code itself as the status code here, where every other
                        // failure path in this class records the FAIL code.
                        masterPassTokenResult.setStatusCode(response.code());
                        masterPassTokenResult.setMessage(jsonObject.toString());
                    } else {
                        masterPassTokenResult = response.body();
                    }
                } else {
                    // A non-200 reply is reported with the FAIL code and the HTTP reason phrase.
                    masterPassTokenResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    masterPassTokenResult.setMessage(response.message());
                }

            } catch (UnknownHostException ex) {
                masterPassTokenResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                masterPassTokenResult.setMessage("Sunucuya bağlanılamıyor.");
                ex.printStackTrace();
            } catch (IOException ie) {
                masterPassTokenResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                masterPassTokenResult.setMessage(ie.toString());
                ie.printStackTrace();
            } catch (JSONException jsonException) {
                masterPassTokenResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                masterPassTokenResult.setMessage(jsonException.toString());
                jsonException.printStackTrace();
            }

            return masterPassTokenResult;
        }
    }

    /**
     * Starts a recurring payment and reduces its outcome to a boolean for
     * InitiateRecurringPaymentListener.
     */
    private class InitiateRecurringTask extends AsyncTask<Void, NonQueryResult, NonQueryResult> {
        InitiateRecurringPaymentRequest request;
        InitiateRecurringPaymentListener initiateRecurringPaymentListener;

        InitiateRecurringTask(InitiateRecurringPaymentRequest initiateRecurringPaymentRequest, InitiateRecurringPaymentListener initiateRecurringPaymentListener) {
            this.request = initiateRecurringPaymentRequest;
            this.initiateRecurringPaymentListener = initiateRecurringPaymentListener;
        }

        @Override
        protected NonQueryResult doInBackground(Void... voids) {
            return initiateRecurringApi(request);
        }

        @Override
        protected void onPostExecute(NonQueryResult nonQueryResult) {
            // Uses the isResult() getter; on local failures the flag has been set to false
            // explicitly below.
            initiateRecurringPaymentListener.onTaskComplate(nonQueryResult.isResult());
        }

        /**
         * Same mapping as commitTopUpApi: every failure path sets the FAIL code, a message and
         * result to false.
         */
        private NonQueryResult initiateRecurringApi(InitiateRecurringPaymentRequest request) {
            NonQueryResult result = new NonQueryResult();
            Call<NonQueryResult> call = new ApiService(context).build().initiateRecurringPayment(request);
            try {
                Response<NonQueryResult> response = call.execute();
                if (response.code() == 200) {
                    if (!response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());

                        result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        result.setMessage(jsonObject.toString());
                        result.result = false;
                    } else {
                        result = response.body();
                    }
                } else {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(response.message());
                    result.result = false;
                }

            } catch (UnknownHostException ex) {
                result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                result.setMessage("Sunucuya bağlanılamıyor.");
                result.result = false;
                ex.printStackTrace();
            } catch (IOException ie) {
                result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                result.setMessage(ie.toString());
                result.result = false;
                ie.printStackTrace();
            } catch (JSONException jsonException) {
                result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                result.setMessage(jsonException.toString());
                result.result = false;
                jsonException.printStackTrace();
            }

            return result;
        }
    }

    /**
     * Fetches the recurring payment for a GSM number; the number arrives as the execute argument,
     * hence the String parameter type.
     */
    private class GetRecurringPayment extends AsyncTask<String, RecurringPayment, RecurringPayment> {

        GetRecurringPaymentListener getRecurringPaymentListener;

        GetRecurringPayment(GetRecurringPaymentListener getRecurringPaymentListener) {
            this.getRecurringPaymentListener = getRecurringPaymentListener;
        }


        @Override
        protected RecurringPayment doInBackground(String... strings) {
            // Only the first argument is used; getRecurringPayment always passes exactly one.
            return getRecurringPaymentApi(strings[0]);
        }

        @Override
        protected void onPostExecute(RecurringPayment recurringPayment) {
            getRecurringPaymentListener.onTaskComlete(recurringPayment);
        }

        /**
         * Wraps the number in a RecurringPaymentRequest before sending it, so callers pass a plain
         * string.
         */
        private RecurringPayment getRecurringPaymentApi(String gsmNumber) {
            RecurringPayment result = new RecurringPayment();
            RecurringPaymentRequest recurringPaymentRequest = new RecurringPaymentRequest(gsmNumber);
            Call<RecurringPayment> call = new ApiService(context).build().getRecurringPayment(recurringPaymentRequest);
            try {
                Response<RecurringPayment> response = call.execute();
                if (response.code() == 200) {
                    if (!response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());

                        result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        result.setMessage(jsonObject.toString());
                    } else {
                        result = response.body();
                    }
                } else {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(response.message());
                }
            } catch (UnknownHostException ex) {
                result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                result.setMessage("Sunucuya bağlanılamıyor.");
                ex.printStackTrace();
            } catch (IOException ie) {
                result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                result.setMessage(ie.toString());
                ie.printStackTrace();
            } catch (JSONException jsonException) {
                result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                result.setMessage(jsonException.toString());
                jsonException.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Deletes a recurring payment and reduces the outcome to a boolean for
     * DeleteRecurringPaymentListener.
     */
    private class DeleteRecurringPaymentTask extends AsyncTask<Void, NonQueryResult, NonQueryResult> {
        RecurringPayment.RecurringPaymentResult recurringPayment;
        DeleteRecurringPaymentListener listener;

        DeleteRecurringPaymentTask(RecurringPayment.RecurringPaymentResult recurringPayment, DeleteRecurringPaymentListener listener) {
            this.recurringPayment = recurringPayment;
            this.listener = listener;
        }

        @Override
        protected NonQueryResult doInBackground(Void... voids) {
            return deleteRecurring(recurringPayment);
        }

        @Override
        protected void onPostExecute(NonQueryResult nonQueryResult) {
            listener.onTaskComplate(nonQueryResult.isResult());
        }

        /**
         * Sends the RecurringPaymentResult entry itself as the body; failure handling matches the
         * other boolean tasks.
         */
        private NonQueryResult deleteRecurring(RecurringPayment.RecurringPaymentResult payment) {
            NonQueryResult result = new NonQueryResult();
            Call<NonQueryResult> call = new ApiService(context).build().deleteRecurringPayment(payment);
            try {
                Response<NonQueryResult> response = call.execute();
                if (response.code() == 200) {
                    if (!response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());

                        result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        result.setMessage(jsonObject.toString());
                        result.result = false;
                    } else {
                        result = response.body();
                    }
                } else {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(response.message());
                    result.result = false;
                }

            } catch (UnknownHostException ex) {
                result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                result.setMessage("Sunucuya bağlanılamıyor.");
                result.result = false;
                ex.printStackTrace();
            } catch (IOException ie) {
                result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                result.setMessage(ie.toString());
                result.result = false;
                ie.printStackTrace();
            } catch (JSONException jsonException) {
                result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                result.setMessage(jsonException.toString());
                result.result = false;
                jsonException.printStackTrace();
            }

            return result;

        }
    }

    /**
     * Either sells a new virtual card or tops up an existing one, then records the resulting order
     * number and id the same way as a regular top-up.
     */
    private class StartVirtualCardOrderTask extends AsyncTask<Void, SellVirtualCardOrderResponse, SellVirtualCardOrderResponse> {
        private VirtualCardSellOrderListener virtualCardSellOrderListener;
        private StartVirtualCardTopUpOrderRequest startVirtualCardTopUpOrderRequest;
        private SellVirtualCardRequest sellVirtualCardRequest;
        /**
         * Selects which of the two requests is sent; the other request object is never used.
         */
        private Constant.VirtualCardPaymentType type;

        StartVirtualCardOrderTask(StartVirtualCardTopUpOrderRequest startVirtualCardTopUpOrderRequest, SellVirtualCardRequest sellVirtualCardRequest, Constant.VirtualCardPaymentType type, VirtualCardSellOrderListener virtualCardSellOrderListener) {
            this.virtualCardSellOrderListener = virtualCardSellOrderListener;
            this.startVirtualCardTopUpOrderRequest = startVirtualCardTopUpOrderRequest;
            this.sellVirtualCardRequest = sellVirtualCardRequest;
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected SellVirtualCardOrderResponse doInBackground(Void... voids) {
            return startVirtualCard(startVirtualCardTopUpOrderRequest, sellVirtualCardRequest, type);
        }

        /**
         * Writes the same preference keys as the regular top-up task, so a virtual-card order
         * replaces any top-up order stored there.
         */
        @Override
        protected void onPostExecute(SellVirtualCardOrderResponse sellVirtualCardOrderResponse) {
            SharedPreferences preferences = context.getSharedPreferences(MasterpassHelper.MasterPass_Preferences, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            // Status 200 saves the order number and record id from the response's result; any
            // other code resets both keys.
            if (sellVirtualCardOrderResponse.getStatusCode() == 200) {
                editor.putString(MasterpassHelper.Last_TopUp_Order_Number, sellVirtualCardOrderResponse.getResult().getOrderNumber());
                editor.putInt(MasterpassHelper.Last_TopUp_Order_Id, sellVirtualCardOrderResponse.getResult().getRecId());
            } else {
                editor.putString(MasterpassHelper.Last_TopUp_Order_Number, "");
                editor.putInt(MasterpassHelper.Last_TopUp_Order_Id, 0);
            }
            editor.apply();
            // The listener is called after the preferences are updated, as in the other
            // order-starting tasks.
            virtualCardSellOrderListener.onTaskComplete(sellVirtualCardOrderResponse);
        }

        /**
         * Builds both Retrofit calls up front; creating a Call sends nothing, so only the one
         * executed below reaches the network.
         */
        private SellVirtualCardOrderResponse startVirtualCard(StartVirtualCardTopUpOrderRequest startVirtualCardTopUpOrderRequest, SellVirtualCardRequest startSellVirtualCardRequest, Constant.VirtualCardPaymentType type) {
            SellVirtualCardOrderResponse response = new SellVirtualCardOrderResponse();
            Call<SellVirtualCardOrderResponse> call1 = new ApiService(context).build().sellVirtualCardOrder(startSellVirtualCardRequest);
            Call<SellVirtualCardOrderResponse> call2 = new ApiService(context).build().startTopUpVirtualCardOrder(startVirtualCardTopUpOrderRequest);
            try {
                // A new card is sold; otherwise an existing virtual card is topped up
                Response<SellVirtualCardOrderResponse> response1;
                // Compared by reference with the enum constant, so any other value, null included,
                // takes the top-up path.
                if (type == Constant.VirtualCardPaymentType.NEW_CARD) {
                    response1 = call1.execute();
                } else {
                    response1 = call2.execute();
                }
                // Both endpoints return SellVirtualCardOrderResponse, so one block of status and
                // error handling serves either path.
                if (response1.code() == 200) {
                    if (!response1.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response1.errorBody().string());

                        response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        response.setMessage(jsonObject.toString());
                    } else {
                        // On a readable 200 reply the server's object replaces the locally built
                        // one, keeping its own status code and result.
                        response = response1.body();
                    }
                } else {
                    response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    response.setMessage(response1.message());
                }

            } catch (UnknownHostException ex) {
                response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                response.setMessage("Sunucuya bağlanılamıyor.");
                ex.printStackTrace();
            } catch (IOException ie) {
                response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                response.setMessage(ie.toString());
                ie.printStackTrace();
            } catch (JSONException jsonException) {
                response.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                response.setMessage(jsonException.toString());
                jsonException.printStackTrace();
            }

            // Returns either the server's object or a locally built FAIL result carrying a
            // message.
            return response;
        }
    }
}
