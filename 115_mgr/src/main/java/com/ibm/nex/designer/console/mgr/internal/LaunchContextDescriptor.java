/*
 * Wraps a LaunchContext with creation and last-access times so a reaper can discard it after a
 * period without use. Reading the context through getLaunchContext refreshes the access time,
 * canReap reports true once the idle time reaches maxAge, and reaped drops the reference so later
 * reads return null.
 */
package com.ibm.nex.designer.console.mgr.internal;

import com.ibm.nex.core.lifecycle.Reapable;
import com.ibm.nex.launch.component.LaunchContext;

public class LaunchContextDescriptor implements Reapable {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Systems 2010"; //$NON-NLS-1$

	// five minutes
	public static final long DEFAULT_MAX_AGE = 1000 * 60 * 5;

	private long maxAge = DEFAULT_MAX_AGE;

	private long createTimeMillis = System.currentTimeMillis();

	/**
	 * Starts equal to the creation time, so a descriptor that is never read ages from
	 * construction.
	 */
	private long accessTimeMillis = createTimeMillis;

	private LaunchContext launchContext;
	
	public LaunchContextDescriptor(LaunchContext launchContext) {
		this.launchContext = launchContext;
	}
	
	/**
	 * @return the maxAge
	 */
	public long getMaxAge() {
		return maxAge;
	}

	/**
	 * @param maxAge
	 *            the maxAge to set
	 */
	public void setMaxAge(long maxAge) {
		if (maxAge < 1) {
			throw new IllegalArgumentException(
					"The argument 'maxAge' is less than one");
		}
		this.maxAge = maxAge;
	}

	/**
	 * @return the createTimeMillis
	 */
	public long getCreateTimeMillis() {
		return createTimeMillis;
	}

	/**
	 * @return the accessTimeMillis
	 */
	public long getAccessTimeMillis() {
		return accessTimeMillis;
	}
	
	/**
	 * @return the launchContext
	 */
	public LaunchContext getLaunchContext() {
		// update the access time
		accessTimeMillis = System.currentTimeMillis();
		
		return launchContext;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.Reapable#canReap()
	 */
	@Override
	public boolean canReap() {
		// Idle time counts from the last getLaunchContext call; for example, last accessed at 1000
		// with maxAge 300000, at 301000 the duration is 300000 and the descriptor is reapable
		// because the test is inclusive.
		long duration = System.currentTimeMillis() - accessTimeMillis;
		if (duration >= maxAge) {
			return true;
		}
		
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.Reapable#reaped()
	 */
	@Override
	public void reaped() {
		// Afterwards getLaunchContext returns null, which the manager treats as absent and
		// replaces.
		launchContext = null;
	}

}
