package com.picsart.studio.ads;

/**
 * Listener of a rewarded ad; no caller registers one yet.
 */
public interface RewardedAdListener {
}
