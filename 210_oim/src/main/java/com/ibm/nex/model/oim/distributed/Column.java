/*
 * Model object for one column's settings: whether it is displayed and extracted, whether its
 * heading shows a name or a label and where that heading is aligned, an association, a predicate,
 * and a native LOB switch.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

public interface Column extends OIMObject {

	YesNoChoice getDisplayed();

	void setDisplayed(YesNoChoice displayedAttribute);

	NameLabelChoice getHeadingDisplay();

	void setHeadingDisplay(NameLabelChoice headingDisplay);

	LeftCenterRightChoice getHeadingPosition();

	void setHeadingPosition(LeftCenterRightChoice headingPosition);

	YesNoChoice getExtract();

	void setExtract(YesNoChoice extractAttribute);

	String getAssociation();

	void setAssociation(String association);

	String getPredicate();

	void setPredicate(String predicate);

	YesNoChoice getNativeLOB();

	void setNativeLOB(YesNoChoice nativeLOB);
}
