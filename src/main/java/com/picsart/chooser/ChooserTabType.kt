/*
 * Tabs the chooser can open on; ALBUMS is the only one.
 */
package com.picsart.chooser

enum class ChooserTabType { ALBUMS }
