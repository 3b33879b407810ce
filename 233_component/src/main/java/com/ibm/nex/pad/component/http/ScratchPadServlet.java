package com.ibm.nex.pad.component.http;

import com.ibm.nex.pad.component.ContentDescriptor;
import com.ibm.nex.pad.component.ScratchPadException;
import com.ibm.nex.pad.component.ScratchPadPlugin;
import com.ibm.nex.pad.component.ScratchPadProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * HTTP front end to one ScratchPadProvider. GET returns stored content, with its category and tags
 * as headers. POST stores the request body and returns the new UUID.
 */
public class ScratchPadServlet extends HttpServlet {
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.pad.component/src/main/java/com/ibm/nex/pad/component/http/ScratchPadServlet.java,v 1.3 2008-07-01 17:02:30 devuser Exp $";
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private static final long serialVersionUID = -1210434553368442167L;
	public static final String PARAMETER_PROVIDER_NAME = "providerName";
	public static final String DEFAULT_PROVIDER_NAME = "padProvider";

	public static final String HEADER_CONTENT_CATEGORY = "Content-Category";
	public static final String HEADER_CONTENT_TAGS = "Content-Tags";
	public static final String HEADER_UUID = "UUID";

	private ScratchPadProvider provider;

	@Override
	public void init() throws ServletException {
		// The provider bean name comes from this init parameter and defaults to padProvider.
		String providerName = getInitParameter(PARAMETER_PROVIDER_NAME);

		if (providerName == null) {
			providerName = DEFAULT_PROVIDER_NAME;
		}

		// First get the web application context.
		Object applicationContext = WebApplicationContextUtils
				.getWebApplicationContext(getServletContext());

		// If no web-app found, try the plug-in
		if (applicationContext == null) {
			// Falls back to the Spring context published through OSGi when not running inside a
			// Spring web application.
			applicationContext = ScratchPadPlugin.getDefault()
					.getApplicationContext();
		}

		if (applicationContext == null) {
			throw new ServletException(
					"No application context found for scratch pad beans");
		}

		provider = (ScratchPadProvider) ((ApplicationContext) applicationContext)
				.getBean(providerName);
	}

	// GET http://host/path/<area>/<uuid>
	@Override
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		String pathInfo = request.getPathInfo();

		if (pathInfo == null) {
			throw new ServletException(
					"The required area and UUID path info not specified");
		}

		// The leading slash yields an empty first element, so "/area/uuid" splits into "", "area"
		// and "uuid".
		String[] pathElements = pathInfo.split("/");

		if (pathElements.length != 3) {
			throw new ServletException(String.format(
					"The path info '%s' is not valid", pathInfo));
		}

		String areaName = pathElements[1];
		UUID uuid = null;

		// A malformed UUID is reported as a servlet error rather than a 404.
		try {
			uuid = UUID.fromString(pathElements[2]);
		} catch (RuntimeException e) {
			throw new ServletException(String.format(
					"The specified UUID '%s' is invalid", pathElements[2]));
		}

		// An unknown area and an unknown UUID both answer 404 with no body.
		if (!provider.hasArea(areaName)) {
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			return;
		}

		try {
			ContentDescriptor contentDescriptor = provider.getContent(areaName,
					uuid);

			if (contentDescriptor == null) {
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
				return;
			}

			byte[] content = contentDescriptor.getContent();

			response.setContentType(contentDescriptor.getContentType());
			response.setContentLength(content.length);

			response.setHeader(HEADER_CONTENT_CATEGORY, contentDescriptor
					.getCategory());

			String[] tags = contentDescriptor.getTags();

			// Tags are joined with commas, so {a, b} gives "a,b". The header is omitted when there
			// are no tags.
			if (tags.length > 0) {
				StringBuilder sb = new StringBuilder();

				for (int i = 0; i < tags.length; i++) {
					if (i > 0) {
						sb.append(',');
					}
					sb.append(tags[i]);
				}
				response.setHeader(HEADER_CONTENT_TAGS, sb.toString());
			}

			response.getOutputStream().write(content);
			response.flushBuffer();
		} catch (ScratchPadException e) {
			throw new ServletException(
					"Unable to get content from scratch pad provider", e);
		}
	}

	// POST http://host/path/<area>
	@Override
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		String pathInfo = request.getPathInfo();

		if (pathInfo == null) {
			throw new ServletException(
					"The required area path info not specified");
		}

		String[] pathElements = pathInfo.split("/");

		// "/area" splits into "" and "area", so exactly two elements are required.
		if (pathElements.length != 2) {
			throw new ServletException(String.format(
					"The path info '%s' is not valid", pathInfo));
		}

		String areaName = pathElements[1];

		if (!provider.hasArea(areaName)) {
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			return;
		}

		ContentDescriptor contentDescriptor = new ContentDescriptor();

		String contentType = request.getContentType();

		if (contentType == null) {
			contentType = "application/octet-stream";
		}

		contentDescriptor.setContentType(contentType);

		int contentLength = request.getContentLength();

		// A request with no declared length is rejected, because the read loop is bounded by this
		// length.
		if (contentLength < 0) {
			throw new ServletException("The content length is not specified");
		}

		// Initial capacity is capped at 8192 so a large declared length is not preallocated; the
		// buffer grows as bytes arrive.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(
				contentLength, 8192));

		// Read content manually to ensure that we don't miss any bits
		if (contentLength > 0) {
			InputStream in = request.getInputStream();
			byte[] chunk = new byte[8192];

			int read = 0;
			int offset = 0;

			// Each pass reads at most the bytes still owed. The loop stops at end of stream, on a
			// zero read, or once the declared length is reached.
			do {
				read = in.read(chunk, 0, Math.min(chunk.length, contentLength
						- offset));
				if (read > 0) {
					buffer.write(chunk, 0, read);
					offset += read;
				}
			} while ((read > 0) && (offset < contentLength));

			// Fewer bytes than declared means the stream ended early.
			if (offset != contentLength) {
				throw new ServletException(
						"Mismatch in content length and actual content provided");
			}
		}

		byte[] content = buffer.toByteArray();

		contentDescriptor.setContent(content);

		String category = request.getHeader(HEADER_CONTENT_CATEGORY);

		if (category == null) {
			category = "default";
		}

		contentDescriptor.setCategory(category);

		Enumeration<String> tagHeaders = request.getHeaders(HEADER_CONTENT_TAGS);

		// Every Content-Tags header is passed to addTags, so tags from repeated headers
		// accumulate.
		while (tagHeaders.hasMoreElements()) {
			contentDescriptor.addTags(tagHeaders.nextElement());
		}

		try {
			UUID uuid = provider.putContent(areaName, contentDescriptor);

			// The new id is returned both in the UUID header and in the plain-text body.
			response.setHeader(HEADER_UUID, uuid.toString());
			response.setContentType("text/plain");
			PrintWriter out = response.getWriter();

			out.printf("Content written for UUID '%s'\n", uuid.toString());
		} catch (ScratchPadException e) {
			// Only a cause-less ScratchPadException becomes 403 with its message; one with a cause
			// becomes a servlet error.
			if (e.getCause() == null) {
				// the area's policy refuses the content
				response.sendError(HttpServletResponse.SC_FORBIDDEN, e.getMessage());
				return;
			}
			throw new ServletException(
					"Unable to put content into scratch pad provider", e);
		}
	}
}
