package com.ibm.nex.core.models;

import java.util.EventObject;

import org.eclipse.emf.common.util.URI;

/**
 * A model was saved at a URI through a session of the model manager that is the event source.
 */
public class ModelChangeEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private URI uri;

	public ModelChangeEvent(ModelManager modelManager, URI uri) {
		super(modelManager);
		this.uri = uri;
	}

	public ModelManager getModelManager() {
		// The cast holds because the only constructor takes a ModelManager as the source.
		return (ModelManager) getSource();
	}

	public URI getURI() {
		return uri;
	}
}
