/*
 * Module tags for unknown errors, grouped in nested enums that all implement UnknownEnum, so
 * onSdkUnknownException accepts any of them.
 */
package com.q1.sdk.common.exception;

public interface UnknownEnum extends IErrorEnum {
  enum BaseModule implements UnknownEnum {
    INIT, LOGIN, PAY, MENDER, PERMISSION, UI, SERVER, RESPONSE
  }

  enum OtherModule implements UnknownEnum {
    AppCheck, Network, JwtDecoder, Image, WebView, Restart
  }


  enum AdModule implements UnknownEnum {
    Toutiao, UC, Tencent, Kuaishou, Baidu
  }

  enum ReportModule implements UnknownEnum {
    Thinking, BC
  }
}
