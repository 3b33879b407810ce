/*
 * Provider that passes each row set to native code configured by a parameter string. The first
 * service call builds a ServiceDefinition from that row set's fields, serializes it with toC, and
 * calls native initializeProvider, keeping the returned token. Every service call then serializes
 * fields, rows and the set, calls native serviceProvider, and reads fields and rows back with
 * toJava. doDestroy ends the native side only if a definition was built.
 */
package com.ibm.nex.odpp;

import com.ibm.nex.odpp.internal.FieldDefinition;
import com.ibm.nex.odpp.internal.ServiceDefinition;

import java.util.ArrayList;
import java.util.List;

public class StringBasedNativeProvider extends Provider {
	
    public static final String COPYRIGHT = 
			"\ufffd Copyright IBM Corp. 2013";
	
	/**
	 * Passed unchanged to native initialization.
	 */
	private String parameterString;
	/**
	 * Token returned by native initialization; zero until the first service call completes it.
	 */
	private int serviceToken;
	/**
	 * Null means native initialization has not run; doService and doDestroy both test it.
	 */
	private ServiceDefinition serviceDefinition;
	
	public StringBasedNativeProvider(String parameterString) {
		this.parameterString = parameterString;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.odpp.Provider#validateProvider(com.ibm.nex.odpp.RowSet)
	 */
	@Override
	public boolean validateProvider(RowSet rowSet) {
		return true;
	}

	@Override
	protected void doInit() {
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.odpp.Provider#doService(com.ibm.nex.odpp.RowSet)
	 */
	@Override
	protected void doService(RowSet rowSet) {
		// The native provider is initialized lazily with the first row set's fields
		if (serviceDefinition == null) {
			serviceDefinition = new ServiceDefinition(false);
			// The layout comes from the first row set, not from getFieldDescriptors. Later row
			// sets are serviced with this same definition.
			serviceDefinition.getFieldDefinitions().addAll(getFieldDefinitions(rowSet));
			initializeProvider(serviceDefinition, true);
		}
		
		serviceProvider(rowSet);
	}
	
	@Override
	protected void doDestroy() {
		if (serviceDefinition != null) {
			terminateProvider(serviceToken, serviceDefinition);
		}
	}
	
	protected void initializeProvider(ServiceDefinition serviceDefinition,
			boolean allocateServiceDefinitionPointers) {
		// Serialize field definitions
		for (FieldDefinition fieldDefinition : serviceDefinition.getFieldDefinitions()) {
			fieldDefinition.toC();
		}
		// Serialize service definition
		serviceDefinition.toC();

		serviceToken = initializeProvider(parameterString, serviceDefinition, allocateServiceDefinitionPointers);
	}

	/**
	 * Order is each field, then its row, then the set. Afterwards only fields and rows get toJava;
	 * RowSet.toJava is not called here.
	 */
	protected void serviceProvider(RowSet serviceRowSet) {
		// Serialize rows and fields
		for (Row row: serviceRowSet) {
			for (Field field: row) {
				field.toC();
			}
			row.toC();
		}
		serviceRowSet.toC();
		
		serviceProvider(serviceToken, serviceDefinition, serviceRowSet);
		
		for (Row row: serviceRowSet) {
			for (Field field: row) {
				field.toJava();
			}
			row.toJava();
		}
	}
	
	/**
	 * Unlike doDestroy, this calls native termination without checking that a definition exists.
	 */
	protected void terminateProvider() {
		terminateProvider(serviceToken, serviceDefinition);
	}
	
	/**
	 * Builds definitions from the configured descriptors, with upper-cased names; doService uses
	 * the RowSet overload instead.
	 */
	protected List<FieldDefinition> getFieldDefinitions() {
		List<FieldDefinition> fieldDefinitions = new ArrayList<FieldDefinition>();
		for (FieldDescriptor fieldDescriptor : getFieldDescriptors()) {
			String name = fieldDescriptor.getName();
			DataType dataType = fieldDescriptor.getDataType();
			int length = fieldDescriptor.getLength();
			int precision = fieldDescriptor.getPrecision();
			int scale = fieldDescriptor.getScale();
			fieldDefinitions.add(new FieldDefinition(dataType, length, precision, scale,
					canonicalizeName(name)));
		}
		return fieldDefinitions;
	}

	/**
	 * Example: a row set with fields "name" and "Ssn" gives definitions NAME and SSN, in column
	 * order. Each copies its descriptor's type, length, precision and scale.
	 */
	protected List<FieldDefinition> getFieldDefinitions(RowSet rowSet) {
		List<FieldDefinition> fieldDefinitions = new ArrayList<FieldDefinition>();
		for (int fieldIndex = 0; fieldIndex < rowSet.getFieldCount(); fieldIndex++) {
			FieldDescriptor fieldDescriptor = rowSet.getFieldDescriptor(fieldIndex);
			String name = fieldDescriptor.getName();
			DataType dataType = fieldDescriptor.getDataType();
			int length = fieldDescriptor.getLength();
			int precision = fieldDescriptor.getPrecision();
			int scale = fieldDescriptor.getScale();
			fieldDefinitions.add(new FieldDefinition(dataType, length, precision, scale,
					canonicalizeName(name)));
		}
		return fieldDefinitions;
	}
	
	/**
	 * Its return value becomes serviceToken.
	 */
	private native int initializeProvider(final String parameterString,
			final ServiceDefinition serviceDefinition, final boolean allocateServiceDefinitionPointers);

	private native void serviceProvider(final int serviceToken, 
			final ServiceDefinition serviceDefinition, final RowSet serviceRowSet);

	private native void terminateProvider(final int serviceToken, 
			final ServiceDefinition serviceDefinition);
}
