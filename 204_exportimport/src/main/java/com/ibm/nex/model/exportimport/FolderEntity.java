/*
 * Models a folder with a folder type that can be unset, linked to its parent by id string.
 */
package com.ibm.nex.model.exportimport;

public interface FolderEntity extends AbstractEntity {

	FolderType getFolderType();

	void setFolderType(FolderType value);

	void unsetFolderType();

	boolean isSetFolderType();

	String getParentId();

	void setParentId(String value);

}
