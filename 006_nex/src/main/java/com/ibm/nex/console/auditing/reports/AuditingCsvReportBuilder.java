/*
 * Writes audit events to one UTF-8 CSV file under the root directory: a localized header row, then
 * one line per event in the same seven-column order. build opens the writer, hands it to writeCSV
 * and closes it in the finally block. An IOException is caught without being reported, and the
 * file is returned either way.
 */
package com.ibm.nex.console.auditing.reports;

import com.ibm.nex.console.auditing.common.ConsoleAuditEvent;
import com.ibm.nex.console.framework.i18n.Messages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

public class AuditingCsvReportBuilder extends AbstractReportBuilder {
	
	public static final String COPYRIGHT = 
		"© Copyright IBM Corp. 2007, 2008, 2009";
	

	/**
	 * Returns a one-element array holding the file that was written.
	 */
	public File[] build(List<ConsoleAuditEvent> events) {
		File reportFile = getReportFile("csv");
		OutputStreamWriter writer = null;
		try {
			writer = new OutputStreamWriter(
					new FileOutputStream(reportFile),
					Charset.forName("UTF-8"));
			writeCSV(events, writer);
			
		} catch (IOException e) {
			
		} finally {
			if (writer != null) {
				try {
					// Closing flushes the writer's buffered characters. Without it the tail of the
					// file would not reach disk.
					writer.close();
				} catch (IOException e) {
				}
			}
		}
		
		
		return new File[] { reportFile };
	}

	private void writeCSV(List<ConsoleAuditEvent> events,
			OutputStreamWriter writer) throws IOException {
		StringBuffer buffer = new StringBuffer();
		appendHeaders(buffer);
		writer.write(buffer.toString());
		// An empty list produces a file with only the header row.
		Iterator<ConsoleAuditEvent> eventIterator = events.iterator();
		while (eventIterator.hasNext()) {
			ConsoleAuditEvent event = eventIterator.next();
			String line = getReportLine(event);
			writer.write(line);
			
		}
		
	}

	/**
	 * Only the date and details fields are quoted; a comma in any other value shifts the later columns. Duration
	 * is written as is, with no N\A substitution.
	 */
	private String getReportLine(ConsoleAuditEvent event) {
		// Each field ends with a comma except the duration. The duration ends with a newline,
		// which terminates the record.
		StringBuffer buffer = new StringBuffer();
		buffer.append(new StringBuilder(getValueOrNA(event.getUserName())).append(",").toString());
		buffer.append(new StringBuilder(getValueOrNA(event.getAttemptedAction())).append(",").toString());
		buffer.append(new StringBuilder(getValueOrNA(event.getAuditDateTime())).append(",").toString());
		buffer.append(new StringBuilder(getValueOrNA(event.getOriginatingHost())).append(",").toString());
		// The details column is always quoted, even when it holds N\A. For example, a"b becomes
		// "a""b".
		buffer.append(new StringBuilder(quoteCsv(getValueOrNA(event.getDetails()))).append(",").toString());
		buffer.append(new StringBuilder(getValueOrNA(event.getOutcome())).append(",").toString());
		buffer.append(new StringBuilder(String.valueOf(event.getDuration())).append("\n").toString());
		return buffer.toString();
	}

	/**
	 * Embedded double quotes are doubled and the whole value is wrapped in quotes, so commas and
	 * quotes inside it stay within one field.
	 */
	private String quoteCsv(String value) {
		return "\"" + value.replace("\"", "\"\"") + "\"";
	}

	/**
	 * The header order must match the column order in getReportLine. Header texts are not quoted,
	 * and String.valueOf turns a null message into the text "null".
	 */
	private void appendHeaders(StringBuffer buffer) {
		buffer.append(new StringBuilder(String.valueOf(Messages.getString("Audit.userNameHeader"))).append(",").toString());
		buffer.append(new StringBuilder(String.valueOf(Messages.getString("Audit.actionHeader"))).append(",").toString());
		buffer.append(new StringBuilder(String.valueOf(Messages.getString("Audit.dateTimeHeader"))).append(",").toString());
		buffer.append(new StringBuilder(String.valueOf(Messages.getString("Audit.hostNameHeader"))).append(",").toString());
		buffer.append(new StringBuilder(String.valueOf(Messages.getString("Audit.detailsHeader"))).append(",").toString());
		buffer.append(new StringBuilder(String.valueOf(Messages.getString("Audit.outcomeHeader"))).append(",").toString());
		buffer.append(new StringBuilder(String.valueOf(Messages.getString("Audit.durationHeader"))).append("\n").toString());
	}
	
	

}
