package com.ibm.nex.core.models;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Builds one model of type M, either on its own or into a resource.
 */
public interface ModelBuilder<M extends EObject> {

	public Class<M> getType();

	public String getFileExtension();

	public String getName();

	public void setName(String name);

	public String getVersion();

	public void setVersion(String version);

	/**
	 * Builds the model without putting it in any resource.
	 */
	public M build();

	/**
	 * The resource must already be in a resource set; the abstract builder also checks its file
	 * URI and extension.
	 */
	public M build(Resource resource);

	public M build(URI uri, ResourceSet resourceSet);
}
