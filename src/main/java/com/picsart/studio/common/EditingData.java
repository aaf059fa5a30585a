package com.picsart.studio.common;

/** What was done to an image in the editor, carried along when it is shared. */
public class EditingData {
}
