/*
 * Maps one row of OPTIM_COLUMN_MAPS to a checksum entity whose SQLObjectDirectoryContent is stored
 * in OPTIM_DEFINITION_CONTENT, a content table that several other entities here also name. Each
 * setter hands its field's name and value to the inherited setAttributeValue, while each getter
 * reads the field directly. In every named query, ${schema} is a placeholder for the schema name,
 * and the ? marks are bound in the order they appear.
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
import java.util.Date;

/**
 * A column map of a folder between a left and a right entity, with its model as content.
 */
@Entity(name = "ColumnMap")
@Table(name = "OPTIM_COLUMN_MAPS")
@ContentTable(name = "OPTIM_DEFINITION_CONTENT")
@NamedQueries({
	// getColumnMapCountByTypeAndFolderID binds IS_LOCAL first and FOLDER_ID second.
	// getColumnMapByLefOrtRightEntityIdCount joins its two conditions with OR, so a map whose left
	// and right ids both match is counted once.
	@NamedQuery(name = "getById", sql = "SELECT * FROM ${schema}.OPTIM_COLUMN_MAPS WHERE ID = ?"),
	@NamedQuery(name = "getByName", sql = "SELECT * FROM ${schema}.OPTIM_COLUMN_MAPS WHERE NAME = ?"),
	@NamedQuery(name = "getByNameAndFolderId", sql = "SELECT * FROM ${schema}.OPTIM_COLUMN_MAPS WHERE NAME = ? AND FOLDER_ID = ?"),
	@NamedQuery(name = "getColumnMapCountByTypeAndFolderID", sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_COLUMN_MAPS WHERE IS_LOCAL = ? AND FOLDER_ID = ?"),
	@NamedQuery(name = "getColumnMapByLefOrtRightEntityIdCount", sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_COLUMN_MAPS WHERE LEFT_ENTITY_ID = ? OR RIGHT_ENTITY_ID = ?")
})
public class ColumnMap extends AbstractCheckSumEntity<SQLObjectDirectoryContent> {

	// Required, and declared as a foreign key to OPTIM_FOLDERS.ID.
	@Attribute(nullable = false)
	@Column(name = "FOLDER_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_FOLDERS", referencedColumnName = "ID")
	private String folderId;

	// Optional. A nonzero result from getColumnMapByLefOrtRightEntityIdCount means some map still
	// refers to that entity id on one of its sides.
	@Attribute
	@Column(name = "LEFT_ENTITY_ID", trim = true)
	private String leftEntityId;

	@Attribute
	@Column(name = "RIGHT_ENTITY_ID", trim = true)
	private String rightEntityId;

	@Attribute
	@Column(name = "SOURCE_TABLE_NAME", trim = true)
	private String sourceTableName;

	@Attribute
	@Column(name = "DESTINATION_TABLE_NAME", trim = true)
	private String destinationTableName;

	@Attribute
	@Column(name = "SOURCE_EXTRACT_FILE_NAME", trim = true)
	private String sourceExtractFileName;

	@Attribute
	@Column(name = "SERVER", trim = true)
	private String server;

	@Attribute
	@Column(name = "FILE_GUID", trim = true)
	private String fileGUID;

	@Attribute
	@Column(name = "FILE_TIME")
	private Date fileTime;

	// A primitive, so a new instance reads false until setLocal is called.
	@Attribute(nullable = false)
	@Column(name = "IS_LOCAL")
	private boolean isLocal;

	public ColumnMap() {
		super(SQLObjectDirectoryContent.class);
	}

	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		// The setter never assigns the field itself, so this key must equal the field name for
		// getFolderId to return the value. Each setter below follows the same rule.
		setAttributeValue("folderId", folderId);
	}

	public String getLeftEntityId() {
		return leftEntityId;
	}

	public void setLeftEntityId(String leftEntityId) {
		setAttributeValue("leftEntityId", leftEntityId);
	}

	public String getRightEntityId() {
		return rightEntityId;
	}

	public void setRightEntityId(String rightEntityId) {
		setAttributeValue("rightEntityId", rightEntityId);
	}

	public String getSourceTableName() {
		return sourceTableName;
	}

	public void setSourceTableName(String sourceTableName) {
		setAttributeValue("sourceTableName", sourceTableName);
	}

	public String getDestinationTableName() {
		return destinationTableName;
	}

	public void setDestinationTableName(String destinationTableName) {
		setAttributeValue("destinationTableName", destinationTableName);
	}

	public String getSourceExtractFileName() {
		return sourceExtractFileName;
	}

	public void setSourceExtractFileName(String sourceExtractFileName) {
		setAttributeValue("sourceExtractFileName", sourceExtractFileName);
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

	// Returns the Date object held in the field itself, so mutating it changes this map's value.
	public Date getFileTime() {
		return fileTime;
	}

	public void setFileTime(Date fileTime) {
		setAttributeValue("fileTime", fileTime);
	}

	public boolean isLocal() {
		return isLocal;
	}

	public void setLocal(boolean isLocal) {
		// The key is the field name isLocal, not the bean property name local.
		setAttributeValue("isLocal", isLocal);
	}

}
