package com.ibm.nex.core.mdns;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;

/**
 * A service known to the mDNS service: its name, time to live (seconds) from the time stamp
 * (milliseconds), SRV priority, weight, port and target, addresses, text and pointers, and
 * whether it was registered locally or learned from the network.
 */
public class ServiceInformation
{
	private String name;

	private long ttl;

	/**
	 * The time stamp in milliseconds that the time to live counts from. It is 0 until setMillis,
	 * so for any ordinary ttl a service that never got one counts as timed out.
	 */
	private long millis;

	private int priority;

	private int weight;

	private int port;

	private String target;

	private List<InetAddress> addresses;

	private Map<String, String> text;

	private List<Pointer> pointers;

	/**
	 * New instances count as local until setLocal(false) marks one as learned from the network.
	 */
	private boolean local = true;

	/**
	 * Creates an empty local service description
	 */
	public ServiceInformation()
	{
		super();
	}

	/**
	 * Creates a local service description
	 */
	public ServiceInformation(String name, long ttl, int port, String target,
			List<InetAddress> addresses, Map<String, String> text, List<Pointer> pointers)
	{
		this.name = name;
		this.ttl = ttl;
		this.port = port;
		this.target = target;
		this.addresses = addresses;
		this.text = text;
		this.pointers = pointers;
	}

	/**
	 * @return whether the time to live has passed since the time stamp
	 */
	public boolean hasTimedOut()
	{
		// Reaching the expiry exactly already counts as timed out.
		return System.currentTimeMillis() >= getExpiryMillis();
	}

	/**
	 * @return whether the time to live passes within the given milliseconds
	 */
	public boolean isAboutToTimeOut(long millis)
	{
		// For example, with expiry 130 000, a time of 126 000 and millis 5 000, 131 000 >= 130
		// 000, so this returns true.
		return System.currentTimeMillis() + millis >= getExpiryMillis();
	}

	private long getExpiryMillis()
	{
		// ttl is in seconds and millis in milliseconds: millis 10 000 with ttl 120 gives 130 000.
		return millis + ttl * 1000L;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public long getTTL()
	{
		return ttl;
	}

	public void setTTL(long ttl)
	{
		this.ttl = ttl;
	}

	public long getMillis()
	{
		return millis;
	}

	public void setMillis(long millis)
	{
		this.millis = millis;
	}

	public int getPriority()
	{
		return priority;
	}

	public void setPriority(int priority)
	{
		this.priority = priority;
	}

	public int getWeight()
	{
		return weight;
	}

	public void setWeight(int weight)
	{
		this.weight = weight;
	}

	public int getPort()
	{
		return port;
	}

	public void setPort(int port)
	{
		this.port = port;
	}

	public String getTarget()
	{
		return target;
	}

	public void setTarget(String target)
	{
		this.target = target;
	}

	public List<InetAddress> getAddresses()
	{
		return addresses;
	}

	public void setAddresses(List<InetAddress> addresses)
	{
		this.addresses = addresses;
	}

	public Map<String, String> getText()
	{
		return text;
	}

	public void setText(Map<String, String> text)
	{
		this.text = text;
	}

	public List<Pointer> getPointers()
	{
		return pointers;
	}

	public void setPointers(List<Pointer> pointers)
	{
		this.pointers = pointers;
	}

	public boolean isLocal()
	{
		return local;
	}

	public void setLocal(boolean local)
	{
		this.local = local;
	}
}
