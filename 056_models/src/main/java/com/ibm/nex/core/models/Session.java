/*
 * Declares how callers load, look up, unload and save models within a session's single resource
 * set, and how they reach the ModelManager that made the session. In DefaultSession, hasModel and
 * getModel only inspect resources already in the set, load reads from storage when needed, and
 * every save form ends in save(Resource, Map).
 */
package com.ibm.nex.core.models;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Loads and saves models in one resource set.
 */
public interface Session {

	public ModelManager getModelManager();

	public ResourceSet getResourceSet();

	public Resource createResource(URI uri);

	public Resource getResource(URI uri, boolean loadOnDemand);

	public boolean hasModel(URI uri);

	public <M extends EObject> M getModel(URI uri, Class<M> type);

	public Resource load(URI uri) throws CoreException;

	public <M extends EObject> M load(URI uri, Class<M> type) throws CoreException;

	public void unload(URI uri);

	public void save(Resource resource) throws CoreException;

	public void save(Resource resource, Map<?, ?> options) throws CoreException;

	public Resource save(EObject model, Map<?, ?> options) throws CoreException;

	public Resource save(URI uri, EObject model) throws CoreException;

	public Resource save(URI uri, EObject model, Map<?, ?> options) throws CoreException;
}
