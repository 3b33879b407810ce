/*
 * Chooses an audit report builder by type key from a map supplied through the setter.
 */
package com.ibm.nex.console.auditing.reports;

import java.util.Map;

public class AuditingReportBuilderFactory {
	
	public static final String COPYRIGHT = 
		"© Copyright IBM Corp. 2007, 2008, 2009";
	
	private Map<String, AuditingReportBuilder> auditingReportBuilders;
	
	/**
	 * Returns null for a key with no builder. The map must be set before the first call, or this
	 * dereference fails.
	 */
	public AuditingReportBuilder getBuilder(String type) {
		return auditingReportBuilders.get(type);
	}

	public Map<String, AuditingReportBuilder> getAuditingReportBuilders() {
		return auditingReportBuilders;
	}

	public void setAuditingReportBuilders(
			Map<String, AuditingReportBuilder> auditingReportBuilders) {
		this.auditingReportBuilders = auditingReportBuilders;
	}
	
	

}
