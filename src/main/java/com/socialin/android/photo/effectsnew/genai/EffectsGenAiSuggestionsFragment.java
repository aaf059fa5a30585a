package com.socialin.android.photo.effectsnew.genai;

import androidx.fragment.app.Fragment;

/** The gen-AI prompt suggestions screen; only named in a callback contract here. */
public class EffectsGenAiSuggestionsFragment extends Fragment {
}
