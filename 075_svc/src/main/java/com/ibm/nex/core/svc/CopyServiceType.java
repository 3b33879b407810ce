/*
 * Three constants naming copy modes; their declaration order fixes their ordinals, zero to two.
 */
package com.ibm.nex.core.svc;

public enum CopyServiceType {
	INSERT,
	UPDATE,
	INSERT_OR_UPDATE;
}
