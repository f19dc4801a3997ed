/*
 * Tests the SDK's web pages and their JavaScript bridge under Robolectric. Opening calls either
 * start an activity from the game activity or add a fragment over it; openPage takes the started
 * intent, checks the target class and builds that activity with the same intent. pageSends plays
 * the page's side of the bridge by handing a triggerNativeEvent message to the WebView's
 * WVJBWebViewClient, and lastMessage reads back what the bridge last evaluated in the page. The
 * handlers under test answer SDK info, close the page, open the browser, map and share dialogs,
 * and send reports and image downloads to the local server.
 */
package com.q1.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.q1.sdk.autotest.Q1PlatformSDK;
import com.q1.sdk.callback.WebViewCallback;
import com.q1.sdk.common.constants.CommonBusConstant;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.helper.WebHelper;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.webview.GamesWebActivity;
import com.q1.sdk.common.webview.GamesWebFragment;
import com.q1.sdk.common.webview.H5WebViewActivity;
import com.q1.sdk.common.webview.WVJBWebViewClient;
import com.q1.sdk.common.webview.WebActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private final List<String> heard = new ArrayList<>();
    /**
     * Records close and failure reports from a page, so a test can check which one arrived.
     */
    private final WebViewCallback recorder = new WebViewCallback() {
        public void onClose() {
            heard.add("close");
        }

        public void onFail(int code, String msg) {
            heard.add("fail");
        }
    };
    private Activity game;

    @Before
    public void setUp() {
        Sdk.init();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // Pages are launched from the activity held by ContextRepository, so openPage reads
        // started intents from game's shadow.
        CacheFactory.obtainRepository(ContextRepository.class).setActivity(game);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first for the first WebView under root and returns null if there is none.
     */
    public static WebView webView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the page's JS was last handed by the bridge, as the JSON message it carries. */
    static JSONObject lastMessage(WebView webView) throws Exception {
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // The bridge calls a JS function with one string literal, so the text between the first
        // '(' and the last ')' is that quoted literal. JSONTokener unquotes it into the message
        // text, which is then parsed as JSON; for f("{\"a\":1}") this gives the object {"a":1}.
        String quoted = js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'));
        return new JSONObject((String) new org.json.JSONTokener(quoted).nextValue());
    }

    /** The page calls the native handler triggerNativeEvent with {eventName, msg}, asking for an answer. */
    public static void pageSends(WebView webView, String eventName, Object msg) throws Exception {
        // putOpt leaves msg out when it is null, so the handler then sees no msg at all. The
        // callbackId js_1 asks for an answer, and replies come back with responseId js_1.
        JSONObject data = new JSONObject().put("eventName", eventName).putOpt("msg", msg);
        ((WVJBWebViewClient) shadowOf(webView).getWebViewClient()).send(new JSONObject()
                .put("handlerName", "triggerNativeEvent").put("data", data).put("callbackId", "js_1").toString());
        // The handler's work may be posted to the main looper, so the looper is run before the
        // caller reads the reply.
        idle();
    }

    private ActivityController<? extends Activity> openPage(Class<? extends Activity> expected) {
        // Taking the next started intent consumes it, so each call sees the next page opened from
        // game.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() runs the lifecycle through to resumed, so the returned page has built its views
        // and loaded its URL.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    @Test
    public void anH5UrlOpensItsOwnScreenAsItsParamsSayAndTellsTheCallbackWhenClosed() {
        // The sdkUrlConfigParams value carries the page options; the test shows sdk_isFullScreen
        // becoming the isFull extra and sdk_screenType 1 becoming a sensor-portrait orientation.
        Q1PlatformSDK.openWebView("https://h5.example/index?a=1&sdkUrlConfigParams="
                + "{\"sdk_isFullScreen\":true,\"sdk_screenType\":1,\"sdk_windowType\":1,\"sdk_openType\":2}", recorder);
        idle();
        ActivityController<? extends Activity> page = openPage(H5WebViewActivity.class);
        Activity activity = page.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(activity.getIntent().getBooleanExtra("isFull", false));
        WebView webView = webView(activity.getWindow().getDecorView());
        // The loaded URL keeps a=1 but drops the sdkUrlConfigParams parameter.
        assertEquals("https://h5.example/index?a=1", shadowOf(webView).getLastLoadedUrl());
        UIScreensTest.find(activity.getWindow().getDecorView(), "✕").performClick();
        assertTrue(activity.isFinishing());
        // The close callback is checked only after destroy, once the finishing page has been torn
        // down.
        page.destroy();
        assertEquals(List.of("close"), heard);
    }

    @Test
    public void anH5UrlOpenedWithOnlyACallbackTellsItWhenClosed() {
        WebHelper.openH5Url("https://h5.example/help", recorder);
        ActivityController<? extends Activity> page = openPage(H5WebViewActivity.class);
        UIScreensTest.find(page.get().getWindow().getDecorView(), "✕").performClick();
        page.destroy();
        assertEquals(List.of("close"), heard);
    }

    @Test
    public void aLinkOpensTheGamesPageAndAnH5UrlOfWindowTypeZeroIsLaidOverTheGame() {
        Q1PlatformSDK.openLink("https://h5.example/link", false, true, 2, -1, true);
        idle();
        Activity link = openPage(GamesWebActivity.class).get();
        assertEquals("https://h5.example/link", shadowOf(webView(link.getWindow().getDecorView())).getLastLoadedUrl());

        // Window type 0 puts the page in a fragment over the game's content view instead of a new
        // activity.
        Q1PlatformSDK.openH5Url("https://h5.example/page", false, 2, 0);
        idle();
        Fragment page = game.getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("https://h5.example/page", shadowOf((WebView) page.getView()).getLastLoadedUrl());
    }

    @Test
    public void theH5GameIsShownHiddenAndHearsTheGamesEvents() throws Exception {
        // The true argument loads the game page into a fragment that stays hidden until
        // showH5Games is called.
        Q1PlatformSDK.openH5Games(game, "https://h5.example/game", true, null);
        idle();
        GamesWebFragment fragment = Q1PlatformSDK.webFragment;
        WebView webView = (WebView) fragment.getView();
        assertEquals("https://h5.example/game", shadowOf(webView).getLastLoadedUrl());
        assertTrue(fragment.isHidden());
        Q1PlatformSDK.showH5Games(game);
        idle();
        assertFalse(fragment.isHidden());

        // The event reaches the page as a triggerJSEvent call whose msg is the JSON text passed
        // through unchanged, as a string.
        Q1PlatformSDK.h5GameTriggerEvent("levelUp", "{\"level\":3}");
        idle();
        JSONObject call = lastMessage(webView);
        assertEquals("triggerJSEvent", call.getString("handlerName"));
        assertEquals("levelUp", call.getJSONObject("data").getString("eventName"));
        assertEquals("{\"level\":3}", call.getJSONObject("data").getString("msg"));
        Q1PlatformSDK.hideH5Games(game);
        idle();
        assertTrue(fragment.isHidden());
    }

    private Activity sdkPage() {
        // Each call launches a fresh WebActivity from game and returns it after its lifecycle
        // setup.
        WebActivity.launch(game, "https://h5.example/page", false, 2);
        return openPage(WebActivity.class).get();
    }

    @Test
    public void thePageIsAnsweredWithTheSdkInfoItAsksFor() throws Exception {
        WebView webView = webView(sdkPage().getWindow().getDecorView());
        pageSends(webView, "checkSdkKeyInfo", null);
        // Only the last reply is read; it answers showSdkKeyInfo and carries the page's callbackId
        // as responseId.
        pageSends(webView, "showSdkKeyInfo", null);
        JSONObject reply = lastMessage(webView);
        assertEquals("js_1", reply.getString("responseId"));
        assertEquals("q1test", reply.getJSONObject("responseData").getString("appId"));
        pageSends(webView, "checkSdkApiInfo", null);
        assertEquals("com.cocos.game", lastMessage(webView).getJSONObject("responseData").getString("packageName"));
    }

    @Test
    public void thePageClosesItselfAndSubmitEchoesWhatItSent() throws Exception {
        Activity page = sdkPage();
        WebView webView = webView(page.getWindow().getDecorView());
        // submit echoes the sent msg back in its reply and finishes the page.
        pageSends(webView, "submit", "done");
        JSONObject reply = lastMessage(webView);
        assertEquals("done", reply.getJSONObject("responseData").getString("msg"));
        assertTrue(page.isFinishing());
        Activity other = sdkPage();
        // A second page is needed because the first has already finished.
        pageSends(webView(other.getWindow().getDecorView()), "close", null);
        assertTrue(other.isFinishing());
    }

    @Test
    public void thePageOpensTheBrowserAndTellsOfAHomePageTask() throws Exception {
        WebView webView = webView(sdkPage().getWindow().getDecorView());
        // The observer is added before the page asks, so the true posted on the RedPacket receive
        // channel is heard.
        LiveDataBus.get().with(CommonBusConstant.RedPacket.receive).observeForever(value -> heard.add("task " + value));
        pageSends(webView, "homePageTask", null);
        assertEquals(List.of("task true"), heard);
        // The browser is started from the page's own activity, so that activity's shadow holds the
        // intent.
        Activity page = (Activity) webView.getContext();
        pageSends(webView, "openBrowser", "https://example.com/news");
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/news", browser.getDataString());
    }

    @Test
    public void theMapAppIsStartedWithThePagesDestination() throws Exception {
        UIScreensTest.install("com.autonavi.minimap");
        Activity page = sdkPage();
        WebView webView = webView(page.getWindow().getDecorView());
        // The destination name, latitude and longitude come from the page.
        pageSends(webView, "openNaviApp", new JSONObject().put("toAddress", "天安门").put("toLatitude", "39.9").put("toLongitude", "116.4"));
        JSONObject reply = lastMessage(webView).getJSONObject("responseData");
        // The reply reports success at once; the choice of map app follows in a dialog.
        assertTrue(reply.getBoolean("success"));
        Dialog dialog = UIScreensTest.shown();
        ListView list = (ListView) ((ViewGroup) UIScreensTest.find(dialog.getWindow().getDecorView(), "选择地图").getParent()).getChildAt(1);
        // The row is built directly from the adapter, and its label is then clicked.
        View row = list.getAdapter().getView(0, null, list);
        UIScreensTest.find(row, "高德地图").performClick();
        Intent map = shadowOf(page).getNextStartedActivity();
        // The name goes into dname percent-encoded as UTF-8, and the coordinates go into dlat and
        // dlon as sent.
        assertEquals("amapuri://route/plan/?&did=&dlat=39.9&dlon=116.4&dname=%E5%A4%A9%E5%AE%89%E9%97%A8&dev=0&t=0", map.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aShareIsToldBackOnlyToThePageWhoseShareWentOut() throws Exception {
        UIScreensTest.install("com.tencent.mobileqq");
        WebView cancelled = webView(sdkPage().getWindow().getDecorView());
        pageSends(cancelled, "thirdShare", new JSONObject().put("contentType", 1));
        // Cancelling the first page's share dialog ends that share without sending any event to
        // its page.
        UIScreensTest.find(UIScreensTest.shown().getWindow().getDecorView(), "取消").performClick();
        WebView webView = webView(sdkPage().getWindow().getDecorView());
        pageSends(webView, "thirdShare", new JSONObject().put("contentType", 1));
        Dialog dialog = UIScreensTest.shown();
        ((View) UIScreensTest.find(dialog.getWindow().getDecorView(), "QQ空间").getParent()).performClick();
        idle();
        // shareSuccess goes to the second page, whose share went out, and the dialog closes.
        JSONObject event = lastMessage(webView);
        assertEquals("triggerJSEvent", event.getString("handlerName"));
        assertEquals("shareSuccess", event.getJSONObject("data").getString("eventName"));
        assertFalse(dialog.isShowing());
        // String.valueOf turns null into "null", so the check also holds if nothing was ever
        // evaluated in the first page.
        assertFalse(String.valueOf(shadowOf(cancelled).getLastEvaluatedJavascript()).contains("shareSuccess"));
    }

    @Test
    public void thePagesReportGoesToTheCollectorsItNamesAndAnImageTheGalleryRefusesIsToldAsNotSaved() throws Exception {
        LocalServer server = LocalServer.start();
        server.reset();
        // Paths under /img/ answer with text that is not an image, so saving it fails.
        server.on("/img/", 200, "not a picture");
        WebView webView = webView(sdkPage().getWindow().getDecorView());
        pageSends(webView, "report", new JSONObject().put("action", "h5_click")
                .put("extra", new JSONObject().put("button", "buy")).put("type", new JSONArray().put("2")));
        // The report must be the only request the server has received before its body is read.
        Sdk.await(() -> server.requests().size() == 1);
        // The body at the game collector path carries the page's action h5_click along with the
        // extra data.
        JSONObject body = Sdk.bodies("/report/thinking/game", "h5_click").get(0);
        assertTrue(body.toString(), body.toString().contains("buy"));

        pageSends(webView, "saveImage", new JSONObject().put("url", "http://127.0.0.1:18321/img/a.png"));
        // The image download and save end with a toast, and polling waits until one exists.
        Sdk.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }
}
