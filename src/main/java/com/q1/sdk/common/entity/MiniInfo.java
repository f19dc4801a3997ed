/*
 * Launch data for a WeChat mini game: the program id, plus an optional type and query.
 */
package com.q1.sdk.common.entity;

/**
 * 微信小游戏启动参数.
 */
public class MiniInfo {
    private String programId;
    /**
     * 0 until set; only programId is required at construction.
     */
    private int miniProgramType;
    private String queryParam;

    public MiniInfo(String programId) {
        this.programId = programId;
    }

    public String getProgramId() {
        return programId;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public String getQueryParam() {
        return queryParam;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setQueryParam(String queryParam) {
        this.queryParam = queryParam;
    }
}
