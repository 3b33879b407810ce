package com.ibm.nex.core.error;

import java.util.Iterator;

/**
 * Keeps a collection of error code ranges and looks them up by a single error code. The default
 * implementation rejects a range that overlaps any range already added, so each code belongs to at
 * most one range and lookups by code are unambiguous. The three removal variants differ in how
 * they select a range: by a contained code, by exact start and end bounds, or by full equality.
 */
public interface ErrorCodeRangeManager {

	/**
	 * Returns an {@link Iterator} of all {@link ErrorCodeRange} added to the
	 * instance.
	 * 
	 * The element of the iterator is of type {@link ErrorCodeRange}.
	 * 
	 * @return an {@link Iterator} of all {@link ErrorCodeRange} added to the
	 *         instance
	 */
	Iterator<ErrorCodeRange> getRanges();

	/**
	 * Determines whether an {@link ErrorCodeRange} which contains the specified
	 * error code exists in the instance.
	 * 
	 * @param errorCode
	 *            error code
	 * @return {@code true} if an {@link ErrorCodeRange} which contains the
	 *         specified error code exists in the instance; {@code false}
	 *         otherwise
	 */
	boolean hasRange(int errorCode);

	/**
	 * Returns the {@link ErrorCodeRange} which contains the specified error
	 * code.
	 * 
	 * @param errorCode
	 *            error code
	 * @return the {@link ErrorCodeRange} which contains the specified error code
	 *         or {@code null} in case no such {@link ErrorCodeRange} exists
	 */
	ErrorCodeRange getRange(int errorCode);

	/**
	 * Adds the specified range to the instance.
	 * 
	 * @param range
	 *            range
	 */
	void addRange(ErrorCodeRange range);

	/**
	 * Removes the {@link ErrorCodeRange} which contains the specified error
	 * code.
	 * 
	 * @param errorCode
	 *            error code
	 * @return {@code true} if the specified {@link ErrorCodeRange} has been
	 *         removed successfully; {@code false} if no such
	 *         {@link ErrorCodeRange} exists or it cannot be removed
	 */
	boolean removeRange(int errorCode);

	/**
	 * Removes the {@link ErrorCodeRange} which start bound is determined by the
	 * first argument and end bound is determined by the second argument.
	 * 
	 * @param start
	 *            start bound of the {@link ErrorCodeRange}
	 * @param end
	 *            end bound of the {@link ErrorCodeRange}
	 * @return {@code true} if the specified {@link ErrorCodeRange} has been
	 *         removed successfully; {@code false} if no such
	 *         {@link ErrorCodeRange} exists or it cannot be removed
	 */
	boolean removeRange(int start, int end);

	/**
	 * Removes the specified {@link ErrorCodeRange}.
	 * 
	 * @param range
	 *            {@link ErrorCodeRange} to be removed
	 * @return {@code  true} if the specified {@link ErrorCodeRange} has been
	 *         removed successfully; {@code false} if no such
	 *         {@link ErrorCodeRange} exists or it cannot be removed
	 */
	boolean removeRange(ErrorCodeRange range);

	/**
	 * Removes all added error code ranges from the instance.
	 */
	void removeRanges();

}
