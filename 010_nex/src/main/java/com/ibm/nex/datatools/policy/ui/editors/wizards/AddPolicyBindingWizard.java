/*
 * Runs the add policy binding wizard with four fixed pages that share one PolicyBindWizardContext,
 * which carries the plan, the policy type kind and the user's choices between pages. Given the UI
 * descriptor of a chosen policy, updatePages swaps in the bind pages of that policy's provider,
 * reusing pages already added under the same name and marking the pages of an earlier provider to
 * be skipped. The wizard can finish only once a provider is set and every page is complete or
 * skippable and skipped. performFinish then names the binding and hands the work to the provider
 * inside a command.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.core.ui.wizard.SkippableWizardPage;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.ImageDescription;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanEditorInput;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIProviderDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * Wizard that binds a policy in the data access plan of an editor: the user
 * picks a policy category, a policy of it, the item to mask and the source
 * values to preserve, then fills the pages the policy's bind page provider
 * adds. Finishing lets the provider add the binding to the plan.
 */
public class AddPolicyBindingWizard extends AbstractPropertyContextWizard {

	/**
	 * The same context object is given to every page and to the provider, so a value one page sets
	 * is seen by the others and by the finish step.
	 */
	private PolicyBindWizardContext policyBindWizardContext = new PolicyBindWizardContextImpl();

	private DataAccessPlanEditorInput input;

	private PolicyTypeSelectorPage policyTypeSelector;

	private PolicySelectorPage policySelector;

	private MaskItemSelectorPage maskItemSelector;

	private SourceValueOptionsPage sourceValueOptionsSelector;

	private PolicyBindPageProvider currentProvider;

	private List<PolicyBindPage> providerPages = new ArrayList<PolicyBindPage>();

	/**
	 * Command manager that runs the finish step.
	 */
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	public AddPolicyBindingWizard(DataAccessPlanEditorInput input) {
		super();
		this.input = input;
		policyBindWizardContext.setAccessPlan(input.getAccessPlan());
		// The policy type kind is fixed to privacy here, before any page exists.
		policyBindWizardContext.setPolicyTypeKind("com.ibm.nex.ois.runtime.policytypekind.privacy"); //$NON-NLS-1$
		setWindowTitle(Messages.NewPolicyBindingWizard_WizardTitle);
		setDefaultPageImageDescriptor(DataAccessPlanUIPlugin.getImageDescriptor(ImageDescription.BINDING_WIZARD));
		setNeedsProgressMonitor(false);
	}

	@Override
	public void addPages() {
		policyTypeSelector = new PolicyTypeSelectorPage("PolicyTypeSelectorPage", Messages.PolicyType_Selector_Title, null); //$NON-NLS-1$
		policyTypeSelector.setMessage(Messages.PolicyType_Selector_Message);
		addBindPage(policyTypeSelector);

		policySelector = new PolicySelectorPage("PolicySelectorPage", Messages.Policy_Selector_Title, null); //$NON-NLS-1$
		policySelector.setMessage(Messages.Policy_Selector_Message);
		addBindPage(policySelector);

		maskItemSelector = new MaskItemSelectorPage("MaskItemSelectorPage", Messages.MaskItem_Selector_Title, null); //$NON-NLS-1$
		maskItemSelector.setMessage(Messages.MaskItem_Selector_Message);
		addBindPage(maskItemSelector);

		sourceValueOptionsSelector = new SourceValueOptionsPage("SourceValueOptionsPage", Messages.SourceValueOptionsPage_title, null); //$NON-NLS-1$
		sourceValueOptionsSelector.setMessage(Messages.SourceValueOptionsPage_message);
		addBindPage(sourceValueOptionsSelector);
	}

	private void addBindPage(PolicyBindPage page) {
		// Every page added through this method gets the shared context before the wizard holds it.
		page.setPolicyBindWizardContext(policyBindWizardContext);
		addPage(page);
	}

