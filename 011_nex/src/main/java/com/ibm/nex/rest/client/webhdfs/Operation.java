package com.ibm.nex.rest.client.webhdfs;

/**
 * The WebHDFS operations, sent as the value of the <code>op</code> query parameter.
 */
public enum Operation {

	OPEN,
	GETFILESTATUS,
	LISTSTATUS,
	GETCONTENTSUMMARY,
	GETFILECHECKSUM,
	GETHOMEDIRECTORY,
	GETDELEGATIONTOKEN,
	CREATE,
	MKDIRS,
	RENAME,
	SETREPLICATION,
	SETOWNER,
	SETPERMISSION,
	SETTIMES,
	RENEWDELEGATIONTOKEN,
	CANCELDELEGATIONTOKEN,
	APPEND,
	DELETE;

	public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2013"; //$NON-NLS-1$
}
