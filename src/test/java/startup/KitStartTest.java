/*
 * Checks startup wiring. SdkModule builds a factory that exists and fails for one that does not.
 * Once TapTapKit is initialized, Koin serves a GidService that registers a callback only once,
 * replays a status when one is added, and stops dispatching after removal.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taptap.sdk.kit.internal.TapTapKit;
import com.taptap.sdk.login.internal.di.LoginModuleFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.gid.GidCallbackRegistry;
import kotlin.jvm.JvmClassMappingKt;
import modules.SdkModule;
import app.gid.GidService;
import app.gid.GidCallback;

@RunWith(RobolectricTestRunner.class)
public class KitStartTest {

    /**
     * Only the LICENSE call is meant to throw; the LOGIN check runs first and must pass.
     */
    @Test(expected = IllegalStateException.class)
    public void sdkModuleCreatesAnExistingFactoryAndFailsOnAnAbsentOne() {
        assertTrue(SdkModule.LOGIN.createModule() instanceof LoginModuleFactory);
        SdkModule.LICENSE.createModule();
    }

    @Test
    public void startedKitServesGidCallbacks() {
        // Initializing the kit starts Koin, so GlobalContext can resolve GidService below.
        TapTapKit.INSTANCE.startInitialize(RuntimeEnvironment.getApplication());
        GidService service = GlobalContext.INSTANCE.get()
                .get(JvmClassMappingKt.getKotlinClass(GidService.class), null, null);
        assertTrue(service instanceof GidCallbackRegistry);

        List<String> seen = new ArrayList<>();
        GidCallback callback = (status, gid) -> seen.add(status + ":" + gid);
        service.addCallback(callback);
        service.addCallback(callback);
        service.dispatchResult(1, "g1");
        service.removeCallback(callback);
        service.dispatchResult(1, "g2");
        // Two adds of the same callback give one replay (3 with no gid) and one 1:g1 dispatch. g2
        // is sent after removal and is never seen.
        assertEquals(Arrays.asList("3:null", "1:g1"), seen);
    }
}
