/*
 * Answers a GET by building a service file and streaming its bytes back. The product check picks
 * the path: under the Designer product the service is published from a folder id, id and name plus
 * version and batch host, and otherwise it is promoted as a service or service group to a registry
 * URL. The file is then read into memory, deleted and written to the response. Checked failures
 * become ServletExceptions that carry only the exception's text.
 */
package com.ibm.nex.console.service.controller;

import com.ibm.nex.console.services.managers.ServiceManager;
import com.ibm.nex.console.services.managers.impl.ServiceManagerImpl;
import com.ibm.nex.core.error.ErrorCodeException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.CoreException;

public class ServiceFileServlet extends HttpServlet {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2010";

	/**
	 * Reassigned to a new ServiceManagerImpl at the start of each request's work, so no value
	 * carries over between calls.
	 */
	private ServiceManager serviceManager;

	@Override
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		File file = null;

		String prodName = System.getProperty("eclipse.product");
		// Null-safe, case-insensitive check; when the property is unset, the promote branch runs.
		if (prodName != null
				&& prodName.equalsIgnoreCase("com.ibm.nex.designer.ui.Designer") ) {
			String serviceName = request.getParameter("servicename");
			String version = request.getParameter("version");
			String batchUrl = request.getParameter("batchHost");
			String serviceId = request.getParameter("serviceId");
			String folderId = request.getParameter("folderId");
			try {
				serviceManager = new ServiceManagerImpl();
				
				ServiceID serviceID = new ServiceID();
				serviceID.setFolderId(folderId);
				serviceID.setId(serviceId);
				serviceID.setName(serviceName);
				
				file = serviceManager.publishServiceAsFile(serviceID, version, batchUrl);
			} catch (ErrorCodeException e) {
				throw new ServletException(e.toString());
			} catch (ParserConfigurationException e) {
				throw new ServletException(e.toString());
			} catch (CoreException e) {
				throw new ServletException(e.toString());
			}
		} else {
			String serviceName = request.getParameter("servicename");
			String version = request.getParameter("version");
			String registryUrl = request.getParameter("registryURL");
			String isServiceGroup = request.getParameter("isServiceGroup");

			try {
				serviceManager = new ServiceManagerImpl();
				// Only a case-insensitive "true" selects the group path; a missing parameter or
				// any other value promotes a single service.
				if (isServiceGroup != null
						&& isServiceGroup.equalsIgnoreCase("true")) {
					file = serviceManager.promoteServiceGroupAsFile(serviceName,
							version, registryUrl);
				} else {
					file = serviceManager.promoteServiceAsFile(serviceName,
							version, registryUrl);
				}
			} catch (ErrorCodeException e) {
				throw new ServletException(e.toString());
			} catch (ParserConfigurationException e) {
				throw new ServletException(e.toString());
			} catch (CoreException e) {
				throw new ServletException(e.toString());
			} catch (Exception e) {
				throw new ServletException(e.toString());
			}
		}

		// The file is null only when the manager returned null, since its failures throw; the
		// response body then stays empty.
		if (file != null) {
			FileInputStream fileInputStream = new FileInputStream(file);
			BufferedInputStream bufferedInputStream = new BufferedInputStream(
					fileInputStream);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			boolean hasRead = true;
			int byteReaded = 0;
			// Reads in 1024-byte chunks until read returns -1; for example, a 2500-byte file
			// arrives as 1024, 1024 and 452 bytes, appended in order.
			while (hasRead) {
				byte[] data = new byte[1024];
				byteReaded = bufferedInputStream.read(data);
				if (byteReaded < 0) {
					hasRead = false;
				} else {
					bos.write(data, 0, byteReaded);
				}
			}

			bufferedInputStream.close();
			fileInputStream.close();
			// Deletion comes after both streams are closed and the full content is buffered, so
			// the response is written from memory, not from the file.
			if (file.exists()) {
				file.delete();
			}
			response.getOutputStream().write(bos.toByteArray());
		}

	}

}
