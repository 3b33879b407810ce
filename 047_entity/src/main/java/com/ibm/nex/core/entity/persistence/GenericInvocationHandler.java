package com.ibm.nex.core.entity.persistence;

import com.ibm.nex.core.entity.AttributeProvider;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * An invocation handler for dynamic proxies in tests: it records the method and arguments of the
 * latest call and answers with the default value of the return type, or with a new instance of
 * the entity class where the method returns an entity.
 */
public class GenericInvocationHandler implements InvocationHandler {

	private Class<? extends AttributeProvider> entityClass;

	private Method method;

	private Object[] args;

	public GenericInvocationHandler(Class<? extends AttributeProvider> entityClass) {
		this.entityClass = entityClass;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		// Only the latest call is kept; each call replaces the previous method and arguments.
		this.method = method;
		this.args = args;
		Class<?> returnType = method.getReturnType();
		// Primitive results need a value, since a null for them would fail when the proxy unboxes
		// it.
		if (returnType.isPrimitive()) {
			return defaultValue(returnType);
		}
		// A new entity is returned only when the return type accepts the entity class, such as a
		// supertype of it.
		if (AttributeProvider.class.isAssignableFrom(returnType) && returnType.isAssignableFrom(entityClass)) {
			return entityClass.newInstance();
		}
		return null;
	}

	private static Object defaultValue(Class<?> type) {
		if (type == boolean.class) {
			return Boolean.FALSE;
		}
		if (type == char.class) {
			return Character.valueOf((char) 0);
		}
		if (type == long.class) {
			return 0L;
		}
		if (type == short.class) {
			return (short) 0;
		}
		if (type == byte.class) {
			return (byte) 0;
		}
		if (type == double.class) {
			return 0d;
		}
		if (type == float.class) {
			return 0f;
		}
		if (type == int.class) {
			return 0;
		}
		// Only void reaches this point, since every other primitive has been matched.
		return null; // void
	}

	public Method getMethod() {
		return method;
	}

	public Object[] getArgs() {
		return args;
	}
}
