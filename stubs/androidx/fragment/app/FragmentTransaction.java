// Stand-in for androidx.fragment.app FragmentTransaction: a batch of add/replace/remove run on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();
    private boolean committed;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        ops.add(new Object[] {"add", containerId, fragment, tag});
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        ops.add(new Object[] {"replace", containerId, fragment, tag});
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        return replace(containerId, fragment, null);
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Object[] {"remove", 0, fragment, null});
        return this;
    }

    /** The stand-in keeps no back stack, popping is never asked for. */
    public FragmentTransaction addToBackStack(String name) {
        return this;
    }

    /** Runs at once; the real one runs on the next main-looper turn. */
    public int commit() {
        commitNow();
        // Always 0, while the real commit gives a negative number unless addToBackStack was
        // called, and the back stack entry id when it was.
        return 0;
    }

    public void commitNow() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.execute(this);
    }
}
