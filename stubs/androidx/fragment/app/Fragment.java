// Stand-in for androidx.fragment.app Fragment: a piece of a screen that its FragmentManager attaches
// to the host activity, whose view goes into the container of its id, and whose callbacks follow
// the host's lifecycle. No state is saved across activity recreation.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
    FragmentManager manager;
    int containerId;
    String tag;
    private FragmentActivity host;
    private Bundle arguments;
    private View view;
    private boolean viewMade;
    private ViewLifecycle viewLifecycle;
    private FragmentManager childManager;
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public Fragment() {
    }

    // ---- callbacks for subclasses ----

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // ---- accessors ----

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        return (FragmentActivity) requireContext();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final String getTag() {
        return tag;
    }

    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return host != null && manager != null;
    }

    public final FragmentManager getParentFragmentManager() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        if (childManager == null) {
            childManager = new FragmentManager(host, this);
            childManager.state = state;
        }
        return childManager;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Lives from the view's creation to its destruction. */
    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewLifecycle;
    }

    public void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }

    /** The result comes back to this fragment's onActivityResult. */
    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    // ---- state machine run by FragmentManager ----

    /** Puts the view where it belongs: into its container, if it has one. */
    void placeView(ViewGroup container, View view) {
        if (container != null) {
            container.addView(view);
        }
    }

    void moveTo(Lifecycle.State target) {
        if (state == Lifecycle.State.INITIALIZED && target.isAtLeast(Lifecycle.State.CREATED)) {
            host = manager.host;
            onAttach(host);
            onCreate(null);
            state = Lifecycle.State.CREATED;
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            dispatchChildren();
        }
        if (state == Lifecycle.State.CREATED && target.isAtLeast(Lifecycle.State.STARTED)) {
            if (!viewMade) {
                viewMade = true;
                createView();
            }
            onStart();
            state = Lifecycle.State.STARTED;
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
            moveView(Lifecycle.Event.ON_START);
            dispatchChildren();
        }
        if (state == Lifecycle.State.STARTED && target == Lifecycle.State.RESUMED) {
            onResume();
            state = Lifecycle.State.RESUMED;
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            moveView(Lifecycle.Event.ON_RESUME);
            dispatchChildren();
        }
        if (state == Lifecycle.State.RESUMED && target.compareTo(Lifecycle.State.RESUMED) < 0) {
            state = Lifecycle.State.STARTED;
            dispatchChildren();
            moveView(Lifecycle.Event.ON_PAUSE);
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            onPause();
        }
        if (state == Lifecycle.State.STARTED && target.compareTo(Lifecycle.State.STARTED) < 0) {
            state = Lifecycle.State.CREATED;
            dispatchChildren();
            moveView(Lifecycle.Event.ON_STOP);
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            onStop();
        }
        if (state == Lifecycle.State.CREATED && target.compareTo(Lifecycle.State.CREATED) < 0) {
            state = Lifecycle.State.INITIALIZED;
            // Children are destroyed all the way before this fragment's view is torn down, while
            // the real Fragment destroys their views first and them only when it reaches its own
            // onDestroy.
            if (childManager != null) {
                childManager.dispatch(Lifecycle.State.DESTROYED);
                childManager = null;
            }
            if (viewMade) {
                viewMade = false;
                moveView(Lifecycle.Event.ON_DESTROY);
                onDestroyView();
                if (view != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view = null;
                viewLifecycle = null;
            }
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            onDestroy();
            onDetach();
            host = null;
        }
    }

    private void createView() {
        ViewGroup container = manager.containerFor(containerId);
        // The inflater always comes from the host activity, while the real Fragment asks
        // onGetLayoutInflater, which DialogFragment overrides to inflate in the dialog's context.
        View created = onCreateView(LayoutInflater.from(host), container, null);
        if (created == null) {
            placeView(null, null);
            return;
        }
        view = created;
        viewLifecycle = new ViewLifecycle();
        placeView(container, created);
        onViewCreated(created, null);
        viewLifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    private void moveView(Lifecycle.Event event) {
        if (viewLifecycle != null) {
            viewLifecycle.registry.handleLifecycleEvent(event);
        }
    }

    private void dispatchChildren() {
        if (childManager != null) {
            childManager.dispatch(state);
        }
    }

    private static final class ViewLifecycle implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
