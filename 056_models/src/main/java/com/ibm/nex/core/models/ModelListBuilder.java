package com.ibm.nex.core.models;

import java.util.List;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Builds a list of models of type M; problems met on the way are kept as diagnostics.
 */
public interface ModelListBuilder<M extends EObject> {

	/**
	 * The class of the models each built list holds.
	 */
	public Class<M> getType();

	public String getName();

	public void setName(String name);

	public List<M> build();

	public List<M> build(Resource resource);

	/**
	 * Read after a build for the problems met while building.
	 */
	public List<Diagnostic> getDiagnostics();
}
