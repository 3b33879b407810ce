package com.ibm.nex.core.mdns;

import java.util.ArrayList;
import java.util.List;

/**
 * This class encapsulates the properties of an mDNS message. An example of an
 * mDNS message looks as follows:
 * 
 * <pre>
 *         Header Section
 *     +----------------------+
 *     |         ID           |
 *   +----------------------------+
 *   | |QR|   Opcode  |AA|TC|RD|RA|    Z     |   RCODE   |
 *   +----------------------------+
 *   |        QDCOUNT         |        QDCOUNT          |
 *   +--------------+------------+
 *   |        ANCOUNT         |        ANCOUNT          |
 *   +----------------------------+
 *   |       NSCOUNT          |       NSCOUNT           |
 *   +--------------+-------------+
 *   |       ARCOUNT          |       ARCOUNT           |
 *   +----------------------------+
 *          Question Section
 *   +----------------------------+
 *   |          QNAME             |///////////////////|
 *   +-------------+--------------+--+--+--+--+--+--+--+
 *   |          QTYPE             |       QCLASS      |
 *   +----------------------------+ 
 *          Answer Section
 *   +----------------------------+
 *   |          NAME              |///////////////////|
 *   +-------------+--------------+--+--+--+--+--+--+--+
 *   |          TYPE              |       CLASS       |
 *   +--------------+-------------+--+--+--+-----------
 *   |          TTL               |      RDLENGTH     |
 *   +--------------+-------------+--+--+--+--+--+-----
 *   |          RDATA           |///////////////////|--
 *   +----------------------------+ 
 *        Authority Section
 *   +----------------------------+
 *   |          NAME              |///////////////////|
 *   +-------------+--------------+--+--+--+--+--+--+--+
 *   |          TYPE              |       CLASS       |
 *   +--------------+-------------+--+--+--+-----------
 *   |          TTL               |      RDLENGTH     |
 *   +--------------+-------------+--+--+--+--+--+-----
 *   |          RDATA           |///////////////////|--
 *   +----------------------------+ 
 *      Additional Section
 *   +----------------------------+
 *   |          NAME              |///////////////////|
 *   +-------------+--------------+--+--+--+--+--+--+--+
 *   |          TYPE              |       CLASS       |
 *   +--------------+-------------+--+--+--+-----------
 *   |          TTL               |      RDLENGTH     |
 *   +--------------+-------------+--+--+--+--+--+-----
 *   |          RDATA           |///////////////////|--
 *   +----------------------------+ 
 * </pre>
 */
public class Message
{

	// -------------------------------------------------------------------------
	// Public class properties
	// -------------------------------------------------------------------------

	public static final String COPYRIGHT =
			"\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	// -------------------------------------------------------------------------
	// Private instance fields
	// -------------------------------------------------------------------------

	/*
	 * The id of the message
	 */
	private int id;

	/*
	 * The flags of the message
	 */
	private int flags;

	/*
	 * The list of questions in the question section of the message
	 */
	private List<Question> questions;

	/*
	 * The list of resource records in the answer section of the message
	 */
	private List<ResourceRecord> answers;

	/*
	 * The list of resource records in the authority section of the message
	 */
	private List<ResourceRecord> authorities;

	/*
	 * The list of resource records in the additional section of the message
	 */
	private List<ResourceRecord> additionals;

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/*
	 * Creates an mDNS message with a specified id and flags
	 */
	public Message(int id, int flags)
	{
		// The four section lists are created empty here and never replaced, so the getters below
		// never return null and callers may add to them directly, as the parser does.
		this.questions = new ArrayList<Question>();
		this.answers = new ArrayList<ResourceRecord>();
		this.authorities = new ArrayList<ResourceRecord>();
		this.additionals = new ArrayList<ResourceRecord>();

		// Both id and flags are kept as plain ints; nothing here limits them to the 16 bits the
		// header holds, so callers must keep them in range.
		this.id = id;
		this.flags = flags;
	}

