/*
 * Names the installer components; the last constant, COMP_COUNT, has ordinal 19, the number
 * declared before it.
 */
package com.ibm.nex.installer.tools;

public enum IMComponents
{
	COMP_BRIDGE,
	COMP_CONSOLE,
	COMP_DESIGNER,
	COMP_OCM,
	COMP_OSI,
	COMP_PROXY,
	COMP_REPOSITORY,
	COMP_REPOMANAGER,
	COMP_REPOSERVER,
	COMP_REPOSERVICES,
	COMP_SHARED,
	COMP_TEST,
	COMP_WASCE,
	COMP_NLS1,
	COMP_ZZZFUTURE1,
	COMP_ZZZFUTURE2,
	COMP_ZZZFUTURE3,
	COMP_ZZZFUTURE4,
	COMP_ZZZFUTURE5,
	COMP_COUNT // The final count
}
