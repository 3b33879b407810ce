/*
 * Shows and edits the key/value map kept in a lookup replacement policy's lookup bindings
 * property. getPanel builds the panel once and wires its edit button to widgetSelected. That
 * handler copies the map into a wizard context and opens the edit wizard. If the wizard's result
 * differs from the current map, the map is replaced, the table is refreshed and updateMappingList
 * runs. updateMappingList writes the map back to the policy, retargets the trigger table
 * properties, resets value preservation options and notifies the registered listeners. inputs is
 * loaded only by init, and setPolicyBinding calls init only once the panel exists, so getPanel
 * must run before the node or binding is set for the edit button to have data.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContextImpl;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PreserveFlags;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class LookupPolicyMapEditorPage extends AbstractPolicyEditorPage
implements SelectionListener {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * Binding whose policy holds the map; setPolicyBindingNode may replace it with the node's or a
	 * child's binding.
	 */
	private PolicyBinding policyBinding;
	private FormToolkit toolkit;
	private LookupMapPropertiesPanel panel;
	private Button editButton;
	/**
	 * Map read by init; it is refilled in place after an edit and is also the table's input.
	 */
	private EMap<String, String> inputs;
	/**
	 * The node's own binding, not policyBinding, supplies the target path, policy id, trigger and
	 * preservation updates.
	 */
	private PolicyBindingNode policyBindingNode;
	/**
	 * Listeners added here are told by updateMappingList that the lookup bindings property
	 * changed.
	 */
	private ListenerList listeners = new ListenerList();
	/**
	 * Used to fetch the policy definition by id for the wizard context.
	 */
	private RuntimeInfo info = RuntimePlugin.getDefault().getRuntimeInfo();

	public LookupPolicyMapEditorPage(PolicyBinding lookupPolicyBinding, FormToolkit toolkit) {
		super();
		
		this.policyBinding = lookupPolicyBinding;
		this.toolkit = toolkit;
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#addPropertyChangeListener(org.eclipse.jface.util.IPropertyChangeListener)
	 */
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#getPageTitle()
	 */
	@Override
	public String getPageTitle() {
		return Messages.LookupPolicyEditorPageProvider_LookupMapTab;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#getPanel(org.eclipse.swt.widgets.Composite)
	 */
	public Composite getPanel(Composite parent) {
		// The panel is created only once; later calls return the same panel and ignore the new
		// parent.
		if (panel == null) {
			panel = new LookupMapPropertiesPanel(toolkit, parent, SWT.NONE);
			editButton = panel.getEditButton();
			// The page listens to its own button, and widgetSelected checks the event source
			// against this field.
			editButton.addSelectionListener(this);

		}
		return panel;
	}
	
	private void init() {
		try {
			// If the property can't be read, an IllegalStateException naming the policy id and the
			// property is thrown.
			inputs = PolicyModelHelper.getMapPropertyValues(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty"); //$NON-NLS-1$
			if (this.panel != null) {
				panel.getTableViewer().setInput(inputs);
			}
		} catch (CoreException e) {
			throw new IllegalStateException(
					String.format("The %s doesn't contains %s .", //$NON-NLS-1$
							policyBinding.getPolicy().getId(), "com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty")); //$NON-NLS-1$
			
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#getPolicyBinding()
	 */
	public PolicyBinding getPolicyBinding() {
		return policyBinding;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#getPolicyBindingNode()
	 */
	public PolicyBindingNode getPolicyBindingNode() {
		return policyBindingNode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#onPropertyChange(org.eclipse.jface.util.PropertyChangeEvent)
	 */
	public boolean onPropertyChange(PropertyChangeEvent event) {
		// Only changes to the lookup bindings property are reported as handled.
		if (event.getProperty().equals("com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty")) { //$NON-NLS-1$
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#setPolicyBinding(com.ibm.nex.model.policy.PolicyBinding)
	 */
	public void setPolicyBinding(PolicyBinding policyBinding) {
		this.policyBinding = policyBinding;
		// Before the panel exists, only the field is stored and the map is not yet loaded.
		if (this.panel != null) {
			init();
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#setPolicyBindingNode(com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode)
	 */
	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
		this.policyBindingNode = policyBindingNode;
		if (policyBindingNode != null) {
			// get the proper replacement map property
			if (isReplacementPolicy(policyBindingNode.getPolicyBinidng())) {
				setPolicyBinding(policyBindingNode.getPolicyBinidng());
			} else if (policyBindingNode.getChildren() != null) {
				List<PolicyBindingNode> children = policyBindingNode.getChildren();
				for (PolicyBindingNode child : children) {
					if (isReplacementPolicy(child.getPolicyBinidng())) {
						setPolicyBinding(child.getPolicyBinidng());
					}
				}
			}
		}
	}
	
	private boolean isReplacementPolicy(PolicyBinding policyBinding) {
		// A null binding or null policy counts as not being a replacement policy.
		if ((policyBinding != null) && (policyBinding.getPolicy() != null) 
				&& (policyBinding.getPolicy().getId().equals("com.ibm.nex.core.models.policy.lookupReplacementPolicy"))) { //$NON-NLS-1$
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#validatePage(boolean)
	 */
	public boolean validatePage(boolean showError) {
		return true;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// A default selection is handled exactly like a normal selection.
		widgetSelected(e);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == editButton) {
			PolicyBindWizardContext policyBindWizardContext = new PolicyBindWizardContextImpl();
			// The entity path is everything before the last slash, so "a/b/c" gives "a/b". A path
			// with no slash makes substring(0, -1) throw.
			String attributePath = PrivacyPolicyHelper.getTargetEntityPath(null, policyBindingNode.getPolicyBinidng());
			String entityPath = attributePath.substring(0, attributePath.lastIndexOf("/")); //$NON-NLS-1$
			try {
				// If the entity can't be found, the failure is logged and the wizard still opens,
				// with no mask entity in its context.
				SQLObject entityObj = ModelUIHelper.getLogicalModelObject(entityPath);
				policyBindWizardContext.getValueMap().put("com.ibm.nex.datatools.policy.ui.editors.wizards.maskEntity", (Entity) entityObj); //$NON-NLS-1$
			} catch (CoreException e1) {
				DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", "LookupPolicyMapEditorPage can't find entity " + entityPath, e1); //$NON-NLS-1$ //$NON-NLS-2$
			}
			policyBindWizardContext.setAccessPlan(policyBindingNode.getAccessPlan());
			policyBindWizardContext.setSelectedItem(PrivacyPolicyHelper.getTargetEntityPath(policyBindingNode.getEditorPageProvider().getPolicyBindEditorContext().getDataAccessPlan(), policyBindingNode.getPolicyBinidng()));
			policyBindWizardContext.getValueMap().put("com.ibm.nex.datatools.policy.ui.editors.wizards.lookupMaskEntityPath", attributePath); //$NON-NLS-1$
			
			// The wizard gets a separate copy, so inputs stays untouched until the comparison
			// below.
			Map<String, String> lookupMappings = new HashMap<String, String>();
			Iterator<String> keyIterator = inputs.keySet().iterator();
			while (keyIterator.hasNext()) {
				String key = keyIterator.next();
				lookupMappings.put(key, inputs.get(key));
			}
			policyBindWizardContext.getValueMap().put("com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty", lookupMappings); //$NON-NLS-1$
			policyBindWizardContext.setPolicy(info.getPolicyById(policyBindingNode.getPolicyBinidng().getPolicy().getId()));
			EditLookupPolicyMapWizard wizard = new EditLookupPolicyMapWizard(policyBindWizardContext);
			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			// Sets the dialog page size to 550 by 450.
			dialog.setPageSize(550, 450);
			dialog.create();
			if (dialog.open() == WizardDialog.OK) {
				boolean changed = false;
				lookupMappings = (Map<String, String>) policyBindWizardContext.getValueMap().get("com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty"); //$NON-NLS-1$
				// An OK result with no map in the context leaves everything unchanged.
				if (lookupMappings == null) {
					return;
				}
				// compare to see if anything was changed
				// 1. same number of names and values
				if (lookupMappings.size() == inputs.size()) {
					// same names and values
					keyIterator = lookupMappings.keySet().iterator();
					while (keyIterator.hasNext()) {
						String key = keyIterator.next();
						String inputValue = inputs.get(key);
						if (inputValue == null || !inputValue.equals(lookupMappings.get(key))) {
							changed = true;
							break;
						}
					}
				} else {
					// different number of mappings
					changed = true;
				}
				
				if (changed) {
					
					// inputs is cleared and refilled in place rather than replaced, so the same
					// map receives the wizard's entries.
					inputs.clear();
					Iterator<Map.Entry<String, String>> entryIterator = lookupMappings.entrySet().iterator();
					while (entryIterator.hasNext()) {
						Map.Entry<String, String> entry = entryIterator.next();
						inputs.put(entry.getKey(), entry.getValue());
					}
					
					if (panel != null) {
						if (panel != null) {
							panel.getTableViewer().setInput(inputs);
							panel.getTableViewer().refresh();
						}
					}
					
					// This pushes the edited map from memory into the policy model.
					updateMappingList();
					
					MessageDialog.openInformation(Display.getDefault().getActiveShell(), 
							Messages.LegacyPrivacyPolicyWizard_mapperPageTitle, 
							Messages.LookupPolicyEditorHashMapPage_MapchangedMessage);
				}
			}
		}
	}
	
	private void updateMappingList() {
		// lookup replacement maps
		PolicyProperty lookupReplacementMap = PolicyModelHelper.getInputProperty(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty"); //$NON-NLS-1$
		// The whole map is rewritten as a single literal binding built from inputs' entries.
		lookupReplacementMap.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, new ArrayList<Map.Entry<String, String>>(inputs.entrySet())));
		// update the action trigger table property as well
		if (inputs.size() > 0) {
			// The trigger is the first key in inputs' iteration order. If that key is "X", the
			// node's binding and each child get the record path X.
			String triggerAttribute = inputs.entrySet().iterator().next().getKey();
			updateTriggerAttributeProperty(policyBindingNode.getPolicyBinidng(), triggerAttribute);
			List<PolicyBindingNode> children = policyBindingNode.getChildren();
			for (PolicyBindingNode child : children) {
				updateTriggerAttributeProperty(child.getPolicyBinidng(), triggerAttribute);
			}
		}
		
		//preservation options
		addDefaultValuePreservation();
		
		// notify the listeners that the lookup map changed
		PropertyChangeEvent changeEvent = new PropertyChangeEvent(this, "com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty", null, null); //$NON-NLS-1$
		firePropertyChangedEvent(changeEvent,listeners);
		
		
	}
	
	private void updateTriggerAttributeProperty(PolicyBinding binding, String actionTriggerAttributePath) {
		if (binding != null) {
			PolicyProperty actionTriggerAttribute = PolicyModelHelper.getInputProperty(binding.getPolicy(), "com.ibm.nex.core.models.policy.lookupActionTriggerTable"); //$NON-NLS-1$
			if (actionTriggerAttribute != null) {
				// Bindings whose policy lacks the trigger table property are left alone.
				actionTriggerAttribute.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH, actionTriggerAttributePath, actionTriggerAttributePath));
			}
		}
	}

	protected void addDefaultValuePreservation() {
		
		// get the preservation options property
		PolicyProperty preservationOptionsProperty = PolicyModelHelper.getInputProperty(policyBindingNode.getPolicyBinidng().getPolicy(), "com.ibm.nex.core.models.policy.valuePreservationOptions"); //$NON-NLS-1$
		if (preservationOptionsProperty != null) {
		
			// One default flag value is applied to every mapped attribute.
			int value = getDefaultValuePreservation();
	
			List<String> attributes = new ArrayList<String>();
			Set<String> mappedAttributes = PrivacyPolicyHelper.getMappedAttributes(policyBindingNode.getAccessPlan(), policyBindingNode.getPolicyBinidng());
			if (mappedAttributes != null && !mappedAttributes.isEmpty()) {
				attributes.addAll(mappedAttributes);
			}
			// With no mapped attributes, the existing preservation binding is kept as it was.
			if (attributes.size() < 1) {
				return;
			}
			//------------- make the preservation options property list
			List<Map.Entry<String, String>> encodedPreservationOptionsList = new ArrayList<Map.Entry<String, String>>(attributes.size());
			for (String attribute : attributes) {
				PreserveFlags preserveFlags = new PreserveFlags(attribute, value);
				// Each attribute becomes a key whose value is the flag string that PreserveFlags
				// builds from the attribute and the value.
				encodedPreservationOptionsList.add(new AbstractMap.SimpleEntry<String, String>(attribute, preserveFlags.getPolicyBindingString()));
			}
			
			preservationOptionsProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, encodedPreservationOptionsList));
		}
	}



}
