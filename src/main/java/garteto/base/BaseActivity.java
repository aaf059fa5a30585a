package garteto.base;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's screens; a FragmentActivity so screens can host fragments.
 */
public abstract class BaseActivity extends FragmentActivity {
}
