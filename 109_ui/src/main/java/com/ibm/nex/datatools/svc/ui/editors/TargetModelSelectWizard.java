package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.wizards.ext.NewServiceWizardStatusPage;
import com.ibm.nex.datatools.svc.ui.wizards.ext.ServiceWizardContextImpl;
import com.ibm.nex.datatools.svc.ui.wizards.ext.SourceTargetMapPage;
import com.ibm.nex.datatools.svc.ui.wizards.ext.TargetOptimConnectionSelectionPage;
import com.ibm.nex.datatools.svc.ui.wizards.ext.TargetOptimModelSelectorPage;

/**
 * Chooses the target model of a service plan from its editor, with the target pages of the new
 * service wizard: the target connection (only when the context names none yet), a model of that
 * connection, the schema map and the automatic source to target map. The pages leave the target
 * model file, its root package, the map and the target operation in the given context, which the
 * editor reads once the wizard is finished.
 */
public class TargetModelSelectWizard extends AbstractPropertyContextWizard {

	private ServiceWizardContextImpl serviceWizardContext;

	public TargetModelSelectWizard(ServiceWizardContextImpl serviceWizardContext) {
		super();
		this.serviceWizardContext = serviceWizardContext;
		// The context is set and told of this wizard before any page is added, since the pages
		// read and write it.
		setContext(serviceWizardContext);
		serviceWizardContext.setServiceWizard(this);
		setNeedsProgressMonitor(true);
	}

	@Override
	public void addPages() {
		// The connection page is skipped when the context already names a target connection.
		if (serviceWizardContext.getProperty("com.ibm.nex.datatools.svc.ui.targetConnection") == null) {
			TargetOptimConnectionSelectionPage targetDataSourcePage = new TargetOptimConnectionSelectionPage("Target Connection Selector"); //$NON-NLS-1$
			targetDataSourcePage.setMessage(Messages.TargetOptimConnectionSelectionPage_Description);
			addPage(targetDataSourcePage);
		}

		TargetOptimModelSelectorPage targetModelSelectorPage = new TargetOptimModelSelectorPage(
				"Target LDM Selector", Messages.TargetModel_Selector_Title, null); //$NON-NLS-1$
		targetModelSelectorPage.setMessage(Messages.TargetModel_Selector_Message);
		// Must be the same key checked above, so the model page finds the connection chosen on the
		// connection page or already in the context.
		targetModelSelectorPage.setSelectedConnectionProperty("com.ibm.nex.datatools.svc.ui.targetConnection"); //$NON-NLS-1$
		addPage(targetModelSelectorPage);

		SourceTargetMapPage targetMapPage = new SourceTargetMapPage("target map"); //$NON-NLS-1$
		targetMapPage.setMessage(Messages.SourceTargetMapPage_Description);
		addPage(targetMapPage);

		addPage(new NewServiceWizardStatusPage("status")); //$NON-NLS-1$
	}

	/**
	 * The pages have already written their choices into the context; finishing only requires that
	 * a target model was chosen.
	 */
	@Override
	public boolean performFinish() {
		// False keeps the wizard open; without a model file there is nothing for the editor to
		// read.
		return serviceWizardContext.getTargetLogicalModelFile() != null;
	}
}
