/*
 * Maps rows of dd_table_maps to a table-map entity whose content is an SQL object wrapping a
 * distributed-model table map. The named queries find maps by id, name, folder and local flag, and
 * count them. Setters go through setAttributeValue with attribute-name constants, while getters
 * read the fields directly. Content is required and is persisted as SQLObjectContentImpl.
 */
package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * Entity representing a table map as stored in the database
 */
@Entity(name = TableMap.TABLEMAP_ENTITY_NAME)
@Table(name = TableMap.TABLEMAP_TABLE_NAME)
@NamedQueries( {
		// GET_COUNT counts only the maps in one folder, so it takes a folder_id parameter rather
		// than counting the whole table.
		@NamedQuery(name = TableMap.GET_COUNT, sql = "select count(*) from "
				+ TableMap.TABLEMAP_TABLE_NAME + " where folder_id = ?"),
		@NamedQuery(name = TableMap.GET_BY_ID, sql = "select * from "
				+ TableMap.TABLEMAP_TABLE_NAME + " where id = ?"),
		@NamedQuery(name = TableMap.GET_BY_NAME, sql = "select * from "
				+ TableMap.TABLEMAP_TABLE_NAME + " where name = ?"),
        @NamedQuery(name = TableMap.GET_BY_ID_AND_FOLDER, sql = "select * from "
						+ TableMap.TABLEMAP_TABLE_NAME
						+ " where id = ? and folder_id = ?"),
		@NamedQuery(name = TableMap.GET_TABLE_MAP_BY_TYPE, sql = "select * from dd_table_maps where is_local = ?"),
		@NamedQuery(name = TableMap.GET_TABLE_MAP_BY_TYPE_AND_FOLDER_ID, sql = "select * from dd_table_maps where is_local = ? and folder_id = ?"),
		@NamedQuery(name = TableMap.GET_TABLE_MAP_COUNT_BY_TYPE, sql = "select count(*) from dd_table_maps where is_local = ?"),
		@NamedQuery(name = TableMap.GET_TABLE_MAP_COUNT_BY_TYPE_AND_FOLDER_ID, sql = "select count(*) from dd_table_maps where is_local = ? and folder_id = ?"),
		@NamedQuery(name = TableMap.GET_ALL_NAMED, sql = "select * from dd_table_maps where is_local = 'f'"),
		@NamedQuery(name = TableMap.GET_BY_NAME_AND_FOLDER, sql = "select * from "
				+ TableMap.TABLEMAP_TABLE_NAME + " where name = ? and folder_id = ?"), })
public class TableMap extends
		AbstractDesignDirectoryContentEntity<SQLObjectContent<com.ibm.nex.model.oim.distributed.TableMap>> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public static final String TABLEMAP_ENTITY_NAME = "TableMap";

	public static final String TABLEMAP_TABLE_NAME = "dd_table_maps";

	// These strings name the queries declared above, so the annotations and Java code share one
	// spelling; changing a value changes which query a name refers to.
	public static final String GET_COUNT = "getCount";
	public static final String GET_BY_NAME = "getByName";
	public static final String GET_BY_ID = "getById";
	public static final String GET_BY_ID_AND_FOLDER = "getByIdAndFolder";
	public static final String GET_BY_NAME_AND_FOLDER = "getByNameAndFolderId";
	public static final String GET_TABLE_MAP_BY_TYPE = "getTableMapByType";
	public static final String GET_TABLE_MAP_COUNT_BY_TYPE = "getTableMapCountByType";
	public static final String GET_TABLE_MAP_BY_TYPE_AND_FOLDER_ID = "getTableMapByTypeAndFolderID";
	public static final String GET_TABLE_MAP_COUNT_BY_TYPE_AND_FOLDER_ID = "getTableMapCountByTypeAndFolderID";
	// Takes no parameter and returns only rows whose is_local holds the literal 'f', the non-local
	// maps.
	public static final String GET_ALL_NAMED = "getAllNamed";

	@Attribute(nullable = false)
	@Column(name = "folder_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_folders")
	private String folderId;
	// Holds the field name folderId, which setFolderId hands to setAttributeValue to identify the
	// attribute.
	private static String FOLDER_ID = "folderId";

	// Unlike the string columns, is_local is mapped without trim, since it is a boolean.
	@Attribute(nullable = true)
	@Column(name = "is_local")
	private boolean isLocal;
	private static final String IS_LOCAL = "isLocal";

	/**
	 * @return the folderId
	 */
	public String getFolderId() {
		return folderId;
	}

	/**
	 * @param folderId
	 *            the folderId to set
	 */
	public void setFolderId(String folderId) {
		// The value is set through the base class by attribute name instead of by plain
		// assignment; getFolderId still reads the field.
		super.setAttributeValue(FOLDER_ID, folderId);
	}

	/**
	 * @return the isLocal
	 */
	public boolean isLocal() {
		return isLocal;
	}

	/**
	 * @param isLocal
	 *            the isLocal to set
	 */
	public void setLocal(boolean isLocal) {
		this.setAttributeValue(IS_LOCAL, isLocal);
	}

	@Override
	public boolean isContentRequired() {
		// Every table map must carry content.
		return true;
	}

	@Override
	public Class getPersistenceContentType() {
		// Content is persisted as SQLObjectContentImpl, the implementation behind the generic
		// content type.
		return SQLObjectContentImpl.class;
	}

}
