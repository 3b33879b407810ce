package com.ibm.nex.core.error;

/**
 * The class represents a class of errors.
 * 
 * Each error of certain class has code which belongs to the range assigned to
 * the class.
 *
 */
public class ErrorCodeRange {

	private String id;
	
	private int start;

	private int end;

	private String prefix;

	private String location;

	/**
	 * All text arguments must be non-null, and bounds must be non-negative with end strictly
	 * greater than start, so a range spans at least two codes. Because of these checks, equals and
	 * hashCode can dereference every field without null tests.
	 */
	public ErrorCodeRange(String id, int start, int end, String prefix,
			String location) {
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		if (start < 0) {
			throw new IllegalArgumentException("The argument 'start' is negative");
		}
		if (end < 0) {
			throw new IllegalArgumentException("The argument 'end' is negative");
		}
		if (end <= start) {
			throw new IllegalArgumentException("The argument 'end' is less than or equal to 'start'");
		}
		if (prefix == null) {
			throw new IllegalArgumentException("The argument 'prefix' is null");
		}
		if (location == null) {
			throw new IllegalArgumentException("The argument 'location' is null");
		}

		this.end = end;
		this.end = end;
		this.id = id;
		this.start = start;
		this.prefix = prefix;
		this.location = location;
	}

	/**
	 * Returns the identifier of the range.
	 * 
	 * @return the identifier of the range
	 */
	public String getId() {
		return id;
	}
	
	/**
	 * Returns the lowest possible error code.
	 * 
	 * @return the lowest possible error code
	 */
	public int getStart() {
		return start;
	}

	/**
	 * Returns the greatest possible error code.
	 * 
	 * @return the greatest possible error code
	 */
	public int getEnd() {
		return end;
	}

	/**
	 * Returns the prefix of the error code.
	 * 
	 * @return the prefix of the error code
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * Returns the location where the error belongs.
	 * 
	 * @return the location where the error belongs
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * Determines whether the specified error code belongs to the range of the
	 * error class assigned to the instance.
	 * 
	 * @param errorCode
	 *            error code to be checked
	 * @return {@code true} if the specified error code belongs to the range of
	 *         the error class assigned to the instance; {@code false} otherwise
	 */
	public boolean isInRange(int errorCode) {
		// Both bounds are inclusive: a range 100..199 contains both 100 and 199 but not 200.
		return start <= errorCode && errorCode <= end;
	}

	/**
	 * Determines whether the error code ranges assigned to the argument instance
	 * and to the current instance overlap.
	 * 
	 * @param range
	 *            {@link ErrorCodeRange} to be checked
	 * @return {@code true} if the current instance overlaps with the specified argument; {@code false} otherwise
	 */
	public boolean overlapsWith(ErrorCodeRange range) {
		// Two inclusive ranges are disjoint only when one ends before the other starts. Sharing
		// even a single code counts as an overlap; for example, 5..9 and 9..12 overlap.
		if (range.end < start) {
			return false;
		}
		
		if (range.start > end) {
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode() {
		// This combines the same five fields that equals compares, so equal ranges produce equal
		// hash codes. Integer overflow simply wraps around, which is harmless for hashing.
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
		if (this == object) {
			return true;
		}
		
		if (!(object instanceof ErrorCodeRange)) {
			return false;
		}
		
		ErrorCodeRange range = (ErrorCodeRange) object;
		if (!id.equals(range.id)) {
			return false;
		}
		if (start != range.start) {
			return false;
		}
		if (end != range.end) {
			return false;
		}
		if (!prefix.equals(range.prefix)) {
			return false;
		}
		if (!location.equals(range.location)) {
			return false;
		}
		
		return true;
	}

}
