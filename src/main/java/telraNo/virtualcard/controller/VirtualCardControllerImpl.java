/*
 * Runs each virtual card server request on its own AsyncTask, where the worker thread executes a
 * Retrofit call synchronously and the outcome goes to the caller's listener. A usable body is
 * returned from doInBackground and handed to the success callback in onPostExecute. On a non-200
 * code, a failed body read or any thrown exception, the worker posts the error callback through
 * mainHandler and returns null, so onPostExecute stays silent. The balance check also drives the
 * local store through DBHelper: it uploads stored transactions after a 200 or 404 reply and wipes
 * card data for one specific 404 message code. getVirtualCardToken consults stored tokens before
 * asking the server for new ones.
 */
package telraNo.virtualcard.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import telraNo.model.virtualcard.CancelVirtualCardResponse;
import telraNo.model.virtualcard.CheckBalanceRequest;
import telraNo.model.virtualcard.CheckBalanceResponse;
import telraNo.model.virtualcard.CheckUserVirtualCardResponse;
import telraNo.model.virtualcard.VirtualCard;
import telraNo.model.virtualcard.VirtualCardParametersResponse;
import telraNo.model.virtualcard.VirtualCardPaymentTransactionListRequest;
import telraNo.model.virtualcard.VirtualCardPaymentTransactionListResponse;
import telraNo.model.virtualcard.VirtualCardPaymentTransactionRequest;
import telraNo.model.virtualcard.VirtualCardPaymentTransactionResponse;
import telraNo.model.virtualcard.VirtualCardPaymentTransactionResult;
import telraNo.model.virtualcard.VirtualCardToken;
import telraNo.model.virtualcard.VirtualCardTokenRequest;
import telraNo.model.virtualcard.VirtualCardTokenResponse;
import telraNo.model.virtualcard.VirtualCardTransaction;
import telraNo.model.virtualcard.VirtualCardTransactionsResponse;
import telraNo.utils.DBHelper;
import telraNo.virtualcard.listener.SendVirtualCardTransactionListListener;
import telraNo.virtualcard.listener.SendVirtualCardTransactionListener;
import telraNo.virtualcard.listener.VirtualCardCancelListener;
import telraNo.virtualcard.listener.VirtualCardCheckBalanceListener;
import telraNo.virtualcard.listener.VirtualCardCheckUserListener;
import telraNo.virtualcard.listener.VirtualCardParametersListener;
import telraNo.virtualcard.listener.VirtualCardTokenListener;
import telraNo.virtualcard.listener.VirtualCardTokensListener;
import telraNo.virtualcard.listener.VirtualCardTransactionsListener;

import retrofit2.Call;
import retrofit2.Response;

import utils.DateTimeTool;

import webapi.ApiService;

/**
 * Silences lint's warning about the anonymous AsyncTask classes below. Each of them holds a
 * reference to this controller, and so to context, until it finishes.
 */
@SuppressLint("StaticFieldLeak")
public class VirtualCardControllerImpl implements VirtualCardController {

    /**
     * Used to build every ApiService and to reach the DBHelper instance, and kept for the
     * controller's whole life.
     */
    private final Context context;

    /**
     * Bound to the main looper, so error callbacks posted from worker threads run on the main
     * thread, the same thread onPostExecute uses.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VirtualCardControllerImpl(Context context) {
        this.context = context;
    }

    /**
     * Deletes all locally stored virtual card data. It is called only from the balance check's 404
     * branch that matches the message code.
     */
    private void clearUserVirtualAllCardData() {
        DBHelper.getInstance(context).clearUserVirtualAllCardData();
    }

