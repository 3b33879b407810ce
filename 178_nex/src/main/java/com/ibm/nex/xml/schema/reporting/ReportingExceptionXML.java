package com.ibm.nex.xml.schema.reporting;

import java.util.List;

/**
 * Writes the exception report of a process whose report could not be built: the overview of the
 * context, the return code and the messages (the process's and the report errors), as an
 * OptimExceptionReport in the report namespace.
 */
public class ReportingExceptionXML {

	/**
	 * Every exception report is written in this namespace; readers that match on it must change
	 * with it.
	 */
	public static final String REPORT_NAMESPACE = "http://www.ibm.com/optim/report/v11.3.0.0"; //$NON-NLS-1$

	private OptimReportingContext context;
	private int returnCode;

	public ReportingExceptionXML(OptimReportingContext context, int returnCode) {
		this.context = context;
		this.returnCode = returnCode;
	}

	public String generateExceptionXML() {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"); //$NON-NLS-1$
		xml.append("<OptimExceptionReport xmlns=\"").append(REPORT_NAMESPACE).append("\">\n"); //$NON-NLS-1$ //$NON-NLS-2$
		xml.append("  <commonContent>\n    <overview>\n"); //$NON-NLS-1$
		// An overview element is written only when its value is non-null, so a missing value
		// leaves no empty element.
		element(xml, "requestName", context.getRequestName()); //$NON-NLS-1$
		element(xml, "clientUserId", context.getClientUserId()); //$NON-NLS-1$
		element(xml, "serverName", context.getServerName()); //$NON-NLS-1$
		element(xml, "serverUserId", context.getServerUserId()); //$NON-NLS-1$
		element(xml, "timeStarted", context.getTimeStarted()); //$NON-NLS-1$
		element(xml, "timeFinished", context.getTimeFinished()); //$NON-NLS-1$
		xml.append("    </overview>\n  </commonContent>\n"); //$NON-NLS-1$
		xml.append("  <returnCode>").append(returnCode).append("</returnCode>\n"); //$NON-NLS-1$ //$NON-NLS-2$
		xml.append("  <messages>\n"); //$NON-NLS-1$
		// Process messages come first, then report errors; a null list from either getter throws
		// NullPointerException in its loop.
		for (OptimReportingMessage message : context.getMessages()) {
			xml.append("    <message id=\"").append(escape(message.getId())).append("\" type=\"").append(message.getType()).append("\">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			xml.append(escape(message.getMessage())).append("</message>\n"); //$NON-NLS-1$
		}
		List<String> errors = context.getErrorMessages();
		for (String error : errors) {
			// Report errors have no id and carry the literal type error, unlike the numeric type
			// of process messages.
			xml.append("    <message type=\"error\">").append(escape(error)).append("</message>\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		xml.append("  </messages>\n</OptimExceptionReport>\n"); //$NON-NLS-1$
		return xml.toString();
	}

	private static void element(StringBuilder xml, String name, String value) {
		if (value != null) {
			xml.append("      <").append(name).append('>').append(escape(value)).append("</").append(name).append(">\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static String escape(String text) {
		// Null text becomes empty, so a message with no id is still written with id="".
		return text == null ? "" : OptimReportHelper.escape(text); //$NON-NLS-1$
	}
}
