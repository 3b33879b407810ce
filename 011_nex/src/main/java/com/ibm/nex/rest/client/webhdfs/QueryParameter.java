package com.ibm.nex.rest.client.webhdfs;

/**
 * The WebHDFS query parameters and their names in the URL.
 */
public enum QueryParameter {

	OP("op"), //$NON-NLS-1$
	USER_NAME("user.name"), //$NON-NLS-1$
	RENEWER("renewer"), //$NON-NLS-1$
	TOKEN("token"), //$NON-NLS-1$
	OVERWRITE("overwrite"), //$NON-NLS-1$
	PERMISSION("permission"), //$NON-NLS-1$
	DESTINATION("destination"), //$NON-NLS-1$
	REPLICATION("replication"), //$NON-NLS-1$
	OWNER("owner"), //$NON-NLS-1$
	GROUP("group"), //$NON-NLS-1$
	MODIFICATION_TIME("modificationtime"), //$NON-NLS-1$
	ACCESS_TIME("accesstime"), //$NON-NLS-1$
	RECURSIVE("recursive"); //$NON-NLS-1$

	/**
	 * This is the exact key sent in the URL. Note the dotted "user.name" and the all-lower-case
	 * time keys.
	 */
	private final String parameterName;

	private QueryParameter(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getParameterName() {
		return parameterName;
	}
}
