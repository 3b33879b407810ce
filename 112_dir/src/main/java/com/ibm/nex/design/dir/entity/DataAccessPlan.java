/*
 * Persists data access plans in dd_data_access_plans. Each row belongs to a folder, may point at a
 * point-and-shoot list, and carries two flags, is_local and is_file, that together classify the
 * plan. The plan body is held as content typed as SQLObjectContent wrapping the model's
 * DataAccessPlan, and it is reported as required. Named queries, run through the string constants
 * below, look plans up by id, name, folder, flag combination or list id. They also count plans per
 * folder or per flag combination.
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
 * The data access plan entity. 
 */
@Entity(name = "DataAccessPlan")
@Table(name = "dd_data_access_plans")
@NamedQueries({
		// GET_COUNT is scoped to one folder and binds the folder id. Unlike the getCount queries
		// of the other entities here, it does not count the whole table.
		@NamedQuery(name = DataAccessPlan.GET_COUNT, sql = "select count(*) from "
				+ "dd_data_access_plans" + " where folder_id = ?"),
		@NamedQuery(name = DataAccessPlan.GET_BY_ID, sql = "select * from "
				+ "dd_data_access_plans" + " where id = ?"),
		@NamedQuery(name = DataAccessPlan.GET_BY_NAME, sql = "select * from "
				+ "dd_data_access_plans" + " where name = ?"),
		@NamedQuery(name = DataAccessPlan.GET_BY_ID_AND_FOLDER, sql = "select * from "
				+ "dd_data_access_plans"
				+ " where id = ? and "
				+ "folder_id" + " = ?"),
		@NamedQuery(name = DataAccessPlan.GET_BY_NAME_AND_FOLDER, sql = "select * from "
				+ "dd_data_access_plans"
				+ " where name = ? and "
				+ "folder_id" + " = ?"),	
		@NamedQuery(name = DataAccessPlan.GET_BY_TYPE, sql = "select * from "
				+ "dd_data_access_plans" + " where "
				+ "is_local" + "= ? and " + "is_file" + " = ? "),
		@NamedQuery(name = DataAccessPlan.GET_BY_TYPE_AND_FOLDER_ID, sql = "select * from "
				+ "dd_data_access_plans" + " where " + "is_local"
				+ "= ? and " + "is_file"
				+ " =? and " + "folder_id"
				+ " =?"),
		@NamedQuery(name = DataAccessPlan.GET_BY_POINT_AND_SHOOT_LIST_ID, sql = "select * from "
				+ "dd_data_access_plans" + " where "
				+ "point_and_shoot_list_id"
				+ " = ? "),
		@NamedQuery(name = DataAccessPlan.GET_ALL_NAMED, sql = "select * from "
					+ "dd_data_access_plans" + " where "
					+ "is_local" + "= 'f' and " + "is_file" + " = 'f'") ,
		@NamedQuery(name = DataAccessPlan.GET_COUNT_BY_TYPE, sql = "select count(*) from "
						+ "dd_data_access_plans" + " where "
						+ "is_local" + "= ? and " + "is_file" + " =?") ,
		@NamedQuery(name = DataAccessPlan.GET_COUNT_BY_TYPE_AND_FOLDER_ID, sql = "select count(*) from "
							+ "dd_data_access_plans" + " where "
							+ "is_local" + "=? and " + "is_file"
							+ " =? and " + "folder_id" + " =?")}) 
public class DataAccessPlan
		extends
		AbstractDesignDirectoryContentEntity <SQLObjectContent <com.ibm.nex.model.svc.DataAccessPlan>> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	public static final String GET_COUNT = "getCount";
	public static final String GET_BY_ID = "getById";
	public static final String GET_BY_NAME = "getByName";
	public static final String GET_BY_ID_AND_FOLDER = "getByIdAndFolder";
	public static final String GET_BY_NAME_AND_FOLDER = "getByNameAndFolderId";
	public static final String GET_BY_TYPE = "getByType";
	public static final String GET_COUNT_BY_TYPE = "getCountByType";
	public static final String GET_BY_TYPE_AND_FOLDER_ID = "getByTypeAndFolderID";
	public static final String GET_COUNT_BY_TYPE_AND_FOLDER_ID = "getCountByTypeAndFolderID";
	public static final String GET_ALL_NAMED = "getAllNamed";
	public static final String GET_BY_POINT_AND_SHOOT_LIST_ID = "getByPointAndShootListId";
	
	
	@Attribute(nullable = false)
	@Column(name = "folder_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_folders")
	private String folderId;
	// Attribute name handed to setAttributeValue by setFolderId, spelled like the field it names.
	// The three names below play the same role for their setters.
	private static String FOLDER_ID_ATTRIBUTE = "folderId";

	// Optional reference to an id in dd_point_and_shoot_lists. GET_BY_POINT_AND_SHOOT_LIST_ID
	// searches on it.
	@Attribute(nullable = true)
	@Column(name = "point_and_shoot_list_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_point_and_shoot_lists")
	private String pointAndShootListId;
	private static String POINT_AND_SHOOT_LIST_ID = "pointAndShootListId";
	
	@Attribute(nullable = false)
	@Column(name = "is_local")
	private boolean isLocal;
	private static final String IS_LOCAL = "isLocal";
	
	@Attribute(nullable = false)
	@Column(name = "is_file")
	private boolean isFile;
	private static final String IS_FILE = "isFile";
	
	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		setAttributeValue(FOLDER_ID_ATTRIBUTE, folderId);
	}

	public String getPointAndShootListId() {
		return pointAndShootListId;
	}

	public void setPointAndShootListId(String pointAndShootListId) {
		setAttributeValue(POINT_AND_SHOOT_LIST_ID, pointAndShootListId);
	}
	
	public boolean isLocal() {
		return isLocal;
	}

	// The boolean is passed to setAttributeValue, so the language boxes it to a Boolean. setFile
	// does the same.
	public void setLocal(boolean isLocal) {
		setAttributeValue(IS_LOCAL, isLocal);
	}

	public boolean isFile() {
		return isFile;
	}

	public void setFile(boolean isFile) {
		setAttributeValue(IS_FILE, isFile);
	}

	// Always true, so every DataAccessPlan reports its content as required.
	@Override
	public boolean isContentRequired() {
		return true;
	}

	// Reports the class SQLObjectContentImpl rather than the SQLObjectContent type named in the
	// generic parameter.
	@Override
	public Class getPersistenceContentType() {
		return SQLObjectContentImpl.class;
	}
}
