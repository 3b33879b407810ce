/*
 * Writes readable dumps to standard output for debugging. dumpData prints raw bytes as a hex and
 * ASCII table. dumpMessage walks a Message's four sections, handing each entry to dumpQuestion or
 * dumpResourceRecord. dumpResourceRecord chooses its format by record type and falls back to
 * getDataAsHex for types it does not decode. The private constructor keeps the class static-only.
 */
package com.ibm.nex.core.mdns;

import java.util.List;
import java.util.Map;

/**
 * This class provides a set of static utility methods
 */
public class Util 
{
	
	// -------------------------------------------------------------------------
	// Public class properties
	// -------------------------------------------------------------------------
	
	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2012";        //$NON-NLS-1$
	
	// -------------------------------------------------------------------------
	// Public static methods
	// -------------------------------------------------------------------------
	
	/**
	 * Dumps a specified byte array, presumably the contents of a datagram packet,
	 * to the standard output device
	 */
	public static void dumpData(
		byte[] data
		)
	{
		// length counts the bytes not yet printed, and offset is the index of the first byte in
		// the current row.
		int length = data.length;
		int offset = 0;
		
		// A row holds at most 16 bytes. An empty array gives 0 here, so nothing at all is printed.
		int rowLength = Math.min(length, 16);
		
		while (rowLength > 0)
		{
			System.out.printf("%08x  ", offset);       //$NON-NLS-1$
			
			// The loop always runs 16 columns so the ASCII column lines up. For a 20-byte array
			// the second row has rowLength 4, and columns 4 through 15 are padded with two spaces
			// each.
			for (int i = 0; i < 16; i++)
			{
				if (i < rowLength)
				{
					int d = ((int)data[offset + i] & 0xff);
					System.out.printf("%02x", d);     //$NON-NLS-1$
				}
				else
				{
					System.out.printf("  ");         //$NON-NLS-1$
				}
				
				System.out.printf(" ");              //$NON-NLS-1$
		
				// An extra space after the eighth byte splits each row into two groups of eight.
				if (i == 7) 
				{
					System.out.printf(" ");          //$NON-NLS-1$
				}
			}
		
			System.out.printf("  |");                //$NON-NLS-1$
			
			for (int i = 0; i < rowLength; i++)
			{
				int d = ((int)data[offset + i] & 0xff);
				// Bytes below 32 show as '.', and any other byte prints as the character with that
				// code.
				char c = d < 32 ? '.' : (char)d;
		
				System.out.printf("%c", c);          //$NON-NLS-1$
			}
			
			System.out.printf("|\n");                //$NON-NLS-1$
		
			// Only the last row can be shorter than 16 bytes, so offset can step by a fixed 16.
			// For 20 bytes, length goes 20, 4, 0, and the loop stops once rowLength becomes 0.
			length -= rowLength;
			offset += 16;
			
			rowLength = Math.min(length, 16);
		}
	}

	/**
	 * Dumps a specified mDNS message to the standard output device
	 */
	public static void dumpMessage(
		Message message
		)
	{
		System.out.printf("    ID.......: %04x\n", message.getId());     //$NON-NLS-1$
		System.out.printf("    FLAGS....: %04x\n", message.getFlags());  //$NON-NLS-1$
		
		// These counts are list sizes, not stored header fields. For a Message built by Parser
		// they match the header counts, because parse adds one entry per count before returning.
		System.out.printf("    QDCOUNT..: %d\n", message.getQuestions().size());   //$NON-NLS-1$
		System.out.printf("    ANCOUNT..: %d\n", message.getAnswers().size());     //$NON-NLS-1$
		System.out.printf("    NSCOUNT..: %d\n", message.getAuthorities().size()); //$NON-NLS-1$
		System.out.printf("    ARCOUNT..: %d\n", message.getAdditionals().size()); //$NON-NLS-1$
		
		List<Question> questions = message.getQuestions();
		
		// Empty sections print neither a heading nor entries.
		if (questions.size() > 0)
		{
			System.out.printf("    Questions (%d):\n", questions.size());           //$NON-NLS-1$
			
			for (Question question : questions)
			{
				dumpQuestion(question);
			}
		}
		
		List<ResourceRecord> answers = message.getAnswers();
		
		if (answers.size() > 0)
		{
			System.out.printf("    Answers (%d):\n", answers.size());               //$NON-NLS-1$
			
			for (ResourceRecord answer : answers)
			{
				dumpResourceRecord(answer);
			}
		}
		
		List<ResourceRecord> authorities = message.getAuthorities();
		
		if (authorities.size() > 0)
		{
			System.out.printf("    Authorities (%d):\n", authorities.size());       //$NON-NLS-1$
			
			for (ResourceRecord authority : authorities)
			{
				dumpResourceRecord(authority);
			}
		}
		
		List<ResourceRecord> additionals = message.getAdditionals();
		
		if (additionals.size() > 0)
		{
			System.out.printf("    Additionals (%d):\n", additionals.size());       //$NON-NLS-1$
			
			for (ResourceRecord additional : additionals)
			{
				dumpResourceRecord(additional);
			}
		}
	}

