/*
 * Names six value types; the enum carries only its constants.
 */
package com.ibm.nex.mod.metadata;

public enum DataType {
	CHAR,
	INTEGER,
	DECIMAL,
	DATE,
	TIME,
	DATETIME;	
}
