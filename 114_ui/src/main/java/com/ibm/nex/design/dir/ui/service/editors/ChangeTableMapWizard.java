package com.ibm.nex.design.dir.ui.service.editors;

import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizards.TableMapSelectionPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * Lets the user choose another named table map for a service; the service editor then points the
 * service at it.
 */
public class ChangeTableMapWizard extends AbstractPropertyContextWizard {

	private DesignDirectoryEntityService entityService;

	private TableMapSelectionPage tableMapSelectionPage;

	private String tableMapId;

	private boolean localTableMap;

	public ChangeTableMapWizard(DesignDirectoryEntityService entityService, ServiceModelEntity modelEntity) {
		this.entityService = entityService;
		setWindowTitle(Messages.ChangeTableMapDialog_Title);
		// the table map of the service is chosen among the named ones, none is created here
		context.addBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedTM", true); //$NON-NLS-1$
		context.addStringProperty("SERVICE_EXTENSION_DESCRIPTOR_ID", //$NON-NLS-1$
				modelEntity.getDesignDirectoryEntity().getServiceType());
	}

	@Override
	public void addPages() {
		tableMapSelectionPage = new TableMapSelectionPage("ChangeTableMapSelectionPage"); //$NON-NLS-1$
		// Both create choices are hidden, so only an existing named map can be chosen.
		tableMapSelectionPage.setShowCreateNew(false);
		tableMapSelectionPage.setShowCreateNewNamed(false);
		tableMapSelectionPage.setDesignDirectoryEntityService(entityService);
		addPage(tableMapSelectionPage);
	}

	@Override
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		Button selectExistingButton = tableMapSelectionPage.getPanel().getTopButtonByText(
				Messages.NewInsertServiceWizard_TableMapSelectionPage_selectExisting);
		if (selectExistingButton != null) {
			selectExistingButton.setSelection(true);
			// Setting the selection alone sends no selection event. Notifying the listeners runs
			// the page's reaction to this choice as a click would.
			selectExistingButton.notifyListeners(SWT.Selection, new Event());
		}
	}

	@Override
	public boolean performFinish() {
		tableMapId = context.getStringProperty("com.ibm.nex.datatools.svc.ui.tableMapId"); //$NON-NLS-1$
		// Reset on every finish, so a map found local before cannot carry over.
		localTableMap = false;
		if (tableMapId != null) {
			try {
				TableMapModelEntity tableMapModelEntity = TableMapModelEntity.getTableMapModelEntity(entityService,
						tableMapId);
				// A map that is not found counts as not local.
				localTableMap = tableMapModelEntity != null && tableMapModelEntity.isLocal();
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);
				// If the lookup fails, it is logged and false keeps the wizard open. The id read
				// above stays set.
				return false;
			}
		}
		return true;
	}

	/**
	 * @return the id of the table map chosen, <code>null</code> if none was
	 */
	public String getTableMapId() {
		return tableMapId;
	}

	/**
	 * @return whether the table map chosen is local to a service
	 */
	public boolean isLocalTableMap() {
		return localTableMap;
	}
}
