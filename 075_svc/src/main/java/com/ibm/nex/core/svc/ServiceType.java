/*
 * Six constants naming service kinds; reordering them changes their ordinals and compareTo
 * results.
 */
package com.ibm.nex.core.svc;

public enum ServiceType {
	
	CopyService,
	RelationalCopyService,
	MoveService,
	TransformService,
    DataPrivacyLookupService,
    DataPrivacyMaskService;

}
