package com.ibm.nex.design.dir.ui.dap.editors;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheManager;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.AccessByRowIdOption;

/**
 * A table of the access definition editor: its three-part name (data store alias, schema, table),
 * whether it is the start, a related or a reference table (type 0, 1, 2), its state in the data
 * store and the table specific settings of the access definition.
 * <p>
 * The name is shown relative to the default qualifier: a table of the qualifier's alias and schema
 * shows its table name only, one of the qualifier's alias "schema.table", any other the whole
 * three-part name. Columns: 0 name, 1 object type, 2 access type, 3 status, 4 to 7 whether it has
 * selection criteria, actions, archive indexes, file attachments; -2 gives the vendor of the
 * table's data store.
 */
public class StartRelatedTableItem extends AbstractTableNode<OptimEntity> {

	public static final int START = 0;

	public static final int RELATED = 1;

	public static final int REFERENCE = 2;

	public static final int VENDOR_TEXT = -2;

	private OptimEntity entity;

	private String datastoreName = ""; //$NON-NLS-1$

	private String schemaName = ""; //$NON-NLS-1$

	private String tableName = ""; //$NON-NLS-1$

	private boolean useDefaultDatastoreName;

	private boolean useDefaultSchemaName;

	/**
	 * A new item is a related table until setType says otherwise.
	 */
	private int type = RELATED;

	private int sequence;

	private IStatus status = Status.OK_STATUS;

	private DatabaseTableTypesEnum objectType;

	private List<RawTable> baseTables = new ArrayList<RawTable>();

	private boolean hasRelationship;

	private String entityCriteria;

	private boolean hasColumnLevelSelectionCriteria;

	private boolean hasColumnSpecifications;

	private boolean actionDefined;

	private boolean archiveIndexDefined;

	private boolean fileAttached;

	private String correlationName;

	private String variableDelimiter;

	private Long everyNth;

	private Long rowLimit;

	private boolean extractUncommittedRows;

	private boolean disableDatabaseCipher;

	private boolean deleteAfterArchive;

	private AccessByRowIdOption extractRowIdsSetting = AccessByRowIdOption.NEVER;

	public StartRelatedTableItem(OptimEntity entity) {
		this.entity = entity;
	}

	/**
	 * A copy of the given item.
	 */
	public StartRelatedTableItem(StartRelatedTableItem item) {
		// Every field is copied, but only baseTables gets a new list (see below). The entity and
		// status objects are shared with the original.
		entity = item.entity;
		datastoreName = item.datastoreName;
		schemaName = item.schemaName;
		tableName = item.tableName;
		useDefaultDatastoreName = item.useDefaultDatastoreName;
		useDefaultSchemaName = item.useDefaultSchemaName;
		type = item.type;
		sequence = item.sequence;
		status = item.status;
		objectType = item.objectType;
		// A new list, so adding to or removing from the copy's base tables leaves the original's
		// list as it is.
		baseTables = new ArrayList<RawTable>(item.baseTables);
		hasRelationship = item.hasRelationship;
		entityCriteria = item.entityCriteria;
		hasColumnLevelSelectionCriteria = item.hasColumnLevelSelectionCriteria;
		hasColumnSpecifications = item.hasColumnSpecifications;
		actionDefined = item.actionDefined;
		archiveIndexDefined = item.archiveIndexDefined;
		fileAttached = item.fileAttached;
		correlationName = item.correlationName;
		variableDelimiter = item.variableDelimiter;
		everyNth = item.everyNth;
		rowLimit = item.rowLimit;
		extractUncommittedRows = item.extractUncommittedRows;
		disableDatabaseCipher = item.disableDatabaseCipher;
		deleteAfterArchive = item.deleteAfterArchive;
		extractRowIdsSetting = item.extractRowIdsSetting;
	}

	/**
	 * Sets the table from its three-part name ("alias.schema.table", or a path
	 * "alias/schema/table") and whether the alias and the schema are those of the default
	 * qualifier.
	 */
	public void setTableName(String threePartName, boolean useDefaultDatastoreName, boolean useDefaultSchemaName) {
		// Slashes become dots only when the name has no dot: "DS/SCH/T" gives "DS.SCH.T", but
		// "DS.SCH/T" is split as it stands. Only the last three parts are used. "T" alone gives an
		// empty schema and alias.
		String[] parts = DatabaseObjectNameUtility.split(threePartName.indexOf('.') == -1 ? threePartName.replace('/', '.') : threePartName);
		int length = parts.length;
		tableName = parts[length - 1];
		schemaName = length > 1 ? parts[length - 2] : ""; //$NON-NLS-1$
		datastoreName = length > 2 ? parts[length - 3] : ""; //$NON-NLS-1$
		this.useDefaultDatastoreName = useDefaultDatastoreName;
		this.useDefaultSchemaName = useDefaultSchemaName;
		// The entity is cleared so that getEntity looks up the new name.
		entity = null;
	}

