package com.ibm.nex.core.models;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Checks the arguments and state of a build and leaves the building itself to doBuild.
 */
public abstract class AbstractModelBuilder<M extends EObject> implements ModelBuilder<M> {

	private Class<M> type;

	private String fileExtension;

	private String name;

	private String version;

	public AbstractModelBuilder(Class<M> type, String fileExtension) {
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null"); //-NLS-1$
		}
		// Only an interface is accepted as the model type.
		if (!type.isInterface()) {
			throw new IllegalArgumentException("The argument 'type' is not an interface"); //-NLS-1$
		}
		if (fileExtension == null || fileExtension.length() == 0) {
			throw new IllegalArgumentException("The argument 'fileExtension' is null or empty"); //-NLS-1$
		}
		this.type = type;
		this.fileExtension = fileExtension;
	}

	public Class<M> getType() {
		return type;
	}

	public String getFileExtension() {
		return fileExtension;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null"); //-NLS-1$
		}
		this.name = name;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		if (version == null) {
			throw new IllegalArgumentException("The argument 'version' is null"); //-NLS-1$
		}
		this.version = version;
	}

	public M build() {
		validate();
		// A null resource tells doBuild to build the model without adding it to any resource.
		return doBuild(null);
	}

	public M build(Resource resource) {
		if (resource == null) {
			throw new IllegalArgumentException("The argument 'resource' is null"); //-NLS-1$
		}
		// The URI is checked before membership in a resource set, so a bad URI is reported first.
		checkURI(resource.getURI());
		if (resource.getResourceSet() == null) {
			throw new IllegalArgumentException("The resource is not in a resource set"); //-NLS-1$
		}
		// State is checked only after the arguments, so argument errors come first.
		validate();
		return doBuild(resource);
	}

	public M build(URI uri, ResourceSet resourceSet) {
		checkURI(uri);
		if (resourceSet == null) {
			throw new IllegalArgumentException("The argument 'resourceSet' is null"); //-NLS-1$
		}
		validate();
		// Each call creates a new resource in the set before doBuild runs, and it stays in the set
		// whether or not the build succeeds.
		return doBuild(resourceSet.createResource(uri));
	}

	private void checkURI(URI uri) {
		if (uri == null) {
			throw new IllegalArgumentException("The URI is null"); //-NLS-1$
		}
		// Only file URIs pass; platform or http URIs fail here.
		if (!uri.isFile()) {
			throw new IllegalArgumentException("The URI is not a file URI: " + uri); //-NLS-1$
		}
		// Compared without the dot and case-sensitively: a builder for "xmi" rejects "model.XMI".
		if (!fileExtension.equals(uri.fileExtension())) {
			throw new IllegalArgumentException("The URI does not have the file extension '" + fileExtension + "': " + uri); //-NLS-1$ //-NLS-2$
		}
	}

	/**
	 * Checks the builder's state before a build; subclasses add their own checks after calling
	 * this one.
	 */
	protected void validate() {
		if (name == null) {
			throw new IllegalStateException("The model builder has no name"); //-NLS-1$
		}
	}

	/**
	 * Builds the model and, when the resource is not null, adds it to the resource.
	 */
	protected abstract M doBuild(Resource resource);
}
