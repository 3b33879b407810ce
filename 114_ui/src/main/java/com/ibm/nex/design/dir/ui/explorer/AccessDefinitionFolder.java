package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;

/**
 * This class provides a virtual folder for holding the Optim Access Definitions.
 *
 */
public class AccessDefinitionFolder extends AbstractDesignDirectoryVirtualFolder<OptimAccessDefinition>{

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * Creates a new instance of this class
	 */
	public AccessDefinitionFolder(String label) {
		// The entity class passed up is the type of element this folder holds and must match the
		// type parameter.
		super(label, OptimAccessDefinition.class);
	}
}
