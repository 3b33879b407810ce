/*
 * Builds the child nodes of the JavaScript files page: for each policy binding returned by
 * getPolicyBindings, it reads the binding's JavaScript map property and adds one
 * JavaScriptFileNode for each map value, ignoring the keys.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EMap;

/**
 * 'JavaScript File' page node for the Service object.
 */
public class JavaScriptFilesNode extends ServicePoliciesNode {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Software Co. 2008, 2009"; //$NON-NLS-1$

	
	@Override
	public List<PolicyBindingNode> getChildren() {
		List<PolicyBinding> javaScriptPolicies = getPolicyBindings();
		List<PolicyBindingNode> children = new ArrayList<PolicyBindingNode>();
		
		for (PolicyBinding javaScriptPolicy : javaScriptPolicies) {
			try {
				// A binding whose map cannot be read is logged and skipped, and the other bindings
				// still add their nodes.
				EMap<String, String> javaScriptPolicyMap = 
					PolicyModelHelper.getMapPropertyValues(javaScriptPolicy.getPolicy(), 
					"com.ibm.nex.core.models.policy.javaScriptPropertyMap");
				Iterator<Map.Entry<String, String>> mapEntryIterator = javaScriptPolicyMap.entrySet().iterator();
				while (mapEntryIterator.hasNext()) {
					Map.Entry<String, String> mapEntry = mapEntryIterator.next();
					// Each map entry adds one node, so two entries with the same value give two
					// nodes.
					children.add(new JavaScriptFileNode(mapEntry.getValue()));
				}
			} catch (CoreException e) {
				ServiceUIPlugin.getDefault().log(
						"com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
			}
		}
		
		return children;
	}

}
