/*
 * Stand-in for org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode
 * (the explorer node of the schemas of a database), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class SchemaNode extends VirtualNode {

	public SchemaNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return "core.schema";
	}
}
