/*
 * A single-constant enum naming one operation category; its ordinal is zero.
 */
package com.ibm.nex.core.svc;

public enum ServiceOperationType {
	
	DataManagementOperation;
}
