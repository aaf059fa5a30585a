/*
 * Opens a challenge's detail screen from the weakly held activity and logs the open through the
 * tracker it is given.
 */
package garteto.challenge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.picsart.studio.apiv3.model.Challenge;
import com.picsart.studio.common.constants.SourceParam;

import java.lang.ref.WeakReference;

import garteto.follow.FollowActionHelper;
import garteto.tracking.ChallengeClickTracker;

public final class ChallengeOpener {
  
  public WeakReference<Activity> activity;
  
  public FollowActionHelper navigator;
  
  public boolean isTablet;
  
  public final void openChallenge(
        Challenge challenge,
        String sourceName,
        ChallengeClickTracker tracker,
        View v) {
    
    // A null challenge does nothing and logs nothing. An empty or null source name falls back to
    // the general challenges source.
    if (challenge == null) {
      return;
    }
    if (TextUtils.isEmpty(sourceName)) {
      sourceName = SourceParam.CHALLENGES.getName();
    }
    // open challenge detail screen
    garteto.challenge3.ChallengeOpener.openChallenge(activity.get(), challenge, sourceName, v, null);
    // Logged after the screen is opened, with the same challenge.
    tracker.track("challenge_open", challenge);
  }
}
