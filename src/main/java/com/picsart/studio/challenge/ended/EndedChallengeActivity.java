/*
 * Builds its view from a single TextView showing the name of the Challenge in the intent extras.
 */
package com.picsart.studio.challenge.ended;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.picsart.studio.apiv3.model.Challenge;

/** The screen of an ended challenge; shows the challenge the intent carries. */
public class EndedChallengeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Challenge challenge = getIntent().getParcelableExtra("intent.extra.CHALLENGE");
        TextView title = new TextView(this);
        // A missing extra gives null, which shows as an empty title.
        title.setText(challenge == null ? "" : challenge.getName());
        setContentView(title);
    }
}
