/*
 * Supplies the policies tree: a DataAccessPlan root has one SourcePoliciesNode, which lists a
 * PolicyBindingNode for each named source policy binding, and each node shows its displayable
 * children. Nodes are built once per binding name by the policy's editor page provider and cached
 * in namePolicyBindingNodeMap. Children that a provider reports are recorded in childParentMap, so
 * that getParent can find their parent and they are kept out of the top level. init clears both
 * caches. The class also acts as the PolicyBindEditorContext handed to each provider, but it
 * stores no service plan or form toolkit.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIProviderDescriptor;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * <code>PoliciesSectionContentProvider</code> provides information to populate
 * the tree for the policies section.
 * 
 */
public class PoliciesSectionContentProvider implements ITreeContentProvider,
		PolicyBindEditorContext {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	protected static ContainmentService containmentService = DataToolsPlugin
			.getDefault().getContainmentService();

	/**
	 * Returned for elements with no children, so the viewer never receives null.
	 */
	private Object[] EMPTY_ARRAY = new Object[0];

	private SourcePoliciesNode sourcePolicies;

	private DataAccessPlan accessPlan;

	/**
	 * Tracks the policyBindingNode based off of the name of the policybinding.
	 * This is used to keep track of all of the policies in a data access plan.
	 */
	private Map<String, PolicyBindingNode> namePolicyBindingNodeMap = new HashMap<String, PolicyBindingNode>();

	/**
	 * Tracks back to the parent of the <code>PolicyBindingNode</code> for the
	 * particular child.
	 */
	private Map<PolicyBindingNode, PolicyBindingNode> childParentMap = new HashMap<PolicyBindingNode, PolicyBindingNode>();

	/**
	 * The currently selected binding node.
	 */
	private PolicyBindingNode policyBindingNode;

	/**
	 * Starts as the distributed platform id in the constructor and can be changed through
	 * setProductPlatform.
	 */
	private String productPlatform;

	public PoliciesSectionContentProvider() {
		super();
		namePolicyBindingNodeMap = new HashMap<String, PolicyBindingNode>();
		productPlatform = "com.ibm.nex.ois.runtime.productplatform.distributed";
	}

	/**
	 * @param parentElement
	 * @return
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {

		if (parentElement instanceof DataAccessPlan) {
			if (accessPlan != parentElement) {
				accessPlan = (DataAccessPlan) parentElement;
			}
			// One SourcePoliciesNode is kept and repointed at each new plan, so the tree's middle
			// element stays the same object across inputs.
			if (sourcePolicies == null) {
				sourcePolicies = new SourcePoliciesNode(accessPlan);
			} else {
				sourcePolicies.setAccessPlan(accessPlan);
			}

			Object[] children = new Object[1];
			children[0] = sourcePolicies;
			return children;
		} else if (parentElement instanceof SourcePoliciesNode) {
			SourcePoliciesNode sourcePoliciesNode = (SourcePoliciesNode) parentElement;
			List<PolicyBindingNode> nodeList = getChildren(sourcePoliciesNode
					.getAccessPlan());
			// An empty node list falls through to EMPTY_ARRAY.
			if (nodeList.size() != 0) {
				return nodeList.toArray();
			}
		} else if (parentElement instanceof PolicyBindingNode) {
			// Children with isDisplay false are left out here, but they stay in the model and in
			// both maps.
			List<PolicyBindingNode> childList = new ArrayList<PolicyBindingNode>();
			List<PolicyBindingNode> children = ((PolicyBindingNode) parentElement)
					.getChildren();
			for (PolicyBindingNode child : children) {
				if (child.isDisplay()) {
					childList.add(child);
				}
			}
			return childList.toArray();
		}
		return EMPTY_ARRAY;
	}

	/**
	 * Get the list of children for the data access plan.
	 * 
	 * @param accessPlan
	 * @return
	 */
	private List<PolicyBindingNode> getChildren(DataAccessPlan accessPlan) {
		// Builds the top-level nodes in the plan's binding order, creating and caching a node on
		// the first sight of each binding name.
		List<PolicyBinding> bindingList = accessPlan.getSourcePolicyBindings();
		List<PolicyBindingNode> nodeList = new ArrayList<PolicyBindingNode>();
		for (PolicyBinding policyBinding : bindingList) {

			String policyBindingName = policyBinding.getName();
			// Bindings with a null name are skipped entirely.
			if (policyBindingName != null) {
				PolicyBindingNode node = namePolicyBindingNodeMap
						.get(policyBindingName);

				if (node == null) {
					PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin
							.getDefault().getPolicyUIInfo();
					PolicyEditorPageProvider editorPageProvider = null;
					try {
						List<PolicyUIProviderDescriptor> policyUIDescriptors = policyUIInfo
								.getPolicyUIDescriptors(policyBinding
										.getPolicy().getId());
						// Only the first registered UI descriptor for the policy id is used.
						if (policyUIDescriptors != null
								&& !policyUIDescriptors.isEmpty()) {
							PolicyUIProviderDescriptor policyUIDescriptor = policyUIDescriptors
									.get(0);
							editorPageProvider = (PolicyEditorPageProvider) policyUIDescriptor
									.getEditorPageProvider();
						}
						// we have no editor for this policy, just display it
						if (editorPageProvider == null) {
							editorPageProvider = new DefaultPolicyEditorPageProvider();
						}
						if (editorPageProvider != null) {
							editorPageProvider
									.setPolicyBindEditorContext(this);
							// The plan is recorded as context only if none is set yet, so the
							// provider can reach it through getDataAccessPlan.
							if (getDataAccessPlan() == null) {
								setDataAccessPlan(accessPlan);
							}
							// The provider must return a node, because setAccessPlan is called on
							// the result at once.
							node = editorPageProvider
									.getPolicyBindingNode(policyBinding);
							node.setAccessPlan(accessPlan);
							editorPageProvider
									.setPolicyBindingName(policyBindingName);
							editorPageProvider.setPolicyId(policyBinding
									.getPolicy().getId());
						}
					} catch (CoreException e) {
						// When a CoreException is thrown before the node is built, the binding is
						// logged and left out of this pass. Since nothing was cached for it, it is
						// tried again on the next call.
						DataAccessPlanUIPlugin.getDefault()
								.log("com.ibm.nex.datatools.policy.ui",
										e.getMessage(), e);
					}
					if (node != null) {
						if (!nodeList.contains(node)) {

							// The node is cached under its binding's name, so later calls reuse it
							// instead of asking the provider again.
							namePolicyBindingNodeMap.put(node
									.getPolicyBinidng().getName(), node);
							// now we need to set up our model for this
							// particular node so if we get child requests, it
							// will "just work".
							// get children returns a PolicyBindingNode child we
							// need to set the parent for the lookup
							// functionality
							List<PolicyBindingNode> children = node
									.getEditorPageProvider().getChildren(node);
							if (children != null && children.size() > 0) {
								for (PolicyBindingNode child : children) {
									childParentMap.put(child, node);
									namePolicyBindingNodeMap.put(child
											.getPolicyBinidng().getName(), child);
								}
							}
							nodeList.add(node);
						}
					}
				} else if (!nodeList.contains(node)
						&& !childParentMap.containsKey(node)) {
					nodeList.add(node);
				}
			}
		}
		return nodeList;
	}

	/**
	 * @param element
	 * @return
	 */
	public Object getParent(Object element) {
		if (element instanceof DataAccessPlan) {
			return sourcePolicies;
		} else if (element instanceof PolicyBindingNode) {
			// Top-level nodes have no entry in childParentMap, so they get null.
			return childParentMap.get(element);
		}
		return null;
	}

	/**
	 * @param element
	 * @return
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		// Returns true for these two types without looking at their content.
		if (element instanceof com.ibm.db.models.logical.Package
				|| element instanceof SourcePoliciesNode) {
			return true;
		} else if (element instanceof PolicyBindingNode) {
			PolicyBindingNode node = (PolicyBindingNode) element;
			List<PolicyBindingNode> children = node.getChildren();
			// Uses the same isDisplay filter as getChildren, so the expand arrow matches what
			// getChildren shows.
			if (children != null && children.size() > 0) {
				for (PolicyBindingNode child : children) {
					if (child.isDisplay()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * @param inputElement
	 * @return
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	/**
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
	}

	/**
	 * @param viewer
	 * @param oldInput
	 * @param newInput
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Only refreshes the viewer; the node caches survive a change of input until init is
		// called.
		viewer.refresh();
	}

	/**
	 * @return
	 * @see com.ibm.nex.datatools.policy.ui.editors.PolicyBindEditorContext#getDataAccessPlan()
	 */
	public DataAccessPlan getDataAccessPlan() {
		return accessPlan;
	}

	/**
	 * @param dataAccessPlan
	 * @see com.ibm.nex.datatools.policy.ui.editors.PolicyBindEditorContext#setDataAccessPlan(com.ibm.nex.model.svc.DataAccessPlan)
	 */
	public void setDataAccessPlan(DataAccessPlan dataAccessPlan) {
		this.accessPlan = dataAccessPlan;
	}

	/**
	 * Drops every cached node and parent link, so the next getChildren call rebuilds nodes through
	 * the providers.
	 */
	public void init() {
		namePolicyBindingNodeMap.clear();
		childParentMap.clear();
	}

	/**
	 * @return
	 * @see com.ibm.nex.datatools.policy.ui.editors.PolicyBindEditorContext#getServiceAccessPlan()
	 */
	public ServiceAccessPlan getServiceAccessPlan() {
		// No service plan is kept: this always returns null, and the matching setter ignores its
		// argument.
		return null;
	}

	/**
	 * @param serviceAccessPlan
	 * @see com.ibm.nex.datatools.policy.ui.editors.PolicyBindEditorContext#setServiceAccessPlan(com.ibm.nex.model.svc.ServiceAccessPlan)
	 */
	public void setServiceAccessPlan(ServiceAccessPlan serviceAccessPlan) {

	}

	/**
	 * @param name
	 * @return
	 */
	public PolicyBindingNode getPolicyBindingNode(String name) {
		// The lookup also finds child nodes registered in getChildren, but only after that method
		// has run.
		if (name != null) {
			return namePolicyBindingNodeMap.get(name);
		}
		return null;
	}

	/**
	 * @return
	 * @see com.ibm.nex.datatools.policy.ui.editors.PolicyBindEditorContext#getCurrentBindingNode()
	 */

	public PolicyBindingNode getCurrentBindingNode() {
		return policyBindingNode;
	}

	/**
	 * @param node
	 * @see com.ibm.nex.datatools.policy.ui.editors.PolicyBindEditorContext#setCurrentBindingNode(com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode)
	 */

	public void setCurrentBindingNode(PolicyBindingNode node) {
		// Stored for callers of the context; nothing else in this class reads it.
		policyBindingNode = node;
	}

	/**
	 * @return
	 * @see com.ibm.nex.datatools.policy.ui.editors.PolicyBindEditorContext#getFormToolkit()
	 */

	public FormToolkit getFormToolkit() {
		// Always null; setFormToolkit does not store the toolkit.
		return null;
	}

	/**
	 * @param toolkit
	 * @see com.ibm.nex.datatools.policy.ui.editors.PolicyBindEditorContext#setFormToolkit(org.eclipse.ui.forms.widgets.FormToolkit)
	 */

	public void setFormToolkit(FormToolkit toolkit) {

	}

	/**
	 * @return the productPlatform
	 */
	public String getProductPlatform() {
		return productPlatform;
	}

	/**
	 * @param productPlatform
	 *            the productPlatform to set
	 */
	public void setProductPlatform(String productPlatform) {
		this.productPlatform = productPlatform;
	}

}
