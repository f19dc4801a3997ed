package com.q1.sdk.common.entity;

/**
 * An SDK event sent from the Unity side, kept for the self-check page.
 */
public class UnitySDKEventEntity {
}
