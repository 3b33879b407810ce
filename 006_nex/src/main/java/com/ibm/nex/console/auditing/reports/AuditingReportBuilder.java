/*
 * Contract for audit report builders: a caller sets the locale, then build writes the given events
 * to one or more report files and returns them.
 */
package com.ibm.nex.console.auditing.reports;

import com.ibm.nex.console.auditing.common.ConsoleAuditEvent;

import java.io.File;
import java.util.List;
import java.util.Locale;

public interface AuditingReportBuilder {
	
	public void setLocale(Locale locale);
	public File [] build(List<ConsoleAuditEvent> events);

}
