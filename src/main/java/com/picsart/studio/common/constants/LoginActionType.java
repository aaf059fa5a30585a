/*
 * Holds a single constant, FOLLOW_SINGLE, with no data attached.
 */
package com.picsart.studio.common.constants;

/**
 * What a guest was doing when asked to log in, so the action can resume after it.
 */
public enum LoginActionType {
    FOLLOW_SINGLE
}
