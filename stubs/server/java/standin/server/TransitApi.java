// Stand-in for the app's servers (test code only): transit endpoints (routes, stops, timetables,
// prices, shapes, live vehicle positions computed from the timetable, stations, arrivals, dealers)
// and the contact and lost-property forms. Everything is computed from seed.json and the clock.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

final class TransitApi {
    private final Store store;

    TransitApi(Store store) {
        this.store = store;
    }

    void register(StandInServer.Routes r) {
        r.api("RouteCode", req -> Http.ok(routeCodes()));
        r.api("RouteWithShortName", this::routeWithShortName);
        r.api("Town", req -> Http.ok(towns()));
        r.api("TownRoute", this::townRoutes);
        r.api("RouteStation", this::routeStations);
        r.api("RouteSchedule", this::routeSchedule);
        r.api("RoutePrice", this::routePrice);
        r.api("RouteCoordinate", this::routeCoordinate);
        r.api("RouteCoordinateBetweenTwoStation", this::routeCoordinateBetween);
        r.api("RealTimeData", this::realTimeData);
        r.api("StationRoutes", this::stationRoutes);
        r.api("RouteScheduleMetro", req -> Http.ok(timetable("metroTimetable")));
        r.api("RouteScheduleTramvay", req -> Http.ok(timetable("tramTimetable")));
        r.api("ActiveIzbanStations", req -> Http.ok(izbanStations()));
        r.api("RouteScheduleIzban", this::izbanSchedule);
        r.api("ActiveVapurStations", req -> Http.ok(piers()));
        r.api("RouteScheduleVapur", this::ferrySchedule);
        r.api("ActiveStations", req -> Http.ok(activeStations()));
        r.api("Stations", req -> Http.ok(smartStations()));
        r.api("StationRemainingTime", this::remainingTime);
        r.api("NearStations", this::nearStations);
        r.api("Dealer", req -> Http.ok(dealers()));
        r.api("ContactPassenger", this::contact);
        r.api("LostPropertyNotification", this::lostProperty);
    }

    // ---- seed helpers ----

