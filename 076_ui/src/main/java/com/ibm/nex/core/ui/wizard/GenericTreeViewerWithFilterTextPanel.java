package com.ibm.nex.core.ui.wizard;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * Generic Tree Viewer with a filter at the top as a section heading.
 */
public class GenericTreeViewerWithFilterTextPanel extends Composite implements FocusListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private TreeViewer genericViewer;

	private Label filterLabel;
	private Composite treeComposite;
	private PatternFilter filterPanttern;
	private boolean multiSelection;
	private int numberOfTreeColumns;
	private FilteredTree filterTree;

	/**
	 * @param parent
	 *            Parent
	 * @param style
	 *            Style of this composite
	 * @param multiSelection
	 *            true if the tree allows multiple selection
	 */
	public GenericTreeViewerWithFilterTextPanel(Composite parent, int style, boolean multiSelection) {
		// One column, so a plain FilteredTree is used.
		this(parent, style, null, multiSelection, 1);
	}

	/**
	 * @param parent
	 *            Parent
	 * @param style
	 *            Style of this composite
	 * @param patternFilter
	 *            filter for the tree, or null for a default one
	 * @param multiSelection
	 *            true if the tree allows multiple selection
	 */
	public GenericTreeViewerWithFilterTextPanel(Composite parent, int style, PatternFilter patternFilter, boolean multiSelection) {
		this(parent, style, patternFilter, multiSelection, 1);
	}

	/**
	 * @param parent
	 *            Parent
	 * @param style
	 *            Style of this composite
	 * @param patternFilter
	 *            filter for the tree, or null for a default one
	 * @param multiSelection
	 *            true if the tree allows multiple selection
	 * @param numberOfTreeColumns
	 *            number of tree columns
	 */
	public GenericTreeViewerWithFilterTextPanel(Composite parent, int style, PatternFilter patternFilter, boolean multiSelection, int numberOfTreeColumns) {
		super(parent, style);
		// All fields are set before initGUI, which reads them to build the tree.
		this.filterPanttern = patternFilter;
		this.multiSelection = multiSelection;
		this.numberOfTreeColumns = numberOfTreeColumns;
		initGUI();
	}

	public TreeViewer getGenericViewer() {
		return genericViewer;
	}

	/**
	 * Initialize the GUI.
	 */
	protected void initGUI() {
		GridLayout thisLayout = new GridLayout();
		thisLayout.marginLeft = 0;
		thisLayout.marginWidth = 0;
		thisLayout.marginHeight = 0;
		thisLayout.marginTop = 0;
		thisLayout.marginBottom = 0;
		this.setLayout(thisLayout);

		treeComposite = new Composite(this, SWT.NONE);
		GridLayout treeCompositeLayout = new GridLayout();

		GridData treeCompositeLData = new GridData();
		treeCompositeLData.grabExcessHorizontalSpace = true;
		treeCompositeLData.grabExcessVerticalSpace = true;
		treeCompositeLData.horizontalAlignment = GridData.FILL;
		treeCompositeLData.verticalAlignment = GridData.FILL;

		treeComposite.setLayoutData(treeCompositeLData);
		treeComposite.setLayout(treeCompositeLayout);

		filterLabel = new Label(treeComposite, SWT.NONE);
		GridData countLabelLData = new GridData();
		countLabelLData.horizontalAlignment = GridData.BEGINNING;
		filterLabel.setLayoutData(countLabelLData);

		GridData treeViewerLData = new GridData();
		treeViewerLData.verticalAlignment = GridData.FILL;
		treeViewerLData.grabExcessVerticalSpace = true;
		treeViewerLData.grabExcessHorizontalSpace = true;
		treeViewerLData.horizontalAlignment = GridData.FILL;

		// A null filter is replaced with a default PatternFilter, as the constructor docs promise.
		if (this.filterPanttern == null) {
			filterPanttern = new PatternFilter();
		}

		int treeStyle = SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL;
		if (this.multiSelection) {
			treeStyle = SWT.MULTI | treeStyle;
		} else {
			treeStyle = SWT.SINGLE | treeStyle;
		}

		// Both 0 and 1 mean a plain single-column FilteredTree; any other count, including
		// negative values, goes to FilteredTreeWithColumns.
		if (this.numberOfTreeColumns != 1 && numberOfTreeColumns != 0) {
			filterTree = new FilteredTreeWithColumns(treeComposite, treeStyle, filterPanttern, numberOfTreeColumns);
		} else {
			filterTree = new FilteredTree(treeComposite, treeStyle, filterPanttern);
		}
		// The viewer belongs to the FilteredTree, so the tree and filter text are created
		// together.
		genericViewer = filterTree.getViewer();

		genericViewer.getControl().setLayoutData(treeViewerLData);
		// Listens for focus so that tabbing into an empty selection selects an item.
		genericViewer.getControl().addFocusListener(this);
		this.layout();
	}

	public Label getFilterLabel() {
		return filterLabel;
	}

	public void setFilterLabel(Label filterLabel) {
		this.filterLabel = filterLabel;
	}

	public FilteredTree getFilterTree() {
		return filterTree;
	}

	@Override
	public void focusGained(FocusEvent event) {
		// Only the tree's own focus events count; the source check guards against other controls.
		if (event.getSource() == genericViewer.getControl()) {
			if (genericViewer.getSelection() == null || genericViewer.getSelection().isEmpty()) {
				// Selects the top visible item, which after scrolling may not be the first one; an
				// empty tree has no top item and is skipped.
				TreeItem root = genericViewer.getTree().getTopItem();
				if (root != null) {
				genericViewer.getTree().select(root);				
			}
		}
	}
	}

	@Override
	public void focusLost(FocusEvent e) {
	}

	/**
	 * main method to show this composite on a shell
	 */
	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * show this composite on a shell
	 */
	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		GenericTreeViewerWithFilterTextPanel inst = new GenericTreeViewerWithFilterTextPanel(shell, SWT.NULL, false);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A zero size means nothing set a size yet, so the shell is packed to preferred size;
		// otherwise the shell is grown by its trim to fit.
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}
		shell.open();
		// Standard SWT event loop; it returns only once the shell is disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
}
