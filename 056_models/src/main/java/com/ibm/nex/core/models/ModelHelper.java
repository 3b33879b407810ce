package com.ibm.nex.core.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Answers questions about a list of models: whether they are of more than one class, and which
 * of them are of a given type. Null entries are skipped.
 */
public class ModelHelper<M extends EObject> {

	private List<M> models;

	public ModelHelper(List<M> models) {
		if (models == null) {
			throw new IllegalArgumentException("The argument 'models' is null"); //-NLS-1$
		}
		// Kept, not copied, so later changes to the list show in the answers.
		this.models = models;
	}

	public boolean hasMixedModels() {
		Class<?> first = null;
		for (M model : models) {
			if (model == null) {
				continue;
			}
			if (first == null) {
				first = model.getClass();
			} else if (first != model.getClass()) {
				return true;
			}
		}
		return false;
	}

	public <T extends M> boolean hasSpecializedModels(Class<T> type) {
		return !getSpecializedModels(type).isEmpty();
	}

	public <T extends M> Collection<T> getSpecializedModels(Class<T> type) {
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null"); //-NLS-1$
		}
		List<T> result = new ArrayList<T>();
		for (M model : models) {
			// Null entries drop out, and instances of subclasses of type are included.
			if (type.isInstance(model)) {
				result.add(type.cast(model));
			}
		}
		return result;
	}
}