	/**
	 * Dumps a specified mDNS question to the standard output device
	 */
	public static void dumpQuestion(
		Question question
		)
	{
		System.out.printf(
			"        %s: name='%s', type=0x%04x, class=0x%04x\n",
			question.getClass().getSimpleName(),
			question.getName(),
			question.getType(),
			question.getClazz());
	}
	
	/**
	 * Dumps a specified mDNS resource record to the standard output device
	 */
	public static void dumpResourceRecord(
		ResourceRecord record
		)
	{
		int type = record.getType();
		
		// The five types that Parser decodes print their decoded fields. Every other type prints
		// its raw data.
		switch (type)
		{
		case RecordTypes.A:
			
			System.out.printf(
				"        %s: name='%s', type=A, class=0x%04x, TTL=%d, address=%s\n",
				record.getClass().getSimpleName(),
				record.getName(),
				record.getClazz(),
				record.getTTL(),
				record.getAddress());
			break;
			
		case RecordTypes.AAAA:

			System.out.printf(
				"        %s: name='%s', type=AAAA, class=0x%04x, TTL=%d, address=%s\n",
				record.getClass().getSimpleName(),
				record.getName(),
				record.getClazz(),
				record.getTTL(),
				record.getAddress());
			break;
		
		case RecordTypes.PTR:
			
			System.out.printf(
				"        %s: name='%s', type=PTR, class=0x%04x, TTL=%d, destination=%s\n",
				record.getClass().getSimpleName(),
				record.getName(),
				record.getClazz(),
				record.getTTL(),
				record.getDestination());
			break;

		case RecordTypes.SRV:
			
			System.out.printf(
				"        %s: name='%s', type=SRV, class=0x%04x, TTL=%d, priority=%d, weight=%d, port=%d, target=%s\n",
				record.getClass().getSimpleName(),
				record.getName(),
				record.getClazz(),
				record.getTTL(),
				record.getPriority(),
				record.getWeight(),
				record.getPort(),
				record.getTarget());
			break;

		case RecordTypes.TXT:
			
			System.out.printf(
				"        %s: name='%s', type=TXT, class=0x%04x, TTL=%d\n",
				record.getClass().getSimpleName(),
				record.getName(),
				record.getClazz(),
				record.getTTL());
			
			Map<String, String> text = record.getText();
			
			// The map comes from a HashMap in Parser, so the key order is not the order in the
			// packet. A key written without '=' has a null value, which %s prints as "null".
			for (String key : text.keySet())
			{
				String value = text.get(key);
				
				System.out.printf("            %s=%s\n", key, value);
			}

			break;

		default:
			
			System.out.printf(
				"        %s: name='%s', type=0x%04x, class=0x%04x, TTL=%d, data=%s\n",
				record.getClass().getSimpleName(),
				record.getName(),
				type,
				record.getClazz(),
				record.getTTL(),
				getDataAsHex(record.getData()));
			break;
		}
	}
	
	// -------------------------------------------------------------------------
	// Private class methods
	// -------------------------------------------------------------------------

	/*
	 * Returns a string representation of the hexadecimal byte values of the 
	 * raw data in a specified mDNS resource record
	 */
	private static String getDataAsHex(
		byte[] data
		)
	{
		StringBuilder builder = new StringBuilder();		
		
		// For the bytes 0x0a and 0xff the result is "2 bytes: 0a,ff".
		builder.append(data.length);
		builder.append(" bytes: ");                                //$NON-NLS-1$
		
		for (int i = 0; i < data.length; i++)
		{
			if (i > 0)
			{
				builder.append(',');
			}
			
			// Masking with 0xff stops a negative byte from sign-extending, which would print
			// ffffffff instead of ff.
			builder.append(String.format("%02x", (int)data[i] & 0xff)); //$NON-NLS-1$
		}
		
		return builder.toString();
	}
	
	// -------------------------------------------------------------------------
	// Private constructors
	// -------------------------------------------------------------------------
	
	/*
	 * Prevents instantiation of this utility class
	 */
	private Util() 
	{
		// No further action required here
	}

}
