/*
 * Lets the user pick one column of the current table and inserts its name into a styled text. The
 * table is given as a three-part name: its alias part selects the cached data store model, and its
 * schema and table parts select the entity inside it, whose attributes give the column names. With
 * no table name, no model or no columns, run returns without showing a dialog.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.AccessDefinitionUtilities;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheManager;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Asks for one of the columns of a table, named by its three-part name, and inserts the column
 * name at the caret of the text.
 */
public class InsertColumnAction extends Action {

	private StyledText text;

	private String selectedTableName;

	public InsertColumnAction(StyledText text, String selectedTableName) {
		super(Messages.SelectionCriteriaDialog_InsertColumnButton);
		this.text = text;
		this.selectedTableName = selectedTableName;
	}

	/**
	 * Lets the same action follow a change of table; null makes run do nothing.
	 */
	public void setSelectedTableName(String selectedTableName) {
		this.selectedTableName = selectedTableName;
	}

	@Override
	public void run() {
		List<String> columnNames = getColumnNames();
		if (columnNames.isEmpty()) {
			return;
		}
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(text.getShell(), new LabelProvider());
		dialog.setTitle(Messages.SelectionCriteriaDialog_InsertColumnButton);
		dialog.setMessage(selectedTableName);
		dialog.setElements(columnNames.toArray());
		dialog.setMultipleSelection(false);
		// Cancel or an empty choice leaves the text unchanged; StyledText.insert puts the name at
		// the caret and replaces any selected text.
		if (dialog.open() == Window.OK && dialog.getFirstResult() != null) {
			text.insert((String) dialog.getFirstResult());
		}
	}

	private List<String> getColumnNames() {
		List<String> columnNames = new ArrayList<String>();
		if (selectedTableName == null) {
			return columnNames;
		}
		DatastoreModelEntity datastoreModel = DataStoreCacheManager.getInstance().getDataStoreModelEntity(
				AccessDefinitionUtilities.getDBAliasNameForThreePartName(selectedTableName));
		if (datastoreModel == null) {
			return columnNames;
		}
		try {
			OptimEntity optimEntity = datastoreModel.getOptimEntity(
					AccessDefinitionUtilities.getSchemaNameForThreePartName(selectedTableName),
					AccessDefinitionUtilities.getTableNameForThreePartName(selectedTableName));
			// A table the model does not know gives no entity, and so an empty list.
			Entity entity = optimEntity != null ? datastoreModel.getEntity(optimEntity) : null;
			if (entity != null) {
				for (Object attribute : entity.getAttributes()) {
					columnNames.add(((Attribute) attribute).getName());
				}
			}
		} catch (Exception e) {
			// The failure is logged, and any names gathered before it are still returned.
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
		}
		return columnNames;
	}
}
