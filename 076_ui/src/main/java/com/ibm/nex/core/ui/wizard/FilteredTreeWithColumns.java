package com.ibm.nex.core.ui.wizard;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * A filtered tree whose tree has the given number of columns, with their headers shown.
 */
public class FilteredTreeWithColumns extends FilteredTree {

	private int numberOfColumns;

	/**
	 * Empty rather than null until the viewer exists, so callers can loop over it at any time.
	 */
	private TreeColumn[] treeColumns = new TreeColumn[0];

	public FilteredTreeWithColumns(Composite parent, int treeStyle, PatternFilter filter, int numberOfColumns) {
		// This FilteredTree constructor builds no controls, so numberOfColumns can be set before
		// init creates the viewer.
		super(parent);
		this.numberOfColumns = numberOfColumns;
		init(treeStyle, filter);
	}

	@Override
	protected TreeViewer doCreateTreeViewer(Composite parent, int style) {
		TreeViewer viewer = createViewer(parent, style);
		Tree tree = viewer.getTree();
		tree.setHeaderVisible(true);
		// A negative count gives no columns instead of failing. Every column starts 150 pixels
		// wide.
		treeColumns = new TreeColumn[Math.max(numberOfColumns, 0)];
		for (int i = 0; i < treeColumns.length; i++) {
			treeColumns[i] = new TreeColumn(tree, SWT.LEFT);
			treeColumns[i].setWidth(150);
		}
		return viewer;
	}

	/**
	 * Creates the viewer of the tree; a plain tree viewer here.
	 */
	protected TreeViewer createViewer(Composite parent, int style) {
		// This is the viewer FilteredTree makes by default. Overrides return another viewer, and
		// this class adds the columns to it.
		return super.doCreateTreeViewer(parent, style);
	}

	public TreeColumn[] getTreeColumns() {
		return treeColumns;
	}
}
