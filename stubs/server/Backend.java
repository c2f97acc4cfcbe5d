/*
 * Replacement of the app's backend HTTP server, which can't be had (stubs/server, plain JDK only,
 * so it also runs alone: `java server.Backend <port>` after compiling stubs/server/*.java).
 *
 * One port on 127.0.0.1 answers a SOCKS5 or SOCKS4 greeting, then reads HTTP from the same stream,
 * and answers plain HTTP as well. The host name of a request is ignored: paths decide (see Api).
 * start() points this JVM at it:
 * - socksProxyHost/socksProxyPort: every java.net.Socket and HttpURLConnection the app opens goes
 *   through the SOCKS side, whatever its address (names and the fixed address alike);
 * - jdk.net.hosts.file: a temporary hosts file mapping every host name the app names, localhost
 *   and this machine's name to 127.0.0.1, for the clients that resolve a name before connecting.
 *   The JDK reads that setting once, at the first name look-up of the JVM: call start() before
 *   anything looks up a name (a test base class's static initialiser), or set it on the command
 *   line. A setting already given is kept.
 * Files it serves (generated songs, pictures, the apk, uploads) sit in one map of path to bytes:
 * putFile() registers more (e.g. cartoon packs); GET and POST both fetch them, with Range.
 */
package server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    /** Every host name the app's code names (the fixed address needs no entry). */
    static final String[] HOSTS = {"app.example", "api.example", "www.appsite.example", "api.babycare.example",
        "api.songbox.example", "articles.example", "info.example", "img.example", "media.example", "update.example",
        "comics.example", "share.example", "album.example", "music.app.example", "music.example", "images.example",
        "img.app.example", "cdn.appsite.example", "m.babytest.example", "api.app.example", "home.example",
        "api.findservice.example", "toyapp.example"};

    static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static ServerSocket serverSocket;
    private static ExecutorService workers;

    private Backend() {
    }

    /** Starts on a free port (or returns the running one's) and points this JVM at it. */
    public static int start() {
        return start(0);
    }

    static synchronized int start(int port) {
        if (serverSocket != null) return serverSocket.getLocalPort();
        try {
            if (System.getProperty("jdk.net.hosts.file") == null) {
                System.setProperty("jdk.net.hosts.file", writeHostsFile().toString());
            }
            Api.load();
            Pack.register();
            ServerSocket socket = new ServerSocket();
            socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            serverSocket = socket;
        } catch (IOException e) {
            throw new IllegalStateException("backend replacement can't start", e);
        }
        workers = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        ServerSocket listening = serverSocket;
        workers.execute(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket client = listening.accept();
                    workers.execute(() -> serve(client));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        System.setProperty("socksProxyHost", "127.0.0.1");
        System.setProperty("socksProxyPort", String.valueOf(serverSocket.getLocalPort()));
        return serverSocket.getLocalPort();
    }

    /** Stops it, drops what it stored and unsets the SOCKS setting; the next start() begins afresh. */
    public static synchronized void stop() {
        if (serverSocket == null) return;
        try {
            serverSocket.close();
        } catch (IOException e) {
            // already closed
        }
        workers.shutdownNow();
        serverSocket = null;
        files.clear();
        System.clearProperty("socksProxyHost");
        System.clearProperty("socksProxyPort");
    }

    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend replacement on 127.0.0.1:" + port + " (HTTP and SOCKS)");
        Thread.currentThread().join();
    }

    /** Registers a file served at this path (host ignored), e.g. a generated cartoon pack. */
    public static void putFile(String path, byte[] data) {
        files.put(path, data);
    }

    /** The bytes served at a path, or null. */
    public static byte[] file(String path) {
        return files.get(path);
    }

    private static Path writeHostsFile() throws IOException {
        StringBuilder hosts = new StringBuilder("127.0.0.1 localhost\n");
        Path name = Paths.get("/etc/hostname");
        String own = System.getenv("HOSTNAME");
        if (own == null && Files.isReadable(name)) own = new String(Files.readAllBytes(name), StandardCharsets.UTF_8).trim();
        if (own != null && !own.isEmpty()) hosts.append("127.0.0.1 ").append(own).append('\n');
        for (String host : HOSTS) hosts.append("127.0.0.1 ").append(host).append('\n');
        Path file = Files.createTempFile("backend-hosts", ".txt");
        file.toFile().deleteOnExit();
        Files.write(file, hosts.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** One request a connection; the reply closes it. */
    private static void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            in.mark(1);
            int first = in.read();
            in.reset();
            if (first == 5) socks5(in, out);
            else if (first == 4) socks4(in, out);
            Request request = readRequest(in, out);
            if (request != null) reply(request, out);
        } catch (IOException | RuntimeException e) {
            // the client went away, or sent what isn't HTTP
        }
    }

    private static void socks5(InputStream in, OutputStream out) throws IOException {
        in.read();
        readFully(in, in.read());
        out.write(new byte[] {5, 0});
        out.flush();
        byte[] head = readFully(in, 4);
        int type = head[3];
        readFully(in, (type == 1 ? 4 : type == 4 ? 16 : in.read()) + 2);
        out.write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
        out.flush();
    }

    private static void socks4(InputStream in, OutputStream out) throws IOException {
        byte[] head = readFully(in, 8);
        while (in.read() > 0) { } // user id
        if (head[4] == 0 && head[5] == 0 && head[6] == 0 && head[7] != 0) {
            while (in.read() > 0) { } // SOCKS4a host name
        }
        out.write(new byte[] {0, 0x5A, 0, 0, 0, 0, 0, 0});
        out.flush();
    }

    static final class Request {
        String method;
        String path;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static Request readRequest(InputStream in, OutputStream out) throws IOException {
        String line = readLine(in);
        if (line == null || line.isEmpty()) return null;
        String[] parts = line.split(" ");
        Request request = new Request();
        request.method = parts[0].toUpperCase(Locale.ROOT);
        String target = parts.length > 1 ? parts[1] : "/";
        if (target.startsWith("http://")) target = target.substring(target.indexOf('/', 7) < 0 ? target.length() : target.indexOf('/', 7));
        int query = target.indexOf('?');
        request.path = query < 0 ? target : target.substring(0, query);
        if (request.path.isEmpty()) request.path = "/";
        if (query >= 0) parseForm(target.substring(query + 1), request.params);
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) request.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        if ("100-continue".equalsIgnoreCase(request.headers.get("expect"))) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
        byte[] body;
        if ("chunked".equalsIgnoreCase(request.headers.get("transfer-encoding"))) {
            ByteArrayOutputStream chunks = new ByteArrayOutputStream();
            int size;
            while ((size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0) {
                chunks.write(readFully(in, size));
                readLine(in);
            }
            while ((line = readLine(in)) != null && !line.isEmpty()) { } // trailers
            body = chunks.toByteArray();
        } else {
            String length = request.headers.get("content-length");
            body = length == null ? new byte[0] : readFully(in, Integer.parseInt(length.trim()));
        }
        String type = request.headers.getOrDefault("content-type", "");
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (boundary.find()) parseMultipart(body, boundary.group(1).trim(), request);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                // a pair that isn't URL-encoded is left out
            }
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delimiter, headEnd + 4);
            int end = next < 0 ? body.length : next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(end, headEnd + 4));
            Matcher name = NAME.matcher(head);
            Matcher fileName = FILE_NAME.matcher(head);
            if (name.find()) {
                if (fileName.find()) {
                    request.files.put(name.group(1), data);
                    request.fileNames.put(name.group(1), fileName.group(1));
                } else {
                    request.params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static void reply(Request request, OutputStream out) throws IOException {
        byte[] file = files.get(request.path);
        Reply reply = file == null ? Api.handle(request) : new Reply(200, typeOf(request.path), file);
        int status = reply.status;
        byte[] body = reply.body;
        StringBuilder head = new StringBuilder();
        String range = request.headers.get("range");
        if (file != null) {
            head.append("Accept-Ranges: bytes\r\n");
            head.append("Content-MD5: ").append(Media.md5(file)).append("\r\n");
            Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
            if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                long total = file.length;
                long from = m.group(1).isEmpty() ? Math.max(0, total - Long.parseLong(m.group(2))) : Long.parseLong(m.group(1));
                long to = m.group(1).isEmpty() || m.group(2).isEmpty() ? total - 1 : Math.min(Long.parseLong(m.group(2)), total - 1);
                if (from >= total || from > to) {
                    status = 416;
                    body = new byte[0];
                    head.append("Content-Range: bytes */").append(total).append("\r\n");
                } else {
                    status = 206;
                    body = Arrays.copyOfRange(file, (int) from, (int) to + 1);
                    head.append("Content-Range: bytes ").append(from).append('-').append(to).append('/').append(total).append("\r\n");
                }
            }
        }
        String text = status == 200 ? "OK" : status == 206 ? "Partial Content" : status == 404 ? "Not Found"
                : status == 416 ? "Range Not Satisfiable" : "Error";
        String start = "HTTP/1.1 " + status + " " + text + "\r\nContent-Type: " + reply.type + "\r\nContent-Length: "
                + body.length + "\r\n" + head + "Connection: close\r\n\r\n";
        out.write(start.getBytes(StandardCharsets.ISO_8859_1));
        if (!"HEAD".equals(request.method)) out.write(body);
        out.flush();
    }

    static String typeOf(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".mp3")) return "audio/mpeg";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') if (c != '\r') line.write(c);
        if (c < 0 && line.size() == 0) return null;
        return line.toString("ISO-8859-1");
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        int done = 0;
        while (done < length) {
            int n = in.read(data, done, length - done);
            if (n < 0) return Arrays.copyOf(data, done);
            done += n;
        }
        return data;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
