package com.ibm.nex.datatools.dap.ui.wizards;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.core.ui.wizard.SkippableWizardPage;
import com.ibm.nex.datatools.dap.ui.PolicyBindPageProviderRunnable;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.ImageDescription;
import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPolicyWizardPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContextImpl;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * Wizard whose pages come entirely from a PolicyBindPageProvider; finishing runs the binding as a
 * command against the data access plan.
 */
public class ExtendedAddPolicyBindWizard extends AbstractPropertyContextWizard {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	private PolicyBindWizardContext policyBindWizardContext = new PolicyBindWizardContextImpl();
	
	private PolicyBindPageProvider currentProvider;

	private final static DataToolsUICommandManager manager =  DataToolsUICommandManager.INSTANCE;
	
	private DataAccessPlan dataAccessPlan;

	/**
	 * Constructor for an ExtendedAddPolicyBindWizard
	 * 
	 * @param dataAccessPlan a DataAccessPlan
	 * 
	 * @param context a PolicyBindWizardContext
	 * 
	 * @param uiProvider a PolicyBindPageProvider
	 */
	public ExtendedAddPolicyBindWizard(DataAccessPlan dataAccessPlan, PolicyBindWizardContext context, PolicyBindPageProvider uiProvider) {
		super();
		
		this.dataAccessPlan = dataAccessPlan;
		this.policyBindWizardContext = context;
		this.currentProvider = uiProvider;

		setWindowTitle(Messages.NewPolicyBindingWizard_WizardTitle);
		this.setDefaultPageImageDescriptor(DataAccessPlanUIPlugin.getImageDescriptor(ImageDescription.BINDING_WIZARD));
	}

	@Override
	public void addPages() {
		// Without a provider the wizard has no pages and the context's pages-added flag is left as
		// it was.
		if (currentProvider == null) {
			return; // No wizard pages
		}

		// Provide the context
		currentProvider.setPolicyBindWizardContext(policyBindWizardContext);
		if (currentProvider.isHasPages() == false) {
			policyBindWizardContext.setPolicyPagesAdded(false);
			
			return;
		}

		// Create, configure, and add the pages
		List<PolicyBindPage> pages =currentProvider.getPolicyBindPages();
		// A provider that claims to have pages but returns null is logged and reported to the
		// user, and no pages are added.
		if (pages == null) {
			policyBindWizardContext.setPolicyPagesAdded(false);
			
			String message = "The selected policy is not fully enabled with wizard pages."; //$NON-NLS-1$
			DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", message); //$NON-NLS-1$

			MessageDialog.openError(getShell(), "Error", //$NON-NLS-1$
				message);
			return;
		}

		for (PolicyBindPage page : pages) {
			// A page with the same name already in the wizard is reused and un-skipped rather than
			// added twice.
			SkippableWizardPage existingPage = (SkippableWizardPage) getPage(page.getName());
			if (existingPage == null) {
				page.setPolicyBindWizardContext(policyBindWizardContext);
				super.addPage(page);
			} else {
				// need to not be skipped
				existingPage.setSkip(false);
			}
		}

		
		
		// An empty page list counts as no pages added, so canFinish skips the completeness check.
		policyBindWizardContext.setPolicyPagesAdded(!pages.isEmpty());
	}

	/**
	 * Verify if all dialogs are filled so the finish can be enabled.
	 * 
	 * @return Returns true if all dialogs are filled and finish can be enabled, otherwise false.
	 */
	@Override
	public boolean canFinish() {
		
		boolean isPolicyPagesAdded = true;
		
		// Before checking completeness, generic policy pages refresh their information from the
		// shared context.
		if (policyBindWizardContext.isPolicyPagesAdded()) {
			if (currentProvider != null) {
				
				List<PolicyBindPage> pages =currentProvider.getPolicyBindPages();
				// Assumes the provider returns a non-null list here; addPages set the flag only
				// when it did.
				for (PolicyBindPage page : pages) {
					if (page instanceof GenericPolicyWizardPage) {
						((GenericPolicyWizardPage) page).updateInformation(policyBindWizardContext);
					}
				}
			}
		} else {

			isPolicyPagesAdded = false;
		}
		
		if (super.canFinish()) {
			// With no policy pages, finishing depends only on the base wizard.
			if (isPolicyPagesAdded == false) {
				return true;
			}
			// Return true only if all the wizard pages that are not marked as 
			// skipped are complete
			
			for (IWizardPage page : getPages()) {
				// Incomplete pages block finishing only when they are skippable and not marked to
				// skip; other incomplete pages are ignored here.
				if (page.isPageComplete() == false && 
						page instanceof SkippableWizardPage &&
						((SkippableWizardPage) page).shouldSkip() == false) {
						return false;
				}
				
			}
			return true;
		} else {
			return false;
		}
			
	}
    
	
	/*
	 * Finishes wizard and adds the policy binding.
	 * 
	 * @return True to close wizard, otherwise false.
	 */
	@Override
	public boolean performFinish() {
		PolicyBindPageProviderRunnable runnable =  new PolicyBindPageProviderRunnable(policyBindWizardContext, currentProvider, dataAccessPlan);
		manager.runCommand(runnable);
		
		// A failure is shown to the user, but the return value still comes from the runnable's
		// status.
		if (runnable.getThrowable() != null) {
			MessageDialog.openError(getShell(), Messages.AddPolicyBindWizard_errorAddingPolicyTitle, Messages.AddPolicyBindWizard_errorAddingPolicy);
		}
		
		return runnable.status;
	}
}
