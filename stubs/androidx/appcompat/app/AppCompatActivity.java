// Stand-in for androidx.appcompat.app AppCompatActivity: a FragmentActivity (no action bar theming).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * No getDelegate or getSupportActionBar here, unlike AndroidX.
 */
public class AppCompatActivity extends FragmentActivity {
}
