/*
 * Rewarded ad contract: a readiness check, a result listener, and display hosted by a dialog
 * fragment.
 */
package garteto.ads;

import androidx.fragment.app.DialogFragment;

import com.picsart.studio.ads.RewardedAdListener;

import org.jetbrains.annotations.NotNull;

public interface RewardedAd {
    boolean isReady();

    void setListener(RewardedAdListener listener);

    void show(@NotNull DialogFragment host, String str, String str2, String str3);
}
