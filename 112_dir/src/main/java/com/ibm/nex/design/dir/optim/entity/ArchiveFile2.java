/*
 * Maps one row of PSTARCHIVE_FILES2 onto fields through the entity annotations. Four named queries
 * read rows: all rows, by GUID, by server name, or by group name with a description pattern.
 * Getters read the fields directly, while each setter passes the new value to setAttributeValue
 * under the field's name. The names given in the setters must therefore stay equal to the field
 * names, not the column names.
 */
package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A row of the directory archive file table PSTARCHIVE_FILES2.
 */
@Entity(name = "ArchiveFile2")
@Table(name = "PSTARCHIVE_FILES2")
@NamedQueries({
	// ${schema} is left in the text as a placeholder for the schema name, and each ? takes a
	// parameter in order. The last query takes the group name first, then a LIKE pattern such as
	// '%weekly%' that matches anywhere in the description.
	@NamedQuery(name = "getAllArchiveFiles2", sql = "SELECT * FROM ${schema}.PSTARCHIVE_FILES2"),
	@NamedQuery(name = "getArchiveFiles2ByGuid", sql = "SELECT * FROM ${schema}.PSTARCHIVE_FILES2 WHERE GUID = ?"),
	@NamedQuery(name = "getArchiveFiles2ByServer", sql = "SELECT * FROM ${schema}.PSTARCHIVE_FILES2 WHERE SERVER_NAME = ?"),
	@NamedQuery(name = "getArchiveFiles2ByGroupDescriptionPattern", sql = "SELECT * FROM ${schema}.PSTARCHIVE_FILES2 WHERE GROUP_NAME = ? AND DESCRIPTION LIKE ?")
})
public class ArchiveFile2 extends AbstractEntity {

	// ARCHIVE_ID is the primary key and may not be null; as an int it reads 0 until it is set or
	// loaded.
	@Attribute(nullable = false)
	@Column(name = "ARCHIVE_ID")
	@PrimaryKey
	private int id;

	// The string columns are marked trim, while the key column is not.
	@Attribute
	@Column(name = "GUID", trim = true)
	private String guid;

	@Attribute
	@Column(name = "NAME", trim = true)
	private String name;

	@Attribute
	@Column(name = "DESCRIPTION", trim = true)
	private String description;

	@Attribute
	@Column(name = "GROUP_NAME", trim = true)
	private String groupName;

	@Attribute
	@Column(name = "SERVER_NAME", trim = true)
	private String serverName;

	@Attribute
	@Column(name = "USER_ID", trim = true)
	private String userId;

	// Kept as the column's text, not parsed into a date.
	@Attribute
	@Column(name = "ARCHIVE_DATETIME", trim = true)
	private String archiveDateTime;

	@Attribute
	@Column(name = "FILE_NAME", trim = true)
	private String fileName;

	@Attribute
	@Column(name = "FILE_PATH", trim = true)
	private String filePath;

	@Attribute
	@Column(name = "FILE_STATUS", trim = true)
	private String fileStatus;

	public ArchiveFile2() {
		super();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		// The int is boxed to Integer for the attribute call, and the field name "id" is given
		// rather than ARCHIVE_ID.
		setAttributeValue("id", id);
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		setAttributeValue("guid", guid);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		setAttributeValue("name", name);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		setAttributeValue("description", description);
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		setAttributeValue("groupName", groupName);
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		setAttributeValue("serverName", serverName);
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		setAttributeValue("userId", userId);
	}

	public String getArchiveDateTime() {
		return archiveDateTime;
	}

	public void setArchiveDateTime(String archiveDateTime) {
		setAttributeValue("archiveDateTime", archiveDateTime);
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		setAttributeValue("fileName", fileName);
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		setAttributeValue("filePath", filePath);
	}

	public String getFileStatus() {
		return fileStatus;
	}

	public void setFileStatus(String fileStatus) {
		setAttributeValue("fileStatus", fileStatus);
	}

}
