/*
 * Stored in VideoItem's item data as remixSource; both values name where a video came from.
 */
package com.picsart.studio.editor.main.util;

/**
 * Where an added object came from, for remix attribution.
 */
public enum RemixSource {
    ADD_VIDEO_SEARCH,
    ADD_VIDEO_DIRECTORY
}
