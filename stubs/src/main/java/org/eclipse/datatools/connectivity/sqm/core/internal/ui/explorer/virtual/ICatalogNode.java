/*
 * Stand-in for org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.ICatalogNode
 * (the explorer node of the catalogs of a database), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public interface ICatalogNode extends IVirtualNode {
}
