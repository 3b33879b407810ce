/*
 * Identifier strings for the service, data access plan, service access plan and policy binding
 * entries, all sharing one dotted prefix.
 */
package com.ibm.nex.core.models.svc.containment;

public interface ServiceGroupID {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009";
	
	public static final String SERVICE = "core.nex.sql.service";
	
	public static final String DATA_ACCESS_PLAN = "core.nex.sql.dataAccessPlan";
	
	public static final String SVC_ACCESS_PLAN = "core.nex.sql.serviceAccessPlan"; 
	
	public static final String POLICYBINDING = "core.nex.sql.policyBinding";
	
}
