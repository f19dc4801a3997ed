/*
 * Process-wide holder for the active IExceptionListener: the nested holder class creates the
 * single instance on the first getInstance call, and getExceptionListener returns null until
 * setExceptionListener runs.
 */
package com.q1.sdk.common.exception;

public class Q1ExceptionManager {
  private Q1ExceptionManager() {
  }

  public static class SingletonHolder {
    private static Q1ExceptionManager instance = new Q1ExceptionManager();

    private SingletonHolder() {
    }
  }

  public static Q1ExceptionManager getInstance() {
    return Q1ExceptionManager.SingletonHolder.instance;
  }

  private IExceptionListener exceptionListener;

  public IExceptionListener getExceptionListener() {
    return exceptionListener;
  }

  public void setExceptionListener(IExceptionListener exceptionListener) {
    this.exceptionListener = exceptionListener;
  }
}
