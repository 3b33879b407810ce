package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.core.models.ModelManager;
import com.ibm.nex.core.models.OptimModelsPlugin;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.policy.ui.editors.PolicyRegexPanel;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.runtime.Policy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * This wizard page displays a list of policies as well as a regex table and a regular expression text field
 */
public class PolicyRegexPage extends AbstractBindWizardPage implements ISelectionChangedListener, ModifyListener {

	/** A reference to the panel. */
	protected PolicyRegexPanel panel;

	/** The list that gets displayed at the top (policy list) of the dialog. */
	protected List<?> list;

	/** The list of domain types that gets displayed at the bottom of the dialog. */
	protected List<?> bottomList = null;

	/** An array of exludes -- this array contains any objects that should not be displayed in the list */
	protected Object[] excludeList;

	/** The label Provider for toplevel viewer of the dialog. */
	protected ILabelProvider itemListLabelProvider;

	/** The label provider for the bottom viewer of the dialog, used only if set. */
	protected ILabelProvider bottomItemListLabelProvider = null;

	/** Indicates whether the viewer should be sorted. */
	protected boolean isSorted;

	/** Indicates whether the viewer is readonly. */
	protected boolean readOnly;

	protected ModelManager modelManager = null;
	
	protected boolean updatingInput = false;
	
	protected Session session = null;
	
	protected String currentDomainType = null;
	
	protected Policy currentPolicy = null;
	
	/** This map is to keep track of changes being made to the ui. */
	protected Map<Policy, Map<String,String>> regexMap = new HashMap<Policy, Map<String, String>>();
	
	/** This map is the original regular expression map. */
	protected Map<Policy, Map<String,String>> origRegexMap = new HashMap<Policy, Map<String, String>>();
	
	private DataAccessPlan currentDataAccessPlan = null;
	
	/**
	 * Creates an instance of the page.
	 * 
	 * @param pageName the page name
	 */
	public PolicyRegexPage(String pageName) {
		super(pageName);
		excludeList = new Object[0];
		initialize();
	}
	
