package com.ibm.nex.design.dir.ui.service.editors.distributed.restore;

import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.ui.dap.editors.AccessDefinitionEditorPropertyContext;
import com.ibm.nex.design.dir.ui.dap.editors.EditCriteriaDialog;
import com.ibm.nex.design.dir.ui.dap.editors.StartRelatedTableItem;

import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * The table specifications of a table of an access definition that overrides the one of an
 * archive file in a restore (a local access definition of a file): the dialog of the access
 * definition editor on the override's selection policy.
 */
public class OverrideAccessDefinitionSelectionCriteriaDialog extends EditCriteriaDialog {

	public OverrideAccessDefinitionSelectionCriteriaDialog(Shell parentShell, String title, StartRelatedTableItem selectedTable,
			AccessDefinitionEditorPropertyContext selectionContext, AccessDefinitionModelEntity inputModel,
			List<StartRelatedTableItem> tablesList) {
		// All behaviour comes from EditCriteriaDialog; this type adds no members of its own.
		super(parentShell, title, selectedTable, selectionContext, inputModel, tablesList);
	}
}
