/*
 * Wraps three web calls (tariff lookup, ticket list fetch and ticket disabling), each in an
 * anonymous AsyncTask that runs a synchronous Retrofit call on a worker thread and hands the
 * result to a listener supplied by the caller. Every call builds a fresh API client from the
 * stored Context. Failed HTTP codes and thrown exceptions go to the listener's onException
 * straight from the worker thread, while the completion callback runs on the main thread from
 * onPostExecute. The three methods share only the Context and can be called in any order.
 */
package telraNo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import telraNo.model.DisableTicketRequest;
import telraNo.model.DisableTicketResult;
import telraNo.model.GetTicketWebApiRequest;
import telraNo.model.GetTicketWebApiResult;
import telraNo.model.NfcTariffResult;
import telraNo.model.NfcTariffWebApiResult;
import telraNo.model.TelraNoApiResult;
import telraNo.model.TelraNoResult;

import retrofit2.Call;
import retrofit2.Response;

import utils.DateTimeTool;

import webapi.ApiService;

public class NfcApiController {

    /**
     * onTariffComplete also receives server-side errors, carried in the result's status code and
     * error message, so callers must check that status and not only which method fired.
     */
    public interface TariffCompleteListener {
        void onTariffComplete(NfcTariffResult result);

        void onException(Exception exception);
    }

    /**
     * onException can arrive on the worker thread before onComplete, and both fire for one request
     * when the body reports a status other than 200.
     */
    public interface GetTelraNoListener {
        void onComplete(List<TelraNoResult> ticketResults);

        void onException(Exception exception);
    }

    /**
     * onComplete is called for every request, including after onException, with whatever Integer
     * the result holds.
     */
    public interface DisableTicketListener {
        void onComplete(Integer statusCode);

        void onException(Exception exception);
    }

    /**
     * Used to build an ApiService on each call; running tasks keep the controller, and so this
     * Context, reachable until they finish.
     */
    Context context;

    public NfcApiController(Context context) {
        this.context = context;
    }

