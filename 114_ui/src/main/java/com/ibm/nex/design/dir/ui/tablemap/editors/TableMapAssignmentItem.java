package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.TableAssignment;

import org.eclipse.core.runtime.IStatus;

/**
 * A row of the table map details: a table assignment with its target split into data store alias,
 * schema and table. A target given without alias or schema takes the default target qualifier.
 * <p>
 * Columns: 0 source table, 1 target table, 2 target table status, 3 target data store alias, 4
 * column map, 5 column map status.
 */
public class TableMapAssignmentItem extends AbstractTableNode<TableAssignment> {

	/**
	 * Status code the data store cache gives a table it does not find: a target that is still to
	 * be created, not an error.
	 */
	static final int TABLE_MISSING = -8;

	private TableAssignment tableAssignment;

	private String targetDatastore;

	private String targetSchema;

	private String targetTable;

	private String defaultTargetDatastore;

	private String defaultTargetSchema;

	/**
	 * Shown until setColumnMapStatus gives another status.
	 */
	private String columnMapStatus = Messages.CommonMessage_StatusType_NotUsed;

	private IStatus status;

	public TableMapAssignmentItem(TableAssignment tableAssignment, TableMapEditorPropertyContext propertyContext,
			String defaultTargetDatastore, String defaultTargetSchema) {
		this.tableAssignment = tableAssignment;
		this.defaultTargetDatastore = defaultTargetDatastore;
		this.defaultTargetSchema = defaultTargetSchema;
		String right = tableAssignment.getRight();
		// NOT_SPECIFIED means no target, so the row starts unmapped.
		if (right != null && !right.equals("NOT_SPECIFIED")) { //$NON-NLS-1$
			setTarget(right);
		}
	}

	public TableAssignment getTableAssignment() {
		return tableAssignment;
	}

	/**
	 * The source table.
	 */
	@Override
	public String getName() {
		return tableAssignment.getLeft();
	}

	/**
	 * Sets the target from "alias.schema.table", "schema.table" or "table"; the missing parts come
	 * from the default target qualifier. Null or empty unmaps the row.
	 */
	public void setTarget(String target) {
		// Any change of target drops the status, so the row reads as pending until it is validated
		// again.
		status = null;
		if (target == null || target.isEmpty()) {
			// Alias and schema are kept; only the table decides whether the row is mapped.
			targetTable = null;
			return;
		}
		String[] parts = DatabaseObjectNameUtility.split(target);
		int length = parts.length;
		targetTable = parts[length - 1];
		// Only the last three parts are used; with defaults DS1 and S1, "T" gives DS1.S1.T, "S2.T"
		// gives DS1.S2.T and "D2.S2.T" gives D2.S2.T.
		targetSchema = length > 1 ? parts[length - 2] : defaultTargetSchema;
		targetDatastore = length > 2 ? parts[length - 3] : defaultTargetDatastore;
	}

	/**
	 * The target as shown: without the alias, or the alias and schema, the default target
	 * qualifier gives; null while unmapped.
	 */
	public String getTarget() {
		if (targetTable == null) {
			return null;
		}
		// Compared with the defaults held now, so changing the defaults changes what is shown
		// without changing the target.
		boolean defaultDatastore = targetDatastore != null && targetDatastore.equals(defaultTargetDatastore);
		if (defaultDatastore && targetSchema != null && targetSchema.equals(defaultTargetSchema)) {
			return targetTable;
		}
		// A default alias with another schema shows "schema.table"; any other alias shows all
		// three parts, even with the default schema.
		if (defaultDatastore) {
			return targetSchema + "." + targetTable; //$NON-NLS-1$
		}
		return getFullyQualifiedTargetTableName();
	}

	/**
	 * "alias.schema.table" of the target; null while unmapped.
	 */
	public String getFullyQualifiedTargetTableName() {
		if (targetTable == null) {
			return null;
		}
		return targetDatastore + "." + targetSchema + "." + targetTable; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String getTargetDatastore() {
		return targetDatastore;
	}

	public void setTargetDatastore(String targetDatastore) {
		this.targetDatastore = targetDatastore;
		status = null;
	}

	public String getTargetSchema() {
		return targetSchema;
	}

	public void setTargetSchema(String targetSchema) {
		this.targetSchema = targetSchema;
		status = null;
	}

	public String getTargetTable() {
		return targetTable;
	}

	public void setTargetTable(String targetTable) {
		this.targetTable = targetTable;
		status = null;
	}

	public void setDefaultTargetDatastore(String defaultTargetDatastore) {
		this.defaultTargetDatastore = defaultTargetDatastore;
	}

	public void setDefaultTargetSchema(String defaultTargetSchema) {
		this.defaultTargetSchema = defaultTargetSchema;
	}

	/**
	 * The name of the named column map, "Local" for a local one, null when there is none.
	 */
	public String getColumnMap() {
		if (tableAssignment.getLocalColumnMap() != null) {
			return "Local"; //$NON-NLS-1$
		}
		String columnMapName = tableAssignment.getColumnMapName();
		// An empty name counts as no column map.
		return columnMapName == null || columnMapName.isEmpty() ? null : columnMapName;
	}

	public void setColumnMapStatus(String columnMapStatus) {
		this.columnMapStatus = columnMapStatus;
	}

	/**
	 * The status of the target from the data store cache; null until validated.
	 */
	void setStatus(IStatus status) {
		this.status = status;
	}

	/**
	 * A mapped target whose data store alias or schema fails validation; a target table not yet
	 * in its schema is no error.
	 */
	public boolean hasErrorStatus() {
		// A row not yet validated has a null status and is never in error.
		return targetTable != null && status != null && status.getSeverity() == IStatus.ERROR
				&& status.getCode() != TABLE_MISSING;
	}

	private String getTargetStatusText() {
		if (targetTable == null) {
			return Messages.CommonMessage_StatusType_NotMapped;
		}
		if (status == null) {
			return Messages.CommonMessage_StatusType_Pending;
		}
		if (status.isOK()) {
			return Messages.CommonMessage_StatusType_Valid;
		}
		// Maps the status codes of the data store cache to the texts shown; any code not listed
		// reads as object not found.
		switch (status.getCode()) {
		case TABLE_MISSING:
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
			return Messages.CommonMessage_StatusType_ObjectNotFound;
		}
	}

	@Override
	public String getText(int columnIndex) {
		String text;
		switch (columnIndex) {
		case 0:
			text = tableAssignment.getLeft();
			break;
		case 1:
			text = getTarget();
			break;
		case 2:
			text = getTargetStatusText();
			break;
		case 3:
			// Blank while unmapped, even though an alias may still be kept.
			text = targetTable == null ? null : targetDatastore;
			break;
		case 4:
			text = getColumnMap();
			break;
		case 5:
			text = columnMapStatus;
			break;
		default:
			text = null;
		}
		// Null texts show as empty cells.
		return text == null ? "" : text; //$NON-NLS-1$
	}

	@Override
	public String getToolTipsString(int columnIndex) {
		// Only the status column shows the message of a failed status; other cells repeat their
		// text.
		if (columnIndex == 2 && status != null && !status.isOK()) {
			return status.getMessage();
		}
		return getText(columnIndex);
	}
}
