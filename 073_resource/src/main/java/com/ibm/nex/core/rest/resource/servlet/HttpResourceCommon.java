package com.ibm.nex.core.rest.resource.servlet;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.jar.Manifest;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Common support for serving the WADL and XSD documents of an HTTP REST
 * service.
 * 
 * 
 */
public class HttpResourceCommon  {

	/** The copyright statement */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";

	/**
	 * Placeholder in the WADL text that is replaced with this server's base URL.
	 */
	public static final String RESOURCE_BASE_REPLACEMENT_TOKEN = "${resource.base}";
	
	public static final String MANIFEST_HDR_OPTIM_WADL = "Optim-WADL";
	public static final String MANIFEST_HDR_OPTIM_SCHEMA = "Optim-Schema";

	/**
	 * Responsible for handling a GET with the "wadl" query string
	 * 
	 * @param request
	 *            the service request
	 * @param response
	 *            the service response
	 * @param classLoader
	 * @throws ServletException
	 * @throws IOException
	 */
	protected void doGetWADL(HttpServletRequest request,
			HttpServletResponse response, ClassLoader classLoader)
			throws ServletException, IOException {
		// Looks in "/resources", then "/WEB-INF", then the path named by the bundle manifest's
		// Optim-WADL header. If none is found, the response is 404.
		InputStream inputStream = classLoader
				.getResourceAsStream("/resources/resource.wadl");

		if (inputStream == null) {
			inputStream = classLoader
					.getResourceAsStream("/WEB-INF/resource.wadl");
		}

		if (inputStream == null ) {
			Manifest manifest = getManifest(classLoader);
			String wadlLocation = manifest == null ? null : manifest.getMainAttributes().getValue(
					MANIFEST_HDR_OPTIM_WADL);
			
			if (wadlLocation != null) {
				inputStream = classLoader.getResourceAsStream(wadlLocation);
			}
		}
		
		if (inputStream != null) {
			// The WADL is read with the platform default charset and re-encoded as UTF-8.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStream));
			StringBuilder builder = new StringBuilder();
			String lineSeparator = System.getProperty("line.separator");
			String line = null;
			String serverUrl = String
					.format("%s://%s:%s%s", request.getScheme(),
							request.getServerName(), request.getServerPort(),
							request.getContextPath());

			while ((line = reader.readLine()) != null) {
				if (line.contains(RESOURCE_BASE_REPLACEMENT_TOKEN)) {
					line = line.replace(RESOURCE_BASE_REPLACEMENT_TOKEN,
							serverUrl);
				}

				builder.append(line);
				builder.append(lineSeparator);
			}

			response.setContentType("text/xml");
			copy(new ByteArrayInputStream(builder.toString().getBytes("utf-8")), response.getOutputStream());

		} else {
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
		}
	}

	/**
	 * Responsible for handling a GET with the "xsd" query string
	 * 
	 * @param request
	 *            the service request
	 * @param response
	 *            the service response
	 * @param classLoader
	 * @throws ServletException
	 * @throws IOException
	 */
	protected void doGetXSD(HttpServletRequest request,
			HttpServletResponse response, ClassLoader classLoader)
			throws ServletException, IOException {
		// Uses the same lookup order as the WADL, with the Optim-Schema header. The XSD is copied
		// byte for byte, without token replacement.
		InputStream inputStream = classLoader
				.getResourceAsStream("/resources/resource.xsd");

		if (inputStream == null) {
			inputStream = classLoader
					.getResourceAsStream("/WEB-INF/resource.xsd");
		}
		
		if (inputStream == null) {
			Manifest manifest = getManifest(classLoader);
			String schemaLocation = manifest == null ? null : manifest.getMainAttributes().getValue(
					MANIFEST_HDR_OPTIM_SCHEMA);
			
			if (schemaLocation != null) {
				inputStream = classLoader.getResourceAsStream(schemaLocation);
			}
		}

		if (inputStream != null) {
			response.setContentType("text/xml");
			copy(inputStream, response.getOutputStream());

		} else {
			response.setStatus(HttpServletResponse.SC_NOT_FOUND);
		}
	}

	/**
	 * Copies data from input stream to output stream
	 * 
	 * @param inputStream
	 *            the input stream
	 * @param outputStream
	 *            the output stream
	 * @throws IOException
	 */
	private void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
		// Copies until read returns zero or -1, then flushes. Neither stream is closed.
		int length = 0;
		byte[] buffer = new byte[4096];

		do {
			length = inputStream.read(buffer);

			if (length > 0) {
				outputStream.write(buffer, 0, length);
			}

		} while (length > 0);
		
		outputStream.flush();
	}
	
	/**
	 * Reads the manifest of the bundle behind the specified class loader, or
	 * returns null if it cannot be found
	 */
	private Manifest getManifest(ClassLoader classLoader) {
		if (classLoader == null) {
			return null;
		}
		
		try {
			java.lang.reflect.Method method = classLoader.getClass().getDeclaredMethod("findLocalResource",
					String.class);
			URL url = (URL) method.invoke(classLoader, "/META-INF/MANIFEST.MF");
			
			if (url == null) {
				return null;
			}
			
			InputStream inputStream = url.openStream();
			Manifest manifest = new Manifest(inputStream);
			
			inputStream.close();
			
			return manifest;
		} catch (Exception e) {
			return null;
		}
	}
}
