/*
 * Stand-in for com.ibm.datatools.internal.core.resource.ResourceUtil
 * (helpers on data model file resources), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.internal.core.resource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class ResourceUtil {

	private ResourceUtil() {
	}

	/**
	 * Reads a model template from the stream into a new resource with the given URI.
	 */
	public static Resource importFromTemplate(URI uri, InputStream in, Map<?, ?> options) throws IOException {
		Resource resource = new DataModelResourceFactory().createResource(uri);
		resource.load(in, options);
		return resource;
	}
}
