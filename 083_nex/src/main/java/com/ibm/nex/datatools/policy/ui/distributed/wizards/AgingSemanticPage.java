package com.ibm.nex.datatools.policy.ui.distributed.wizards;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.wizards.AbstractPropertyPanel;
import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPolicyWizardPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPropertyGroupComposite;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PropertyPanel;
import com.ibm.nex.datatools.policy.ui.utils.PropertyGroup;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * The aging semantic page.
 * 
 */
public class AgingSemanticPage extends GenericPolicyWizardPage {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	public AgingSemanticPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Before handing the node to the superclass, marks the ageRule property required when the
	 * bound policy has a non-empty ageMultipleRule value, and not required otherwise. A
	 * CoreException leaves the requirement unchanged. A null node or binding skips this step, but
	 * the node is still passed on.
	 */
	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
		if (policyBindingNode != null) {
			if (policyBindingNode.getPolicyBinidng() != null) {
				PolicyBinding policyBinding = policyBindingNode.getPolicyBinidng();
				try {
					String multiRuleValue = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.datatools.policy.ui.distributed.ageMultipleRule");
					if (multiRuleValue != null && !(multiRuleValue.isEmpty())) {
						setRuleAttributeRequired(true);
					} else {
						setRuleAttributeRequired(false);
					}
				} catch (CoreException e) {
					// Ignore exception and don't do anything
				}
			}
		}
		super.setPolicyBindingNode(policyBindingNode);
	}
	
	/**
	 * Returning true for the six aging parameter properties keeps them from reaching the
	 * superclass handling. Every other property is delegated.
	 */
	public boolean onPropertyChange(PropertyChangeEvent event) {
		if (event.getProperty().equals("com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalYears")
	     || event.getProperty().equals("com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalMonths")
	     || event.getProperty().equals("com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalWeeks")
		 || event.getProperty().equals("com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalDays")
		 || event.getProperty().equals("com.ibm.nex.datatools.policy.ui.distributed.ageSpecificYear")
		 || event.getProperty().equals("com.ibm.nex.datatools.policy.ui.distributed.ageMultipleRule")) {
			// Aging parameter properties are not passed on
			return true;
		} else {
			return super.onPropertyChange(event);
		}
	}
	
	/**
	 * Visits every property group and updates each panel bound to ageRule. Panels that are not
	 * AbstractPropertyPanel are left alone. Does nothing when the group map is null.
	 */
	public void setRuleAttributeRequired(boolean required) {
		Map<PropertyGroup, GenericPropertyGroupComposite> semanticAgeingPageUIGroup = getGroupUIMap();
		
		if (semanticAgeingPageUIGroup != null) {
			Iterator<PropertyGroup> groupIterator = semanticAgeingPageUIGroup.keySet().iterator();
			while (groupIterator.hasNext()) {
				PropertyGroup group = groupIterator.next();

				GenericPropertyGroupComposite uiGroup = semanticAgeingPageUIGroup.get(group);
				Map<PropertyReference, PropertyPanel> uiMap = uiGroup.getPropertyUIMap();
				Iterator<PropertyReference> propertyRefIterator = uiMap.keySet().iterator();
				while (propertyRefIterator.hasNext()) {
					PropertyReference property = propertyRefIterator.next();

					if (property.getReference().equals("com.ibm.nex.datatools.policy.ui.distributed.ageRule")) {
						PropertyPanel panel = uiMap.get(property);
						if (panel instanceof AbstractPropertyPanel) {
							((AbstractPropertyPanel)panel).updateProerptyReference(required);	
						}
					}
				}
			}
		}	
	}
}
