/*
 * Storage profile node whose element type is Object3; it adds only the display name to the shared
 * base behaviour.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.pod.Object3;

public class StorageProfileNode3 extends
		AbstractStorageProfileNode<Object3> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	public StorageProfileNode3(Object parent, Object3 pstObject) {
		super(Object3.class, parent, pstObject);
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
