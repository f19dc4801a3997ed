/*
 * Holds, in memory only, whether the game runs in a cloud game environment; it reads false until
 * set.
 */
package com.q1.sdk.common.repository;

import com.q1.sdk.common.repository.base.AbsRepository;

/**
 * Whether the game runs in a cloud game environment.
 */
public class CloudGameRepository extends AbsRepository {
    private boolean cloudGameEnv;

    public void setCloudGameEnv(boolean cloudGameEnv) {
        this.cloudGameEnv = cloudGameEnv;
    }

    public boolean isCloudGameEnv() {
        return cloudGameEnv;
    }
}
