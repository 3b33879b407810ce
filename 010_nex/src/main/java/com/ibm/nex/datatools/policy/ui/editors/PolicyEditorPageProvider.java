package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.forms.IDetailsPage;

/**
 * Supplies the editor pages and the binding node tree for one policy, and decides what happens on
 * save and on removal of a policy.
 */
public interface PolicyEditorPageProvider {

	/** Copyright notice */
	public final static String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009";
	
	
	/**
	 * Reports whether this provider contributes any pages; set through setHasPages rather than
	 * computed here.
	 */
	public boolean isHasPages();
	
	public void setHasPages(boolean hasPages);
	
	
	public String getPolicyId();
	
	public void setPolicyId(String policyId);
	
	public String getPolicyBindingName();
	
	public void setPolicyBindingName(String policyBindingName);
	
	public PolicyBindEditorContext getPolicyBindEditorContext();
	
	public void setPolicyBindEditorContext(PolicyBindEditorContext context);
	
	
	/**
	 * Gets the children {@link PolicyBindingNode} of the
	 * {@link PolicyBindingNode} specified
	 * 
	 * @param node
	 *            The {@link PolicyBindingNode} The parent node
	 * @return The list of {@link PolicyBindingNode}
	 */
	public List<PolicyBindingNode> getChildren(PolicyBindingNode node);
	
	/**
	 * Builds or looks up the tree node that represents the given binding.
	 */
	public PolicyBindingNode getPolicyBindingNode(PolicyBinding newPolicyBind);
	
	
	public List<PolicyEditorPage> getPolicyBindPages();

	
	/**
	 * Called when the editor saves the given node; the returned flag reports whether the save went
	 * through, and model errors surface as CoreException.
	 */
	public boolean onEditorSave(PolicyBindingNode node) throws CoreException;
	
	
	/**
	 * Called when the policy behind the node is removed; the returned flag reports whether removal
	 * was handled.
	 */
	public boolean onRemovePolicy(PolicyBindingNode node);
	
	
	public void addModifyListeners();
	
	
	/**
	 * Gives the provider the forms details page it works alongside.
	 */
	public void setDetailsPage(IDetailsPage detailsPage);

	/**
	 * Creates the provider's own details page; null to use the default property page.
	 */
	public PolicyEditorDetailsPage createDetailsPage();

}
