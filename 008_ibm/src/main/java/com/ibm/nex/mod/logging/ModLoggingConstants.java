/*
 * Shared message key and legacy error code constants for mod logging classes.
 */
package com.ibm.nex.mod.logging;

public interface ModLoggingConstants {
	String MESSAGE_NOT_FOUND_MSG = "AbstractModLoggable_MessageNotFound";

	@Deprecated
	int ERROR_CODE_NOT_FOUND = 1004;

	@Deprecated
	String ERROR_PREFIX = "IOQ";
}
