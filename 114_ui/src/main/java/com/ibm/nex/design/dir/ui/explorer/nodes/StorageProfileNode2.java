/*
 * Storage profile node whose element type is Object2; it adds only the display name to the shared
 * base behaviour.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.pod.Object2;

public class StorageProfileNode2 extends
		AbstractStorageProfileNode<Object2> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	public StorageProfileNode2(Object parent, Object2 pstObject) {
		super(Object2.class, parent, pstObject);
	}

	@Override
	protected String getName() {
		// Null element gives a null name.
		if (getElement() != null) {
			return getElement().getName();
		}

		return null;
	}

}
