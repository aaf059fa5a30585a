/*
 * Forwards each checked-state change of a compound button to the fragment as a
 * PostToPicsartAction.CheckedChanged intent carrying the new state.
 */
package garteto.nux;

import android.widget.CompoundButton;

import com.picsart.nux.impl.presenter.posttopicsart.PostToPicsartFragment;

import garteto.nuxaction.PostToPicsartAction;

public final class PostToPicsartCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PostToPicsartFragment fragment;

    public PostToPicsartCheckListener(PostToPicsartFragment postToPicsartFragment) {
        this.fragment = postToPicsartFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.sendIntent(new PostToPicsartAction.CheckedChanged(isChecked));
    }
}