	/*
	 * Creates an mDNS message
	 */
	public Message()
	{
		// A zero flags word has the top bit clear, so a message built this way reports itself as a
		// query.
		this(0, 0);
	}

	// -------------------------------------------------------------------------
	// Public instance methods
	// -------------------------------------------------------------------------

	/**
	 * Returns the id of this message
	 * 
	 * @return the id of this message
	 */
	public int getId()
	{
		return this.id;
	}

	/**
	 * Sets the id of this message
	 * 
	 * @param id
	 *            the id of this message
	 */
	public void setId(int id)
	{
		this.id = id;
	}

	/**
	 * Returns the flags of this message
	 * 
	 * @return the flags of this message
	 */
	public int getFlags()
	{
		return this.flags;
	}

	/**
	 * Sets the flags of this message
	 * 
	 * @param flags
	 *            the flags of this message
	 */
	public void setFlags(int flags)
	{
		this.flags = flags;
	}

	/**
	 * Determines whether this message is an mDNS query
	 * 
	 * @return {@code true} if this message is an mDNS query, otherwise
	 *         {@code false}
	 */
	public boolean isQuery()
	{
		// Bit 15 of the flags word is QR; clear means query, set means response. For example
		// 0x8400 is a response and 0x0000 a query.
		if ((this.flags & 0x8000) == 0)
		{
			return true;
		}

		return false;
	}

	/**
	 * Returns the list of questions in the question section of this message
	 * 
	 * @return the list of questions in the question section of this message
	 */
	public List<Question> getQuestions()
	{
		// The live list is returned, not a copy, so changes made by the caller change this
		// message.
		return this.questions;
	}

	/**
	 * Determines whether the message contains a question with the specified
	 * {@code type} code
	 * 
	 * @param type
	 *            Type of questions to filter by
	 * @return {@code true} if there is a question having the specified type
	 */
	public boolean hasQuestion(int type)
	{
		// Only the type is compared; the class and name of a question play no part in the match.
		for (Question question : this.questions)
		{
			if (question.getType() != type)
			{
				continue;
			}
			return true;
		}

		return false;
	}

	/**
	 * Returns the resource records that make up the answer section of this
	 * message
	 * 
	 * @return the resource records that make up the answer section of this
	 *         message
	 */
	public List<ResourceRecord> getAnswers()
	{
		// The live answer list is returned; adding to it changes the section of this message.
		return this.answers;
	}

	/**
	 * Determines whether the answers section contains a resource record with a
	 * specified type
	 * 
	 * @param type
	 *            Type of answers to filter by
	 * @return {@code true} if there is an answer having the specified type
	 */
	public boolean hasAnswer(int type)
	{
		for (ResourceRecord answer : this.answers)
		{
			if (answer.getType() != type)
			{
				continue;
			}
			return true;
		}

		return false;
	}

	/**
	 * Returns the first resource record having a specified type that is part of
	 * the answers section of the message
	 * 
	 * @param type
	 *            Type of answer to filter by
	 * @return The first resource record having a specified type that is part of
	 *         the answers list in the message
	 */
	public ResourceRecord getAnswer(int type)
	{
		// Returns the first match in section order, or null when no answer has that type, so
		// callers must check for null.
		for (ResourceRecord answer : this.answers)
		{
			if (answer.getType() != type)
			{
				continue;
			}
			return answer;
		}

		return null;
	}

	/**
	 * Returns all the resource records having a specified type that are part of
	 * the answers section
	 * 
	 * @param type
	 *            The type of the answers to filter by
	 * @return All the resource records having a specified type that are part of
	 *         the answers section
	 */
	public List<ResourceRecord> getAnswers(int type)
	{
		// A new list is built on every call, so changing it leaves the message untouched; it is
		// empty, never null, when nothing matches.
		List<ResourceRecord> answers = new ArrayList<ResourceRecord>();

		for (ResourceRecord answer : this.answers)
		{
			if (answer.getType() != type)
			{
				continue;
			}
			answers.add(answer);
		}

		return answers;
	}

