// Stand-in for the app's servers (test code only): request reading and reply building shared by
// the handler classes. Replies use the JSON shape of the app's webapi.pojo classes.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Http {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Http() {
    }

    /** One request as the handlers see it: JSON body, form fields, query and headers. */
    static final class Req {
        final RecordedRequest raw;
        final String method;
        final HttpUrl url;
        final String body;
        /** The body as received (multipart uploads are binary). */
        final byte[] bytes;
        final JsonElement json;
        final Map<String, String> form = new LinkedHashMap<>();

        Req(RecordedRequest raw) {
            this.raw = raw;
            this.method = raw.getMethod();
            this.url = raw.getRequestUrl();
            this.bytes = raw.getBody().clone().readByteArray();
            this.body = new String(bytes, StandardCharsets.UTF_8);
            JsonElement parsed = JsonNull.INSTANCE;
            String type = raw.getHeader("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            } else if (!body.trim().isEmpty()) {
                try {
                    parsed = JsonParser.parseString(body);
                } catch (RuntimeException e) {
                    parsed = JsonNull.INSTANCE;
                }
            }
            this.json = parsed;
        }

        JsonObject obj() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        JsonArray arr() {
            return json != null && json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
        }

        String header(String name) {
            return raw.getHeader(name);
        }

        String query(String name) {
            return url == null ? null : url.queryParameter(name);
        }

        /** The first of the given keys the body has, matched without regard to case. */
        String str(String... keys) {
            return Http.str(obj(), keys);
        }

        Integer integer(String... keys) {
            return Http.integer(obj(), keys);
        }

        Double dbl(String... keys) {
            return Http.dbl(obj(), keys);
        }

        Boolean bool(String... keys) {
            JsonElement e = find(obj(), keys);
            if (e == null) return null;
            try {
                return e.getAsBoolean();
            } catch (RuntimeException ex) {
                return null;
            }
        }
    }

    static JsonElement find(JsonObject o, String... keys) {
        for (String key : keys) {
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                if (en.getKey().equalsIgnoreCase(key) && !en.getValue().isJsonNull()) return en.getValue();
            }
        }
        return null;
    }

    static String str(JsonObject o, String... keys) {
        JsonElement e = find(o, keys);
        if (e == null || !e.isJsonPrimitive()) return null;
        return e.getAsString();
    }

    static Integer integer(JsonObject o, String... keys) {
        JsonElement e = find(o, keys);
        if (e == null || !e.isJsonPrimitive()) return null;
        try {
            return (int) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    static Double dbl(JsonObject o, String... keys) {
        JsonElement e = find(o, keys);
        if (e == null || !e.isJsonPrimitive()) return null;
        try {
            return Double.parseDouble(e.getAsString().trim().replace(',', '.'));
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A JSON object from key/value pairs; values go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** The envelope of webapi.pojo.BaseModel: StatusCode, Message, Version, plus "Result". */
    static JsonObject envelope(int status, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", status);
        o.addProperty("Message", message);
        o.addProperty("Version", 1);
        o.add("Result", GSON.toJsonTree(result));
        return o;
    }

    static MockResponse json(Object body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    static MockResponse ok(Object result) {
        return json(envelope(200, "İşlem başarılı.", result));
    }

    static MockResponse ok(String message, Object result) {
        return json(envelope(200, message, result));
    }

    /**
     * The servers' error form: HTTP 200 whose body carries the failing StatusCode and the message;
     * the app's controllers and screens read both from the body.
     */
    static MockResponse fail(int status, String message) {
        return json(envelope(status, message, null));
    }

    static MockResponse fail(int status, String message, Object result) {
        return json(envelope(status, message, result));
    }

    static MockResponse html(String title, String text) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>");
    }

    static MockResponse notFound() {
        return new MockResponse().setResponseCode(404).setBody("");
    }
}
