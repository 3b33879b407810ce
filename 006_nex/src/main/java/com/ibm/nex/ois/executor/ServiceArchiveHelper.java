/*
 * Turns a service jar at a URL into the ServiceRequest it carries. The URL must be set before
 * initialization. doInit opens the jar, checks that the manifest holds Service-Name and
 * Service-Version, finds the request entry and parses it as XMI, and doDestroy drops the result.
 * Any read failure reaches the caller as an InvalidServiceArchiveException that names the URL.
 */
package com.ibm.nex.ois.executor;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.SvcPackage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Reads a service archive (a service jar): its manifest names the service and the entry that
 * holds the service request ("Service-Request", by default "SERVICE/request.xmi"), which is
 * loaded as an XMI resource of the svc model when the helper is initialized.
 */
public class ServiceArchiveHelper extends AbstractLifecycle {

	private static final String DEFAULT_REQUEST_LOCATION = "SERVICE/request.xmi"; //$NON-NLS-1$

	private URL url;

	private ServiceRequest serviceRequest;

	public void setUrl(URL url) {
		this.url = url;
	}

	/**
	 * The lifecycle state is checked before the field is read. The field is null until doInit has
	 * loaded it, and null again after doDestroy.
	 */
	public ServiceRequest getServiceRequest() {
		ensureIsInitialized();
		return serviceRequest;
	}

	@Override
	protected void doInit() {
		// With no URL there is no archive to open, so initialization stops here instead of failing
		// later inside openStream.
		if (url == null) {
			throw new IllegalStateException("A URL has not been provided"); //$NON-NLS-1$
		}
		try {
			serviceRequest = loadServiceRequest();
		} catch (IOException e) {
			// The IOException is rewrapped with the URL in the message, and only its message text
			// is kept, not the exception itself as a cause.
			throw new InvalidServiceArchiveException(String.format("The archive '%s' cannot be read (%s)", url, //$NON-NLS-1$
					e.getMessage()));
		}
	}

	@Override
	protected void doDestroy() {
		serviceRequest = null;
	}

	private ServiceRequest loadServiceRequest() throws IOException {
		// The jar is read as a stream, so entries arrive in archive order and each entry's data
		// can be read only while it is the current entry.
		JarInputStream jarInputStream = new JarInputStream(url.openStream());
		try {
			Manifest manifest = jarInputStream.getManifest();
			if (manifest == null) {
				throw new InvalidServiceArchiveException("The file 'META-INF/MANIFEST.MF' not present in archive"); //$NON-NLS-1$
			}
			Attributes attributes = manifest.getMainAttributes();
			// Both attributes must be present, but their values are not used here. The first one
			// that is missing is named in the exception.
			for (String name : new String[] { "Service-Name", "Service-Version" }) { //$NON-NLS-1$ //$NON-NLS-2$
				if (attributes.getValue(name) == null) {
					throw new InvalidServiceArchiveException(String.format("Required attribute '%s' not present", name)); //$NON-NLS-1$
				}
			}
			String requestLocation = attributes.getValue("Service-Request"); //$NON-NLS-1$
			if (requestLocation == null) {
				requestLocation = DEFAULT_REQUEST_LOCATION;
			}
			// Names must match exactly and case-sensitively, so "service/request.xmi" does not
			// match the default. On a match the stream, positioned at that entry's data, is handed
			// to load, and the finally block closes it once parsing returns.
			for (JarEntry entry = jarInputStream.getNextJarEntry(); entry != null; entry = jarInputStream.getNextJarEntry()) {
				if (entry.getName().equals(requestLocation)) {
					return load(jarInputStream, requestLocation);
				}
			}
			throw new InvalidServiceArchiveException(String.format("The entry '%s' not present in archive", requestLocation)); //$NON-NLS-1$
		} finally {
			jarInputStream.close();
		}
	}

	private ServiceRequest load(InputStream inputStream, String location) throws IOException {
		// Touching the package singleton registers the svc model package, so the XMI parser can
		// resolve its types.
		SvcPackage.eINSTANCE.getClass();
		// The entry location only names the resource. The content comes from the stream that is
		// passed to load.
		Resource resource = new XMIResourceImpl(URI.createURI(location));
		resource.load(inputStream, null);
		// The first root object that is a ServiceRequest is returned, and any other roots are
		// ignored.
		for (EObject object : resource.getContents()) {
			if (object instanceof ServiceRequest) {
				return (ServiceRequest) object;
			}
		}
		throw new InvalidServiceArchiveException(String.format("The entry '%s' holds no service request", location)); //$NON-NLS-1$
	}
}
