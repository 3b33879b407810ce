/*
 * Builds a wizard page around a check-box tree with a filter text field. The page sets the panel's
 * viewer up with content and label providers, an input and itself as selection listener, all taken
 * from the abstract methods a subclass supplies. It also listens for property changes on the
 * wizard context. A panel can be injected with setPanel before createControl runs; otherwise one
 * is built here. The refresh, label and expand helpers all reach the panel, so they work only
 * after createControl.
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

public abstract class GenericCheckBoxTreeViewerWithFilterTextPage extends
		AbstractPropertyContextWizardPage implements
		SelectionListener, ISelectionChangedListener, IPropertyChangeListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";

	private GenericCheckBoxTreeViewerWithFilterTextPanel panel;
	
	/**
	 * Read only when createControl builds its own panel, so it must be set before that call to
	 * change the tree's selection mode.
	 */
	private boolean mutliSelection;

	public GenericCheckBoxTreeViewerWithFilterTextPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	
	public GenericCheckBoxTreeViewerWithFilterTextPage(String pageName) {
		super(pageName);
	}
	
	public abstract IStructuredContentProvider getContentProvider(
			TreeViewer genericViewer);

	public abstract LabelProvider getLabelProvider();

	public abstract Object getInput();
	
	public abstract PatternFilter getPatternFilter();

	/**
	 * Creates a panel using the method <code>getPanel()</code>, if
	 * <code>getPanel()</code> does not return an instance of
	 * GenericCheckBoxTreeViewerWithFilterTextPanel, a new instance of
	 * GenericCheckBoxTreeViewerWithFilterTextPanel is created using the method
	 * <code>getPatternFilter()</code>
	 */
	@Override
	public void createControl(Composite parent) {

		// Gives back whatever setPanel stored, or null when nothing was supplied.
		panel = getPanel();

		if (panel == null || !(panel instanceof GenericCheckBoxTreeViewerWithFilterTextPanel)) {
			// A new panel is parented to the given composite and filled into it. A panel supplied
			// through setPanel keeps its own parent and layout data.
			panel = new GenericCheckBoxTreeViewerWithFilterTextPanel(parent, SWT.NONE, this.getPatternFilter(), mutliSelection);
			panel.setLayoutData(new GridData(GridData.FILL_BOTH));
		}
		
		TreeViewer genericViewer = panel.getGenericViewer();
		// The content provider is set before setInput, because a JFace viewer needs one in place
		// before it can accept input.
		genericViewer.setContentProvider(getContentProvider(genericViewer));
		genericViewer.setLabelProvider(getLabelProvider());
		genericViewer.addSelectionChangedListener(this);
		// The tree gets its items only here, so the item count checked below reflects this input.
		genericViewer.setInput(getInput());
		
		Tree tree = genericViewer.getTree();
		// With more than one top-level item, the tree is scrolled so the first item is at the top.
		if (tree.getItemCount() > 1) {
			TreeItem item = tree.getItem(0);
			tree.setTopItem(item);
		}
		
		// The context is optional, and the page listens for its property changes only when one
		// exists.
		if (getContext() != null) {
			getContext().addPropertyChangeListener(this);
		}

		setControl(panel);
		// The page is always reported complete, whatever the check state of the tree.
		setPageComplete(true);

	}

	@Override
	public void widgetDefaultSelected(SelectionEvent event) {
	}

	@Override
	public void widgetSelected(SelectionEvent event) {
	}

	/**
	 * refresh data view
	 *
	 */
	public void refreshTree() {
		// Input is fetched again from getInput, so a subclass can return new data, and refresh
		// then redraws the existing items.
		panel.getGenericViewer().setInput(getInput());
		panel.getGenericViewer().refresh();
	}

	/**
	 * set label of filter field
	 * 
	 * @param labelText
	 */
	public void setFilterLabel(String labelText) {
		panel.getFilterLabel().setText(labelText);
	}
	
	/**
	 * set numbers of levels of the tree to display expanded
	 * 
	 * @param level
	 */
	public void setExpandLevel(int level) {
		// Passes the level straight to the viewer, so it acts only on items already given by the
		// current input.
		panel.getGenericViewer().expandToLevel(level);
	}
	
	public GenericCheckBoxTreeViewerWithFilterTextPanel getPanel() {
		return panel;
	}
	
	public void setPanel(GenericCheckBoxTreeViewerWithFilterTextPanel panel) {
		this.panel = panel;
	}

	public boolean isMutliSelection() {
		return mutliSelection;
	}

	public void setMutliSelection(boolean mutliSelection) {
		this.mutliSelection = mutliSelection;
	}

	
}
