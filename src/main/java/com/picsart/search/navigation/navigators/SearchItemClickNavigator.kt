package com.picsart.search.navigation.navigators

/** Opens what a tapped search result leads to. */
interface SearchItemClickNavigator
