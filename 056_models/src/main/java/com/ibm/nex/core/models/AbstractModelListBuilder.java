package com.ibm.nex.core.models;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Checks the state of a list build and leaves the building itself to doBuild.
 */
public abstract class AbstractModelListBuilder<M extends EObject> implements ModelListBuilder<M> {

	private Class<M> type;

	private String name;

	/**
	 * Handed out live by getDiagnostics; nothing in this class clears it.
	 */
	private List<Diagnostic> diagnostics = new ArrayList<Diagnostic>();

	public AbstractModelListBuilder(Class<M> type) {
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null"); //-NLS-1$
		}
		this.type = type;
	}

	public Class<M> getType() {
		return type;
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

	public List<Diagnostic> getDiagnostics() {
		return diagnostics;
	}

	public List<M> build() {
		validate();
		// A null resource tells doBuild to return the models without adding them to a resource.
		return doBuild(null);
	}

	public List<M> build(Resource resource) {
		if (resource == null) {
			throw new IllegalArgumentException("The argument 'resource' is null"); //-NLS-1$
		}
		// Unlike the single-model builder, the resource's URI and resource set are not checked
		// here.
		validate();
		return doBuild(resource);
	}

	protected void validate() {
		if (name == null) {
			throw new IllegalStateException("The model list builder has no name"); //-NLS-1$
		}
	}

	/**
	 * Builds the models and, when the resource is not null, adds them to the resource.
	 */
	protected abstract List<M> doBuild(Resource resource);
}
