/*
 * Declares get/set pairs for one column's settings: whether it is displayed and extracted, how its
 * heading shows and is positioned, a native LOB choice, and free-text association and predicate
 * strings.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

/**
 * A java interface for a column definition.
 *
 */
public interface Column extends OIMObject {

	YesNoChoice getDisplayed();

	void setDisplayed(YesNoChoice value);

	NameLabelChoice getHeadingDisplay();

	void setHeadingDisplay(NameLabelChoice value);

	LeftCenterRightChoice getHeadingPosition();

	void setHeadingPosition(LeftCenterRightChoice value);

	YesNoChoice getNativeLOB();

	void setNativeLOB(YesNoChoice value);

	YesNoChoice getExtract();

	void setExtract(YesNoChoice value);

	/**
	 * Unlike the other properties these are plain strings, not choice types.
	 */
	String getAssociation();

	void setAssociation(String value);

	String getPredicate();

	void setPredicate(String value);

}
