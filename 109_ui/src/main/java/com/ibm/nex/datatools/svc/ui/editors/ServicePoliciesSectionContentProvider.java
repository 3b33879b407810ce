/*
 * Builds the policies tree of a service access plan editor. Under the plan it places a source
 * folder, the source-to-target map when one is set, a target folder and, when any exist, a
 * JavaScript files folder. Target binding nodes are made by each policy's editor page provider and
 * cached by binding name, with their folder recorded so getParent can answer; init clears both
 * maps.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.PoliciesSectionContentProvider;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPageProvider;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIProviderDescriptor;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;

/**
 * The content of the service access plan policies tree: the source policies
 * of the referenced data access plan, the source-to-target map, the target
 * policies and the JavaScript files of the JavaScript policies.
 */
public class ServicePoliciesSectionContentProvider extends PoliciesSectionContentProvider {

	private static final String JAVASCRIPT_POLICY = "com.ibm.nex.ois.runtime.policy.javaScriptPolicy"; //$NON-NLS-1$

	/**
	 * Target binding nodes by binding name, reused across rebuilds of the tree; a binding with no
	 * name is never stored here.
	 */
	private Map<String, PolicyBindingNode> targetNodes = new HashMap<String, PolicyBindingNode>();

	/**
	 * Target folder of each cached node, checked by getParent before the base lookup; each rebuild
	 * overwrites the entry with the new folder.
	 */
	private Map<PolicyBindingNode, PolicyBindingNode> targetParents = new HashMap<PolicyBindingNode, PolicyBindingNode>();

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof ServiceAccessPlan) {
			return getPlanChildren((ServiceAccessPlan) parentElement).toArray();
		}
		return super.getChildren(parentElement);
	}

	@Override
	public boolean hasChildren(Object element) {
		// Both folder kinds report children without counting them, so an empty target folder still
		// shows an expand arrow.
		if (element instanceof DataAccessPolicyNode || element instanceof ServicePoliciesNode) {
			return true;
		}
		return super.hasChildren(element);
	}

	@Override
	public Object getParent(Object element) {
		PolicyBindingNode parent = targetParents.get(element);
		return parent != null ? parent : super.getParent(element);
	}

	@Override
	public PolicyBindingNode getPolicyBindingNode(String name) {
		// A null name skips the map, which never gets a null key, and goes straight to the base
		// lookup.
		PolicyBindingNode node = name == null ? null : targetNodes.get(name);
		return node != null ? node : super.getPolicyBindingNode(name);
	}

	@Override
	public void init() {
		// Clearing here drops nodes cached for a previous plan, which would otherwise be returned
		// for a binding of the same name.
		super.init();
		targetNodes.clear();
		targetParents.clear();
	}

	/**
	 * Example: target bindings A, a JavaScript policy, and B give a source folder, the map if any,
	 * a target folder holding A and B, then a JavaScript files folder holding A. Fresh folder
	 * nodes are built on every call.
	 */
	private List<PolicyBindingNode> getPlanChildren(ServiceAccessPlan plan) {
		setServiceAccessPlan(plan);
		List<PolicyBindingNode> children = new ArrayList<PolicyBindingNode>();

		DataAccessPolicyNode sourcePolicies = new DataAccessPolicyNode();
		sourcePolicies.setLabel(Messages.ServiceAccessPlanEditorPoliciesSection_SourcePolicies);
		sourcePolicies.setAccessPlan(plan);
		children.add(sourcePolicies);

		if (plan.getSourceToTargetMap() != null) {
			children.add(new SourceToTargetMappingNode(plan.getSourceToTargetMap(), plan));
		}

		ServicePoliciesNode targetPolicies = new ServicePoliciesNode();
		targetPolicies.setLabel(Messages.ServiceAccessPlanEditorPoliciesSection_TargetPolicies);
		targetPolicies.setAccessPlan(plan);
		JavaScriptFilesNode javaScriptFiles = new JavaScriptFilesNode();
		javaScriptFiles.setLabel(Messages.ServiceAccessPlanEditorPoliciesSection_javaScriptFiles);
		javaScriptFiles.setAccessPlan(plan);

		for (PolicyBinding binding : plan.getTargetPolicyBindings()) {
			if (binding.getPolicy() != null && JAVASCRIPT_POLICY.equals(binding.getPolicy().getId())) {
				javaScriptFiles.getPolicyBindings().add(binding);
			}
			// Every binding, JavaScript ones included, is listed in the target folder; only those
			// whose provider yields a node become its children.
			targetPolicies.getPolicyBindings().add(binding);
			PolicyBindingNode node = getTargetNode(binding, plan);
			if (node != null) {
				targetPolicies.addChild(node);
				targetParents.put(node, targetPolicies);
			}
		}
		children.add(targetPolicies);
		if (!javaScriptFiles.getPolicyBindings().isEmpty()) {
			children.add(javaScriptFiles);
		}
		return children;
	}

	/**
	 * Return the node of a target binding, made by the editor page provider of
	 * its policy (the default target provider when the policy has none).
	 */
	private PolicyBindingNode getTargetNode(PolicyBinding binding, ServiceAccessPlan plan) {
		String name = binding.getName();
		PolicyBindingNode node = name == null ? null : targetNodes.get(name);
		if (node != null) {
			return node;
		}
		PolicyEditorPageProvider provider = null;
		try {
			PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();
			if (policyUIInfo != null && binding.getPolicy() != null) {
				List<PolicyUIProviderDescriptor> descriptors = policyUIInfo.getPolicyUIDescriptors(binding.getPolicy().getId());
				if (descriptors != null && !descriptors.isEmpty()) {
					// Only the first registered descriptor's provider is used, and it must be a
					// PolicyEditorPageProvider or the cast throws ClassCastException.
					provider = (PolicyEditorPageProvider) descriptors.get(0).getEditorPageProvider();
				}
			}
		} catch (CoreException e) {
			// A lookup failure is only logged, and the binding falls back to the default target
			// provider below.
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e); //$NON-NLS-1$
		}
		if (provider == null) {
			provider = new DefaultTargetPolicyEditorPageProvider();
		}
		provider.setPolicyBindEditorContext(this);
		node = provider.getPolicyBindingNode(binding);
		if (node != null) {
			node.setAccessPlan(plan);
			// The provider is told the binding's name and policy id only when it has made a node.
			provider.setPolicyBindingName(name);
			if (binding.getPolicy() != null) {
				provider.setPolicyId(binding.getPolicy().getId());
			}
			if (name != null) {
				targetNodes.put(name, node);
			}
		}
		return node;
	}
}
