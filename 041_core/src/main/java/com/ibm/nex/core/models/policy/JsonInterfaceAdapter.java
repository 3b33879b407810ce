package com.ibm.nex.core.models.policy;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Writes a value declared by an interface together with the name of its class, so that it can
 * be read back as the same class.
 */
public class JsonInterfaceAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {

	private static final String CLASS_NAME = "className"; //$NON-NLS-1$

	private static final String DATA = "data"; //$NON-NLS-1$

	public JsonElement serialize(T object, Type type, JsonSerializationContext context) {
		JsonObject wrapper = new JsonObject();
		// The runtime class is stored, not the declared interface, so the reader can rebuild the
		// concrete type.
		wrapper.add(CLASS_NAME, new JsonPrimitive(object.getClass().getName()));
		wrapper.add(DATA, context.serialize(object));
		return wrapper;
	}

	public T deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
		JsonObject wrapper = element.getAsJsonObject();
		JsonElement className = wrapper.get(CLASS_NAME);
		// Input without a class name cannot be mapped to a class and is rejected.
		if (className == null) {
			throw new JsonParseException("The element has no '" + CLASS_NAME + "' member"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		try {
			// The named class must be loadable by the class loader of this class.
			Class<?> clazz = Class.forName(className.getAsString());
			return context.deserialize(wrapper.get(DATA), clazz);
		} catch (ClassNotFoundException e) {
			// A class that cannot be found is reported as a parse error.
			throw new JsonParseException(e);
		}
	}
}
