package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.design.dir.optim.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureEntityFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.util.ColumnMapProcedureCreateUpdateRunnable;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.dm.expression.ui.LUASample;
import com.ibm.nex.model.policy.PolicyBinding;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;

/**
 * Adds a named column map procedure: a new one, "identifier.name", global or (when asked and the
 * wizard was opened on a table) a procedure of that table, stored with the sample script and
 * opened in the Lua editor; or one the directory holds, opened in the Lua editor. A local
 * procedure belongs to a column map, so this wizard does not offer one.
 */
public class AddProcedureWizard extends AbstractPropertyContextWizard {

	/**
	 * Policy id of a named procedure bound to a source table.
	 */
	static final String LUA_PROCEDURE_POLICY = "com.ibm.nex.core.models.oim.luaProcedurePolicy"; //$NON-NLS-1$

	/**
	 * Policy id of a global named procedure.
	 */
	static final String GLOBAL_LUA_PROCEDURE_POLICY = "com.ibm.nex.core.models.oim.globalLuaProcedurePolicy"; //$NON-NLS-1$

	private DesignDirectoryEntityService entityService;

	private String folderId;

	private String sourceTableId;

	private ProcedureSelectionPage selectionPage;

	/**
	 * @param folderId the folder whose global procedures are offered, <code>null</code> for all
	 * @param sourceTableId the id of the table the wizard was opened on, <code>null</code> for none
	 */
	public AddProcedureWizard(DesignDirectoryEntityService entityService, String folderId, String sourceTableId) {
		this.entityService = entityService;
		this.folderId = folderId;
		this.sourceTableId = sourceTableId;
		setWindowTitle(Messages.ProcedureNamePage_Title);
	}

	@Override
	public void addPages() {
		// The folder id limits which global procedures are offered.
		selectionPage = new ProcedureSelectionPage("ProcedureSelectionPage", folderId); //$NON-NLS-1$
		selectionPage.setTitle(Messages.ProcedureNamePage_Title);
		selectionPage.setDescription(Messages.ProcedureNamePage_Description);
		selectionPage.setDesignDirecotryEntityService(entityService);
		selectionPage.setSourceTableId(sourceTableId);
		addPage(selectionPage);
	}

	@Override
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Hidden once the controls exist, because the panel creates its buttons there. The button
		// is found by its label text, so that message must match the panel's text.
		BasePanel.setControlVisible(selectionPage.getPanel().getTopButtonByText(Messages.ProcedureSelectionPanel_CreateLocalProcedure),
				false);
	}

	@Override
	public boolean performFinish() {
		String type = getContext().getStringProperty(ProcedureSelectionPage.PROCEDURE_TYPE_PROPERTY);
		String name = getContext().getStringProperty("ProcedureName"); //$NON-NLS-1$
		// Without a name, finish is refused for both choices and the wizard stays open.
		if (name == null) {
			return false;
		}
		try {
			// Any other type, including null, finishes without doing anything.
			if (ProcedureSelectionPage.CREATE_NAMED.equals(type)) {
				String procedureText = LUASample.getLUASampleTemplate();
				boolean associateWithTable = getContext().getBooleanProperty("AssociateWithTablePropertiy"); //$NON-NLS-1$
				// Runs in the UI thread and cannot be cancelled.
				getContainer().run(false, false, createNamedProcedure(name, getContext().getStringProperty("ProcedureDescription"), //$NON-NLS-1$
						associateWithTable ? sourceTableId : null, procedureText));
				// Opened only after the store succeeded.
				ColumnMapProcedureEntityFolderNode.open(name, procedureText);
			} else if (ProcedureSelectionPage.SELECT_NAMED.equals(type)) {
				String id = getContext().getStringProperty("policyId"); //$NON-NLS-1$
				// A context "type" of "global" selects a GlobalPolicy; any other value selects an
				// EntityPolicy.
				AbstractDesignDirectoryContentEntity procedure = "global".equals(getContext().getStringProperty("type")) //$NON-NLS-1$ //$NON-NLS-2$
						? entityService.getDesignDirectoryEntityWithContentForId(GlobalPolicy.class, id)
						: entityService.getDesignDirectoryEntityWithContentForId(EntityPolicy.class, id);
				// Expects the content to be a PolicyBinding. A missing procedure or other content
				// throws, and the catch below reports it.
				ColumnMapProcedureFolderNode.openProcedure(name, (PolicyBinding) procedure.getDirectoryContent().getContent());
			}
			return true;
		} catch (InvocationTargetException e) {
			DesignDirectoryUI.getDefault().logException(e.getCause());
			MessageDialog.openError(getShell(), Messages.CommonMessage_ErrorTitle, e.getCause().getMessage());
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
			MessageDialog.openError(getShell(), Messages.CommonMessage_ErrorTitle, e.getMessage());
		}
		return false;
	}

	/**
	 * The operation storing a new named procedure: a procedure of the table with the id given,
	 * else (no id) a global one.
	 */
	static ColumnMapProcedureCreateUpdateRunnable createNamedProcedure(String name, String description, String sourceTableId,
			String procedureText) {
		// An empty id counts as none, so AddProcedureDialog's empty source table id gives a global
		// procedure.
		if (sourceTableId != null && !sourceTableId.isEmpty()) {
			return new ColumnMapProcedureCreateUpdateRunnable(LUA_PROCEDURE_POLICY, sourceTableId, name, description, procedureText);
		}
		return new ColumnMapProcedureCreateUpdateRunnable(GLOBAL_LUA_PROCEDURE_POLICY, name, description, procedureText);
	}
}
