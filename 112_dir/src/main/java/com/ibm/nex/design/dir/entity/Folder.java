/*
 * Maps a folder row of dd_folders holding a type number and a parent id. The rows form a tree in
 * which a root folder is a row whose parent_id equals its own id. The named queries find roots,
 * children or all folders, and count ids or same-named folders. Every child query adds parent_id
 * != id, so a root never shows up as its own child.
 */
package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * Folder
 * 
 */
@Entity
    (name=Folder.FOLDER_ENTITY_NAME)
@Table
    (name=Folder.FOLDER_TABLE_NAME)
@NamedQueries(value={
        @NamedQuery
            (name=Folder.FOLDER_COUNT_QUERY,
             sql="select count(*) from dd_folders where id = ?"),
        @NamedQuery
            (name=Folder.FOLDER_ROOT_NAME_COUNT_QUERY,
            sql="select count(*) from dd_folders where parent_id = id and name = ?"),
        @NamedQuery
            (name=Folder.FOLDER_CHILD_NAME_COUNT_QUERY,
            sql="select count(*) from dd_folders where parent_id = ? and name = ? and parent_id != id"),
        @NamedQuery
            (name=Folder.GET_ROOT_FOLDERS_QUERY,
             sql="select * from dd_folders where parent_id = id"),
        @NamedQuery
            (name=Folder.GET_CHILD_FOLDER_COUNT_QUERY,
             sql="select count(*) from dd_folders where parent_id = ? and parent_id != id"),
        @NamedQuery
            (name=Folder.GET_CHILD_FOLDERS_QUERY,
             sql="select * from dd_folders where parent_id = ? and parent_id != id"),
        @NamedQuery
            (name=Folder.GET_ALL_FOLDERS_QUERY,
            sql="select * from dd_folders"),
        @NamedQuery
            (name=Folder.GET_ROOT_FOLDERS_BY_NAME,
            sql="select * from dd_folders where parent_id = id and name = ?"),
        @NamedQuery
            (name=Folder.GET_CHILD_FOLDERS_BY_NAME,
            sql="select * from dd_folders where parent_id = ? and name = ? and parent_id != id")    	
        })
public class Folder extends AbstractDesignDirectoryEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	public static final String FOLDER_ENTITY_NAME = "Folder";
	public static final String FOLDER_TABLE_NAME = "dd_folders";
	// Counts rows with the given id, so zero means there is no such folder.
	public static final String FOLDER_COUNT_QUERY = "getIdCount";
	// The name counts detect a clash before a folder is named: one checks among roots, the other
	// among the children of a given parent. For example, with root A (parent_id A) and child B
	// (parent_id A), the child count for parent A and name "A" is zero, because A's self-reference
	// is excluded.
	public static final String FOLDER_ROOT_NAME_COUNT_QUERY = "getRootNameCount";
	public static final String FOLDER_CHILD_NAME_COUNT_QUERY = "getChildNameCount";
	public static final String GET_ROOT_FOLDERS_QUERY = "getRoots";
	public static final String GET_CHILD_FOLDER_COUNT_QUERY = "getChildCount";
	public static final String GET_CHILD_FOLDERS_QUERY = "getChildren";
	public static final String GET_ALL_FOLDERS_QUERY = "getAllFolders";
	public static final String GET_ROOT_FOLDERS_BY_NAME = "getRootFoldersByName";
	public static final String GET_CHILD_FOLDERS_BY_NAME = "getChildFoldersByName";
	@Attribute
        (nullable=false)
    @Column
        (name="folder_type")
    private Integer folderType;
    
	// Root folders are recognised by holding their own id here; the queries treat no other value
	// as marking a root.
	@Attribute
    @Column
        (name="parent_id")
    private String parentId;
	
	/**
	 * Constructor	 
	 */
	public Folder() {
		super();
	}
	

	public Integer getFolderType() {
		return folderType;
	}


	public void setFolderType(Integer folderType) {
		setAttributeValue("folderType", folderType);
	}


	public String getParentId() {
		return parentId;
	}

	
	public void setParentId(String parentId) {
		setAttributeValue("parentId", parentId);
	}

}
