// Stands in for Compose UI's MeasureScope: where a layout is measured.
package androidx.compose.ui.layout;

/**
 * Empty, while Compose's MeasureScope offers layout().
 */
public interface MeasureScope {
}
