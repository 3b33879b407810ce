package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.wizard.AbstractPageDialog;
import com.ibm.nex.core.ui.wizard.DialogWrapperPage;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureEntityFolderNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.dm.expression.ui.LUASample;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * The column map editor's Add Procedure: the procedure selection page in a dialog, with the three
 * choices of a column's procedure: a local one, a new named one or one the directory holds. The
 * choice stays in the dialog's property context ("ProcedureType": "CreateLocal", "CreateNamed" or
 * "SelectNamed", with "ProcedureName" and "policyId" of a named one) for the editor to bind; a new
 * named procedure (global, or of the column map's source table when asked) is stored with the
 * sample script and opened in the Lua editor as the dialog closes.
 */
public class AddProcedureDialog extends AbstractPageDialog {

	private String sourceTableId;

	private DesignDirectoryEntityService entityService;

	private ProcedureSelectionPage page;

	/**
	 * @param sourceTableId the id of the column map's source table, empty when it is not known
	 */
	public AddProcedureDialog(Shell parentShell, String sourceTableId) {
		super(parentShell, "AddProcedureDialog", Messages.ProcedureNamePage_Title, Messages.ProcedureNamePage_Description); //$NON-NLS-1$
		this.sourceTableId = sourceTableId;
	}

	/**
	 * Must be set before the page is created, because createPage passes it to the page only then.
	 */
	public void setEntityService(DesignDirectoryEntityService entityService) {
		this.entityService = entityService;
	}

	@Override
	public DialogWrapperPage createPage() {
		page = new ProcedureSelectionPage("ProcedureSelectionPage"); //$NON-NLS-1$
		// The page writes its choice into this dialog's property context, which okPressed then
		// reads.
		page.setContext(getPropertyContext());
		page.setDesignDirecotryEntityService(entityService);
		page.setSourceTableId(sourceTableId);
		return page;
	}

	/**
	 * Closes once a choice is complete; a new named procedure is stored first, and the dialog
	 * stays open when that fails.
	 */
	@Override
	protected void okPressed() {
		String type = getPropertyContext().getStringProperty(ProcedureSelectionPage.PROCEDURE_TYPE_PROPERTY);
		// With an incomplete page or no choice, OK does nothing and the dialog stays open.
		if (!page.isPageComplete() || type == null) {
			return;
		}
		if (ProcedureSelectionPage.CREATE_NAMED.equals(type)) {
			String name = getPropertyContext().getStringProperty("ProcedureName"); //$NON-NLS-1$
			String procedureText = LUASample.getLUASampleTemplate();
			boolean associateWithTable = getPropertyContext().getBooleanProperty("AssociateWithTablePropertiy"); //$NON-NLS-1$
			try {
				// Runs directly on the calling thread with no monitor. An empty source table id
				// gives a global procedure.
				AddProcedureWizard.createNamedProcedure(name, getPropertyContext().getStringProperty("ProcedureDescription"), //$NON-NLS-1$
						associateWithTable ? sourceTableId : null, procedureText).run(null);
			} catch (InvocationTargetException e) {
				// The cause is logged and shown; returning keeps the dialog open.
				DesignDirectoryUI.getDefault().logException(e.getCause());
				MessageDialog.openError(getShell(), Messages.CommonMessage_ErrorTitle, e.getCause().getMessage());
				return;
			} catch (InterruptedException e) {
				// An interrupted store also keeps the dialog open, without a message.
				return;
			}
			// Opened only after the store succeeded.
			ColumnMapProcedureEntityFolderNode.open(name, procedureText);
		}
		super.okPressed();
	}
}
