/*
 * The two ways a banner request can end without an ad; BannerRequest.fail() records FAILED.
 */
package garteto.adstatus;

/**
 * Why a banner request completed without an ad.
 */
public enum LoadFailureReason {
    EMPTY_CONFIG,
    FAILED
}
