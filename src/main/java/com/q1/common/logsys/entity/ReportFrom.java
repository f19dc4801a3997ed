/*
 * Origin value written into the "from" field of each report body.
 */
package com.q1.common.logsys.entity;

/**
 * Who raised a report: the SDK itself or the game.
 */
public enum ReportFrom {
    FROM_SDK, FROM_GAME
}
