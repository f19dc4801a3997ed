/*
 * Checks how a login answer Bundle is read: the state is required, the token comes from its JSON
 * text when that parses, and otherwise from the parcelled token. The second test sends the Bundle
 * through a real Parcel, as it would cross a process boundary.
 */
package app.login.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.taptap.sdk.login.AccessToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LoginResponseTest {

    @Test
    public void readsTheJsonTokenAndNeedsAState() {
        // A Bundle without a state gives no response.
        assertNull(LoginResponse.Companion.fromBundle(new Bundle()));
        Bundle data = new Bundle();
        data.putString(LoginResponse.STATE_KEY, "st");
        // The token JSON carries scopes as an array, and the unknown key extra is ignored.
        data.putString(LoginResponse.TOKEN_KEY, "{\"kid\":\"k\",\"token_type\":\"mac\",\"mac_key\":\"m\","
                + "\"mac_algorithm\":\"hmac-sha-1\",\"scopes\":[\"basic_info\"],\"extra\":1}");
        data.putString(LoginResponse.CODE_KEY, "c0de");
        LoginResponse response = LoginResponse.Companion.fromBundle(data);
        // The response id is the state value.
        assertEquals("st", response.getId());
        assertEquals("c0de", response.getCode());
        assertEquals(new AccessToken("k", "mac", "m", "hmac-sha-1", Collections.singleton("basic_info")), response.getToken());
    }

    @Test
    public void fallsBackToTheParcelledTokenWhenTheJsonIsBad() {
        AccessToken token = new AccessToken("k", "mac", "m", "hmac-sha-1", Collections.singleton("basic_info"));
        Bundle sent = new Bundle();
        sent.putString(LoginResponse.STATE_KEY, "st");
        // Text that does not parse makes fromBundle fall back to TOKEN_PARCEL_KEY.
        sent.putString(LoginResponse.TOKEN_KEY, "{not json");
        sent.putParcelable(LoginResponse.TOKEN_PARCEL_KEY, token);
        sent.putBoolean(LoginResponse.CANCEL_KEY, true);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(sent);
        // Rewinds the parcel so readBundle starts from the beginning.
        parcel.setDataPosition(0);
        // AccessToken's class loader is needed so the parcelled token can be rebuilt when it is
        // read.
        Bundle received = parcel.readBundle(AccessToken.class.getClassLoader());
        parcel.recycle();

        LoginResponse response = LoginResponse.Companion.fromBundle(received);
        assertEquals(token, response.getToken());
        // The cancel flag is read even when a token is present.
        assertTrue(response.getCancel());
    }
}
