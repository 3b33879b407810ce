/*
 * Keeps the policy details page in step with the selected column map assignment. The constructor
 * binds the page to the given item's policy binding node and its editor page provider.
 * setPropertyContext publishes that node to the shared context. selectionChanged then swaps in the
 * node of each newly selected item and refreshes the page.
 */
package com.ibm.nex.design.dir.ui.columnmap.editors;

import com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyBindingPropertyPage;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.forms.IFormPart;

/**
 * The details page of the column map editor: the properties of the policy bound to the
 * selected column map assignment.
 */
public class ColumnMapPolicyBindingPropertyPage extends DefaultPolicyBindingPropertyPage {

	private ColumnMapAssignmentDataItem item;

	private ColumnMapEditorPropertyContext propertyContext;

	public ColumnMapPolicyBindingPropertyPage(ColumnMapAssignmentDataItem item) {
		// The page is only asked for items with a policy.
		super(item.getColumnMapAssignmentData().getPolicy().getPolicy().getId());
		this.item = item;
		// policyBindingNode and initialized are fields inherited from the base page.
		policyBindingNode = item.getPolicyBindingNode();
		if (policyBindingNode != null) {
			setEditorPageProvider(policyBindingNode.getEditorPageProvider());
		}
	}

	public void setPropertyContext(ColumnMapEditorPropertyContext propertyContext) {
		this.propertyContext = propertyContext;
		// When the context comes before any node exists, nothing is published here;
		// selectionChanged publishes later nodes.
		if (propertyContext != null && policyBindingNode != null) {
			propertyContext.setCurrentBindingNode(policyBindingNode);
		}
	}

	public void selectionChanged(IFormPart part, ISelection selection) {
		IStructuredSelection selectedNode = (IStructuredSelection) selection;
		// Only a single assignment item is taken; any other selection keeps the old item and
		// clears the node.
		if (selectedNode.size() == 1 && selectedNode.getFirstElement() instanceof ColumnMapAssignmentDataItem) {
			item = (ColumnMapAssignmentDataItem) selectedNode.getFirstElement();
			policyBindingNode = item.getPolicyBindingNode();
			if (policyBindingNode != null) {
				setEditorPageProvider(policyBindingNode.getEditorPageProvider());
				if (propertyContext != null) {
					propertyContext.setCurrentBindingNode(policyBindingNode);
				}
			}
		} else {
			policyBindingNode = null;
		}
		// The flag is false only while refresh runs and is set back to true afterwards, whatever
		// the selection was.
		initialized = false;
		refresh();
		initialized = true;
	}
}
