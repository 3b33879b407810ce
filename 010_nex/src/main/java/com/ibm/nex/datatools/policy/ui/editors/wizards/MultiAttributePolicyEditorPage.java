/*
 * Lets the user choose which attributes of the applied attribute's entity go into the policy's
 * destinationAttributes list property, using a panel with an available list and a selected list.
 * setPolicyBindingNode stores the node and binding, then init reads the stored paths and splits
 * the entity's attributes between the two backing lists. init refreshes the viewers, so getPanel
 * must already have run before a non-null binding is set. Each add or remove button edits the
 * shared lists, refreshes both viewers, recomputes button enablement and fires a property change
 * carrying the selected rows. onPropertyChange turns those rows into a record-path list binding.
 * The applied attribute is put back into the selected list after every init and removal.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.models.u.wizards.SlushBucketListPanel;
import com.ibm.nex.datatools.models.ui.LogicalModelLabelProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class MultiAttributePolicyEditorPage extends AbstractPolicyEditorPage implements ISelectionChangedListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * Created lazily by getPanel and reused on later calls.
	 */
	private SlushBucketListPanel panel;

	private PolicyBindingNode policyBindingNode;
	private PolicyBinding policyBinding;
	/**
	 * Filled by addPropertyChangeListener and notified from handlePropertyChange after every add
	 * or remove action.
	 */
	private ListenerList listeners = new ListenerList();

	private TableViewer selectedListViewer;
	private TableViewer availableListViewer;

	private String attributePath;
	/**
	 * The two lists are the viewers' inputs; they are passed to setInput directly, so editing them
	 * and calling updateViewers changes what each table shows.
	 */
	private List<Attribute> unselectedAttributes = new ArrayList<Attribute>();
	private List<Attribute> selectedAttributes = new ArrayList<Attribute>();
	private MultiAttributeSelectorPage.AvailableListFilter availableItemFilter;

	/**
	 * Logical attribute of the binding's first policy target; compared by identity to keep it from
	 * being removed.
	 */
	private Attribute appliedAttribute;
	/**
	 * SQL object path of the applied attribute's entity, set in init and used as the prefix for
	 * each record path in onPropertyChange.
	 */
	private String path;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#addPropertyChangeListener(org.eclipse.jface.util.IPropertyChangeListener)
	 */
	@Override
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		this.listeners.add(listener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#getPageTitle()
	 */
	@Override
	public String getPageTitle() {
		return Messages.MultiAttributeSelectorPage_Title;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#getPanel(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public Composite getPanel(Composite parent) {
		
		// When the panel already exists, the setup below runs again on the same viewers and
		// buttons.
		if (panel == null) {
			panel = new SlushBucketListPanel(parent, SWT.NONE);
		}
		
		this.availableListViewer = panel.getAvailableTableViewer();
		this.availableListViewer.setContentProvider(new ArrayContentProvider());
		this.availableListViewer.setLabelProvider(new LogicalModelLabelProvider());
		// Only the available list is sorted; the selected list has no sorter, so it shows
		// selectedAttributes in list order.
		this.availableListViewer.setSorter(new ViewerSorter());
		this.availableListViewer.addSelectionChangedListener(this);

		// The selector page is constructed with empty strings only so that its inner
		// AvailableListFilter can be instantiated.
		MultiAttributeSelectorPage multiAttributeSelectorPage = new MultiAttributeSelectorPage("","");
		this.availableItemFilter = multiAttributeSelectorPage.new AvailableListFilter();
		this.availableListViewer.setFilters(new ViewerFilter[] { availableItemFilter });

		
		this.selectedListViewer = panel.getSelectedTableViewer();
		this.selectedListViewer.setContentProvider(new ArrayContentProvider());
		this.selectedListViewer.setLabelProvider(new LogicalModelLabelProvider());
		this.selectedListViewer.addSelectionChangedListener(this);

		panel.getPatternText().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The viewer is refreshed and the buttons recomputed only when setListFilter
				// returns true.
				if (availableItemFilter.setListFilter(panel.getPatternText().getText())) {
					availableListViewer.refresh();
					enableTableControls();
				}
			}
		});

		// widgetSelected delegates to widgetDefaultSelected, so a click and a default selection
		// both move the rows and then notify listeners.
		panel.getAddButton().addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				addSelected();
				
				handlePropertyChange();
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}

		});

		panel.getRemoveButton().addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				removeSelected();

				handlePropertyChange();
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}
		});

		panel.getAddAllButton().addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				addAllItems();
				
				handlePropertyChange();
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}

		});

		panel.getRemoveAllButton().addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				removeAllItems();
				
				handlePropertyChange();
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}

		});

		return panel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#getPolicyBinding()
	 */
	@Override
	public PolicyBinding getPolicyBinding() {
		return this.policyBinding;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#getPolicyBindingNode()
	 */
	@Override
	public PolicyBindingNode getPolicyBindingNode() {
		return policyBindingNode;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#onPropertyChange(org.eclipse.jface.util.PropertyChangeEvent)
	 */
	@Override
	public boolean onPropertyChange(PropertyChangeEvent event) {
		// Returns true only when a binding is set, the event names destinationAttributes, and the
		// policy has that property as an input or an output.
		boolean valid = false;

		if (policyBinding != null) {
			// The policy is read through the node's binding, which setPolicyBindingNode also
			// stored in policyBinding.
			Policy thePolicy = this.policyBindingNode.getPolicyBinidng().getPolicy();
			String property = event.getProperty();

			if (property != null && property
					.equals("com.ibm.nex.core.models.policy.destinationAttributes")) {
				// handlePropertyChange supplies the new value as the selected table's items; for a
				// path P and rows A and B, attributes becomes [A, B] and attributesWithPath
				// becomes [P/A, P/B].
				TableItem[] items = (TableItem[]) event.getNewValue();
				List<String> attributes = new ArrayList<String>();
				List<String> attributesWithPath = new ArrayList<String>();
				PolicyProperty bindingProperty;
				
				for (TableItem item : items) {
					attributes.add(item.getText());
					attributesWithPath.add(path + "/" + item.getText());
				}

				// Input properties are searched first; output properties only when no input has
				// the name.
				bindingProperty = PolicyModelHelper.getInputProperty(thePolicy, property);
				if (bindingProperty == null) { // Check outputs if not an input
					bindingProperty = PolicyModelHelper.getOutputProperty(thePolicy, property);
				}
					
				if (bindingProperty != null) {
					// Replaces the property's binding with a RECORD_PATH list binding that pairs
					// each full path with its bare attribute name by position.
					bindingProperty
							.setBinding(PolicyModelHelper.createListPropertyBinding(
									PropertyBindingType.RECORD_PATH, attributesWithPath,
									attributes));
					valid = true;
				}
			}
		}

		return valid;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#setPolicyBinding(com.ibm.nex.model.policy.PolicyBinding)
	 */
	@Override
	public void setPolicyBinding(PolicyBinding policyBinding) {
		// A non-null binding rebuilds both lists through init; null only clears the field and
		// leaves the lists and viewers as they were.
		if (policyBinding != null) {
			this.policyBinding = policyBinding;
			this.init();
		} else {
			this.policyBinding = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#setPolicyBindingNode(com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode)
	 */
	@Override
	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
		this.policyBindingNode = policyBindingNode;
		this.setPolicyBinding(policyBindingNode.getPolicyBinidng());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#validatePage(boolean)
	 */
	@Override
	public boolean validatePage(boolean showError) {
		// The page always reports itself valid; the separate validate method holds the attribute
		// check.
		return true;
	}

	
	private void addSelected() {		
		StructuredSelection sel = (StructuredSelection) this.availableListViewer.getSelection();

		if ((sel != null) && (sel.size() >= 1) ) {
			// Elements are cast to Attribute, which holds because the viewer's input is the List
			// of Attribute given by updateViewers.
			List<Attribute> selected = sel.toList();
			unselectedAttributes.removeAll(selected);
			selectedAttributes.addAll(selected);
			updateViewers();
			enableTableControls();
		} 
	}

	private void addAllItems() {
		// Items are taken from the table, not the backing list, so only attributes that pass the
		// filter pattern move; filtered-out ones stay available.
		Table theTable = this.availableListViewer.getTable();
		TableItem[] items = theTable.getItems();
		List<Attribute> attributes = new ArrayList<Attribute>(items.length);
		
		for (TableItem item : items) {
			attributes.add((Attribute)item.getData());
		}
		
		unselectedAttributes.removeAll(attributes);		
		selectedAttributes.addAll(attributes);
		updateViewers();
		enableTableControls();
	}

	/**
	 * Moves every selected attribute back, then re-pins the applied one; selected [applied, X, Y]
	 * becomes selected [applied] with X and Y added to available.
	 */
	private void removeAllItems() {
		unselectedAttributes.addAll(selectedAttributes);
		selectedAttributes.clear();
		unselectedAttributes.remove(this.appliedAttribute);
		selectedAttributes.add(this.appliedAttribute);
		updateViewers();
		enableTableControls();
	}

	private void removeSelected() {
		StructuredSelection sel = 
			(StructuredSelection)this.selectedListViewer.getSelection();
		
		if ((sel != null) && (sel.size() >= 1) ) {
			List<Attribute> selected = sel.toList();
			selectedAttributes.removeAll(selected);
			unselectedAttributes.addAll(selected);
			// If the applied attribute was among the rows removed, it is taken back out of the
			// available list and restored to the selected list.
			unselectedAttributes.remove(this.appliedAttribute);
			if (!selectedAttributes.contains(this.appliedAttribute)) {
				// adding back the applied attribute
				selectedAttributes.add(this.appliedAttribute); 
			}
			updateViewers();
			enableTableControls();
		}
	}

	/**
	 * Each viewer gets its backing list as input, then its first column is packed and the panel
	 * adjusts the column size.
	 */
	private void updateViewers() {
		this.availableListViewer.setInput(unselectedAttributes);
		this.availableListViewer.getTable().getColumn(0).pack();
		panel.adjustColumnSize(this.availableListViewer);
		
		this.selectedListViewer.setInput(selectedAttributes);		
		this.selectedListViewer.getTable().getColumn(0).pack();
		panel.adjustColumnSize(this.selectedListViewer);
	}

	/**
	 * Returns false before any panel exists; true as soon as a selected row's text ends
	 * attributePath. If rows exist and none match, the error status makes the result false. With
	 * no rows the status stays OK and the result is true.
	 */
	public boolean validate() {
		boolean valid = false;
		IStatus status = Status.OK_STATUS;
		
		if (this.panel == null) {
			return valid;
		}

		Table selectedTable = this.selectedListViewer.getTable();
		TableItem[] tableItems = selectedTable.getItems();

		for (TableItem tableItem: tableItems) {
			if (this.attributePath.endsWith(tableItem.getText())) {
				return true;
			} else {
				// Selected attibute must match the applied attribute
				status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui",
						MessageFormat.format(Messages.
								MultiAttributeSelectorPage_MustSelectAppliedAttributeErrorMessage,
								this.attributePath));
			}
		}
		
		if(status.getSeverity() == IStatus.OK) {
			valid = true;
		} else {
			valid = false;
		}

		return valid;
	}

	public SlushBucketListPanel getPanel() {
		return this.panel;
	}

	public void enableTableControls() {
		Table theTable = this.availableListViewer.getTable();
		int tableCount = theTable.getItemCount();
		int selectionCount = theTable.getSelectionCount();

		// Add All needs at least one visible available row; Add needs at least one highlighted
		// available row.
		this.panel.getAddAllButton().setEnabled(tableCount > 0);
		this.panel.getAddButton().setEnabled(selectionCount > 0);

		theTable = this.selectedListViewer.getTable();
		tableCount = theTable.getItemCount();
		selectionCount = theTable.getSelectionCount();

		this.panel.getRemoveAllButton().setEnabled(tableCount > 0);
		this.panel.getRemoveButton().setEnabled(selectionCount > 0);

		// Don't allow user to remove the applied attribute
		StructuredSelection sel = 
			(StructuredSelection) this.selectedListViewer.getSelection();
		
		// A single highlighted selected row that is the applied attribute disables both remove
		// buttons. A multi-row selection that includes it leaves them enabled, and removeSelected
		// then restores it.
		if(sel.size() == 1) {
			if(this.appliedAttribute == 
				(Attribute)sel.getFirstElement()) {
				this.panel.getRemoveAllButton().setEnabled(false);
				this.panel.getRemoveButton().setEnabled(false);
			}
		} else if((selectedAttributes.size() == 1) && 
				this.appliedAttribute == selectedAttributes.get(0)){
			this.panel.getRemoveAllButton().setEnabled(false);
			this.panel.getRemoveButton().setEnabled(false);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// Reacts only to the two viewers this page registered on.
		if ( (event.getSource() == this.availableListViewer) ||
				(event.getSource() == this.selectedListViewer) ) {
			this.enableTableControls();
		}
	}
	
	private void init() {
		try {
			// If this throws CoreException, the empty catch ends init without clearing the lists
			// or refreshing the viewers.
			List<String> attributePaths = 
				PolicyModelHelper.getListPropertyPaths(
						this.policyBinding.getPolicy(),
						"com.ibm.nex.core.models.policy.destinationAttributes");
			// Uses the first policy target, so the binding needs at least one target.
			this.appliedAttribute = 
				(Attribute)ModelUIHelper.getLogicalModelObject(this.policyBinding.getPolicyTargets().get(0));
			// Candidate attributes come from the applied attribute's own entity.
			List<Attribute> allAttributes = appliedAttribute.getEntity().getAttributes();
			this.selectedAttributes.clear();
			this.unselectedAttributes.clear();

			/*
			 * Cycle through all the attributes for this entity and check to see 
			 * if they should be in the selected from the policy binding 
			 * attribute list
			 */
			for (Attribute attribute : allAttributes) {
				// A path match, ignoring case, puts the attribute in selected and removes it from
				// unselected. Any attribute left unmatched, including when attributePaths is
				// empty, is put in unselected.
				for (String path: attributePaths) {
					if (ModelUIHelper.getSQLObjectPath(attribute).equalsIgnoreCase(path)) {
						if (!this.selectedAttributes.contains(attribute)) {
							this.selectedAttributes.add(attribute);
							this.unselectedAttributes.remove(attribute);
						}
						break;
					} else if (!this.unselectedAttributes.contains(attribute)
							&& !this.selectedAttributes.contains(attribute)) {
						this.unselectedAttributes.add(attribute);
					}
				}
				if (!this.selectedAttributes.contains(attribute)
						&& !this.unselectedAttributes.contains(attribute)) {
					this.unselectedAttributes.add(attribute);
				}
			}
			// Puts the applied attribute into the selected list even when no stored path matched
			// it.
			if (!this.selectedAttributes.contains(this.appliedAttribute)) {
				this.unselectedAttributes.remove(this.appliedAttribute);
				this.selectedAttributes.add(this.appliedAttribute);
			}
					
			this.path =	ModelUIHelper.getSQLObjectPath(this.appliedAttribute.getEntity());						
			
			this.updateViewers();
			this.enableTableControls();
		} catch (CoreException e) {
			
		}
	}
	
	/**
	 * The old value is null and the new value is the selected table's TableItem array, the shape
	 * onPropertyChange casts to.
	 */
	private void handlePropertyChange() {
		PropertyChangeEvent changeEvent = 
			new PropertyChangeEvent(this,
					"com.ibm.nex.core.models.policy.destinationAttributes",
					null, 
					this.selectedListViewer.getTable().getItems());
		this.firePropertyChangedEvent(changeEvent, this.listeners);
	}

}
