package com.ibm.nex.core.application;

/**
 * <p>A Bean run by the {@link MockApplication}.</p>
 *  
 *
 */
public class MockBean 
{

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	public static final String HEADER    = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.common/com.ibm.nex.core.application/src/test/java/com/ibm/nex/core/application/MockBean.java,v 1.3 2007-09-27 19:45:06 devuser2 Exp $"; //$NON-NLS-1$

	/**
	 * Only read and written through its accessors here; presumably filled by the bean definitions
	 * in the test configuration.
	 */
	private DummyBean  dummy;
	/**
	 * Foo and bar stay null until MockApplication.handleCommandLine sets them from the parsed
	 * command line.
	 */
	private String     foo;
	private String     bar;
	
	/**
	 * <p>Construct an instance of {@link MockBean}</p>
	 * 
	 */
	public MockBean() 
	{
		super();
	}

	/**
	 * <p>Return the dummy</p>
	 * 
	 * @return the dummy
	 */
	public DummyBean getDummy()
	{
		return dummy;
	}

	/**
	 * <p>Set the dummy</p>
	 * 
	 * @param dummy the dummy to set
	 */
	public void setDummy(DummyBean dummy)
	{
		this.dummy = dummy;
	}

	/**
	 * <p>Return the foo</p>
	 * 
	 * @return the foo
	 */
	public String getFoo()
	{
		return foo;
	}

	/**
	 * <p>Set the foo</p>
	 * 
	 * @param foo the foo to set
	 */
	public void setFoo(String foo)
	{
		this.foo = foo;
	}

	/**
	 * <p>Return the bar</p>
	 * 
	 * @return the bar
	 */
	public String getBar()
	{
		return bar;
	}

	/**
	 * <p>Set the bar</p>
	 * 
	 * @param bar the bar to set
	 */
	public void setBar(String bar)
	{
		this.bar = bar;
	}

	/**
	 * <p>Do some work</p>
	 * 
	 */
	public void doSomething()
	{
		
	}
	
}