    List<JsonObject> routes() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.seedArray("routes")) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject route(String code) {
        if (code == null) return null;
        for (JsonObject r : routes()) if (r.get("code").getAsString().equalsIgnoreCase(code.trim())) return r;
        return null;
    }

    JsonObject routeByNo(int no) {
        for (JsonObject r : routes()) if (r.get("no").getAsInt() == no) return r;
        return null;
    }

    JsonObject station(int id) {
        for (JsonElement e : store.seedArray("stations")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Stops of a route in travel order for direction G (forward) or D (back). */
    List<JsonObject> stops(JsonObject route, String direction) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : route.getAsJsonArray("stops")) out.add(station(e.getAsInt()));
        if ("D".equals(direction)) java.util.Collections.reverse(out);
        return out;
    }

    static String dir(String requested) {
        return requested != null && requested.trim().toUpperCase(Locale.ROOT).startsWith("D") ? "D" : "G";
    }

    static int dayType(LocalDateTime t) {
        DayOfWeek d = t.getDayOfWeek();
        return d == DayOfWeek.SATURDAY ? 1 : d == DayOfWeek.SUNDAY ? 2 : 0;
    }

    static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
    }

    static String hhmm(int minutes) {
        int m = ((minutes % 1440) + 1440) % 1440;
        return String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
    }

    /** Departure minutes from the first stop of the direction, for the day type. */
    List<Integer> departures(JsonObject route, int dayType) {
        List<Integer> out = new ArrayList<>();
        JsonObject schedule = route.getAsJsonObject("schedule");
        if (schedule == null || !schedule.has(String.valueOf(dayType))) return out;
        for (JsonElement e : schedule.getAsJsonArray(String.valueOf(dayType))) out.add(minutes(e.getAsString()));
        return out;
    }

    static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- routes ----

    private JsonArray routeCodes() {
        JsonArray list = new JsonArray();
        for (JsonObject r : routes()) {
            JsonObject o = new JsonObject();
            o.addProperty("aciklama", r.get("name").getAsString());
            o.addProperty("kod", r.get("code").getAsString());
            o.addProperty("hatKodAciklama", r.get("shortName").getAsString() + " - " + r.get("name").getAsString());
            o.addProperty("hatNo", r.get("no").getAsInt());
            o.addProperty("hattipi", r.get("type").getAsInt());
            list.add(o);
        }
        return list;
    }

    private MockResponse routeWithShortName(Http.Req req) {
        JsonArray names = req.arr();
        if (names.size() == 0) return Http.fail(400, "Hat kısa adı giriniz.", new JsonArray());
        JsonArray list = new JsonArray();
        for (JsonElement n : names) {
            if (!n.isJsonPrimitive()) continue;
            for (JsonObject r : routes()) {
                if (!r.get("shortName").getAsString().equalsIgnoreCase(n.getAsString().trim())) continue;
                JsonObject o = new JsonObject();
                o.addProperty("durum", 1);
                o.addProperty("hatKodu", r.get("code").getAsString());
                o.addProperty("hatNo", r.get("no").getAsInt());
                o.addProperty("kisahatAdi", r.get("shortName").getAsString());
                o.addProperty("uzunHatAdi", r.get("name").getAsString());
                list.add(o);
            }
        }
        return Http.ok(list);
    }

    private JsonArray towns() {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seedArray("towns")) {
            JsonObject t = e.getAsJsonObject();
            list.add(Http.obj("TownId", t.get("id").getAsInt(), "TownName", t.get("name").getAsString()));
        }
        return list;
    }

    private MockResponse townRoutes(Http.Req req) {
        Integer townId = req.integer("townId");
        if (townId == null) return Http.fail(400, "townId eksik.", new JsonArray());
        String townName = null;
        for (JsonElement e : store.seedArray("towns")) {
            if (e.getAsJsonObject().get("id").getAsInt() == townId) townName = e.getAsJsonObject().get("name").getAsString();
        }
        if (townName == null) return Http.fail(404, "İlçe bulunamadı.", new JsonArray());
        JsonArray list = new JsonArray();
        for (JsonObject r : routes()) {
            if (r.get("townId").getAsInt() != townId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("RouteCode", r.get("code").getAsString());
            o.addProperty("RouteDisplayCode", r.get("shortName").getAsString());
            o.addProperty("RouteId", r.get("no").getAsInt());
            o.addProperty("RouteName", r.get("name").getAsString());
            o.addProperty("TownId", townId);
            o.addProperty("TownName", townName);
            list.add(o);
        }
        return Http.ok(list);
    }

    private MockResponse routeStations(Http.Req req) {
        String code = req.str("RouteCode");
        if (Http.blank(code)) return Http.fail(400, "Hat kodu giriniz.", new JsonArray());
        JsonObject route = route(code);
        if (route == null) return Http.fail(404, "Hat bulunamadı.", new JsonArray());
        JsonArray list = new JsonArray();
        for (String d : new String[]{"G", "D"}) {
            int seq = 1;
            for (JsonObject s : stops(route, d)) {
                JsonObject o = new JsonObject();
                o.addProperty("StopId", s.get("id").getAsInt());
                o.addProperty("StopName", s.get("name").getAsString());
                o.addProperty("Sequence", seq++);
                o.addProperty("Latitude", s.get("lat").getAsString());
                o.addProperty("Longitude", s.get("lng").getAsString());
                o.addProperty("Direction", d);
                list.add(o);
            }
        }
        return Http.ok(list);
    }

    private MockResponse routeSchedule(Http.Req req) {
        String code = req.str("RouteCode");
        Integer dayType = req.integer("DayType");
        if (Http.blank(code) || dayType == null) return Http.fail(400, "Hat kodu ve gün tipi giriniz.", new JsonArray());
        JsonObject route = route(code);
        if (route == null) return Http.fail(404, "Hat bulunamadı.", new JsonArray());
        String d = dir(req.str("Direction"));
        Boolean firstOnly = req.bool("IsFirstStations");
        String hour = req.str("Hour");
        List<JsonObject> stops = stops(route, d);
        int step = route.get("minutesBetweenStops").getAsInt();
        JsonArray list = new JsonArray();
        for (int dep : departures(route, dayType)) {
            if (!Http.blank(hour)) {
                String h = hour.trim();
                if (h.contains(":") ? !hhmm(dep).equals(h.substring(0, Math.min(5, h.length()))) : !h.matches("[0-9]+") || dep / 60 != Integer.parseInt(h)) continue;
            }
            int n = Boolean.FALSE.equals(firstOnly) ? stops.size() : Math.min(1, stops.size());
            for (int i = 0; i < n; i++) {
                int t = dep + i * step;
                JsonObject o = new JsonObject();
                o.addProperty("Direction", d);
                o.addProperty("Hour", (t / 60) % 24);
                o.addProperty("Minute", t % 60);
                o.addProperty("PlannedStationIn", hhmm(t));
                o.addProperty("Ring", false);
                o.addProperty("RouteCode", route.get("code").getAsString());
                o.addProperty("SequenceNumber", i + 1);
                o.addProperty("StationName", stops.get(i).get("name").getAsString());
                o.addProperty("Time", hhmm(t));
                list.add(o);
            }
        }
        if (list.size() == 0 && !Http.blank(hour)) return Http.fail(404, "Bu saate uygun planlama bulunmamaktadır.", list);
        return Http.ok(list);
    }

    private MockResponse routePrice(Http.Req req) {
        String code = req.str("RouteCode");
        if (Http.blank(code)) return Http.fail(400, "Hat kodu giriniz.", new JsonArray());
        JsonObject route = route(code);
        if (route == null) return Http.fail(404, "Hat bulunamadı.", new JsonArray());
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seedArray("prices")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("mode").getAsString().equals(route.get("mode").getAsString())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("CardType", p.get("cardType").getAsString());
            o.addProperty("Description", p.get("description").getAsString());
            o.addProperty("Price", p.get("price").getAsFloat());
            o.addProperty("RouteCode", route.get("code").getAsString());
            list.add(o);
        }
        return Http.ok(list);
    }

    /** Points along the stops, with two points between each pair, as zenritro.SRHatNokta. */
    private JsonArray shape(JsonObject route, String d, int fromIndex, int toIndex) {
        List<JsonObject> stops = stops(route, d);
        JsonArray list = new JsonArray();
        int seq = 1;
        for (int i = Math.max(0, fromIndex); i <= Math.min(toIndex, stops.size() - 1); i++) {
            JsonObject a = stops.get(i);
            int parts = i < Math.min(toIndex, stops.size() - 1) ? 3 : 1;
            JsonObject b = i + 1 < stops.size() ? stops.get(i + 1) : a;
            for (int k = 0; k < parts; k++) {
                double f = k / 3.0;
                double lat = a.get("lat").getAsDouble() + (b.get("lat").getAsDouble() - a.get("lat").getAsDouble()) * f;
                double lng = a.get("lng").getAsDouble() + (b.get("lng").getAsDouble() - a.get("lng").getAsDouble()) * f;
                JsonObject o = new JsonObject();
                o.addProperty("Route", route.get("code").getAsString());
                o.addProperty("Sequence", seq++);
                o.addProperty("Latitude", String.format(Locale.ROOT, "%.6f", lat));
                o.addProperty("Logitude", String.format(Locale.ROOT, "%.6f", lng));
                o.addProperty("RouteDirection", d);
                list.add(o);
            }
        }
        return list;
    }

    private MockResponse routeCoordinate(Http.Req req) {
        String code = req.str("RouteCode");
        if (Http.blank(code)) return Http.fail(400, "Hat kodu giriniz.", new JsonArray());
        JsonObject route = route(code);
        if (route == null) return Http.fail(404, "Hat bulunamadı.", new JsonArray());
        JsonArray list = new JsonArray();
        for (String d : new String[]{"G", "D"}) list.addAll(shape(route, d, 0, Integer.MAX_VALUE));
        return Http.ok(list);
    }

    private MockResponse routeCoordinateBetween(Http.Req req) {
        JsonArray pairs = req.arr();
        JsonArray list = new JsonArray();
        for (JsonElement e : pairs) {
            if (!e.isJsonObject()) continue;
            JsonObject p = e.getAsJsonObject();
            JsonObject route = route(Http.str(p, "routeCode"));
            Integer first = Http.integer(p, "firstStationId");
            Integer last = Http.integer(p, "lastStationId");
            if (route == null || first == null || last == null) return Http.fail(404, "Hat veya durak bulunamadı.", new JsonArray());
            JsonArray coords = null;
            for (String d : new String[]{"G", "D"}) {
                List<JsonObject> stops = stops(route, d);
                int a = -1;
                int b = -1;
                for (int i = 0; i < stops.size(); i++) {
                    int id = stops.get(i).get("id").getAsInt();
                    if (id == first) a = i;
                    if (id == last) b = i;
                }
                if (a >= 0 && b >= a) {
                    coords = shape(route, d, a, b);
                    break;
                }
            }
            if (coords == null) return Http.fail(404, "Duraklar bu hatta bu sırayla yok.", new JsonArray());
            JsonObject o = new JsonObject();
            o.addProperty("routeCode", route.get("code").getAsString());
            o.add("routeCoordinates", coords);
            list.add(o);
        }
        return Http.ok(list);
    }

    /** Vehicles on the road now, placed along the route from the timetable. */
    private MockResponse realTimeData(Http.Req req) {
        Integer no = req.integer("HatNo");
        if (no == null) return Http.fail(400, "Hat numarası giriniz.", new JsonArray());
        JsonObject route = routeByNo(no);
        if (route == null) return Http.fail(404, "Hat bulunamadı.", new JsonArray());
        LocalDateTime now = store.now();
        int nowMin = now.getHour() * 60 + now.getMinute();
        int step = route.get("minutesBetweenStops").getAsInt();
        JsonArray list = new JsonArray();
        int bus = 1;
        for (String d : new String[]{"G", "D"}) {
            List<JsonObject> stops = stops(route, d);
            if (stops.size() < 2) continue;
            int span = (stops.size() - 1) * step;
            for (int dep : departures(route, dayType(now))) {
                if (nowMin < dep || nowMin > dep + span) continue;
                double pos = (nowMin - dep) / (double) step;
                int i = Math.min((int) pos, stops.size() - 2);
                double f = pos - i;
                JsonObject a = stops.get(i);
                JsonObject b = stops.get(i + 1);
                JsonObject o = new JsonObject();
                o.addProperty("boylam", a.get("lng").getAsDouble() + (b.get("lng").getAsDouble() - a.get("lng").getAsDouble()) * f);
                o.addProperty("durakYolcu", 0);
                o.addProperty("editDate", now.withNano(0).toString());
                o.addProperty("engelliUygunMu", 1);
                o.addProperty("enlem", a.get("lat").getAsDouble() + (b.get("lat").getAsDouble() - a.get("lat").getAsDouble()) * f);
                o.addProperty("gunlukYolcu", 0);
                o.addProperty("Hatkodu", route.get("code").getAsString());
                o.addProperty("hiz", 25);
                o.addProperty("ImageUrl", (String) null);
                // The app reads istikamet as the direction letter (G/D) and yon as the heading in degrees.
                o.addProperty("istikamet", d);
                o.addProperty("klimaVarMi", 1);
                o.addProperty("maxHiz", 50);
                o.addProperty("mesafe", (long) distanceMeters(a.get("lat").getAsDouble(), a.get("lng").getAsDouble(), b.get("lat").getAsDouble(), b.get("lng").getAsDouble()));
                o.addProperty("plaka", String.format(Locale.ROOT, "35 ESH %03d", route.get("no").getAsInt() % 1000 + bus));
                o.addProperty("renk", "G".equals(d) ? "blue" : "red");
                o.addProperty("seferYolcu", 0);
                o.addProperty("state", 1);
                o.addProperty("surucu", "");
                o.addProperty("validatorNo", 70000 + route.get("no").getAsInt() * 10 + bus);
                o.addProperty("yon", (int) ((Math.toDegrees(Math.atan2(b.get("lng").getAsDouble() - a.get("lng").getAsDouble(), b.get("lat").getAsDouble() - a.get("lat").getAsDouble())) + 360) % 360));
                list.add(o);
                bus++;
            }
        }
        return Http.ok(list);
    }

    private MockResponse stationRoutes(Http.Req req) {
        Integer id = req.integer("stationId");
        JsonObject body = new JsonObject();
        body.addProperty("Version", 1);
        if (id == null || station(id) == null) {
            body.addProperty("StatusCode", id == null ? 400 : 404);
            body.addProperty("Message", id == null ? "Durak numarası giriniz." : "Durak bulunamadı.");
            body.add("Result", new JsonArray());
            return Http.json(body);
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : routes()) {
            // A stop's lines are its bus lines: the app opens each one as a bus line.
            if (!"bus".equals(r.get("mode").getAsString())) continue;
            for (JsonElement s : r.getAsJsonArray("stops")) {
                if (s.getAsInt() != id) continue;
                JsonObject o = new JsonObject();
                o.addProperty("LRouteName", r.get("name").getAsString());
                o.addProperty("RouteCode", r.get("code").getAsString());
                o.addProperty("RouteNo", r.get("no").getAsInt());
                o.addProperty("SRouteName", r.get("shortName").getAsString());
                list.add(o);
                break;
            }
        }
        body.addProperty("StatusCode", 200);
        body.addProperty("Message", "İşlem başarılı.");
        body.add("Result", list);
        return Http.json(body);
    }

    /** Metro and tram timetables; tarifeId 1/2/3 is weekday/Saturday/Sunday, as the app sorts them. */
    private JsonArray timetable(String name) {
        JsonObject t = store.seed.getAsJsonObject(name);
        JsonArray list = new JsonArray();
        int rec = 1;
        for (int day = 0; day < 3; day++) {
            int order = 1;
            for (JsonElement e : t.getAsJsonArray(String.valueOf(day))) {
                JsonObject s = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("bitisSaati", s.get("bitisSaati").getAsString() + ":00");
                o.addProperty("aralik", s.get("aralik").getAsDouble());
                o.addProperty("sira", order++);
                if (name.startsWith("tram")) o.addProperty("recId", rec);
                o.addProperty("seferId", rec++);
                o.addProperty("baslangicSaati", s.get("baslangicSaati").getAsString() + ":00");
                o.addProperty("tarifeId", day + 1);
                list.add(o);
            }
        }
        return list;
    }

    // ---- İzban ----

    private JsonArray izbanStations() {
        JsonArray list = new JsonArray();
        int order = 1;
        for (JsonElement e : store.seed.getAsJsonObject("izban").getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("koordinatX", s.get("lat").getAsString());
            o.addProperty("koordinatY", s.get("lng").getAsString());
            o.addProperty("istasyonId", s.get("id").getAsLong());
            o.addProperty("istasyonAdi", s.get("name").getAsString());
            o.addProperty("istasyonSirasi", order++);
            list.add(o);
        }
        return list;
    }

    private MockResponse izbanSchedule(Http.Req req) {
        Integer from = req.integer("hareketIstasyonId");
        Integer to = req.integer("varisIstasyonId");
        if (from == null || to == null || from.equals(to)) return Http.fail(400, "Farklı kalkış ve varış istasyonu seçiniz.", new JsonArray());
        JsonObject izban = store.seed.getAsJsonObject("izban");
        JsonArray stations = izban.getAsJsonArray("stations");
        JsonArray gaps = izban.getAsJsonArray("minutesBetweenStations");
        int a = -1;
        int b = -1;
        int[] offset = new int[stations.size()];
        for (int i = 0; i < stations.size(); i++) {
            int id = stations.get(i).getAsJsonObject().get("id").getAsInt();
            if (id == from) a = i;
            if (id == to) b = i;
            if (i > 0) offset[i] = offset[i - 1] + gaps.get(i - 1).getAsInt();
        }
        if (a < 0 || b < 0) return Http.fail(404, "İstasyon bulunamadı.", new JsonArray());
        int total = offset[stations.size() - 1];
        int headway = izban.getAsJsonObject("headway").get(String.valueOf(dayType(store.now()))).getAsInt();
        int first = minutes(izban.get("firstDeparture").getAsString());
        int last = minutes(izban.get("lastDeparture").getAsString());
        JsonArray list = new JsonArray();
        int rec = 1;
        for (int dep = first; dep <= last; dep += headway) {
            // Southbound trains leave the first station, northbound ones the last, at the same times.
            int atFrom = a < b ? dep + offset[a] : dep + (total - offset[a]);
            int atTo = a < b ? dep + offset[b] : dep + (total - offset[b]);
            JsonObject o = new JsonObject();
            o.addProperty("varisSaati", hhmm(atTo));
            o.addProperty("hareketSaati", hhmm(atFrom));
            o.addProperty("hareketIstasyonId", from);
            o.addProperty("hareketIstasyonAdi", stations.get(a).getAsJsonObject().get("name").getAsString());
            o.addProperty("recId", rec++);
            o.addProperty("varisIstasyonId", to);
            o.addProperty("varisIstasyonAdi", stations.get(b).getAsJsonObject().get("name").getAsString());
            list.add(o);
        }
        return Http.ok(list);
    }

    // ---- ferries ----

    private JsonArray piers() {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonObject("ferry").getAsJsonArray("piers")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("aktifMi", "1");
            o.addProperty("arabaliVapurIskelesiMi", p.get("carFerry").getAsBoolean() ? "1" : "0");
            o.addProperty("koorX", p.get("lat").getAsString());
            o.addProperty("koorY", p.get("lng").getAsString());
            o.addProperty("iskeleId", p.get("id").getAsLong());
            o.addProperty("adi", p.get("name").getAsString());
            list.add(o);
        }
        return list;
    }

    private MockResponse ferrySchedule(Http.Req req) {
        Integer from = req.integer("hareketIstasyonId");
        Integer to = req.integer("varisIstasyonId");
        Integer day = req.integer("gun");
        if (from == null || to == null || day == null || from.equals(to)) return Http.fail(400, "Farklı kalkış ve varış iskelesi seçiniz.", new JsonArray());
        JsonArray list = new JsonArray();
        int rec = 1;
        for (JsonElement e : store.seed.getAsJsonObject("ferry").getAsJsonArray("trips")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("from").getAsInt() != from || t.get("to").getAsInt() != to) continue;
            JsonArray deps = t.getAsJsonObject("departures").getAsJsonArray(String.valueOf(day));
            if (deps == null) continue;
            for (JsonElement dep : deps) {
                int m = minutes(dep.getAsString());
                JsonObject o = new JsonObject();
                o.addProperty("varisSaati", hhmm(m + t.get("minutes").getAsInt()));
                o.addProperty("gun", day);
                o.addProperty("hareketSaati", hhmm(m));
                o.addProperty("hareketIstasyonId", from);
                o.addProperty("recId", rec++);
                o.addProperty("varisIstasyonId", to);
                list.add(o);
            }
        }
        return Http.ok(list);
    }

    // ---- stations ----

    private JsonObject activeStation(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("StationId", s.get("id").getAsInt());
        o.addProperty("Description", s.get("name").getAsString());
        o.addProperty("Latitude", s.get("lat").getAsString());
        o.addProperty("Longitude", s.get("lng").getAsString());
        return o;
    }

    private JsonArray activeStations() {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seedArray("stations")) list.add(activeStation(e.getAsJsonObject()));
        return list;
    }

    private JsonArray smartStations() {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seedArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("StationId", s.get("id").getAsInt());
            o.addProperty("StationName", s.get("name").getAsString());
            o.addProperty("Latitude", s.get("lat").getAsString());
            o.addProperty("Longitude", s.get("lng").getAsString());
            list.add(o);
        }
        return list;
    }

    /**
     * For every bus route through the stop, how far the next two vehicles on the road are, worked
     * out from the timetable at the server's clock. The app shows the figure as a count of stops
     * (SmartStationDetailListAdapter: "3 Durak"), so RemainingTimeCurr/Next carry stops; -1 and
     * BusStatus 0 when no second vehicle is on the way. A line with no vehicle on the way is left
     * out, so a stop with none gets an empty list (the app then shows "Yaklaşan araç bulunamadı.").
     */
    private MockResponse remainingTime(Http.Req req) {
        Integer stopId = req.integer("StopId");
        if (stopId == null) return Http.fail(400, "Durak numarası giriniz.", new JsonArray());
        if (station(stopId) == null) return Http.fail(404, "Durak bulunamadı.", new JsonArray());
        LocalDateTime now = store.now();
        int nowMin = now.getHour() * 60 + now.getMinute();
        JsonArray list = new JsonArray();
        for (JsonObject r : routes()) {
            if (!"bus".equals(r.get("mode").getAsString())) continue;
            int step = r.get("minutesBetweenStops").getAsInt();
            List<Integer> waits = new ArrayList<>();
            for (String d : new String[]{"G", "D"}) {
                List<JsonObject> stops = stops(r, d);
                int idx = -1;
                for (int i = 0; i < stops.size(); i++) if (stops.get(i).get("id").getAsInt() == stopId) idx = i;
                if (idx < 0) continue;
                for (int dep : departures(r, dayType(now))) {
                    int arrival = dep + idx * step;
                    // Only vehicles already on the road towards the stop count.
                    if (dep <= nowMin && arrival >= nowMin) waits.add(arrival - nowMin);
                }
            }
            boolean servesStop = false;
            for (JsonElement s : r.getAsJsonArray("stops")) if (s.getAsInt() == stopId) servesStop = true;
            if (!servesStop || waits.isEmpty()) continue;
            waits.sort(Comparator.naturalOrder());
            int curr = waits.size() > 0 ? stopsAway(waits.get(0), step) : -1;
            int next = waits.size() > 1 ? stopsAway(waits.get(1), step) : -1;
            JsonObject o = new JsonObject();
            o.addProperty("BusLineCode", r.get("code").getAsString());
            o.addProperty("BusLineNo", r.get("no").getAsInt());
            o.addProperty("BusLineShortName", r.get("shortName").getAsString());
            o.addProperty("BusStatusCurr", curr >= 0 ? 1 : 0);
            o.addProperty("BusStatusNext", next >= 0 ? 1 : 0);
            o.addProperty("IsAccordingToTimeSchedule", "1");
            o.addProperty("PanelId", stopId);
            o.addProperty("RemainingTimeCurr", curr);
            o.addProperty("RemainingTimeNext", next);
            list.add(o);
        }
        return Http.ok(list);
    }

    static int stopsAway(int minutes, int step) {
        return step <= 0 ? 0 : (int) Math.ceil(minutes / (double) step);
    }

    private MockResponse nearStations(Http.Req req) {
        Double lat = req.dbl("latitude", "lat", "enlem", "Latitude");
        Double lng = req.dbl("longitude", "lng", "lon", "boylam", "Longitude");
        if (lat == null || lng == null) return Http.fail(400, "Konum bilgisi eksik.", new JsonArray());
        Double radius = req.dbl("distance", "radius", "meter", "Distance");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.seedArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            double m = distanceMeters(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble());
            if (radius != null && radius > 0 && m > radius) continue;
            JsonObject o = activeStation(s);
            o.addProperty("StationName", s.get("name").getAsString());
            o.addProperty("Distance", Math.round(m));
            found.add(o);
        }
        found.sort(Comparator.comparingLong(o -> o.get("Distance").getAsLong()));
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(10, found.size()); i++) list.add(found.get(i));
        return Http.ok(list);
    }

    private JsonArray dealers() {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seedArray("dealers")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("aciklama", d.get("name").getAsString());
            o.addProperty("adres", d.get("address").getAsString());
            o.addProperty("bayiT2Kodu", d.get("code").getAsString());
            o.addProperty("boylamFStr", d.get("lng").getAsString());
            o.addProperty("enlemFStr", d.get("lat").getAsString());
            o.addProperty("telefon", d.get("phone").getAsString());
            o.addProperty("tip", d.get("tip").getAsString());
            list.add(o);
        }
        return list;
    }

    // ---- forms ----

    private MockResponse contact(Http.Req req) {
        JsonObject body = req.obj();
        String email = req.str("email", "Email", "eMail");
        String text = req.str("comment", "message", "Comment", "Message", "content");
        String name = req.str("nameSurname", "NameSurname", "name", "fullName");
        if (Http.blank(email) || Http.blank(text) || Http.blank(name)) return Http.fail(400, "Lütfen tüm alanları doldurunuz.");
        if (!email.contains("@")) return Http.fail(400, "Geçerli bir e-posta adresi giriniz.");
        store.contactMessages.add(body.deepCopy());
        JsonObject result = new JsonObject();
        result.addProperty("Email", email.trim());
        return Http.ok("Mesajınız alınmıştır.", result);
    }

    private MockResponse lostProperty(Http.Req req) {
        String name = req.str("NameSurname");
        String phone = req.str("Phone");
        String email = req.str("Email");
        String stuff = req.str("DefinedStuff");
        if (Http.blank(name) || Http.blank(phone) || Http.blank(email) || Http.blank(stuff)) {
            return Http.fail(400, "Lütfen zorunlu alanları doldurunuz.");
        }
        store.lostPropertyMessages.add(req.obj().deepCopy());
        JsonObject result = new JsonObject();
        result.addProperty("Email", email.trim());
        return Http.ok("Kayıp eşya bildiriminiz alınmıştır.", result);
    }
}