	/**
	 * Renames the table from a name as the user types it, relative to the default qualifier
	 * ("alias" or "alias.schema"): "table" takes the qualifier's alias and schema, "schema.table"
	 * its alias.
	 */
	public void updateName(String newName, String defaultQualifier) {
		String[] parts = DatabaseObjectNameUtility.split(newName);
		String[] qualifier = defaultQualifier == null || defaultQualifier.trim().isEmpty() ? new String[0]
				: DatabaseObjectNameUtility.split(defaultQualifier);
		int length = parts.length;
		tableName = parts[length - 1];
		// With the qualifier "DS.SCH", "T" gives DS.SCH.T with both flags true. "X.T" gives
		// DS.X.T, with the alias flag true and the schema flag false.
		schemaName = length > 1 ? parts[length - 2] : qualifier.length > 1 ? qualifier[1] : ""; //$NON-NLS-1$
		datastoreName = length > 2 ? parts[length - 3] : qualifier.length > 0 ? qualifier[0] : ""; //$NON-NLS-1$
		// The flags follow how many parts were typed, not whether the typed parts equal the
		// qualifier's.
		useDefaultDatastoreName = length < 3;
		useDefaultSchemaName = length < 2;
		entity = null;
	}

	/**
	 * Decides from the default qualifier which parts of the name are shown: the alias is left out
	 * when it is the qualifier's, the schema too when the qualifier names it.
	 */
	public void setObjectNamePartsToShow(String defaultQualifier) {
		String[] qualifier = defaultQualifier == null || defaultQualifier.trim().isEmpty() ? new String[0]
				: DatabaseObjectNameUtility.split(defaultQualifier);
		// The match ignores case. The schema counts as default only when the alias does too. A
		// qualifier of "DS" alone never makes the schema default, so such a table shows as
		// "schema.table".
		useDefaultDatastoreName = qualifier.length > 0 && qualifier[0].equalsIgnoreCase(datastoreName);
		useDefaultSchemaName = useDefaultDatastoreName && qualifier.length > 1 && qualifier[1].equalsIgnoreCase(schemaName);
	}

