package com.q1.sdk.common.ui.base;

/**
 * The model side of a screen's presenter.
 */
public interface IBaseModel {
}
