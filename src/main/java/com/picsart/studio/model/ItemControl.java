/*
 * Three tap targets: the row itself, a follow control and an action button.
 */
package com.picsart.studio.model;

/**
 * Which part of a list row was tapped.
 */
public enum ItemControl {
    ITEM,
    FOLLOW,
    ACTION_BUTTON
}
