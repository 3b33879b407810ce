/*
 * Maps one row of OPTIM_AD, an access definition in a folder, to a checksum entity whose
 * SQLObjectDirectoryContent is stored in OPTIM_DEFINITION_CONTENT. OptimADPolicy and
 * OptimADPolicyEntity rows reference its id through AD_ID. A row's type is the pair of required
 * flags isLocal and isFile. Most of the named queries filter on both flags, either alone or
 * together with a folder, an object state or a name pattern.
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
 * An access definition of a folder, with its data access plan as content.
 */
@Entity(name = "OptimAccessDefinition")
@Table(name = "OPTIM_AD")
@ContentTable(name = "OPTIM_DEFINITION_CONTENT")
@NamedQueries({
	// getCount counts the rows of one folder. The type queries bind IS_LOCAL before IS_FILE, so a
	// local file definition in folder F is found by getByTypeAndFolderID with (true, true, F).
	// getByNamePatternAndType uses LIKE, so its name argument is a pattern: CUST% matches every
	// name starting with CUST.
	@NamedQuery(name = "getById", sql = "SELECT * FROM ${schema}.OPTIM_AD WHERE ID = ?"),
	@NamedQuery(name = "getByName", sql = "SELECT * FROM ${schema}.OPTIM_AD WHERE NAME = ?"),
	@NamedQuery(name = "getCount", sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_AD WHERE FOLDER_ID = ?"),
	@NamedQuery(name = "getByNameAndFolderId", sql = "SELECT * FROM ${schema}.OPTIM_AD WHERE NAME = ? AND FOLDER_ID = ?"),
	@NamedQuery(name = "getByType", sql = "SELECT * FROM ${schema}.OPTIM_AD WHERE IS_LOCAL = ? AND IS_FILE = ?"),
	@NamedQuery(name = "getByTypeAndFolderID", sql = "SELECT * FROM ${schema}.OPTIM_AD WHERE IS_LOCAL = ? AND IS_FILE = ? AND FOLDER_ID = ?"),
	@NamedQuery(name = "getCountByTypeAndFolderID", sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_AD WHERE IS_LOCAL = ? AND IS_FILE = ? AND FOLDER_ID = ?"),
	@NamedQuery(name = "getByTypeAndObjectState", sql = "SELECT * FROM ${schema}.OPTIM_AD WHERE IS_LOCAL = ? AND IS_FILE = ? AND OBJECT_STATE = ?"),
	@NamedQuery(name = "getByNamePatternAndType", sql = "SELECT * FROM ${schema}.OPTIM_AD WHERE NAME LIKE ? AND IS_LOCAL = ? AND IS_FILE = ?")
})
public class OptimAccessDefinition extends AbstractCheckSumEntity<SQLObjectDirectoryContent> {

	@Attribute(nullable = false)
	@Column(name = "FOLDER_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_FOLDERS", referencedColumnName = "ID")
	private String folderId;

	// Optional link to OPTIM_POINT_AND_SHOOT_LISTS.ID. Null leaves the definition without a list.
	@Attribute
	@Column(name = "POINT_AND_SHOOT_LIST_ID", trim = true)
	@ForeignKey(referencedTableName = "OPTIM_POINT_AND_SHOOT_LISTS", referencedColumnName = "ID")
	private String pointAndShootListId;

	@Attribute(nullable = false)
	@Column(name = "IS_LOCAL")
	private boolean isLocal;

	// Both flags are primitives, so a new instance has the type (false, false) until they are set.
	@Attribute(nullable = false)
	@Column(name = "IS_FILE")
	private boolean isFile;

	public OptimAccessDefinition() {
		super(SQLObjectDirectoryContent.class);
	}

	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		setAttributeValue("folderId", folderId);
	}

	public String getPointAndShootListId() {
		return pointAndShootListId;
	}

	public void setPointAndShootListId(String pointAndShootListId) {
		setAttributeValue("pointAndShootListId", pointAndShootListId);
	}

	public boolean isLocal() {
		return isLocal;
	}

	public void setLocal(boolean isLocal) {
		setAttributeValue("isLocal", isLocal);
	}

	public boolean isFile() {
		return isFile;
	}

	public void setFile(boolean isFile) {
		setAttributeValue("isFile", isFile);
	}

}
