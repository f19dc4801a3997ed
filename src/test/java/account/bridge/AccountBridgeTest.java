/*
 * Runs account storage and login event reporting on a Robolectric application. Each test starts
 * the kit, points it at the fresh application and empties the account store first. The tests check
 * the JSON record's round trip, the migration of the older token and profile keys, and the logs
 * the tracker writes.
 */
package account.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.taptap.sdk.kit.internal.TapTapKit;
import com.taptap.sdk.login.AccessToken;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Arrays;

import account.model.AccountInfo;

@RunWith(RobolectricTestRunner.class)
public class AccountBridgeTest {

    private SharedPreferences prefs;

    @Before
    public void startKit() {
        Application app = RuntimeEnvironment.getApplication();
        TapTapKit.INSTANCE.startInitialize(app);
        // The kit keeps the first application; each test has a new one.
        TapTapKit.INSTANCE.setContext(app);
        // Mode 0 is MODE_PRIVATE; the test reads the same preferences file that AccountStorage
        // writes.
        prefs = app.getSharedPreferences(AccountStorage.PREFERENCES_NAME, 0);
        // Starts every test with no current user and no saved keys.
        AccountStorage.INSTANCE.clear();
    }

    @Test
    public void accountIsSavedRestoredAfterRestartAndCleared() {
        AccessToken token = new AccessToken("kid", "mac", "key", "hmac-sha-1", Collections.singleton("basic_info"));
        AccountInfo account = new AccountInfo(token, "open", "union", "Ann", null, null);
        AccountStorage.INSTANCE.saveAccount(account);
        // Keeps the saved text so it can be written back after clear, as if the app had restarted.
        String stored = prefs.getString(AccountStorage.ACCOUNT_KEY, null);
        assertNotNull(stored);

        AccountStorage.INSTANCE.clear();
        assertNull(AccountStorage.INSTANCE.getCurrentUser());
        // clear empties the whole preferences file, not just the account key.
        assertTrue(prefs.getAll().isEmpty());

        prefs.edit().putString(AccountStorage.ACCOUNT_KEY, stored).commit();
        // loadAccount rebuilds the user from ACCOUNT_KEY alone, since the in-memory user was
        // cleared.
        AccountStorage.INSTANCE.loadAccount();
        assertEquals(account, AccountStorage.INSTANCE.getCurrentUser());
    }

    @Test
    public void legacyTokenAndProfileAreRestoredOnlyWhenComplete() {
        // The older token keeps scope as one space-separated string, not as a list.
        prefs.edit()
                .putString(AccountStorage.TOKEN_DATA_KEY, "{\"kid\":\"k\",\"token_type\":\"mac\",\"mac_key\":\"m\","
                        + "\"mac_algorithm\":\"hmac-sha-1\",\"scope\":\"basic_info public_profile\"}")
                .putString(AccountStorage.PROFILE_KEY, "{\"openid\":\"o\",\"name\":\"N\"}")
                .commit();
        AccountStorage.INSTANCE.loadAccount();
        // With no unionid in the profile nothing is restored, and no account record is written.
        assertNull(AccountStorage.INSTANCE.getCurrentUser());
        assertFalse(prefs.contains(AccountStorage.ACCOUNT_KEY));

        prefs.edit().putString(AccountStorage.PROFILE_KEY, "{\"openid\":\"o\",\"unionid\":\"u\",\"name\":\"N\"}").commit();
        AccountStorage.INSTANCE.loadAccount();
        AccountInfo account = AccountStorage.INSTANCE.getCurrentUser();
        assertEquals("u", account.getUnionId());
        // The scope string is split on spaces into the set of two scopes.
        assertEquals(new HashSet<>(Arrays.asList("basic_info", "public_profile")), account.getToken().getScopes());
        // A complete migration writes the new account record.
        assertTrue(prefs.contains(AccountStorage.ACCOUNT_KEY));
    }

    @Test
    public void loginEventsReachTheBusinessLogger() throws Exception {
        LoginTracker.INSTANCE.reportStart("login", "s1");
        // The extra map's session_id, s2, wins over the session argument, s1.
        LoginTracker.INSTANCE.reportFail("login", "s1", Collections.singletonMap("session_id", "s2"), 1001, "boom");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TapLogin");
        // Exactly the two events were logged under this tag.
        assertEquals(2, logs.size());
        // Each log message is a JSON object, and its args field is itself JSON carried as a
        // string.
        JSONObject start = new JSONObject(logs.get(0).msg);
        assertEquals("start", start.getString("action"));
        assertEquals("4.4.3", start.getString("version"));
        assertEquals("s1", new JSONObject(start.getString("args")).getString("session_id"));
        JSONObject failArgs = new JSONObject(new JSONObject(logs.get(1).msg).getString("args"));
        assertEquals("s2", failArgs.getString("session_id"));
        // The int error code comes back as a string.
        assertEquals("1001", failArgs.getString("error_code"));
        assertEquals("boom", failArgs.getString("error_msg"));
    }
}
