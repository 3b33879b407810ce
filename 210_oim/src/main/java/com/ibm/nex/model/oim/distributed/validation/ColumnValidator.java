/*
 * Declares boolean checks for a column's settings: YesNoChoice flags for display, native LOB and
 * extract, the heading display and position choices, and the association and predicate as String.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.YesNoChoice;

public interface ColumnValidator {

	boolean validate();

	boolean validateDisplayed(YesNoChoice displayed);

	boolean validateHeadingDisplay(NameLabelChoice headingDisplay);

	boolean validateHeadingPosition(LeftCenterRightChoice headingPosition);

	boolean validateNativeLOB(YesNoChoice nativeLOB);

	boolean validateExtract(YesNoChoice extract);

	boolean validateAssociation(String association);

	boolean validatePredicate(String predicate);

}
