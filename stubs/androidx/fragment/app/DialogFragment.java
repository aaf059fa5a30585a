// Stand-in for androidx.fragment.app DialogFragment: a fragment whose
// view is shown in a Dialog while it is started; dismiss() removes it.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment extends Fragment {
    private Dialog dialog;

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    /** Adds the dialog within the caller's transaction (with what it holds already) and commits it. */
    public int show(FragmentTransaction transaction, String tag) {
        return transaction.add(this, tag).commit();
    }

    public void dismiss() {
        if (manager != null) {
            manager.beginTransaction().remove(this).commit();
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with the default theme, while the real DialogFragment passes getTheme()
        // when it builds its dialog.
        return new Dialog(requireContext());
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    void placeView(ViewGroup container, View view) {
        if (dialog == null) {
            dialog = onCreateDialog(null);
            // Closing the dialog (back, outside touch) removes the fragment as well.
            dialog.setOnDismissListener(d -> dismiss());
        }
        if (view != null) {
            dialog.setContentView(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        dialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Dialog closing = dialog;
        dialog = null;
        closing.setOnDismissListener(null);
        closing.dismiss();
    }
}
