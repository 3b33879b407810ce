/*
 * Enumerates two request sources, XML_FILE and JAR_FILE.
 */
package com.ibm.nex.runservice.tool;

public enum RequestSource {

	XML_FILE, JAR_FILE;

}
