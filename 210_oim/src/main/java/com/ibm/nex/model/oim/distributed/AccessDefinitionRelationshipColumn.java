/*
 * Holds ignore switches for one relationship column: null, blank, zero-length and a specified
 * number, with that number kept as a String rather than a numeric type.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

public interface AccessDefinitionRelationshipColumn extends OIMObject {

	YesNoChoice getIgnoreNullValue();

	void setIgnoreNullValue(YesNoChoice value);

	YesNoChoice getIgnoreBlankValue();

	void setIgnoreBlankValue(YesNoChoice value);

	YesNoChoice getIgnoreZeroLengthValue();

	void setIgnoreZeroLengthValue(YesNoChoice value);

	YesNoChoice getIgnoreSpecifiedNumber();

	void setIgnoreSpecifiedNumber(YesNoChoice value);

	String getNumberToIgnore();

	void setNumberToIgnore(String value);

}
