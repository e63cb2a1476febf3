// Stand-in for the app's servers (test code only): the OTP trip planner (OtpApi/api/65/plan under
// the otp.url setting), answering otp.model.bursa.TripPlannerResponse. It plans on the seed: a walk
// from the origin to its nearest station, one ride on a bus, metro or tram route that stops at
// that station and later (in its direction of travel, either way along the route) at the station
// nearest the destination, and a walk to the destination. Times come from the request's Time
// (leave after, or arrive by when IsArriveBy is "true") and the seed schedules (bus departures,
// metro/tram headways); walking is 1.2 m/s in a straight line; geometry is an encoded polyline
// through the stations. Origin and destination at the same place or nearest the same station, no
// route serving both stations, a walk longer than MaxWalkDistance, or no departure left that day:
// {"plan": null, "error": {...}}, which the app reads as "no suitable route". A request without
// both points gets HTTP 400.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

final class PlannerApi {
    static final double WALK_SPEED = 1.2;
    private final Store store;
    private final TransitApi transit;

    PlannerApi(Store store) {
        this.store = store;
        this.transit = new TransitApi(store);
    }

    void register(StandInServer.Routes r) {
        r.path("/OtpApi/api/65/plan", this::plan);
    }

    private static MockResponse error(int id, String code, String message) {
        JsonObject body = new JsonObject();
        body.add("plan", JsonNull.INSTANCE);
        body.add("error", Http.obj("id", id, "msg", message, "message", code));
        return Http.json(body);
    }

    private static Double coordinate(JsonObject o, String point, String key) {
        JsonElement p = Http.find(o, point);
        return p == null || !p.isJsonObject() ? null : Http.dbl(p.getAsJsonObject(), key);
    }

