package com.q1.sdk.common.persenter;

import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.base.IBaseModel;

/**
 * =====================================================
 * 类 名 : ConfirmAndCancelP
 * 描 述 : 二次确认 persenter
 */
public class ConfirmAndCancelP extends BasePresenter {

    /**
     * No model is created, so this presenter works without one.
     */
    @Override
    public IBaseModel initModel() {
        return null;
    }
}
