package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * <code>PolicyBindingNode</code> is a wrapper for a utilizing classes to control the
 * editor page which is tied to this node.
 * 
 * 
 */
public class PolicyBindingNode {

	/**
	 * Tree node for one policy binding. It holds the provider for its editor page and any child
	 * nodes.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private PolicyBinding policyBinidng;

	private DataAccessPlan accessPlan;

	private PolicyEditorPageProvider editorPageProvider;

	private List<PolicyBindingNode> children;

	/**
	 * Nodes are shown by default. Content providers skip children that have display set to false.
	 */
	private boolean display = true;

	/**
	 * @return the children
	 */
	public List<PolicyBindingNode> getChildren() {
		return children;
	}

	/**
	 * @return the editorPageProvider
	 */
	public PolicyEditorPageProvider getEditorPageProvider() {
		return editorPageProvider;
	}

	/**
	 * @param editorPageProvider
	 *            the editorPageProvider to set
	 */
	public void setEditorPageProvider(PolicyEditorPageProvider editorPageProvider) {
		this.editorPageProvider = editorPageProvider;
	}

	/**
	 * children is never null after construction, but addChild does not check for duplicates.
	 */
	public PolicyBindingNode() {
		children = new ArrayList<PolicyBindingNode>();
	}

	/**
	 * @param policyBinding
	 * @param accessPlan
	 */
	public PolicyBindingNode(PolicyBinding policyBinding, DataAccessPlan accessPlan) {
		this();
		this.policyBinidng = policyBinding;
		this.accessPlan = accessPlan;
	}

	/**
	 * @return the policyBinidng
	 */
	public PolicyBinding getPolicyBinidng() {
		return policyBinidng;
	}

	/**
	 * @param policyBinidng
	 *            the policyBinidng to set
	 */
	public void setPolicyBinidng(PolicyBinding policyBinidng) {
		this.policyBinidng = policyBinidng;
	}

	/**
	 * @return the accessPlan
	 */
	public DataAccessPlan getAccessPlan() {
		return accessPlan;
	}

	/**
	 * @param accessPlan
	 *            the accessPlan to set
	 */
	public void setAccessPlan(DataAccessPlan accessPlan) {
		this.accessPlan = accessPlan;
	}

	/**
	 * @return the display
	 */
	public boolean isDisplay() {
		return display;
	}

	/**
	 * @param display
	 *            the display to set
	 */
	public void setDisplay(boolean display) {
		this.display = display;
	}

	/**
	 * @param policyBindingNode
	 *            the child node to add
	 */
	public void addChild(PolicyBindingNode policyBindingNode) {
		children.add(policyBindingNode);
	}

}
