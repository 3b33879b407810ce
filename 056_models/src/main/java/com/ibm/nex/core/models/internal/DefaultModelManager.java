/*
 * Registers model builder factories under the fully qualified name of the builder type each one
 * reports, and looks them up by that name, given either as a Class or as a string. One
 * DefaultSession is created with the manager and kept as the shared session, and createSession
 * makes new ones. Each session holds this manager, so a successful save in it reaches
 * fireModelSaved, which tells every registered listener.
 */
package com.ibm.nex.core.models.internal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

import com.ibm.nex.core.models.ModelBuilder;
import com.ibm.nex.core.models.ModelBuilderFactory;
import com.ibm.nex.core.models.ModelChangeEvent;
import com.ibm.nex.core.models.ModelChangeListener;
import com.ibm.nex.core.models.ModelManager;
import com.ibm.nex.core.models.Session;

/**
 * Keeps the model builder factories by the name of their builder type, one shared session and
 * the listeners told of saves.
 */
public class DefaultModelManager implements ModelManager {

	/**
	 * Keyed by Class.getName() of the builder type, so a lookup by string needs the full name,
	 * such as "com.ibm.nex.core.models.EObjectModelBuilder". It is only touched inside
	 * synchronized methods, since a HashMap takes no locks of its own.
	 */
	private Map<String, ModelBuilderFactory<?, ?>> factories = new HashMap<String, ModelBuilderFactory<?, ?>>();

	/**
	 * Copy-on-write, so fireModelSaved iterates over a snapshot while listeners are added or
	 * removed from other threads; a listener removed during a save may still get that event.
	 */
	private List<ModelChangeListener> listeners = new CopyOnWriteArrayList<ModelChangeListener>();

	private Session sharedSession;

	public DefaultModelManager() {
		sharedSession = new DefaultSession(this);
	}

	public Session getSharedSession() {
		return sharedSession;
	}

	public Session createSession() {
		return new DefaultSession(this);
	}

	public synchronized void addModelBuilderFactory(ModelBuilderFactory<?, ?> modelBuilderFactory) {
		if (modelBuilderFactory == null) {
			throw new IllegalArgumentException("The argument 'modelBuilderFactory' is null"); //-NLS-1$
		}
		if (modelBuilderFactory.getType() == null) {
			throw new IllegalArgumentException("The model builder factory has no type"); //-NLS-1$
		}
		if (modelBuilderFactory.getFileExtension() == null) {
			throw new IllegalArgumentException("The model builder factory has no file extension"); //-NLS-1$
		}
		String name = modelBuilderFactory.getType().getName();
		// A second factory for the same builder type name is refused instead of replacing the
		// first. For example, adding another EObjectModelBuilderFactory after
		// OptimModelsPlugin.getModelManager() has added one throws IllegalStateException.
		if (factories.containsKey(name)) {
			throw new IllegalStateException("A model builder factory is already added for " + name); //-NLS-1$
		}
		factories.put(name, modelBuilderFactory);
	}

	@SuppressWarnings("unchecked")
	public synchronized <M extends EObject, B extends ModelBuilder<M>> ModelBuilderFactory<M, B> getModelBuilderFactory(Class<B> type) {
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null"); //-NLS-1$
		}
		// The map holds wildcard types, so M and B are not checked at run time; a factory whose
		// model type differs from the caller's shows up later as a ClassCastException. A name with
		// no factory returns null.
		return (ModelBuilderFactory<M, B>) factories.get(type.getName());
	}

	public synchronized ModelBuilderFactory<?, ?> getModelBuilderFactory(String typeName) {
		if (typeName == null) {
			throw new IllegalArgumentException("The argument 'typeName' is null"); //-NLS-1$
		}
		return factories.get(typeName);
	}

	public void addModelChangeListener(ModelChangeListener listener) {
		listeners.add(listener);
	}

	public void removeModelChangeListener(ModelChangeListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Called by DefaultSession once a save has returned without an IOException; every listener
	 * receives the same event object. A listener that throws ends the loop, so later listeners
	 * miss the event and the exception reaches the caller of save.
	 */
	void fireModelSaved(URI uri) {
		ModelChangeEvent event = new ModelChangeEvent(this, uri);
		for (ModelChangeListener listener : listeners) {
			listener.modelSaved(event);
		}
	}
}
