/*
 * Callbacks for each SDK error category; SdkException implements them and Q1ExceptionManager holds
 * the instance in use.
 */
package com.q1.sdk.common.exception;

public interface IExceptionListener {
  void onSdkConfigException();

  void onSdkDevException(String msg);

  void onSdkContextException();

  void onSdkUnknownException(UnknownEnum module, String msg);

  void onGameDevException(GameErrorEnum module, String msg);

  void onSdkInvokeTimeException(String msg);
}
