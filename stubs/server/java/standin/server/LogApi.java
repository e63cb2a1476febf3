// Stand-in for the app's servers (test code only): the user-log API (UserActivityLog, answered
// with a bare JSON boolean) and the card API's activity log (/Base/InsertActivityLog).
package standin.server;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class LogApi {
    private final Store store;

    LogApi(Store store) {
        this.store = store;
    }

    void register(StandInServer.Routes r) {
        r.path("/LogApi/UserActivityLog", this::userActivityLog);
        r.path("/Base/InsertActivityLog", this::insertActivityLog);
    }

    private MockResponse userActivityLog(Http.Req req) {
        JsonObject body = req.obj();
        if (body.size() == 0) return Http.json(false);
        store.userActivityLogs.add(body.deepCopy());
        return Http.json(true);
    }

    private MockResponse insertActivityLog(Http.Req req) {
        String log = req.str("ActvLog");
        String trans = req.str("TransCode");
        if (Http.blank(log) || Http.blank(trans)) return Http.fail(400, "ActvLog ve TransCode gerekli.");
        store.activityLogs.add(req.obj().deepCopy());
        return Http.ok(store.activityLogs.size());
    }
}
