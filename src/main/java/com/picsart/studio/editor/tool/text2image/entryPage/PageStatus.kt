/*
 * States of a page: loading, finished, or one of three errors.
 */
package com.picsart.studio.editor.tool.text2image.entryPage

enum class PageStatus { LOADING, FINISH, ERROR, ERROR_FORBIDDEN_TEXT, ERROR_NO_INTERNET }
