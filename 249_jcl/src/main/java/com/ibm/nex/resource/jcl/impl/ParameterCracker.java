/*
 * Splits a comma-joined parameter string into segments for JCLSaveImpl's unformatted wrapping. The
 * iterator and getNextSegment share the cracker's single index, so every iterator continues where
 * the last stopped, and one instance can be walked through only once.
 */
package com.ibm.nex.resource.jcl.impl;

import java.util.Iterator;

/**
 * Splits a parameter string into comma-separated segments, ignoring commas inside quoted strings.
 */
public class ParameterCracker implements Iterable<String>  {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private String parameterString;

	private class ParameterCrackerIterator implements Iterator<String> {

		public ParameterCrackerIterator() {
		}
		
		@Override
		public boolean hasNext() {
			if ( index < parameterString.length() ) {
				return true;
			}
			return false;
		}

		@Override
		public String next() {
			return getNextSegment();
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
	}
	
	
	private int index = 0;
	
	public ParameterCracker(String parameterString) {
		super();
		this.parameterString = parameterString;
	}
	
	public String getNextSegment () {
		String token = null;
		
		// Returns null once the string is used up; next() passes this through.
		if ( index >= parameterString.length() ) {
			return token;
		}
		
		int startAt = index;
		int endAt = index;
		boolean segmentComplete = false;
		boolean inQuotedString = false;
		
		while ( ! segmentComplete ) {
			char c = getNextCharacter();
			switch ( c ) {
			case '\'':
				if ( ! inQuotedString ) {
					inQuotedString = true;
				} else {
					// Inside quotes a doubled apostrophe is an escaped quote, so "'IT''S'" stays
					// one quoted string.
					if ( peekNextCharacter() == '\'' ) {
						getNextCharacter();
					} else {
						inQuotedString = false;
					}
				}
				break;
			case ',':
				if ( ! inQuotedString ) {
					segmentComplete = true;
				}
				break;
			// getNextCharacter returns '\0' at end of string, so the last segment ends there; a
			// literal NUL in the input would also end a segment.
			case '\0':
				segmentComplete = true;
				break;
			}
		}

		endAt = index;
		// The segment includes its terminating comma, since index is already past it.
		token = parameterString.substring(startAt, endAt);
		
		return token;
	}

	
	/* (non-Javadoc)
	 * @see java.lang.Iterable#iterator()
	 */
	@Override
	public Iterator<String> iterator() {
		return new ParameterCrackerIterator();
	}

	private char getNextCharacter () {
		char c = 0;
		if ( index < parameterString.length() ) {
			c = parameterString.charAt(index++);
		}
		return c;
	}

	private char peekNextCharacter () {
		char c = 0;
		if ( index < parameterString.length() ) {
			c = parameterString.charAt(index);
		}
		return c;
	}
}
