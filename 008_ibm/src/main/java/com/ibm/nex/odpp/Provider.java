/*
 * Abstract base for row-set processors configured with a method (MASK by default) and a non-empty
 * list of field descriptors. Callers set the configuration, then call service. Service checks
 * initialization and runs preService, doService and postService in that order, and postService
 * learns whether the first two finished without a runtime exception. Subclasses supply doService
 * and validateProvider. getFieldIndexes maps the configured field names onto column positions of a
 * given row set.
 */
package com.ibm.nex.odpp;

import com.ibm.nex.mod.logging.AbstractModLifecycle;
import com.ibm.nex.odpp.annotation.ConfigurationValue;
import com.ibm.nex.odpp.converter.ArrayListToFieldDescriptorConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Provider extends AbstractModLifecycle {
	
	public static final String COPYRIGHT = 
			"\ufffd Copyright IBM Corp. 2012";
	
	/**
	 * Upper-cases with the default locale; null passes through. Example: "ssn" and "Ssn" both
	 * become "SSN", so maps keyed by this name find either spelling.
	 */
	public static final String canonicalizeName(final String name) {
		return (name == null) ? null : name.toUpperCase();
	}
	
	private String providerName;
	
	@ConfigurationValue(name = "METHOD", required = true, defaultValue = "MASK")
	private Method method = Method.MASK;
	
	/**
	 * Stays null until one of the setFieldDescriptors overloads runs, so getFieldDescriptors can
	 * return null.
	 */
	@ConfigurationValue(name = "FIELDS", required = true)
	private List<FieldDescriptor> fieldDescriptors;
	
	public String getProviderName() {
		return providerName;
	}
	
	public void setProviderName(final String providerName) {
		this.providerName = providerName;
	}
	
	public Method getMethod() {
		return method;
	}
	
	public void setMethod(final Method method) {
		if (method == null) {
			throw new IllegalArgumentException("The argument 'method' is null");
		}
		this.method = method;
	}
	
	public List<FieldDescriptor> getFieldDescriptors() {
		// Each setter assigns a new ArrayList, so a view taken earlier keeps showing the old list
		// after a later set call.
		return fieldDescriptors == null ? null : Collections.unmodifiableList(fieldDescriptors);
	}

	/**
	 * The raw List may hold FieldDescriptor elements and ArrayList elements. Each ArrayList is
	 * turned into a descriptor by one converter, created on first need. Elements of any other type
	 * are skipped, so the stored list can be empty even when the argument was not.
	 */
	public void setFieldDescriptors(final List fieldDescriptors) {
		if (fieldDescriptors == null) {
			 throw new IllegalArgumentException("The argument 'fieldDescriptors' is null");
		 }
		 if (fieldDescriptors.isEmpty()) {
			 throw new IllegalArgumentException("The argument 'fieldDescriptors' is empty");
		 }
		this.fieldDescriptors = new ArrayList<FieldDescriptor>();
		ArrayListToFieldDescriptorConverter converter = null;
		for (Object element: fieldDescriptors) {
			if (element instanceof FieldDescriptor) {
				this.fieldDescriptors.add((FieldDescriptor) element);
			} else if (element instanceof ArrayList) {
				if (converter == null) {
					converter = new ArrayListToFieldDescriptorConverter();
				}
				this.fieldDescriptors.add(converter.convert((ArrayList) element));
			}
		}
	}
	
	/**
	 * Copies the array elements into a new list, so later changes to the caller's array do not
	 * reach the provider; null elements are kept.
	 */
	public void setFieldDescriptors(final FieldDescriptor... fieldDescriptors) {
		if (fieldDescriptors == null) {
			throw new IllegalArgumentException("The argument 'fieldDescriptors' is null");
		}
		if (fieldDescriptors.length == 0) {
			throw new IllegalArgumentException("The argument 'fieldDescriptors' is empty");
		}
		this.fieldDescriptors = new ArrayList<FieldDescriptor>();
		for (FieldDescriptor fieldDescriptor: fieldDescriptors) {
			this.fieldDescriptors.add(fieldDescriptor);
		}
	}
	
	public abstract boolean validateProvider(final RowSet rowSet);
	
	public void service(final RowSet rowSet) {
		// Initialization is checked before the null argument check.
		ensureIsInitialized();
		
		if (rowSet == null) {
			 throw new IllegalArgumentException("The argument 'rowSet' is null");
		 }
		
		boolean success = false;
		try {
			preService(rowSet);
			doService(rowSet);
			success = true;
		} catch (RuntimeException runtimeException) {
			success = false;
			throw runtimeException;
		} finally {
			// Runs even when preService or doService throws, with success false; the exception is
			// then rethrown unchanged. If postService itself throws, that exception replaces the
			// original one.
			postService(rowSet, success);
		}

	}
	
	/**
	 * Get field indexes.
	 * 
	 * @param rowSet
	 * @return field indexes
	 */
	protected int[] getFieldIndexes(final RowSet rowSet) {
		// Example: configured fields NAME and SSN against a row set with columns ID and SSN give
		// {-1, 1}. An unmatched name yields -1, so callers must check before indexing.
		int[] fieldIndexes = new int[fieldDescriptors.size()];
		for (int i = 0; i < fieldIndexes.length; i++) {
			FieldDescriptor fieldDescriptor = fieldDescriptors.get(i);
			fieldIndexes[i] = rowSet.getFieldIndex(fieldDescriptor.getName());
		}
		return fieldIndexes;
	}
	
	protected void preService(final RowSet rowSet) {
		// Do nothing
	}

	protected abstract void doService(final RowSet rowSet);
	
	protected void postService(final RowSet rowSet, final boolean success) {
		// Do nothing
	}
}
