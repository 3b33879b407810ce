package com.ibm.nex.executor.component;

/**
 * Dummy operation that does nothing when executed
 * 
 *
 */
public class DummyOperation extends AbstractOperation {

	/**
	 * Standard Header
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	/**
	 * Header Information
	 */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.executor.component/src/main/java/com/ibm/nex/executor/component/DummyOperation.java,v 1.4 2008-06-25 19:04:55 devuser1 Exp $"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.executor.component.AbstractOperation#doExecute(com.ibm.nex.executor.component.ExecutorContext)
	 */
	protected void doExecute(ExecutorContext executorContext)
			throws OperationException {
	}
}
