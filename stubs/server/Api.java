/*
 * Part of the replacement of the app's backend server (stubs/server, plain JDK only): every path
 * the app calls, answered by path whatever the host, from the seed data in seed.json beside this
 * file and from what the app has sent since start-up (users, SMS codes, babies, collections,
 * avatars, feedback, error reports, logs, comments). JSON replies use the app's envelope
 * {"result":{"resultCode":1,...},"content":...}; any other resultCode is a refusal.
 * Static accessors (lastCode, user, feedback, errors, logs, comments, setApk) are for tests.
 */
package server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Api {
    /** An SMS code stays good this long. */
    static final long CODE_LIFETIME_MS = 30 * 60 * 1000L;
    /** Wrong passwords in a row after which login.php refuses a phone (re 0). */
    static final int MAX_LOGIN_FAILURES = 5;

    private static Map<String, Object> seed;
    private static int pageSize;
    private static int apkVersion;
    private static int apkMinVersion;
    private static final Map<String, Map<String, Object>> usersByTel = new LinkedHashMap<>();
    private static final Map<Long, Map<String, Object>> usersById = new LinkedHashMap<>();
    private static final Map<String, String[]> codes = new LinkedHashMap<>();
    private static final Map<String, Integer> loginFailures = new LinkedHashMap<>();
    private static final List<String> feedback = new ArrayList<>();
    private static final List<String> errors = new ArrayList<>();
    private static final List<String> logs = new ArrayList<>();
    private static final List<Map<String, String>> comments = new ArrayList<>();
    private static final SecureRandom random = new SecureRandom();
    private static long nextUserId;

    private Api() {
    }

    // ---- accessors for tests ----

    /** The last SMS code sent to this phone by send.php, or null. */
    public static synchronized String lastCode(String tel) {
        String[] code = codes.get(tel);
        return code == null ? null : code[0];
    }

    /** The stored user of this phone (id, tel, name, pass, uimg, babies, collects), or null. */
    public static synchronized Map<String, Object> user(String tel) {
        return usersByTel.get(tel);
    }

    /** The feedback texts received, as sent (the JSON string of feedback.php). */
    public static synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The error reports (stack traces) received by error.php. */
    public static synchronized List<String> errors() {
        return new ArrayList<>(errors);
    }

    /** The log files received by behavior2.php. */
    public static synchronized List<String> logs() {
        return new ArrayList<>(logs);
    }

    /** The comments received by comment.php (articleid, uid, type, content). */
    public static synchronized List<Map<String, String>> comments() {
        return new ArrayList<>(comments);
    }

    /** Serves a new apk: version.php then offers it to older versions, mandatory below minVersion. */
    public static synchronized void setApk(int version, int minVersion) {
        apkVersion = version;
        apkMinVersion = minVersion;
        Backend.putFile(apkPath(), Media.apk(version));
    }

    // ---- seed ----

    static synchronized void load() throws IOException {
        seed = map(Json.parse(readSeed()));
        pageSize = (int) num(seed, "pageSize", 10);
        usersByTel.clear();
        usersById.clear();
        codes.clear();
        loginFailures.clear();
        feedback.clear();
        errors.clear();
        logs.clear();
        comments.clear();
        nextUserId = 10001;
        Map<String, Object> apk = map(seed.get("apk"));
        setApk((int) num(apk, "version", 1), (int) num(apk, "minVersion", 0));
        List<String> paths = new ArrayList<>();
        for (Map<String, Object> album : maps(seed, "albums")) {
            paths.add(str(album, "thumb"));
            for (Map<String, Object> song : maps(album, "songs")) {
                if (str(song, "url").isEmpty()) song.put("url", "/music/" + str(song, "id") + ".mp3");
                paths.add(str(song, "url"));
            }
        }
        for (Map<String, Object> article : maps(seed, "articles")) paths.add(str(article, "banner"));
        for (Map<String, Object> res : maps(seed, "resources")) {
            paths.add(str(res, "thumb"));
            paths.add(str(res, "file"));
            paths.add(str(res, "inc"));
        }
        Map<String, Object> exam = map(seed.get("exam"));
        for (Map<String, Object> question : maps(exam, "questions")) paths.add(str(question, "img"));
        for (Object path : list(seed.get("files"))) paths.add(String.valueOf(path));
        for (String path : paths) {
            byte[] data = path.isEmpty() || Backend.files.containsKey(path) ? null : Media.make(path);
            if (data != null) Backend.putFile(path, data);
        }
    }

    private static String readSeed() throws IOException {
        try (InputStream in = Api.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json"))),
                StandardCharsets.UTF_8);
    }

    // ---- dispatch ----

    static synchronized Backend.Reply handle(Backend.Request r) {
        switch (r.path) {
            case "/client/version.php": return version(r);
            case "/client/index.php": return index(r);
            case "/client/article_board.php": return articleBoard(r);
            case "/client/article_search.php": return articleSearch(r);
            case "/client/article_list.php": return articleList(r);
            case "/client/article_baby.php": return articleBaby(r);
            case "/client/article.php": return articlePage(r, true);
            case "/client/article_share.php": return articlePage(r, false);
            case "/client/album_tuijian.php": return albumPage(r, filterAlbums(r.intParam("mon", -1), -1, null, false));
            case "/client/album_board.php":
                return albumPage(r, filterAlbums(r.intParam("mon", -1), r.intParam("boardid", 0), null, false));
            case "/client/album_search.php": return ok(records(filterAlbums(-1, -1, r.param("name"), true)));
            case "/client/music_list.php": return musicList(r);
            case "/client/album_onetouch.php": return onetouch(r);
            case "/client/album_share.php": return albumShare(r);
            case "/client/music_share.php": return musicShare(r);
            case "/client/send.php": return send(r);
            case "/client/reg.php": return register(r);
            case "/client/login.php": return login(r);
            case "/client/forget.php": return forget(r);
            case "/client/avatar.php": return avatar(r);
            case "/client/up_down.php": return upDown(r);
            case "/client/baby2.php": return babies(r);
            case "/client/addCollect.php": return addCollect(r);
            case "/client/comment.php": return comment(r);
            case "/client/bangding.php": return bind(r);
            case "/client/feedback.php":
                feedback.add(r.param("feedback"));
                return ok(Json.obj("re", 1));
            case "/client/error.php":
                errors.add(r.param("error"));
                return ok(Json.obj("re", 1));
            case "/client/behavior2.php":
                byte[] log = r.files.get("uploadedfile");
                if (log != null) logs.add(new String(log, StandardCharsets.UTF_8));
                return ok(Json.obj("re", log == null ? 0 : 1));
            case "/app/client/res_index.php": return resourceDetail(r);
            case "/app/client/res_list.php": return resourceList(r);
            case "/app/client/article_index.php": return articleDetail(r);
            case "/app/client/exam.php": return exam(r);
            case "/app/client/exam_submit.php": return examSubmit(r);
            case "/client/live.php": return live(r);
            case "/client/live_question.php": return ok(maps(seed, "liveQuestions"));
            case "/get_collects_by_uid.php": return collectsByUid(r);
            default:
                String[] page = str(map(seed.get("pages")), r.path).split("\n", 2);
                if (!page[0].isEmpty()) return html(page[0], "<p>" + escape(page.length > 1 ? page[1] : "").replace("\n", "</p><p>") + "</p>");
                return new Backend.Reply(404, "text/plain; charset=UTF-8", ("no such path: " + r.path).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- app and articles ----

    private static String apkPath() {
        String path = str(map(seed.get("apk")), "path");
        return path.isEmpty() ? "/apk/app.apk" : path;
    }

    private static Backend.Reply version(Backend.Request r) {
        int version = r.intParam("version", 0);
        byte[] apk = Backend.file(apkPath());
        int status = version < apkMinVersion ? 2 : version < apkVersion ? 1 : 0;
        return ok(Json.obj("status", status, "note", str(map(seed.get("apk")), "note"), "url", apkPath(),
                "size", String.valueOf(apk.length), "md5", Media.md5(apk)));
    }

    private static List<Map<String, Object>> articles(int mon, long board, String keyword) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : maps(seed, "articles")) {
            if ((mon < 0 || inRange(a, mon)) && (board <= 0 || num(a, "board", 0) == board)
                    && (keyword == null || contains(str(a, "title"), keyword) || contains(str(a, "summary"), keyword))) {
                found.add(a);
            }
        }
        return found;
    }

    private static String boardName(long board) {
        for (Map<String, Object> b : maps(seed, "boards")) if (num(b, "id", 0) == board) return str(b, "name");
        return "";
    }

    private static String note(int mon) {
        for (Map<String, Object> n : maps(seed, "notes")) if (inRange(n, mon)) return str(n, "note");
        return "";
    }

    /** The baby's articles for the month, moved on by one each day. */
    private static List<Map<String, Object>> daily(Backend.Request r) {
        List<Map<String, Object>> list = articles(r.intParam("mon", 0), 0, null);
        if (!list.isEmpty()) Collections.rotate(list, -(Math.max(r.intParam("day", 0), 0) % list.size()));
        return list;
    }

    private static Backend.Reply index(Backend.Request r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : daily(r)) {
            out.add(Json.obj("id", str(a, "id"), "title", str(a, "title"), "board", boardName(num(a, "board", 0)),
                    "boardid", num(a, "board", 0), "summary", str(a, "summary")));
        }
        return ok(Json.obj("note", note(r.intParam("mon", 0)), "article", out));
    }

    private static Backend.Reply articleBaby(Backend.Request r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : daily(r)) {
            out.add(Json.obj("id", num(a, "id", 0), "title", str(a, "title"), "s_order", out.size() + 1, "summary", str(a, "summary")));
        }
        return ok(Json.obj("note", note(r.intParam("mon", 0)), "article", out));
    }

    private static Backend.Reply articleBoard(Backend.Request r) {
        List<Map<String, Object>> all = articles(r.intParam("mon", -1), r.intParam("boardid", 0), null);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : page(all, r.intParam("pageIndex", 0))) {
            out.add(Json.obj("id", num(a, "id", 0), "title", str(a, "title"), "summary", str(a, "summary"), "banner", str(a, "banner")));
        }
        return ok(out, "records", out.size(), "totalRecords", all.size());
    }

    private static Backend.Reply articleSearch(Backend.Request r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : articles(r.intParam("age", -1), 0, r.param("name"))) {
            out.add(Json.obj("id", num(a, "id", 0), "title", str(a, "title"), "summary", str(a, "summary"),
                    "banner", str(a, "banner"), "boardid", num(a, "board", 0)));
        }
        return ok(out, "records", out.size(), "totalRecords", out.size());
    }

    private static Backend.Reply articleList(Backend.Request r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : maps(seed, "boards")) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> a : articles(r.intParam("mon", -1), num(b, "id", 0), null)) {
                items.add(Json.obj("id", num(a, "id", 0), "title", str(a, "title"), "board", str(b, "name")));
            }
            if (!items.isEmpty()) out.add(Json.obj("boardid", num(b, "id", 0), "article_list", items));
        }
        return ok(out);
    }

    private static Map<String, Object> article(String id) {
        for (Map<String, Object> a : maps(seed, "articles")) if (str(a, "id").equals(id.trim())) return a;
        return null;
    }

    /** The reader's page (with the app's JS bridge: appLove, addFav, Share) or the share page. */
    private static Backend.Reply articlePage(Backend.Request r, boolean reader) {
        Map<String, Object> a = article(r.param("id"));
        if (a == null) return new Backend.Reply(404, "text/html; charset=UTF-8", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8));
        String id = str(a, "id");
        StringBuilder body = new StringBuilder("<p>" + escape(boardName(num(a, "board", 0))) + "</p><p>" + escape(str(a, "content")) + "</p>");
        if (reader) {
            String love = "1".equals(r.param("love")) ? "1" : "0";
            body.append("<script>var love='").append(love).append("';function appLove(v){love=v;document.getElementById('love')")
                .append(".innerHTML=v=='1'?'\u2665':'\u2661';}function fav(){appLove(love=='1'?'0':'1');")
                .append("window.JavaScriptInterface_Android.addFav(location.href,document.title,love,'").append(id).append("');}</script>")
                .append("<p><a id=\"love\" href=\"javascript:fav()\">").append(love.equals("1") ? "\u2665" : "\u2661").append("</a> ")
                .append("<a href=\"javascript:window.JavaScriptInterface_Android.Share(location.href,document.title)\">\u5206\u4eab</a></p>");
            for (Map<String, Object> other : articles(-1, num(a, "board", 0), null)) {
                if (other != a) body.append("<p><a href=\"http://articles.example/client/article.php?id=").append(str(other, "id"))
                        .append("&os=1\">").append(escape(str(other, "title"))).append("</a></p>");
            }
        }
        return html(str(a, "title"), body.toString());
    }

    // ---- music ----

    private static List<Map<String, Object>> filterAlbums(int mon, int cid, String name, boolean withOnetouch) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> album : maps(seed, "albums")) {
            boolean match = (withOnetouch || !Boolean.TRUE.equals(album.get("onetouch"))) && (mon < 0 || inRange(album, mon))
                    && (cid <= 0 || list(album.get("cids")).contains((long) cid));
            if (match && name != null) {
                match = contains(str(album, "name"), name) || contains(str(album, "note"), name);
                for (Map<String, Object> song : maps(album, "songs")) match |= contains(str(song, "name"), name);
            }
            if (match) found.add(album);
        }
        return found;
    }

    private static List<Object> boardNames(Map<String, Object> album) {
        List<Object> names = new ArrayList<>();
        for (Object cid : list(album.get("cids"))) names.add(str(map(seed.get("categories")), String.valueOf(cid)));
        return names;
    }

    private static List<Object> records(List<Map<String, Object>> albums) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> album : albums) {
            out.add(Json.obj("id", num(album, "id", 0), "name", str(album, "name"), "thumb", str(album, "thumb"),
                    "note", str(album, "note"), "board", boardNames(album)));
        }
        return out;
    }

    private static Backend.Reply albumPage(Backend.Request r, List<Map<String, Object>> albums) {
        List<Object> out = records(page(albums, r.intParam("pageIndex", 0)));
        return ok(out, "records", out.size(), "totalRecords", albums.size());
    }

    private static Map<String, Object> album(long id) {
        for (Map<String, Object> album : maps(seed, "albums")) if (num(album, "id", 0) == id) return album;
        return null;
    }

    private static Backend.Reply musicList(Backend.Request r) {
        Map<String, Object> album = album(r.intParam("albumid", 0));
        if (album == null) return fail("no such album");
        List<Object> songs = new ArrayList<>();
        for (Map<String, Object> song : maps(album, "songs")) {
            byte[] mp3 = Backend.file(str(song, "url"));
            songs.add(Json.obj("id", num(song, "id", 0), "name", str(song, "name"), "url", str(song, "url"),
                    "lrc", str(song, "lrc"), "playtime", num(song, "playtime", 0),
                    "md5", mp3 == null ? "" : Media.md5(mp3), "size", mp3 == null ? 0 : mp3.length));
        }
        return ok(Json.obj("name", str(album, "name"), "thumb", str(album, "thumb"), "note", str(album, "note"),
                "board", boardNames(album), "song", songs));
    }

    private static Backend.Reply onetouch(Backend.Request r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> album : maps(seed, "albums")) {
            if (Boolean.TRUE.equals(album.get("onetouch")) && inRange(album, r.intParam("mon", 0))) {
                out.add(Json.obj("id", num(album, "id", 0), "name", str(album, "name"), "thumb", str(album, "thumb")));
            }
        }
        return ok(out, "records", out.size(), "totalRecords", out.size());
    }

    private static Backend.Reply albumShare(Backend.Request r) {
        Map<String, Object> album = album(r.intParam("albumid", 0));
        if (album == null) return html("404", "");
        StringBuilder body = new StringBuilder("<p>" + escape(str(album, "note")) + "</p>");
        for (Map<String, Object> song : maps(album, "songs")) body.append("<p>").append(escape(str(song, "name"))).append("</p>");
        return html(str(album, "name"), body.toString());
    }

    /** musicid is the album (list) id and albmid the song id, as the app sends them. */
    private static Backend.Reply musicShare(Backend.Request r) {
        String songId = r.param("albmid").trim();
        for (Map<String, Object> album : maps(seed, "albums")) {
            for (Map<String, Object> song : maps(album, "songs")) {
                if (str(song, "id").equals(songId)) return html(str(song, "name"), "<p>" + escape(str(album, "name")) + "</p>");
            }
        }
        return html("404", "");
    }

    // ---- account ----

    private static Backend.Reply send(Backend.Request r) {
        String tel = r.param("tel").trim();
        if (!tel.matches("\\d{11}")) return fail("bad phone number");
        String code = String.format("%06d", random.nextInt(1000000));
        String sn = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        codes.put(tel, new String[] {code, sn, String.valueOf(System.currentTimeMillis())});
        System.out.println("backend replacement: SMS code " + code + " for " + tel);
        return ok(Json.obj("sn", sn));
    }

    /** 1 when the code and serial match the last ones sent to tel, 2 when expired or unknown, 3 when wrong. */
    private static int checkCode(String tel, String yzm, String sn) {
        String[] code = codes.get(tel);
        if (code == null || !code[1].equals(sn) || System.currentTimeMillis() - Long.parseLong(code[2]) > CODE_LIFETIME_MS) return 2;
        return code[0].equals(yzm.trim()) ? 1 : 3;
    }

    private static Backend.Reply register(Backend.Request r) {
        String tel = r.param("tel").trim();
        if (usersByTel.containsKey(tel)) return ok(Json.obj("re", 4));
        int check = checkCode(tel, r.param("yzm"), r.param("sn"));
        if (check != 1) return ok(Json.obj("re", check));
        codes.remove(tel);
        Map<String, Object> user = newUser(tel, r.param("name"));
        user.put("pass", r.param("pass").toLowerCase(Locale.ROOT));
        usersByTel.put(tel, user);
        return ok(Json.obj("re", 1, "id", user.get("id")));
    }

    private static Map<String, Object> newUser(String tel, String name) {
        Map<String, Object> user = Json.obj("id", nextUserId++, "tel", tel, "name", name, "pass", "", "uimg", "",
                "babies", new LinkedHashMap<String, Map<String, Object>>(), "collects", new LinkedHashMap<String, Map<String, Object>>());
        usersById.put((Long) user.get("id"), user);
        return user;
    }

    private static Backend.Reply login(Backend.Request r) {
        String tel = r.param("tel").trim();
        Map<String, Object> user = usersByTel.get(tel);
        if (user == null) return ok(Json.obj("re", 2));
        int failures = loginFailures.getOrDefault(tel, 0);
        if (failures >= MAX_LOGIN_FAILURES) return ok(Json.obj("re", 0));
        if (!user.get("pass").equals(r.param("pass").toLowerCase(Locale.ROOT))) {
            loginFailures.put(tel, failures + 1);
            return ok(Json.obj("re", 3));
        }
        loginFailures.remove(tel);
        return ok(Json.obj("re", 1, "id", user.get("id"), "name", user.get("name"), "tel", tel, "uimg", user.get("uimg")));
    }

    /** re 4 when the phone has no account. */
    private static Backend.Reply forget(Backend.Request r) {
        String tel = r.param("tel").trim();
        Map<String, Object> user = usersByTel.get(tel);
        if (user == null) return ok(Json.obj("re", 4));
        int check = checkCode(tel, r.param("yzm"), r.param("sn"));
        if (check != 1) return ok(Json.obj("re", check));
        codes.remove(tel);
        user.put("pass", r.param("pass").toLowerCase(Locale.ROOT));
        loginFailures.remove(tel);
        return ok(Json.obj("re", 1));
    }

    private static Map<String, Object> userById(String id) {
        try {
            return usersById.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Keeps an uploaded file at /<folder>/<its file name> and gives that path without the first slash. */
    private static String keep(String folder, String fileName, byte[] data) {
        String name = fileName.substring(fileName.lastIndexOf('/') + 1);
        Backend.putFile("/" + folder + "/" + name, data);
        return folder + "/" + name;
    }

    private static Backend.Reply avatar(Backend.Request r) {
        Map<String, Object> user = userById(r.param("_id"));
        if (user == null) return ok(Json.obj("re", 0));
        if (!r.param("name").isEmpty()) user.put("name", r.param("name"));
        byte[] image = r.files.get("avatar");
        if (image != null) user.put("uimg", keep("avatar", r.fileNames.get("avatar"), image));
        return ok(Json.obj("re", 1, "uimg", user.get("uimg")));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> part(Map<String, Object> user, String key) {
        return (Map<String, Map<String, Object>>) user.get(key);
    }

    /** Keeps the baby covers sent, then adds or updates (status 1, 2 or none) or deletes (status 3) each baby. */
    private static int storeBabies(Map<String, Object> user, Backend.Request r) {
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) keep("baby", r.fileNames.get(f.getKey()), f.getValue());
        List<Object> sent = Json.parseList(r.param("babyarray"));
        Map<String, Map<String, Object>> babies = part(user, "babies");
        for (Object item : sent) {
            Map<String, Object> baby = map(item);
            String id = str(baby, "babyid");
            Map<String, Object> old = babies.get(id);
            if ("3".equals(str(baby, "status"))) {
                babies.remove(id);
            } else if (!id.isEmpty() && (old == null || num(baby, "lasttime", 0) >= num(old, "lasttime", 0))) {
                String img = str(baby, "img");
                String bimg = !img.isEmpty() && Backend.files.containsKey("/baby/" + img) ? "baby/" + img : old == null ? "" : str(old, "bimg");
                babies.put(id, Json.obj("babyid", id, "birthday", num(baby, "birthday", 0), "bimg", bimg, "name", str(baby, "name"),
                        "sex", num(baby, "sex", 0), "lasttime", num(baby, "lasttime", 0)));
            }
        }
        return sent.size();
    }

    private static Backend.Reply upDown(Backend.Request r) {
        Map<String, Object> user = userById(r.param("uid"));
        if (user == null) return fail("no such user");
        int up = storeBabies(user, r);
        Map<String, Map<String, Object>> collects = part(user, "collects");
        for (Object item : Json.parseList(r.param("collect"))) {
            Map<String, Object> c = map(item);
            if (!str(c, "aid").isEmpty()) collects.put(str(c, "aid"), Json.obj("pid", str(c, "pid"), "aid", num(c, "aid", 0),
                    "title", str(c, "title"), "ctime", num(c, "ctime", 0)));
        }
        Map<String, Object> reply = envelope(1, "success");
        reply.put("baby_up", up);
        reply.put("baby_down", part(user, "babies").size());
        reply.put("baby", new ArrayList<Object>(part(user, "babies").values()));
        reply.put("collect", new ArrayList<Object>(collects.values()));
        reply.put("reg", Json.obj("id", user.get("id"), "name", user.get("name"), "tel", user.get("tel"), "uimg", user.get("uimg")));
        return json(reply);
    }

    private static Backend.Reply babies(Backend.Request r) {
        List<Object> sent = Json.parseList(r.param("babyarray"));
        Map<String, Object> user = sent.isEmpty() ? null : userById(str(map(sent.get(0)), "uid"));
        if (user == null) return ok(Json.obj("re", 0));
        storeBabies(user, r);
        return ok(Json.obj("re", 1));
    }

    /** status 1 adds the articles to the user's collection, 2 removes them. */
    private static Backend.Reply addCollect(Backend.Request r) {
        List<Object> sent = Json.parseList(r.param("collect"));
        int done = 0;
        for (Object item : sent) {
            Map<String, Object> c = map(item);
            Map<String, Object> user = userById(str(c, "uid"));
            if (user == null || str(c, "aid").isEmpty()) continue;
            if ("2".equals(r.param("status"))) {
                part(user, "collects").remove(str(c, "aid"));
            } else {
                part(user, "collects").put(str(c, "aid"), Json.obj("pid", str(c, "pid"), "aid", num(c, "aid", 0),
                        "title", str(c, "title"), "ctime", num(c, "ctime", 0)));
            }
            done++;
        }
        return ok(Json.obj("re", done > 0 && done == sent.size() ? 1 : 0));
    }

    private static Backend.Reply comment(Backend.Request r) {
        if (article(r.param("articleid")) == null || r.param("content").isEmpty()) return ok(Json.obj("re", 0));
        Map<String, String> c = new LinkedHashMap<>();
        for (String key : new String[] {"articleid", "uid", "type", "content"}) c.put(key, r.param(key));
        // the app URL-encodes the text itself before the form encodes it again
        c.put("content", java.net.URLDecoder.decode(c.get("content"), StandardCharsets.UTF_8));
        comments.add(c);
        return ok(Json.obj("re", 1));
    }

    /** Binds a third-party account (the app's type 1 WeChat, 2 QZone, 3 Weibo) to a user of its own. */
    private static Backend.Reply bind(Backend.Request r) {
        String key = "bind:" + r.param("type") + ":" + r.param("uid");
        Map<String, Object> user = usersByTel.get(key);
        if (user == null) {
            user = newUser("", r.param("nickname"));
            usersByTel.put(key, user);
        }
        user.put("name", r.param("nickname"));
        user.put("uimg", r.param("head"));
        return ok(Json.obj("re", 1, "id", user.get("id")));
    }

    // ---- resources, article details and tests (the fixed address) ----

    private static Map<String, Object> resource(String id) {
        for (Map<String, Object> res : maps(seed, "resources")) if (str(res, "id").equals(id.trim())) return res;
        return null;
    }

    private static Map<String, Object> resourceItem(Map<String, Object> res) {
        return Json.obj("id", str(res, "id"), "type", str(res, "type"), "thumb", str(res, "thumb"), "name", str(res, "name"));
    }

    private static Backend.Reply resourceDetail(Backend.Request r) {
        Map<String, Object> res = resource(r.param("resid"));
        if (res == null) return fail("no such resource");
        byte[] file = Backend.file(str(res, "file"));
        List<Object> links = new ArrayList<>();
        for (Map<String, Object> other : maps(seed, "resources")) {
            if (other != res && str(other, "type").equals(str(res, "type"))) links.add(resourceItem(other));
        }
        return ok(Json.obj("resid", str(res, "id"), "type", str(res, "type"), "thumb", str(res, "thumb"), "name", str(res, "name"),
                "note", str(res, "note"), "keywords", str(res, "keywords"), "inc", str(res, "inc"),
                "file", Json.obj("url", str(res, "file"), "size", file == null ? 0 : file.length, "md5", file == null ? "" : Media.md5(file)),
                "link", links));
    }

    private static Backend.Reply resourceList(Backend.Request r) {
        List<Map<String, Object>> found = new ArrayList<>();
        int age = r.intParam("age", -1);
        for (Map<String, Object> res : maps(seed, "resources")) {
            if ((r.param("type").isEmpty() || str(res, "type").equals(r.param("type").trim())) && (age < 0 || inRange(res, age))) found.add(res);
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> res : page(found, r.intParam("pageIndex", 0))) out.add(resourceItem(res));
        return ok(out, "records", out.size(), "totalRecords", found.size());
    }

    private static Backend.Reply articleDetail(Backend.Request r) {
        Map<String, Object> a = article(r.param("id"));
        if (a == null) return fail("no such article");
        List<Object> links = new ArrayList<>();
        for (Map<String, Object> other : articles(-1, num(a, "board", 0), null)) {
            if (other != a) links.add(Json.obj("id", str(other, "id"), "title", str(other, "title")));
        }
        List<Object> res = new ArrayList<>();
        for (Object id : list(a.get("res"))) {
            Map<String, Object> item = resource(String.valueOf(id));
            if (item != null) res.add(Json.obj("id", str(item, "id"), "name", str(item, "name"), "type", str(item, "type"), "thumb", str(item, "thumb")));
        }
        return ok(Json.obj("id", str(a, "id"), "board", boardName(num(a, "board", 0)), "thumb", str(a, "banner"), "title", str(a, "title"),
                "content", str(a, "content"), "explains", str(a, "explains"), "note", str(a, "summary"), "rank", str(a, "rank"),
                "keywords", str(a, "keywords"), "banner", str(a, "banner"), "link", links, "res", res));
    }

    private static List<Map<String, Object>> questions(Backend.Request r) {
        List<Map<String, Object>> found = new ArrayList<>();
        int age = r.intParam("age", -1);
        for (Map<String, Object> q : maps(map(seed.get("exam")), "questions")) {
            if (str(q, "type").equals(r.param("type").trim()) && (age < 0 || inRange(q, age))) found.add(q);
        }
        return found;
    }

    private static Backend.Reply exam(Backend.Request r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> q : questions(r)) out.add(Json.obj("question", str(q, "question"), "img", str(q, "img")));
        return ok(out, "records", out.size());
    }

    /** The score is the share of "1" answers over the test's questions; the highest result tier it reaches is given. */
    private static Backend.Reply examSubmit(Backend.Request r) {
        int total = questions(r).size();
        String answer = r.param("answer");
        int yes = 0;
        for (int i = 0; i < Math.min(answer.length(), total); i++) if (answer.charAt(i) == '1') yes++;
        int score = total == 0 ? 0 : yes * 100 / total;
        Map<String, Object> tier = null;
        for (Map<String, Object> t : maps(map(seed.get("exam")), "results")) if (score >= num(t, "min", 0)) tier = t;
        if (tier == null || total == 0) return fail("no such test");
        List<Object> res = new ArrayList<>();
        for (Object id : list(tier.get("res"))) {
            Map<String, Object> item = resource(String.valueOf(id));
            if (item != null) res.add(Json.obj("id", str(item, "id"), "name", str(item, "name"), "thumb", str(item, "thumb")));
        }
        return ok(Json.obj("score", String.valueOf(score), "note1", str(tier, "note1"), "note2", str(tier, "note2"),
                "note3", tier.get("note3"), "res", res), "records", 1);
    }

    // ---- the other version's screens: live class, collects ----

    private static Backend.Reply live(Backend.Request r) {
        for (Map<String, Object> live : maps(seed, "live")) if (num(live, "id", 0) == r.intParam("id", 0)) return ok(live);
        return fail("no such live class");
    }

    /** The user's collected articles (addCollect.php, up_down.php), each with its article's summary and picture. */
    private static Backend.Reply collectsByUid(Backend.Request r) {
        Map<String, Object> user = userById(r.param("userid"));
        List<Object> out = new ArrayList<>();
        if (user != null) {
            for (Map<String, Object> c : part(user, "collects").values()) {
                Map<String, Object> a = article(str(c, "aid"));
                out.add(Json.obj("id", str(c, "aid"), "title", str(c, "title"), "content", a == null ? "" : str(a, "summary"),
                        "imgurl", a == null ? "" : "http://img.app.example" + str(a, "banner")));
            }
        }
        return ok(out);
    }

    // ---- helpers ----

    private static Map<String, Object> envelope(int code, String desc) {
        Map<String, Object> reply = Json.obj("result", Json.obj("resultCode", code, "resultDesc", desc));
        if (code != 1) reply.put("resultDesc", desc);
        return reply;
    }

    private static Backend.Reply ok(Object content, Object... extra) {
        Map<String, Object> reply = envelope(1, "success");
        reply.put("content", content);
        for (int i = 0; i < extra.length; i += 2) reply.put((String) extra[i], extra[i + 1]);
        return json(reply);
    }

    private static Backend.Reply fail(String desc) {
        return json(envelope(0, desc));
    }

    private static Backend.Reply json(Object reply) {
        return new Backend.Reply(200, "application/json; charset=UTF-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static Backend.Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h3>"
                + escape(title) + "</h3>" + body + "</body></html>";
        return new Backend.Reply(200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static <T> List<T> page(List<T> all, int pageIndex) {
        int from = Math.max(pageIndex, 0) * pageSize;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size())));
    }

    /** True when the item has no "mon" range [from, to] or the month lies in it. */
    private static boolean inRange(Map<String, Object> item, int mon) {
        List<Object> range = list(item.get("mon"));
        return range.size() < 2 || (mon >= ((Number) range.get(0)).longValue() && mon <= ((Number) range.get(1)).longValue());
    }

    private static boolean contains(String text, String keyword) {
        return text.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static List<Map<String, Object>> maps(Map<String, Object> in, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object item : list(in.get(key))) out.add(map(item));
        return out;
    }

    private static String str(Map<String, Object> in, String key) {
        Object value = in.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private static long num(Map<String, Object> in, String key, long fallback) {
        Object value = in.get(key);
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
