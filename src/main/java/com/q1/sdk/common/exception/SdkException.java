/*
 * Default exception listener: in a debug environment, developer and game integration errors are
 * thrown as Q1SdkError; otherwise they are logged with a stack trace under the Q1_LOGIN tag, as
 * unknown and slow-invocation errors always are. A missing Activity context is always thrown.
 * These methods throw without a throws clause, so Q1SdkError is unchecked.
 */
package com.q1.sdk.common.exception;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.utils.StackUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;

public class SdkException implements IExceptionListener {

  private static final String TAG = "SdkException.";

  @Override
  public void onSdkConfigException() {
  }

  @Override
  public void onSdkContextException() {
    String errMsg = StackUtils.getStackTrace("Q1InitProvider注册registerActivityLifecycleCallbacks异常, Activity为空");
    throw new Q1SdkError(errMsg, null);
  }

  @Override
  public void onSdkDevException(String msg) {
    if (CacheFactory.obtainRepository(GameConfigRepository.class).isDebugEnvironment()) {
      throw new Q1SdkError(msg, null);
    } else {
      String errMsg = StackUtils.getStackTrace("【onSdkDevException】->" + msg);
      Q1LogUtils.e(Q1Tag.Q1_LOGIN, errMsg);
    }
  }

  @Override
  public void onSdkUnknownException(UnknownEnum module, String msg) {
    // The module name is printed directly before msg with no separator, and a null module throws a
    // NullPointerException here.
    String errMsg = StackUtils.getStackTrace("【onSdkUnknownException】->" + module.toString() + msg);
    Q1LogUtils.e(Q1Tag.Q1_LOGIN, errMsg);
  }


  @Override
  public void onGameDevException(GameErrorEnum module, String msg) {
    if (CacheFactory.obtainRepository(GameConfigRepository.class).isDebugEnvironment()) {
      // Only this path attaches an error enum to the thrown error; the other throws pass null.
      throw new Q1SdkError(msg, module);
    } else {
      String errMsg = StackUtils.getStackTrace("【onGameDevException】->" + msg);
      Q1LogUtils.e(Q1Tag.Q1_LOGIN, errMsg);
    }
  }

  @Override
  public void onSdkInvokeTimeException(String msg) {
    String errMsg = StackUtils.getStackTrace("【onSdkInvokeTimeException】->" + msg);
    Q1LogUtils.e(Q1Tag.Q1_LOGIN, errMsg);
  }
}
