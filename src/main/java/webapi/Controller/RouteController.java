/*
 * Fetches route data from the web API off the main thread and hands each result to a
 * caller-supplied listener on the main thread. Each public method starts an AsyncTask. Its
 * doInBackground runs a blocking Retrofit call through a newly built ApiService, and its
 * onPostExecute passes the result to the listener. A 200 response yields the server's body. Other
 * status codes and caught I/O or JSON errors yield a freshly created result marked FAIL with a
 * message. Town routes also pass through duplicate removal, and a successful coordinate fetch also
 * stores the points in static Transporter fields. getRoutes keeps its inputs in instance fields,
 * while the other methods capture their arguments in anonymous tasks.
 */
package webapi.Controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import transporter.Transporter;

import utils.Constant;

import webapi.ApiService;
import webapi.pojo.RouteCodeResult;
import webapi.pojo.RouteCoordinateRequest;
import webapi.pojo.RouteCoordinateResponse;
import webapi.pojo.RouteCoordinateTwoStationRequest;
import webapi.pojo.RouteCoordinateTwoStationResult;
import webapi.pojo.RouteResult;
import webapi.pojo.TownRequest;
import webapi.pojo.TownRouteResponse;

public class RouteController {
    /**
     * getRoutes writes these fields and each background task copies them when it is created, so a
     * second getRoutes call on the same instance does not change the route code or listener an
     * earlier task uses.
     */
    String routeCode;
    RouteCallListener callListener;
    /**
     * Used only to build a new ApiService for each request; any task still running keeps this
     * controller, and so this Context, reachable until it finishes.
     */
    Context context;

    /**
     * Called on the main thread with either the deduplicated server body or a FAIL result carrying
     * the HTTP reason phrase or exception text.
     */
    public interface RouteCallListener {
        void onComplete(TownRouteResponse response);
    }

    public RouteController(Context context) {
        this.context = context;
    }

    /**
     * Blocks on a synchronous Retrofit call, so it must run off the main thread, as it does from
     * getRoutesTask.doInBackground; it starts from an empty response so the failure paths have an
     * object to mark.
     */
    private TownRouteResponse fetchTownRoutes(String routeCode) {
        TownRouteResponse townRouteResponse = new TownRouteResponse();
        TownRequest townRequest = new TownRequest(routeCode);

        // A fresh ApiService is built from the stored Context on every fetch, and the resulting
        // Call is executed exactly once.
        Call<TownRouteResponse> postCall = new ApiService(context).build().getTownRoutes(townRequest);

        try {
            Response<TownRouteResponse> response = postCall.execute();

            // Only exactly 200 takes the server body; any other code, including another 2xx such
            // as 204, is reported as FAIL with the HTTP reason phrase from response.message().
            if (response.code() == 200) {
                if (!response.isSuccessful()) {

                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    townRouteResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    townRouteResponse.setMessage(jObjError.toString());
                } else {
                    townRouteResponse = response.body();
                }
            } else {
                townRouteResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                townRouteResponse.setMessage(response.message());
            }
        } catch (IOException ex) {
            townRouteResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            townRouteResponse.setMessage(ex.toString());
            ex.printStackTrace();
        } catch (JSONException jex) {
            townRouteResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
            townRouteResponse.setMessage(jex.toString());
            jex.printStackTrace();
        }

        // Deduplication runs on whichever object the steps above produced, including the FAIL
        // response, so its getResult() list is read on every path that reaches here.
        townRouteResponse = removeDuplicateRoutes(townRouteResponse);
        return townRouteResponse;
    }

    /**
     * Keeps the first entry for each route code and queues every later entry with the same code
     * for removal, editing the result list in place and returning the same object; for codes A, B,
     * A, C, B the set rejects indexes 2 and 4, so those two entries are queued.
     */
    private TownRouteResponse removeDuplicateRoutes(TownRouteResponse townRouteResponse) {
        List<TownRouteResponse.TownRoute> townRouteRemoves = new ArrayList<>();
        Set<String> townRouteSet = new HashSet<>();
        Set<String> townRouteDuplicates = new HashSet<>();
        Set<String> tempMergeRoutes = new HashSet<>();
        Set<String> resultMergeRoutes = new HashSet<>();

        // counter indexes into allRouteCodes, which is in the same order as getResult(); the
        // positions stay aligned because nothing is removed until the loop has finished.
        List<String> allRouteCodes = new ArrayList<>();
        for (TownRouteResponse.TownRoute townRoute : townRouteResponse.getResult())
            allRouteCodes.add(townRoute.getRouteCode());

        int counter = 0;
        for (String routeCode : allRouteCodes) {
            // Set.add returns false for a code already seen, so the first occurrence of a code is
            // never queued.
            if (!townRouteSet.add(routeCode)) {
                townRouteRemoves.add(townRouteResponse.getResult().get(counter));
                townRouteDuplicates.add(routeCode);
            }
            counter++;
        }

        townRouteResponse.getResult().removeAll(townRouteRemoves); // Duplicate rotaları kaldırıyoruz.
        return townRouteResponse;
    }

