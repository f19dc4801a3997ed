/*
 * Checks whether the device reports parental control, choosing a manufacturer-specific check from
 * Build.MANUFACTURER and falling back to a generic secure-setting read. Each vendor check reads a
 * system setting, calls a vendor class through reflection, or runs a root shell command, and on
 * failure falls back to another check. Every failure ends in a logged warning and false, never an
 * exception. The Honor path can fall into the Huawei path, and the VIVO and OPPO paths can fall
 * into the generic one.
 */
package com.q1.sdk.common.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;

public class ParentalControlHelper {

    // Manufacturer types used to pick the detection method
    private static final int TYPE_UNKNOWN = -1;
    private static final int TYPE_HUAWEI = 0;
    private static final int TYPE_XIAOMI = 1;
    private static final int TYPE_OPPO = 2;
    private static final int TYPE_VIVO = 3;
    private static final int TYPE_HONOR = 4;

    /**
     * Check if system parental control is enabled on Android devices
     * @param context Application context
     * @return true if parental control is enabled, false otherwise
     */
    public static boolean isParentalControlActive(Context context) {
        // The generic setting is tried again only when the vendor check says false, so for unknown
        // manufacturers it is read twice.
        boolean isActive = isOsParentalControlActive(context);
        if (!isActive) {
            isActive = checkGenericParentalControl(context);
        }
        
        return isActive;
    }


    public static boolean isOsParentalControlActive(Context context) {
        boolean isParentalControlEnabled = false;

        try {
            String manufacturer = android.os.Build.MANUFACTURER.toUpperCase();
            int type = TYPE_UNKNOWN;

            // Determine manufacturer type
            switch (manufacturer) {
                case "HUAWEI":
                    type = TYPE_HUAWEI;
                    break;
                case "HONOR":
                    type = TYPE_HONOR;
                    break;
                case "VIVO":
                    type = TYPE_VIVO;
                    break;
                case "OPPO":
                    type = TYPE_OPPO;
                    break;
                case "XIAOMI":
                    type = TYPE_XIAOMI;
                    break;
                default:
                    // Other manufacturers
                    break;
            }

            // Handle specific manufacturer parental control detection
            switch (type) {
                case TYPE_HUAWEI:
                    isParentalControlEnabled = checkHuaweiParentalControl(context);
                    break;
                case TYPE_HONOR:
                    isParentalControlEnabled = checkHonorParentalControl(context);
                    break;
                case TYPE_VIVO:
                    isParentalControlEnabled = checkVivoParentalControl(context);
                    break;
                case TYPE_OPPO:
                    isParentalControlEnabled = checkOppoParentalControl(context);
                    break;
                case TYPE_XIAOMI:
                    isParentalControlEnabled = checkXiaomiParentalControl(context);
                    break;
                default:
                    // Use generic method for other manufacturers
                    isParentalControlEnabled = checkGenericParentalControl(context);
                    break;
            }
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "ParentalControlUtils Detection failed: " + e.toString());
        }
        return isParentalControlEnabled;
    }

    /**
     * Check parental control for Huawei devices
     */
    @SuppressLint("MissingPermission")
    private static boolean checkHuaweiParentalControl(Context context) {
        try {
            // Use reflection to call Huawei HealthManager
            Class<?> healthMgrCls = Class.forName("com.huawei.hsm.healthmanager.HealthManager");
            Object healthMgr = healthMgrCls.newInstance();
            java.lang.reflect.Method checkStatus = healthMgrCls.getMethod("checkHealthManagerStatus");
            return (boolean) checkStatus.invoke(healthMgr);
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "ParentalControlUtils Huawei check failed: " + e.toString());

            // Try backup method - via system settings
            try {
                // This getInt has no default, so a missing setting throws SettingNotFoundException
                // and yields false; other exceptions reach the caller's catch.
                return Settings.Secure.getInt(context.getContentResolver(),
                        "parental_control_enabled") == 1;
            } catch (Settings.SettingNotFoundException settingsEx) {
                return false;
            }
        }
    }

    /**
     * Check parental control for Honor devices
     */
    @SuppressLint("InlinedApi")
    private static boolean checkHonorParentalControl(Context context) {
        try {
            // The SDK level picks which setting is read: a secure setting on API 29 and above,
            // otherwise a global one. Both default to 0, which means off.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 
                return Settings.Secure.getInt(context.getContentResolver(),
                        "parental_controls_enabled", 0) == 1;
            } else {
                // Older versions use the global Honor setting
                return Settings.Global.getInt(context.getContentResolver(),
                        "honour_parental_control_switch", 0) == 1;
            }
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "ParentalControlUtils Honor detection failed, falling back to Huawei method" +
                    "；" + e.toString());
            // Fall back to Huawei detection
            return checkHuaweiParentalControl(context);
        }
    }

    /**
     * Check parental control for VIVO devices
     */
    private static boolean checkVivoParentalControl(Context context) {
        try {
            // VIVO parental control settings in system settings
            return Settings.Secure.getInt(context.getContentResolver(),
                    "parental_control_active", 0) == 1;
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "ParentalControlUtils Using generic check for VIVO；" + e.toString());

            return checkGenericParentalControl(context);
        }
    }

    /**
     * Check parental control for OPPO devices
     */
    private static boolean checkOppoParentalControl(Context context) {
        try {
            // OPPO specific settings
            return Settings.Global.getInt(context.getContentResolver(),
                    "parental_control_status", 0) == 1;
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "ParentalControlUtils Using generic check for OPPO；" + e.toString());

            // Try generic method
            return checkGenericParentalControl(context);
        }
    }

    /**
     * Check parental control for Xiaomi devices
     */
    private static boolean checkXiaomiParentalControl(Context context) {
        try {
            // Use command line method for Xiaomi
            Process process = Runtime.getRuntime().exec("su");
            DataOutputStream commands = new DataOutputStream(process.getOutputStream());

            commands.writeBytes("cat /sys/devices/platform/msm_pm/modes\n");
            commands.flush();

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            if ((line = bufferedReader.readLine()) != null) {
                return line.contains("mi_mode=1");
            }
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "ParentalControlUtils Using alternative for Xiaomi；" + e.toString());

            // Try global settings
            return Settings.Global.getInt(context.getContentResolver(),
                    "parental_control_status", 0) == 1;
        }
        return false;
    }

    /**
     * Generic method to check parental control
     */
    private static boolean checkGenericParentalControl(Context context) {
        try {
            // Read the secure setting
            return Settings.Secure.getInt(context.getContentResolver(),
                    "parental_control_enabled", 0) == 1;
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "ParentalControlUtils Fallback check failed；" + e.toString());

            return false;
        }
    }
}
