package com.ibm.nex.datatools.policy.ui.editors;

import java.util.List;

import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.forms.IDetailsPage;

import com.ibm.nex.model.policy.PolicyBinding;

/**
 * A details page of a policy editor: it shows and edits one policy binding
 * and is made by a {@link PolicyEditorPageProvider}.
 */
public interface PolicyEditorDetailsPage extends IDetailsPage {

	/**
	 * The title shown for this page.
	 */
	public String getPageTitle();

	public PolicyBinding getPolicyBinding();

	public void setPolicyBinding(PolicyBinding policyBinding);

	public PolicyBindingNode getPolicyBindingNode();

	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode);

	public PolicyEditorPageProvider getPolicyEditorPageProvider();

	public void setPolicyEditorPageProvider(PolicyEditorPageProvider policyEditorPageProvider);

	/**
	 * @param event a property change of the edited binding
	 * @return <code>true</code> if the page took the change
	 */
	public boolean onPropertyChange(PropertyChangeEvent event);

	/**
	 * Tells whether the page's values are valid; showError picks whether a failure is also shown
	 * to the user.
	 */
	public boolean validatePage(boolean showError);

	/**
	 * @return the ids of the policy properties the page edits
	 */
	public List<String> getEditPolicyProperties();
}
