package com.ibm.nex.odpp.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The <code>ServiceDefinition</code> class represents a structure that is used to initialize
 * a service of the foundation library in its native code state of existence.
 * 
 *
 */
public class ServiceDefinition extends Struct {
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012";
	/**
	 * This determines if the result of a serviced operation is copied to the destination
	 */
	private boolean copyToDestination = false;
	
	/**
	 * These are operands for initializing the service
	 */
    private ArrayList<InitializationOperand> initializationOperands = new ArrayList<InitializationOperand>();
    
    /**
     * This is a collection of fields to process
     */
    private ArrayList<FieldDefinition> fieldDefinitions = new ArrayList<FieldDefinition>();
    
    /**
     * This is the service id
     */
    private String serviceId;

	/**
	 * Create a new instance of ServiceDefinition
	 */
	public ServiceDefinition() {
		// By default the serviced result is not copied to the destination.
		this(false);
	}
	
	/**
	 * Create a new instance of ServiceDefinition
	 */
	public ServiceDefinition(boolean copyToDestination) {
		this.copyToDestination = copyToDestination;
	}

	public boolean isCopyToDestination() {
		return copyToDestination;
	}

	public void setCopyToDestination(boolean copyToDestination) {
		this.copyToDestination = copyToDestination;
	}

	public List<InitializationOperand> getInitializationOperands() {
		return initializationOperands;
	}

	/**
	 * Returns the internal list itself, so additions by callers are what native code processes.
	 */
	public List<FieldDefinition> getFieldDefinitions() {
		return fieldDefinitions;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * @see com.ibm.nex.odpp.internal.Struct#toC()
	 */
	@Override
	public native void toC();

	/**
	 * @see com.ibm.nex.odpp.internal.Struct#toJava()
	 */
	@Override
	public native void toJava();	
	/**
	 * @see com.ibm.nex.odpp.internal.Struct#free()
	 */
	@Override
	public native void free();		

}
