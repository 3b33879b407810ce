/*
 * Checks source-type file path overrides by testing that the file exists, either on this machine
 * or through a remote proxy. The service request's PROXY annotation picks the route: LOCAL checks
 * the local file system, any other value is taken as a proxy base URL, and a missing annotation
 * skips the check. A missing file is added as an ERROR validation entry, not thrown.
 */
package com.ibm.nex.overrides.delegates;

import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.svc.override.AbstractOverrideAttributeDelegate;
import com.ibm.nex.core.models.svc.override.OverrideContext;
import com.ibm.nex.core.models.svc.override.ValidationError;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.overrides.Activator;
import com.ibm.nex.overrides.common.OverrideConstants;
import com.ibm.nex.rest.client.proxy.config.HttpProxyConfigurationClient;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileAttributeOverrideDelegate extends AbstractOverrideAttributeDelegate {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	private HttpProxyConfigurationClient proxyConfigurationClient;

	public FileAttributeOverrideDelegate() {
		super();
	}

	/**
	 * Getter for the proxyConfigurationClient property. If the
	 * proxyConfigurationClient property is <code>null</code>, returns a new
	 * client for the given url created by the HTTP client factory, if one is
	 * available.
	 * 
	 * @return the proxy configuration client, or <code>null</code>
	 */
	public HttpProxyConfigurationClient getProxyConfigurationClient(String url) {
		// While the field is null, each call returns a new client from the factory without storing
		// it; with no factory available the result is null.
		if (proxyConfigurationClient == null) {
			HttpClientFactory clientFactory = Activator.getDefault().getHttpClientFactory();
			if (clientFactory != null) {
				return clientFactory.createProxyConfigurationClient(url);
			}
		}
		return proxyConfigurationClient;
	}

	@Override
	protected void doUpdate(OverrideValue value) {

	}

	@Override
	protected List<ValidationError> doValidate(OverrideValue value) {
		List<ValidationError> errors = new ArrayList<ValidationError>();

		// A value with no type, or a type other than source (compared without case), is accepted
		// without a check.
		if (value.getType() == null || !value.getType().equalsIgnoreCase(OverrideConstants.SOURCE_FILE_TYPE)) {
			return errors;
		}

		OverrideContext context = getContext();

		ServiceRequest serviceRequest = context.getServiceRequest();
		String proxyURL = AnnotationHelper.getAnnotation(serviceRequest, OverrideConstants.PROXY);

		if (proxyURL != null) {
			if (proxyURL.equals(OverrideConstants.LOCAL_SERVER)) {
				doesFileExistsOnLocal(proxyURL, value.getValue(), value.getType(), errors);
			}
			else {
				doesFileExistsOnServer(proxyURL, value.getValue(), value.getType(), errors);
			}
		}
		return errors;
	}

	private void doesFileExistsOnServer(String proxyURL, String filePath, String fileType,
										List<ValidationError> errors) {

		boolean pathExists = false;

		// if proxyURL does not end with '/', add '/', to be able construct the
		// url properly
		if (!proxyURL.endsWith("/")) {
			// For example, a base URL ending in /proxy becomes .../proxy/, and the client is
			// created for .../proxy/configuration.
			proxyURL = proxyURL + "/";
		}

		// Get Http client based on the passed url
		HttpProxyConfigurationClient proxyConfigClient = getProxyConfigurationClient(proxyURL + "configuration");
		// If no client can be created, the file is not checked and no error is added.
		if ( proxyConfigClient != null) {
			try {
				// check if the file exists based on file type
				if (fileType.equalsIgnoreCase(OverrideConstants.SOURCE_FILE_TYPE)) {
					pathExists = proxyConfigClient.isFileValid(filePath);
					if (!pathExists) {
						errors.add(new ValidationError(getDescriptor().getId(), getDescriptor().getUuid(), "IOQCO",
								1129, Severity.ERROR, filePath));
					}
				}
			}
			catch (HttpClientException e) {
				// A failure to reach the proxy is swallowed, so an unreachable proxy gives no
				// validation error.
				pathExists = false;
			}
		}
	}

	private void doesFileExistsOnLocal(String proxyURL, String filePath, String fileType,
										List<ValidationError> errors) {

		boolean pathExists = false;

		// This type comparison is case-sensitive, so a type such as SOURCE passes doValidate's
		// filter but gets no local check.
		if (fileType.equals(OverrideConstants.SOURCE_FILE_TYPE)) {
			File file = new File(filePath);
			// A directory at the path fails, because the path must exist and be a regular file.
			pathExists = file.exists() && file.isFile();

			if (!pathExists) {
				errors.add(new ValidationError(getDescriptor().getId(), getDescriptor().getUuid(), "IOQCO",
						1132, Severity.ERROR, filePath));
			}

		}

	}

}
