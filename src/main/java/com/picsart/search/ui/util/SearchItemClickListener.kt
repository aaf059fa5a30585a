package com.picsart.search.ui.util

import android.content.Context
import com.picsart.search.Action
import com.picsart.search.BasePagingState
import com.picsart.search.data.SearchOpenParams
import com.picsart.search.navigation.navigators.SearchItemClickNavigator
import com.picsart.social.CardItem
import garteto.paging.SearchPagingState
import garteto.viewmodel.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Handles taps on search results with everything a tap may need. */
class SearchItemClickListener(
    @JvmField val context: Context?,
    @JvmField val viewModel: SearchViewModel<Action, BasePagingState<CardItem>>,
    @JvmField val navigator: SearchItemClickNavigator,
    @JvmField val pushEventFlow: FlowCollector<*>,
    @JvmField val openParams: SearchOpenParams,
    @JvmField val pagingState: SearchPagingState
)
