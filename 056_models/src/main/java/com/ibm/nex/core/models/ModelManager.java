package com.ibm.nex.core.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Holds the model builder factories and hands out sessions to load and save models.
 */
public interface ModelManager {

	public Session getSharedSession();

	public Session createSession();

	public void addModelBuilderFactory(ModelBuilderFactory<?, ?> modelBuilderFactory);

	/**
	 * A factory is found by its builder type or by that type's name; both lookups give the same
	 * factory.
	 */
	public <M extends EObject, B extends ModelBuilder<M>> ModelBuilderFactory<M, B> getModelBuilderFactory(Class<B> type);

	public ModelBuilderFactory<?, ?> getModelBuilderFactory(String typeName);

	public void addModelChangeListener(ModelChangeListener listener);

	public void removeModelChangeListener(ModelChangeListener listener);
}
