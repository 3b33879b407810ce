package com.ibm.nex.core.rest.rendering;

/**
 * Hands out the rendering engine for a content type: <code>text/html</code>,
 * <code>text/xml</code> and <code>application/xml</code> are known, and a
 * wildcard type falls back to <code>text/xml</code>.
 */
public class RenderingEngineFactory {

	private static final String DEFAULT_CONTENT_TYPE = "text/xml"; //$NON-NLS-1$

	private static final RenderingEngineFactory sharedInstance = new RenderingEngineFactory();

	public static RenderingEngineFactory getSharedInstance() {
		return sharedInstance;
	}

	/**
	 * @return the engine for the content type, or <code>null</code> if the type
	 *         is unknown or lacks a type or subtype
	 */
	public RenderingEngine getEngine(String contentType) {
		if (contentType == null) {
			throw new IllegalArgumentException("The argument 'contentType' is null"); //$NON-NLS-1$
		}
		// Surrounding blanks are dropped before any check, so " text/html " still selects the HTML
		// engine.
		contentType = contentType.trim();
		if (contentType.length() == 0) {
			throw new IllegalArgumentException("The argument 'contentType' is empty"); //$NON-NLS-1$
		}
		// A bare "*" has no slash, so it must be caught here; the type/subtype split below would
		// return null for it.
		if (contentType.equals("*")) { //$NON-NLS-1$
			return createEngine(DEFAULT_CONTENT_TYPE);
		}
		int index = contentType.indexOf('/');
		// A slash that comes first or last leaves no type or no subtype, as in "/xml" or "text/",
		// and either gives null.
		if (index <= 0 || index == contentType.length() - 1) {
			return null;
		}
		String type = contentType.substring(0, index);
		String subType = contentType.substring(index + 1);
		if (type.equals("*") || subType.equals("*")) { //$NON-NLS-1$ //$NON-NLS-2$
			return createEngine(DEFAULT_CONTENT_TYPE);
		}
		return createEngine(contentType);
	}

	private RenderingEngine createEngine(String contentType) {
		if (contentType.equals("text/html")) { //$NON-NLS-1$
			return new com.ibm.nex.core.rest.rendering.text.html.RenderingEngineImpl();
		}
		// Matching is exact and case-sensitive. A type that still carries parameters, such as ";
		// charset=utf-8", is unknown.
		if (contentType.equals("text/xml") || contentType.equals("application/xml")) { //$NON-NLS-1$ //$NON-NLS-2$
			return new com.ibm.nex.core.rest.rendering.text.xml.RenderingEngineImpl(contentType);
		}
		return null;
	}
}
