/*
 * Gathers device identity for the SDK. A random uuid is created lazily and persisted in Q1SpUtils.
 * The oaid, vaid and aaid are pushed in by MdidAdapter through the AppIdsUpdater callback. The
 * emulator check reads Build fields directly, and the large-window flag is whatever the SDK last
 * set. The three ids stay null until the callback fires, so readers must allow for null.
 */
package com.q1.sdk.common.repository;

import android.os.Build;
import android.text.TextUtils;

import com.q1.sdk.common.adapter.MdidAdapter;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.utils.Q1SpUtils;

import java.util.UUID;

/**
 * The device: its SDK uuid, its advertising ids (from MdidAdapter), whether it is an emulator,
 * whether the game runs in a large window.
 */
public class DeviceRepository extends AbsRepository implements MdidAdapter.AppIdsUpdater {
    private static final String KEY_UUID = "device_uuid";
    /**
     * In-memory copy of the stored uuid, guarded by the synchronized getUuid.
     */
    private String uuid;
    private boolean deviceLargeWindow;
    /**
     * Volatile so ids written by the delivering thread are seen by readers elsewhere. The three
     * are written one by one, so a reader between writes can see old and new ids mixed.
     */
    private volatile String oaid;
    private volatile String vaid;
    private volatile String aaid;

    /**
     * Made once and kept across starts; a new one is told on BusForeverConstant.Device.uuid.
     */
    public synchronized String getUuid() {
        // Synchronized with a memory check and then a storage check, so concurrent first calls
        // create and store one uuid, not two.
        if (TextUtils.isEmpty(uuid)) {
            uuid = Q1SpUtils.getString(KEY_UUID, null);
            if (TextUtils.isEmpty(uuid)) {
                // Removing the four dashes leaves 32 hex characters.
                uuid = UUID.randomUUID().toString().replace("-", "");
                Q1SpUtils.putString(KEY_UUID, uuid);
                // Announced only when a new id is made; a uuid read back from storage is not
                // announced again.
                LiveDataBus.get().with(BusForeverConstant.Device.uuid, String.class).setValue(uuid);
            }
        }
        return uuid;
    }

    /**
     * Whether the build fields name an emulator image or an emulator maker.
     */
    public boolean isEmulator() {
        // Any single match is enough. The BRAND and DEVICE tests are joined by &&, which binds
        // tighter than ||, so both must start with "generic" to count.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || Build.PRODUCT.startsWith("sdk") || Build.PRODUCT.contains("emulator")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu");
    }

    public void setDeviceLargeWindow(boolean largeWindow) {
        deviceLargeWindow = largeWindow;
    }

    public boolean isDeviceLargeWindow() {
        return deviceLargeWindow;
    }

    /**
     * The ids the device-id SDK answered (null ones where the device has none).
     */
    @Override
    public void OnIdsAvalid(String oaid, String vaid, String aaid) {
        this.oaid = oaid;
        this.vaid = vaid;
        this.aaid = aaid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getVaid() {
        return vaid;
    }

    public String getAaid() {
        return aaid;
    }
}
