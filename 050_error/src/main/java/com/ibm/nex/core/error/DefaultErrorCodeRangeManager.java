/*
 * Keeps a registry of non-overlapping error code ranges and finds the range that holds a given
 * code. Every access to the list is synchronized on the list itself. Lookups scan in insertion
 * order and return the first match.
 */
package com.ibm.nex.core.error;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Default {@link ErrorCodeRangeManager} implementation.
 *
 */
public class DefaultErrorCodeRangeManager implements ErrorCodeRangeManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2013";

	private List<ErrorCodeRange> ranges = new ArrayList<ErrorCodeRange>();

	@Override
	public Iterator<ErrorCodeRange> getRanges() {
		synchronized (ranges) {
			// Returns an iterator over a copy, so callers iterate without holding the lock and
			// later changes don't affect it.
			return new ArrayList<ErrorCodeRange>(ranges).iterator();
		}
	}

	@Override
	public boolean hasRange(int errorCode) {
		synchronized (ranges) {
			for (ErrorCodeRange range : ranges) {
				if (range.isInRange(errorCode)) {
					return true;
				}
			}
			return false;
		}
	}

	@Override
	public ErrorCodeRange getRange(int errorCode) {
		synchronized (ranges) {
			for (ErrorCodeRange range : ranges) {
				if (range.isInRange(errorCode)) {
					return range;
				}
			}
			return null;
		}
	}

	@Override
	public void addRange(ErrorCodeRange range) {
		if (range == null) {
			throw new IllegalArgumentException("The argument 'range' is null");
		}
		
		String id = range.getId();
		if (id == null) {
			throw new IllegalArgumentException("The value 'id' of the specified range is null");
		}
		
		synchronized (ranges) {
			// Bounds are inclusive, so an existing 100–199 and a new 199–250 overlap on 199 and
			// the new range is rejected.
			for (int i = 0; i < ranges.size(); i++) {
				if (ranges.get(i).overlapsWith(range)) {
					throw new IllegalStateException("The specified range overlaps with already added range");
				}
			}
			ranges.add(range);
		}
	}

	@Override
	public boolean removeRange(int errorCode) {
		synchronized (ranges) {
			for (int i = 0; i < ranges.size(); i++) {
				ErrorCodeRange range = ranges.get(i);
				if (range.isInRange(errorCode)) {
					// Ranges never overlap, so at most one range holds the code.
					ranges.remove(i);
					return true;
				}
			}
			return false;
		}
	}

	@Override
	public boolean removeRange(int start, int end) {
		synchronized (ranges) {
			for (int i = 0; i < ranges.size(); i++) {
				ErrorCodeRange range = ranges.get(i);
				// Both bounds must match exactly, so a code inside the range does not match here.
				if (start == range.getStart() && end == range.getEnd()) {
					ranges.remove(i);
					return true;
				}
			}
			return false;
		}
	}

	@Override
	public boolean removeRange(ErrorCodeRange range) {
		if (range == null) {
			throw new IllegalArgumentException("The argument 'range' is null");
		}
		
		synchronized (ranges) {
			// Relies on equals, so id, prefix and location must also match, not just the bounds.
			return ranges.remove(range);
		}
	}

	@Override
	public void removeRanges() {
		synchronized (ranges) {
			ranges.clear();
		}
	}

}
