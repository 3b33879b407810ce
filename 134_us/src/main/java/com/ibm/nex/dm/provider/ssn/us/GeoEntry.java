/*
 * Plain public data holder: a count starting at zero and a preallocated array of 85 short area
 * values.
 */
package com.ibm.nex.dm.provider.ssn.us;

public class GeoEntry {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.ssn/src/main/java/com/ibm/nex/datamask/ssn/GeoEntry.java,v 1.2 2007-09-27 20:34:04 devuser01 Exp $";
	
	
	public int numAreas = 0;
	public short [] areas = new short [85];
}
