package com.ibm.nex.executor.component;

import java.util.ArrayList;

/**
 * Notifies registered error listeners of executor and operation errors.
 */
public class ErrorNotifier {

    /**
     * Standard header information
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

    /**
     * File header information
     */
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.executor.component/src/main/java/com/ibm/nex/executor/component/ErrorNotifier.java,v 1.2 2008-06-02 21:08:18 devuser2 Exp $"; //$NON-NLS-1$

    /**
     * List of error listeners
     */
    private ArrayList<ErrorListener> listeners=new ArrayList<ErrorListener>();

    /**
     * Constructor
     */
    public ErrorNotifier() {
    	
    }
    
    /**
     * Add one more error listener to the list of error listeners
     * @param listener
     */
    public void addErrorListener( ErrorListener listener ) {

       /**
        * Add the listener
        */
       listeners.add(listener);
    	
    }
    
    /**
     * Remove an error listener from the list of error listeners
     * @param listener
     */
    public void removeErrorListener( ErrorListener listener ) {
    	

        listeners.remove(listener);
    	
    }
    
    /**
     * Signal that an error has occurred in the executor
     * 
     * @param e - the exception to report
     */
    public void executorError( Exception e ) {
    
    	synchronized ( listeners )  {
    
    		/**
    		 * If there are no listeners, shortcut out
    		 */
    		if ( listeners.size() == 0 ) {
    			return;
    		}
    		
	    	/**
	    	 * Construct an error event
	    	 */
	    	ErrorEvent errorEvent = new ExecutorErrorEvent(this, e);
	    	
	        /**
	         * Fire the event to the error listeners
	         */
	        for (ErrorListener errorListener : listeners) {
	        	try {
	        		errorListener.executorError(errorEvent);
	        	} catch ( Throwable t ) {
	        		/**
	        		 * No need to report errors sending errors :) Let someone else catch
	        		 * the error if it occurs.
	        		 */
	        	}
	
	        }
    	}

    }

    /**
     * Notify the error listeners than an error has occurred
     * 
     * @param e - the exception to report
     * @param operationName - the name of the operation that generated the error
     * @param operationType - the operation type that generated the error
     */
    public void operationError( Exception e, String operationName, String operationType ) {
    
    	synchronized ( listeners )  {

    		/**
    		 * If there are no listeners. shortcut out
    		 */
    		if ( listeners.size() == 0 ) {
    			return;
    		}
    		
	    	/**
	    	 * Construct an error event
	    	 */
	    	ErrorEvent errorEvent = new OperationErrorEvent(this, e,
	    			operationName, operationType);

	        /**
	         * Fire the event to the error listeners
	         */
	        for (ErrorListener errorListener : listeners) {

	            try {
	            	
	            	errorListener.operationError(errorEvent);
	            	
	            } catch ( Throwable t ) {
	            	/**
	            	 * No need catching errors from errors. Let someone else catch
	            	 * the error if it occurs
	            	 */
	            }
	
	        }

     	}
    }
  
}