    /**
     * Must be called on the main thread, as AsyncTask.execute requires; the fields are assigned
     * before the task is constructed because the task's field initializers read them at
     * construction.
     */
    public void getRoutes(String routeCode, RouteCallListener callListener) {
        this.callListener = callListener;
        this.routeCode = routeCode;
        new getRoutesTask().execute();
    }

    /**
     * An inner class so that doInBackground can call fetchTownRoutes, which still reads the outer
     * context field when it runs.
     */
    private class getRoutesTask extends AsyncTask<Void, TownRouteResponse, TownRouteResponse> {
        private final String taskRouteCode = routeCode;
        private final RouteCallListener taskCallListener = callListener;

        private getRoutesTask() {
        }

        protected TownRouteResponse doInBackground(Void... anything) {
            return fetchTownRoutes(taskRouteCode);
        }

        /**
         * Runs on the main thread after doInBackground returns, so the listener may touch UI
         * directly.
         */
        protected void onPostExecute(TownRouteResponse response) {
            super.onPostExecute(response);
            taskCallListener.onComplete(response);
        }
    }

    /**
     * The anonymous task implicitly references this controller, and through it the Context, until
     * it finishes; the annotation silences the lint check that flags such tasks.
     */
    @SuppressLint("StaticFieldLeak")
    public void getRouteCodes(RouteCodeListener listener) {
        // Each call starts its own task and captures its own listener, so overlapping calls do not
        // share state.
        new AsyncTask<Void, RouteCodeResult, RouteCodeResult>() {
            @Override
            protected RouteCodeResult doInBackground(Void... voids) {
                // Resolves to the no-argument getRouteCodes declared in this anonymous class, not
                // to the enclosing method, which takes a listener.
                return getRouteCodes();
            }

            @Override
            protected void onPostExecute(RouteCodeResult routes) {
                listener.onComplete(routes);
            }

            // Same outcome rules as fetchTownRoutes: exactly 200 returns the server body, and
            // other codes or caught I/O and JSON errors return an empty result marked FAIL; no
            // deduplication is applied here.
            private RouteCodeResult getRouteCodes() {
                RouteCodeResult result = new RouteCodeResult();
                Call<RouteCodeResult> postCall = new ApiService(context).build().getRoutes();
                try {
                    Response<RouteCodeResult> response = postCall.execute();
                    if (response.code() == 200) {
                        if (!response.isSuccessful()) {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            result.setMessage(jObjError.toString());
                        } else
                            result = response.body();
                    } else {
                        result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        result.setMessage(response.message());
                    }
                } catch (IOException ex) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(ex.toString());
                    ex.printStackTrace();
                } catch (JSONException jex) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(jex.toString());
                    jex.printStackTrace();
                }

                return result;
            }
        }.execute();
    }

    public interface RouteCodeListener {
        void onComplete(RouteCodeResult result);
    }

    @SuppressLint("StaticFieldLeak")
    public void getRouteWithShortName(List<String> shortNames, RouteShortNameListener listener) {
        // shortNames and listener are captured by this task, so each call keeps its own values
        // even when calls overlap.
        new AsyncTask<Void, RouteResult, RouteResult>() {
            @Override
            protected RouteResult doInBackground(Void... voids) {
                return getRoutes(shortNames);
            }

            @Override
            protected void onPostExecute(RouteResult routes) {
                listener.onComplete(routes);
            }

            // Sends the whole list in a single request and returns one RouteResult for all the
            // names, following the same 200-only outcome rules as the other fetches.
            RouteResult getRoutes(List<String> shortNames) {
                RouteResult result = new RouteResult();
                Call<RouteResult> postCall = new ApiService(context).build().getRouteWithShortName(shortNames);
                try {
                    Response<RouteResult> response = postCall.execute();
                    if (response.code() == 200) {
                        if (!response.isSuccessful()) {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            result.setMessage(jObjError.toString());
                        } else
                            result = response.body();
                    } else {
                        result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        result.setMessage(response.message());
                    }
                } catch (IOException ex) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(ex.toString());
                    ex.printStackTrace();
                } catch (JSONException jex) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(jex.toString());
                    jex.printStackTrace();
                }
                return result;
            }
        }.execute();
    }

    public interface RouteShortNameListener {
        void onComplete(RouteResult result);
    }

    @SuppressLint("StaticFieldLeak")
    public void getRouteCoordinates(String routeCode, RouteCoordinanteListener listener) {
        new AsyncTask<Void, RouteCoordinateResponse, RouteCoordinateResponse>() {
            @Override
            protected RouteCoordinateResponse doInBackground(Void... voids) {
                return getRouteCoordinate();
            }

            @Override
            protected void onPostExecute(RouteCoordinateResponse routes) {
                listener.onComplete(routes);
            }

            private RouteCoordinateResponse getRouteCoordinate() {
                RouteCoordinateResponse coordinateResponse = new RouteCoordinateResponse();
                // routeCode here is the captured parameter of getRouteCoordinates, which shadows
                // the instance field that getRoutes writes, so getRoutes calls do not affect this
                // request.
                RouteCoordinateRequest request = new RouteCoordinateRequest(routeCode);
                Call<RouteCoordinateResponse> postCall = new ApiService(context).build().getRouteCoordinates(request);
                try {
                    Response<RouteCoordinateResponse> response = postCall.execute();
                    if (response.code() == 200) {
                        if (!response.isSuccessful()) {
                            new JSONObject(response.errorBody().string());
                        } else {
                            coordinateResponse = response.body();
                            // These static writes happen on the background thread before the
                            // listener is called, so code reading Transporter can see the new
                            // points before onComplete runs; they happen only for a 200 response.
                            Transporter.lineIsShowing = true;
                            Transporter.hatNoktaArray = coordinateResponse.getResult();
                        }
                    } else {
                        coordinateResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        coordinateResponse.setMessage(response.message());
                    }
                } catch (IOException ex) {
                    coordinateResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    coordinateResponse.setMessage(ex.toString());
                    ex.printStackTrace();
                } catch (JSONException jex) {
                    coordinateResponse.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    coordinateResponse.setMessage(jex.toString());
                    jex.printStackTrace();
                }

                return coordinateResponse;
            }
        }.execute();
    }

    public interface RouteCoordinanteListener {
        void onComplete(RouteCoordinateResponse result);
    }

    @SuppressLint("StaticFieldLeak")
    public void getRouteCoordinateBetweenTwoStation(List<RouteCoordinateTwoStationRequest> request, RouteStationTwoStationRequestListener listener) {
        new AsyncTask<Void, RouteCoordinateTwoStationResult, RouteCoordinateTwoStationResult>() {
            @Override
            protected RouteCoordinateTwoStationResult doInBackground(Void... voids) {
                return getRouteCoordinate(request);
            }

            @Override
            protected void onPostExecute(RouteCoordinateTwoStationResult routes) {
                listener.onComplete(routes);
            }

            RouteCoordinateTwoStationResult getRouteCoordinate(List<RouteCoordinateTwoStationRequest> request) {
                RouteCoordinateTwoStationResult result = new RouteCoordinateTwoStationResult();
                Call<RouteCoordinateTwoStationResult> postCall = new ApiService(context).build().getRouteCoordinateBetween(request);
                try {
                    Response<RouteCoordinateTwoStationResult> response = postCall.execute();
                    if (response.code() == 200) {
                        if (!response.isSuccessful()) {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            result.setMessage(jObjError.toString());
                        } else
                            result = response.body();
                    } else {
                        result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        result.setMessage(response.message());
                    }
                } catch (IOException ex) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(ex.toString());
                    ex.printStackTrace();
                } catch (JSONException jex) {
                    result.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    result.setMessage(jex.toString());
                    jex.printStackTrace();
                }
                return result;
            }
        }.execute();
    }

    public interface RouteStationTwoStationRequestListener {
        void onComplete(RouteCoordinateTwoStationResult result);
    }

}
