package com.ibm.nex.xml.schema;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * This is the bundle activator class for the <code>Schemas</code> tests plug-in.
 */
public class SchemaTestsActivator
	implements BundleActivator
{	
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * The shared activator instance
	 */
	private static SchemaTestsActivator activator;
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void start(BundleContext context)
		throws Exception
	{
		// Publishes this instance for getActivator(); it is only non-null between start and stop.
		activator = this;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void stop(BundleContext context)
		throws Exception
	{
		// Cleared on stop so getActivator() returns null once the bundle is no longer active.
		activator = null;
	}
	
	/**
	 * Returns the shared activator instance.
	 * 
	 * @return the shared activator instance
	 */
	public static SchemaTestsActivator getActivator()
	{
		return activator;
	}

}
