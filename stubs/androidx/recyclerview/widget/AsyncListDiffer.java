// Stand-in for androidx.recyclerview.widget AsyncListDiffer: keeps an adapter's list and, on submit,
// tells the adapter what changed. The diff runs at once on the caller's thread: the unchanged
// head and tail are matched, changed contents there are reported as item changes, and the middle
// as a removed range plus an inserted range.
package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

public class AsyncListDiffer<T> {
    private final RecyclerView.Adapter<?> adapter;
    private final DiffUtil.ItemCallback<T> callback;
    private List<T> submitted;
    private List<T> current = Collections.emptyList();

    public AsyncListDiffer(RecyclerView.Adapter<?> adapter, DiffUtil.ItemCallback<T> callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    public List<T> getCurrentList() {
        return current;
    }

    public void submitList(List<T> newList) {
        submitList(newList, null);
    }

    public void submitList(List<T> newList, Runnable commitCallback) {
        if (newList != submitted) {
            List<T> old = current;
            submitted = newList;
            current = newList == null ? Collections.<T>emptyList() : Collections.unmodifiableList(newList);
            dispatch(old, current);
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }

    /**
     * Only a common head and tail are matched, so a moved item shows as a removal plus an
     * insertion, while the real differ's DiffUtil can report it as a move.
     */
    private void dispatch(List<T> old, List<T> next) {
        int start = 0;
        while (start < old.size() && start < next.size() && callback.areItemsTheSame(old.get(start), next.get(start))) {
            start++;
        }
        int oldEnd = old.size();
        int newEnd = next.size();
        while (oldEnd > start && newEnd > start && callback.areItemsTheSame(old.get(oldEnd - 1), next.get(newEnd - 1))) {
            oldEnd--;
            newEnd--;
        }
        for (int i = 0; i < start; i++) {
            changed(old.get(i), next.get(i), i);
        }
        if (oldEnd > start) {
            adapter.notifyItemRangeRemoved(start, oldEnd - start);
        }
        if (newEnd > start) {
            adapter.notifyItemRangeInserted(start, newEnd - start);
        }
        for (int k = 0; newEnd + k < next.size(); k++) {
            changed(old.get(oldEnd + k), next.get(newEnd + k), newEnd + k);
        }
    }

    private void changed(T oldItem, T newItem, int position) {
        if (!callback.areContentsTheSame(oldItem, newItem)) {
            adapter.notifyItemChanged(position, callback.getChangePayload(oldItem, newItem));
        }
    }
}
