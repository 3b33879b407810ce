package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.ui.explorer.OptimSolutionType;

/**
 * The superclass for nodes specifically for Test Data Management elements.
 * 
 * 
 */
public abstract class TestDataManagementNode<T> extends AbstractDesignDirectoryNode<T> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";
	
	/**
	 * Constructor
	 * 
	 * @param parent  the parent
	 * @param element the element
	 */
	public TestDataManagementNode(Class<T> type, Object parent, T element) {
		super(type, parent, element);
		// Every node of this type is tagged as Test Data Management after the superclass
		// constructor runs.
		addToSolutionList(OptimSolutionType.TEST_DATA_MANAGEMENT);
	}
}
