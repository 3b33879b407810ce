package com.ibm.nex.core.mdns;

/**
 * A PTR record of a service: the name pointing at it, the time to live (seconds), the class and
 * the destination.
 */
public class Pointer
{
	private final String name;

	/**
	 * In seconds; a long holds any unsigned 32-bit DNS time to live without turning negative.
	 */
	private final long ttl;

	private final int clazz;

	private final String destination;

	/**
	 * Every field is final and set only here, so a pointer never changes after it is built.
	 */
	public Pointer(String name, long ttl, int clazz, String destination)
	{
		this.name = name;
		this.ttl = ttl;
		this.clazz = clazz;
		this.destination = destination;
	}

	public String getName()
	{
		return name;
	}

	public long getTTL()
	{
		return ttl;
	}

	public int getClazz()
	{
		return clazz;
	}

	public String getDestination()
	{
		return destination;
	}
}
