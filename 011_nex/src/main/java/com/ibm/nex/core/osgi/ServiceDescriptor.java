/*
 * Holds one service declaration whose fields are set once by the constructor. The constructor
 * rejects a null type, scope, priority or class name and copies the property list, and compareTo
 * orders descriptors by priority alone.
 */
package com.ibm.nex.core.osgi;

import java.util.ArrayList;
import java.util.List;

/**
 * A service declaration: the declaring bundle, the service type, scope and priority, the class,
 * the init and destroy methods and the properties. Descriptors are ordered by priority.
 */
public class ServiceDescriptor implements Comparable<ServiceDescriptor> {

	private final String namespaceIdentifier;

	private final String type;

	private final Scope scope;

	private final Priority priority;

	private final String className;

	private final String initMethodName;

	private final String destroyMethodName;

	private final List<AbstractProperty> properties;

	/**
	 * The namespace identifier and the init and destroy method names may be null. A null property
	 * list becomes an empty list, so getProperties never returns null.
	 */
	public ServiceDescriptor(String namespaceIdentifier, String type, Scope scope, Priority priority,
			String className, String initMethodName, String destroyMethodName,
			List<AbstractProperty> properties) {
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null");
		}
		if (scope == null) {
			throw new IllegalArgumentException("The argument 'scope' is null");
		}
		if (priority == null) {
			throw new IllegalArgumentException("The argument 'priority' is null");
		}
		if (className == null) {
			throw new IllegalArgumentException("The argument 'className' is null");
		}
		this.namespaceIdentifier = namespaceIdentifier;
		this.type = type;
		this.scope = scope;
		this.priority = priority;
		this.className = className;
		this.initMethodName = initMethodName;
		this.destroyMethodName = destroyMethodName;
		// Because the list is copied, later changes to the caller's list do not reach this
		// descriptor, but the copy is handed out as is by getProperties.
		this.properties = properties == null ? new ArrayList<AbstractProperty>()
				: new ArrayList<AbstractProperty>(properties);
	}

	public String getNamespaceIdentifier() {
		return namespaceIdentifier;
	}

	public String getType() {
		return type;
	}

	public Scope getScope() {
		return scope;
	}

	public Priority getPriority() {
		return priority;
	}

	public String getClassName() {
		return className;
	}

	public String getInitMethodName() {
		return initMethodName;
	}

	public String getDestroyMethodName() {
		return destroyMethodName;
	}

	public List<AbstractProperty> getProperties() {
		return properties;
	}

	/**
	 * Only the priority is compared, so two descriptors of different types or classes with equal
	 * priority compare as 0. A null other throws NullPointerException.
	 */
	public int compareTo(ServiceDescriptor other) {
		return priority.compareTo(other.priority);
	}
}
