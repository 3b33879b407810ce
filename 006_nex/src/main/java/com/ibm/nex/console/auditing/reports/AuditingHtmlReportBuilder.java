/*
 * Writes audit events as a single UTF-8 HTML page with one table row per event. build calls the
 * head, body and footer writers in that order because each emits only part of the markup. The head
 * opens html, the body opens the table and writes the header and data rows, and the footer closes
 * table, body and html. Event values pass through getValueOrNA and then escapeHtml, while
 * localized header and title texts are written as they come. I/O errors are caught without being
 * reported, and the file is returned regardless.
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

public class AuditingHtmlReportBuilder extends AbstractReportBuilder {
	
	public static final String COPYRIGHT = 
		"© Copyright IBM Corp. 2007, 2008, 2009";
	

	public File[] build(List<ConsoleAuditEvent> events) {
		File reportFile = getReportFile("html");
		OutputStreamWriter writer = null;
		try {
			writer = new OutputStreamWriter(
					new FileOutputStream(reportFile),
					Charset.forName("UTF-8"));
			writeHTMLHead(writer);
			writeHTMLBody(writer, events);
			writeHTMLFooter(writer);
			// Pushes any buffered characters to the file before the finally block closes the
			// stream.
			writer.flush();
			
		} catch (IOException e) {
			
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
				}
			}
		}
		
		
		return new File[] { reportFile };
	}

	private void writeHTMLFooter(OutputStreamWriter writer) throws IOException {
		writer.write("</table>"); // close the table.
		writer.write("</body>"); // close the body.
		writer.write("</html>"); // close the html.
		
	}

	private void writeHTMLBody(OutputStreamWriter writer,
			List<ConsoleAuditEvent> events) throws IOException {
		writer.write("<body>"); // open body
		// The table spans the full page width and draws cell borders.
		writer.write("<table width=\"100%\" border=\"1\">"); // open table
		
		//Write the table headers
		writeHTMLTableHeader(writer);
		// The header row is written before any data row, so the column order of both must stay in
		// step.
		writeHTMLTableBody(writer, events);
	}

	private void writeHTMLTableBody(OutputStreamWriter writer,
			List<ConsoleAuditEvent> events) throws IOException {
		// An empty list leaves a table with only the header row.
		Iterator<ConsoleAuditEvent> eventIterator = events.iterator();
		while (eventIterator.hasNext()) {
			ConsoleAuditEvent event = eventIterator.next();
			writer.write("<tr>"); // open row
			writer.write(new StringBuilder("<td>")
				.append(escapeHtml(getValueOrNA(event.getUserName())))
				.append("</td>\n")
				.toString());
			writer.write(new StringBuilder("<td>")
				.append(escapeHtml(getValueOrNA(event.getAttemptedAction())))
				.append("</td>\n")
				.toString());
			// A date containing a comma arrives already wrapped in quotes from getValueOrNA. Here
			// those quotes become &quot; and appear in the cell.
			writer.write(new StringBuilder("<td>")
				.append(escapeHtml(getValueOrNA(event.getAuditDateTime())))
				.append("</td>\n")
				.toString());
			writer.write(new StringBuilder("<td>")
				.append(escapeHtml(getValueOrNA(event.getOriginatingHost())))
				.append("</td>\n")
				.toString());
			writer.write(new StringBuilder("<td>")
				.append(escapeHtml(getValueOrNA(event.getDetails())))
				.append("</td>\n")
				.toString());
			writer.write(new StringBuilder("<td>")
				.append(escapeHtml(getValueOrNA(event.getOutcome())))
				.append("</td>\n")
				.toString());
			// The duration is appended as returned, with no N\A substitution and no escaping.
			writer.write(new StringBuilder("<td>")
				.append(event.getDuration())
				.append("</td>\n")
				.toString());
			
				
			writer.write("</tr>"); // close row
			
		}
	}

	// Escapes markup characters so event values are written as plain text.
	private String escapeHtml(String value) {
		// Works in one pass over the input into a builder presized to the input length. For
		// example, a<b&c becomes a&lt;b&amp;c. The input must be non-null, which getValueOrNA
		// guarantees for every caller here.
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			// Each character is visited once, so the ampersands this method emits are never
			// escaped a second time.
			case '&':
				escaped.append("&amp;");
				break;
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			case '\'':
				escaped.append("&#39;");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/**
	 * The header cell order matches the data cell order in writeHTMLTableBody.
	 */
	private void writeHTMLTableHeader(OutputStreamWriter writer) throws IOException {
		writer.write("<tr>\n");
		writer.write(new StringBuilder("<th>")
			.append(Messages.getString("Audit.userNameHeader"))
			.append("</th>")
			.toString());
		writer.write(new StringBuilder("<th>")
			.append(Messages.getString("Audit.actionHeader"))
			.append("</th>")
			.toString());
		writer.write(new StringBuilder("<th>")
			.append(Messages.getString("Audit.dateTimeHeader"))
			.append("</th>")
			.toString());
		writer.write(new StringBuilder("<th>")
			.append(Messages.getString("Audit.hostNameHeader"))
			.append("</th>")
			.toString());
		writer.write(new StringBuilder("<th>")
			.append(Messages.getString("Audit.detailsHeader"))
			.append("</th>\n")
			.toString());
		writer.write(new StringBuilder("<th>")
			.append(Messages.getString("Audit.outcomeHeader"))
			.append("</th>\n")
			.toString());
		writer.write(new StringBuilder("<th>")
			.append(Messages.getString("Audit.durationHeader"))
			.append("</th>\n")
			.toString());
		
		
	}

	private void writeHTMLHead(OutputStreamWriter writer) throws IOException {
		StringBuffer headBuffer = new StringBuffer();
		// The lang attribute is the locale's language code, for example "en" for the default
		// Locale.US.
		headBuffer.append(new StringBuilder("<html lang=\"").append(locale.getLanguage()).append("\">").toString());
		headBuffer.append(new StringBuilder("<head>")
			.append(Messages.getString("Audit.htmlTitle"))
			.toString());
		// The declared charset matches the UTF-8 writer opened in build.
		headBuffer.append("<meta http-equiv=\"Content-Type\" ")
			.append("content=\"text/html; charset=UTF-8\" ")
			.append("/>")
			.append("</head>");
		headBuffer.append("<body>");

		writer.write(headBuffer.toString());
		
	}
	
}