    /**
     * Uploads the transactions DBHelper returns as the last stored ones in a single list request.
     * Tokens the server accepts are then flagged as synced, while the upload itself runs on a new
     * AsyncTask.
     */
    private void syncTransactionsList() {
        // This read happens on the main thread, because the only caller is
        // checkVirtualCardBalance's onPostExecute.
        List<VirtualCardTransaction> transactions = DBHelper.getInstance(context).getVirtualCardLastTransactions();
        List<VirtualCardPaymentTransactionRequest> transactionList = new ArrayList<>();

        // With nothing stored, no request is sent and no callback fires.
        if (!transactions.isEmpty()) {
            for (VirtualCardTransaction t: transactions) {
                Log.d("VirtualCardControllerI", "sendVirtualCardPaymentTransaction CardCounter:" + t.getCardCounter());
                // Builds one request per stored row in constructor order; two positions are sent
                // as literal zeros instead of coming from the row.
                transactionList.add(new VirtualCardPaymentTransactionRequest(
                            t.getTokenId(),
                            t.getInsertDate(),
                            t.getAmount(),
                            t.getBalance(),
                            t.getTripCount(),
                            t.getCardCounter(),
                            t.getBusLine(),
                            t.getStation(),
                            t.getTransferCount(),
                            t.getCardCounter(),
                            t.getPaymentCounter(),
                            t.getLoadCounter(),
                            t.getValidatorNo(),
                            0,
                            0,
                            t.getTransactionType(),
                            t.getDuForcesStdFare(),
                            t.getIsTourniquetDevice(),
                            t.getRefundMode(),
                            t.getFixedPrice(),
                            t.getAdditPrice(),
                            t.getAdditDiscountRate()
                    ));
            }
            // Routes the upload through the public list method, so its error handling and
            // main-thread callbacks apply here too.
            this.sendVirtualCardTransactionList(
                new VirtualCardPaymentTransactionListRequest(transactionList),
                      new SendVirtualCardTransactionListListener() {
                          @Override
                          public void onVirtualCardTransactionSendListComplete(VirtualCardPaymentTransactionListResponse response) {
                              // Guards each level of the reply, because a missing result or an
                              // empty disable-token list leaves nothing to mark.
                              if (response.getResult() != null && response.getResult().getDisableTokenResponse() != null && !response.getResult().getDisableTokenResponse().isEmpty()) {
                                  for (VirtualCardPaymentTransactionResult r : response.getResult().getDisableTokenResponse()) {
                                      // A positive ticket id is passed to DBHelper to flag the
                                      // matching stored transactions as synced; zero or negative
                                      // entries are only logged with their definition text.
                                      if (r.getDisableTicketId() > 0) {
                                          DBHelper.getInstance(context).updateVirtualCardTransactionSyncSuccessWithTokenId(r.getDisableTicketId());
                                      } else {
                                          // Rejected entries are not flagged and show up only in
                                          // the debug log.
                                          Log.d("VirtualCardControllerI", "SendVirtualCardTransactionList ERROR! " + r.getDefinition());
                                      }
                                  }
                              }
                          }

                          // Upload failures are ignored, so no row is flagged as synced after a
                          // failed upload.
                          @Override
                          public void onVirtualCardTransactionSendException(Exception e) {
                          }
                      }

            );

        }

    }

