/*
 * Property page for editing the binding of the privacy policy shown in a table row. The
 * constructor takes the row's binding node and editor page provider, then stores the node and a
 * product platform in the provider's shared editor context. selectionChanged later swaps the node
 * and provider when exactly one row is picked, then refreshes the page. The platform is derived
 * only for lookup policies, from their data-store reference property.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyBindingPropertyPage;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ExtendedPolicyBindingPropertyPage extends
		DefaultPolicyBindingPropertyPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private PrivacyPolicyTableItem policyTableItem;

	public ExtendedPolicyBindingPropertyPage(
			PrivacyPolicyTableItem policyTableItem) {
		super(policyTableItem.getPrivacyPolicy().getPolicy().getId());

		this.policyTableItem = policyTableItem;
		// The editor page provider is taken from the binding node, so the node has to be set
		// first.
		policyBindingNode = policyTableItem.getPolicyBindingNode();

		setEditorPageProvider(policyBindingNode.getEditorPageProvider());

		// Set some values in the shared context
		this.getEditorPageProvider().getPolicyBindEditorContext()
				.setCurrentBindingNode(policyBindingNode);
		this
				.getEditorPageProvider()
				.getPolicyBindEditorContext()
				.setProductPlatform(
						getPlatformForPolicyTableItem(policyTableItem));

	}

	/**
	 * Sets the selected node to the details page.
	 * @see org.eclipse.ui.forms.IPartSelectionListener#selectionChanged(org.eclipse.ui.forms.IFormPart, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IFormPart part, ISelection selection) {

		// get selection
		IStructuredSelection selectedNode = (IStructuredSelection) selection;
		// Only a single selection binds a new node; an empty or multiple selection clears it and
		// leaves the provider as it was. The policyTableItem field is not changed here, so
		// updatePolicyStatus still marks the row given to the constructor.
		if (selectedNode.size() == 1) {
			PrivacyPolicyTableItem tableItem = (PrivacyPolicyTableItem) selectedNode
					.getFirstElement();
			policyBindingNode = tableItem.getPolicyBindingNode();
			setEditorPageProvider(policyBindingNode.getEditorPageProvider());
		} else {

			policyBindingNode = null;
		}

		initialized = false;
		refresh();
		initialized = true;

	}
	
	

	@Override
	protected void createPropertyPages(FormToolkit toolkit, Composite parent) {
		
		super.createPropertyPages(toolkit, parent);

	}

	public PrivacyPolicyTableItem getPolicyTableItem() {
		return policyTableItem;
	}

	/**
	 * Sets the row's error flag, which PrivacyPoliciesLabelProvider reads to put an error overlay
	 * on the name icon.
	 */
	public void updatePolicyStatus(boolean isPolicyInError) {

		if (policyTableItem == null) {
			return;
		}

		policyTableItem.setPolicyInError(isPolicyInError);
	}

	/**
	 * Returns an empty string for non-lookup policies and for unrecognised references. Only the
	 * first value of the list property is read; an empty list throws inside the try, is logged,
	 * and also yields an empty string. Matching ignores case, so "z/os lookup datastore" still
	 * maps to the z/OS platform id.
	 */
	protected String getPlatformForPolicyTableItem(
			PrivacyPolicyTableItem policyTableItem) {
		String productPlatform = "";
		PolicyBinding policyBinding = policyTableItem.getPolicyBindingNode()
				.getPolicyBinidng();
		if (PrivacyPolicyHelper.isLookupPolicy(policyBinding.getPolicy())) {

			try {
				List<String> propertyList = PolicyModelHelper
						.getListPropertyValues(policyBinding.getPolicy(),
								"com.ibm.nex.core.models.policy.dataStoreBindingReference");
				if (propertyList != null) {
					String dataStorePolicyReference = propertyList.get(0);
					if (dataStorePolicyReference
							.equalsIgnoreCase("Lookup Policy Datastore")) {
						productPlatform = "com.ibm.nex.ois.runtime.productplatform.soa";
					} else if (dataStorePolicyReference
							.equalsIgnoreCase("Distributed Lookup Datastore")) {
						productPlatform = "com.ibm.nex.ois.runtime.productplatform.distributed";
					} else if (dataStorePolicyReference
							.equalsIgnoreCase("z/OS Lookup Datastore")) {
						productPlatform = "com.ibm.nex.ois.runtime.productplatform.zos";
					}
				}
			} catch (Exception e) {

				DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui",
						e.getMessage(), e);
			}

		}
		return productPlatform;
	}
}
