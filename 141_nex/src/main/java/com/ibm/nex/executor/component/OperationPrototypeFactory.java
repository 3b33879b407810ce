/*
 * Serves operations by bean name from a Spring application context and checks that each bean is an
 * Operation whose type equals this factory's type. Spring supplies the context through
 * setApplicationContext, and setType has to be called once with a non-null value before lookups
 * can match. Whether each call returns a new instance depends on how the bean is scoped in that
 * context.
 */
package com.ibm.nex.executor.component;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * A factory that can provide Prototype scoped operations.
 * by looking up the operation from a spring bean factory.
 *
 */
public class OperationPrototypeFactory implements OperationFactory, ApplicationContextAware {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor Inc. 2007, 2008, 2009, 2010, 2011";
    
    private ApplicationContext applicationContext;
    /**
     * Set once through setType; getOperation compares each bean's type against it.
     */
    private String type;

    /*
     * (non-Javadoc)
     * @see org.springframework.context.ApplicationContextAware#setApplicationContext(org.springframework.context.ApplicationContext)
     */
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
    	this.applicationContext = applicationContext;
    }
    
    /*
     * (non-Javadoc)
     * @see com.ibm.nex.executor.component.OperationFactory#getOperation(java.lang.String)
     */
    public Operation getOperation(String name) throws ExecutorException {      
    	Object object = null;
        // A failed bean lookup becomes a checked ExecutorException with
        // ERROR_CODE_OPERATION_NAME_LOOKUP and the name as its argument, keeping the Spring
        // exception as the cause.
        try {
			object = applicationContext.getBean(name);
		} 
		catch (BeansException e) {
		    		    
		    throw new ExecutorException(OperationErrorCodes.ERROR_CODE_OPERATION_NAME_LOOKUP, new String[] {name}, "Error occurred looking up operation : {0} .", e);		    
		}
		
		// A bean that is not an Operation, or is null, fails with IllegalArgumentException rather
		// than an ExecutorException.
		if (!(object instanceof Operation)) {
		    throw new IllegalArgumentException("name of operation requested '" + name + "' is not a valid operation");
		}
		
		Operation operation = (Operation) object;
		        
		// The operation's own type has to equal this factory's type; for example, with factory
		// type X, a bean whose getType returns Y is rejected.
		if (!operation.getType().equals(type)) {
            throw new IllegalArgumentException("operation '" + name + "' is not of type '" + this.type+ "'");		    
		}
		return operation;
    }
    
    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        // The type may be set only once, so a second call throws even if it passes the same value.
        if (this.type != null)
        {
            throw new IllegalStateException("The type has already been set");
        }
        if (type == null)
        {
            throw new IllegalArgumentException("The argument 'type' is null");
        }
        this.type = type;
    }
}
