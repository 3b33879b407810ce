package com.ibm.nex.core.mdns;

import java.net.InetAddress;
import java.util.Map;

/**
 * An mDNS resource record: name, type, class, time to live (seconds) and the data of its type:
 * the address of an A or AAAA record, the text of a TXT record, the destination of a PTR record,
 * or the priority, weight, port and target of an SRV record. The raw data of a record of another
 * type is kept as bytes.
 */
public class ResourceRecord extends AbstractRecord
{
	/**
	 * In seconds, like the time to live on the wire.
	 */
	private long ttl;

	/**
	 * Only the raw-data constructor and setData set this; the typed constructors leave it null.
	 */
	private byte[] data;

	private InetAddress address;

	private Map<String, String> text;

	private String destination;

	/**
	 * Priority, weight and port stay 0, and the reference fields stay null, unless the record is
	 * built as SRV or set later.
	 */
	private int priority;

	private int weight;

	private int port;

	private String target;

	/**
	 * Creates an empty record, for the parser to fill in
	 */
	public ResourceRecord()
	{
		super();
	}

	/**
	 * Creates a record without data
	 */
	public ResourceRecord(String name, int type, int clazz, long ttl)
	{
		super(name, type, clazz);
		this.ttl = ttl;
	}

	/**
	 * Creates a record of any type with its raw data
	 */
	public ResourceRecord(String name, int type, int clazz, long ttl, byte[] data)
	{
		super(name, type, clazz);
		this.ttl = ttl;
		this.data = data;
	}

	/**
	 * Creates an A or AAAA record
	 */
	public ResourceRecord(String name, int type, int clazz, long ttl, InetAddress address)
	{
		super(name, type, clazz);
		this.ttl = ttl;
		this.address = address;
	}

	/**
	 * Creates a TXT record
	 */
	public ResourceRecord(String name, int type, int clazz, long ttl, Map<String, String> text)
	{
		super(name, type, clazz);
		this.ttl = ttl;
		this.text = text;
	}

	/**
	 * Creates a PTR record
	 */
	public ResourceRecord(String name, int type, int clazz, long ttl, String destination)
	{
		super(name, type, clazz);
		this.ttl = ttl;
		this.destination = destination;
	}

	/**
	 * Creates an SRV record
	 */
	public ResourceRecord(String name, int type, int clazz, long ttl, int priority, int weight,
			int port, String target)
	{
		super(name, type, clazz);
		this.ttl = ttl;
		this.priority = priority;
		this.weight = weight;
		this.port = port;
		this.target = target;
	}

	public long getTTL()
	{
		return ttl;
	}

	public void setTTL(long ttl)
	{
		this.ttl = ttl;
	}

	/**
	 * Returns the stored array itself, so changes to it show in the record.
	 */
	public byte[] getData()
	{
		return data;
	}

	public void setData(byte[] data)
	{
		this.data = data;
	}

	public InetAddress getAddress()
	{
		return address;
	}

	public void setAddress(InetAddress address)
	{
		this.address = address;
	}

	public Map<String, String> getText()
	{
		return text;
	}

	public void setText(Map<String, String> text)
	{
		this.text = text;
	}

	public String getDestination()
	{
		return destination;
	}

	public void setDestination(String destination)
	{
		this.destination = destination;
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
}
