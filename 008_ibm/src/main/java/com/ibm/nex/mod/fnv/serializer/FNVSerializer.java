package com.ibm.nex.mod.fnv.serializer;

import java.io.PrintWriter;
import java.util.Arrays;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * FNV serializer class.
 * 
 * Converts an object annotated using the package com.ibm.nex.mod.fnv.annotation
 * annotations to the FNV serialized form.
 */
public class FNVSerializer extends FNVBasicSerializer {

	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2013";

	protected int maxLineSize;

	protected boolean prettyPrint;

	/**
	 * Hides the inherited indent. The base class writeLine and getIndent use the other field,
	 * which this class never reads.
	 */
	protected int indent;

	// Infrastructure to support inlined statements
	protected boolean processingMultipleInlinedStatements;

	/**
	 * While inlining, entries are joined with ", " into this one line until flushCachedLine prints
	 * it.
	 */
	protected String cachedLine;

	protected FNVSerializerFilter filter;

	/**
	 * Constructor
	 */
	public FNVSerializer() {
		prettyPrint = true;
		// -1 means lines are never wrapped.
		maxLineSize = -1;
		indent = 0;
		processingMultipleInlinedStatements = false;
		this.filter = new FNVDefaultSerializerFilter();
	}

	/**
	 * Constructor
	 * 
	 * @param maxLineSize
	 *            Maximum length of any line
	 * @param prettyPrint
	 *            True-> Generate Pretty Print, False-> Do not generate pretty
	 *            print
	 */
	public FNVSerializer(int maxLineSize, boolean prettyPrint) {
		this.prettyPrint = prettyPrint;
		this.maxLineSize = maxLineSize;
		indent = 0;
		processingMultipleInlinedStatements = false;
		this.filter = new FNVDefaultSerializerFilter();
	}

	/**
	 * Set the filter
	 * 
	 * @param filter
	 *            Filter
	 */
	public void setFilter(FNVSerializerFilter filter) {
		this.filter = filter;
	}

	/**
	 * Convenience method to generate FNV string
	 * 
	 * @param object
	 *            Object to be serialized
	 * @param out
	 *            PrintWriter
	 * @throws FNVSerializeException
	 */
	public void write(Object object, PrintWriter out) throws FNVSerializeException {
		indent = 0;
		processingMultipleInlinedStatements = false;
		cachedLine = "";
		super.generate(out, object);
		// An inline run still open when generate returns is flushed here. It reaches the writer
		// after generate's own flush, so the caller must flush out again.
		flushCachedLine();
	}

	/**
	 * Write a field that is not a container
	 * 
	 * @param clazz
	 *            Class type
	 * @param name
	 *            Name of the field
	 * @param value
	 *            Value of the field
	 * @param escaped
	 *            True->Value is escaped, False->Value is not Escaped
	 */
	@Override
	@SuppressWarnings("rawtypes")
	protected void writeField(Class clazz, String name, String value, boolean escaped) {
		// A null filter writes everything. The default filter drops null values, so the empty
		// valueString is used only with a custom filter.
		if (this.filter == null || !this.filter.filter(clazz, name, value)) {
			String valueString = "";
			if (value != null) {
				valueString = value.toString();

				// Check to see if needs to be escaped
				if (escaped)
					valueString = StringEscapeUtils.escapeJava(valueString);

				// To make things easy put down all strings with quotes
				if (isValueQuoted(clazz, valueString))
					valueString = "\"" + valueString + "\"";
			}

			String spacing;
			if (processingMultipleInlinedStatements) {
				spacing = "";
				if (cachedLine.length() > 0) {
					cachedLine += ", ";
				} else {
					cachedLine += this.spaces(indent);
					// Pads the name so that "=" lines up at column 30 plus one space. Names longer
					// than 30 minus indent get no padding.
					spacing = this.spaces(30 - name.length() - indent);
				}
				cachedLine += name;
				cachedLine += " ";
				cachedLine += spacing;
				cachedLine += "=";
				cachedLine += " ";
				cachedLine += valueString;
			} else {
				writeLine(this.spaces(indent) + name + this.spaces(30 - name.length() - indent) + " = " + valueString);
			}
		}
	}

	/**
	 * Flush the cached line of text for multiple inlined items
	 */
	protected void flushCachedLine() {
		if (processingMultipleInlinedStatements) {
			processingMultipleInlinedStatements = false;
			writeLine(cachedLine);
			cachedLine = "";
		}
	}

