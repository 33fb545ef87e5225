// Stand-in server for the app's backends (its own API, the login and code server, uploads, the version check,
// the market and news feeds), for runs and tests here. State lives in memory; fixed data comes from data.json.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {

    /** The key and IV that com.qh.scrblibrary.util.AESUtil decrypts the version check with. */
    private static final String AES_KEY = "qhScrbVersionKey";
    private static final String AES_IV = "qhScrbVersionIv0";
    /** How many recommended users one call answers. */
    private static final int RECOMMEND_BATCH = 6;

    static class User {
        long id;
        String uuid = UUID.randomUUID().toString();
        String phone;
        String password;
        String nickName;
        String head = "";
        String signature = "";
    }

    static class Talk {
        long id;
        long userId;
        String content;
        String picture;
        long publishTime;
    }

    static class Comment {
        long talkId;
        long userId;
        String content;
        long publishTime;
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer server;
    private final JsonObject data;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<Talk> talks = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    /** {follower, followed}, oldest first. */
    private final List<long[]> follows = new ArrayList<>();
    /** "talkId:type" -> ids of the users who did it (type 1 look, 2 like). */
    private final Map<String, Set<Long>> operations = new HashMap<>();
    /** "talkId:type" -> how many times it was done. */
    private final Map<String, Integer> operationCounts = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<Map<String, String>> blocks = new ArrayList<>();
    private final Map<Long, List<Long>> signs = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Map<String, Object>> channels = new HashMap<>();
    /** userId -> where its next batch of recommended users starts among the others. */
    private final Map<Long, Integer> recommendFrom = new HashMap<>();
    private long nextId = 1;

    private StubServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        List<User> seeded = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User user = addUser(o.get("phone").getAsString(), o.get("password").getAsString());
            user.nickName = o.get("nickName").getAsString();
            user.signature = o.get("signature").getAsString();
            seeded.add(user);
        }
        JsonArray seedTalks = data.getAsJsonArray("talks");
        for (int i = 0; i < seedTalks.size(); i++) {
            JsonObject o = seedTalks.get(i).getAsJsonObject();
            Talk t = addTalk(seeded.get(o.get("user").getAsInt()).id, o.get("content").getAsString(), null);
            t.publishTime -= (seedTalks.size() - i) * 3600_000L;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1 at port (0: a free port). */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stub server at " + stub.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code sent to phone and not used yet, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** What the version check answers for the channel name: status 0 the app, 1 url with the spare urls dPool. */
    public synchronized void setChannel(String name, int status, String url, List<String> dPool) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("status", status);
        bean.put("url", url);
        bean.put("dPool", dPool);
        channels.put(name, bean);
    }

    /** The parameters of each report received. */
    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    /** The parameters of each block received. */
    public synchronized List<Map<String, String>> blocks() {
        return new ArrayList<>(blocks);
    }

    private void handle(HttpExchange ex) throws IOException {
        Object reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> q = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), q);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), q);
            }
            synchronized (this) {
                reply = route(ex.getRequestURI().getPath(), q, body, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = fail("服务器错误：" + e);
        }
        byte[] out;
        if (reply == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        } else if (reply instanceof byte[]) {
            out = (byte[]) reply;
            String name = ex.getRequestURI().getPath();
            ex.getResponseHeaders().set("Content-Type", String.valueOf(URLConnection.guessContentTypeFromName(name)));
        } else if (reply instanceof String) {
            out = ((String) reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        } else {
            out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String path, Map<String, String> q, byte[] body, String type) throws Exception {
        if (path.startsWith("/user/talk/getTalkList/")) {
            JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            q.put("pageNumber", request.get("pageNumber").getAsString());
            q.put("pageSize", request.get("pageSize").getAsString());
            String text = request.has("content") ? request.get("content").getAsString() : "";
            long userId = Long.parseLong(path.substring(path.lastIndexOf('/') + 1));
            return ok(page(feed(userId).stream().filter(t -> t.content.contains(text))
                    .map(this::talkJson).collect(Collectors.toList()), q));
        }
        if (path.startsWith("/files/")) {
            return uploads.get(path.substring("/files/".length()));
        }
        switch (path) {
            // ============ base url, version check, uploads
            case "/app/mock/274678/bitHelper":
                return map("code", 200, "data", map("url", baseUrl()));
            case "/checkVersion": {
                JsonElement name = JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                        .getAsJsonObject().get("name");
                Object bean = channels.get(name == null || name.isJsonNull() ? null : name.getAsString());
                return encrypt(gson.toJson(bean != null ? bean : map("status", 0)));
            }
            case "/upload":
                return upload(body, type);
            // ============ accounts
            case "/system/sendCode": {
                User user = byPhone(q.get("phone"));
                if ("1".equals(q.get("type")) && user != null) return fail("该手机号已注册");
                if (!"1".equals(q.get("type")) && user == null) return fail("该手机号未注册");
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(q.get("phone"), code);
                System.out.println("stub server: code " + code + " sent to " + q.get("phone"));
                return ok(true);
            }
            case "/system/register": {
                if (byPhone(q.get("phone")) != null) return fail("该手机号已注册");
                if (!useCode(q)) return fail("验证码错误");
                if (empty(q.get("password")) || !q.get("password").equals(q.get("confirmPassword"))) {
                    return fail("两次密码不一致");
                }
                return ok(addUser(q.get("phone"), q.get("password")));
            }
            case "/system/login": {
                User user = byPhone(q.get("phone"));
                if (user == null) return fail("该手机号未注册");
                if ("2".equals(q.get("type"))) {
                    q.put("code", q.get("password"));
                    return useCode(q) ? ok(user) : fail("验证码错误");
                }
                return user.password.equals(q.get("password")) ? ok(user) : fail("密码错误");
            }
            case "/system/resetPassword": {
                User user = byPhone(q.get("phone"));
                if (user == null) return fail("该手机号未注册");
                if (empty(q.get("newPassword")) || !q.get("newPassword").equals(q.get("confirmPassword"))) {
                    return fail("两次密码不一致");
                }
                if (!useCode(q)) return fail("验证码错误");
                user.password = q.get("newPassword");
                return ok(true);
            }
            // ============ profile
            case "/user/personal/queryUser": {
                User user = users.get(num(q, "userId", 0));
                return user != null ? ok(user) : fail("用户不存在");
            }
            case "/user/personal/updateUser": {
                User request = gson.fromJson(new String(body, StandardCharsets.UTF_8), User.class);
                User user = users.get(request.id);
                if (user == null) return fail("用户不存在");
                if (request.head != null) user.head = request.head;
                if (request.nickName != null) user.nickName = request.nickName;
                if (request.signature != null) user.signature = request.signature;
                return ok(true);
            }
            case "/user/personal/deleteByUserId": {
                long id = num(q, "userId", 0);
                if (users.remove(id) == null) return fail("用户不存在");
                talks.removeIf(t -> t.userId == id);
                comments.removeIf(c -> c.userId == id || !talkExists(c.talkId));
                follows.removeIf(f -> f[0] == id || f[1] == id);
                return ok(true);
            }
            case "/user/personal/block":
                blocks.add(new LinkedHashMap<>(q));
                return ok(true);
            // ============ talks
            case "/user/talk/publishTalk": {
                if (!users.containsKey(num(q, "userId", 0))) return fail("用户不存在");
                if (empty(q.get("content"))) return fail("内容不能为空");
                return ok(talkJson(addTalk(num(q, "userId", 0), q.get("content"), q.get("picture"))));
            }
            case "/user/talk/getRecommandTalk":
                return ok(page(feed(num(q, "userId", 0)).stream().map(this::talkJson).collect(Collectors.toList()), q));
            case "/admin/talk/getAllTalkByUserId":
                // Oldest first, as stored; the profile turns them round.
                return talks.stream().filter(t -> t.userId == num(q, "userId", 0))
                        .map(this::talkJson).collect(Collectors.toList());
            case "/user/talk/getDiscussByUserId": {
                // Comments on one talk when talkId is given, else on all talks of the user.
                long userId = num(q, "userId", 0);
                long talkId = num(q, "talkId", 0);
                List<Object> list = new ArrayList<>();
                for (Comment c : newestFirst(comments)) {
                    if (talkId != 0 ? c.talkId == talkId : userId == talkAuthor(c.talkId)) {
                        User u = users.get(c.userId);
                        list.add(map("content", c.content, "publishTime", c.publishTime,
                                "user", map("nickName", u.nickName, "head", u.head)));
                    }
                }
                return ok(page(list, q));
            }
            case "/user/talk/commentTalk": {
                if (!users.containsKey(num(q, "userId", 0))) return fail("用户不存在");
                if (!talkExists(num(q, "talkId", 0))) return fail("说说不存在");
                if (empty(q.get("content"))) return fail("评论不能为空");
                Comment c = new Comment();
                c.talkId = num(q, "talkId", 0);
                c.userId = num(q, "userId", 0);
                c.content = q.get("content");
                c.publishTime = System.currentTimeMillis();
                comments.add(c);
                return ok(true);
            }
            case "/user/talk/reportTalk":
                reports.add(new LinkedHashMap<>(q));
                return ok(true);
            case "/user/userTalk/userTalkOperation": {
                if (!talkExists(num(q, "talkId", 0))) return fail("说说不存在");
                String key = q.get("talkId") + ":" + q.get("type");
                operations.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(num(q, "userId", 0));
                operationCounts.merge(key, 1, Integer::sum);
                return ok(true);
            }
            case "/user/userTalk/getUserTalkListCount": {
                // Likes count each user once; looks count every time.
                String key = q.get("talkId") + ":" + q.get("type");
                long count = "1".equals(q.get("type")) ? operationCounts.getOrDefault(key, 0)
                        : operations.getOrDefault(key, Collections.emptySet()).size();
                return ok(count);
            }
            // ============ follows
            case "/user/follow/follow": {
                long from = num(q, "userId", 0), to = num(q, "followerId", 0);
                if (!users.containsKey(from) || !users.containsKey(to)) return fail("用户不存在");
                if (from == to) return fail("不能关注自己");
                follows.removeIf(f -> f[0] == from && f[1] == to);
                if (Boolean.parseBoolean(q.get("isFollow"))) follows.add(new long[]{from, to});
                return ok(true);
            }
            case "/user/follow/isFollow":
                return ok(isFollow(num(q, "userId", 0), num(q, "followerId", 0)));
            case "/user/follow/getUserFollowList": {
                // type 1: the users userId follows; type 2: userId's fans. Latest first.
                long id = num(q, "userId", 0);
                boolean fans = "2".equals(q.get("type"));
                List<Object> list = new ArrayList<>();
                for (int i = follows.size() - 1; i >= 0; i--) {
                    long[] f = follows.get(i);
                    if (f[fans ? 1 : 0] == id) {
                        User u = users.get(f[fans ? 0 : 1]);
                        list.add(map("id", u.id, "nickName", u.nickName, "head", u.head,
                                "talkCount", talks.stream().filter(t -> t.userId == u.id).count(),
                                "fansCount", follows.stream().filter(g -> g[1] == u.id).count()));
                    }
                }
                return ok(page(list, q));
            }
            case "/user/follow/getRecommandUserList": {
                // A batch of the other users that moves on with each call for this userId, wrapping round.
                long id = num(q, "userId", 0);
                List<User> others = users.values().stream().filter(u -> u.id != id).collect(Collectors.toList());
                int from = recommendFrom.getOrDefault(id, 0);
                recommendFrom.put(id, from + RECOMMEND_BATCH);
                List<User> list = new ArrayList<>();
                for (int i = 0; i < Math.min(RECOMMEND_BATCH, others.size()); i++) {
                    User shown = gson.fromJson(gson.toJson(others.get((from + i) % others.size())), User.class);
                    shown.password = null;
                    list.add(shown);
                }
                return ok(list);
            }
            // ============ sign-in
            case "/user/sign/getSignList":
                return ok(signs.getOrDefault(num(q, "userId", 0), Collections.emptyList()).stream()
                        .map(time -> map("signTime", time)).collect(Collectors.toList()));
            case "/user/sign/hasSign":
                return ok(signedToday(num(q, "userId", 0)));
            case "/user/sign/signNow": {
                long id = num(q, "userId", 0);
                if (!users.containsKey(id)) return fail("用户不存在");
                if (signedToday(id)) return fail("今日已签到");
                signs.computeIfAbsent(id, k -> new ArrayList<>()).add(System.currentTimeMillis());
                return ok(true);
            }
            // ============ news, flashes, calendar, market
            case "/news/getNewListByProject.do":
                return ok(map("list", page(list("news"), q).get("list")));
            case "/live/list": {
                List<Object> lives = list("flashes");
                lives.sort((a, b) -> Long.compare(((JsonObject) b).get("created_at").getAsLong(),
                        ((JsonObject) a).get("created_at").getAsLong()));
                // With id, the flashes after that one.
                int from = 0;
                for (int i = 0; i < lives.size(); i++) {
                    if (((JsonObject) lives.get(i)).get("id").getAsString().equals(q.get("id"))) from = i + 1;
                }
                lives = lives.subList(from, Math.min(lives.size(), from + (int) num(q, "limit", 20)));
                return map("list", Collections.singletonList(map("lives", lives)));
            }
            case "/admin/getFinanceCalender":
                return ok(list("calendar").stream().filter(o -> q.get("country") == null
                        || ((JsonObject) o).get("country").getAsString().equals(q.get("country")))
                        .collect(Collectors.toList()));
            case "/admin/queryAllCountry":
                return list("calendar").stream().map(o -> ((JsonObject) o).get("country").getAsString())
                        .distinct().map(name -> map("name", name)).collect(Collectors.toList());
            case "/api/v1/tickers": {
                JsonObject klines = data.getAsJsonObject("klines");
                List<Object> list = new ArrayList<>();
                for (Object o : list("tickers")) {
                    JsonObject t = ((JsonObject) o).deepCopy();
                    if (q.get("market") == null || q.get("market").equals(t.get("market").getAsString())) {
                        t.addProperty("has_kline", klines.has(t.get("symbol_pair").getAsString()));
                        list.add(t);
                    }
                }
                q.put("pageNumber", String.valueOf(num(q, "page", 1)));
                q.put("pageSize", String.valueOf(num(q, "size", 20)));
                return map("data", map("list", page(list, q).get("list")));
            }
            case "/api/v3/kline": {
                JsonArray candles = data.getAsJsonObject("klines").getAsJsonArray(String.valueOf(q.get("symbol_pair")));
                List<Object> list = new ArrayList<>();
                for (JsonElement e : candles != null ? candles : new JsonArray()) {
                    JsonArray c = e.getAsJsonArray();
                    list.add(map("open", c.get(0), "close", c.get(1), "high", c.get(2), "low", c.get(3)));
                }
                return list;
            }
            default:
                return null;
        }
    }

    // ============ state helpers

    private User addUser(String phone, String password) {
        User user = new User();
        user.id = nextId++;
        user.phone = phone;
        user.password = password;
        user.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        users.put(user.id, user);
        return user;
    }

    private Talk addTalk(long userId, String content, String picture) {
        Talk talk = new Talk();
        talk.id = nextId++;
        talk.userId = userId;
        talk.content = content;
        talk.picture = picture;
        // Talk times are the backend's UTC+8 wall clock, which the app's talk lists take back by 8 hours.
        talk.publishTime = System.currentTimeMillis() + 8 * 3600_000L;
        talks.add(talk);
        return talk;
    }

    private User byPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    /** True when q's code is the one last sent to q's phone; a code works once. */
    private boolean useCode(Map<String, String> q) {
        String code = codes.get(q.get("phone"));
        if (code == null || !code.equals(q.get("code"))) return false;
        codes.remove(q.get("phone"));
        return true;
    }

    /** All talks, newest first, less those that userId blocked (block type 2, data = talk id). */
    private List<Talk> feed(long userId) {
        Set<String> blocked = blocks.stream()
                .filter(b -> String.valueOf(userId).equals(b.get("userId")) && "2".equals(b.get("type")))
                .map(b -> b.get("data")).collect(Collectors.toSet());
        return newestFirst(talks).stream().filter(t -> !blocked.contains(String.valueOf(t.id)))
                .collect(Collectors.toList());
    }

    private Map<String, Object> talkJson(Talk t) {
        User u = users.get(t.userId);
        return map("id", t.id, "userId", t.userId, "content", t.content, "picture", t.picture,
                "publishTime", t.publishTime,
                "commentCount", comments.stream().filter(c -> c.talkId == t.id).count(),
                "zanCount", operations.getOrDefault(t.id + ":2", Collections.emptySet()).size(),
                "forwardCount", 0,
                "user", map("id", u.id, "nickName", u.nickName, "head", u.head));
    }

    private boolean talkExists(long id) {
        return talks.stream().anyMatch(t -> t.id == id);
    }

    private long talkAuthor(long talkId) {
        return talks.stream().filter(t -> t.id == talkId).mapToLong(t -> t.userId).findFirst().orElse(-1);
    }

    private boolean isFollow(long from, long to) {
        return follows.stream().anyMatch(f -> f[0] == from && f[1] == to);
    }

    private boolean signedToday(long userId) {
        LocalDate today = LocalDate.now();
        return signs.getOrDefault(userId, Collections.emptyList()).stream()
                .anyMatch(t -> Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()).toLocalDate().equals(today));
    }

    /** Stores the first part of a multipart body and answers the url it is served at, as plain text. */
    private Object upload(byte[] body, String type) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!boundary.find()) return null;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int headers = text.indexOf("\r\n\r\n");
        int end = text.indexOf("\r\n--" + boundary.group(1), headers);
        if (headers < 0 || end < 0) return null;
        Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(text.substring(0, headers));
        String name = (nextId++) + "-" + (file.find() ? file.group(1) : "file").replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, text.substring(headers + 4, end).getBytes(StandardCharsets.ISO_8859_1));
        return baseUrl() + "files/" + name;
    }

    private static String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    // ============ reply helpers

    private static Map<String, Object> ok(Object data) {
        return map("code", 200, "msg", "成功", "data", data, "success", true);
    }

    private static Map<String, Object> fail(String msg) {
        return map("code", 400, "msg", msg, "success", false);
    }

    /** One page by pageNumber (from 1) and pageSize: {hasMore, list}. */
    private static Map<String, Object> page(List<?> all, Map<String, String> q) {
        int size = (int) num(q, "pageSize", 10);
        int from = (int) Math.min(all.size(), (num(q, "pageNumber", 1) - 1) * size);
        int to = Math.min(all.size(), from + size);
        return map("hasMore", to < all.size(), "list", new ArrayList<>(all.subList(from, to)));
    }

    private List<Object> list(String name) {
        List<Object> list = new ArrayList<>();
        data.getAsJsonArray(name).forEach(list::add);
        return list;
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static long num(Map<String, String> q, String name, long fallback) {
        try {
            return (long) Double.parseDouble(q.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
