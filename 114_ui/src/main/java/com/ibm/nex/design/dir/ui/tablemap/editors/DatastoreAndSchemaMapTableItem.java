package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheManager;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.core.runtime.IStatus;

/**
 * A row of the table map master: a source alias and schema and their target.
 * <p>
 * Columns: 0 source data store alias, 1 source schema, 2 target data store alias, 3 target schema,
 * 4 target default qualifier (shown by a radio button), 5 status.
 */
public class DatastoreAndSchemaMapTableItem extends AbstractTableNode<DatastoreAndSchemaMap> {

	/**
	 * Status code the data store cache gives a schema it does not find: a target schema still to
	 * be created, not an error.
	 */
	static final int SCHEMA_MISSING = -7;

	private DatastoreAndSchemaMap datastoreAndSchemaMap;

	/**
	 * Null until a validation result is set; the status column then shows Pending.
	 */
	private IStatus status;

	public DatastoreAndSchemaMapTableItem(DatastoreAndSchemaMap datastoreAndSchemaMap) {
		this.datastoreAndSchemaMap = datastoreAndSchemaMap;
	}

	public DatastoreAndSchemaMap getDatastoreAndSchemaMap() {
		return datastoreAndSchemaMap;
	}

	/**
	 * "alias.schema" of the source.
	 */
	@Override
	public String getName() {
		return datastoreAndSchemaMap.getSourceDatastore() + "." + datastoreAndSchemaMap.getSourceSchema(); //$NON-NLS-1$
	}

	/**
	 * Validates the target against the data store cache.
	 */
	public void validate() {
		TableMapUtilities.validateDatastoreAndSchemaItem(DataStoreCacheManager.getInstance(), this);
	}

	void setStatus(IStatus status) {
		this.status = status;
	}

	/**
	 * A target alias or schema that fails validation; a target schema not yet in the data store is
	 * no error.
	 */
	public boolean hasErrorStatus() {
		// A null status, meaning not yet validated, is no error. A target schema still to be
		// created is not one either.
		return status != null && status.getSeverity() == IStatus.ERROR && status.getCode() != SCHEMA_MISSING;
	}

	private String getStatusText() {
		String targetDataStore = datastoreAndSchemaMap.getTargetDataStore();
		// An empty target is checked before the status, so a status left over from a cleared
		// target shows as not mapped.
		if (targetDataStore == null || targetDataStore.isEmpty()) {
			return Messages.CommonMessage_StatusType_NotMapped;
		}
		if (status == null) {
			return Messages.CommonMessage_StatusType_Pending;
		}
		if (status.isOK()) {
			return Messages.CommonMessage_StatusType_Valid;
		}
		// Any code not listed here, including a new one, shows as not valid.
		switch (status.getCode()) {
		case SCHEMA_MISSING:
			return Messages.CommonMessage_StatusType_DoesNotExist;
		case -1:
		case -2:
		case -3:
			return Messages.CommonMessage_StatusType_InvalidDataStoreAlias;
		case -4:
		case -5:
		case -10:
		case 1:
			return Messages.CommonMessage_StatusType_DataStoreInaccessible;
		default:
			return Messages.CommonMessage_StatusType_NotValid;
		}
	}

	@Override
	public String getText(int columnIndex) {
		String text;
		// Column 4 is the radio button and has no text. It falls to the default, and null becomes
		// "".
		switch (columnIndex) {
		case 0:
			text = datastoreAndSchemaMap.getSourceDatastore();
			break;
		case 1:
			text = datastoreAndSchemaMap.getSourceSchema();
			break;
		case 2:
			text = datastoreAndSchemaMap.getTargetDataStore();
			break;
		case 3:
			text = datastoreAndSchemaMap.getTargetSchema();
			break;
		case 5:
			text = getStatusText();
			break;
		default:
			text = null;
		}
		return text == null ? "" : text; //$NON-NLS-1$
	}

	@Override
	public String getToolTipsString(int columnIndex) {
		// On the status column the tooltip gives the full status message instead of its short
		// label.
		if (columnIndex == 5 && status != null && !status.isOK()) {
			return status.getMessage();
		}
		return getText(columnIndex);
	}
}
