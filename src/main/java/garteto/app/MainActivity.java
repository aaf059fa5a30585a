/*
 * Builds its layout in code: a vertical root holding a weighted content area for the challenge
 * list fragment. A banner container is appended below it when the banner is set up.
 */
package garteto.app;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import garteto.ads.BaseBannerAdActivity;
import garteto.challenge.ChallengeListFragment;

/**
 * The launcher screen: the challenge list above the banner container of its touchpoint.
 */
public class MainActivity extends BaseBannerAdActivity {
    /**
     * Generated once per process, so the same id is used every time this screen is created within
     * that process.
     */
    private static final int CONTENT_ID = View.generateViewId();
    public static final String TOUCHPOINT = "challenges";

    private LinearLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(this);
        content.setId(CONTENT_ID);
        // A height of 0 with weight 1 lets the content take all the space left after the banner's
        // wrapped height.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // root must be set before this point, because the banner container is added to it.
        setupBanner(TOUCHPOINT);
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(CONTENT_ID, new ChallengeListFragment(), "challenges").commit();
        }
    }

    @Override
    public FrameLayout createBannerContainer() {
        FrameLayout container = new FrameLayout(this);
        // Added last, so it sits at the bottom of the column, under the content.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return container;
    }
}
