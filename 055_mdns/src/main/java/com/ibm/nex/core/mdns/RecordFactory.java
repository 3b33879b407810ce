package com.ibm.nex.core.mdns;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Map;

/**
 * This class provides a set of record factory methods, which can be used to
 * construct instances of various mDNS records
 */
public class RecordFactory 
{
	
	// -------------------------------------------------------------------------
	// Public class properties
	// -------------------------------------------------------------------------
	
	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2012";        //$NON-NLS-1$
	
	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------
	
	/**
	 * Creates an mDNS record factory
	 */
	public RecordFactory() 
	{
		// No further action required here
	}

	// -------------------------------------------------------------------------
	// Public instance methods -- factory methods
	// -------------------------------------------------------------------------
	
	/**
	 * Creates an mDNS question with the specified name, type and class
	 */
	public Question createQuestion(
		String name,
		int type,
		int clazz
		)
	{
		// Only the name is checked; type and class are passed on as given.
		if (name == null) throw new IllegalArgumentException(
			"The argument 'name' is null");
		if (name.isEmpty()) throw new IllegalArgumentException(
			"The argument 'name' denotes an empty name");
	
		Question question = new Question(
			name, 
			type, 
			clazz);

		return question;
	}
	
	/**
	 * Creates an mDNS resource record of type A with the specified name and address
	 */
	public ResourceRecord createA(
		String name,
		int clazz,
		long ttl,
		InetAddress address
		)
	{
		if (name == null) throw new IllegalArgumentException(
			"The argument 'name' is null");
		if (name.isEmpty()) throw new IllegalArgumentException(
			"The argument 'name' denotes an empty name");
		// A null address also fails this check, because instanceof is false for null.
		if (!(address instanceof Inet4Address)) throw new IllegalArgumentException(
			"The argument 'address' does not denote an IPv4 address");
	
		ResourceRecord record = new ResourceRecord(
			name, 
			RecordTypes.A, 
			clazz, 
			ttl,
			address);

		return record;
	}
	
	/**
	 * Creates an mDNS resource record of type AAAA with the specified name and address
	 */
	public ResourceRecord createAAAA(
		String name,
		int clazz,
		long ttl,
		InetAddress address
		)
	{
		if (name == null) throw new IllegalArgumentException(
			"The argument 'name' is null");
		if (name.isEmpty()) throw new IllegalArgumentException(
			"The argument 'name' denotes an empty name");
		// A null address also fails this check, because instanceof is false for null.
		if (!(address instanceof Inet6Address)) throw new IllegalArgumentException(
			"The argument 'address' does not denote an IPv6 address");
	
		ResourceRecord record = new ResourceRecord(
			name, 
			RecordTypes.AAAA, 
			clazz, 
			ttl,
			address);

		return record;
	}
	
	/**
	 * Creates an mDNS resource record of type TXT with the specified name and text
	 */
	public ResourceRecord createTXT(
		String name,
		int clazz,
		long ttl,
		Map<String, String> text
		)
	{
		if (name == null) throw new IllegalArgumentException(
			"The argument 'name' is null");
		if (name.isEmpty()) throw new IllegalArgumentException(
			"The argument 'name' denotes an empty name");
		if (text == null) throw new IllegalArgumentException(
			"The argument 'text' is null");
		// An empty map is refused, so a TXT record made here always holds at least one entry.
		if (text.isEmpty()) throw new IllegalArgumentException(
			"The argument 'text' denotes an empty map");
	
		ResourceRecord record = new ResourceRecord(
			name, 
			RecordTypes.TXT, 
			clazz, 
			ttl,
			text);

		return record;
	}
	
	/**
	 * Creates an mDNS resource record of type PTR with the specified name and destination
	 */
	public ResourceRecord createPTR(
		String name,
		int clazz,
		long ttl,
		String destination
		)
	{
		if (name == null) throw new IllegalArgumentException(
			"The argument 'name' is null");
		if (name.isEmpty()) throw new IllegalArgumentException(
			"The argument 'name' denotes an empty name");
		if (destination == null) throw new IllegalArgumentException(
			"The argument 'destination' is null");
		if (destination.isEmpty()) throw new IllegalArgumentException(
			"The argument 'destination' denotes an empty name");
	
		ResourceRecord record = new ResourceRecord(
			name, 
			RecordTypes.PTR, 
			clazz, 
			ttl,
			destination);

		return record;
	}
	
	/**
	 * Creates an mDNS resource record of type SRV with the specified name, port and
	 * target
	 */
	public ResourceRecord createSRV(
		String name,
		int clazz,
		long ttl,
		int priority,
		int weight,
		int port,
		String target
		)
	{
		if (name == null) throw new IllegalArgumentException(
			"The argument 'name' is null");
		if (name.isEmpty()) throw new IllegalArgumentException(
			"The argument 'name' denotes an empty name");
		if (target == null) throw new IllegalArgumentException(
			"The argument 'target' is null");
		if (target.isEmpty()) throw new IllegalArgumentException(
			"The argument 'target' denotes an empty name");
	
		// Priority, weight and port are not range checked here, though each fits in 16 bits only.
		ResourceRecord record = new ResourceRecord(
			name, 
			RecordTypes.SRV, 
			clazz, 
			ttl,
			priority,
			weight,
			port,
			target);

		return record;
	}
	
}
