/*
 * Runs createBooleanRequest through consumeResult against a local JDK HttpServer that answers by
 * query: flag=on gives 200 with true, flag=down gives 500 with plain text, and any other flag
 * gives 400 with an error JSON. On success the decoded boolean goes to the callback and is also
 * returned. Both failures come back as Result.Failure with a readable message and never reach the
 * callback.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import core.RequestCore;
import kotlin.Result;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class HttpExtTest {

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the chosen one is read back when base is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            boolean known = "flag=on".equals(query);
            boolean down = "flag=down".equals(query);
            byte[] body = (known ? "true" : down ? "Internal Server Error"
                    : "{\"error\":\"invalid_request\",\"error_description\":\"unknown flag\"}").getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, so the client reads exactly that
            // many bytes.
            exchange.sendResponseHeaders(known ? 200 : down ? 500 : 400, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        // Zero means stop without waiting for open exchanges to finish.
        server.stop(0);
    }

    /**
     * Sends GET base?flag=<flag>. From Java the Kotlin Result arrives as a plain Object: the value
     * itself on success, or a Result.Failure on error. The delivered list collects what the
     * callback received.
     */
    private Object consume(String flag, List<Object> delivered) {
        RequestCore<String> core = new RequestCore<>(base, "GET", Collections.singletonMap("flag", flag), null);
        return HttpExtKt.consumeResult(HttpExtKt.createBooleanRequest(core), value -> {
            delivered.add(value);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void booleanAnswerIsDecodedAndHandedOn() {
        List<Object> delivered = new ArrayList<>();
        assertEquals(true, consume("on", delivered));
        assertEquals(Collections.singletonList(true), delivered);
    }

    @Test
    public void serverErrorFailsWithItsDescription() {
        List<Object> delivered = new ArrayList<>();
        // "off" matches neither known value, so the server answers 400 with the error JSON.
        Object result = consume("off", delivered);
        assertTrue(result instanceof Result.Failure);
        assertTrue(((Result.Failure) result).exception.getMessage().contains("unknown flag"));
        // A 500 whose body is not JSON gives a message built from the status code and the raw
        // body.
        assertEquals("HTTP 500: Internal Server Error", ((Result.Failure) consume("down", delivered)).exception.getMessage());
        assertTrue(delivered.isEmpty());
    }
}
