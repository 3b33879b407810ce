package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A map of columns between two data objects [referred to as the left and right data objects].
 * 
 */
@Entity(name = ColumnMap.COLUMNMAP_ENTITY_NAME)
@Table(name = ColumnMap.COLUMNMAP_TABLE_NAME)
@NamedQueries(
	{
		// Each query name below must match its constant in this class, which callers use to pick
		// the query.
		@NamedQuery(
			name = ColumnMap.COLUMNMAP_GET_COUNT,
			sql = "select count(*) from " + ColumnMap.COLUMNMAP_TABLE_NAME + " where folder_id = ?"
		),
		@NamedQuery(
			name = ColumnMap.COLUMNMAP_GET_BY_ID,
			sql = "select * from " + ColumnMap.COLUMNMAP_TABLE_NAME + " where id = ?"
		),
		@NamedQuery(
			name = ColumnMap.COLUMNMAP_GET_BY_ID_AND_FOLDER,
			sql = "select * from " + ColumnMap.COLUMNMAP_TABLE_NAME + " where id = ? and folder_id = ?"
		),
	    @NamedQuery(
	    		name = ColumnMap.GET_COLUMN_MAP_BY_TYPE,
	    		sql = "select * from " + ColumnMap.COLUMNMAP_TABLE_NAME + " where is_local = ?"
	    ),
	    	@NamedQuery(
	    		name = ColumnMap.GET_COLUMN_MAP_BY_TYPE_AND_FOLDER_ID,
	    		sql = "select * from " + ColumnMap.COLUMNMAP_TABLE_NAME + " where is_local = ? and folder_id = ?"
	    ),
	    @NamedQuery(
	    		name = ColumnMap.GET_COLUMN_MAP_COUNT_BY_TYPE,
	    		sql = "select count(*) from " + ColumnMap.COLUMNMAP_TABLE_NAME + " where is_local = ?"
	    ),
	    @NamedQuery(
	    		name = ColumnMap.GET_COLUMN_MAP_COUNT_BY_TYPE_AND_FOLDER_ID,
	    		sql = "select count(*) from " + ColumnMap.COLUMNMAP_TABLE_NAME + " where is_local = ? and folder_id = ?"
	    ),
		@NamedQuery(
			name = ColumnMap.COLUMNMAP_GET_BY_FOLDER_ID,
			sql = "select * from " + ColumnMap.COLUMNMAP_TABLE_NAME + " where folder_id = ?"
		),
		@NamedQuery(
			name = ColumnMap.COLUMNMAP_GET_BY_NAME_AND_FOLDER,
			sql = "select * from " + ColumnMap.COLUMNMAP_TABLE_NAME + " where name = ? and folder_id = ?"
		),
		@NamedQuery(
			name = ColumnMap.COLUMNMAP_GET_BY_NAME,
			sql = "select * from " + ColumnMap.COLUMNMAP_TABLE_NAME + " where name = ?"
		),
		@NamedQuery(
			name = ColumnMap.GET_ALL_NAMED,
			sql = "select * from " + ColumnMap.COLUMNMAP_TABLE_NAME + " where is_local = 'f'"
		),
		@NamedQuery(
			name = ColumnMap.GET_LEFT_ENTITY_IDS_FOR_CMAP,
			sql = "select unique(left_entity_id) from " + ColumnMap.COLUMNMAP_TABLE_NAME + " where id = ?"
		),
		@NamedQuery(
			name = ColumnMap.GET_RIGHT_ENTITY_IDS_FOR_CMAP,
			sql = "select unique(right_entity_id) from " + ColumnMap.COLUMNMAP_TABLE_NAME + " where id = ?"
		),
	    @NamedQuery(
	    		name = ColumnMap.GET_COLUMN_MAP_BY_LEFT_OR_RIGHT_ENTITY_ID_COUNT,
	    		sql = "select count(*) from " + ColumnMap.COLUMNMAP_TABLE_NAME + " where left_entity_id = ? or right_entity_id = ?"
	    ),		@NamedQuery(
	    		name = ColumnMap.GET_COLUMN_MAP_BY_LEFT_RIGHT_ENTITY_ID_AND_TYPE,
	    		sql = "select * from " + ColumnMap.COLUMNMAP_TABLE_NAME + 
	    				" where left_entity_id = ? and right_entity_id = ? and is_local = ?"
		)
	    	
	}
)
public class ColumnMap
		extends
		AbstractDesignDirectoryContentEntity<SQLObjectContent<com.ibm.nex.model.oim.distributed.ColumnMap>> {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2012";

	public static final String COLUMNMAP_ENTITY_NAME = "ColumnMap";

	public static final String COLUMNMAP_TABLE_NAME = "dd_column_maps";

	/**
	 * Get the count of column map entities in the specified folder
	 */
	public static final String COLUMNMAP_GET_COUNT = "getCount";

	/**
	 * Get a columnMap entity by id
	 */
	public static final String COLUMNMAP_GET_BY_ID = "getById";

	/**
	 * Get a columnMap entity by id and folder
	 */
	public static final String COLUMNMAP_GET_BY_ID_AND_FOLDER = "getByIdAndFolder";	
	
	/**
	 * Get a columnmap entity by name and folder
	 */
	public static final String COLUMNMAP_GET_BY_NAME_AND_FOLDER = "getByNameAndFolderId";

	/**
	 * Get a columnmap entity by name
	 */
	public static final String COLUMNMAP_GET_BY_NAME = "getByName";

	/**
	 * Get all columnMap entities in the specified folder
	 */
	public static final String COLUMNMAP_GET_BY_FOLDER_ID = "getColumnMapsByFoderId";
	
	/**
	 * Get all local or shared columnMap entities in the repository
	 */
	public static final String GET_COLUMN_MAP_BY_TYPE = "getColumnMapByType";
	
	/**
	 * Get count of local or shared columnMap entities in the repository
	 */
	public static final String GET_COLUMN_MAP_COUNT_BY_TYPE = "getColumnMapCountByType";
		
	/**
	 * Get all local or shared columnMap entities in a particular folder
	 */
	public static final String GET_COLUMN_MAP_BY_TYPE_AND_FOLDER_ID = "getColumnMapByTypeAndFolderID";
	
	/**
	 * Get count of local or shared columnMap entities in a particular folder
	 */
	public static final String GET_COLUMN_MAP_COUNT_BY_TYPE_AND_FOLDER_ID = "getColumnMapCountByTypeAndFolderID";
	
	/**
	 * Get the column map for particular data objects and local/shared type
	 */
	public static final String GET_COLUMN_MAP_BY_LEFT_RIGHT_ENTITY_ID_AND_TYPE = "getColumnMapByLeftRightEntityIdAndType";
	
	/**
	 * Get the count of all column maps for a given data object 
	 */
	public static final String GET_COLUMN_MAP_BY_LEFT_OR_RIGHT_ENTITY_ID_COUNT = "getColumnMapByLefOrtRightEntityIdCount";
	
	/**
	 * Get all named column maps
	 */
	public static final String GET_ALL_NAMED = "getAllNamed";
	
	/**
	 * Get Entity Id's used in column map left side
	 */
	public static final String GET_LEFT_ENTITY_IDS_FOR_CMAP = "getLeftEntityIdsForColumnMap";

	/**
	 * Get Entity Id's used in column map right side
	 */
	public static final String GET_RIGHT_ENTITY_IDS_FOR_CMAP = "getRightEntityIdsForColumnMap";

	/**
	 * Model attribute: left entity id
	 */
	@Attribute(nullable = false)
	@Column(name = "left_entity_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_entities")
	private String leftEntityId;
	
	// These names are passed to setAttributeValue and must equal the field names.
	private static final String LEFT_ENTITY_ID = "leftEntityId";

	/**
	 * Model attribute: right entity id
	 */
	@Attribute(nullable = true)
	@Column(name = "right_entity_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_entities")
	private String rightEntityId;	

	private static final String RIGHT_ENTITY_ID = "rightEntityId";
	
	
	@Attribute(nullable = false)
	@Column(name = "folder_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_folders")
	private String folderId;

	// Must equal the folderId field name.
	private static String    FOLDER_ID = "folderId";

	// Declared nullable, but the primitive field cannot hold null and reads false when unset.
	@Attribute(nullable = true)
	@Column(name = "is_local")
	private boolean isLocal;

	private static final String IS_LOCAL = "isLocal";
	
	public String getFolderId() {
		return this.folderId;
	}

	public void setFolderId(String folderId) {
		super.setAttributeValue(FOLDER_ID, folderId);
	}

	
	public boolean isLocal() {
		return isLocal;
	}

	public void setLocal(boolean isLocal) {
		this.setAttributeValue(IS_LOCAL, isLocal);
	}

	public String getLeftEntityId() {
		return leftEntityId;
	}

	public void setLeftEntityId(String leftEntityId) {
		this.setAttributeValue(LEFT_ENTITY_ID, leftEntityId);
	}

	public void setRightEntityId(String rightEntityId) {
		this.setAttributeValue(RIGHT_ENTITY_ID, rightEntityId);
	}
	
	public String getRightEntityId() {
		return rightEntityId;
	}

	// Always true, so insert always attaches model content and calls to setContentRequired have no
	// effect on it.
	@Override
	public boolean isContentRequired() {
		return true;
	}

	// Always reports SQLObjectContentImpl and ignores any type recorded in the base class.
	@Override
	public Class getPersistenceContentType() {
		return SQLObjectContentImpl.class;
	}

}
