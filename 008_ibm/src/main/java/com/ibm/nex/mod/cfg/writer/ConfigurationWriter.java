package com.ibm.nex.mod.cfg.writer;

import com.ibm.nex.mod.fnv.serializer.FNVBasicSerializer;
import com.ibm.nex.mod.fnv.serializer.FNVDefaultSerializerFilter;
import com.ibm.nex.mod.fnv.serializer.FNVSerializeException;
import com.ibm.nex.mod.fnv.serializer.FNVSerializerFilter;

import java.io.PrintWriter;
import java.util.Arrays;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * This class implements logic to write a configuration file out to a print writer. It
 * obeys an indent level and handles properly cascading it through child data structures.
 */
public class ConfigurationWriter extends FNVBasicSerializer {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	protected int maxLineSize; // -1 turns off word-wrapping
	protected boolean prettyPrint;
	protected int indent; // current indent level, one space per level
	protected boolean processingMultipleInlinedStatements; // true means a chain of multi statements have been issued
	protected StringBuffer cachedLine; // string buffer to allow caching of a line until it is complete
	protected FNVSerializerFilter filter;

	public ConfigurationWriter() {
		prettyPrint = true;
		maxLineSize = -1;
		indent = 0;
		processingMultipleInlinedStatements = false;
		cachedLine = new StringBuffer();
		filter = new FNVDefaultSerializerFilter();
	}

	public ConfigurationWriter(int maxLineSize, boolean prettyPrint) {
		this.prettyPrint = prettyPrint;
		this.maxLineSize = maxLineSize;
		this.indent = 0;
		this.processingMultipleInlinedStatements = false;
		cachedLine = new StringBuffer();
		filter = new FNVDefaultSerializerFilter();
	}
	
	public void setFilter(FNVSerializerFilter filter){
		this.filter = filter;
	}

	/**
	 * This method is invoked to write out the passed object to the passed
	 * print writer
	 */
	public void write(Object obj, PrintWriter pw) throws FNVSerializeException {
		// initialize members
		indent = 0;
		processingMultipleInlinedStatements = false;
		cachedLine.setLength(0);
		super.generate(pw, obj); // write out this object and all its children
		// Prints any inlined line the last container left cached.
		flushCachedLine(); // final safety measure
	}

	/**
	 * Overridden method of the abstract. Writes out a datum of the object (simple class,
	 * enum, class). The stringValue is the string representation of the field or null;
	 * it is Java-escaped when escaped is true.
	 */
	@Override
	protected void writeField(Class clazz, String fieldName, String stringValue, boolean escaped) {
		String tmpValue = new String();
		
		// A filter that returns true drops the field completely; a null filter lets every field
		// through.
		if(this.filter != null){
			if(filter.filter(clazz,fieldName,stringValue)){return;}
		}

		// A null value is written as an empty string with no quotes.
		if (stringValue != null) {
			tmpValue = stringValue.toString();
			// first escape the string if requested
			if(escaped){ 
				tmpValue = StringEscapeUtils.escapeJava(tmpValue); // use apache utilities
			}
			// then quote the value unless its type is written bare
			if (isValueQuoted(clazz, tmpValue))
				tmpValue = "\"" + tmpValue + "\"";
		}

		// While an inlined container is open, fields pile up in cachedLine and are printed only
		// when it is flushed, so output order depends on flushCachedLine being called.
		if (processingMultipleInlinedStatements) {
			String spaceField = ""; // only the first field on the line is padded
			if (cachedLine.length() > 0) // first time on line doesn't get a ", "
				cachedLine.append(", ");
			else {
				cachedLine.append(spaces(indent));
				// Pads so the "=" lands near column 31 whatever the name and indent; e.g. indent 2
				// and a name of 8 characters gives 20 spaces. Longer names get no padding rather
				// than a negative count.
				spaceField = spaces(30 - fieldName.length() - indent);
			}
			cachedLine.append(fieldName);
			cachedLine.append(" ");
			cachedLine.append(spaceField); // left justify vs. right justify equals
			cachedLine.append("=");
			cachedLine.append(" ");
			cachedLine.append(tmpValue);
		} else {
			writeLine(spaces(indent) + fieldName + spaces(30 - fieldName.length() - indent) + " = " + tmpValue);
		}
	} // writeField

	// writes out the cached line, if any
	protected void flushCachedLine() {
		if (processingMultipleInlinedStatements) {
			processingMultipleInlinedStatements = false;
			writeLine(cachedLine.toString());
			cachedLine.setLength(0);
		}
	} // flushCachedLine

