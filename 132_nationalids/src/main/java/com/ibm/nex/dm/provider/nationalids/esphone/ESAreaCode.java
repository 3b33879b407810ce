package com.ibm.nex.dm.provider.nationalids.esphone;

import java.util.Arrays;

/**
 * Table of the valid area codes for Spanish phone numbers.
 * 
 */
public class ESAreaCode {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor Inc. 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/esphone/ESAreaCode.java,v 1.2 2007-09-27 20:33:48 jdoe01 Exp $";

    private static final int VALID_AREA_CODES[] = {};

    /**
     * Returns a boolean indicating whether the input area code is valid for
     * Spain.
     * 
     * @param areaCode
     * @return Returns true if the input parameter is a valid Spanish phone
     *         number area code.
     */
    public static boolean isValid(int areaCode) {
	if (Arrays.binarySearch(VALID_AREA_CODES, areaCode) >= 0)
	    return true;
	else
	    return false;
    }

    /**
     * Returns the area code of a given index from this table.
     * 
     * @param indexOfTable
     *            The index into the area code table. This value must be 0 <=
     *            indexOfTable < getAreaCodeTableSize()
     * @return One of the valid area codes form the table
     */
    public static int getAreaCode(int indexOfTable) {
	if (indexOfTable >= VALID_AREA_CODES.length || indexOfTable < 0) {
	    throw new IllegalArgumentException(
		    "Index is out of range input a number less than "
			    + VALID_AREA_CODES.length + ".");
	}
	return VALID_AREA_CODES[indexOfTable];
    }

    /**
     * Returns the number of area codes in the area code table.
     * 
     * @return number of area codes in the table
     */
    public static int getAreaCodeTableSize() {
	return VALID_AREA_CODES.length;
    }
}
