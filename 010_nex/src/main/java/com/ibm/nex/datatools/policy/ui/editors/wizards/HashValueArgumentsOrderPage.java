/*
 * Wizard page that lets the user put the hash value argument paths chosen on
 * HashValueArgumentsPage into order. Each time it is shown, it reloads the list from the shared
 * PolicyBindWizardContext value map under HASH_VALUE_ARGUMENTS_ITEM_NAME, so the context must be
 * set before the page becomes visible.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.core.ui.wizard.OrderedListPage;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;

public class HashValueArgumentsOrderPage extends OrderedListPage<String> implements PolicyBindPage {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private PolicyBindWizardContext policyBindWizardContext;
	
	
	public HashValueArgumentsOrderPage() {
		super("Hash value arguments order", Messages.HashValueArgumentsOrderPage_pageTitle, null); 
		setDescription(Messages.HashValueArgumentsOrderPage_pageMessage);
	}

	public HashValueArgumentsOrderPage(String name) {
		super(name);
	}

	public HashValueArgumentsOrderPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	
	
	public PolicyBindWizardContext getPolicyBindWizardContext() {
		return policyBindWizardContext;
	}

	public void setPolicyBindWizardContext(PolicyBindWizardContext policyBindWizardContext) {
		this.policyBindWizardContext = policyBindWizardContext;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.OrderedListPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
			
		// The list is reloaded on every show, so changes made on the selection page appear here.
		// The lookup yields null if nothing has been stored yet.
		if  ( visible ) {
			List<String> hashValueArgumentPathList = (List<String>)getPolicyBindWizardContext().getValueMap().
			get(HashValueArgumentsPage.HASH_VALUE_ARGUMENTS_ITEM_NAME);
			super.setList(hashValueArgumentPathList);
		}
		super.setVisible(visible);

	}
	
	
	
}