    /**
     * The lint suppression covers the anonymous AsyncTask, which keeps references to this
     * controller and the listener until it completes.
     */
    @SuppressLint("StaticFieldLeak")
    public void getTariff(final int cityId, final TariffCompleteListener listener) {

        new AsyncTask<Void, NfcTariffResult, NfcTariffResult>() {

            // Runs on the worker thread. On HTTP 200 the body replaces the placeholder and its
            // result gets a status code and message: a body status other than 200 gets a fresh
            // NfcTariffResult with the server message, while 200 gets "Success". Other HTTP codes
            // and exceptions return the placeholder and call onException.
            private NfcTariffWebApiResult getTariff() {
                NfcTariffWebApiResult webApiResult = new NfcTariffWebApiResult();
                Call<NfcTariffWebApiResult> apiCall = new ApiService(context).build().getNfcTariff();

                try {
                    Response<NfcTariffWebApiResult> response = apiCall.execute();
                    if (response.code() == 200) {
                        if (!response.isSuccessful()) {
                            listener.onException(new Exception(response.errorBody().string()));
                            return webApiResult;
                        }
                        webApiResult = response.body();
                        if (webApiResult.getStatusCode() != 200) {
                            // Replacing the result means any partial result in an error body is
                            // dropped and the caller sees only status and message.
                            webApiResult.setResult(new NfcTariffResult());
                            webApiResult.getResult().setStatusCode(webApiResult.getStatusCode());
                            webApiResult.getResult().setErrorMessage(webApiResult.getMessage());
                        } else {
                            webApiResult.getResult().setStatusCode(webApiResult.getStatusCode());
                            webApiResult.getResult().setErrorMessage("Success");
                        }
                    } else {
                        listener.onException(new Exception(response.message()));
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    listener.onException(ex);
                }

                return webApiResult;
            }

            @Override
            protected NfcTariffResult doInBackground(Void... voids) {
                NfcTariffWebApiResult apiResult = getTariff();
                return apiResult.getResult();
            }

            @Override
            protected void onPostExecute(NfcTariffResult result) {
                super.onPostExecute(result);
                // The null check keeps onTariffComplete from firing when no result object came
                // back.
                if (result != null) {
                    listener.onTariffComplete(result);
                }
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void getNfcTickets(final int cityId, final String uuid, final String androidId,
                              final GetTelraNoListener listener) {

        new AsyncTask<Void, TelraNoApiResult, TelraNoApiResult>() {

            // Sends uuid and androidId as the request body. Unlike getTariff, a status other than
            // 200 inside the result goes to onException, but the body is still returned so
            // onPostExecute passes its data on as well.
            private GetTicketWebApiResult getTickets() {

                GetTicketWebApiResult webApiResult = new GetTicketWebApiResult();
                GetTicketWebApiRequest params = new GetTicketWebApiRequest(uuid, androidId);
                Call<GetTicketWebApiResult> apiCall = new ApiService(context).build().getNfcTickets(params);
                try {
                    Response<GetTicketWebApiResult> response = apiCall.execute();
                    if (response.code() == 200) {
                        if (!response.isSuccessful()) {
                            listener.onException(new Exception());
                            return webApiResult;
                        }
                        webApiResult = response.body();
                        // A body or result that is null throws here and is handled by the generic
                        // catch below, which calls onException.
                        TelraNoApiResult ticketApiResult = webApiResult.getResult();
                        if (ticketApiResult.getStatus().intValue() != 200) {
                            listener.onException(new Exception(webApiResult.getMessage()));
                        }
                    } else {
                        listener.onException(new Exception(response.message()));
                    }
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    listener.onException(e);
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onException(e);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onException(e);
                }
                return webApiResult;
            }

            @Override
            protected TelraNoApiResult doInBackground(Void... voids) {
                GetTicketWebApiResult apiResult = getTickets();
                return apiResult.getResult();
            }

            @Override
            protected void onPostExecute(TelraNoApiResult apiResult) {
                super.onPostExecute(apiResult);
                // Every path that returns no result has already called onException, so returning
                // silently here loses no error.
                if (apiResult == null) {
                    return;
                }
                List<TelraNoResult> result = apiResult.getData();
                listener.onComplete(result);
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void disableTicket(final int id, final int validatorNo, final int hatNo,
                              final String disabledDateTime, final int stopId, final int direction,
                              final DisableTicketListener listener) {

        new AsyncTask<Void, Integer, Integer>() {

            private DisableTicketResult disableTicket() {

                // Unparseable input leaves 0 here, and any value not above 0 is sent as an empty
                // string instead of a formatted date: "abc", "" and "-5" all give "".
                long lDisabledDateTime = 0;
                try {
                    lDisabledDateTime = Long.parseLong(disabledDateTime);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                String strDisabledDateTime = (lDisabledDateTime > 0) ?
                        DateTimeTool.convertUnixDateToString(lDisabledDateTime) : "";
                DisableTicketResult webApiResult = new DisableTicketResult();
                // The second argument is fixed to "MOBILE" for every request from this controller.
                DisableTicketRequest params = new DisableTicketRequest(id, "MOBILE",
                        validatorNo, hatNo, strDisabledDateTime, stopId, direction);
                Call<DisableTicketResult> apiCall = new ApiService(context).build().disableTicket(params);
                try {
                    Response<DisableTicketResult> response = apiCall.execute();
                    if (response.code() == 200) {
                        if (!response.isSuccessful()) {
                            listener.onException(new Exception(response.message()));
                            return webApiResult;
                        }
                        webApiResult = response.body();
                        // A body status other than 200 is reported, but the body is still
                        // returned, so its result also reaches onComplete.
                        if (webApiResult.getStatusCode() != 200) {
                            listener.onException(new Exception(webApiResult.getMessage()));
                        }
                    } else {
                        listener.onException(new Exception(response.message()));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    listener.onException(ex);
                }
                return webApiResult;
            }

            @Override
            protected Integer doInBackground(Void... voids) {
                DisableTicketResult result = disableTicket();
                return result.getResult();
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                // There is no null check here, unlike the other two tasks; the listener receives
                // the Integer exactly as returned.
                listener.onComplete(result);
            }
        }.execute();
    }

}
