/*
 * Shows a filterable tree whose input is an EntitySelectionWithFilterPageRoot and reports whether
 * the current selection is acceptable. createControl wires the content provider, label provider,
 * root input and this page as selection listener onto the panel's tree. setRoot works before or
 * after createControl, because both paths hand the root to the viewer. Validity comes entirely
 * from the pattern filter, so overriding getPatternFilter changes what completes the page. The
 * first selected element is kept for the summary.
 */
package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.core.ui.wizard.GenericTreeViewerWithFilterTextPanel;
import com.ibm.nex.datatools.models.ui.Messages;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * Wizard page showing the model tree under a root with a name filter; the page is complete while
 * the selection holds only elements the pattern filter calls selectable (entities here).
 * Subclasses may build their own panel before calling createControl: the tree of getPanel() is
 * the one filled.
 */
public class EntitySelectionWithFilterPage extends AbstractWizardPage implements
		ISelectionChangedListener, SelectionListener {

	private EntitySelectionWithFilterPageRoot root;
	private GenericTreeViewerWithFilterTextPanel panel;
	private PatternFilter patternFilter;
	private Object lastSelectedObject;
	private boolean multiSelection = false;

	public EntitySelectionWithFilterPage(String pageName) {
		super(pageName);
	}

	public void createControl(Composite parent) {
		// When a subclass's getPanel returns its own panel, no composite is made here and
		// setControl is left to that subclass.
		if (getPanel() == null) {
			Composite composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout());
			// The multi-selection flag and the pattern filter are taken at this point. The same
			// cached filter instance is later used by selectionChanged, so the tree's filtering
			// and the validity check share one rule.
			panel = new GenericTreeViewerWithFilterTextPanel(composite, SWT.NONE, getPatternFilter(), multiSelection);
			panel.setLayoutData(new GridData(GridData.FILL_BOTH));
			setControl(composite);
		}
		TreeViewer viewer = getPanel().getGenericViewer();
		viewer.setContentProvider(getContentProvider(viewer));
		viewer.setLabelProvider(getLabelProvider());
		viewer.setInput(root);
		viewer.addSelectionChangedListener(this);
		// The page starts incomplete; only a later selectionChanged call can make it complete.
		setPageComplete(false);
	}

	public GenericTreeViewerWithFilterTextPanel getPanel() {
		return panel;
	}

	public IStructuredContentProvider getContentProvider(TreeViewer viewer) {
		return new EntitySelectionWithFilterPageContentProvider();
	}

	public LabelProvider getLabelProvider() {
		return new EntitySelectionWithFilterPageLabelProvider();
	}

	public PatternFilter getPatternFilter() {
		if (patternFilter == null) {
			// Created once and cached. A subclass can override this method to accept element types
			// other than Entity.
			patternFilter = new PatternFilter() {
				public boolean isElementSelectable(Object element) {
					return element instanceof Entity;
				}
			};
		}
		return patternFilter;
	}

	public void setFilterLabel(String text) {
		if (getPanel() != null && getPanel().getFilterLabel() != null) {
			getPanel().getFilterLabel().setText(text);
		}
	}

	public void setRoot(EntitySelectionWithFilterPageRoot root) {
		this.root = root;
		// Before createControl the root is only stored, and createControl sets it as the viewer's
		// input later.
		if (getPanel() != null) {
			getPanel().getGenericViewer().setInput(root);
		}
	}

	public EntitySelectionWithFilterPageRoot getRoot() {
		return root;
	}

	/**
	 * Read when createControl builds the panel.
	 */
	public void setMutliSelection(boolean multiSelection) {
		this.multiSelection = multiSelection;
	}

	public Object getLastSelectedObject() {
		return lastSelectedObject;
	}

	public void setLastSelectedObject(Object lastSelectedObject) {
		this.lastSelectedObject = lastSelectedObject;
	}

	/**
	 * Remembers the first selected element; a selection holding anything the pattern filter
	 * does not call selectable shows an error and leaves the page incomplete.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		lastSelectedObject = selection.getFirstElement();
		// Example: one entity plus one attribute selected gives valid true at first, then the
		// attribute sets it false, so the error is shown and the page stays incomplete. An empty
		// selection shows no error but still leaves the page incomplete.
		boolean valid = !selection.isEmpty();
		for (Object element : selection.toList()) {
			if (!getPatternFilter().isElementSelectable(element)) {
				valid = false;
			}
		}
		setErrorMessage(valid || selection.isEmpty() ? null : Messages.EntitySelectionWithFilterPage_InvalidSelectionError);
		setPageComplete(valid);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * widgetSelected forwards to widgetDefaultSelected, which does nothing, so both events are
	 * ignored unless a subclass overrides widgetDefaultSelected.
	 */
	public void widgetSelected(SelectionEvent e) {
		widgetDefaultSelected(e);
	}

	public List<String[]> getSummaryData() {
		List<String[]> data = new ArrayList<String[]>();
		// Only an Entity gives a summary row; any other last selection, or none, gives an empty
		// list.
		if (lastSelectedObject instanceof Entity) {
			data.add(new String[] { Messages.EntitySelectionWithFilterPage_Summary,
					ModelUIHelper.getSQLObjectPath((Entity) lastSelectedObject) });
		}
		return data;
	}
}
