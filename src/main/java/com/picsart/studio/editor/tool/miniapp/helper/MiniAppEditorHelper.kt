package com.picsart.studio.editor.tool.miniapp.helper

/** Helps the editor host a mini app. */
class MiniAppEditorHelper
