// Stands in for Compose UI's MeasureScope (obfuscated as layout.i): where a layout is measured.
package androidx.compose.ui.layout;

public interface i {
}
