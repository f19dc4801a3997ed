/*
 * Drives the SDK's dialogs and windows on a Robolectric activity, through the autotest
 * Q1PlatformSDK facade and UIManager. Each test shows a dialog and runs the main looper so posted
 * UI work lands. It then finds views by their exact text, clicks them, and checks started intents,
 * visibility, dismissal and stored decisions. install adds packages to the shadow package manager
 * so the SDK's installed-app checks see them. The helpers are static so that WebPagesTest can
 * reuse them.
 */
package com.q1.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.q1.sdk.autotest.Q1PlatformSDK;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.PrivacyRepository;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.manager.CommonUIWindow;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.entity.ThirdShareInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class UIScreensTest {
    private final List<String> heard = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        Sdk.init();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK opens its dialogs and starts activities from the activity held in
        // ContextRepository, which is why started intents are read from this activity's shadow.
        CacheFactory.obtainRepository(ContextRepository.class).setActivity(activity);
    }

    @After
    public void tearDown() {
        LocalServer.stop();
    }

    /**
     * A bare PackageInfo with only the package name is enough to count as installed for the checks
     * these tests trigger.
     */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The dialog UIManager showed last. */
    static Dialog shown() {
        // Showing is posted to the main looper, so the looper is idled before the latest dialog is
        // taken; a dialog that is not showing fails the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The view under root showing the text. */
    static TextView find(View root, String text) {
        // Searches depth-first in pre-order and returns a TextView whose text equals the whole
        // string. Children are searched in index order, the first match wins, and null means there
        // is no match anywhere.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void click(Dialog dialog, String text) {
        // find returns null for a missing text, so a wrong label fails here with a
        // NullPointerException; the idle afterwards lets the click's posted work run.
        find(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theShareDialogMarksWhatIsNotInstalledAndSharesThroughWeChat() {
        // Only one of the two share targets' packages is installed, so the dialog shows the two
        // entries differently.
        install("com.tencent.mm");
        Q1PlatformSDK.showShareDialog(activity, new ThirdShareInfo());
        Dialog dialog = shown();
        View root = dialog.getWindow().getDecorView();
        TextView wx = find(root, "微信好友");
        TextView qq = find(root, "QQ好友");
        ViewGroup wxEntry = (ViewGroup) wx.getParent();
        ViewGroup qqEntry = (ViewGroup) qq.getParent();
        // Child 1 of each entry is a marker that is hidden for the installed target and shown for
        // the missing one, whose label also takes the color 0xFFAAAAAA.
        assertEquals(View.GONE, wxEntry.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, qqEntry.getChildAt(1).getVisibility());
        assertEquals(0xFFAAAAAA, qq.getCurrentTextColor());

        // Clicking a target that is not installed leaves the dialog open and starts nothing.
        qqEntry.performClick();
        assertTrue("QQ is not installed: nothing happens", dialog.isShowing());
        wxEntry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        // The share intent goes to the installed package with the int extra scene set to 0.
        assertEquals(0, sent.getIntExtra("scene", -1));
        assertFalse("a share that went out closes the dialog", dialog.isShowing());
    }

    @Test
    public void theSettingsDialogOpensTheAppSettingsForTheCallersRequestCode() {
        // The request code given here is passed through to startActivityForResult.
        Q1PlatformSDK.openPermissionSetting(7);
        Dialog dialog = shown();
        click(dialog, "去设置");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
        // The settings intent names the app by a package: URI built from the activity's own
        // package.
        assertEquals("package:" + activity.getPackageName(), started.intent.getDataString());
        assertEquals(7, started.requestCode);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theUpdateDialogShowsTheSizeAndProgressThenHandsTheApkToTheInstaller() throws Exception {
        LocalServer server = LocalServer.start();
        server.reset();
        server.on("/apk/", 200, "0123456789");
        // The third argument marks the update as forced, so the dialog cannot be cancelled and
        // shows no put-off button.
        Q1PlatformSDK.showUpdateApkDialog("http://127.0.0.1:18321/apk/game.apk", "1.2.0", true);
        Dialog dialog = shown();
        View root = dialog.getWindow().getDecorView();
        assertNotNull(find(root, "发现新版本 1.2.0"));
        assertFalse("a forced update cannot be put off", shadowOf(dialog).isCancelable());
        assertEquals(null, find(root, "以后再说"));
        // The size appears once the length request returns; ten bytes, shown in megabytes to one
        // decimal place, reads 0.0MB.
        Sdk.await(() -> find(root, "安装包大小：0.0MB") != null);

        click(dialog, "立即更新");
        Sdk.await(() -> find(root, "下载完成") != null);
        // The progress bar is child 2 of the view group that holds the done text, and it ends at
        // 100.
        ProgressBar progress = (ProgressBar) ((ViewGroup) find(root, "下载完成").getParent()).getChildAt(2);
        assertEquals(100, progress.getProgress());
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The APK is handed to the installer as a content URI from the app's file provider, for a
        // file named q1_update.apk.
        assertTrue(installer.getDataString().startsWith("content://com.cocos.game.q1.fileprovider/root/"));
        assertTrue(installer.getDataString().endsWith("/q1_update.apk"));
        // The forced dialog stays up after the installer starts.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theMapDialogListsTheInstalledMapsAndIsReleasedByItsWindow() {
        install("com.autonavi.minimap");
        UIManager.getInstance().show(CommonUIWindow.ThirdMapDialog, activity);
        Dialog dialog = shown();
        // The list is child 1 of the title's parent, and one installed map package gives one row.
        ListView list = (ListView) ((ViewGroup) find(dialog.getWindow().getDecorView(), "选择地图").getParent()).getChildAt(1);
        assertEquals(1, list.getAdapter().getCount());
        // Releasing the window through UIManager dismisses its dialog.
        UIManager.getInstance().release(CommonUIWindow.ThirdMapDialog);
        assertFalse(dialog.isShowing());
    }

    private PrivacyPolicyCallback privacyCallback() {
        return new PrivacyPolicyCallback() {
            public void onAgreed() {
                heard.add("agreed");
            }

            public void onRefused() {
                heard.add("refused");
            }
        };
    }

    @Test
    public void thePrivacyDialogsAnswerTheCallerAndKeepTheDecision() {
        Q1PlatformSDK.showComplianceView(privacyCallback());
        Dialog dialog = shown();
        // The compliance dialog cannot be cancelled, so the caller is always answered through one
        // of its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, "同意");
        assertFalse(dialog.isShowing());
        // Agreeing is stored in PrivacyRepository, so shouldAgreePrivacyPolicy turns false.
        assertFalse(CacheFactory.obtainRepository(PrivacyRepository.class).shouldAgreePrivacyPolicy());

        Q1PlatformSDK.showChannelPrivacyPolicy(privacyCallback());
        Dialog channel = shown();
        assertNotNull(find(channel.getWindow().getDecorView(), "渠道隐私政策"));
        click(channel, "拒绝");
        assertEquals(List.of("agreed", "refused"), heard);
        // Refusing the channel policy undoes the stored agreement, so the policy must be agreed to
        // again.
        assertTrue(CacheFactory.obtainRepository(PrivacyRepository.class).shouldAgreePrivacyPolicy());
    }
}
