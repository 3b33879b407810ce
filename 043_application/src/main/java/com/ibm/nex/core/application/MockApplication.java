package com.ibm.nex.core.application;

import com.ibm.nex.core.util.CommandLine;
import com.ibm.nex.core.util.Option;

/**
 * <p>A mock {@link AbstractApplication} used by the tests.</p>
 * 
 *
 */
public class MockApplication 
	extends AbstractApplication<MockBean>
{

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Captured in preRun so tests can inspect the bean after execute returns; null until then.
	 */
	private MockBean runnable;

	/**
	 * <p>Construct an instance of {@link MockApplication}</p>
	 * 
	 * @param args
	 */
	public MockApplication(
		String[] args) 
	{
		super(args);
	}

	/**
	 * <p>Return the runnable</p>
	 * 
	 * @return the runnable
	 */
	public MockBean getRunnable()
	{
		return runnable;
	}

	/**
	 * @see com.ibm.nex.core.application.AbstractApplication#getConfigLocation()
	 */
	protected String getConfigLocation()
	{
		return "/META-INF/ApplicationTest.xml"; //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.nex.core.application.AbstractApplication#getCommand()
	 */
	protected String getCommand()
	{
		return "mock"; //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.nex.core.application.AbstractApplication#getMinimumFileCount()
	 */
	protected int getMinimumFileCount()
	{
		return 0;
	}

	/**
	 * @see com.ibm.nex.core.application.AbstractApplication#getMaximumFileCount()
	 */
	protected int getMaximumFileCount()
	{
		return 3;
	}

	/**
	 * @see com.ibm.nex.core.application.AbstractApplication#getOptions()
	 */
	protected Option[] getOptions() 
	{
		// Both options take exactly one value; the trailing comma in the array literal is legal
		// Java and adds no element.
		return new Option[] {
				new Option("foo", 'f', "flag", true, 1, 1),
				new Option("bar", 'b', "flag", true, 1, 1),
		};
	}
	
	/**
	 * The option names passed to getOptionValue must match the names declared in getOptions, or
	 * the bean receives whatever the command line returns for an unknown option.
	 */
	@Override
	protected void handleCommandLine(MockBean bean, CommandLine commandLine) 
		throws ApplicationException 
	{
		// handle the foo option
		String foo = commandLine.getOptionValue("foo");
		
		bean.setFoo(foo);
		
		// handle the bar option
		String bar = commandLine.getOptionValue("bar");
		
		bean.setBar(bar);
	}

	/**
	 * @see com.ibm.nex.core.application.AbstractApplication#preRun(java.lang.Object)
	 */
	@Override
	protected void preRun(MockBean runnable)
		throws ApplicationException
	{
		// Stores the bean before doRun so the test can read the values handleCommandLine set.
		this.runnable = runnable;
	}

	@Override
	protected int doRun(MockBean bean) 
		throws ApplicationException 
	{
		bean.doSomething();
		
		// Always reports zero, so the test's status check depends only on execute reaching this
		// point.
		return 0;
	}


}
