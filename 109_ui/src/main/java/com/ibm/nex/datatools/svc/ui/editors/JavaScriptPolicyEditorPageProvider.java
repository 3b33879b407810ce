/*
 * Plugs the JavaScript policy into the policy editor. It wraps each binding in a
 * JavaScriptPolicyBindingNode tied to this provider, and it supplies
 * JavaScriptPolicyBindingSection as the details page. When such a policy is removed, it also
 * deletes the script files that the policy's map points to.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyEditorPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorDetailsPage;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EMap;

public class JavaScriptPolicyEditorPageProvider extends DefaultPolicyEditorPageProvider {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyEditorPageProvider#
	 * getPolicyBindingNode(com.ibm.nex.model.policy.PolicyBinding)
	 */
	@Override
	public PolicyBindingNode getPolicyBindingNode(PolicyBinding policyBinding) {
		
		// The node keeps a reference to this provider, so the editor can reach this provider again
		// from any node it created.
		JavaScriptPolicyBindingNode node = 
			new JavaScriptPolicyBindingNode();
		node.setPolicyBinidng(policyBinding);
		node.setEditorPageProvider(this);
		
		return node;
    }

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyEditorPageProvider#
	 * onRemovePolicy(com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode)
	 */
	@Override
	public boolean onRemovePolicy(PolicyBindingNode policyBindingNode) {

		// Files are deleted only after the base class reports the policy removed, and only for
		// JavaScript nodes; the base result is returned unchanged.
		boolean removed = super.onRemovePolicy(policyBindingNode);
		
		if (removed && 
				policyBindingNode instanceof JavaScriptPolicyBindingNode) {
			
			PolicyBinding javaScriptConstraintPolicyBinding = 
				 policyBindingNode.getPolicyBinidng();
			EMap<String, String> javaScriptConstraintPolicyMap;

			try {
				
				javaScriptConstraintPolicyMap = 
					PolicyModelHelper.getMapPropertyValues(
						javaScriptConstraintPolicyBinding.getPolicy(), 
						"com.ibm.nex.core.models.policy.javaScriptPropertyMap"); //$NON-NLS-1$

				Iterator<Map.Entry<String, String>> mapEntryIterator = 
					javaScriptConstraintPolicyMap.entrySet().iterator();
				
				// Each map value is a script file path; null paths are skipped, and a failure on
				// one file is logged without stopping the rest. A CoreException while reading the
				// map is logged, and no files are deleted.
				while (mapEntryIterator.hasNext()) {
					
					Map.Entry<String, String> mapEntry = mapEntryIterator.next();
					
					String filePath = mapEntry.getValue();
					
					if (filePath != null) {

						try {
							
					        IFile file = ServiceModelUIHelper.getFileByPath(filePath);
					        if (file.exists()) {
					        	
					        	file.delete(true, null);
					        }
						} catch (CoreException ex) {
							
						    ServiceUIPlugin.getDefault().log(
							    "com.ibm.nex.datatools.svc.ui", ex.getMessage(), ex); 	  //$NON-NLS-1$
						}
					}
				}
			} catch (CoreException e) {
				
			    ServiceUIPlugin.getDefault().log(
				    "com.ibm.nex.datatools.svc.ui", e.getMessage(), e); //$NON-NLS-1$
			}			
		}		
		
		return removed;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPageProvider#createDetailsPage()
	 */
	@Override
	public PolicyEditorDetailsPage createDetailsPage() {
		// Each call returns a new details page.
		return new JavaScriptPolicyBindingSection();
	}
}
