// Stand-in for androidx.fragment.app FragmentManager: holds the fragments of an activity (or of a
// parent fragment), runs transactions and moves its fragments along with the host's state.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    final Fragment parent;
    final ArrayList<Fragment> added = new ArrayList<>();
    Lifecycle.State state = Lifecycle.State.INITIALIZED;
    private final HashMap<String, Bundle> results = new HashMap<>();
    private final HashMap<String, ResultListener> resultListeners = new HashMap<>();

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    public void clearFragmentResult(String requestKey) {
        results.remove(requestKey);
    }

    public void setFragmentResult(String requestKey, Bundle result) {
        ResultListener entry = resultListeners.get(requestKey);
        if (entry != null && entry.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            entry.listener.onFragmentResult(requestKey, result);
        } else {
            results.put(requestKey, result);
        }
    }

    /** The listener hears results while the owner is started, and is dropped when it is destroyed. */
    public void setFragmentResultListener(String requestKey, LifecycleOwner owner, FragmentResultListener listener) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        ResultListener old = resultListeners.put(requestKey, new ResultListener(requestKey, owner, listener));
        if (old != null) {
            old.owner.getLifecycle().removeObserver(old);
        }
        owner.getLifecycle().addObserver(resultListeners.get(requestKey));
    }

    /**
     * No state check runs here, so a commit after the host is stopped or destroyed still goes
     * through, while the real manager throws after onSaveInstanceState or once it is destroyed.
     */
    void execute(FragmentTransaction transaction) {
        for (Object[] op : transaction.ops) {
            String kind = (String) op[0];
            int containerId = (Integer) op[1];
            Fragment fragment = (Fragment) op[2];
            if (kind.equals("remove")) {
                remove(fragment);
                continue;
            }
            if (kind.equals("replace")) {
                for (Fragment old : new ArrayList<>(added)) {
                    if (old.containerId == containerId) {
                        remove(old);
                    }
                }
            }
            if (added.contains(fragment)) {
                throw new IllegalStateException("Fragment already added: " + fragment);
            }
            // Tag and container id are overwritten without checks, while the real transaction
            // throws when either would change on a fragment that already has one.
            fragment.manager = this;
            fragment.containerId = containerId;
            if (op[3] != null) {
                fragment.tag = (String) op[3];
            }
            added.add(fragment);
            fragment.moveTo(state);
        }
    }

    private void remove(Fragment fragment) {
        if (added.remove(fragment)) {
            fragment.moveTo(Lifecycle.State.DESTROYED);
            fragment.manager = null;
        }
    }

    /** Brings every fragment to the host's new state. */
    void dispatch(Lifecycle.State next) {
        state = next;
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.moveTo(next);
        }
    }

    ViewGroup containerFor(int containerId) {
        if (containerId == 0) {
            return null;
        }
        View root = parent != null ? parent.getView() : host.getWindow().getDecorView();
        View found = root == null ? null : root.findViewById(containerId);
        if (!(found instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId));
        }
        return (ViewGroup) found;
    }

    private final class ResultListener implements LifecycleEventObserver {
        final String key;
        final LifecycleOwner owner;
        final FragmentResultListener listener;

        ResultListener(String key, LifecycleOwner owner, FragmentResultListener listener) {
            this.key = key;
            this.owner = owner;
            this.listener = listener;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START && results.containsKey(key)) {
                listener.onFragmentResult(key, results.remove(key));
            } else if (event == Lifecycle.Event.ON_DESTROY && resultListeners.get(key) == this) {
                resultListeners.remove(key);
            }
        }
    }
}
