package com.beautify.studio.impl.common.aiToolsExecution.view;

import androidx.fragment.app.Fragment;

import com.beautify.studio.impl.common.aiToolsExecution.AiToolsViewModel;

import garteto.toolanalytics.ToolAnalyticsTracker;

/** Screen hosting an AI beautify tool; its view model and analytics tracker are set by the host. */
public class AiToolsHolderFragment extends Fragment {
    public AiToolsViewModel aiToolsViewModel;
    public ToolAnalyticsTracker analyticsTracker;

    public AiToolsViewModel getAiToolsViewModel() {
        return aiToolsViewModel;
    }

    public ToolAnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }
}
