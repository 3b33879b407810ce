/*
 * Two pages pick a data store alias and then a table. The table page stores the chosen RawTable in
 * the context under PRIMARY_KEY_TABLE, and performFinish reads it from there. performFinish stores
 * the key through the static createPrimaryKey, which can also be called without the wizard, and
 * then opens it in the editor. If storing fails, the finish is aborted with an error dialog. If
 * opening the editor fails, the error is only logged and the wizard still closes, because the key
 * is already stored.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;
import com.ibm.nex.design.dir.model.optim.entity.PrimaryKeyModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.primaryKey.editors.PrimaryKeyEditorInput;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.policy.PolicyBinding;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Creates the primary key of a table of a data store alias, offering by default the tables that
 * have none in the database nor in the directory. The key is stored in the directory as a primary
 * key policy naming its table, without columns yet (incomplete), and opened in the primary key
 * editor, where its columns are chosen.
 */
public class NewPrimaryKeyWizard extends AbstractPropertyContextWizard {

	/**
	 * Context property under which the table page puts the selected RawTable. It is package
	 * visible, so other classes of this package can read or write the same key.
	 */
	static final String PRIMARY_KEY_TABLE = "PRIMARY_KEY_TABLE"; //$NON-NLS-1$

	private static final String PRIMARY_KEY_EDITOR_ID = "com.ibm.nex.design.dir.ui.primaryKey.editors.PrimaryKeyEditor"; //$NON-NLS-1$

	private static final String PRIMARY_KEY_POLICY = "com.ibm.nex.ois.runtime.policy.primaryKeyPolicy"; //$NON-NLS-1$

	private static final String PRIMARY_KEY_TABLE_PROPERTY = "com.ibm.nex.core.models.policy.primaryKeyTableProperty"; //$NON-NLS-1$

	private DesignDirectoryEntityService entityService;

	public NewPrimaryKeyWizard(DesignDirectoryEntityService entityService) {
		this.entityService = entityService;
		setWindowTitle(Messages.DesignDirectoryNode_PrimaryKey);
	}

	@Override
	public void addPages() {
		// The alias page gets the entity service so it can list the aliases of the directory.
		DatastoreAliasSelectionPage datastorePage = new DatastoreAliasSelectionPage("PrimaryKeyDatastorePage", //$NON-NLS-1$
				Messages.DatastoreAliasSelectionPage_header, Messages.DatastoreAliasSelectionPage_primaryKeyWizard_message);
		datastorePage.setPersistenceManager(entityService);
		addPage(datastorePage);
		// Columns of the table list, by their labels: table name, database primary key and
		// directory primary key, with widths 40, 30 and 30.
		TableColumnData[] columns = new TableColumnData[] { new TableColumnData(Messages.RelationshipTableSelectionPanel_TableName, 40),
				new TableColumnData(Messages.PrimaryKeyIndexAnalysisDialog_DBPK, 30),
				new TableColumnData(Messages.DesignDirectoryNode_PrimaryKey, 30) };
		TableSelectionWithPrimaryKeyPage tablePage = new TableSelectionWithPrimaryKeyPage("PrimaryKeyTablePage", //$NON-NLS-1$
				Messages.DesignDirectoryNode_PrimaryKey, Messages.DatastoreAliasSelectionPage_primaryKeyWizard_message, columns, true);
		tablePage.setDesignDirectoryEntityService(entityService);
		// Tells the table page which context property to write its selection to, the one
		// performFinish reads.
		tablePage.setTableSelectionPropertyName(PRIMARY_KEY_TABLE);
		addPage(tablePage);
	}

	@Override
	public boolean performFinish() {
		// Expects the table page to have put a RawTable under PRIMARY_KEY_TABLE. getThreePartName
		// gives the "alias.schema.table" name that the key is stored under.
		RawTable table = (RawTable) getContext().getProperty(PRIMARY_KEY_TABLE).getValue();
		OptimPrimaryKey primaryKey;
		try {
			primaryKey = createPrimaryKey(entityService, table.getThreePartName());
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
			MessageDialog.openError(getShell(), Messages.CommonMessage_ErrorTitle, e.getMessage());
			return false;
		}
		// A separate try block: the key is already stored, so a failure to load or open it is only
		// logged and the finish still returns true.
		try {
			PrimaryKeyModelEntity modelEntity = PrimaryKeyModelEntity.getPrimaryKeyModelEntity(entityService, primaryKey.getId());
			EditorUtil.openEditor(null, new PrimaryKeyEditorInput(modelEntity, DesignDirectoryUI.getDefault()
					.getModelEntityServiceManager()), PRIMARY_KEY_EDITOR_ID);
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		return true;
	}

	/**
	 * Stores the primary key, without columns, of the table "alias.schema.table".
	 */
	public static OptimPrimaryKey createPrimaryKey(DesignDirectoryEntityService entityService, String tableName)
			throws CoreException, SQLException, IOException {
		// Starts from the default binding of the primary key policy and names the table in its
		// table property.
		PolicyBinding policyBinding = PolicyModelHelper.createDefaultPolicyBinding(PRIMARY_KEY_POLICY);
		PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(), PRIMARY_KEY_TABLE_PROPERTY, tableName);
		OptimPrimaryKey primaryKey = entityService.createAbstractEntity(OptimPrimaryKey.class);
		// The entity id and the name are both the three part name, so a key of "ALIAS.SCHEMA.CUST"
		// has that string as id and as name.
		primaryKey.setEntityId(tableName);
		primaryKey.setName(tableName);
		primaryKey.setDirectoryContent(new PolicyBindingDirectoryContent(policyBinding));
		primaryKey.setObjectState(ObjectState.INCOMPLETE_OBJECT.getLiteral());
		// The entity is inserted first, and its checksum is updated after the insert.
		entityService.insertDirectoryEntity(primaryKey);
		entityService.updatePrimaryKeyCheckSum(primaryKey);
		return primaryKey;
	}
}
