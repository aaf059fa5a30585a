/*
 * Actions on a chooser item; SELECT is the only one.
 */
package com.picsart.chooser.root.popup

/** What the user did to a chooser item. */
enum class ChooserAction {
    SELECT
}