	public String getThreePartName() {
		return datastoreName + "." + schemaName + "." + tableName; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The name as shown and edited: without the parts the default qualifier gives.
	 */
	public String getQualifiedObjectName() {
		// A default schema without a default alias never occurs from the setters above; if it did,
		// it would fall through to the three-part name.
		if (useDefaultDatastoreName && useDefaultSchemaName) {
			return tableName;
		}
		if (useDefaultDatastoreName) {
			return schemaName + "." + tableName; //$NON-NLS-1$
		}
		return getThreePartName();
	}

	@Override
	public String getName() {
		return tableName;
	}

	public String getDatastoreName() {
		return datastoreName;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public boolean getUseDefaultDatastoreName() {
		return useDefaultDatastoreName;
	}

	public boolean getUseDefaultSchemaName() {
		return useDefaultSchemaName;
	}

	public static String getTypeString(int type) {
		switch (type) {
		case START:
			return Messages.DAPEditor_TableSection_StartEntity;
		case RELATED:
			return Messages.DAPEditor_TableSection_RelatedEntity;
		case REFERENCE:
			return Messages.DAPEditor_TableSection_ReferenceEntity;
		default:
			return ""; //$NON-NLS-1$
		}
	}

	@Override
	public String getText(int columnIndex) {
		switch (columnIndex) {
		// The vendor comes from the data store cache, and an unknown data store gives an empty
		// string.
		case VENDOR_TEXT:
			String vendor = getVendor();
			return vendor == null ? "" : vendor; //$NON-NLS-1$
		case 0:
			return getQualifiedObjectName();
		case 1:
			return getObjectTypeString();
		case 2:
			return getTypeString(type);
		case 3:
			return getObjectStatusString();
		case 4:
			// Either table-level or column-level criteria show "yes".
			return getYesNoString(hasSelectionCriteria() || hasColumnLevelSelectionCriteria);
		case 5:
			return getYesNoString(actionDefined);
		case 6:
			return getYesNoString(archiveIndexDefined);
		case 7:
			return getYesNoString(fileAttached);
		default:
			return ""; //$NON-NLS-1$
		}
	}

	@Override
	public String getToolTipsString(int columnIndex) {
		// A non-OK status replaces the tooltip of every column with its message.
		if (status != null && !status.isOK()) {
			return status.getMessage();
		}
		return getText(columnIndex);
	}

	private static String getYesNoString(boolean yes) {
		return yes ? Messages.DAPEditor_TableSection_Yes : Messages.DAPEditor_TableSection_No;
	}

	private String getObjectTypeString() {
		if (objectType == null) {
			return Messages.CommonMessage_ObjectType_Unknown;
		}
		switch (objectType) {
		case TABLE:
			return Messages.CommonMessage_ObjectType_Table;
		case VIEW:
			return Messages.CommonMessage_ObjectType_View;
		case ALIAS:
			return Messages.CommonMessage_ObjectType_Alias;
		default:
			// Any type other than table, view or alias shows as a synonym.
			return Messages.CommonMessage_ObjectType_Synonym;
		}
	}

	private String getObjectStatusString() {
		switch (getObjectStatus()) {
		case VALID:
			return Messages.CommonMessage_StatusType_Valid;
		case DATA_STORE_INACCESSIBLE:
			return Messages.CommonMessage_StatusType_DataStoreInaccessible;
		case INVALID_DATA_STORE_ALIAS:
			return Messages.CommonMessage_StatusType_InvalidDataStoreAlias;
		case OBJECT_NOT_FOUND:
			return Messages.CommonMessage_StatusType_ObjectNotFound;
		default:
			return Messages.CommonMessage_StatusType_ViewError;
		}
	}

	/**
	 * The state of the table from the status of its validation against the data store cache:
	 * codes -1 to -3 are a missing or incomplete alias, -4, -5, -10 and the connecting information
	 * a data store not reached, the others a schema or table not found; a view, alias or synonym
	 * without base tables is in error.
	 */
	public ObjectStatusType getObjectStatus() {
		// A null object type counts as valid. A view, alias or synonym whose base tables are empty
		// is a view error even with an OK status.
		if (status == null || status.isOK()) {
			if (objectType != null && objectType != DatabaseTableTypesEnum.TABLE && baseTables.isEmpty()) {
				return ObjectStatusType.VIEW_ERROR;
			}
			return ObjectStatusType.VALID;
		}
		// Any code not listed, including 0, means the object was not found.
		switch (status.getCode()) {
		case -1:
		case -2:
		case -3:
			return ObjectStatusType.INVALID_DATA_STORE_ALIAS;
		case -4:
		case -5:
		case -10:
		case 1:
			return ObjectStatusType.DATA_STORE_INACCESSIBLE;
		default:
			return ObjectStatusType.OBJECT_NOT_FOUND;
		}
	}

	public IStatus getStatus() {
		return status;
	}

	public void setStatus(IStatus status) {
		this.status = status;
	}

	public boolean hasErrorStatus() {
		return status != null && status.getSeverity() == IStatus.ERROR;
	}

	/**
	 * The data store of the table, from the cache of the editor.
	 */
	public DatastoreModelEntity getDatastoreModel() {
		// There is no cache lookup without an alias, so getEntity, getVendor and getVendorVersion
		// then give null.
		if (datastoreName == null || datastoreName.isEmpty()) {
			return null;
		}
		return DataStoreCacheManager.getInstance().getDataStoreModelEntity(datastoreName);
	}

	/**
	 * The directory entity of the table, looked up in its data store the first time.
	 */
	public OptimEntity getEntity() {
		if (entity == null) {
			DatastoreModelEntity datastoreModel = getDatastoreModel();
			if (datastoreModel != null) {
				try {
					// On an exception or a null result the entity stays null, so the next call
					// looks it up again.
					entity = datastoreModel.getOptimEntity(schemaName, tableName);
				} catch (Exception e) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
				}
			}
		}
		return entity;
	}

	/**
	 * The model entity of the table, or null when the table is not in the directory.
	 */
	public Entity getDatabaseEntity() {
		OptimEntity optimEntity = getEntity();
		DatastoreModelEntity datastoreModel = getDatastoreModel();
		if (optimEntity != null && datastoreModel != null) {
			try {
				// A failed lookup is logged and gives null, like a table missing from the
				// directory.
				return datastoreModel.getEntity(optimEntity);
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			}
		}
		return null;
	}

	public String getVendor() {
		DatastoreModelEntity datastoreModel = getDatastoreModel();
		return datastoreModel == null ? null : datastoreModel.getVendorName();
	}

	public String getVendorVersion() {
		DatastoreModelEntity datastoreModel = getDatastoreModel();
		return datastoreModel == null ? null : datastoreModel.getVersion();
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isReference() {
		return type == REFERENCE;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public DatabaseTableTypesEnum getObjectType() {
		return objectType;
	}

	public void setObjectType(DatabaseTableTypesEnum objectType) {
		this.objectType = objectType;
	}

	public List<RawTable> getBaseTables() {
		return baseTables;
	}

	public void setBaseTables(List<RawTable> baseTables) {
		// Null becomes an empty list, so getObjectStatus and the copy constructor always have a
		// list. A list that is given is kept as it is, not copied.
		this.baseTables = baseTables == null ? new ArrayList<RawTable>() : baseTables;
	}

	public boolean isHasRelationship() {
		return hasRelationship;
	}

	public void setHasRelationship(boolean hasRelationship) {
		this.hasRelationship = hasRelationship;
	}

	public String getEntityCriteria() {
		return entityCriteria;
	}

	public void setEntityCriteria(String entityCriteria) {
		this.entityCriteria = entityCriteria;
	}

	public boolean hasSelectionCriteria() {
		return entityCriteria != null && !entityCriteria.trim().isEmpty();
	}

	public boolean hasColumnLevelSelectionCriteria() {
		return hasColumnLevelSelectionCriteria;
	}

	public void setHasColumnLevelSelectionCriteria(boolean hasColumnLevelSelectionCriteria) {
		this.hasColumnLevelSelectionCriteria = hasColumnLevelSelectionCriteria;
	}

	public boolean hasColumnSpecifications() {
		return hasColumnSpecifications;
	}

	public void setHasColumnSpecifications(boolean hasColumnSpecifications) {
		this.hasColumnSpecifications = hasColumnSpecifications;
	}

	public boolean isActionDefined() {
		return actionDefined;
	}

	public void setActionDefined(boolean actionDefined) {
		this.actionDefined = actionDefined;
	}

	public boolean isArchiveIndexDefined() {
		return archiveIndexDefined;
	}

	public void setArchiveIndexDefined(boolean archiveIndexDefined) {
		this.archiveIndexDefined = archiveIndexDefined;
	}

	public boolean isFileAttached() {
		return fileAttached;
	}

	public void setFileAttached(boolean fileAttached) {
		this.fileAttached = fileAttached;
	}

	/**
	 * Whether the access definition holds settings of this very table, which a rename leaves
	 * behind.
	 */
	public boolean hasEntitySpecificData() {
		// The variable delimiter, uncommitted rows, database cipher, delete after archive and row
		// ID settings do not count here.
		return hasSelectionCriteria() || hasColumnLevelSelectionCriteria || hasColumnSpecifications || actionDefined
				|| archiveIndexDefined || fileAttached || (correlationName != null && !correlationName.isEmpty())
				|| everyNth != null || rowLimit != null;
	}

	public String getCorrelationName() {
		return correlationName;
	}

	public void setCorrelationName(String correlationName) {
		this.correlationName = correlationName;
	}

	public String getVariableDelimiter() {
		return variableDelimiter;
	}

	public void setVariableDelimiter(String variableDelimiter) {
		this.variableDelimiter = variableDelimiter;
	}

	public Long getEveryNth() {
		return everyNth;
	}

	/**
	 * There is no setter that clears everyNth, so once set it stays non-null and counts as entity
	 * specific data.
	 */
	public void setEveryNth(long everyNth) {
		this.everyNth = everyNth;
	}

	public Long getRowLimit() {
		return rowLimit;
	}

	public void setRowLimit(long rowLimit) {
		this.rowLimit = rowLimit;
	}

	/**
	 * A row limit must be a whole number in the range of an int.
	 */
	public boolean isRowLimitValid() {
		// A null limit is valid, and so is 0. For example, 2147483648 fails because it is one
		// above Integer.MAX_VALUE.
		return rowLimit == null || (rowLimit >= 0 && rowLimit <= Integer.MAX_VALUE);
	}

	/**
	 * The row limit is the only check made before saving.
	 */
	public boolean isValidForSaving() {
		return isRowLimitValid();
	}

	public boolean getExtractUncommittedRows() {
		return extractUncommittedRows;
	}

	public void setExtractUncommittedRows(boolean extractUncommittedRows) {
		this.extractUncommittedRows = extractUncommittedRows;
	}

	public boolean getDisableDatabaseCipher() {
		return disableDatabaseCipher;
	}

	public void setDisableDatabaseCipher(boolean disableDatabaseCipher) {
		this.disableDatabaseCipher = disableDatabaseCipher;
	}

	public boolean isDeleteAfterArchive() {
		return deleteAfterArchive;
	}

	public void setDeleteAfterArchive(boolean deleteAfterArchive) {
		this.deleteAfterArchive = deleteAfterArchive;
	}

	public AccessByRowIdOption getExtractRowIdsSetting() {
		return extractRowIdsSetting;
	}

	public void setExtractRowIdsSetting(AccessByRowIdOption extractRowIdsSetting) {
		this.extractRowIdsSetting = extractRowIdsSetting;
	}
}