    private OffsetDateTime time(String text) {
        if (!Http.blank(text)) {
            try {
                return OffsetDateTime.parse(text.trim(), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT));
            } catch (DateTimeParseException e) {
                try {
                    return OffsetDateTime.parse(text.trim());
                } catch (DateTimeParseException e2) {
                    // falls back to the server clock below
                }
            }
        }
        return store.now().atZone(store.clock.getZone()).toOffsetDateTime();
    }

    private JsonObject nearest(double lat, double lng) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement e : store.seedArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            double d = TransitApi.distanceMeters(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble());
            if (d < bestD) {
                bestD = d;
                best = s;
            }
        }
        return best;
    }

    /** Departures (minutes of the day) from the first stop of the direction on that day type. */
    private List<Integer> departures(JsonObject route, int dayType) {
        String mode = route.get("mode").getAsString();
        if ("bus".equals(mode)) return transit.departures(route, dayType);
        List<Integer> out = new ArrayList<>();
        JsonObject table = store.seed.getAsJsonObject("metro".equals(mode) ? "metroTimetable" : "tramTimetable");
        if (table == null || !table.has(String.valueOf(dayType))) return out;
        for (JsonElement e : table.getAsJsonArray(String.valueOf(dayType))) {
            JsonObject band = e.getAsJsonObject();
            int from = TransitApi.minutes(band.get("baslangicSaati").getAsString());
            int to = TransitApi.minutes(band.get("bitisSaati").getAsString());
            if (to <= from) to += 1440;
            double step = band.get("aralik").getAsDouble();
            for (double m = from; m < to; m += step) {
                if (out.isEmpty() || out.get(out.size() - 1) < (int) m) out.add((int) m);
            }
        }
        return out;
    }

    private static String otpMode(String mode) {
        switch (mode) {
            case "metro":
                return "SUBWAY";
            case "tram":
                return "TRAM";
            default:
                return "BUS";
        }
    }

    private double fare(String mode, Integer cardTypeId) {
        String cardType = cardTypeId == null ? "Tam" : cardTypeId == 2 ? "Öğrenci" : cardTypeId == 3 ? "Öğretmen" : "Tam";
        Double full = null;
        for (JsonElement e : store.seedArray("prices")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("mode").getAsString().equals(mode)) continue;
            if (p.get("cardType").getAsString().equals(cardType)) return p.get("price").getAsDouble();
            if ("Tam".equals(p.get("cardType").getAsString())) full = p.get("price").getAsDouble();
        }
        return full == null ? 0 : full;
    }

    /** Google's encoded polyline of the points (lat, lng pairs). */
    static String polyline(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, sb);
            encode(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void encode(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    private static JsonObject place(String name, double lat, double lng, String stop) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("latitude", lat);
        o.addProperty("longitude", lng);
        o.addProperty("stop", stop);
        return o;
    }

    private static JsonObject leg(String mode, String route, long type, JsonObject from, JsonObject to, List<double[]> points,
                                  double distance, long startMs, long endMs, double price) {
        JsonObject o = new JsonObject();
        o.addProperty("distance", Math.round(distance * 10) / 10.0);
        o.addProperty("duration", (endMs - startMs) / 1000);
        o.addProperty("endTime", endMs);
        o.add("from", from);
        JsonObject geometry = new JsonObject();
        geometry.addProperty("Length", points.size());
        geometry.add("Levels", JsonNull.INSTANCE);
        geometry.addProperty("points", polyline(points));
        o.add("geometry", geometry);
        o.addProperty("mode", mode);
        o.addProperty("price", price);
        o.addProperty("route", route);
        o.addProperty("startTime", startMs);
        o.add("steps", new JsonArray());
        o.add("to", to);
        o.addProperty("type", type);
        o.addProperty("waitingDuration", 0);
        return o;
    }

    private MockResponse plan(Http.Req req) {
        JsonObject body = req.obj();
        Double fLat = coordinate(body, "From", "Latitude");
        Double fLng = coordinate(body, "From", "Longitude");
        Double tLat = coordinate(body, "To", "Latitude");
        Double tLng = coordinate(body, "To", "Longitude");
        if (fLat == null || fLng == null || tLat == null || tLng == null) {
            JsonObject bad = new JsonObject();
            bad.add("plan", JsonNull.INSTANCE);
            bad.add("error", Http.obj("id", 400, "msg", "Başlangıç ve varış noktası gerekli.", "message", "BOGUS_PARAMETER"));
            return Http.json(bad).setResponseCode(400);
        }
        if (TransitApi.distanceMeters(fLat, fLng, tLat, tLng) < 1) return error(409, "TOO_CLOSE", "Başlangıç ve varış noktaları aynı.");
        JsonObject a = nearest(fLat, fLng);
        JsonObject b = nearest(tLat, tLng);
        if (a == null || b == null || a.get("id").getAsInt() == b.get("id").getAsInt()) return error(409, "TOO_CLOSE", "Başlangıç ve varış noktaları aynı durağa yakın.");
        double walk1 = TransitApi.distanceMeters(fLat, fLng, a.get("lat").getAsDouble(), a.get("lng").getAsDouble());
        double walk2 = TransitApi.distanceMeters(b.get("lat").getAsDouble(), b.get("lng").getAsDouble(), tLat, tLng);
        Double maxWalk = req.dbl("MaxWalkDistance");
        if (maxWalk != null && maxWalk > 0 && Math.max(walk1, walk2) > maxWalk) return error(404, "PATH_NOT_FOUND", "Yürüme mesafesi çok uzun.");
        long walk1Ms = Math.round(walk1 / WALK_SPEED) * 1000;
        long walk2Ms = Math.round(walk2 / WALK_SPEED) * 1000;
        boolean arriveBy = "true".equalsIgnoreCase(req.str("IsArriveBy"));
        Integer wanted = req.integer("NumItineraries");
        Integer cardTypeId = req.integer("CardTypeId");
        OffsetDateTime t = time(req.str("Time"));
        ZoneOffset offset = t.getOffset();
        long midnight = t.toLocalDate().atStartOfDay().toInstant(offset).toEpochMilli();
        long requestMs = t.toInstant().toEpochMilli();
        int dayType = TransitApi.dayType(LocalDateTime.of(t.toLocalDate(), t.toLocalTime()));

        List<JsonObject> itineraries = new ArrayList<>();
        for (JsonObject route : transit.routes()) {
            String mode = route.get("mode").getAsString();
            if (!("bus".equals(mode) || "metro".equals(mode) || "tram".equals(mode))) continue;
            for (String d : new String[]{"G", "D"}) {
                List<JsonObject> stops = transit.stops(route, d);
                int ia = -1;
                int ib = -1;
                for (int i = 0; i < stops.size(); i++) {
                    if (stops.get(i).get("id").getAsInt() == a.get("id").getAsInt()) ia = i;
                    if (stops.get(i).get("id").getAsInt() == b.get("id").getAsInt()) ib = i;
                }
                if (ia < 0 || ib <= ia) continue;
                int step = route.get("minutesBetweenStops").getAsInt();
                Long board = null;
                for (int dep : departures(route, dayType)) {
                    long atA = midnight + (dep + (long) ia * step) * 60000L;
                    long atB = midnight + (dep + (long) ib * step) * 60000L;
                    if (!arriveBy && atA - walk1Ms >= requestMs) {
                        board = atA;
                        break;
                    }
                    if (arriveBy && atB + walk2Ms <= requestMs) board = atA;
                }
                if (board == null) continue;
                long alight = board + (long) (ib - ia) * step * 60000L;
                List<double[]> line = new ArrayList<>();
                double rideDistance = 0;
                for (int i = ia; i <= ib; i++) {
                    JsonObject s = stops.get(i);
                    line.add(new double[]{s.get("lat").getAsDouble(), s.get("lng").getAsDouble()});
                    if (i > ia) {
                        JsonObject p = stops.get(i - 1);
                        rideDistance += TransitApi.distanceMeters(p.get("lat").getAsDouble(), p.get("lng").getAsDouble(),
                                s.get("lat").getAsDouble(), s.get("lng").getAsDouble());
                    }
                }
                double price = fare(mode, cardTypeId);
                JsonObject stopA = place(a.get("name").getAsString(), a.get("lat").getAsDouble(), a.get("lng").getAsDouble(), a.get("id").getAsString());
                JsonObject stopB = place(b.get("name").getAsString(), b.get("lat").getAsDouble(), b.get("lng").getAsDouble(), b.get("id").getAsString());
                JsonArray legs = new JsonArray();
                long start = board - walk1Ms;
                List<double[]> w1 = new ArrayList<>();
                w1.add(new double[]{fLat, fLng});
                w1.add(new double[]{a.get("lat").getAsDouble(), a.get("lng").getAsDouble()});
                legs.add(leg("WALK", null, 0, place("Başlangıç", fLat, fLng, null), stopA.deepCopy(), w1, walk1, start, board, 0));
                legs.add(leg(otpMode(mode), route.get("shortName").getAsString(), route.get("type").getAsLong(), stopA, stopB, line,
                        rideDistance, board, alight, price));
                List<double[]> w2 = new ArrayList<>();
                w2.add(new double[]{b.get("lat").getAsDouble(), b.get("lng").getAsDouble()});
                w2.add(new double[]{tLat, tLng});
                legs.add(leg("WALK", null, 0, stopB.deepCopy(), place("Varış", tLat, tLng, null), w2, walk2, alight, alight + walk2Ms, 0));
                JsonObject it = new JsonObject();
                long end = alight + walk2Ms;
                it.addProperty("duration", (end - start) / 1000);
                it.addProperty("endTime", end);
                it.add("legs", legs);
                it.addProperty("price", price);
                it.addProperty("startTime", start);
                it.addProperty("transfer", 0);
                it.addProperty("transitDistance", Math.round(rideDistance * 10) / 10.0);
                it.addProperty("transitTime", (alight - board) / 1000);
                it.addProperty("waitingTime", 0);
                it.addProperty("walkDistance", Math.round((walk1 + walk2) * 10) / 10.0);
                it.addProperty("walkTime", (walk1Ms + walk2Ms) / 1000);
                itineraries.add(it);
            }
        }
        if (itineraries.isEmpty()) return error(404, "PATH_NOT_FOUND", "Uygun rota bulunamadı.");
        // Leaving after: the earliest arrival first; arriving by: the latest departure first.
        if (arriveBy) itineraries.sort(Comparator.comparingLong((JsonObject o) -> o.get("startTime").getAsLong()).reversed());
        else itineraries.sort(Comparator.comparingLong(o -> o.get("endTime").getAsLong()));
        int n = wanted == null || wanted <= 0 ? 3 : wanted;
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(n, itineraries.size()); i++) list.add(itineraries.get(i));
        JsonObject plan = new JsonObject();
        plan.addProperty("date", requestMs);
        plan.add("from", place("Başlangıç", fLat, fLng, null));
        plan.add("itineraries", list);
        plan.add("to", place("Varış", tLat, tLng, null));
        JsonObject response = new JsonObject();
        response.add("plan", plan);
        return Http.json(response);
    }
}
