// Stands in for an obfuscated merged-lambda class of the Sentry Android SDK (shrunk name e); here it is
// the app's fragment-result listener, switching on its case number.
package io.sentry.android.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.picsart.userProjects.internal.optionMenu.newitemoptions.NewItemOptionsMenuDialog;
import com.picsart.userProjects.internal.upload.file.PhotoPicker;

import garteto.projectfiles.FilesActionsImpl;

public final class e implements FragmentResultListener {
    public final int id;
    public final Object owner;
    public final Object target;

    public e(int id, Object owner, Object target) {
        this.id = id;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        switch (id) {
            // 10: the new-item menu's pick, for FilesActionsImpl on its fragment.
            case 10: {
                FilesActionsImpl actions = (FilesActionsImpl) owner;
                String item = result.getString(NewItemOptionsMenuDialog.ITEM_KEY);
                if (NewItemOptionsMenuDialog.FOLDER.equals(item)) {
                    actions.launchCreateFolder((Fragment) target, null);
                } else if (item != null) {
                    actions.launchPhotoPicker(PhotoPicker.Type.valueOf(item));
                }
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown result listener case " + id);
        }
    }
}