    /**
     * Takes no input besides the listener and passes the body on without touching local storage.
     */
    @Override
    public void checkUserVirtualCard(VirtualCardCheckUserListener listener) {
        // Success reaches the listener only through onPostExecute. A null result means an error
        // callback has already been posted to the main thread.
        new AsyncTask<Void, CheckUserVirtualCardResponse, CheckUserVirtualCardResponse>() {

            // Runs on the AsyncTask worker thread, so error callbacks are posted to mainHandler
            // rather than called directly, which keeps them on the main thread.
            private CheckUserVirtualCardResponse checkUser() {
                CheckUserVirtualCardResponse response = null;

                Call<CheckUserVirtualCardResponse> call = new ApiService(context).build().checkUserVirtualCard();

                try {
                    // execute blocks this worker thread until the server answers or the call
                    // fails.
                    Response<CheckUserVirtualCardResponse> response1 = call.execute();
                    // Only status 200 reaches the body; any other code, including other 2xx codes,
                    // is reported with the response's status message.
                    if (response1.code() == 200) {
                        if (response1.isSuccessful()) {
                            response = response1.body();
                        } else {
                            // Any exception while reading the error body, such as an IOException,
                            // falls into the catch below and becomes the same error callback.
                            String error = response1.errorBody().string();
                            mainHandler.post(() -> listener.onCheckUserVirtualCardException(new Exception(error)));
                        }
                    } else {
                        // The exception carries the HTTP status message, not the error body.
                        mainHandler.post(() -> listener.onCheckUserVirtualCardException(new Exception(response1.message())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Covers network failures and body-read errors; response stays null, so
                    // onPostExecute skips the success callback.
                    mainHandler.post(() -> listener.onCheckUserVirtualCardException(e));
                }
                return response;
            }

            @Override
            protected CheckUserVirtualCardResponse doInBackground(Void... voids) {
                return checkUser();
            }

            @Override
            protected void onPostExecute(CheckUserVirtualCardResponse checkUserVirtualCardResponse) {
                super.onPostExecute(checkUserVirtualCardResponse);
                if (checkUserVirtualCardResponse != null) {
                    listener.onCheckUserVirtualCardComplete(checkUserVirtualCardResponse);
                }
            }

        }.execute();
    }

    /**
     * Sends the card's stored balance, counters, type and id, and turns the server's answer back
     * into a VirtualCard. What follows depends on the statusCode inside the body, not on the HTTP
     * code.
     */
    @Override
    public void checkVirtualCardBalance(VirtualCard virtualCard, VirtualCardCheckBalanceListener listener) {
        new AsyncTask<Void, CheckBalanceResponse, CheckBalanceResponse>() {

            @Override
            protected CheckBalanceResponse doInBackground(Void... voids) {
                return checkBalance(virtualCard);
            }

            private CheckBalanceResponse checkBalance(VirtualCard virtualCard) {
                CheckBalanceResponse response = null;

                // virtualCard is read here on the worker thread, not when checkVirtualCardBalance
                // is called, so changes made in between are what gets sent.
                CheckBalanceRequest request = new CheckBalanceRequest(virtualCard.getBalance(), virtualCard.getCardCounter(),
                        virtualCard.getPaymentCounter(), virtualCard.getLoadCounter(), virtualCard.getCardType(),
                        virtualCard.getMifareId());

                Call<CheckBalanceResponse> call = new ApiService(context).build().checkVirtualCardBalance(request);

                try {
                    Response<CheckBalanceResponse> response1 = call.execute();
                    if (response1.code() == 200) {
                        if (response1.isSuccessful()) {
                            response = response1.body();
                        } else {
                            String error = response1.errorBody().string();
                            mainHandler.post(() -> listener.onCheckBalanceException(new Exception(error)));
                        }
                    } else {
                        mainHandler.post(() -> listener.onCheckBalanceException(new Exception(response1.message())));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    mainHandler.post(() -> listener.onCheckBalanceException(e));
                }

                return response;
            }

            @Override
            protected void onPostExecute(CheckBalanceResponse checkBalanceResponse) {
                super.onPostExecute(checkBalanceResponse);

                if (checkBalanceResponse != null) {
                    // Status codes other than 200 and 404 produce no callback at all.
                    if (checkBalanceResponse.getStatusCode() == 200) {
                        CheckBalanceResponse.CheckBalanceResult result = checkBalanceResponse.getResult();

                        double balance = result.getCardBalance();
                        String mifareNo = result.getVirtualCardId();
                        int cardCounter = result.getCardCounter();
                        int paymentCounter = result.getPaymentCounter();
                        int loadCounter = result.getLoadCounter();
                        int cardType = result.getCardTypeId();
                        // The city number is a fixed value, not taken from the response.
                        int cityNo = Integer.parseInt("35");
                        // The response supplies balance, card id, counters and type; the leading
                        // id and the five trailing fields are set to 0.
                        VirtualCard virtualCard = new VirtualCard(0, balance, mifareNo, cityNo, cardCounter, paymentCounter, loadCounter, cardType, 0, 0, 0, 0, 0);

                        // The listener hears about the balance before the transaction upload
                        // starts, and the upload's outcome is never reported to it.
                        listener.onCheckBalanceComplete(virtualCard);

                        // Bakiye başarılı ise kartın geçmiş payment transaction verilerini de eklemek lazım...
                        syncTransactionsList();

                    } else if (checkBalanceResponse.getStatusCode() == 404 && "RC9002".equals(checkBalanceResponse.getMessageCode())) {
                        // Local data is cleared before the listener is notified, and the exception
                        // message is the message code text.
                        clearUserVirtualAllCardData();
                        listener.onCheckBalanceException(new Exception(String.valueOf(checkBalanceResponse.getMessageCode())));
                    } else if (checkBalanceResponse.getStatusCode() == 404) {
                        listener.onCheckBalanceException(new Exception(String.valueOf(checkBalanceResponse.getStatusCode())));

                        // Bakiye için bulunamadı denmiş ise, kartın geçmiş payment transaction verilerini de eklemek lazım...
                        syncTransactionsList();

                    }
                }
            }

        }.execute();
    }

    /**
     * Passes the parameters body to the listener unchanged, with the same null-on-error handling
     * as the other requests.
     */
    @Override
    public void getVirtualCardParameters(VirtualCardParametersListener listener) {

        new AsyncTask<Void, VirtualCardParametersResponse, VirtualCardParametersResponse>() {

            private VirtualCardParametersResponse getVirtualCardParameters() {
                VirtualCardParametersResponse response = null;

                Call<VirtualCardParametersResponse> call = new ApiService(context).build().getVirtualCardParameters();

                try {
                    Response<VirtualCardParametersResponse> response1 = call.execute();
                    if (response1.code() == 200) {
                        if (response1.isSuccessful()) {
                            response = response1.body();
                        } else {
                            // A missing error body gives an exception whose message is null.
                            String error = response1.errorBody() != null ? response1.errorBody().string() : null;
                            mainHandler.post(() -> listener.onVirtualCardParametersException(new Exception(error)));
                        }
                    } else {
                        mainHandler.post(() -> listener.onVirtualCardParametersException(new Exception(response1.message())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mainHandler.post(() -> listener.onVirtualCardParametersException(e));
                }

                return response;
            }

            @Override
            protected VirtualCardParametersResponse doInBackground(Void... voids) {
                return getVirtualCardParameters();
            }

            @Override
            protected void onPostExecute(VirtualCardParametersResponse virtualCardParametersResponse) {
                super.onPostExecute(virtualCardParametersResponse);
                if (virtualCardParametersResponse != null) {
                    listener.onVirtualParametersComplete(virtualCardParametersResponse);
                }
            }

        }.execute();
    }

    /**
     * Decides whether the stored tokens still suffice and fetches a new set when they do not. The
     * check is posted rather than run inline, so it happens after the caller's current message
     * finishes, and the calling thread must have a Looper.
     */
    @Override
    public void getVirtualCardToken(String loginUUID, VirtualCardTokenListener listener) {
        // Uses the current thread's looper, not mainHandler, so the database check and any
        // onVirtualCardTokenAvailable call run on the caller's thread.
        Handler handler = new Handler(Looper.myLooper());
        handler.post(() -> {
            DBHelper db = DBHelper.getInstance(context);
            VirtualCardToken virtualActiveCardToken = db.getVirtualCardActiveToken();
            int activeVirtualCardTokenCount = db.getActiveVirtualCardTokenCount();
            // Stored tokens are reused only when an active token exists, exactly three tokens are
            // active and the current time is before that token's validity end. For example, two
            // active tokens, or one whose end time has passed, trigger a fetch.
            boolean validateToken = (virtualActiveCardToken != null && activeVirtualCardTokenCount == 3 &&
                    DateTimeTool.getCurrentDateMilisecond() < DateTimeTool.convertDateToMillisecond(virtualActiveCardToken.getValidityEndDate()));

            if (!validateToken) {
                // loginUUID is used only for this fetch; the reuse check above does not look at
                // it.
                getVirtualCardTokens(loginUUID, new VirtualCardTokensListener() {
                    @Override
                    public void onVirtualCardTokenComplete(VirtualCardTokenResponse response) {
                        // Only a body statusCode of 200 stores tokens and answers the listener;
                        // any other code leads to no further callback from this branch.
                        if (response.getStatusCode() == 200) {
                            // The new tokens are stored first. The active token handed to the
                            // listener is then read back from the database, not taken from the
                            // response.
                            db.insertNewVirtualCardTokens(response.getVirtualCardTokenResult().getVirtualCardTokens());

                            VirtualCardToken virtualCardToken = db.getVirtualCardActiveToken();

                            listener.onVirtualCardTokenComplete(virtualCardToken);
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        listener.onException(e);
                    }
                });

            } else {
                // Signals reuse without passing a token; the active token stays in the database.
                listener.onVirtualCardTokenAvailable();
            }
        });
    }

    @Override
    public void getVirtualCardTokens(String loginUUID, VirtualCardTokensListener listener) {
        new AsyncTask<Void, VirtualCardTokenResponse, VirtualCardTokenResponse>() {
            @Override
            protected VirtualCardTokenResponse doInBackground(Void... voids) {
                return getVirtualCardTokens(loginUUID);
            }

            @SuppressLint("StaticFieldLeak")
            private VirtualCardTokenResponse getVirtualCardTokens(String loginUUID) {
                // Starts from an empty response object instead of null, so onPostExecute still
                // calls onVirtualCardTokenComplete after an error has been posted. Callers such as
                // getVirtualCardToken check statusCode before using it.
                VirtualCardTokenResponse response = new VirtualCardTokenResponse();
                VirtualCardTokenRequest virtualCardTokenRequest = new VirtualCardTokenRequest(loginUUID);

                Call<VirtualCardTokenResponse> call = new ApiService(context).build().getVirtualCardToken(virtualCardTokenRequest);

                try {
                    Response<VirtualCardTokenResponse> response1 = call.execute();
                    if (response1.code() == 200) {
                        if (response1.isSuccessful()) {
                            response = response1.body();
                        } else {
                            String error = response1.errorBody().string();
                            mainHandler.post(() -> listener.onException(new Exception(error)));
                        }
                    } else {
                        mainHandler.post(() -> listener.onException(new Exception(response1.message())));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    mainHandler.post(() -> listener.onException(e));
                }

                return response;
            }

            @Override
            protected void onPostExecute(VirtualCardTokenResponse virtualCardTokenResponse) {
                super.onPostExecute(virtualCardTokenResponse);
                // Because response never starts as null, this check fails only when a 200 reply's
                // body() is null.
                if (virtualCardTokenResponse != null) {
                    listener.onVirtualCardTokenComplete(virtualCardTokenResponse);
                }
            }

        }.execute();

    }

    /**
     * Downloads the payment transactions the server holds. The response goes to the listener
     * unchanged, and nothing is written to DBHelper here.
     */
    @Override
    public void getVirtualCardTransactionsFromApi(VirtualCardTransactionsListener listener) {
        new AsyncTask<Void, VirtualCardTransactionsResponse, VirtualCardTransactionsResponse>() {

            private VirtualCardTransactionsResponse getTransactions() {
                VirtualCardTransactionsResponse response = null;

                Call<VirtualCardTransactionsResponse> call = new ApiService(context).build().getVirtualCardPaymentTransactions();

                try {
                    Response<VirtualCardTransactionsResponse> response1 = call.execute();
                    if (response1.code() == 200) {
                        if (response1.isSuccessful()) {
                            response = response1.body();
                        } else {
                            String error = response1.errorBody() != null ? response1.errorBody().string() : null;
                            mainHandler.post(() -> listener.onVirtualCardTransactionException(new Exception(error)));
                        }
                    } else {
                        mainHandler.post(() -> listener.onVirtualCardTransactionException(new Exception(response1.message())));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    mainHandler.post(() -> listener.onVirtualCardTransactionException(e));
                }

                return response;
            }

            @Override
            protected VirtualCardTransactionsResponse doInBackground(Void... voids) {
                return getTransactions();
            }

            @Override
            protected void onPostExecute(VirtualCardTransactionsResponse virtualCardTransactionsResponse) {
                super.onPostExecute(virtualCardTransactionsResponse);
                if (virtualCardTransactionsResponse != null) {
                    listener.onVirtualCardTransactionComplete(virtualCardTransactionsResponse);
                }
            }

        }.execute();
    }

    /**
     * Sends one payment transaction; unlike the list upload, it updates no sync flags, and the
     * listener gets the raw response.
     */
    @Override
    public void sendVirtualCardTransaction(VirtualCardPaymentTransactionRequest transactionRequest, SendVirtualCardTransactionListener listener) {
        new AsyncTask<Void, VirtualCardPaymentTransactionResponse, VirtualCardPaymentTransactionResponse>() {
            @Override
            protected VirtualCardPaymentTransactionResponse doInBackground(Void... voids) {
                return sendTransaction(transactionRequest);
            }

            private VirtualCardPaymentTransactionResponse sendTransaction(VirtualCardPaymentTransactionRequest transactionRequest) {
                VirtualCardPaymentTransactionResponse response = null;

                // Serializes the request with Gson only to print it to standard output before the
                // call.
                String r = new Gson().toJson(transactionRequest);
                System.out.println("VirtualCardPaymentTransactionRequest >" + r);

                Call<VirtualCardPaymentTransactionResponse> call = new ApiService(context).build().insertPaymentTransaction(transactionRequest);

                try {
                    Response<VirtualCardPaymentTransactionResponse> response1 = call.execute();
                    if (response1.code() == 200) {
                        if (response1.isSuccessful()) {
                            response = response1.body();
                        } else {
                            String error = response1.errorBody().string();
                            mainHandler.post(() -> listener.onVirtualCardTransactionSendException(new Exception(error)));
                        }
                    } else {
                        mainHandler.post(() -> listener.onVirtualCardTransactionSendException(new Exception(response1.message())));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    mainHandler.post(() -> listener.onVirtualCardTransactionSendException(e));
                }

                return response;
            }

            @Override
            protected void onPostExecute(VirtualCardPaymentTransactionResponse virtualCardPaymentTransactionResponse) {
                super.onPostExecute(virtualCardPaymentTransactionResponse);
                // The response's own status fields are not checked here; any non-null body counts
                // as completion.
                if (virtualCardPaymentTransactionResponse != null) {
                    listener.onVirtualCardTransactionSendComplete(virtualCardPaymentTransactionResponse);
                }
            }

        }.execute();
    }

    /**
     * Uploads many transactions in one call and hands the raw list response to the listener.
     * syncTransactionsList is one caller and does its own sync-flag updates in its listener.
     */
    @Override
    public void sendVirtualCardTransactionList(VirtualCardPaymentTransactionListRequest transactionRequest, SendVirtualCardTransactionListListener listener) {
        new AsyncTask<Void, VirtualCardPaymentTransactionListResponse, VirtualCardPaymentTransactionListResponse>() {
            @Override
            protected VirtualCardPaymentTransactionListResponse doInBackground(Void... voids) {
                return sendTransactionList(transactionRequest);
            }

            private VirtualCardPaymentTransactionListResponse sendTransactionList(VirtualCardPaymentTransactionListRequest transactionRequest) {
                VirtualCardPaymentTransactionListResponse response = null;

                Call<VirtualCardPaymentTransactionListResponse> call = new ApiService(context).build().insertPaymentTransactionList(transactionRequest);

                new Gson().toJson(transactionRequest);

                try {
                    Response<VirtualCardPaymentTransactionListResponse> response1 = call.execute();
                    if (response1.code() == 200) {
                        if (response1.isSuccessful()) {
                            response = response1.body();
                        } else {
                            String error = response1.errorBody().string();
                            mainHandler.post(() -> listener.onVirtualCardTransactionSendException(new Exception(error)));
                        }
                    } else {
                        mainHandler.post(() -> listener.onVirtualCardTransactionSendException(new Exception(response1.message())));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    mainHandler.post(() -> listener.onVirtualCardTransactionSendException(e));
                }

                return response;
            }

            @Override
            protected void onPostExecute(VirtualCardPaymentTransactionListResponse virtualCardPaymentTransactionListResponse) {
                super.onPostExecute(virtualCardPaymentTransactionListResponse);
                if (virtualCardPaymentTransactionListResponse != null) {
                    listener.onVirtualCardTransactionSendListComplete(virtualCardPaymentTransactionListResponse);
                }
            }

        }.execute();
    }

    /**
     * Asks the server to cancel the virtual card. This method changes no local data, and only the
     * response reaches the listener.
     */
    @Override
    public void virtualCardCancel(VirtualCardCancelListener listener) {

        new AsyncTask<Void, CancelVirtualCardResponse, CancelVirtualCardResponse>() {

            private CancelVirtualCardResponse cancelVirtualCard() {
                CancelVirtualCardResponse response = null;

                Call<CancelVirtualCardResponse> call = new ApiService(context).build().cancelVirtualCard();

                try {
                    Response<CancelVirtualCardResponse> response1 = call.execute();
                    if (response1.code() == 200) {
                        if (response1.isSuccessful()) {
                            response = response1.body();
                        } else {
                            String error = response1.errorBody() != null ? response1.errorBody().string() : null;
                            mainHandler.post(() -> listener.onVirtualCardCancelException(new Exception(error)));
                        }
                    } else {
                        mainHandler.post(() -> listener.onVirtualCardCancelException(new Exception(response1.message())));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    mainHandler.post(() -> listener.onVirtualCardCancelException(e));
                }

                return response;

            }

            @Override
            protected CancelVirtualCardResponse doInBackground(Void... voids) {
                return cancelVirtualCard();
            }

            @Override
            protected void onPostExecute(CancelVirtualCardResponse cancelVirtualCardResponse) {
                super.onPostExecute(cancelVirtualCardResponse);
                // A cancel reply is delivered whatever its content; the body is not inspected
                // here.
                if (cancelVirtualCardResponse != null) {
                    listener.onVirtualCancelComplete(cancelVirtualCardResponse);
                }
            }

        }.execute();

    }

}
