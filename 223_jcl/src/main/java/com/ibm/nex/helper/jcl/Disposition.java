package com.ibm.nex.helper.jcl;

/**
 * The values of the DISP parameter of a DD statement.
 */
public enum Disposition {

	/**
	 * The constant names are written into DISP as they are, so they must stay valid JCL values.
	 */
	SHR,

	OLD,

	NEW,

	MOD,

	PASS,

	CATLG,

	DELETE
}
