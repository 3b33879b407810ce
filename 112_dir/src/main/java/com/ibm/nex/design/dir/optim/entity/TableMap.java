/*
 * Maps a row of OPTIM_TABLE_MAPS, held in a folder, to a check-summed entity whose
 * SQLObjectDirectoryContent is kept in OPTIM_DEFINITION_CONTENT. Beside the folder id, it records
 * an access definition id, a default column map id, source fields, a server, a file GUID and a
 * local flag. The named queries find maps by id, name, folder or access definition, or by the
 * local flag combined with a folder or an object state. TableMapAssignment rows point back to a
 * map through TABLE_MAP_ID.
 */
package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A table map of a folder, with its model as content.
 */
@Entity(name = "TableMap")
@Table(name = "OPTIM_TABLE_MAPS")
@ContentTable(name = "OPTIM_DEFINITION_CONTENT")
@NamedQueries({
	// Parameters bind in ? order. getTableMapCountByTypeAndFolderID takes the IS_LOCAL flag first
	// and the folder id second, and returns a single count. getTableMapByTypeAndObjectState takes
	// the flag and then a state. getByName is not limited to a folder, so it can return maps from
	// several folders, while getByNameAndFolderId narrows the search to one folder.
	@NamedQuery(name = "getById", sql = "SELECT * FROM ${schema}.OPTIM_TABLE_MAPS WHERE ID = ?"),
	@NamedQuery(name = "getByName", sql = "SELECT * FROM ${schema}.OPTIM_TABLE_MAPS WHERE NAME = ?"),
	@NamedQuery(name = "getByNameAndFolderId", sql = "SELECT * FROM ${schema}.OPTIM_TABLE_MAPS WHERE NAME = ? AND FOLDER_ID = ?"),
	@NamedQuery(name = "getTableMapCountByTypeAndFolderID", sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_TABLE_MAPS WHERE IS_LOCAL = ? AND FOLDER_ID = ?"),
	@NamedQuery(name = "getTableMapByTypeAndObjectState", sql = "SELECT * FROM ${schema}.OPTIM_TABLE_MAPS WHERE IS_LOCAL = ? AND OBJECT_STATE = ?"),
	@NamedQuery(name = "getTableMapsByAdId", sql = "SELECT * FROM ${schema}.OPTIM_TABLE_MAPS WHERE AD_ID = ?"),
	@NamedQuery(name = "getByFolderId", sql = "SELECT * FROM ${schema}.OPTIM_TABLE_MAPS WHERE FOLDER_ID = ?")
})
public class TableMap extends AbstractCheckSumEntity<SQLObjectDirectoryContent> {

	// The folder id is required and is a foreign key to OPTIM_FOLDERS.ID. getByFolderId and the
	// count query both filter on it.
	@Attribute(nullable = false)
	@Column(name = "FOLDER_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_FOLDERS", referencedColumnName = "ID")
	private String folderId;

	// This field maps to the AD_ID column, which getTableMapsByAdId filters on. The field name and
	// the column name differ.
	@Attribute
	@Column(name = "AD_ID", trim = true)
	private String accessDefinitionId;

	@Attribute
	@Column(name = "DEFAULT_COLUMN_MAP_ID", trim = true)
	private String defaultColumnMapId;

	@Attribute
	@Column(name = "SOURCE_TYPE1", trim = true)
	private String sourceType1;

	@Attribute
	@Column(name = "SOURCE_VALUE1", trim = true)
	private String sourceValue1;

	@Attribute
	@Column(name = "SOURCE_QUALIFIER1", trim = true)
	private String sourceQualifier1;

	@Attribute
	@Column(name = "SOURCE_QUALIFIER2", trim = true)
	private String sourceQualifier2;

	@Attribute
	@Column(name = "SERVER", trim = true)
	private String server;

	@Attribute
	@Column(name = "FILE_GUID", trim = true)
	private String fileGUID;

	// The flag is a primitive declared not nullable, so it starts as false. Its value is what the
	// IS_LOCAL = ? queries compare against.
	@Attribute(nullable = false)
	@Column(name = "IS_LOCAL")
	private boolean isLocal;

	public TableMap() {
		super(SQLObjectDirectoryContent.class);
	}

	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		setAttributeValue("folderId", folderId);
	}

	public String getAccessDefinitionId() {
		return accessDefinitionId;
	}

	public void setAccessDefinitionId(String accessDefinitionId) {
		setAttributeValue("accessDefinitionId", accessDefinitionId);
	}

	public String getDefaultColumnMapId() {
		return defaultColumnMapId;
	}

	public void setDefaultColumnMapId(String defaultColumnMapId) {
		setAttributeValue("defaultColumnMapId", defaultColumnMapId);
	}

	public String getSourceType1() {
		return sourceType1;
	}

	public void setSourceType1(String sourceType1) {
		setAttributeValue("sourceType1", sourceType1);
	}

	public String getSourceValue1() {
		return sourceValue1;
	}

	public void setSourceValue1(String sourceValue1) {
		setAttributeValue("sourceValue1", sourceValue1);
	}

	public String getSourceQualifier1() {
		return sourceQualifier1;
	}

	public void setSourceQualifier1(String sourceQualifier1) {
		setAttributeValue("sourceQualifier1", sourceQualifier1);
	}

	public String getSourceQualifier2() {
		return sourceQualifier2;
	}

	public void setSourceQualifier2(String sourceQualifier2) {
		setAttributeValue("sourceQualifier2", sourceQualifier2);
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		setAttributeValue("server", server);
	}

	public String getFileGUID() {
		return fileGUID;
	}

	public void setFileGUID(String fileGUID) {
		setAttributeValue("fileGUID", fileGUID);
	}

	public boolean isLocal() {
		return isLocal;
	}

	// The attribute name passed on is "isLocal", the field's own name, even though the accessors
	// drop the "is" prefix.
	public void setLocal(boolean isLocal) {
		setAttributeValue("isLocal", isLocal);
	}

}
