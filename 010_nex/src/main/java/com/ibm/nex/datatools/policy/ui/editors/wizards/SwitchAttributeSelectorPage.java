/*
 * Wizard page where the user picks a switch attribute and a default data mask provider class. The
 * attributes come from the entity already chosen in the shared PolicyBindWizardContext. The
 * providers come from the wizard policy's switched properties. createControl builds the panel
 * once. Each time the page is shown, onVisible refills both combos from the models and restores
 * earlier choices from the context's value map. Combo selections write back to that map under
 * SWITCH_VALUE_PATH_ITEM_NAME and DEFAULT_PROVIDER_NAME. validatePage marks the page complete only
 * when the stored switch path equals the path the combo currently shows.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.DataMaskProviderDescriptor;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.policy.SwitchedPropertyDescriptor;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.runtime.Policy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class SwitchAttributeSelectorPage extends AbstractBindWizardPage implements SelectionListener {

	/** The copyright. */
	public static final String COPYRIGHT =
	"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Value-map key for the "<entity path>/<attribute>" switch path; it has the same string as
	 * SwitchItemSelectorPage's key, so both pages read and write one map entry.
	 */
	public static final String SWITCH_VALUE_PATH_ITEM_NAME = "com.ibm.nex.datatools.policy.ui.editors.wizards.switchValuePathItem"; //$NON-NLS-1$
	
	/**
	 * Value-map key for the chosen default provider class name, stored exactly as shown in the
	 * provider combo.
	 */
	public static final String DEFAULT_PROVIDER_NAME = "com.ibm.nex.datatools.policy.ui.editors.wizards.defaultProviderItem"; //$NON-NLS-1$
	
	/** The switch item panel. */
	private SwitchAttributeSelectorPanel panel;

	/**
	 * @param pageName
	 */
	public SwitchAttributeSelectorPage(String pageName) {
		super(pageName);
	}

	/**
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public SwitchAttributeSelectorPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	
	@Override
	public void createControl(Composite parent) {
		// The guard keeps a repeated createControl call from building a second panel and attaching
		// the listeners twice.
		if (panel == null) {
			panel = new SwitchAttributeSelectorPanel(parent, SWT.NONE);
			setControl(panel);
			panel.getSwitchAttributeCombo().addSelectionListener(this);
			panel.getDefaultProviderCombo().addSelectionListener(this);
			// The page starts incomplete; onVisible or a combo selection recomputes completeness
			// through validatePage.
			setPageComplete(false);
		}
	}

	public String getDefaultProviderClassName() {
		// The combo is read-only, so this is one of the listed provider names, or an empty string
		// when none is selected.
		return panel.getDefaultProviderCombo().getText();
	}
	
	/**
	 * Answer the descriptor for the selected item.
	 * 
	 * @return
	 */
	public String getSelectedItem() {

		// Builds the path by joining the entity path and the attribute with a slash: entity "m/E"
		// and attribute "CODE" give "m/E/CODE". With no attribute selected the result ends in "/".
		PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();
		String entityText = policyBindWizardContext.getSelectedEntityPath();
		entityText.substring(0, entityText.lastIndexOf("/")); //$NON-NLS-1$
		return String.format("%s/%s", entityText, panel.getSwitchAttributeCombo().getText()); //$NON-NLS-1$
	}

	public String getSwitchAttribute() {
		// Same "<entity path>/<attribute>" form as getSelectedItem, but returns null instead of a
		// path ending in "/" when no attribute is selected.
		PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();
		String entityText = policyBindWizardContext.getSelectedEntityPath();
		String switchAttribute = panel.getSwitchAttributeCombo().getText();
		if (switchAttribute == null || switchAttribute.isEmpty()) {
			return null;
		} else {
			return String.format("%s/%s", entityText, switchAttribute); //$NON-NLS-1$
		}

	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		
		//
		// Remember the new selected item
		//
		
		if (e.getSource() == panel.getSwitchAttributeCombo()) {
			// An empty selection writes nothing, so an earlier stored path stays in the map;
			// validatePage still rejects the page because it checks the combo text first.
			String attribute = panel.getSwitchAttributeCombo().getText();
			if (attribute != null && !attribute.isEmpty()) {
				getPolicyBindWizardContext().getValueMap().put(SWITCH_VALUE_PATH_ITEM_NAME, getSelectedItem());
			}
		} else if (e.getSource() == panel.getDefaultProviderCombo()) {
			String providerText = panel.getDefaultProviderCombo().getText();
			if (providerText != null && !providerText.equals("")) { //$NON-NLS-1$
				getPolicyBindWizardContext().getValueMap().put(DEFAULT_PROVIDER_NAME, providerText);			
			}
		}
			
		
		// Completeness is recomputed after every selection in either combo, though only the switch
		// attribute affects the result.
		setPageComplete(validatePage());

	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		// A plain selection and a default selection (such as Enter) are handled the same way.
		widgetDefaultSelected(e);
	}

	@Override
	protected void onVisible() {
		
		//
		// If we need to populate it, do so
		//

		super.onVisible();

		// onVisible runs each time the page is shown, so the entity chosen on an earlier page may
		// have changed since the last visit.
		PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();
		String fullEntityPath = policyBindWizardContext
				.getSelectedEntityPath();

		DataAccessPlan plan = policyBindWizardContext.getAccessPlan();

		List<PolicyBinding> selectionPolicyBindings = PolicyModelHelper
				.getPolicyBindingsByType(plan.getSourcePolicyBindings(), "com.ibm.nex.ois.runtime.policy.selectionPolicy"); //$NON-NLS-1$

		// Requires the plan to have at least one source selection-policy binding; with none,
		// get(0) throws IndexOutOfBoundsException. Only the first binding is used.
		PolicyBinding selectionPolicyBinding = selectionPolicyBindings.get(0);

		// getEntities catches its own CoreException and reports it in a dialog, so a bad selection
		// policy does not stop the rest of this method.
		getEntities(selectionPolicyBinding.getPolicy());
		try {

			SQLObject entityObj = ModelUIHelper.getLogicalModelObject(fullEntityPath);
			if (entityObj != null) {

				// The cast assumes the selected path resolves to a logical Entity. A null lookup
				// leaves the attribute combo's items unchanged.
				Entity entity = (Entity) entityObj;
				List<Attribute> attributes = entity.getAttributes();
				List<String> attributeNames = new ArrayList<String>(attributes
						.size());

				for (Attribute attribute : attributes) {
					attributeNames.add(attribute.getName());
				}

				// toArray returns an array sized to the attribute list, so no attributes gives an
				// empty array.
				String[] names = new String[0];
				names = attributeNames.toArray(names);
				panel.getSwitchAttributeCombo().setItems(names);

				// The stored value has the form "<entity>/<attr>". When it starts with the current
				// entity path, the prefix and its slash are cut off: entity "m/E" and stored
				// "m/E/CODE" give substring(4) = "CODE". Any other stored value is passed through
				// whole.
				String selectedItem = (String) getPolicyBindWizardContext()
						.getValueMap().get(SWITCH_VALUE_PATH_ITEM_NAME);
				if (selectedItem != null) {
					String entityText = policyBindWizardContext
							.getSelectedEntityPath();
					if (selectedItem.startsWith(entityText)) {
						selectedItem = selectedItem.substring(entityText
								.length() + 1);
					}
					// On an SWT read-only combo, setText only selects a matching item, so a
					// restored name that is not an attribute of this entity leaves nothing
					// selected.
					panel.getSwitchAttributeCombo().setText(selectedItem);
				}

			}
			panel.getSwitchAttributeCombo().getText();

			// Provider lookup can throw CoreException, which the catch below shows as the same
			// error dialog as a failed entity lookup.
			populateDefaultProviderCombo();
			
			panel.getSwitchAttributeCombo().getText();

			// Completeness is rechecked after the restore, so returning to the page with a
			// still-valid stored path makes it complete at once.
			setPageComplete(validatePage());

		} catch (CoreException e1) {
			MessageDialog.openError(getShell(), "Error in locating entity", e1
					.getLocalizedMessage());
		}

	}

	protected void populateDefaultProviderCombo() throws CoreException {
		
		//
		// Need to get the providers for this entity/attribute property for this data access definition
		//
		
		PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();
		// Providers come from the switched-property descriptors that the plugin's PolicyInfo
		// records for the wizard's policy id.
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		Policy policyDescriptor = policyBindWizardContext.getPolicy();
		
		List<SwitchedPropertyDescriptor> switchedPropertyDescriptors = 
			policyInfo.getSwitchedProperties(policyDescriptor.getId());
		
		List<String> providerClassNames = new ArrayList<String>();
	
		//
		// Collect the supported providers for this policy
		//
		
		for (SwitchedPropertyDescriptor switchedPropertyDescriptor : switchedPropertyDescriptors) {

			List<DataMaskProviderDescriptor> providerDescriptors = 
					switchedPropertyDescriptor.getDataMaskProviders();
			
			for (DataMaskProviderDescriptor providerDescriptor : providerDescriptors) {
				String providerClassName = providerDescriptor.getProviderClassName();
				// Descriptors without a class name are skipped, so they never show up as a blank
				// combo item.
				if (providerClassName == null || providerClassName.isEmpty()) {
					continue;
				}
				providerClassNames.add(providerClassName);
			}
		}

		String[] potentialDefaultProviders = providerClassNames.toArray(new String[0]);
		// Sorted alphabetically, so the combo order does not depend on descriptor order.
		Arrays.sort(potentialDefaultProviders);

		panel.getDefaultProviderCombo().setItems(potentialDefaultProviders);

		//
		// If a previous selection is present, select it in the combo.
		//
		
        String providerText = (String) getPolicyBindWizardContext().getValueMap().get(DEFAULT_PROVIDER_NAME);
        // With no stored provider the combo is left with no selection.
        if (providerText == null || providerText.isEmpty()) {
        	return;
        }
        // A stored name is restored only if it is still one of the offered providers; otherwise
        // the combo stays unselected.
        for (String provider : potentialDefaultProviders) {
        	if (providerText.equals(provider)) {
        		panel.getDefaultProviderCombo().setText(provider);
        		return;
        	}
        }

		
	}
	
	/**
	 * @return
	 */
	private boolean validatePage() {

		//
		//Can't do anything without the panel
		//
		
		if (panel == null || getPolicyBindWizardContext() == null) {
			// Until createControl has run, or while no wizard context is set, the page is never
			// complete.
			return false;
		}
		
		String attribute = panel.getSwitchAttributeCombo().getText();
		if (attribute == null || attribute.isEmpty()) {
			return false;
		}

		//
		// The page is complete is the switch item has been set
		//
		
		String value = (String) getPolicyBindWizardContext().getValueMap().get(SWITCH_VALUE_PATH_ITEM_NAME);
		if (value != null) {
			// The stored path must match the current entity and attribute. For example, stored
			// "m/E/CODE" after the entity changes to "m/F" gives false until the user picks an
			// attribute again.
			if (value.equals(getSelectedItem())) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * @param selectionPolicy
	 * @return
	 */
	private List<Entity> getEntities(
			com.ibm.nex.model.policy.Policy selectionPolicy) {
		// Collects the start entity first, then the related entities, then the reference entities,
		// in the order the policy lists them.
		List<Entity> entities = new ArrayList<Entity>();

		try {
			//
			// Get the selection entity path out of the policy
			//

			String startEntityPath = PolicyModelHelper.getPropertyPath(
					selectionPolicy,
					"com.ibm.nex.core.models.policy.startEntity"); //$NON-NLS-1$

			if (startEntityPath == null) {
				// A null start path is reported through the catch below, so the method then
				// returns an empty list instead of throwing.
				throw new CoreException(new Status(IStatus.ERROR,
						"com.ibm.nex.datatools.policy.ui", //$NON-NLS-1$
						"Null start entity path encountered in selection policy!!")); //$NON-NLS-1$
			}
			
			// Each cast assumes the path resolves to a logical Entity.
			entities.add((Entity) ModelUIHelper
					.getLogicalModelObject(startEntityPath));

			List<String> relatedEntityPaths = PolicyModelHelper
					.getListPropertyPaths(selectionPolicy,
							"com.ibm.nex.core.models.policy.relatedEntities"); //$NON-NLS-1$

			for (String relatedEntityPath : relatedEntityPaths) {
				entities.add((Entity) ModelUIHelper
						.getLogicalModelObject(relatedEntityPath));
			}

			List<String> referenceEntityPaths = PolicyModelHelper
					.getListPropertyPaths(selectionPolicy,
							"com.ibm.nex.core.models.policy.referenceEntities"); //$NON-NLS-1$

			for (String referenceEntityPath : referenceEntityPaths) {
				entities.add((Entity) ModelUIHelper
						.getLogicalModelObject(referenceEntityPath));
			}

		} catch (CoreException e) {
			// The error is both written to the plugin log and shown to the user. Entities already
			// collected before the failure are still returned.
			DataAccessPlanUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.policy.ui", //$NON-NLS-1$
					"Error parsing selection policy", e);
			MessageDialog.openError(getShell(),
					"Error parsing selection policy", e.getLocalizedMessage());
		}

		return entities;

	}

}
