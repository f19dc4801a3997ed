/*
 * Categories of game-side integration errors, passed to onGameDevException and attached to the
 * Q1SdkError thrown in debug environments.
 */
package com.q1.sdk.common.exception;

public enum GameErrorEnum implements IErrorEnum {
  SET_INIT_PARAM_ERROR, // 初始化参数异常
  PID_ERROR, // 设置PID异常,
  Q1_CALLBACK_ERROR, // 回调异常
  GET_CONFIG_ERROR, // 读取配置异常
  PAY_ERROR, // 支付调用异常
  PARAM_ERROR, // 参数异常
  SET_ANDROID_MANIFEST_VALUE, // 配置Android Manifest 值异常
  THINKING_SDK_CONFIG, // ThinkingSDK配置失败
}
