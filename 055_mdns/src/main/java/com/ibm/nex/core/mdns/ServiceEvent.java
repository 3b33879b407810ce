package com.ibm.nex.core.mdns;

import java.util.EventObject;

/**
 * Carries a service event type code, one of the constants below, and a service name; the type is
 * not checked against those constants.
 */
public class ServiceEvent extends EventObject
{

	// -------------------------------------------------------------------------
	// Public class properties (event types)
	// -------------------------------------------------------------------------

	public static final String COPYRIGHT =
			"\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * The mDNS service with the specified name is about to time out
	 */
	public static final int SERVICE_ABOUT_TO_TIME_OUT = 1;

	/**
	 * The mDNS service with the specified name has timed out
	 */
	public static final int SERVICE_HAS_TIMED_OUT = 2;

	/**
	 * The mDNS service with the specified name has been registered and is now
	 * available for consumption on the local network
	 */
	public static final int SERVICE_HAS_BEEN_REGISTERED = 3;

	/**
	 * The mDNS service with the specified name has been updated and is now
	 * available for consumption on the local network
	 */
	public static final int SERVICE_HAS_BEEN_UPDATED = 4;

	/**
	 * The mDNS service with the specified name has been unregistered and is no
	 * longer available for consumption on the local network
	 */
	public static final int SERVICE_HAS_BEEN_UNREGISTERED = 5;

	// -------------------------------------------------------------------------
	// Private class properties
	// -------------------------------------------------------------------------

	/*
	 * The (serial) version UID of this class
	 */
	private static final long serialVersionUID = -8634950423511347913L;

	// -------------------------------------------------------------------------
	// Private instance fields
	// -------------------------------------------------------------------------

	private int type;
	/**
	 * The name is stored as given and may be null.
	 */
	private String name;

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	public ServiceEvent(
			Object source,
			int type,
			String name
			)
	{
		super(source);

		this.type = type;
		this.name = name;
	}

	// -------------------------------------------------------------------------
	// Public instance methods
	// -------------------------------------------------------------------------

	public int getType()
	{
		return this.type;
	}

	public String getName()
	{
		return this.name;
	}
}
