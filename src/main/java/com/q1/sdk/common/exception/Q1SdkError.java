/*
 * SDK error type that carries an IErrorEnum category along with Q1Error's message and cause; each
 * constructor forwards to the matching Q1Error constructor and then stores the category, which
 * callers may pass as null.
 */
package com.q1.sdk.common.exception;

import com.q1.common.error.Q1Error;

/**
 * @desc: SDK异常
 **/
public class Q1SdkError extends Q1Error {

  public Q1SdkError(IErrorEnum errorEnum) {
    mErrorEnum = errorEnum;
  }

  public Q1SdkError(String message, IErrorEnum errorEnum) {
    super(message);
    mErrorEnum = errorEnum;
  }

  public Q1SdkError(String message, Throwable cause, IErrorEnum errorEnum) {
    super(message, cause);
    mErrorEnum = errorEnum;
  }

  public Q1SdkError(Throwable cause, IErrorEnum errorEnum) {
    super(cause);
    mErrorEnum = errorEnum;
  }

  @Override
  public int getErrorCode() {
    return 0;
  }

  @Override
  public String getErrorMessage() {
    return null;
  }


  private IErrorEnum mErrorEnum;


}
