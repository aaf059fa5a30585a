/*
 * Base for touch tools that keep one overlay they edit and draw.
 */
package garteto.tools;

import com.picsart.studio.brushlib.overlay.Overlay;

import garteto.core.ToolBase;
import garteto.touch.TouchHandler;

public abstract class OverlayTool implements TouchHandler, ToolBase {
    public Overlay overlay;
}
