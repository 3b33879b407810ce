/*
 * Storage formats a table can be declared as through Format.
 */
package com.ibm.nex.rest.client.webhcat.json;

public enum FileFormat {

	SEQUENCEFILE, TEXTFILE, RCFILE, ORC, INPUTFORMAT

}
