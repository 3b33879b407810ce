package com.ibm.nex.design.dir.ui.service.editors;

import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizards.AccessDefinitionSelectionPage;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Lets the user choose another named access definition for a service; the service editor then
 * points the service at it.
 */
public class ChangeAccessDefinitionWizard extends AbstractPropertyContextWizard {

	private DesignDirectoryEntityService entityService;

	private AccessDefinitionSelectionPage accessDefinitionSelectionPage;

	private String dataAccessPlanId;

	public ChangeAccessDefinitionWizard(DesignDirectoryEntityService entityService, ServiceModelEntity modelEntity) {
		this.entityService = entityService;
		setWindowTitle(Messages.AccessDefinitionSelectionPage_Title);
		// the access definitions offered are checked against the type of the service
		context.addStringProperty("SERVICE_EXTENSION_DESCRIPTOR_ID", //$NON-NLS-1$
				modelEntity.getDesignDirectoryEntity().getServiceType());
	}

	@Override
	public void addPages() {
		// only the named access definitions are offered, none is created here
		accessDefinitionSelectionPage = new AccessDefinitionSelectionPage("ChangeAccessDefinitionSelectionPage", //$NON-NLS-1$
				Messages.AccessDefinitionSelectionPage_Title, Messages.AccessDefinitionSelectionPage_Descritpion, false);
		accessDefinitionSelectionPage.setShowCreateNewNamed(false);
		accessDefinitionSelectionPage.setPersistenceManager(entityService);
		addPage(accessDefinitionSelectionPage);
	}

	@Override
	public void createPageControls(Composite pageContainer) {
		// The superclass creates the page controls first, because the page's panel and its buttons
		// exist only after that.
		super.createPageControls(pageContainer);
		// The button is found by its label text. If no button carries that text, the page keeps
		// its own default choice.
		Button selectExistingButton = accessDefinitionSelectionPage.getPanel().getTopButtonByText(
				Messages.AccessDefinitionSelectionPanel_selectExisting);
		if (selectExistingButton != null) {
			selectExistingButton.setSelection(true);
		}
	}

	@Override
	public boolean performFinish() {
		// The selection page writes the chosen id into the shared context under this key.
		// Finishing always succeeds, even when nothing was chosen, in which case the id is null.
		dataAccessPlanId = context.getStringProperty("com.ibm.nex.datatools.svc.ui.dapId"); //$NON-NLS-1$
		return true;
	}

	/**
	 * @return the id of the access definition chosen, <code>null</code> if none was
	 */
	public String getDataAccessPlanId() {
		return dataAccessPlanId;
	}
}
