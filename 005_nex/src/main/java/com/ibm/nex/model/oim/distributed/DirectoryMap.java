package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

import org.eclipse.emf.common.util.EList;

/**
 * The model object DirectoryMap of the distributed model.
 */
public interface DirectoryMap extends OIMObject {

	String getDefaultDirectory();

	void setDefaultDirectory(String value);

	/**
	 * No setter; entries are changed through the returned list.
	 */
	EList<DirectoryMapAssignment> getEntries();

}
