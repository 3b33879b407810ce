/*
 * Stand-in for com.ibm.datatools.core.services.INamingService
 * (the naming conventions of logical and physical models), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.services;

public interface INamingService {

	INamingService INSTANCE = new INamingService() {
		public String getSeparatorForLogical() {
			return " ";
		}

		public String getSeparatorForPhysical() {
			return "_";
		}
	};

	/** The separator of the words of a logical name. */
	String getSeparatorForLogical();

	/** The separator of the words of a physical name. */
	String getSeparatorForPhysical();
}
