package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.ui.explorer.OptimSolutionType;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * 
 * An abstract class for {@link AbstractDesignDirectoryNode}s that are
 * available for all solutions
 * 
 *
 *
 * @param <T> the type of the element that the node represents
 */

public abstract class AllSolutionsNode<T> extends AbstractDesignDirectoryNode<T> {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";

	/**
	 * Constructor. Creates a new AllSolutionsNode with the input parameters
	 * and adds the solutions that it is available for to the list. Since this
	 * class is available for all solutions, both solutions will be added to
	 * the list.
	 * 
	 * @param clazz the class of the element that the node represents
	 * @param parent the parent of the node
	 * @param element the element that the node represents
	 */
	public AllSolutionsNode(Class<T> clazz, Object parent, T element) {
		super(clazz, parent, element);
		// Both solutions are added after the superclass is built. A subclass can then narrow the
		// list, as ArchiveServiceFolderNode does by removing test data management.
		addToSolutionList(OptimSolutionType.TEST_DATA_MANAGEMENT);
		addToSolutionList(OptimSolutionType.DATA_GROWTH);
	}
	
	/**
	 * Constructor. Creates a new AllSolutionsNode with the input parameters
	 * and adds the solutions that it is available for to the list. Since this
	 * class is available for all solutions, both solutions will be added to
	 * the list.
	 * 
	 * @param clazz the class of the element that the node represents
	 * @param parent the parent of the node
	 * @param element the element that the node represents
	 * @param treeViewer the viewer the node is in
	 */
	public AllSolutionsNode(Class<T> clazz, Object parent, T element, TreeViewer treeViewer) {
		super(clazz, parent, element, treeViewer);
		addToSolutionList(OptimSolutionType.TEST_DATA_MANAGEMENT);
		addToSolutionList(OptimSolutionType.DATA_GROWTH);

	}
	
	/**
	 * Constructor. With null values for parent and treeviewer.
	 * 
	 * @param clazz the class of the element that the node represents
	 * @param element the element that the node represents
	 */
	public AllSolutionsNode(Class<T> clazz, T element) {
		// Delegates to the four-argument constructor, so both solutions are added here as well,
		// with a null parent and viewer.
		this(clazz, null, element, null);
	}

}
