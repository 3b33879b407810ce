package com.ibm.nex.core.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Creates model builders of type B for models of type M kept in files with one extension.
 */
public interface ModelBuilderFactory<M extends EObject, B extends ModelBuilder<M>> {

	public Class<B> getType();

	public String getFileExtension();

	/**
	 * Makes a builder of the given builder interface.
	 */
	public B createModelBuilder(Class<B> type);
}
