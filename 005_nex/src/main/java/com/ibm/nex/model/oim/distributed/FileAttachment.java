/*
 * Declares the accessors of a file attachment: prefix and trigger strings, three YesNoChoice flags
 * and two string lists.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

/**
 * The model object FileAttachment of the distributed model.
 */
public interface FileAttachment extends OIMObject {

	String getPrefix();

	void setPrefix(String value);

	String getTrigger();

	void setTrigger(String value);

	YesNoChoice getStop();

	void setStop(YesNoChoice value);

	YesNoChoice getDeleteFile();

	void setDeleteFile(YesNoChoice value);

	YesNoChoice getIncludeDefaultPaths();

	void setIncludeDefaultPaths(YesNoChoice value);

	/**
	 * Has no setter; the returned EList is filled and changed in place, as is the one from
	 * getSearchPaths.
	 */
	EList<String> getNameParts();

	EList<String> getSearchPaths();

}
