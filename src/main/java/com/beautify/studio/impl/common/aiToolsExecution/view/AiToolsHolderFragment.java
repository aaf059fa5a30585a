/*
 * Exposes two objects to the tool's children through getters: a view model that stays null until
 * the host assigns the field, and an analytics tracker built over AnalyticUtils when the fragment
 * is constructed.
 */
package com.beautify.studio.impl.common.aiToolsExecution.view;

import androidx.fragment.app.Fragment;

import com.beautify.studio.impl.common.aiToolsExecution.AiToolsViewModel;
import com.picsart.studio.apiv3.util.AnalyticUtils;

import garteto.toolanalytics.AppToolAnalyticsTracker;
import garteto.toolanalytics.ToolAnalyticsTracker;

/** Screen hosting an AI beautify tool; its view model is set by the host, its events go to the app's analytics. */
public class AiToolsHolderFragment extends Fragment {
    public AiToolsViewModel aiToolsViewModel;
    public ToolAnalyticsTracker analyticsTracker = new AppToolAnalyticsTracker(AnalyticUtils.getInstance(null));

    public AiToolsViewModel getAiToolsViewModel() {
        return aiToolsViewModel;
    }

    public ToolAnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker;
    }
}
