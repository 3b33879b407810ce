package com.ibm.nex.core.models;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * What a build works in: the resource set its models go to, the URI of the main resource and
 * the diagnostics gathered on the way.
 */
public interface BuildContext {

	public URI getURI();

	public void setURI(URI uri);

	public ResourceSet getResourceSet();

	/**
	 * Uses getURI(); the abstract implementation throws IllegalStateException when no URI is set.
	 */
	public Resource createResource();

	public Resource createResource(URI uri);

	public List<Diagnostic> getDiagnostics();

	public void add(Diagnostic diagnostic);

	public void addDiagnostics(IStatus status);

	public void addDiagnostics(Throwable throwable);

	/**
	 * Records the status as a warning, whatever its own severity.
	 */
	public void addWarning(IStatus status);
}
