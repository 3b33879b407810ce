/*
 * Holds an EList of column names, which callers edit in place because no setter exists.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

import org.eclipse.emf.common.util.EList;

public interface ArchiveIndex extends OIMObject {

	EList<String> getColumnNames();
	
}
