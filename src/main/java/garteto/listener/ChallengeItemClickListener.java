/*
 * A single-method callback, so Java 8 or Kotlin callers can pass it as a lambda.
 */
package garteto.listener;

import android.view.View;

/**
 * Told of taps inside a challenge row: the tapped view, the row's adapter position and the index of
 * the tapped cell or photo within the row.
 */
public interface ChallengeItemClickListener {
    void onChallengeItemClick(View v, int position, int photoIndex);
}
