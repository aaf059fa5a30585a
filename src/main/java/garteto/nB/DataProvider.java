/*
 * Supplies a DataModel through getData, which is declared never null.
 */
package garteto.nB;

import garteto.ie0.DataModel;

import org.jetbrains.annotations.NotNull;

public interface DataProvider {
    @NotNull
    DataModel getData();
}
