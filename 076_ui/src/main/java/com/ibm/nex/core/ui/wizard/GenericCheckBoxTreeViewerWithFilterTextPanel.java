/*
 * Builds a composite holding a label above a filtered check-box tree. Every constructor chains to
 * the five-argument one. That constructor stores the filter, the selection mode and the column
 * count, then calls initGUI, which reads those fields to build the tree. The viewer that initGUI
 * takes from the filtered tree is also watched for focus: when it gains focus with nothing
 * selected, its top visible item is selected. A static main shows the panel on its own in a new
 * shell.
 */
package com.ibm.nex.core.ui.wizard;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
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
 * Content: filter label + filtered check box tree
 */
public class GenericCheckBoxTreeViewerWithFilterTextPanel extends Composite
		implements FocusListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	private CheckboxTreeViewer genericViewer;

	private Label filterLabel;

	private Composite treeComposite;

	private PatternFilter filterPanttern;
	
	private boolean multiSelection;
	
	/** number of columns in a tree **/
	private int numberOfTreeColumns;
	
	private FilteredCheckBoxTreeWithColumns filterTree;

	public GenericCheckBoxTreeViewerWithFilterTextPanel(Composite parent, int style, boolean multiSelection) {
		// A null filter is replaced by a plain PatternFilter inside initGUI.
		this(parent, style, null, multiSelection);
	}
	
	public GenericCheckBoxTreeViewerWithFilterTextPanel(Composite parent, int style, PatternFilter patternFilter, boolean multiSelection) {
		// Defaults to a tree with one column.
		this(parent, style, patternFilter, multiSelection, 1);
	}
	
	public GenericCheckBoxTreeViewerWithFilterTextPanel(Composite parent, int style, PatternFilter patternFilter, boolean multiSelection, int numberOfTreeColumns) {
		super(parent, style);
		// These fields must be assigned before initGUI, since initGUI reads all three to build the
		// tree.
		this.filterPanttern = patternFilter;
		this.multiSelection = multiSelection;
		this.numberOfTreeColumns = numberOfTreeColumns;
		initGUI();
	}

	public TreeViewer getGenericViewer() {
		return genericViewer;
	}

	protected void initGUI() {
		// Every outer margin is zeroed so the inner composite sits flush against the panel's
		// edges.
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

		// The label is created empty; its text comes from callers such as the page's
		// setFilterLabel.
		filterLabel = new Label(treeComposite, SWT.NONE);
		GridData countLabelLData = new GridData();
		countLabelLData.horizontalAlignment = GridData.BEGINNING;
		filterLabel.setLayoutData(countLabelLData);

		GridData treeViewerLData = new GridData();
		treeViewerLData.verticalAlignment = GridData.FILL;
		treeViewerLData.grabExcessVerticalSpace = true;
		treeViewerLData.grabExcessHorizontalSpace = true;
		treeViewerLData.horizontalAlignment = GridData.FILL;

		if (filterPanttern == null) {
			filterPanttern = new PatternFilter();
		}
		
		// SWT.CHECK gives each tree item a check box, and FULL_SELECTION highlights the whole row
		// across all columns.
		int treeStyle = SWT.CHECK | SWT.V_SCROLL | SWT.H_SCROLL
			| SWT.BORDER | SWT.FULL_SELECTION;
		
		// Exactly one of MULTI or SINGLE is added, chosen by the constructor flag.
		if (multiSelection) {
			treeStyle = treeStyle | SWT.MULTI;
		} else {
			treeStyle = treeStyle | SWT.SINGLE;
		}
		
		filterTree = new FilteredCheckBoxTreeWithColumns(
			treeComposite, treeStyle, filterPanttern, numberOfTreeColumns);
		// genericViewer is the viewer the filtered tree builds, so filtering and check state both
		// act on this same viewer.
		genericViewer = filterTree.getViewer();
		genericViewer.getControl().setLayoutData(treeViewerLData);
		// The panel itself is the focus listener and drives the default selection in focusGained.
		genericViewer.getControl().addFocusListener(this);

		this.layout();

	}

	protected CheckboxTreeViewer createTreeViewer(Composite parent) {
		// Replaces the genericViewer field with a new border-only viewer that is not part of the
		// filtered tree; initGUI does not call this.
		genericViewer = new CheckboxTreeViewer(parent, SWT.BORDER);
		return genericViewer;
	}

	public Label getFilterLabel() {
		return filterLabel;
	}

	public void setFilterLabel(Label filterLabel) {
		// Only swaps the stored reference; the label created in initGUI stays where it is.
		this.filterLabel = filterLabel;
	}

	public FilteredTree getFilterTree() {
		return filterTree;
	}

	@Override
	public void focusGained(FocusEvent event) {
		// Acts only on focus events from the tree control itself, and only when the viewer has no
		// selection.
		if (event.getSource() == genericViewer.getControl() && (genericViewer
				.getSelection() == null || genericViewer.getSelection()
				.isEmpty())) {
			// getTopItem is the first visible item, which after scrolling need not be the first
			// item of the tree.
			TreeItem root = genericViewer.getTree().getTopItem();
			if (root != null)
				genericViewer.getTree().select(root);
		}
	}

	public void focusLost(FocusEvent e) {
	}

	/**
	 * Displays this panel inside a new shell.
	 */
	public static void main(String[] args) {
		showGUI();
	}

	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);

		GenericCheckBoxTreeViewerWithFilterTextPanel inst = new GenericCheckBoxTreeViewerWithFilterTextPanel(
				shell, SWT.NULL, false);
		// A freshly built panel reports a size of 0 by 0, so the pack branch is taken and the
		// shell fits the panel's preferred size.
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			// computeTrim adds the shell's borders and title bar to the panel size, so the client
			// area matches the panel exactly.
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}

		shell.open();
		// Standard SWT event loop: events are dispatched until the shell is closed, sleeping
		// whenever the queue is empty.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
}
