package com.q1.sdk.common.ui.base;

import com.q1.common.logsys.entity.Q1Tag;

/**
 * A screen's presenter: it makes its model when it is made.
 */
public abstract class BasePresenter {
    protected final IBaseModel mModel;

    public BasePresenter() {
        mModel = initModel();
    }

    public abstract IBaseModel initModel();

    /**
     * The tag the presenter logs and reports under.
     */
    public Q1Tag getTag() {
        return Q1Tag.Q1_OTHER;
    }
}
