/*
 * Checks that TapHttpResponseError decodes from JSON whatever subset of its keys is present, with
 * error_description mapped to the description, and that missing keys are left null.
 */
package http.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TapHttpResponseErrorTest {

    @Test
    public void decodesAnySubsetOfItsKeys() {
        TapHttpResponseError error = Json.Default.decodeFromString(TapHttpResponseError.Companion.serializer(),
                "{\"code\":403,\"error\":\"forbidden\",\"error_description\":\"no access\"}");
        assertEquals(Integer.valueOf(403), error.getCodeValue());
        assertEquals("forbidden", error.getErrorValue());
        assertEquals("no access", error.getDescriptionValue());
        // msg is absent from the text, so it stays null.
        assertNull(error.getMsgValue());

        // An empty object still decodes, so no key is required.
        TapHttpResponseError empty = Json.Default.decodeFromString(TapHttpResponseError.Companion.serializer(), "{}");
        assertNull(empty.getCodeValue());
    }
}
