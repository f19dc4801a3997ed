/*
 * Decides from the remote init config whether login or registration is blocked, combining the
 * device's emulator flag with an OS-version check from ConfigUseCase. Both methods read the same
 * device repository and config entity through CacheFactory and differ only in which config field
 * and which OS-version rule they use. A mode value outside 0, 2 and 3 never blocks.
 */
package com.q1.sdk.common.helper;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.usecase.ConfigUseCase;

public class EmulatorHelper {

    /**
     * The emulator flag is read every time, but the OS-version rule is only evaluated when the
     * mode is 2 or 3, because of short-circuiting. For example, mode 3 on a non-emulator blocks
     * exactly when unNeedOsVersionLogin() is true.
     */
    public static boolean isForbidLogin() {
        boolean isEmulator = CacheFactory.obtainRepository(DeviceRepository.class).isEmulator();
        int simulatorLogin = CacheFactory.obtainRepository(ConfigRepository.class)
                .getInitConfigEntity().getSimulatorLogin();
        // 0->模拟器禁止登录 2->按系统版本禁止登录 3->模拟器或按系统版本禁止登录
        if (simulatorLogin == 0 && isEmulator
                || simulatorLogin == 2 && CacheFactory.obtainUseCase(ConfigUseCase.class).unNeedOsVersionLogin()
                || simulatorLogin == 3 && (CacheFactory.obtainUseCase(ConfigUseCase.class).unNeedOsVersionLogin() || isEmulator)) {
            return true;
        }
        return false;
    }

    /**
     * Same decision table as isForbidLogin, driven by getSimulatorRegister and the registration
     * OS-version rule.
     */
    public static boolean isForbidRegister() {
        boolean isEmulator = CacheFactory.obtainRepository(DeviceRepository.class).isEmulator();
        int simulatorRegister = CacheFactory.obtainRepository(ConfigRepository.class)
                .getInitConfigEntity().getSimulatorRegister();
        // 0->模拟器禁止注册 2->按系统版本禁止注册 3->模拟器或按系统版本禁止注册
        if (simulatorRegister == 0 && isEmulator
                || simulatorRegister == 2 && CacheFactory.obtainUseCase(ConfigUseCase.class).unNeedOSVersionRegister()
                || simulatorRegister == 3 && (CacheFactory.obtainUseCase(ConfigUseCase.class).unNeedOSVersionRegister() || isEmulator)) {
            return true;
        }
        return false;
    }
}
