package com.ibm.nex.core.mdns;

/**
 * Base of the mDNS question and resource record: the name, the type ({@link RecordTypes}) and
 * the class ({@link RecordClasses}).
 */
public abstract class AbstractRecord
{
	private String name;

	private int type;

	/**
	 * Named clazz because class is a reserved word in Java.
	 */
	private int clazz;

	/**
	 * Creates a record with no name, type 0 and class 0, for the parser to fill in
	 */
	public AbstractRecord()
	{
		super();
	}

	/**
	 * Type and class are stored as given, with no check against RecordTypes or RecordClasses.
	 */
	public AbstractRecord(String name, int type, int clazz)
	{
		this.name = name;
		this.type = type;
		this.clazz = clazz;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public int getClazz()
	{
		return clazz;
	}

	public void setClazz(int clazz)
	{
		this.clazz = clazz;
	}
}
