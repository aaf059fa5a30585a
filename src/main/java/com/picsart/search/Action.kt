package com.picsart.search

/** Something the search screen asks its view model to do. */
interface Action
