/*
 * Gives a build its own EMF resource set, a URI for the main resource and a growing list of
 * diagnostics. Subclasses choose the resource factories through the constructor. createResource
 * without an argument needs setURI first, and the add methods turn statuses and exceptions into
 * diagnostics on one shared list.
 */
package com.ibm.nex.core.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * A build context over its own resource set. Without a map of factories every file extension
 * gets an XMI resource; with one, only the map's extensions are known to the resource set.
 */
public abstract class AbstractBuildContext implements BuildContext {

	public static final String PLUGIN_ID = "com.ibm.nex.core.models"; //-NLS-1$

	private ResourceSet resourceSet;

	private URI uri;

	private List<Diagnostic> diagnostics = new ArrayList<Diagnostic>();

	public AbstractBuildContext() {
		resourceSet = new ResourceSetImpl();
		// Registering under the default extension makes the XMI factory the fallback for any URI
		// whose extension has no factory of its own.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
	}

	public AbstractBuildContext(Map<String, Resource.Factory> extensionToFactoryMap) {
		resourceSet = new ResourceSetImpl();
		// The map's entries are copied into the registry, so later changes to the caller's map do
		// not reach this resource set.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().putAll(extensionToFactoryMap);
	}

	/**
	 * Turns an exception into an error status of this plug-in.
	 */
	public static IStatus toIStatus(Throwable throwable) {
		// Falls back to toString when the exception has no message, for example a bare
		// NullPointerException, so the status text at least names the exception class.
		String message = throwable.getMessage() != null ? throwable.getMessage() : throwable.toString();
		return new Status(IStatus.ERROR, PLUGIN_ID, message, throwable);
	}

	public URI getURI() {
		return uri;
	}

	public void setURI(URI uri) {
		this.uri = uri;
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	public Resource createResource() {
		if (uri == null) {
			throw new IllegalStateException("The build context has no URI"); //-NLS-1$
		}
		return createResource(uri);
	}

	public Resource createResource(URI uri) {
		if (uri == null) {
			throw new IllegalArgumentException("The argument 'uri' is null"); //-NLS-1$
		}
		return resourceSet.createResource(uri);
	}

	public List<Diagnostic> getDiagnostics() {
		return diagnostics;
	}

	public void add(Diagnostic diagnostic) {
		diagnostics.add(diagnostic);
	}

	public void addDiagnostics(IStatus status) {
		diagnostics.add(BasicDiagnostic.toDiagnostic(status));
	}

	public void addDiagnostics(Throwable throwable) {
		addDiagnostics(toIStatus(throwable));
	}

	public void addWarning(IStatus status) {
		// Copies plug-in, code, message and exception from the status but forces the severity to
		// WARNING, so an error status added here counts as a warning.
		diagnostics.add(BasicDiagnostic.toDiagnostic(new Status(IStatus.WARNING, status.getPlugin(), status.getCode(), status.getMessage(), status.getException())));
	}
}
