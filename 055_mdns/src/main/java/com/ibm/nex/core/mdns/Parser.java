package com.ibm.nex.core.mdns;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 * This class provides methods that can be used to parse the content of an mDNS
 * message document
 */
public class Parser implements RecordTypes, RecordClasses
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
	 * The byte array holding the raw data of a datagram packet body, which
	 * presumably contains the data of an mDNS message
	 */
	private byte[] data;

	/*
	 * The current offset from the start of the byte array holding the raw data
	 * of a datagram packet body
	 */
	private int offset;

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Creates an mDNS message parser with the specified raw data
	 * 
	 * @param data
	 *            The byte array holding the raw data of a datagram packet body,
	 *            which presumably contains the data of an mDNS message
	 */
	public Parser(byte[] data)
	{
		if (data == null)
		{
			throw new IllegalArgumentException(
					"The argument 'data' is null");
		}

		// Twelve bytes is the fixed header size, so shorter data cannot hold a header; 65535 is
		// the largest UDP payload.
		if (data.length < 12 || data.length > 65535)
		{
			throw new IllegalArgumentException(
					"The argument 'data' is not a valid mDNS message");
		}

		this.data = data;
		this.offset = 0;
	}

	// -------------------------------------------------------------------------
	// Public instance methods
	// -------------------------------------------------------------------------

	/*
	 * Parses the bytes of an mDNS message and returns an object that represents
	 * the message
	 */
	public Message parse()
	{
		Message message = new Message();

		// Parse the message header section

		int id = parseInteger();
		message.setId(id);
		int flags = parseInteger();
		message.setFlags(flags);

		// Each count is an unsigned 16-bit value, from 0 to 65535; the sections must be read in
		// this order because they follow each other in the data.
		int qdCount = parseInteger();
		int anCount = parseInteger();
		int nsCount = parseInteger();
		int arCount = parseInteger();

		try
		{

			// Parse the message question section

			for (int i = 0; i < qdCount; i++)
			{
				Question question = parseQuestion();
				message.getQuestions().add(question);
			}

			// Parse the message answer section

			for (int i = 0; i < anCount; i++)
			{
				ResourceRecord anRR = parseResourceRecord();
				message.getAnswers().add(anRR);
			}

			// Parse the message authority section

			for (int i = 0; i < nsCount; i++)
			{
				ResourceRecord nsRR = parseResourceRecord();
				message.getAuthorities().add(nsRR);
			}

			// Parse the message additional resource records section

			for (int i = 0; i < arCount; i++)
			{
				ResourceRecord arRR = parseResourceRecord();
				message.getAdditionals().add(arRR);
			}

			return message;

		}
		catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException)
		{
			// Counts or lengths that point past the end of the data show up as index errors; they
			// are turned into a parser exception so callers see one failure type.
			throw new ParserException(
					"The argument 'data' is not a valid mDNS message",
					arrayIndexOutOfBoundsException);
		}
		catch (StringIndexOutOfBoundsException stringIndexOutOfBoundsException)
		{
			throw new ParserException(
					"The argument 'data' is not a valid mDNS message",
					stringIndexOutOfBoundsException);
		}
	}

	// -------------------------------------------------------------------------
	// Private instance methods
	// -------------------------------------------------------------------------

	/*
	 * Parses an mDNS question and returns an object that represents the
	 * question
	 */
	private Question parseQuestion()
	{
		Question question = new Question();

		String name = parseString();
		question.setName(name);

		int type = parseInteger();
		question.setType(type);

		int clazz = parseInteger();
		question.setClazz(clazz);

		return question;
	}

	/*
	 * Parses an mDNS resource record and returns an object that represents the
	 * record
	 */
	private ResourceRecord parseResourceRecord()
	{
		ResourceRecord resourceRecord = new ResourceRecord();

		String name = parseString();
		resourceRecord.setName(name);

		int type = parseInteger();
		resourceRecord.setType(type);

		int clazz = parseInteger();
		resourceRecord.setClazz(clazz);

		long ttl = parseLong();
		resourceRecord.setTTL(ttl);

		int dataLength = parseInteger();
		// The raw bytes are copied before the offset moves, so every record keeps its data
		// whatever its type.
		byte[] data = new byte[dataLength];
		System.arraycopy(this.data, this.offset, data, 0, dataLength);
		resourceRecord.setData(data);

		switch (type)
		{
		case A:
		case AAAA:

			// Parse the address

			try
			{
				// RDLENGTH 4 gives an IPv4 address and 16 an IPv6 address; any other length raises
				// the exception, which is ignored and leaves the address unset.
				InetAddress address = InetAddress.getByAddress(data);
				resourceRecord.setAddress(address);
			}
			catch (UnknownHostException unknownHostException)
			{
				// Ignore the exception
			}
			// For A and AAAA the offset is moved past the data by hand, because only the copy was
			// read above.
			this.offset += dataLength;

			break;

		case PTR:

			// Parse the destination

			String destination = parseString();
			resourceRecord.setDestination(destination);

			break;

		case SRV:

			// Parse the priority, weight, port and target

			int priority = parseInteger();
			resourceRecord.setPriority(priority);

			int weight = parseInteger();
			resourceRecord.setWeight(weight);

			int port = parseInteger();
			resourceRecord.setPort(port);

			String target = parseString();
			resourceRecord.setTarget(target);

			break;

		case TXT:

			// Parse the map of key-value pairs

			Map<String, String> text = parseText(data);
			resourceRecord.setText(text);
			this.offset += dataLength;

			break;

		default:
			this.offset += dataLength;

			break;
		}

		return resourceRecord;
	}

	/*
	 * Parses a short value in sequential binary data
	 */
	private int parseInteger()
	{
		// Reads an unsigned big-endian 16-bit value, from 0 to 65535; for example bytes 0x01 0x02
		// give 258.
		int value =
				(((int) this.data[this.offset++] & 0xff) * 256)
						+ (((int) this.data[this.offset++]) & 0xff);

		return value;
	}

	/*
	 * Parses a high order/low order word representation of a DWORD in
	 * sequential binary data (computed in int arithmetic)
	 */
	private long parseLong()
	{
		// The first term is computed in int, so a top byte of 0x80 or higher overflows and gives a
		// negative TTL; for example 0x00 0x00 0x0e 0x10 gives 3600.
		long value =
				((((int) this.data[this.offset++]) & 0xff) * 256) * 256 * 256
						+ ((((int) this.data[this.offset++]) & 0xff) * 256) * 256
						+ (((int) this.data[this.offset++]) & 0xff) * 256
						+ (((int) this.data[this.offset++]) & 0xff);

		return value;
	}

	/*
	 * Parses text in sequential binary data
	 */
	private String parseString()
	{
		StringBuilder builder = new StringBuilder();
		this.offset = parseString(this.offset, builder);

		return builder.toString();
	}

	/*
	 * Parses text in sequential binary data
	 */
	private int parseString(
			int offset,
			StringBuilder builder
			)
	{
		int start = offset;
		// A length byte of 192 or more starts a two-byte compression pointer; a lower value is the
		// length of the next label.
		int length = ((int) this.data[offset++]) & 0xff;

		while (length > 0)
		{
			if (length >= 192)
			{

				// We have a pointer -- follow the pointer and use that data;
				// a pointer must refer to a name located before this one

				int ptr =
						((length - 192) * 256) + (((int) this.data[offset++]) & 0xff);

				// Only pointers to earlier bytes are allowed, which stops a pointer from looping
				// on itself forever.
				if (ptr >= start)
				{
					throw new IllegalArgumentException(
							"The argument 'data' is not a valid mDNS message");
				}

				parseString(ptr, builder);
				// A pointer always ends a name, so the loop stops after following it.
				length = 0;

			}
			else
			{

				// We have a string -- read the string from the data

				if (builder.length() > 0)
				{
					// Labels are joined with dots, so labels 'a' and 'local' become "a.local"; a
					// pointed-to name is joined the same way.
					builder.append('.');
				}

				try
				{

					// Read the next string segment

					builder.append(new String(this.data, offset, length, "UTF-8")); //$NON-NLS-1$
					offset += length;
					length = ((int) this.data[offset++]) & 0xff;

				}
				catch (UnsupportedEncodingException unsupportedEncodingException)
				{
					throw new ParserException(
							"Unable to create string from raw data",
							unsupportedEncodingException);
				}
			}
		}

		// The returned offset is just past the name in this record, not past the pointed-to bytes,
		// so the caller goes on reading after the pointer.
		return offset;
	}

	/*
	 * Parses text in sequential binary data
	 */
	private Map<String, String> parseText(
			byte[] data
			)
	{
		Map<String, String> text = new HashMap<String, String>();

		int i = 0;

		while (i < data.length)
		{
			try
			{

				// Read the next key=value string

				int length = ((int) data[i++]) & 0xff;
				// A length byte larger than what remains raises an index error, which parse turns
				// into a parser exception.
				String pair = new String(
						data,
						i,
						length,
						"UTF-8"); //$NON-NLS-1$

				String key;
				String value;

				int index = pair.indexOf('=');

				// An entry with no '=' is stored with a null value, unlike an entry ending in '=',
				// which gets an empty value.
				if (index != -1)
				{
					key = pair.substring(0, index);
					value = pair.substring(index + 1);
				}
				else
				{
					key = pair;
					value = null;
				}

				// A key that appears twice keeps its last value.
				text.put(key, value);
				i += length;

			}
			catch (UnsupportedEncodingException unsupportedEncodingException)
			{
				throw new ParserException(
						"Unable to create string from raw resource data",
						unsupportedEncodingException);
			}
		}

		return text;
	}

}