	/**
	 * Puts the pages of the bind page provider of the selected policy after the
	 * fixed pages; the pages of a provider chosen before are skipped.
	 * 
	 * @param descriptor the UI descriptor of the selected policy
	 */
	public void updatePages(PolicyUIProviderDescriptor descriptor) {
		// Pages of the earlier provider stay in the wizard but are marked to be skipped.
		for (PolicyBindPage page : providerPages) {
			page.setSkip(true);
		}
		providerPages.clear();
		// Cleared first, so if the provider lookup below fails, canFinish returns false.
		currentProvider = null;
		policyBindWizardContext.setPolicyPagesAdded(false);
		try {
			currentProvider = (PolicyBindPageProvider) descriptor.getBindWizardPageProvider();
		} catch (CoreException e) {
			DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e); //$NON-NLS-1$
			MessageDialog.openError(getShell(), Messages.AddPolicyBindWizard_errorAddingPolicyTitle, e.getLocalizedMessage());
			// Returning here leaves no current provider and no provider pages.
			return;
		}
		currentProvider.setPolicyBindWizardContext(policyBindWizardContext);
		// A provider with no pages still becomes current, so the wizard can finish with only the
		// fixed pages.
		if (!currentProvider.isHasPages() || currentProvider.getPolicyBindPages() == null) {
			return;
		}
		for (PolicyBindPage page : currentProvider.getPolicyBindPages()) {
			// Pages are matched by name. If a page of that name was added for an earlier choice,
			// that instance is enabled again instead of adding a second page. Example: choosing
			// policy A, then B, then A again re-enables A's pages.
			IWizardPage existingPage = getPage(page.getName());
			if (existingPage instanceof PolicyBindPage) {
				((PolicyBindPage) existingPage).setSkip(false);
				providerPages.add((PolicyBindPage) existingPage);
			} else {
				addBindPage(page);
				page.setSkip(false);
				providerPages.add(page);
			}
		}
		// True only if the provider contributed at least one page.
		policyBindWizardContext.setPolicyPagesAdded(!providerPages.isEmpty());
	}

	@Override
	public boolean canFinish() {
		// No provider yet: no policy has been chosen, or loading its provider failed.
		if (currentProvider == null) {
			return false;
		}
		for (IWizardPage page : getPages()) {
			// A page blocks finishing only if it is incomplete and is not a skippable page marked
			// to skip.
			if (!page.isPageComplete() && !(page instanceof SkippableWizardPage && ((SkippableWizardPage) page).shouldSkip())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Names the new binding after the entity of the selected item and lets the
	 * provider add it to the plan.
	 */
	@Override
	public boolean performFinish() {
		final DataAccessPlan plan = input.getAccessPlan();
		// These one-element arrays let the anonymous Runnable pass its result and any failure back
		// out; status stays false if anything is thrown.
		final boolean[] status = new boolean[1];
		final Throwable[] failure = new Throwable[1];
		manager.runCommand(new Runnable() {
			public void run() {
				try {
					String prefix = "Policy"; //$NON-NLS-1$
					// The prefix is the second-to-last path segment. Example: "M/S/CUSTOMER/NAME"
					// gives "CUSTOMER", while "CUSTOMER/NAME" has only two segments and keeps
					// "Policy".
					String[] segments = policyBindWizardContext.getSelectedItem().split("/"); //$NON-NLS-1$
					if (segments.length > 2) {
						prefix = segments[segments.length - 2];
					}
					policyBindWizardContext.setBindingName(PrivacyPolicyHelper.makePolicyName(prefix, plan));
					status[0] = currentProvider.OnBindWizardFinish();
				} catch (Throwable e) {
					DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getLocalizedMessage(), e); //$NON-NLS-1$
					failure[0] = e;
				}
			}
		});
		// The error is shown after the command returns. Returning false keeps the JFace wizard
		// open.
		if (failure[0] != null) {
			MessageDialog.openError(getShell(), Messages.AddPolicyBindWizard_errorAddingPolicyTitle,
					Messages.AddPolicyBindWizard_errorAddingPolicy);
		}
		return status[0];
	}

	public PolicyBindWizardContext getPolicyBindWizardContext() {
		return policyBindWizardContext;
	}

	public MaskItemSelectorPage getMaskItemSelector() {
		return maskItemSelector;
	}

	public SourceValueOptionsPage getSourceValueOptionsSelector() {
		return sourceValueOptionsSelector;
	}
}
