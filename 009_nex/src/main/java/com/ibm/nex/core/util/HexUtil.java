package com.ibm.nex.core.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Utility methods for helping display binary data in a hex dump.
 * 
 */
public class HexUtil
{

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * The number of bytes to display on a line of output.
	 */
	private static final int DUMP_LINE_WIDTH = 16;

	/**
	 * Turns binary data into a 16-byte-per-line hex dump with offset and
	 * translated data.
	 * 
	 * @param data
	 *            a buffer containing the data to display.
	 * 
	 * @return a string representation of the specified binary data.
	 */
	public static String getDumpData(byte[] data)
	{
		// Throws NullPointerException on null data, because data.length is read first.
		return getDumpData(data, 0, data.length);
	}

	/**
	 * Turns binary data into a 16-byte-per-line hex dump with offset and
	 * translated data.
	 * 
	 * @param data
	 *            a buffer containing the data to display.
	 * @param length
	 *            the number of bytes to display.
	 * 
	 * @return a string representation of the specified binary data.
	 */
	public static String getDumpData(byte[] data, int offset, int length)
	{
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		PrintStream stream = new PrintStream(outputStream);
		dumpData(data, offset, length, stream);
		stream.flush();
		// Decodes with the platform default charset, which is also what PrintStream used to
		// encode.
		return outputStream.toString();
	}

	/**
	 * Turns binary data into a 16-byte-per-line hex dump with offset and
	 * translated data.
	 * 
	 * @param data
	 *            a buffer containing the data to display.
	 */
	public static void dumpData(byte[] data)
	{
		dumpData(data, 0, data.length);
	}

	/**
	 * Turns binary data into a 16-byte-per-line hex dump with offset and
	 * translated data.
	 * 
	 * @param data
	 *            a buffer containing the data to display.
	 * @param length
	 *            the number of bytes to display.
	 */
	public static void dumpData(byte[] data, int offset, int length)
	{
		dumpData(data, offset, length, System.out);
	}

	/**
	 * Turns binary data into a 16-byte-per-line hex dump with offset and
	 * translated data.
	 * 
	 * @param data
	 *            a buffer containing the data to display.
	 */
	public static void dumpData(byte[] data, PrintStream stream)
	{
		dumpData(data, 0, data.length, stream);
	}

	/**
	 * Turns binary data into a 16-byte-per-line hex dump with offset and
	 * translated data.
	 * 
	 * @param data
	 *            a buffer containing the data to display.
	 * @param length
	 *            the number of bytes to display.
	 */
	public static void dumpData(byte[] data, int offset, int length, PrintStream stream)
	{
		// Prints one line per 16 bytes; the last line is shorter, and the loop stops when length
		// reaches 0 or below.
		for (int chunk = Math.min(length, DUMP_LINE_WIDTH); chunk > 0; chunk = Math.min(length, DUMP_LINE_WIDTH))
		{
			// The offset printed is the absolute index into data, not relative to the starting
			// offset.
			stream.printf("%08x  ", offset);
			for (int i = 0; i < DUMP_LINE_WIDTH; i++)
			{
				if (i < chunk)
				{
					int b = data[offset + i] & 0xff;
					stream.printf("%02x", b);
				}
				else
				{
					// Short final lines are padded so the text column stays aligned with full
					// lines.
					stream.printf("  ");
				}
				stream.printf(" ");
				// An extra space after the eighth byte splits each line into two groups of eight.
				if (i == 7)
				{
					stream.printf(" ");
				}
			}

			stream.printf("  |");
			for (int i = 0; i < chunk; i++)
			{
				int b = data[offset + i] & 0xff;
				// Control bytes below 32 print as '.'; bytes 127 and above are printed as Latin-1
				// characters.
				char c = (b < 32) ? '.' : (char) b;
				stream.printf("%c", c);
			}
			stream.printf("|\n");

			length -= chunk;
			// Adding the full width is correct because only the final chunk can be shorter.
			offset += DUMP_LINE_WIDTH;
		}

	}

	/**
	 * Construction of objects from this class is prohibited.
	 */
	private HexUtil()
	{
	}

}
