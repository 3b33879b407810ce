package com.ibm.nex.core.error;

/**
 * Instances of this class define the range of IDs for messages managed by a
 * message manager.
 */
public class MessageRange {
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2014"; //$NON-NLS-1$

	private String id;
	private int start;
	private int end;
	private String prefix;
	private String location;

	/**
	 * Creates a message range for messages in the range <tt>start</tt> to
	 * <tt>end</tt> (inclusive).
	 * <p>
	 * Message IDs, such as IOQRT1234I, are composed a message ID prefix (first
	 * five characters) and a message ID number (last four characters). For
	 * example, for the message ID IOQRT1234I, the message ID prefix is IOQRT and
	 * the message ID number is 1234. This specific message ID number is
	 * contained in a range whose <tt>start</tt> is 1 and whose <tt>end</tt> is
	 * 9999.
	 * 
	 * @param id The ID for this message range. This is a unique name for the
	 *            range, such as com.ibm.nex.component.common,
	 *            com.ibm.nex.component.runtime, or com.ibm.nex.component.console.
	 * @param start The start value for this range.
	 * @param end The end value for this range.
	 * @param prefix The prefix associated with messages in the specified range.
	 *            The prefix value is common for all messages in the range.
	 * @param location The Eclipse URL from which to load messages, such a
	 *            <tt>platform:/plugin/com.ibm.nex.error.l10n/</tt>.
	 */
	public MessageRange(String id, int start, int end, String prefix, String location) {
		// All fields are checked for null here, so hashCode and equals can dereference them
		// without null checks.
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}
		if (start < 1) {
			throw new IllegalArgumentException("The argument 'start' is less than 1"); //$NON-NLS-1$
		}
		if (start > 9999) {
			throw new IllegalArgumentException("The argument 'start' is greater than 9999"); //$NON-NLS-1$
		}
		if (end < 1) {
			throw new IllegalArgumentException("The argument 'end' is less than 1"); //$NON-NLS-1$
		}
		if (end > 9999) {
			throw new IllegalArgumentException("The argument 'end' is greater than 9999"); //$NON-NLS-1$
		}
		// A range needs at least two numbers: start 5 with end 5 is rejected, while 5 to 6 is
		// accepted.
		if (end <= start) {
			throw new IllegalArgumentException("The argument 'end' is less than or equal to 'start'"); //$NON-NLS-1$
		}
		if (prefix == null) {
			throw new IllegalArgumentException("The argument 'prefix' is null"); //$NON-NLS-1$
		}
		if (location == null) {
			throw new IllegalArgumentException("The argument 'location' is null"); //$NON-NLS-1$
		}

		this.end = end;
		this.end = end;
		this.id = id;
		this.start = start;
		this.prefix = prefix;
		this.location = location;
	}

	/**
	 * @return The ID for this message range, such as com.ibm.nex.component.common,
	 *         com.ibm.nex.component.runtime, or com.ibm.nex.component.console.
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return This start value for this range.
	 */
	public int getStart() {
		return start;
	}

	/**
	 * @return The end value for this range.
	 */
	public int getEnd() {
		return end;
	}

	/**
	 * @return The prefix associated with messages in this range. The prefix
	 *         value is common for all messages in the range.
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * @return The Eclipse URL from which to load messages, such a
	 *         <tt>platform:/plugin/com.ibm.nex.error.l10n/</tt>.
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * @param number A message ID number.
	 * 
	 * @return true if this range contains the specified message ID number,
	 *         otherwise false.
	 */
	public boolean isInRange(int number) {
		// Both bounds are inclusive: a range from 1 to 9999 contains both 1 and 9999.
		if (start <= number && number <= end) {
			return true;
		}
		return false;
	}

	/**
	 * @param range A message range, which can have a different prefix.
	 * 
	 * @return true if the specified range has this range's prefix and 
	 * overlaps for a portion of this range or all of this range.
	 */
	public boolean overlapsWith(MessageRange range) {
		// If the range prefixes do not match, the number values can overlap.
		if (!range.prefix.equals(this.prefix)) {
			return false;
		}
		// Determine if range falls before this range.
		if (range.end < this.start) {
			return false;
		}
		// Determine if range falls after this range.
		if (range.start > this.end) {
			return false;
		}
		return true;
	}

	/**
	 * Uses the same five fields as equals, so equal ranges always give equal hash codes.
	 */
	@Override
	public int hashCode() {
		int hashCode = 17;
		hashCode = hashCode * 37 + id.hashCode();
		hashCode = hashCode * 37 + start;
		hashCode = hashCode * 37 + end;
		hashCode = hashCode * 37 + prefix.hashCode();
		hashCode = hashCode * 37 + location.hashCode();
		return hashCode;
	}

	@Override
	public boolean equals(Object object) {
		// Check for the same instances
		if (this == object) {
			return true;
		}
		// Check for the correct instance type
		if (!(object instanceof MessageRange)) {
			return false;
		}

		MessageRange range = (MessageRange) object;

		// Check for unequal IDs
		if (!id.equals(range.id)) {
			return false;
		}

		// Check for unequal ranges
		if (start != range.start) {
			return false;
		}
		if (end != range.end) {
			return false;
		}

		// Check for unequal prefixes
		if (!prefix.equals(range.prefix)) {
			return false;
		}

		// Check for unequal locations
		if (!location.equals(range.location)) {
			return false;
		}

		return true;
	}
}
