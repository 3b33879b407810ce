/*
 * Binds the folder entity to the OPTIM_FOLDERS table and declares its named queries. It adds no
 * behaviour; it declares only the table name and a get-by-ID query name, and the other names it
 * uses are inherited. A folder whose PARENT_ID equals its own ID counts as a root, and the queries
 * use that rule to tell roots from children.
 */
package com.ibm.nex.core.entity.config;

import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A folder of the directory, stored in OPTIM_FOLDERS. A root folder is its own parent.
 */
@Entity(name = Folder.FOLDER_ENTITY_NAME)
@Table(name = Folder.OPTIM_FOLDER_TABLE_NAME)
@NamedQueries({
	// The child queries add PARENT_ID <> ID so that a root, being its own parent, is not returned
	// as its own child. For a row with ID 5 and PARENT_ID 5, asking for the children of 5 skips
	// that row. Parameters are positional ? markers.
	@NamedQuery(name = Folder.FOLDER_COUNT_QUERY, sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_FOLDERS WHERE ID = ?"),
	@NamedQuery(name = Folder.FOLDER_ROOT_NAME_COUNT_QUERY, sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_FOLDERS WHERE PARENT_ID = ID AND NAME = ?"),
	@NamedQuery(name = Folder.FOLDER_CHILD_NAME_COUNT_QUERY, sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_FOLDERS WHERE PARENT_ID = ? AND NAME = ? AND PARENT_ID <> ID"),
	@NamedQuery(name = Folder.GET_ROOT_FOLDERS_QUERY, sql = "SELECT * FROM ${schema}.OPTIM_FOLDERS WHERE PARENT_ID = ID"),
	@NamedQuery(name = Folder.GET_CHILD_FOLDER_COUNT_QUERY, sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_FOLDERS WHERE PARENT_ID = ? AND PARENT_ID <> ID"),
	@NamedQuery(name = Folder.GET_CHILD_FOLDERS_QUERY, sql = "SELECT * FROM ${schema}.OPTIM_FOLDERS WHERE PARENT_ID = ? AND PARENT_ID <> ID"),
	@NamedQuery(name = Folder.GET_ALL_FOLDERS_QUERY, sql = "SELECT * FROM ${schema}.OPTIM_FOLDERS"),
	@NamedQuery(name = Folder.GET_FOLDER_BY_ID_QUERY, sql = "SELECT * FROM ${schema}.OPTIM_FOLDERS WHERE ID = ?"),
	@NamedQuery(name = Folder.GET_ROOT_FOLDERS_BY_NAME, sql = "SELECT * FROM ${schema}.OPTIM_FOLDERS WHERE PARENT_ID = ID AND NAME = ?"),
	@NamedQuery(name = Folder.GET_CHILD_FOLDERS_BY_NAME, sql = "SELECT * FROM ${schema}.OPTIM_FOLDERS WHERE PARENT_ID = ? AND NAME = ? AND PARENT_ID <> ID")
})
public class Folder extends com.ibm.nex.design.dir.entity.Folder {

	public static final String OPTIM_FOLDER_TABLE_NAME = "OPTIM_FOLDERS";

	public static final String GET_FOLDER_BY_ID_QUERY = "getFolderByID";

	public Folder() {
		super();
	}

}
