/*
 * Base type for click handlers that receive the clicked view.
 */
package garteto.challenge;

import android.view.View;

public abstract class ClickAction {
  public abstract void onClick(View v);
}