	/**
	 * Write the beginning of a container
	 * 
	 * @param containerType
	 *            The class type
	 * @param containerName
	 *            Name of the container
	 * @param containerValue
	 *            Value of the container
	 * @param inlined
	 *            True->Inlined Container, False->Non-Inlined Container
	 * @param escaped
	 *            True->Value is escaped, False->Value is not Escaped
	 */
	@Override
	@SuppressWarnings({ "rawtypes" })
	protected void writeContainerBegin(Class containerType, String containerName, String containerValue,
			boolean inlined, boolean escaped) {
		boolean addIndent = false;

		if (inlined) {
			// Check if we are already processing multiple Inlined items
			if (processingMultipleInlinedStatements) {
				// A second inlined container closes the previous run first, so each run gets its
				// own line.
				flushCachedLine();
			}

			processingMultipleInlinedStatements = true;
			cachedLine = "";
			addIndent = true;
		}

		// Inside an inline run, a non-inlined container is added to the cached line and does not
		// deepen the indent.
		if (!processingMultipleInlinedStatements) {
			addIndent = true;
		}

		writeField(containerType, containerName, containerValue, escaped);

		if (addIndent) {
			this.indent++;
		}

	}

	/**
	 * Write the end of a container
	 * 
	 * @param containerType
	 *            The class type
	 * @param containerName
	 *            The name of the container
	 * @param containerValue
	 *            The value of the container
	 * @param inlined
	 *            True-> Container is inlined, False-> Container is not inlined
	 * @param write
	 *            True-> Write the Close-Container tag, False-> Do not write the
	 *            Close-Container tag
	 * @param escaped
	 *            True->Value is escaped, False->Value is not Escaped
	 */
	@Override
	@SuppressWarnings("rawtypes")
	protected void writeContainerEnd(Class containerType, String containerName, String containerValue, boolean inlined,
			boolean write, boolean escaped) {
		boolean flush = false;

		if (processingMultipleInlinedStatements) {
			if (inlined) {
				// Multiple Inlined
				flush = true;
				// Only an inlined container ends its run. For a nested non-inlined container
				// inside the run, neither the indent nor the flush changes, matching
				// writeContainerBegin.
				this.indent--;
			}
		} else {
			this.indent--;
		}

		if (write) {
			writeField(containerType, containerName, containerValue, escaped);
		}

		if (flush) {
			flushCachedLine();
		}
	}

	/**
	 * Generate pretty spaces for the given length
	 * 
	 * @param length
	 *            Length to pretty print.
	 * @return Pretty spaces for the given length
	 */
	protected static String indent(int length) {
		char[] charArray = new char[length];
		Arrays.fill(charArray, ' ');

		return new String(charArray);
	}

	/**
	 * Generate pretty space for field name
	 * 
	 * @param len
	 *            Length of the string
	 * @return Pretty space
	 */
	protected String spaces(int len) {

		if (!prettyPrint)
			return "";

		if (len >= 0) {
			return indent(len);
		} else {
			return "";
		}
	}

	/**
	 * Write a line to the PrintWriter
	 * 
	 * @param line
	 *            Line to be written
	 */
	@Override
	protected void writeLine(String line) {
		// Wrapping keeps each piece at maxLineSize characters. With a maximum of 10 and a
		// 20-character line, the output is 9 characters plus "-", then " -" plus 7 plus "-", then
		// " -" plus the last 4. A maximum of 3 or less would loop forever or throw.
		if (this.maxLineSize == -1 || line.length() < maxLineSize) {
			this.out.println(line);
		} else {
			String current = line.substring(0, this.maxLineSize - 1) + "-";
			this.out.println(current);
			line = line.substring(this.maxLineSize - 1);
			while (line.length() > this.maxLineSize - 3) {
				current = " -" + line.substring(0, this.maxLineSize - 3) + "-";
				this.out.println(current);
				line = line.substring(this.maxLineSize - 3);
			}
			this.out.println(" -" + line);
		}
	}

	/**
	 * Decide whether the value has to be written in quotes, based on its class
	 * and the value itself.
	 * 
	 * @param clazz
	 *            Class of the value
	 * @param value
	 *            String form of the value
	 * @return True-> Value is quoted, False-> Value is not quoted
	 */
	protected boolean isValueQuoted(Class<?> clazz, String value) {
		// Numeric, boolean and enum values are written bare. Every other type is quoted.
		if (clazz.isEnum() || clazz.equals(Boolean.class) || clazz.equals(Byte.class) || clazz.equals(Double.class)
				|| clazz.equals(Float.class) || clazz.equals(Integer.class) || clazz.equals(Short.class)
				|| clazz.equals(Void.class) || clazz.equals(Long.class) || clazz.equals(boolean.class)
				|| clazz.equals(byte.class) || clazz.equals(double.class) || clazz.equals(float.class)
				|| clazz.equals(int.class) || clazz.equals(short.class) || clazz.equals(long.class)) {
			return false;
		}

		// A lone quote character is not quoted
		if (value.equals("\"") || value.equals("'")) {
			return false;
		}

		return true;
	}
}
