package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.core.ui.wizard.NamePage;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import org.eclipse.swt.events.ModifyEvent;

/**
 * Page that asks for the name of a new policy binding of a data access plan;
 * the name is required, must not be used by another binding of the plan and
 * must not begin or end with a slash or hold an ampersand.
 */
public class PolicyBindingNamePage extends NamePage {

	private DataAccessPlan accessPlan;

	public PolicyBindingNamePage(String pageName, DataAccessPlan accessPlan) {
		super(pageName);
		this.accessPlan = accessPlan;
	}

	/**
	 * Revalidate on every edit, after the superclass has taken the new text.
	 */
	@Override
	public void modifyText(ModifyEvent event) {
		super.modifyText(event);
		validatePage();
	}

	private void validatePage() {
		String name = getNameText();
		String errorMessage = null;
		// The blank check has to run first: it guarantees a non-empty name, so the charAt calls
		// below stay in range.
		if (name == null || name.trim().length() == 0) {
			errorMessage = Messages.NewDataAccessPlanNamePage_NameRequired;
		} else if (!isNameUnique(name)) {
			errorMessage = Messages.NewDataAccessPlanNamePage_nonUniqueNameError;
		} else if (name.charAt(0) == '\\' || name.charAt(0) == '/' || name.charAt(name.length() - 1) == '\\'
				|| name.charAt(name.length() - 1) == '/' || name.indexOf('&') != -1) {
			errorMessage = Messages.NewDataAccessPlanNamePage_invalidName;
		}
		setErrorMessage(errorMessage);
		setPageComplete(errorMessage == null);
	}

	/**
	 * Compares only with the source bindings of the plan, by exact, case-sensitive name; with no
	 * plan any name counts as unique.
	 */
	private boolean isNameUnique(String name) {
		if (accessPlan != null) {
			for (PolicyBinding binding : accessPlan.getSourcePolicyBindings()) {
				if (name.equals(binding.getName())) {
					return false;
				}
			}
		}
		return true;
	}
}
