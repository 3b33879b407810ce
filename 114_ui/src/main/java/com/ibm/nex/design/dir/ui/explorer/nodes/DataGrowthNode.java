package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.ui.explorer.OptimSolutionType;

/**
 * This is the base Class for OptimEntity Node for Data Growth Nodes.
 * 
 * 
 * @param <T>
 *            the generic type
 * 
 */
public abstract class DataGrowthNode<T> extends AbstractDesignDirectoryNode<T> {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2013"; //$NON-NLS-1$

	public DataGrowthNode(Class<T> type, Object parent, T element) {
		super(type, parent, element);
		// Every subclass is tagged with Data Growth once base construction finishes.
		addToSolutionList(OptimSolutionType.DATA_GROWTH);
	}
}
