package com.ibm.nex.console.job.controller;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the overview of a process report (OptimReport or OptimExceptionReport) without binding
 * the whole report: the namespace of its root element and the attributes of the common content's
 * directory, solution and overview.
 */
public class SAXOptimReport extends DefaultHandler {

	private final OptimReportOverview overview = new OptimReportOverview();

	private final boolean namespaceOnly;

	private SAXOptimReport(boolean namespaceOnly) {
		this.namespaceOnly = namespaceOnly;
	}

	/**
	 * @param namespaceOnly read only the root element (its name and namespace)
	 */
	public static OptimReportOverview getOverviewOfProcessReport(InputSource inputSource, boolean namespaceOnly)
			throws ParserConfigurationException, SAXException, IOException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Namespace awareness is required. Without it, localName and uri may come back empty, and
		// the root's name and namespace would be lost.
		factory.setNamespaceAware(true);
		SAXOptimReport handler = new SAXOptimReport(namespaceOnly);
		// The handler throws Done to stop reading early. Catching it here returns the overview
		// read so far, while other errors still propagate.
		try {
			factory.newSAXParser().parse(inputSource, handler);
		} catch (Done done) {
			// the wanted part has been read
		}
		return handler.overview;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		// A null report name means no element has been seen yet, so this element is the root.
		if (overview.getReportName() == null) {
			overview.setReportName(localName);
			overview.setNamespaceURL(uri);
			if (namespaceOnly) {
				throw new Done();
			}
		} else if (localName.equals("directory")) { //$NON-NLS-1$
			overview.setDirectoryName(attributes.getValue("name")); //$NON-NLS-1$
		} else if (localName.equals("solution")) { //$NON-NLS-1$
			overview.setSolutionName(attributes.getValue("name")); //$NON-NLS-1$
			overview.setSolutionVersion(attributes.getValue("version")); //$NON-NLS-1$
		} else if (localName.equals("overview")) { //$NON-NLS-1$
			overview.setClientUserId(attributes.getValue("clientUserId")); //$NON-NLS-1$
			overview.setServerName(attributes.getValue("serverName")); //$NON-NLS-1$
			overview.setServerUserId(attributes.getValue("serverUserId")); //$NON-NLS-1$
			overview.setTimeStarted(attributes.getValue("timeStarted")); //$NON-NLS-1$
			overview.setTimeFinished(attributes.getValue("timeFinished")); //$NON-NLS-1$
			overview.setTimeElapse(attributes.getValue("timeElapse")); //$NON-NLS-1$
			// The overview is the last part wanted, so parsing stops here. A report without an
			// overview element is read to its end.
			throw new Done();
		}
	}

	/** Ends the parse once the overview has been read. */
	private static class Done extends SAXException {
		private static final long serialVersionUID = 1L;
	}
}
