/*
 * Wraps one ArchiveFileOptionsNode as a typed property under a name the caller chooses.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.AbstractProperty;
import com.ibm.nex.design.dir.ui.service.editors.distributed.restore.ArchiveFileOptionsNode;

/**
 * A {@code Property} for {@code ArchiveFileOptionsNode}.
 */
public class ArchiveFileOptionsNodeProperty extends
		AbstractProperty<ArchiveFileOptionsNode> {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2014";

	public ArchiveFileOptionsNodeProperty(String name,
			ArchiveFileOptionsNode value) {
		// The superclass receives the class token and name first; the value is stored in a
		// separate setValue call once the base part is built.
		super(ArchiveFileOptionsNode.class, name);

		setValue(value);
	}
}