	/**
	 * Overridden method of the abstract class. Called at the start of a container.
	 * 
	 * For an inlined container, any pending cached line is flushed and a new one is
	 * started; the following fields are appended to it, separated by ", ", until the
	 * matching end method flushes it.
	 */
	@Override
	protected void writeContainerBegin(Class containedType, String identifier, String value, boolean inlined, boolean escaped) {
		boolean indenting = !processingMultipleInlinedStatements;
		if (inlined) {
			// A still-open inlined line is printed before a nested inlined container starts, so
			// two containers never share one cached line.
			if (processingMultipleInlinedStatements)
				flushCachedLine();
			processingMultipleInlinedStatements = true;
			// An empty buffer marks the next field as the first on the line: it gets the indent
			// and no leading ", ".
			cachedLine.setLength(0); // this will cause the writeField to check on appending , or not
			indenting = true;
		}
		// The container's own field is written before the indent rises, so it sits at the parent's
		// column.
		writeField(containedType, identifier, value, escaped); // always write this out
		if (indenting) {
			indent++;
		}
	}

	/**
	 * Overridden method of the abstract class. Called at the end of a container.
	 * 
	 * The write flag tells whether the closing field is to be written out; for an
	 * inlined container the cached line is flushed afterwards.
	 */
	@Override
	protected void writeContainerEnd(Class containedType, String identifier, String value, boolean inlined, boolean write,
			boolean escaped) {
		boolean flush = false;
		// Inside an inlined chain only an inlined end lowers the indent; other ends must not, or
		// the indent would drop below the level the matching begin raised.
		if (processingMultipleInlinedStatements) {
			if (inlined) {
				flush = true; // the outer element is the one that will cause a flush
				indent--;
			}
		} else
			indent--; // this will always cause writing to be based on correct column
		// need to just complete cachedLine, then flush it
		if (write)
			writeField(containedType, identifier, value, escaped);
		// The closing field goes into the cached line before it is flushed, so it ends up on the
		// same output line.
		if (flush)
			flushCachedLine(); // no need to reset, only the use of the object as test handles this

	}// override method containerEnd

	/**
	 * len must not be negative, or the array allocation throws.
	 */
	protected static String indent(int len) {
		char[] ca = new char[len];
		Arrays.fill(ca, ' ');
		return new String(ca);
	}

	protected String spaces(int len) {
		if (!prettyPrint)
			return "";
		// Negative lengths yield no padding; with prettyPrint off there is never any padding.
		return (len < 0) ? "" : indent(len); // negative lengths yield no padding
	}

	/**
	 * Overly simple word-wrapping ignoring spaces
	 */
	@Override
	protected void writeLine(String str) {
		String s;
		// A line shorter than maxLineSize, or any line when wrapping is off (-1), is printed
		// unchanged.
		if (maxLineSize == -1 || str.length() < maxLineSize) {
			out.println(str);
			return;
		}
		// first subline
		s = str.substring(0, maxLineSize - 1);
		s += "-";
		out.println(s);
		// The remainder keeps the character already replaced by the hyphen, so no text is dropped;
		// e.g. with maxLineSize 10 the first line holds 9 characters plus "-".
		str = str.substring(maxLineSize - 1); // all of it, let the other code deal with it
		// Continuation lines carry " -" in front and "-" behind, so each holds maxLineSize - 3
		// characters of text and stays at maxLineSize in width; a maxLineSize under 4 leaves no
		// room for text.
		int subl = maxLineSize - 3; // make room for the space, -
		// from now on most will indent by 1
		while (str.length() > subl) {
			s = " -" + str.substring(0, subl) + "-";
			out.println(s);
			str = str.substring(subl);
		}
		out.println(" -" + str);

	}// writeLine

	/**
	 * This will determine if the value of a token gets wrapped in " or not. Enums,
	 * primitives and their wrappers are written bare, as are a lone " or '.
	 */
	protected boolean isValueQuoted(Class<?> clazz, String s) {

		if (clazz.isEnum() || clazz.equals(Boolean.class) || clazz.equals(Byte.class) || clazz.equals(Double.class)
				|| clazz.equals(Float.class) || clazz.equals(Integer.class) || clazz.equals(Short.class)
				|| clazz.equals(Void.class) || clazz.equals(Long.class) || clazz.equals((boolean.class)) || clazz.equals((byte.class)) || clazz.equals((double.class))
				|| clazz.equals((float.class)) || clazz.equals((int.class)) || clazz.equals((short.class)) || clazz.equals((long.class)))

			return false;
		// A lone quote character is written bare.
		if (s.equals("\"") || s.equals("'"))
			return false;
		
		return true;
	}

}
