/*
 * Supplies the editor tree nodes and editor pages for a lookup policy binding in a data access
 * plan. getPolicyBindingNode builds a parent node for the lookup binding and attaches a hidden
 * child for each source binding named in the policy's composite reference list. onRemovePolicy
 * undoes that: it deletes the children's bindings and then the parent's binding from the plan's
 * source bindings. It also drops the lookup datastore binding once no lookup-type binding remains.
 * getPolicyBindPages needs the editor context and its current binding node, and picks its pages
 * from the kind of lookup that binding is.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.LookupPolicyEditorHashMapPage;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;

public class LookupPolicyEditorPageProvider extends DefaultPolicyEditorPageProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private Map<PolicyBinding, PolicyBindingNode> nodeMap = new HashMap<PolicyBinding, PolicyBindingNode>();

	/**
	 * Creates a LookupPolicyEditorPageProvider
	 */
	public LookupPolicyEditorPageProvider() {
		super();
	}

	@Override
	public List<PolicyBindingNode> getChildren(PolicyBindingNode parentNode) {
		// A null parent yields null rather than an empty list; children exist only where
		// getPolicyBindingNode attached them.
		if (parentNode != null) {
			return parentNode.getChildren();
		}
		
		return null;
	}

	@Override
	public PolicyBindingNode getPolicyBindingNode(PolicyBinding policyBinding) {
		// A node already present in the map is returned as is, without rebuilding its children.
		PolicyBindingNode lookupParentNode = nodeMap.get(policyBinding);
		if (lookupParentNode != null) {
			return lookupParentNode;
		}
		try {
			lookupParentNode = new PolicyBindingNode();
			lookupParentNode.setPolicyBinidng(policyBinding);
			lookupParentNode.setEditorPageProvider(this);
			
			// With no editor context or no plan, the parent node is returned without children.
			PolicyBindEditorContext editorContext = getPolicyBindEditorContext();
			if (editorContext != null) {
				DataAccessPlan dataAccessPlan = getPolicyBindEditorContext().getDataAccessPlan();
				if (dataAccessPlan != null) {
					
					List<PolicyBinding> sourceBindings = dataAccessPlan.getSourcePolicyBindings();
					// a composite lookup policy contains the list of source policies, get them.
					List<String> referencePolicies = PolicyModelHelper.getListPropertyValues(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.compositeLookupPolicyBindingReference"); //$NON-NLS-1$
					// The labeled continue jumps to the next reference name after the first match,
					// so each name adds at most one child. Example: references [A, B] against
					// sources named A, A, C give one child for A and none for B.
					referenceLoop:
					for (String referencePolicy : referencePolicies) {
						for (PolicyBinding binding : sourceBindings) {
							if (binding.getName().equals(referencePolicy)) {
								PolicyBindingNode child = new PolicyBindingNode();
								child.setPolicyBinidng(binding);
								child.setEditorPageProvider(this);
								// Children are hidden in the display and exist so that removal and
								// trigger updates can reach these source bindings through the
								// parent.
								child.setDisplay(false);
								
								lookupParentNode.addChild(child);
								continue referenceLoop;
							}
						}
					}
				}
			}
			
			return lookupParentNode;
		} catch (CoreException e) {
			// On a CoreException, such as from reading the reference list, the error is logged and
			// null is returned instead of a partial node.
			DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e); //$NON-NLS-1$
		}
		
		return null;
	}

	@Override
	public boolean onEditorSave(PolicyBindingNode policyBindingNode)
			throws CoreException {
		return false;
	}

	@Override
	public boolean onRemovePolicy(PolicyBindingNode policyBindingNode) {
		if (policyBindingNode != null) {
			PolicyBindEditorContext bindingContext = getPolicyBindEditorContext();
			if (bindingContext != null) {
				DataAccessPlan dataAccessPlan = bindingContext.getDataAccessPlan();
				if (dataAccessPlan != null) {
					// Child bindings are removed before the lookup binding itself, so the
					// lookup-type count below sees the plan after both removals.
					List<PolicyBindingNode> children = policyBindingNode.getChildren();
					if (children != null) {
						for (PolicyBindingNode childNode : children) {
							PolicyBinding childBinding = childNode.getPolicyBinidng();
							dataAccessPlan.getSourcePolicyBindings().remove(childBinding);
						}
					}
					PolicyBinding policyBinding = policyBindingNode.getPolicyBinidng();
					// remove the lookup policy from the model
					dataAccessPlan.getSourcePolicyBindings().remove(policyBinding);
					
					// if there are no more lookup policies in the list, remove the lookup 
					// datastore policy as well
					if (PolicyModelHelper.getPolicyBindindByPolicyTypeId(dataAccessPlan.getSourcePolicyBindings(), "com.ibm.nex.core.models.policy.lookupPolicyType").size() == 0) { //$NON-NLS-1$
						// The datastore binding is matched by both its name and its type id; if
						// none is found nothing more is removed.
						PolicyBinding lookupStorePolicy = ServiceModelHelper.findPolicyBinding(dataAccessPlan.getSourcePolicyBindings(), "Lookup Policy Datastore", "com.ibm.nex.ois.runtime.policy.dataStorePolicy"); //$NON-NLS-1$ //$NON-NLS-2$
						if (lookupStorePolicy != null) {
							dataAccessPlan.getSourcePolicyBindings().remove(lookupStorePolicy);
						}
					}
					
					// True means the plan was reached and updated; a null node, context or plan
					// gives false.
					return true;
				}
			}
		}
		
		return false;
	}

	@Override
	public List<PolicyEditorPage> getPolicyBindPages() {
		List<PolicyEditorPage> pages = new ArrayList<PolicyEditorPage>();
		PolicyBindEditorContext bindingContext = getPolicyBindEditorContext();
		if (bindingContext == null) {
			throw new IllegalStateException("Policy bind editor context must be set"); //$NON-NLS-1$
		}
		
		// A current binding node is required; if it were null, the next line would throw a
		// NullPointerException.
		PolicyBindingNode policyBindingNode = bindingContext.getCurrentBindingNode();
		PolicyBinding policyBinding = policyBindingNode.getPolicyBinidng();
		
		// Pages appear in the order they are added: hash map, replacement map, random seed, then
		// the switch pages.
		if (PrivacyPolicyHelper.isHashLookupPolicy(policyBinding)) {
			pages.add(new LookupPolicyEditorHashMapPage());
		}
		
		// A CoreException here only leaves out the replacement map page; the remaining checks
		// still run.
		try {
			PolicyBinding lookupReplacement = PrivacyPolicyHelper.getLookupReplacementPolicy(bindingContext.getDataAccessPlan(), policyBinding);
			if (lookupReplacement != null) {
				PolicyEditorPage page = new LookupPolicyMapEditorPage(lookupReplacement, bindingContext.getFormToolkit());
				pages.add(page);
			}
		} catch (CoreException e) {
			
		}
		if (PrivacyPolicyHelper.isRandomLookupPolicy(policyBinding)) {
			PolicyEditorPage page = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.lookupRandomSeedPage", 2, Messages.CommonPropertiesMapperPanel_lookupModeRandom); //$NON-NLS-1$
			pages.add(page);
		}
		
		try {
			// One switched binding adds two pages: an attribute selector for the switched binding
			// and a regex page for the lookup binding itself.
			PolicyBinding switchedBinding = PrivacyPolicyHelper.getSwitchedLookupSelectPolicy(bindingContext.getDataAccessPlan(), policyBinding);
			if (switchedBinding != null) {
				PolicyEditorPage page = new LookupSwitchAttributeSelectorEditorPage(switchedBinding);
				pages.add(page);
				
				page = new SwitchRegexEditorPage(policyBinding, bindingContext.getFormToolkit());
				pages.add(page);
			}
		} catch (CoreException e) {
		}


		return pages;
	}

	@Override
	public void addModifyListeners() {
	}
}
