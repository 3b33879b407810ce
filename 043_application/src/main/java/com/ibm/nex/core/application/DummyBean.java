package com.ibm.nex.core.application;

import org.springframework.context.ApplicationContext;

/**
 * <p>A Bean suitable for driving testing of the {@link AbstractApplicationBean} class.</p>
 * 
 *
 */
public class DummyBean 
	extends AbstractApplicationBean 
{
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	public static final String HEADER    = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.common/com.ibm.nex.core.application/src/test/java/com/ibm/nex/core/application/DummyBean.java,v 1.3 2007-09-27 19:45:06 devuser2 Exp $"; //$NON-NLS-1$

	/**
	 * @see com.ibm.nex.core.application.AbstractApplicationBean#getApplicationContext()
	 */
	@Override
	public ApplicationContext getApplicationContext()
	{
		// Overridden only to widen access to public so the test in the same package can compare
		// the injected context.
		return super.getApplicationContext();
	}

}
