/*
 * Inflates a layout holding one RecyclerView, gives the list a vertical linear layout manager,
 * then runs every registered component with the root view. recyclerView is set only between
 * onViewCreated and onDestroyView.
 */
package garteto.challenge3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garteto.challenge.ClickAction;
import mutnauq.sucof.nevird.R;

/**
 * A fragment showing one vertical list. Components registered before the view exists are handed
 * the root view once the list is in place, so they can wrap it.
 */
public class BaseListFragment extends Fragment {

    /**
     * Must be filled before the view is created. Components added later run only when the view is
     * created again.
     */
    public final List<ClickAction> components = new ArrayList<>();

    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.challenge_base_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.parent_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs after the layout manager is set, so components see a ready list.
        for (ClickAction component : components) {
            component.onClick(view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold the destroyed view. Code using recyclerView after
        // this point must expect null.
        recyclerView = null;
    }
}
