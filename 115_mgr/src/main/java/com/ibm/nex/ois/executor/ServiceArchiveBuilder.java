package com.ibm.nex.ois.executor;

import com.ibm.nex.core.util.Version;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.svc.ServiceRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Builds a service archive (a service jar) as {@link ServiceArchiveHelper} reads it: the manifest
 * names the service, its version and the entry holding the service request, which is saved there
 * as XMI.
 */
public class ServiceArchiveBuilder {

	private static final String REQUEST_LOCATION = "SERVICE/request.xmi"; //$NON-NLS-1$

	/**
	 * Builds the archive in a new temporary file.
	 */
	public File build(ServiceRequest serviceRequest, Version serviceVersion) throws IOException {
		// The caller owns the temporary file and has to delete it; it is kept if building fails.
		File file = File.createTempFile("service", ".jar"); //$NON-NLS-1$ //$NON-NLS-2$
		build(file, serviceRequest, serviceVersion);
		return file;
	}

	public void build(File file, ServiceRequest serviceRequest, Version serviceVersion) throws IOException {
		Manifest manifest = new Manifest();
		Attributes attributes = manifest.getMainAttributes();
		// The Manifest-Version header is written first among the main attributes.
		attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0"); //$NON-NLS-1$
		attributes.putValue("Service-Name", serviceRequest.getName()); //$NON-NLS-1$
		attributes.putValue("Service-Version", serviceVersion.toString()); //$NON-NLS-1$
		attributes.putValue("Service-Request", REQUEST_LOCATION); //$NON-NLS-1$

		// A copy is saved, so the request stays in the resource it came from.
		byte[] request = EcoreUtils.saveModel(EcoreUtil.copy(serviceRequest));
		// The constructor writes the manifest as the jar's first entry, so the service headers are
		// in place before the request entry.
		JarOutputStream outputStream = new JarOutputStream(new FileOutputStream(file), manifest);
		try {
			outputStream.putNextEntry(new JarEntry(REQUEST_LOCATION));
			outputStream.write(request);
			outputStream.closeEntry();
		} finally {
			// Closing the jar stream also closes the file stream under it, on failure as well.
			outputStream.close();
		}
	}
}
