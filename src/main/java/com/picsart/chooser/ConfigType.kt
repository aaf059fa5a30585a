/*
 * Kinds of chooser configuration; MEDIA is the only one.
 */
package com.picsart.chooser

enum class ConfigType { MEDIA }
