package org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual;

public interface IVirtualNode {
}
