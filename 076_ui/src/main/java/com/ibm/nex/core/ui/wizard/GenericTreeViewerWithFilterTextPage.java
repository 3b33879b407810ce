/*
 * Abstract wizard page that shows a filterable tree and leaves the content, labels, input and
 * pattern filter to subclasses. createControl builds the panel, or uses one given through
 * setPanel, and wires the subclass's providers into its tree viewer. It then registers this page
 * for selection changes and, if a context exists, for the context's property changes, and marks
 * the page complete. The other helpers all go through the panel field, so they need createControl
 * to have run first.
 */
package com.ibm.nex.core.ui.wizard;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * 
 * the generic based page for data select set containing a tree viewer and text
 * filter
 */
public abstract class GenericTreeViewerWithFilterTextPage extends AbstractPropertyContextWizardPage implements SelectionListener,
		ISelectionChangedListener, IPropertyChangeListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	public static final String CATEGORY_FILTER_ID = "org.eclipse.datatools.connectivity.db.category";

	private GenericTreeViewerWithFilterTextPanel panel;
	/**
	 * Read in createControl only when a new panel is built, so it must be set before then. A panel
	 * supplied through setPanel keeps its own selection mode.
	 */
	private boolean mutliSelection;

	public GenericTreeViewerWithFilterTextPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public GenericTreeViewerWithFilterTextPage(String pageName) {
		super(pageName);
	}

	/**
	 * Receives the viewer so the provider can keep a reference to it.
	 */
	public abstract IStructuredContentProvider getContentProvider(TreeViewer viewer);

	public abstract LabelProvider getLabelProvider();

	public abstract Object getInput();

	public abstract PatternFilter getPatternFilter();

	@Override
	public void createControl(Composite parent) {
		panel = getPanel();
		// A panel supplied through setPanel is used as it is, without the fill layout data that a
		// newly built panel gets.
		if (panel == null || !(panel instanceof GenericTreeViewerWithFilterTextPanel)) {
			panel = new GenericTreeViewerWithFilterTextPanel(parent, SWT.NULL, getPatternFilter(), mutliSelection);
			panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		}
		TreeViewer genericViewer = panel.getGenericViewer();
		// The content and label providers are set before setInput, because the viewer needs them
		// to turn the input into tree items.
		genericViewer.setContentProvider(getContentProvider(genericViewer));
		genericViewer.setLabelProvider(getLabelProvider());
		genericViewer.addSelectionChangedListener(this);
		genericViewer.setInput(getInput());
		Tree tree = genericViewer.getTree();
        // When there is more than one root item, the tree scrolls so the first one is at the top.
        if ( tree.getItemCount() > 1 ) {
            TreeItem topItem = tree.getItem( 0 );
            tree.setTopItem( topItem );
        }
		
		if (getContext() != null) {
			getContext().addPropertyChangeListener(this);
		}

		setControl(panel);
		// The page counts as complete right away, whatever is selected.
		setPageComplete(true);
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent event) {
	}

	@Override
	public void widgetSelected(SelectionEvent event) {
	}

	/**
	 * refresh the tree with the current input
	 */
	public void refreshTree() {
		// Setting the input again rebuilds the items from whatever getInput returns now.
		panel.getGenericViewer().setInput(getInput());
		panel.getGenericViewer().refresh();
	}

	/** set up the label on the filter text box */
	public void setFilterLabel(String labelText) {
		panel.getFilterLabel().setText(labelText);
	}

	/** set up the level that the tree is expanded to */
	public void setExpandLevel(int level) {
		panel.getGenericViewer().expandToLevel(level);
	}

	public GenericTreeViewerWithFilterTextPanel getPanel() {
		return panel;
	}

	public void setPanel(GenericTreeViewerWithFilterTextPanel panel) {
		this.panel = panel;
	}

	public boolean isMutliSelection() {
		return mutliSelection;
	}

	public void setMutliSelection(boolean mutliSelection) {
		this.mutliSelection = mutliSelection;
	}

}
