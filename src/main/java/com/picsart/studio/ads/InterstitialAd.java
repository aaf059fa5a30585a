package com.picsart.studio.ads;

/**
 * Full-screen ad as the providers return it; no caller shows one yet.
 */
public interface InterstitialAd {
}
