/*
 * Round-trips cloud messages through kotlinx.serialization with Json.Default. It checks the
 * snake_case wire keys, that a null field stays null, and that decoding config without its
 * required CGPN key throws MissingFieldException.
 */
package cloud.torranor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudMessagesTest {

    @Test
    public void loginMessageRoundTripsUnderItsWireKeys() {
        CloudLoginMessage.Data data = new CloudLoginMessage.Data("client", new String[]{"public_profile"}, "state-1",
                "4.0", true, "info", "track", "code", null, "S256");
        CloudLoginMessage message = new CloudLoginMessage("login", "m-1", data);

        // Each check below passes the JSON as its message, so a failure prints the encoded text.
        String json = Json.Default.encodeToString(CloudLoginMessage.Companion.serializer(), message);
        // Property names go out under their wire keys, for example messageId as message_id.
        assertTrue(json, json.contains("\"message_id\":\"m-1\""));
        assertTrue(json, json.contains("\"state\":\"state-1\""));
        assertTrue(json, json.contains("\"code_challenge_method\":\"S256\""));

        CloudLoginMessage back = Json.Default.decodeFromString(CloudLoginMessage.Companion.serializer(), json);
        assertEquals("m-1", back.getMessageId());
        assertEquals("client", back.getPayload().getClientIdValue());
        assertArrayEquals(new String[]{"public_profile"}, back.getPayload().getScopesArray());
        // A field sent as null decodes back to null.
        assertNull(back.getPayload().codeChallenge);
    }

    @Test
    public void configRoundTripsAndRejectsAMissingRequiredKey() {
        CloudConfig config = new CloudConfig("com.game", "info", "track", new CloudConfig.CPGNData(new String[]{"1", "2"}));
        String json = Json.Default.encodeToString(CloudConfig.Companion.serializer(), config);
        CloudConfig back = Json.Default.decodeFromString(CloudConfig.Companion.serializer(), json);
        assertEquals("com.game", back.getPackageNameValue());
        assertArrayEquals(new String[]{"1", "2"}, back.getCgpnValue().getSupportedVersionValue());

        try {
            // The text has the other three wire keys but not CGPN, so decoding must throw.
            Json.Default.decodeFromString(CloudConfig.Companion.serializer(),
                    "{\"package_name\":\"p\",\"sdk_info\":\"i\",\"sdk_track_info\":\"t\"}");
            fail("CGPN is required");
        } catch (MissingFieldException e) {
            // The exception's message names the missing key.
            assertTrue(e.getMessage(), e.getMessage().contains("CGPN"));
        }
    }
}
