/*
 * File formats a work item can declare; ProviderStringValidator accepts only CSV and XML and
 * reports the rest as unsupported.
 */
package com.ibm.nex.mod.workqueue;

public enum FileType {
	CSV,
	FORMAT,
	PDF,
	XLS,
	XML
}
