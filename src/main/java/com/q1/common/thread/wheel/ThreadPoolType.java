/*
 * Selector passed to PoolService.threadPool to choose where a Runnable runs.
 */
package com.q1.common.thread.wheel;

/**
 * MAIN runs on the main looper, IO on background threads.
 */
public enum ThreadPoolType {
    MAIN, IO
}
