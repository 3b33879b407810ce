package com.ibm.nex.core.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Holds the model builder factories and hands out sessions to load and save models.
 */
public interface ModelManager {

	public final static String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public Session getSharedSession();

	public Session createSession();

	public void addModelBuilderFactory(ModelBuilderFactory<?, ?> modelBuilderFactory);

	public <M extends EObject, B extends ModelBuilder<M>> ModelBuilderFactory<M, B> getModelBuilderFactory(Class<B> type);

	public ModelBuilderFactory<?, ?> getModelBuilderFactory(String typeName);

	public void addModelChangeListener(ModelChangeListener listener);

	public void removeModelChangeListener(ModelChangeListener listener);
}
