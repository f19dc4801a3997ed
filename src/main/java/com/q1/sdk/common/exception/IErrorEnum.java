package com.q1.sdk.common.exception;

/**
 * @desc:  错误异常
 **/
public interface IErrorEnum {

}
