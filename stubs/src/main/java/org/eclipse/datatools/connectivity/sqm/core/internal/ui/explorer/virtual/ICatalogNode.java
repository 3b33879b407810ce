package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual;

public interface ICatalogNode {
}
