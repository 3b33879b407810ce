/*
 * Holds the builder interface a model builder factory is for, and rejects null and non-interface
 * types, so getType names an interface.
 */
package com.ibm.nex.core.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Keeps the builder interface a factory makes builders for.
 */
public abstract class AbstractModelBuilderFactory<M extends EObject, B extends ModelBuilder<M>> implements ModelBuilderFactory<M, B> {

	private Class<B> type;

	/**
	 * The raw parameter accepts a plain interface class literal, and the assignment to Class<B> is
	 * unchecked.
	 */
	@SuppressWarnings("unchecked")
	public AbstractModelBuilderFactory(Class type) {
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null"); //-NLS-1$
		}
		if (!type.isInterface()) {
			throw new IllegalArgumentException("The argument 'type' is not an interface"); //-NLS-1$
		}
		this.type = type;
	}

	public Class<B> getType() {
		return type;
	}
}
