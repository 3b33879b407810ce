/*
 * Lets the user pick several attributes of one entity in a two-list panel, starting from the
 * attribute named by a model path. onVisible resolves the path and loads every attribute of its
 * entity into the available list. It puts the attribute whose name matches the path's last segment
 * (the applied attribute) into the selected list. The add, add-all, remove and remove-all buttons
 * move attributes between the two backing lists; updateViewers then re-sets both viewer inputs,
 * and enableTableControls refreshes button states and page completion. The remove paths keep the
 * applied attribute selected, and a name pattern typed by the user narrows the available list.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.ui.wizard.StringMatcherFilter;
import com.ibm.nex.datatools.models.u.wizards.SlushBucketListPanel;
import com.ibm.nex.datatools.models.ui.LogicalModelLabelProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.internal.misc.StringMatcher;

/**
 * This wizard page that allows selecting multiple attributes.
 * 
 */
public class MultiAttributeSelectorPage extends AbstractBindWizardPage implements ISelectionChangedListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Created once in createControl and reused if createControl runs again; validate treats a null
	 * panel as an incomplete page.
	 */
	private SlushBucketListPanel panel;

	private TableViewer selectedListViewer;

	private TableViewer availableListViewer;

	private String attributePath;

	/**
	 * Backing input of the available viewer; onVisible replaces it with a fresh copy of the
	 * entity's attributes, and the move methods change it in place.
	 */
	private List<Attribute> unselectedAttributes = new ArrayList<Attribute>();

	/**
	 * Backing input of the selected viewer; it is only changed in place, never reassigned, so it
	 * stays the same list object the viewer was given.
	 */
	private List<Attribute> selectedAttributes = new ArrayList<Attribute>();

	/**
	 * Created in createControl and updated by the pattern text listener.
	 */
	private AvailableListFilter availableItemFilter;
	
	private Attribute appliedAttribute;		// the applied attribute must be at least on in list

	/**
	 * The default constructor
	 * 
	 * @param pageName
	 *            The page name.
	 * @param title
	 *            The page title.
	 * @param titleImage
	 *            The page image.
	 * @param attributePath
	 *            The attribute path.
	 */
	public MultiAttributeSelectorPage(String pageName, String title,
			ImageDescriptor titleImage, String attributePath) {
		super(pageName, title, titleImage);
		this.attributePath = attributePath;
	}

	/**
	 * Constructor with page name and attribute path.
	 * 
	 * @param pageName
	 *            Name of the page.
	 * @param attributePath
	 *            The attribute path.
	 */
	public MultiAttributeSelectorPage(String pageName, String attributePath) {
		super(pageName);
		this.attributePath = attributePath;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {

		// When createControl finds the panel already built, that panel is reused instead of a
		// second one being created.
		if (panel == null) {
			panel = new SlushBucketListPanel(parent, SWT.NONE);
		}

		availableListViewer = panel.getAvailableTableViewer();
		availableListViewer.setContentProvider(new ArrayContentProvider());
		availableListViewer.setLabelProvider(new LogicalModelLabelProvider());
		// Only the available list is sorted; the selected list keeps the order in which attributes
		// were added.
		availableListViewer.setSorter(new ViewerSorter());
		availableListViewer.addSelectionChangedListener(this);

		availableItemFilter = new AvailableListFilter();
		availableListViewer
				.setFilters(new ViewerFilter[] { availableItemFilter });

		selectedListViewer = panel.getSelectedTableViewer();
		selectedListViewer.setContentProvider(new ArrayContentProvider());
		selectedListViewer.setLabelProvider(new LogicalModelLabelProvider());
		selectedListViewer.addSelectionChangedListener(this);

		// Refreshes only when setListFilter reports a change, then re-evaluates the buttons
		// because the number of visible rows may have changed.
		panel.getPatternText().addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				if (availableItemFilter
						.setListFilter(panel.getPatternText().getText())) {
					availableListViewer.refresh();
					enableTableControls();
				}
			}
		});

		// Each button sends both normal and default selection to the same move method.
		panel.getAddButton().addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				addSelected();
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}

		});

		panel.getRemoveButton().addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				removeSelected();
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}

		});

		panel.getAddAllButton().addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				addAllItems();
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}

		});

		panel.getRemoveAllButton().addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				removeAllItems();
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}

		});

		// The viewers have no input yet because onVisible sets it later, so validate finds no
		// selected rows and returns true; the error message is then cleared so the page opens
		// without one.
		setPageComplete(validate());
		setErrorMessage(null);
		setControl(panel);
	}

	/**
	 * Updates the add one/add all and remove one/remove all buttons after every
	 * selection change.
	 * 
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		if (event.getSource() == availableListViewer
				|| event.getSource() == selectedListViewer) {
			enableTableControls();
		}
	}

	/**
	 * Enables/disables table buttons based on current selection.
	 * 
	 */
	public void enableTableControls() {

		// Counts come from the SWT tables, so the available count covers only rows that pass the
		// name filter; add-all is enabled only when at least one filtered row is visible.
		int tableCount = availableListViewer.getTable().getItemCount();
		int selectionCount = availableListViewer.getTable().getSelectionCount();

		panel.getAddAllButton().setEnabled(tableCount > 0);
		panel.getAddButton().setEnabled(selectionCount > 0);

		tableCount = selectedListViewer.getTable().getItemCount();
		selectionCount = selectedListViewer.getTable().getSelectionCount();

		panel.getRemoveAllButton().setEnabled(tableCount > 0);
		panel.getRemoveButton().setEnabled(selectionCount > 0);
		
		// Remove buttons are turned off when the single selected row is the applied attribute, or,
		// with zero or several rows selected, when the applied attribute is the only entry left.
		// Example: with selected list [A, X], A applied and only A selected, both remove buttons
		// are disabled; selecting A and X leaves them enabled, and removeSelected puts A back.
		StructuredSelection sel = (StructuredSelection) selectedListViewer.getSelection();
		if (sel.size() == 1) {
			if (appliedAttribute == sel.getFirstElement()) {
				panel.getRemoveAllButton().setEnabled(false);
				panel.getRemoveButton().setEnabled(false);
			}
		} else if (selectedAttributes.size() == 1) {
			if (appliedAttribute == selectedAttributes.get(0)) {
				panel.getRemoveAllButton().setEnabled(false);
				panel.getRemoveButton().setEnabled(false);
			}
		}

		// The page is complete only with at least one selected attribute and a passing validate.
		setPageComplete(selectedAttributes.size() > 0 && validate());
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AbstractBindWizardPage#onVisible()
	 */
	@Override
	protected void onVisible() {

		try {
			// With no path there is nothing to resolve, so the lists and buttons are left
			// unchanged.
			if (attributePath == null || attributePath.isEmpty()) {
				return;
			}

			SQLObject entityObj = ModelUIHelper
					.getLogicalModelObject(attributePath);

			// The model object at the path is cast to Attribute, so the path must name an
			// attribute; all attributes of its owning entity are copied into a new list.
			unselectedAttributes = new ArrayList<Attribute>(((Attribute) entityObj).getEntity()
					.getAttributes());
			
			// The first attribute whose name equals the last path segment, ignoring case, becomes
			// the applied attribute and is added to the selected list. Example: a path ending in
			// "/SSN" matches an attribute named "ssn".
			for (Attribute attribute : unselectedAttributes) {
				if (attribute.getName().equalsIgnoreCase(getAttributeWithoutPath())) {
					appliedAttribute = attribute;
					selectedAttributes.add(appliedAttribute);
					break;
				}
			}

			// Takes the applied attribute out of the available list so it appears in only one
			// viewer.
			unselectedAttributes.remove(appliedAttribute);

			availableListViewer.setInput(unselectedAttributes);
			selectedListViewer.setInput(selectedAttributes);

			enableTableControls();

		} catch (CoreException e) {
			// A failure to resolve the path is reported in an error dialog rather than thrown on;
			// the lists stay as they were.
			MessageDialog.openError(getShell(),
					"Error in locating attributes", e.getLocalizedMessage());
		}
	}

	/**
	 * Adds selected items to selected list.
	 * 
	 */
	private void addSelected() {

		StructuredSelection sel = (StructuredSelection) availableListViewer
				.getSelection();

		// With nothing selected the method returns without touching the lists or the buttons.
		if (sel == null || sel.size() < 1)
			return;

		// The selection holds Attribute objects because the viewer input is a list of attributes.
		List<Attribute> selected = sel.toList();

		unselectedAttributes.removeAll(selected);

		selectedAttributes.addAll(selected);

		updateViewers();
		enableTableControls();
	}

	/**
	 * Adds all items into selected list.
	 * 
	 */
	private void addAllItems() {
		// Items are read from the table rather than from unselectedAttributes, so only rows that
		// pass the current name filter are moved; hidden attributes stay available.
		TableItem[] items = availableListViewer.getTable().getItems();

		List<Attribute> attributes = new ArrayList<Attribute>(items.length);
		for (TableItem item : items) {
			attributes.add((Attribute) item.getData());
		}

		unselectedAttributes.removeAll(attributes);
		selectedAttributes.addAll(attributes);

		updateViewers();
		enableTableControls();
	}

	/**
	 * Removes all items from selected to available.
	 * 
	 */
	private void removeAllItems() {
		
		// Moves everything back to available, then returns the applied attribute to the selected
		// list, so afterwards the selected list holds only the applied attribute.
		unselectedAttributes.addAll(selectedAttributes);
		selectedAttributes.clear();
		
		unselectedAttributes.remove(appliedAttribute);
		selectedAttributes.add(appliedAttribute);
		
		updateViewers();
		enableTableControls();
	}

	/**
	 * Removes the selected items into unselected list.
	 * 
	 */
	private void removeSelected() {
		StructuredSelection sel = (StructuredSelection) selectedListViewer
				.getSelection();

		if (sel == null || sel.size() < 1)
			return;

		List<Attribute> selected = sel.toList();

		selectedAttributes.removeAll(selected);
		unselectedAttributes.addAll(selected);
		
		// Even if the applied attribute was part of the selection, it is taken back out of
		// available and added to selected only once, so it stays selected without a duplicate.
		unselectedAttributes.remove(appliedAttribute);
		if ( ! selectedAttributes.contains(appliedAttribute))
			selectedAttributes.add(appliedAttribute);

		updateViewers();
		enableTableControls();
	}

	/**
	 * Update the available and selected table viewers contents
	 */
	private void updateViewers() {
		// Re-setting the input makes each viewer read its list again; packing column 0 sizes it to
		// the new content before the panel adjusts the column widths.
		availableListViewer.setInput(unselectedAttributes);
		availableListViewer.getTable().getColumn(0).pack();
		panel.adjustColumnSize(availableListViewer);

		selectedListViewer.setInput(selectedAttributes);
		selectedListViewer.getTable().getColumn(0).pack();
		panel.adjustColumnSize(selectedListViewer);
	}

	/**
	 * Validates selected attributes.
	 * 
	 * @return true if valid. false otherwise.
	 */
	public boolean validate() {
		IStatus status = Status.OK_STATUS;

		// Before createControl there is no table to inspect, so the page is invalid.
		if (panel == null)
			return false;

		TableItem[] tableItems = selectedListViewer.getTable().getItems();

		// The page is valid as soon as any selected row's label is a suffix of attributePath; each
		// row that doesn't match prepares the must-select-applied-attribute error. An empty
		// selected table leaves the status OK, so validate returns true.
		for (TableItem tableItem : tableItems) {
			// Compares the displayed label, not the Attribute object. Example: path
			// "Model/Entity/SSN" with a row labelled "SSN" passes.
			if (attributePath.endsWith(tableItem.getText())) {
				setErrorMessage(null);
				return true;		// the applied attribute is at least one in the selected list
			} else {
				status = new Status(IStatus.ERROR,
						"com.ibm.nex.datatools.policy.ui",
						MessageFormat.format(
								Messages.MultiAttributeSelectorPage_MustSelectAppliedAttributeErrorMessage,
								attributePath));
			}
		}
		
		if (status.getSeverity() != IStatus.OK) {
			setErrorMessage(status.getMessage());
			return false;
		}
		
		return true;
	}

	/**
	 * Viewer filter for the available list that keeps attributes whose name matches the pattern
	 * typed by the user.
	 */
	protected class AvailableListFilter extends StringMatcherFilter {

		/**
		 * A filter equal to this value lets every element through.
		 */
		public static final String DEFAULT_FILTER = "*"; //$NON-NLS-1$

		private String listFilter;

		private StringMatcher itemMatcher;

		/**
		 * 
		 */
		public AvailableListFilter() {
		}

		/**
		 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer,
		 *      java.lang.Object, java.lang.Object)
		 */
		public boolean select(Viewer viewer, Object parentElement,
				Object element) {
			// Elements are cast to Attribute, so the filter works only on a viewer whose input
			// holds attributes.
			return matchString(listFilter, itemMatcher, DEFAULT_FILTER,
					((Attribute) element).getName());
		}

		private boolean matchString(String filter, StringMatcher matcher,
				String defaultString, String text) {

			boolean result = true;

			// A null filter or "*" lets everything through. A non-null filter with no matcher also
			// passes, which is the state after the pattern text is cleared to "". Otherwise the
			// name passes if the matcher matches it or the superclass word match succeeds.
			if (filter != null && !filter.equals(defaultString)) {

				if (matcher == null) {
					result = true;
				} else if (matcher.match(text)) {
					result = true;
				} else if (super.wordMatches(matcher, text)) {
					result = true;
				} else {
					result = false;
				}
			}

			return result;
		}

		/**
		 * Answer the receiver's list filter.
		 * 
		 * @return
		 */
		public String getListFilter() {
			return listFilter;
		}

		/**
		 * Set the receiver's list filter to set.
		 * 
		 * @param filter
		 */
		public boolean setListFilter(String filter) {
			// If the filter is null, then set the ItemMatcher to null. This
			// occurs when we clear
			// the pattern text
			if (filter == null || filter.equals("")) { //$NON-NLS-1$
				itemMatcher = null;

				// A refresh is needed only if a filter was active before; clearing an already
				// clear field returns false.
				boolean refreshRequired = listFilter != null;

				listFilter = filter;

				return refreshRequired;
			}

			// An unchanged filter returns false, so the caller skips the refresh.
			boolean setFilter = listFilter == null
					|| !listFilter.equals(filter);
			if (!setFilter) {
				return false;
			}

			// A trailing wildcard turns the text into a prefix pattern. Example: typing "ph"
			// stores "ph*", which matches "PHONE" and "phone_type" because the matcher is built
			// with ignoreCase set to true.
			listFilter = new StringBuilder(filter).append("*").toString(); //$NON-NLS-1$

			// Tell the item matcher to match cases
			itemMatcher = new StringMatcher(listFilter, true, false);

			// True tells the caller to refresh the viewer.
			return true;
		}

		/**
		 * Answer the receiver's item matcher.
		 * 
		 * @return
		 */
		public StringMatcher getItemMatcher() {
			return itemMatcher;
		}

		/**
		 * Set the receiver's item matcher to set.
		 * 
		 * @param itemMatcher
		 */
		public void setItemMatcher(StringMatcher itemMatcher) {
			this.itemMatcher = itemMatcher;
		}
	}

	/**
	 * @return the panel
	 */
	public SlushBucketListPanel getPanel() {
		return panel;
	}

	/**
	 * @return the simple attribute name without path
	 */
	public String getAttributeWithoutPath() {
		// Returns the text after the last '/'. Example: "a/b/SSN" gives "SSN"; with no '/',
		// lastIndexOf gives -1, so the whole path is returned. A null path throws a
		// NullPointerException.
		return attributePath.substring(attributePath.lastIndexOf("/")+1);
	}
}