	/**
	 * Returns the resource records that make up the authority section of this
	 * message
	 * 
	 * @return the resource records that make up the authority section of this
	 *         message
	 */
	public List<ResourceRecord> getAuthorities()
	{
		// The live authority list is returned; adding to it changes the section of this message.
		return this.authorities;
	}

	/**
	 * Determines whether the authority section contains a resource record with
	 * a specified type
	 * 
	 * @param type
	 *            Type of authorities to filter by
	 * @return {@code true} if there is an authority having the specified type
	 */
	public boolean hasAuthority(int type)
	{
		for (ResourceRecord authority : this.authorities)
		{
			if (authority.getType() != type)
			{
				continue;
			}
			return true;
		}

		return false;
	}

	/**
	 * Returns the first resource record having a specified type that is part of
	 * the authority section of the message
	 * 
	 * @param type
	 *            Type of authority to filter by
	 * @return The first resource record having a specified type that is part of
	 *         the authorities list in the message
	 */
	public ResourceRecord getAuthority(int type)
	{
		// Returns the first match in section order, or null when no authority has that type.
		for (ResourceRecord authority : this.authorities)
		{
			if (authority.getType() != type)
			{
				continue;
			}
			return authority;
		}

		return null;
	}

	/**
	 * Returns all the resource records having a specified type that are part of
	 * the authority section
	 * 
	 * @param type
	 *            The type of the authorities to filter by
	 * @return All the resource records having a specified type that are part of
	 *         the authority section
	 */
	public List<ResourceRecord> getAuthorities(int type)
	{
		List<ResourceRecord> authorities = new ArrayList<ResourceRecord>();

		for (ResourceRecord authority : this.authorities)
		{
			if (authority.getType() != type)
			{
				continue;
			}
			authorities.add(authority);
		}

		return authorities;
	}

	/**
	 * Returns the resource records that make up the additional section of this
	 * message
	 * 
	 * @return the resource records that make up the additional section of this
	 *         message
	 */
	public List<ResourceRecord> getAdditionals()
	{
		// The live additional list is returned; adding to it changes the section of this message.
		return this.additionals;
	}

	/**
	 * Determines whether the additional section contains a resource record with
	 * a specified type
	 * 
	 * @param type
	 *            Type of additional records to filter by
	 * @return {@code true} if there is an additional record having the
	 *         specified type
	 */
	public boolean hasAdditionaly(int type)
	{
		for (ResourceRecord additional : this.additionals)
		{
			if (additional.getType() != type)
			{
				continue;
			}
			return true;
		}

		return false;
	}

	/**
	 * Returns the first resource record having a specified type that is part of
	 * the additional section of the message
	 * 
	 * @param type
	 *            Type of additional record to filter by
	 * @return The first resource record having a specified type that is part of
	 *         the additionals list in the message
	 */
	public ResourceRecord getAdditional(int type)
	{
		// Returns the first match in section order, or null when no additional record has that
		// type.
		for (ResourceRecord additional : this.additionals)
		{
			if (additional.getType() != type)
			{
				continue;
			}
			return additional;
		}

		return null;
	}

	/**
	 * Returns all the resource records having a specified type that are part of
	 * the additional section
	 * 
	 * @param type
	 *            The type of the additional records to filter by
	 * @return All the resource records having a specified type that are part of
	 *         the additional section
	 */
	public List<ResourceRecord> getAdditionals(int type)
	{
		// A new list is built on every call; it is empty, never null, when nothing matches.
		List<ResourceRecord> additionals = new ArrayList<ResourceRecord>();

		for (ResourceRecord additional : this.additionals)
		{
			if (additional.getType() != type)
			{
				continue;
			}
			additionals.add(additional);
		}

		return additionals;
	}
}
