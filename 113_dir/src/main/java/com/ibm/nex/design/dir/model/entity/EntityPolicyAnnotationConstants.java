package com.ibm.nex.design.dir.model.entity;

import com.ibm.nex.core.models.SQLModelAnnotationConstants;

/**
 * This interface provides annotation constants for entity policies.
 * 
 *
 */
public interface EntityPolicyAnnotationConstants extends SQLModelAnnotationConstants {

	static final String COPYRIGHT = "\ufffd Copyright Northwind Systems 2012";
	
    /** annotation key value of entity id reference in entity policy. */
    static final String ENTITY_POLICY_ID = "entity_policy_id";

}
