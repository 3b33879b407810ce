/*
 * Shows a wizard page where the user picks a switch attribute from the entity of the first
 * selected attribute, and optionally a default lookup table from the policy bindings of the
 * policy's domain type. Both choices are kept in the shared wizard context value map under the two
 * key constants. createControl builds the panel once and registers the page as the selection
 * listener of both combos. onVisible fills the combos and restores earlier choices from the map.
 * Selection events write the choices back and switch page completion on or off. A separate
 * listener list receives property change events, which are always delivered on the UI thread.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyDomainTypeDescriptor;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.ois.runtime.Policy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * The wizard wizardPage to select a switch attribute.
 * 
 */
public class LookupSwitchAttributeSelectorPage extends
		AbstractBindWizardPage implements SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Value-map key for the full path of the chosen switch attribute; widgetDefaultSelected writes
	 * it and onVisible reads it back to restore the combo.
	 */
	public static final String SWITCH_VALUE_PATH_ITEM_NAME = "com.ibm.nex.datatools.policy.ui.editors.wizards.switchValuePathItem";
	
	/**
	 * Value-map key for the chosen default lookup table name; it is restored by
	 * populateDefaultDataStoreCombo.
	 */
	public static final String DEFAULT_LOOKUP_TABLE_NAME = "com.ibm.nex.datatools.policy.ui.editors.wizards.defaultLookupTableNameItem";
	
	private LookupSwitchAttributeSelectorPanel panel;
	
	/**
	 * Holds listeners registered through addPropertyChangeListener; firePropertyChangedEvent
	 * notifies them.
	 */
	private ListenerList listeners = new ListenerList();
	

	/**
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public LookupSwitchAttributeSelectorPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * @param pageName
	 */
	public LookupSwitchAttributeSelectorPage(String pageName) {
		super(pageName);
	}
	
	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {

		// The control is built only once, so later calls keep the existing panel and listeners
		// instead of stacking duplicates.
		if (this.panel == null) {
			panel = new LookupSwitchAttributeSelectorPanel(parent, SWT.NONE);			
			setControl(panel);
			panel.getSwitchAttributeCombo().addSelectionListener(this);
			panel.getDefaultLookupTableCombo().addSelectionListener(this);
			panel.getDefaultLookupTableCombo().setEnabled(true);
			// The page starts incomplete until a switch attribute is picked or a stored path is
			// found in onVisible.
			setPageComplete(false);
		}
	}

	/**
	 * Get the selected item.
	 * 
	 * @return a string representing the path to the selected item
	 */
	public String getSelectedItem() {

		// Builds prefix/entityName/attribute, e.g. prefix "P", entity "CUST", combo text "STATE"
		// gives "P/CUST/STATE"; the entity comes from the first selected attribute, so the
		// selected attribute list must not be empty.
		PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();
		Map<String, Object> valueMap = policyBindWizardContext.getValueMap();
		
		Entity entity = getPolicyBindWizardContext().getSelectedAttributes()
		.get(0).getEntity();

		String pathPrefix = (String) valueMap
				.get("com.ibm.nex.datatools.policy.ui.editors.wizards.lookupMaskEntityPathPrefix");
		
		String entityText = pathPrefix + "/" + entity.getName();

		return String.format("%s/%s",
				entityText, panel.getSwitchAttributeCombo().getText());
	}
	
	public String getSwitchAttribute() {
		
		PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();
		Map<String, Object> valueMap = policyBindWizardContext.getValueMap();
		
		// Unlike getSelectedItem, the entity is read from the value map under the maskEntity key
		// rather than from the selected attributes.
		Entity entity = (Entity) valueMap.get("com.ibm.nex.datatools.policy.ui.editors.wizards.maskEntity") ;

		String pathPrefix = (String) valueMap
				.get("com.ibm.nex.datatools.policy.ui.editors.wizards.lookupMaskEntityPathPrefix");

		String entityText = pathPrefix + "/" + entity.getName();

		String switchAttribute = panel.getSwitchAttributeCombo().getText();
		
		// Returns null instead of a dangling "P/CUST/" path when no attribute is chosen; otherwise
		// the result has the same form as getSelectedItem, e.g. "P/CUST/STATE".
		return ((switchAttribute != null) && (! switchAttribute.isEmpty()))  ? 
				String.format("%s/%s",
				entityText, switchAttribute) : null;
	}
	
	public String getDefaultLookupTable() {
		
		// Returns the combo text as is, with no check for an empty selection.
		return panel.getDefaultLookupTableCombo().getText();
		
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		
		// One handler serves both combos and tells them apart by the event source.
		if (e.getSource() == panel.getSwitchAttributeCombo()) {

			String attribute = panel.getSwitchAttributeCombo().getText();
			
			if ((attribute != null) && (! attribute.isEmpty())) {

				// Storing the path lets onVisible reselect it when the user comes back to this
				// page.
				getPolicyBindWizardContext().getValueMap().put(SWITCH_VALUE_PATH_ITEM_NAME,
						getSelectedItem());
				setPageComplete(true);
				
			} else {
				
				setPageComplete(false);
			}
		
		// Handle the default lookup table name
		} else if (e.getSource() == panel.getDefaultLookupTableCombo()) {
			
			String table = panel.getDefaultLookupTableCombo().getText();
			// An empty table name is ignored, so a name stored earlier stays in the map.
			if ((table!=null) && (!table.isEmpty())) {
				getPolicyBindWizardContext().getValueMap().put(DEFAULT_LOOKUP_TABLE_NAME,
						table);
			}
		}
		
	}

	public void widgetSelected(SelectionEvent e) {
		
		// Plain selection and default selection (e.g. Enter) are treated alike.
		widgetDefaultSelected(e);
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		
		// Populate the attributes (if any) for the entity to be masked
		List<Attribute> selectedAttributes = getPolicyBindWizardContext().getSelectedAttributes();
		if ((selectedAttributes != null) && (! selectedAttributes.isEmpty())) {
			Entity entity = selectedAttributes.get(0).getEntity();
			if (entity != null) {
				List<Attribute> attributes = entity.getAttributes();
				List<String> attributeNames = new ArrayList<String>(
						attributes.size());
				for (Attribute attribute: attributes) {
					attributeNames.add(attribute.getName());
				}
				// toArray reuses this one-element array when the entity has exactly one attribute
				// and allocates a new array when there are more.
				String[] names = {new String()};
				names = attributeNames.toArray(names);
				panel.getSwitchAttributeCombo().setItems(names);
				
				String switchAttributePath = (String) getPolicyBindWizardContext().getValueMap().get(
						SWITCH_VALUE_PATH_ITEM_NAME);
				// A stored path means a switch attribute was chosen earlier, so the page is marked
				// complete below even if no combo item matches it.
				if ((switchAttributePath != null) && (! switchAttributePath.equals(""))) {
					String entityText = getPolicyBindWizardContext().getSelectedEntityPath();
					if (entityText != null) {
						if (switchAttributePath.startsWith(entityText)) {
							// Strips the entity path and its separator, e.g. stored "P/CUST/STATE"
							// with entity path "P/CUST" leaves "STATE", which is then looked up
							// among the combo items.
							switchAttributePath = switchAttributePath.substring(entityText.length() + 1);
							for (String name : names) {
								if (name.equals(switchAttributePath)) {									
									panel.getSwitchAttributeCombo().setText(name);
									break;
								}
							}
						}
					}
					setPageComplete(true);
				} else {
					setPageComplete(false);
				}
				
				// Populate the possible default data stores
				try {
					// A CoreException is wrapped unchecked so it propagates out of onVisible.
					populateDefaultDataStoreCombo();
				} catch (CoreException e1) {
					throw new RuntimeException (e1);
				}
				
			}
		}
	}

	/**
	 * Loads the policy bindings of the wizard policy's domain type into the default lookup table
	 * combo, sorted by name. It throws CoreException when no domain type or no bindings exist, and
	 * reselects a stored name if it is still offered.
	 */
	protected void populateDefaultDataStoreCombo() throws CoreException {
		

		PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();
		
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		
		com.ibm.nex.ois.runtime.Policy policyDescriptor = policyBindWizardContext.getPolicy();
		PolicyDomainTypeDescriptor domainType = 
			policyInfo.getPolicyDomainTypeDescriptor(policyDescriptor);
		if (domainType == null) {
			throw new CoreException(
					new Status (
							IStatus.ERROR, 
							"com.ibm.nex.datatools.policy.ui", 
							"No domain type found for lookup binding policy.  Should be impossible."));			
		}
		
		List<com.ibm.nex.model.policy.PolicyBinding> potentialDefaultPolicyBindings = 
			domainType.getDomainPolicyBindingsForDomainPackage();
		if ( (potentialDefaultPolicyBindings == null) || 
				(potentialDefaultPolicyBindings.isEmpty() )) {
			throw new CoreException(
					new Status (
							IStatus.ERROR, 
							"com.ibm.nex.datatools.policy.ui", 
							"No domain type policy bindings found for lookup binding policy.  Should be impossible."));						
		}
		// The array is sized to the binding count, and each binding contributes one name in list
		// order before sorting.
		String[] bindingNames = new String[potentialDefaultPolicyBindings.size()];
		int nameIndex = 0;
		for (com.ibm.nex.model.policy.PolicyBinding potentialDefaultPolicyBinding : potentialDefaultPolicyBindings) {
			bindingNames[nameIndex++] = potentialDefaultPolicyBinding.getName();
		}
		// Natural String order, so the sort is case-sensitive and uppercase names come before
		// lowercase ones.
		Arrays.sort(bindingNames);
		
		panel.getDefaultLookupTableCombo().setItems(bindingNames);
		
		// Set the value if already loaded
		String defaultLookupTable = (String) getPolicyBindWizardContext().getValueMap().get(
				DEFAULT_LOOKUP_TABLE_NAME);
		if ((defaultLookupTable != null) && (! defaultLookupTable.isEmpty())) {
			// The stored name is applied only if it is still among the bindings; otherwise the
			// combo stays unselected.
			for (String bindingName : bindingNames) {
				if (bindingName.equals(defaultLookupTable)) {
					panel.getDefaultLookupTableCombo().setText(defaultLookupTable);
				}
			}			
		}		
	}

	/**
	 * Gets the entities involved in the selection policy
	 * 
	 * @param selectionPolicy
	 *            the selection policy
	 * @return the related entites
	 */
	private List<Entity> getEntities(com.ibm.nex.model.policy.Policy selectionPolicy) {
		// Collects the start entity first, then the related entities, then the reference entities,
		// each resolved from its property path. On a CoreException, including a missing start
		// entity path, the error is logged and shown in a dialog, and the entities gathered so far
		// are returned, possibly none.
		List<Entity> entities = new ArrayList<Entity>();

		try {
			String startEntityPath = PolicyModelHelper.getPropertyPath(
					selectionPolicy, "com.ibm.nex.core.models.policy.startEntity");
			if (startEntityPath == null) {
				throw new CoreException(new Status(IStatus.ERROR,
						"com.ibm.nex.datatools.policy.ui",
						"Null start entity path encountered in selection policy!!"));
			}

			entities.add((Entity) ModelUIHelper
					.getLogicalModelObject(startEntityPath));

			List<String> relatedEntityPaths = PolicyModelHelper.getListPropertyPaths(
					selectionPolicy, "com.ibm.nex.core.models.policy.relatedEntities");

			for (String relatedEntityPath : relatedEntityPaths) {
				entities.add((Entity) ModelUIHelper
						.getLogicalModelObject(relatedEntityPath));
			}
			
			List<String> referenceEntityPaths = PolicyModelHelper.getListPropertyPaths(
					selectionPolicy, "com.ibm.nex.core.models.policy.referenceEntities");

			for (String referenceEntityPath : referenceEntityPaths) {
				entities.add((Entity) ModelUIHelper
						.getLogicalModelObject(referenceEntityPath));
			}
		} catch (CoreException e) {
			DataAccessPlanUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.policy.ui",
					"Error parsing selection policy", e);
			MessageDialog.openError(getShell(),
					"Error parsing selection policy", e.getLocalizedMessage());
		}
		return entities;
	}
	
	public void addPropertyChangeListener(IPropertyChangeListener listener) {

		listeners.add(listener);
	}
	
	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		
		listeners.remove(listener);
	}
	
	public void firePropertyChangedEvent(final PropertyChangeEvent changeEvent) {
		
		// With no listeners, no runnable is built and no thread switch happens.
		if ( (listeners == null ) || (listeners.isEmpty()) ) {
			return;
		}
		
		Runnable runnable = new Runnable() {
			public void run() {
				
				if (listeners != null) {
					// Iterates over the array from getListeners, so listeners added or removed
					// during dispatch do not disturb this loop.
					Object[] listenerObjects = listeners.getListeners();
					for (int i = 0; i < listenerObjects.length; i++) {
						final IPropertyChangeListener listener = (IPropertyChangeListener) listenerObjects[i];
						
						// An exception from one listener goes to handleException, which ignores
						// it, so the remaining listeners are still called.
						SafeRunner.run(new ISafeRunnable() {
							
							public void run() throws Exception {
								
								listener.propertyChange(changeEvent);
							}

							public void handleException(Throwable exception) {
								// Do nothing
							}
						});
					}
				}
			}
		};
		// A null current Display means the caller is not on the UI thread, so syncExec runs the
		// dispatch there and waits for it to finish; on the UI thread it runs directly.
		if (Display.getCurrent() == null) {
			Display.getDefault().syncExec(runnable);
		} else {
			runnable.run();
		}
	}

}
