/*
 * Enumerates validation message identifiers as plain constants with no fields.
 */
package com.ibm.nex.installer.web.common;

/**
 * Identifiers of validation messages.
 */
public enum CPValidationMessage {
	OIBOOL,
	OIOLHREQ,
	OISVCEREQ,
	OISVCELOC,
	OIUTIL,
	OIIM,
	OIWASCEREQ,
	OIHOST,
	OIPSWD,
	OIRMPT,
	OIRREQ
}