	/**
	 * Creates an instance of the page.
	 * 
	 * @param pageName the page name
	 * @param title the title
	 * @param titleImage the title image
	 */
	public PolicyRegexPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName);
		setTitle(title);
		if (titleImage != null) {
			setImageDescriptor(titleImage);
		}
		excludeList = new Object[0];
		initialize();
	}

	// initialize some important variables
	private void initialize() {
		itemListLabelProvider = new PolicyDescriptorLabelProvider();
		isSorted = false;
		readOnly = false;
		modelManager = OptimModelsPlugin.getModelManager();
		session = modelManager.createSession();
		// The list starts empty but mutable, because setPolicyBindWizardContext clears it and adds
		// to it.
		List<Policy> policyList = new ArrayList<Policy>();
		list = policyList;
	}
	
	
	@Override
	public void setPolicyBindWizardContext(
			PolicyBindWizardContext policyBindWizardContext) {
		// The top list is reduced to exactly the wizard's policy, so updateInput will select it
		// automatically. The raw cast is needed because the list field is declared with a wildcard
		// type.
		Policy policyDescriptor = policyBindWizardContext.getPolicy();
		list.clear();
		((List) list).add(policyDescriptor);
		super.setPolicyBindWizardContext(policyBindWizardContext);
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		/* CREATE THE CONTAINER */
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.horizontalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		container.setLayout(gridLayout);
		setControl(container);

		/* CREATE AND SET THE MAIN SELECTOR */
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new FillLayout());
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		panel = new PolicyRegexPanel(composite, SWT.NONE);
		panel.getBottomItemListLabel().setText(Messages.SwitchItemRegexPage_PolicyLabel);		
		panel.getTextExpressionLabel().setText(Messages.SwitchItemRegexPage_ExpressionLabel);

		// set the content providers
		panel.getItemListViewer().setContentProvider(new ArrayContentProvider());
		panel.getBottomItemListViewer().setContentProvider(new ArrayContentProvider());

		// set the label providers
		if (itemListLabelProvider != null) {
			panel.getItemListViewer().setLabelProvider(itemListLabelProvider);
		}
		// The bottom viewer keeps its default labels unless a provider was set before the control
		// was created.
		if (bottomItemListLabelProvider != null) {
			panel.getBottomItemListViewer().setLabelProvider(bottomItemListLabelProvider);
		}
		//add the selection listeners
		panel.getItemListViewer().addSelectionChangedListener(this);
		panel.getBottomItemListViewer().addSelectionChangedListener(this);
		panel.getTextExpression().addModifyListener(this);
		// Sorting must be switched on with setSort before createControl, because it is only
		// applied here.
		if (isSorted) {
			panel.getItemListViewer().setSorter(new ViewerSorter());
			panel.getBottomItemListViewer().setSorter(new ViewerSorter());
		}
		
		//add the filter to exclude any items from showing up in the list.
		panel.getItemListViewer().addFilter(new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				// Items are hidden by equals(), not by identity, so an equal but distinct object
				// is also excluded.
				for (int i=0; i < excludeList.length; i++) {
					if (excludeList[i].equals(element)) {
						return false;
					}
				}
				return true;
			}
		});

		// disable the finish button and init the error message
		setErrorMessage(null);
		// The page starts incomplete, and the bottom half stays hidden until a switch policy is
		// selected.
		setPageComplete(false);
		disableBottomHalf();
	}

	/**
	 * @see IDialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);

		// update the input on the item list viewer
		if (visible && this.list != null) {
			updateInput();
		}
	}
	
	/**
	 * 
	 * Updates the viewers input based on whether the current selection exists in the viewer's contents.
	 *
	 */
	public void updateInput() {
		// if there is a current selection in the list, save it
		updatingInput = true;
		try {
			StructuredSelection currentItemListSelection = null;
			StructuredSelection currentBottomItemListSelection = null;
			String currentTextExpression = null;
			if (panel != null) {
				currentItemListSelection = (StructuredSelection)panel.getItemListViewer().getSelection();
				currentBottomItemListSelection = (StructuredSelection)panel.getBottomItemListViewer().getSelection();
				currentTextExpression = panel.getTextExpression().getText();
			}		
	
			// set the input on the list viewers
			panel.getItemListViewer().setInput(list);
			panel.getBottomItemListViewer().setInput(bottomList);
	
			// highlight the current selections, if they exist
			if (list != null && list.size() == 1 && !readOnly) {
				panel.getItemListViewer().getTable().select(0);
				currentItemListSelection = (StructuredSelection)panel.getItemListViewer().getSelection();
				currentPolicy = (Policy)currentItemListSelection.getFirstElement();
				populateBottomList(currentPolicy);
				panel.getBottomItemListViewer().setInput(bottomList);
				setPageComplete(true);
			} else {
				panel.getItemListViewer().getTable().deselectAll();
				setPageComplete(false);
			}
			// A single domain type is also selected automatically, and its stored regex is shown.
			if (bottomList != null && bottomList.size() == 1 && !readOnly) {
				panel.getBottomItemListViewer().getList().select(0);
				currentBottomItemListSelection = (StructuredSelection)panel.getBottomItemListViewer().getSelection();
				currentDomainType = (String)currentBottomItemListSelection.getFirstElement();
				populateRegex(currentDomainType);
				// The text just loaded for the single domain type must win. Clearing the saved
				// text keeps the restore step below from overwriting it.
				currentTextExpression = null;
			} else {
				panel.getBottomItemListViewer().getList().deselectAll();
			}
			// The selections and text saved at the start are put back, so refilling the viewers
			// does not lose what the user had chosen or typed.
			if (currentItemListSelection != null) {
				panel.getItemListViewer().setSelection(currentItemListSelection);
			}
			if (currentBottomItemListSelection != null) {
				panel.getBottomItemListViewer().setSelection(currentBottomItemListSelection);
			}
			if (currentTextExpression != null) {
				setTextExpression(currentTextExpression);
			}
		} finally {
			updatingInput = false;
		}
	}

	/**
	 * Returns the next page in the wizard.
	 * 
	 * @return the next page
	 */
	public IWizardPage getNextPage() {
		return super.getNextPage();
	}

	/**
	 * Returns the previous page in the wizard.
	 * 
	 * @return the previous page
	 */
	public IWizardPage getPreviousPage() {
		return super.getPreviousPage();
	}

	/**
	 * Returns the label provider for the dialog list.
	 * 
	 * @return the label provider
	 */
	public ILabelProvider getItemListLabelProvider() {
		return this.itemListLabelProvider;
	}

	/**
	 * Sets the label provider for the dialog list.
	 * 
	 * @param labelProvider the label provider to set on the list
	 */
	public void setItemListLabelProvider(ILabelProvider labelProvider) {
		this.itemListLabelProvider = labelProvider;
	}

	/**
	 * Returns the label provider for the bottom list.
	 * 
	 * @return the label provider
	 */
	public ILabelProvider getBottomItemListLabelProvider() {
		return this.bottomItemListLabelProvider;
	}

	/**
	 * Sets the label provider for the bottom list.
	 * 
	 * @param labelProvider the label provider to set on the list
	 */
	public void setBottomItemListLabelProvider(ILabelProvider labelProvider) {
		this.bottomItemListLabelProvider = labelProvider;
	}

	/**
	 * @return Returns the list.
	 */
	public List<?> getList() {
		return this.list;
	}

	/**
	 * Sets the list for this property control.
	 * 
	 * @param list the list to show in the control
	 */
	public void setList(List<?> list) {
		this.list = list;
	}

	/**
	 * @return Returns the bottom list.
	 */
	public List<?> getBottomList() {
		return this.bottomList;
	}

	/**
	 * Sets the bottom list for this property control.
	 * 
	 * @param list the list to show in the bottom of the control
	 */
	public void setBottomList(List<?> list) {
		this.bottomList = list;
	}

	/**
	 * Sets the filter list.
	 * 
	 * @param excludeList all objects in this array will be excluded from the list of objects to select
	 */
	public void setFilterList(Object[] excludeList) {
		this.excludeList = excludeList;
	}
	
	/**
	 * Turns on or off the sorting of the viewer.
	 * 
	 * @param doSort specifies whether or not to turn on sorting for the viewer
	 */
	public void setSort(boolean doSort) {
		this.isSorted = doSort;
	}

	/**
	 * Returns the selected object.  A convenience method.
	 * 
	 * @return the selected object
	 */
	public Object getSelectedItem() {
		if (panel != null) {
			StructuredSelection sel = (StructuredSelection)panel.getItemListViewer().getSelection();
			return sel.getFirstElement();
		}
		return null;
	}

	/**
	 * Sets the selected object.
	 */
	public void setSelectedItem(Object selection) {
		if (panel != null) {
			StructuredSelection sel = new StructuredSelection(selection);
			panel.getItemListViewer().setSelection(sel);
		}
	}
	
	/**
	 * Returns the selected object.  A convenience method.
	 * 
	 * @return the selected object
	 */
	public Object getSelectedBottomItem() {
		if (panel != null) {
			StructuredSelection sel = (StructuredSelection)panel.getBottomItemListViewer().getSelection();
			return sel.getFirstElement();
		}
		return null;
	}

	/**
	 * Sets the selected object.
	 */
	public void setSelectedBottomItem(Object selection) {
		if (panel != null) {
			StructuredSelection sel = new StructuredSelection(selection);
			panel.getBottomItemListViewer().setSelection(sel);
		}
	}
	
	/**
	 * Not supported, since multi-select is not enabled.
	 * 
	 * @throws IllegalStateException always
	 */
	public List<?> getSelectedItems() {
		throw new IllegalStateException("Cannot call getSelectedItems when multi-select is not enabled."); //$NON-NLS-1$
	}

	/**
	 * Not supported, since multi-select is not enabled.
	 * 
	 * @throws IllegalStateException always
	 */
	public void setSelectedItems(List<?> itemsToSelect) {
		throw new IllegalStateException("Cannot call setSelectedItems when multi-select is not enabled."); //$NON-NLS-1$
	}

	/**
	 * Removes all items from the item lists.
	 */
	public void clear() {
		if (list != null) {
			this.list.clear();
		}
		if (bottomList != null) {
			this.bottomList.clear();
		}
		// The text is cleared before updateInput, so the saved-text restore puts back an empty
		// expression.
		setTextExpression("");
		updateInput();
	}

	/**
	 * This method responds to the user selecting a policy or a regular expression.
	 * @see ISelectionChangedListener#selectionChanged(SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {

		// Selection events fired while the viewers are being refilled or reselected by code are
		// ignored. Without this guard, updateInput and this listener would call each other in a
		// loop.
		if (updatingInput) {
			return;
		}
		// update the finish state
		if (!event.getSelection().isEmpty()) {
			setPageComplete(true);
		}
		Object source = event.getSource();
		if (source == panel.getItemListViewer()) {
			// A policy was selected
			currentPolicy = (Policy)((StructuredSelection)event.getSelection()).getFirstElement();
			populateBottomList(currentPolicy);
			updateInput();
		} else if (source == panel.getBottomItemListViewer()) {
			// A domain type was selected.
			String xsdType = (String)((StructuredSelection)event.getSelection()).getFirstElement();
			if (xsdType != null) {
				currentDomainType = xsdType;
				updatingInput = true;
				// Raising the flag before loading the stored regex keeps modifyText from writing
				// the loaded text back into regexMap as a user edit and marking the page dirty.
				// The updateInput call below clears the flag again in its finally block.
				populateRegex(currentDomainType);
			}
			
			updateInput();
		}
	}
	
	private void populateRegex (String domainType) {
		// find the regex from the above map for the domain type specified and populate.
		Map<String, String>	policyRegexMap= regexMap.get(currentPolicy);
		String regex = policyRegexMap == null ? null : policyRegexMap.get(domainType);
		if (regex != null) {
			setTextExpression(regex);
		} else {
			setTextExpression("");
		}
}

	/**
	 * A policy takes regular expressions only if one of its input properties has the switch path
	 * property id. A null policy, or missing policy info, counts as not a switch policy.
	 */
	private boolean isSwitchPolicy (Policy policy) {
		if (policy == null) {
			return false;
		}
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();

		if (policyInfo == null) {
			return false;    
		}

		List<PolicyProperty> propertyList = policyInfo.getPolicyInputProperties(policy);
		for (PolicyProperty property: propertyList) {
			if (property.getId().equals("com.ibm.nex.core.models.policy.switchPathPolicyProperty")) { //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}
	
	/**
	 * For a switch policy, the bottom half is shown and its domain types are listed. For any other
	 * policy, the list is emptied and hidden. In both cases the expression text is cleared without
	 * counting as a user edit.
	 */
	private void populateBottomList(Policy policy) {
		if (isSwitchPolicy(policy)) {
			enableBottomHalf();

			Map<String, String> policyRegexMap = regexMap.get(policy);
			try {
				// this could be first time in, so lets populate the xsd list for this policy
				if (policyRegexMap == null) {
					policyRegexMap = PolicyModelHelper.getProviderIdToRegexMap(policy.getId());
					origRegexMap.put(policy, policyRegexMap);
					regexMap.put(policy, new HashMap<String, String>(policyRegexMap));
				}

				// The TreeSet sorts the domain types and drops duplicates. For example, keys {b,
				// a} are listed as [a, b].
				bottomList = new ArrayList<String>(new TreeSet<String>(policyRegexMap.keySet()));
			} catch (CoreException e) {
				// leave the bottom list unchanged
			}

		} else {
			// this policy doesn't use regex.
			if (bottomList != null) {
				bottomList.clear();
			}
			disableBottomHalf();
		}
		// update to make the text expression empty
		boolean oldUpdatingInputValue = updatingInput;
		updatingInput = true;
		try {
			setTextExpression("");
		} finally {
			updatingInput = oldUpdatingInputValue;
		}
	}

	/**
	 * Returns the contents of the text box.
	 */
	public String getTextExpression() {
		return this.panel.getTextExpression().getText();
	}

	/**
	 * Sets the contents of the text box.
	 */
	public void setTextExpression(String textExpression) {
		this.panel.getTextExpression().setText(textExpression);
	}
	
	
	/**
	 * Sets the contents of the message above the text box. 
	 */
	public void setTextExpressionLabel(String textExpressionLabel) {
		this.panel.getTextExpressionLabel().setText(textExpressionLabel);
	}
	
	/**
	 * Sets the bottom list label
	 * 
	 * @param bottomItemListLabel
	 */
	public void setBottomItemListLabel(String bottomItemListLabel) {
		this.panel.getBottomItemListLabel().setText(bottomItemListLabel);
	}

	/**
	 * Sets the top list label
	 * 
	 * @param itemListLabel
	 */
	public void setItemListLabel(String itemListLabel) {
		this.panel.getItemListLabel().setText(itemListLabel);
	}

	/**
	 * This method responds to the user typing in a regular expression
	 * @see ModifyListener#modifyText(ModifyEvent)
	 */
	public void modifyText(ModifyEvent event) {
		// Programmatic text changes made while updatingInput is set are not user edits and are not
		// recorded.
		if (updatingInput || event == null) {
			return;
		}
		String newText = getTextExpression();
		// Edits are stored only once a policy and a domain type are chosen and the policy's map
		// has been loaded by populateBottomList. Only then is the page marked dirty.
		if (currentPolicy != null && currentDomainType != null) {
			Map<String, String> policyRegexMap = regexMap.get(currentPolicy);
			if (policyRegexMap != null) {
				policyRegexMap.put(currentDomainType, newText);
				setDirty(true);
			}
		}
	}
	
	/**
	 * This method disables the bottom half of this particular dialog. Used in the case where the
	 * selected policy is not a switch policy (doesn't take regex).
	 */
	private void disableBottomHalf() {
		panel.getTextExpression().setVisible(false);
		panel.getBottomItemListViewer().getControl().setVisible(false);
		panel.getBottomItemListLabel().setVisible(false);
		panel.getTextExpressionLabel().setVisible(false);
}
	
	/**
	 * This method enables the bottom half of this particular dialog. Used in the case where the
	 * selected policy IS a switch policy (that it takes regex).
	 */
	private void enableBottomHalf() {
		panel.getTextExpression().setVisible(true);
		panel.getBottomItemListViewer().getControl().setVisible(true);
		panel.getBottomItemListLabel().setVisible(true);
		panel.getTextExpressionLabel().setVisible(true);
	}
	
	/**
	 * Reports, per policy, only the domain types whose current regex is non-empty and differs from
	 * the loaded original. For example, original {a=x, b=y} and current {a=x, b=z, c=""} give
	 * {b=z}. Empty text is never reported, and policies with no such entries are left out.
	 */
	public Map<Policy, Map<String,String>> getMapOfChangedItems() {
			Map<Policy, Map<String,String>> changedPolicyMap = new HashMap<Policy, Map<String,String>>();
			Set<Map.Entry<Policy, Map<String, String>>> newPolicyMapSet = regexMap.entrySet();
			for (Map.Entry<Policy, Map<String, String>> newPolicyMapEntry : newPolicyMapSet) {
				 Map<String, String> xsdRegexMap = newPolicyMapEntry.getValue();
				 if (xsdRegexMap != null && xsdRegexMap.isEmpty() == false) {
					 Map<String, String> origXsdRegexMap = origRegexMap.get(newPolicyMapEntry.getKey());
					 Set<Map.Entry<String, String>> xsdRegexMapEntrySet = xsdRegexMap.entrySet();
					 Map<String,String> changedRegexMap = new HashMap<String,String>();
					 for ( Map.Entry<String, String>xsdRegexMapEntry: xsdRegexMapEntrySet) {
						if ((xsdRegexMapEntry.getValue() != null && xsdRegexMapEntry.getValue().length() > 0) &&
							!(xsdRegexMapEntry.getValue().equals(origXsdRegexMap.get(xsdRegexMapEntry.getKey()))))  {
							changedRegexMap.put(xsdRegexMapEntry.getKey(), xsdRegexMapEntry.getValue());
						}
					 }			
					 if (changedRegexMap.isEmpty() == false) {
						 changedPolicyMap.put(newPolicyMapEntry.getKey(), changedRegexMap);
					 }
				 }
			}
		return changedPolicyMap;
	}
	
	/**
	 * Returns the current data access plan.
	 * 
	 * @return The current data access plan.
	 */
	public DataAccessPlan getCurrentDataModel() {
		return this.currentDataAccessPlan;
	}
	
	/**
	 * Sets the current data model.
	 * 
	 * @param currentDM The data access plan to set.
	 */
	public void setCurrentDataModel(DataAccessPlan currentDM) {
		// A null plan is rejected, so once a plan has been set, getCurrentDataModel never returns
		// null.
		if (currentDM == null) {
			throw new IllegalArgumentException("Current data model cannot be NULL.");
		}
		this.currentDataAccessPlan = currentDM;
	}

	/**
	 * Adds a double click listener to the selector panel
	 * 
	 * @param listener
	 */
	public void addItemListViewerDoubleClickListener(IDoubleClickListener listener) {
		if(panel!= null) {
			panel.getItemListViewer().addDoubleClickListener(listener);
		}
	}

	/**
	 * This class provides label and image decorations for the dialog selection panel.
	 */
	public class PolicyDescriptorLabelProvider implements ILabelProvider {

		/**
		 * The copyright statement.
		 */
		public static final String COPYRIGHT = "\ufffd Copyright Example Company 2010"; //$NON-NLS-1$

		/**
		 * @see ILabelProvider#getImage(Object)
		 */
		public Image getImage(Object element) {
			return null;
		}
		/**
		 * 
		 * @see ILabelProvider#getText(Object)
		 */
		public String getText(Object element) {
			if (element instanceof Policy) {
				return ((Policy)element).getLabel();
			}
			return ""; //$NON-NLS-1$
		}

		/**
		 * @see IBaseLabelProvider#addListener(ILabelProviderListener)
		 */
		public void addListener(ILabelProviderListener listener) {
			// do nothing
		}

		/**
		 * @see IBaseLabelProvider#dispose()
		 */
		public void dispose() {
			// do nothing
		}

		/**
		 * @see IBaseLabelProvider#isLabelProperty(Object, String)
		 */
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		/**
		 * @see IBaseLabelProvider#removeListener(ILabelProviderListener)
		 */
		public void removeListener(ILabelProviderListener listener) {
			// do nothing
		}

	}
}
