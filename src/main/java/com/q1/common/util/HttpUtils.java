/*
 * Runs each request on the IO pool and posts its outcome to the main looper. get folds params into
 * the query string, while postJson and patchJson turn them into a JSON body with GsonUtils. All of
 * them go through request, which opens the connection, writes the body, reads status and text, and
 * posts exactly one success or failure. download follows the same pattern but streams into a file
 * and reports progress.
 */
package com.q1.common.util;

import com.q1.common.net.httpconnection.callback.DownloadCallback;
import com.q1.common.net.httpconnection.callback.ResponseCallback;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * HTTP client on HttpURLConnection. Requests run on the IO pool; results reach the callback on
 * the main looper. Query values are appended as given (signed requests encode them before).
 */
public class HttpUtils {
    /**
     * In milliseconds: 10 s to connect and 15 s between reads. Exceeding either throws an
     * exception, which is reported as status -1.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 15000;

    public static void get(String url, Map<String, Object> params, ResponseCallback callback) {
        get(url, params, null, callback);
    }

    public static void get(String url, Map<String, Object> params, Map<String, Object> headers, ResponseCallback callback) {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // The first pair gets no separator. Params {a=1, b=2} on a url that already holds
                // ?x=0 give ?x=0&a=1&b=2, in the map's iteration order.
                query.append(query.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        if (query.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        request("GET", url, headers, null, callback);
    }

    public static void postJson(String url, Map<String, Object> params, ResponseCallback callback) {
        postJson(url, params, null, callback);
    }

    public static void postJson(String url, Map<String, Object> params, Map<String, Object> headers, ResponseCallback callback) {
        // Gson writes a null params map as the text null, and that text is sent as the body.
        request("POST", url, headers, GsonUtils.toJson(params), callback);
    }

    /**
     * HttpURLConnection has no PATCH: it goes as POST with X-HTTP-Method-Override: PATCH.
     */
    public static void patchJson(String url, Map<String, Object> params, Map<String, Object> headers, ResponseCallback callback) {
        request("PATCH", url, headers, GsonUtils.toJson(params), callback);
    }

    /**
     * Streams the answer of a GET into localPath, creating its folders, with progress in percent
     * when the length is known.
     */
    public static void download(final String url, final String localPath, final DownloadCallback callback) {
        io(() -> {
            HttpURLConnection connection = null;
            try {
                connection = open("GET", url, null);
                int code = connection.getResponseCode();
                // A non-2xx answer becomes an IOException, so it goes through the same cleanup and
                // onFailure path as a network error.
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                File file = new File(localPath);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    throw new IOException("Cannot create " + parent);
                }
                // The length is -1 when the server sends none. Progress then stays -1, never
                // exceeds last, and no progress callbacks are made.
                long total = connection.getContentLengthLong();
                InputStream is = connection.getInputStream();
                try (OutputStream os = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int last = -1;
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                        done += len;
                        // Example: with total 100000, after the first 8192 bytes done*100/total is
                        // 8, so 8 is posted. The multiplication is done in long, so it does not
                        // overflow on large files.
                        final int progress = total > 0 ? (int) (done * 100 / total) : -1;
                        // Only rising percentages are posted, so several chunks within the same
                        // percent produce one update.
                        if (progress > last) {
                            last = progress;
                            main(() -> callback.onProgressUpdate(progress));
                        }
                    }
                }
                main(callback::onSuccess);
            } catch (final IOException | RuntimeException e) {
                // Tries to remove whatever part of the file was written, so that a failed download
                // does not leave a partial file at localPath.
                new File(localPath).delete();
                main(() -> callback.onFailure(e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    private static void request(final String method, final String url, final Map<String, Object> headers,
                                final String body, final ResponseCallback callback) {
        io(() -> {
            // Stays -1 whenever no HTTP answer was read.
            int code = -1;
            String text;
            HttpURLConnection connection = null;
            try {
                connection = open(method, url, headers);
                if (body != null) {
                    // Only requests with a body enable output; get passes a null body, so nothing
                    // is written for it.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream os = connection.getOutputStream()) {
                        os.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                code = connection.getResponseCode();
                // Below 400 the text comes from the normal stream, otherwise from the error
                // stream. The error stream can be null, and read turns that into empty text.
                text = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
                // An error answer with an empty body still gets a message, such as "HTTP 503
                // Service Unavailable". An empty 204 stays "" and counts as success.
                if ((code < 200 || code >= 300) && text.isEmpty()) {
                    text = "HTTP " + code + " " + connection.getResponseMessage();
                }
            } catch (IOException | RuntimeException e) {
                // Reset because the failure may come after the status was read, for example while
                // reading the body. The caller then sees -1 with the exception text, not the
                // earlier status.
                code = -1;
                text = e.toString();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            final int status = code;
            final String result = text;
            main(() -> {
                // A 3xx answer that the connection did not follow is reported through onFailure
                // with its body.
                if (status >= 200 && status < 300) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(status, result);
                }
            });
        });
    }

    private static HttpURLConnection open(String method, String url, Map<String, Object> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        // The match is exact and case-sensitive, so only "PATCH" is rewritten; every other method
        // goes to setRequestMethod as given.
        if ("PATCH".equals(method)) {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
        } else {
            connection.setRequestMethod(method);
        }
        if (headers != null) {
            for (Map.Entry<String, Object> header : headers.entrySet()) {
                // Headers with null values are skipped; the others are sent as their toString
                // text.
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue().toString());
                }
            }
        }
        return connection;
    }

    private static String read(InputStream is) throws IOException {
        if (is == null) {
            return "";
        }
        try (InputStream in = is) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The bytes are decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        }
    }

    private static void io(Runnable runnable) {
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.IO).run(runnable);
    }

    private static void main(Runnable runnable) {
        // Every callback, including progress updates, is posted here to the main looper.
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.MAIN).run(runnable);
    }
}
