/*
 * Stand-in for the device-management server (its "gateway"), for tests and local runs only: the
 * real server cannot be had here. Tests start it in-process with StandInServer.start() and stop
 * it with stop(); main() runs it on its own. It answers the app's calls (http.ApiInterface) with
 * the users, sites, projects, construction stages, files and app version of seed.json beside it,
 * and keeps what the app posts in memory, so each start begins again from the seed.
 *
 * It listens on 127.0.0.1:80 (HTTP) and 127.0.0.1:443 (HTTPS, a self-signed certificate for the
 * example hosts in standin.p12, password "changeit"); the system properties standin.http.port,
 * standin.https.port and standin.dir (the folder of seed.json) change that. Runs map the app's
 * example hosts to 127.0.0.1 with -Djdk.net.hosts.file=stubs/server/hosts and trust the
 * certificate with -Djavax.net.ssl.trustStore=stubs/server/standin.p12.
 */
package devicemanage.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final char[] PASSWORD = "changeit".toCharArray();
    /** The paths that serve a stored file by its id, whatever the host. */
    private static final String[] FILE_PATHS = {"filesystem/api/image/thumbnail/", "filesystem/api/data/original/",
            "constructManage/record/getThumbnail/", "constructManage/record/getOriginal/"};

    /** The seed as loaded; a test may change it (say the version) while the server runs. */
    public final JsonObject seed;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, JsonObject> files = new HashMap<>();
    private final Map<String, byte[]> fileBytes = new HashMap<>();
    /** Records, oldest first; a record that changes moves to the end. */
    private final List<JsonObject> inspections = new ArrayList<>();
    private final List<JsonObject> maintenances = new ArrayList<>();
    private final List<JsonObject> constructions = new ArrayList<>();
    /** The latest known state of each module, by "deviceNo/module". */
    private final Map<String, JsonObject> moduleState = new HashMap<>();
    /** The calls asked so far ("POST filesystem/api/upload"), oldest first. */
    public final List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
    private int seq;
    private HttpServer http;
    private HttpsServer https;

    private StandInServer(File dir) throws IOException {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(new File(dir, "seed.json")), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        for (JsonElement f : seed.getAsJsonArray("files")) {
            store(str(f, "id"), str(f, "fileName"), str(f, "contentType"), Files.readAllBytes(new File(dir, str(f, "path")).toPath()));
        }
    }

    /** Starts a fresh server from the seed. */
    public static StandInServer start() throws Exception {
        File dir = new File(System.getProperty("standin.dir", "stubs/server"));
        StandInServer s = new StandInServer(dir);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "standin.p12"))) {
            ks.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("standin.http.port", 80)), 0);
        s.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("standin.https.port", 443)), 0);
        s.https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[]{s.http, s.https}) {
            server.createContext("/", s::handle);
            server.start();
        }
        return s;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    /** After stop(), listens again with what it keeps, as a server back after an outage. */
    public void restart() throws Exception {
        StandInServer ports = start();
        for (HttpServer server : new HttpServer[]{ports.http, ports.https}) {
            server.removeContext("/");
            server.createContext("/", this::handle);
        }
        http = ports.http;
        https = ports.https;
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start();
        System.out.println("Stand-in server on http://127.0.0.1:" + s.http.getAddress().getPort()
                + " and https://127.0.0.1:" + s.https.getAddress().getPort() + "; Ctrl-C stops it");
        Thread.currentThread().join();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String p = path.startsWith("/gateway/") ? path.substring(9) : path.substring(1);
            for (String prefix : FILE_PATHS) {
                if (p.startsWith(prefix)) {
                    serveFile(ex, p.substring(prefix.length()));
                    return;
                }
            }
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            byte[] body = read(ex.getRequestBody());
            String route = ex.getRequestMethod() + " " + p;
            calls.add(route);
            if (route.equals("POST auth/oauth/token")) {
                login(ex, form(new String(body, StandardCharsets.UTF_8)));
                return;
            }
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            JsonObject user = auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
            if (user == null) {
                send(ex, 401, model(401, "未登录或登录已过期", null));
                return;
            }
            JsonElement answer = route(route, q, body, ex.getRequestHeaders().getFirst("Content-Type"), user);
            send(ex, answer == null ? 404 : 200, answer == null ? model(404, "没有这个接口：" + route, null) : answer);
        } catch (IllegalStateException e) {
            send(ex, 200, model(2, e.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, model(500, String.valueOf(e), null));
        }
    }

    private JsonElement route(String route, Map<String, String> q, byte[] body, String type, JsonObject user) {
        String id = q.get("id");
        switch (route) {
            case "GET auth/user/info":
                return obj("id", str(user, "id"), "fullName", str(user, "fullName"), "avatar", str(user, "avatar"), "orgName", str(user, "orgName"));
            case "GET auth/user/list": {
                JsonArray list = new JsonArray();
                for (JsonElement u : seed.getAsJsonArray("users")) {
                    list.add(obj("username", str(u, "fullName"), "accountavatar", str(u, "avatar")));
                }
                return ok(list, "成功");
            }
            case "GET app/version":
                return ok(seed.get("version"), "成功");
            case "GET device/site/numbers": {
                JsonArray list = new JsonArray();
                for (JsonElement s : seed.getAsJsonArray("sites")) {
                    list.add(str(s, "deviceNo"));
                }
                return ok(list, "成功");
            }
            case "GET device/project/list":
                return ok(seed.get("projects"), "成功");
            case "POST filesystem/api/upload":
                return upload(body, type, 1);
            case "POST constructManage/record/upload":
                return upload(body, type, 0);
            case "POST filesystem/api/update": {
                JsonArray ids = json(body).getAsJsonArray();
                for (JsonElement e : ids) {
                    require(files.get(e.getAsString()), "文件不存在：" + e.getAsString());
                }
                return model(1, "更新成功", new JsonPrimitive(String.valueOf(ids.size())));
            }
            case "GET patrol/baseData":
                return ok(baseData(id, true), "成功");
            case "GET maintenance/baseData":
                return ok(baseData(id, false), "成功");
            case "GET patrol/record/list":
                return ok(page("p", inspections, q), "成功");
            case "GET patrol/record":
                return ok(get(inspections, id), "成功");
            case "POST patrol/record":
                return ok(new JsonPrimitive(inspect(json(body).getAsJsonObject(), user)), "提交成功");
            case "POST patrol/record/batch": {
                JsonArray list = json(body).getAsJsonArray();
                for (JsonElement r : list) {
                    // A record kept offline by a maintenance form is maintenance only.
                    if ("true".equals(str(r, "maintenanceEnabled"))) {
                        maintainAll(r.getAsJsonObject());
                    } else {
                        inspect(r.getAsJsonObject(), user);
                    }
                }
                return ok(new JsonPrimitive(String.valueOf(list.size())), "提交成功");
            }
            case "GET patrol/statistics": {
                int month = 0, points = 0, modules = 0;
                for (JsonObject r : inspections) {
                    month += thisMonth(str(r, "inspectionTime")) ? 1 : 0;
                    points += "2".equals(str(r, "state")) ? 1 : 0;
                    for (JsonElement m : r.getAsJsonArray("modules")) {
                        modules += "2".equals(str(m, "state")) ? 1 : 0;
                    }
                }
                return ok(obj("monthOfPatrol", "" + month, "sumOfPatrol", "" + inspections.size(),
                        "sumOfExpPointer", "" + points, "sumOfExpModule", "" + modules), "成功");
            }
            case "GET maintenance/record/list":
                return ok(page("m", maintenances, q), "成功");
            case "GET maintenance/record":
                return ok(get(maintenances, id), "成功");
            case "POST maintenance/record":
                return ok(new JsonPrimitive(maintainAll(json(body).getAsJsonObject())), "提交成功");
            case "GET maintenance/statistics": {
                // Counts the maintenance work done: one per history.
                int all = 0, month = 0;
                for (JsonObject r : maintenances) {
                    for (JsonElement h : r.getAsJsonArray("histories")) {
                        all++;
                        month += thisMonth(str(h, "maintenanceTime")) ? 1 : 0;
                    }
                }
                return ok(obj("sumOfMaintenance", "" + all, "monthOfMaintenance", "" + month), "成功");
            }
            case "GET constructManage/stage/list":
                return ok(seed.get("stages"), "成功");
            case "GET constructManage/record/list":
                return ok(page("c", constructions, q), "成功");
            case "GET constructManage/record":
                return ok(get(constructions, id), "成功");
            case "POST constructManage/record": {
                JsonObject r = obj("id", "C" + (++seq), "creatorName", str(user, "fullName"), "createTime", now());
                constructions.add(fillConstruction(r, json(body).getAsJsonObject()));
                return ok(r.get("id"), "添加成功");
            }
            case "PUT constructManage/record": {
                JsonObject req = json(body).getAsJsonObject();
                return ok(fillConstruction(get(constructions, str(req, "id")), req).get("id"), "修改成功");
            }
            case "DELETE constructManage/record":
                constructions.remove(get(constructions, id));
                return ok(new JsonPrimitive(id), "删除成功");
            case "GET constructManage/record/statistics": {
                // Records by stage (tk, jz, az): this week (from Monday), this month and all.
                JsonObject week = obj("tk", 0, "jz", 0, "az", 0), month = week.deepCopy(), all = week.deepCopy();
                LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
                for (JsonObject r : constructions) {
                    String stage = str(r, "stage"), time = str(r, "createTime");
                    LocalDate day = LocalDate.parse(time.substring(0, 10));
                    boolean thisWeek = !day.isBefore(monday) && day.isBefore(monday.plusDays(7));
                    for (JsonObject counts : new JsonObject[]{all, thisMonth(time) ? month : null, thisWeek ? week : null}) {
                        if (counts != null && counts.has(stage)) {
                            counts.addProperty(stage, counts.get(stage).getAsInt() + 1);
                        }
                    }
                }
                return ok(obj("week", week, "month", month, "all", all), "成功");
            }
            default:
                return null;
        }
    }

    /** OAuth2 password grant; username is the phone number. */
    private void login(HttpExchange ex, Map<String, String> f) throws IOException {
        if (!"password".equals(f.get("grant_type"))) {
            send(ex, 400, obj("error", "unsupported_grant_type", "message", "不支持的授权类型"));
            return;
        }
        for (JsonElement u : seed.getAsJsonArray("users")) {
            if (str(u, "username").equals(f.get("username")) && str(u, "password").equals(f.get("password"))) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, u.getAsJsonObject());
                send(ex, 200, obj("access_token", token, "token_type", "bearer",
                        "refresh_token", UUID.randomUUID().toString(), "expires_in", 43199));
                return;
            }
        }
        send(ex, 400, obj("error", "invalid_grant", "message", "用户名或密码错误"));
    }

    /**
     * A site's record, by hytDataId or site number. For an inspection within 72 hours of the
     * site's latest one, that record (to change it), else a new one. Its modules carry their latest
     * state: for maintenance all of it (result, causes, photos), for inspection state and
     * maintenanceId.
     */
    private JsonObject baseData(String id, boolean forInspection) {
        JsonObject site = require(site(id), "未找到设备：" + id);
        JsonObject latest = latestInspection(str(site, "deviceNo"));
        JsonObject rec = forInspection && latest != null && within72Hours(str(latest, "inspectionTime"))
                ? latest.deepCopy() : siteInfo(site);
        for (JsonElement code : site.getAsJsonArray("modules")) {
            JsonObject m = module(rec, code.getAsString());
            JsonObject st = moduleState.get(str(site, "deviceNo") + "/" + code.getAsString());
            for (Map.Entry<String, JsonElement> e : st == null ? new JsonObject().entrySet() : st.entrySet()) {
                if (!forInspection || e.getKey().equals("state") || e.getKey().equals("maintenanceId")) {
                    m.add(e.getKey(), e.getValue());
                }
            }
        }
        return rec;
    }

    /**
     * Stores an inspection: a new record, or a change of the record with the posted id. An
     * abnormal module gets a maintenance record to do (its open one, if any); a module's histories
     * are stored as its maintenance.
     */
    private String inspect(JsonObject r, JsonObject user) {
        clean(r);
        JsonObject site = require(site(str(r, "hytDataId")) != null ? site(str(r, "hytDataId")) : site(str(r, "deviceNo")),
                "未找到设备：" + str(r, "deviceNo"));
        String deviceNo = str(site, "deviceNo");
        JsonObject rec = find(inspections, str(r, "id"));
        boolean edit = rec != null && deviceNo.equals(str(rec, "deviceNo"));
        if (!edit) {
            rec = siteInfo(site);
            rec.addProperty("id", "P" + (++seq));
            rec.addProperty("inspectorName", str(user, "fullName"));
            for (JsonElement code : site.getAsJsonArray("modules")) {
                module(rec, code.getAsString());
            }
        }
        inspections.remove(rec);
        inspections.add(rec);
        rec.addProperty("inspectionTime", str(r, "inspectionTime") != null ? str(r, "inspectionTime") : now());
        if (r.has("latitude") && r.get("latitude").getAsDouble() != 0) {
            rec.add("latitude", r.get("latitude"));
            rec.add("longitude", r.get("longitude"));
        }
        for (JsonElement e : array(r, "modules")) {
            JsonObject m = e.getAsJsonObject(), t = module(rec, str(m, "module"));
            if (str(m, "result") == null) {
                continue;
            }
            for (String k : new String[]{"result", "exceptionType", "exceptionDesc", "remark", "patrolFiles"}) {
                if (m.has(k)) {
                    t.add(k, m.get(k));
                }
            }
            if (m.get("result").getAsInt() == 1) {
                t.addProperty("state", "1");
                t.remove("exceptionType");
                t.remove("exceptionDesc");
                t.remove("maintenanceId");
            } else if (!(edit && "21".equals(str(t, "state")))) {
                JsonObject mr = openMaintenance(deviceNo, str(t, "module"), str(m, "maintenanceId"));
                mr = mr != null ? mr : newMaintenance(rec, t);
                t.addProperty("state", "2");
                t.addProperty("maintenanceId", str(mr, "id"));
                mr.add("patrolRecInfo", summary(rec));
                mr.add("patrolModule", t.deepCopy());
            }
            moduleState.put(deviceNo + "/" + str(t, "module"), t.deepCopy());
        }
        settle(rec);
        for (JsonElement m : array(r, "modules")) {
            maintain(site, m.getAsJsonObject());
        }
        return str(rec, "id");
    }

    /** Stores the maintenance (histories) of each posted module. */
    private String maintainAll(JsonObject r) {
        clean(r);
        JsonObject site = require(site(str(r, "hytDataId")) != null ? site(str(r, "hytDataId")) : site(str(r, "deviceNo")),
                "未找到设备：" + str(r, "deviceNo"));
        String id = null;
        for (JsonElement m : array(r, "modules")) {
            String stored = maintain(site, m.getAsJsonObject());
            id = stored != null ? stored : id;
        }
        return require(id, "没有维保记录");
    }

    /**
     * Adds a module's new histories to its maintenance record (by maintenanceId, else its open
     * one, else a new one, for a module never inspected). The last result 1 completes the record
     * (state 3, module "21"), else state 2 (module "2").
     */
    private String maintain(JsonObject site, JsonObject m) {
        JsonArray histories = array(m, "histories");
        if (histories.size() == 0) {
            return null;
        }
        String deviceNo = str(site, "deviceNo"), code = str(m, "module");
        JsonObject mr = find(maintenances, str(m, "maintenanceId"));
        mr = mr != null ? mr : openMaintenance(deviceNo, code, null);
        if (mr == null) {
            JsonObject latest = latestInspection(deviceNo);
            mr = newMaintenance(latest != null ? latest : siteInfo(site), obj("deviceNo", deviceNo, "module", code, "result", 0));
        }
        JsonObject pm = mr.getAsJsonObject("patrolModule");
        for (String k : new String[]{"exceptionType", "exceptionDesc", "patrolFiles"}) {
            if (!pm.has(k) && m.has(k)) {
                pm.add(k, m.get(k));
            }
        }
        JsonArray stored = mr.getAsJsonArray("histories");
        for (JsonElement h : histories) {
            boolean known = false;
            for (JsonElement s : stored) {
                known |= String.valueOf(str(s, "maintenanceTime")).equals(str(h, "maintenanceTime"))
                        && String.valueOf(str(s, "maintenanceInfo")).equals(str(h, "maintenanceInfo"));
            }
            if (!known) {
                h.getAsJsonObject().addProperty("deviceNo", deviceNo);
                h.getAsJsonObject().addProperty("module", code);
                stored.add(h);
                for (String k : new String[]{"maintainer", "maintainerName", "maintenanceTime"}) {
                    mr.add(k, h.getAsJsonObject().get(k));
                }
                mr.addProperty("result", str(h, "result"));
                mr.addProperty("state", "1".equals(str(h, "result")) ? 3 : 2);
            }
        }
        pm.addProperty("state", mr.get("state").getAsInt() == 3 ? "21" : "2");
        pm.addProperty("maintenanceId", str(mr, "id"));
        maintenances.remove(mr);
        maintenances.add(mr);
        moduleState.put(deviceNo + "/" + code, pm.deepCopy());
        for (JsonObject r : inspections) {
            for (JsonElement t : r.getAsJsonArray("modules")) {
                if (str(mr, "id").equals(str(t, "maintenanceId"))) {
                    t.getAsJsonObject().add("state", pm.get("state"));
                    settle(r);
                }
            }
        }
        return str(mr, "id");
    }

    /** The maintenance record not yet done with this id, else the one for this module. */
    private JsonObject openMaintenance(String deviceNo, String module, String id) {
        for (JsonObject mr : maintenances) {
            if (str(mr, "id").equals(id) && mr.get("state").getAsInt() != 3) {
                return mr;
            }
        }
        for (JsonObject mr : maintenances) {
            JsonObject pm = mr.getAsJsonObject("patrolModule");
            if (deviceNo.equals(str(pm, "deviceNo")) && module.equals(str(pm, "module")) && mr.get("state").getAsInt() != 3) {
                return mr;
            }
        }
        return null;
    }

    private JsonObject newMaintenance(JsonObject rec, JsonObject module) {
        JsonObject mr = obj("id", "M" + (++seq), "state", 1, "result", "0", "patrolRecInfo", summary(rec),
                "patrolModule", module.deepCopy(), "histories", new JsonArray());
        maintenances.add(mr);
        return mr;
    }

    /**
     * isFinished when every module has a result; state "2" when a module is abnormal, else "21"
     * when one was repaired, else "1" when finished, else "3" (unknown).
     */
    private static void settle(JsonObject rec) {
        boolean finished = true, abnormal = false, repaired = false;
        for (JsonElement m : rec.getAsJsonArray("modules")) {
            finished &= str(m, "result") != null;
            abnormal |= "2".equals(str(m, "state"));
            repaired |= "21".equals(str(m, "state"));
        }
        rec.addProperty("isFinished", finished ? 1 : 0);
        rec.addProperty("state", abnormal ? "2" : repaired ? "21" : finished ? "1" : "3");
    }

    private JsonObject fillConstruction(JsonObject r, JsonObject req) {
        String name = str(req, "siteName");
        JsonObject site = require(site(name), name == null || name.isEmpty() ? "请输入站点编号" : "站点编号不存在：" + name);
        JsonObject stage = null;
        for (JsonElement s : seed.getAsJsonArray("stages")) {
            stage = String.valueOf(str(s, "code")).equals(str(req, "stage")) ? s.getAsJsonObject() : stage;
        }
        require(stage, str(req, "stage") == null ? "请选择施工阶段" : "施工阶段不存在：" + str(req, "stage"));
        for (Map.Entry<String, JsonElement> e : obj("siteName", str(site, "deviceNo"), "orgName", str(site, "orgName"),
                "stage", str(stage, "code"), "stageName", str(stage, "name"), "remarks", str(req, "remarks"),
                "recordFilesList", array(req, "recordFilesList")).entrySet()) {
            r.add(e.getKey(), e.getValue());
        }
        return r;
    }

    /** One page (page from 1, size) of the records that pass the filter, newest first. */
    private JsonObject page(String kind, List<JsonObject> records, Map<String, String> q) {
        Map<String, String> filter = new HashMap<>();
        for (String pair : String.valueOf(q.get("filter")).split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && eq < pair.length() - 1) {
                filter.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : records) {
            if (matches(kind, r, filter)) {
                found.add(0, r);
            }
        }
        found.sort((a, b) -> time(kind, b).compareTo(time(kind, a)));
        int page = Math.max(1, Integer.parseInt(q.containsKey("page") ? q.get("page") : "1"));
        int size = Math.max(1, Integer.parseInt(q.containsKey("size") ? q.get("size") : "10"));
        int from = Math.min(found.size(), (page - 1) * size), to = Math.min(found.size(), from + size);
        return obj("aaData", GSON.toJsonTree(found.subList(from, to)), "first", page == 1, "last", to >= found.size());
    }

    /**
     * keyword: part of the site number, company or person (for construction also of the stage
     * name or remarks); time: the date (yyyy-MM-dd) of the record's time; name: part of the person
     * (inspector, maintainer, creator); project: the site's project; state or stateEq: one of the
     * comma-separated states (not for construction); isfinished: 0 or 1.
     */
    private boolean matches(String kind, JsonObject r, Map<String, String> filter) {
        JsonObject info = kind.equals("m") ? r.getAsJsonObject("patrolRecInfo") : r;
        String device = str(info, kind.equals("c") ? "siteName" : "deviceNo");
        String person = str(r, kind.equals("p") ? "inspectorName" : kind.equals("m") ? "maintainerName" : "creatorName");
        JsonObject site = site(device);
        for (Map.Entry<String, String> f : filter.entrySet()) {
            String v = f.getValue();
            boolean pass;
            switch (f.getKey()) {
                case "keyword":
                    pass = contains(device, v) || contains(str(info, "orgName"), v) || contains(person, v)
                            || kind.equals("c") && (contains(str(r, "stageName"), v) || contains(str(r, "remarks"), v));
                    break;
                case "time":
                    pass = time(kind, r).startsWith(v);
                    break;
                case "name":
                    pass = contains(person, v);
                    break;
                case "project":
                    pass = site != null && v.equals(str(site, "project"));
                    break;
                case "state":
                case "stateEq":
                    pass = kind.equals("c") || Arrays.asList(v.split(",")).contains(str(r, "state"));
                    break;
                case "isfinished":
                    pass = v.equals(str(r, "isFinished"));
                    break;
                default:
                    pass = true;
            }
            if (!pass) {
                return false;
            }
        }
        return true;
    }

    /** The record's time, "" if none (for a maintenance not yet done, its inspection's). */
    private static String time(String kind, JsonObject r) {
        String time = str(r, kind.equals("p") ? "inspectionTime" : kind.equals("m") ? "maintenanceTime" : "createTime");
        time = time == null && kind.equals("m") ? str(r.get("patrolRecInfo"), "inspectionTime") : time;
        return time == null ? "" : time;
    }

    private JsonObject upload(byte[] body, String type, int okCode) {
        Object[] file = multipart(body, type).get("file");
        require(file != null && ((byte[]) file[2]).length > 0 ? file : null, "没有上传的文件");
        return model(okCode, "上传成功", store("F" + (++seq), (String) file[0], (String) file[1], (byte[]) file[2]));
    }

    private JsonObject store(String id, String name, String type, byte[] bytes) {
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        JsonObject f = obj("id", id, "fileName", name, "fileSize", bytes.length, "contentType", type,
                "uploaddate", now(), "updatedate", now(), "ext", ext);
        files.put(id, f);
        fileBytes.put(id, bytes);
        return f;
    }

    private void serveFile(HttpExchange ex, String id) throws IOException {
        JsonObject f = files.get(id);
        if (f == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String type = str(f, "contentType");
        type = type == null || type.contains("*") ? URLConnection.guessContentTypeFromName(String.valueOf(str(f, "fileName"))) : type;
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        ex.sendResponseHeaders(200, fileBytes.get(id).length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(fileBytes.get(id));
        }
    }

    /** The parts of a multipart/form-data body: name -> {file name, content type, bytes}. */
    private static Map<String, Object[]> multipart(byte[] body, String type) {
        Map<String, Object[]> parts = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(type));
        String delim = "\r\n--" + (boundary.find() ? boundary.group(1) : "");
        // ISO-8859-1 maps each byte to one char, so the parts' bytes come back unchanged.
        for (String part : ("\r\n" + new String(body, StandardCharsets.ISO_8859_1)).split(Pattern.quote(delim))) {
            int headEnd = part.indexOf("\r\n\r\n");
            String h = new String(part.substring(0, Math.max(0, headEnd)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
            Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(h);
            if (headEnd >= 0 && name.find()) {
                parts.put(name.group(1), new Object[]{fileName.find() ? fileName.group(1) : null,
                        ct.find() ? ct.group(1).trim() : null, part.substring(headEnd + 4).getBytes(StandardCharsets.ISO_8859_1)});
            }
        }
        return parts;
    }

    private JsonObject site(String id) {
        for (JsonElement s : seed.getAsJsonArray("sites")) {
            if (id != null && (id.equalsIgnoreCase(str(s, "deviceNo")) || id.equals(str(s, "hytDataId")))) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject siteInfo(JsonObject site) {
        JsonObject rec = new JsonObject();
        for (String k : new String[]{"deviceNo", "orgName", "hytDataId", "bdStatus", "eqStatus", "latitude", "longitude"}) {
            rec.add(k, site.get(k));
        }
        rec.add("modules", new JsonArray());
        return rec;
    }

    private JsonObject latestInspection(String deviceNo) {
        JsonObject latest = null;
        for (JsonObject r : inspections) {
            latest = deviceNo.equals(str(r, "deviceNo")) ? r : latest;
        }
        return latest;
    }

    /** The record's module with this code, added when missing. */
    private static JsonObject module(JsonObject rec, String code) {
        for (JsonElement m : rec.getAsJsonArray("modules")) {
            if (code.equals(str(m, "module"))) {
                return m.getAsJsonObject();
            }
        }
        JsonObject m = obj("deviceNo", str(rec, "deviceNo"), "module", code);
        rec.getAsJsonArray("modules").add(m);
        return m;
    }

    /** An inspection record without its modules, as a maintenance record's patrolRecInfo. */
    private static JsonObject summary(JsonObject rec) {
        JsonObject s = rec.deepCopy();
        s.remove("modules");
        return s;
    }

    /** Drops what only the device keeps: its keys and the paths of its photos. */
    private void clean(JsonElement e) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().remove("primary_key");
            e.getAsJsonObject().remove("localFiles");
            // a file kept on a record carries its id on the file server
            if (files.containsKey(str(e, "fileId")) && !e.getAsJsonObject().has("id")) {
                e.getAsJsonObject().addProperty("id", str(e, "fileId"));
            }
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                clean(c.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                clean(c);
            }
        }
    }

    private static JsonObject find(List<JsonObject> records, String id) {
        for (JsonObject r : records) {
            if (str(r, "id").equals(id)) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject get(List<JsonObject> records, String id) {
        return require(find(records, id), "记录不存在：" + id);
    }

    /** The value, or an answer with code 2 and the message when it is null. */
    private static <T> T require(T value, String message) {
        if (value == null) {
            throw new IllegalStateException(message);
        }
        return value;
    }

    private static boolean within72Hours(String time) {
        try {
            return LocalDateTime.parse(time, TIME).isAfter(LocalDateTime.now().minusHours(72));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean thisMonth(String time) {
        return time != null && time.startsWith(LocalDate.now().toString().substring(0, 7));
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase().contains(part.toLowerCase());
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A member as a string, or null when missing, null or not a primitive. */
    private static String str(JsonElement o, String key) {
        JsonElement v = o == null || !o.isJsonObject() ? null : o.getAsJsonObject().get(key);
        return v == null || !v.isJsonPrimitive() ? null : v.getAsString();
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** An object of the given names and values (null values left out). */
    private static JsonObject obj(Object... namesAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            o.add((String) namesAndValues[i], GSON.toJsonTree(namesAndValues[i + 1]));
        }
        return o;
    }

    private static JsonObject ok(JsonElement data, String message) {
        return model(0, message, data);
    }

    private static JsonObject model(int code, String message, JsonElement data) {
        return obj("code", code, "message", message, "data", data);
    }

    private static JsonElement json(byte[] body) {
        return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, JsonElement answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
