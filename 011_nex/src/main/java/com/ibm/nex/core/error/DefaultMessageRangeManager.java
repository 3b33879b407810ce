/*
 * Keeps a registry of message ranges in two collections that are always updated together under the
 * lock on rangeList: a list that preserves insertion order for number lookups, and a map keyed by
 * prefix for prefix lookups. Every access after construction holds that lock, so adds and removes
 * cannot leave the two out of step.
 */
package com.ibm.nex.core.error;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DefaultMessageRangeManager implements MessageRangeManager {
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2014"; //$NON-NLS-1$

	/**
	 * Insertion order matters here, because number lookups and removals scan from the front and
	 * act on the first match.
	 */
	private List<MessageRange> rangeList;
	/**
	 * Keyed by prefix, so this map holds at most one range per prefix.
	 */
	private Map<String, MessageRange> rangeMap;

	public DefaultMessageRangeManager() {
		rangeList = new ArrayList<MessageRange>();
		rangeMap = new HashMap<String, MessageRange>();
	}

	public Iterator<MessageRange> getRanges() {
		List<MessageRange> copy;

		synchronized (rangeList) {
			// The snapshot copy lets callers iterate without holding the lock, and they won't see
			// later adds or removes.
			copy = new ArrayList<MessageRange>(rangeList);
			return copy.iterator();
		}
	}

	public boolean hasRange(int number) {
		synchronized (rangeList) {
			for (MessageRange range : rangeList) {
				if (range.isInRange(number)) {
					return true;
				}
			}
			return false;
		}
	}

	public boolean hasRange(String prefix) {
		if (prefix == null) {
			throw new IllegalArgumentException("The argument 'prefix' is null"); //$NON-NLS-1$
		}
		synchronized (rangeList) {
			return rangeMap.containsKey(prefix);
		}
	}

	/**
	 * Ranges with different prefixes may share numbers, so several ranges can contain a number,
	 * and the earliest added wins. With the three 1-9999 ranges the activator adds, getRange(5)
	 * returns the IOQCO range.
	 */
	public MessageRange getRange(int number) {
		synchronized (rangeList) {
			for (MessageRange range : rangeList) {
				if (range.isInRange(number)) {
					return range;
				}
			}
			return null;
		}
	}

	public MessageRange getRange(String prefix) {
		if (prefix == null) {
			throw new IllegalArgumentException("The argument 'prefix' is null"); //$NON-NLS-1$
		}
		synchronized (rangeList) {
			return rangeMap.get(prefix);
		}
	}

	public void addRange(MessageRange range) {
		if (range == null) {
			throw new IllegalArgumentException("The argument 'range' is null"); //$NON-NLS-1$
		}
		String id = range.getId();
		if (id == null) {
			throw new IllegalArgumentException("The value 'id' of the specified range is null"); //$NON-NLS-1$
		}
		// If there are existing ranges, verify that the specified range has a
		// prefix that is unique and does not overlap other ranges.
		synchronized (rangeList) {
			String prefix = range.getPrefix();
			// The prefix check runs before the overlap scan, so a repeated prefix fails with this
			// message.
			if (rangeMap.containsKey(prefix)) {
				throw new IllegalStateException("The specified range has prefix that already exists"); //$NON-NLS-1$
			}
			for (int i = 0; i < rangeList.size(); i++) {
				if (rangeList.get(i).overlapsWith(range)) {
					throw new IllegalStateException("The specified range overlaps with already added range"); //$NON-NLS-1$
				}
			}

			rangeList.add(range);
			rangeMap.put(prefix, range);
		}
	}

	public boolean removeRange(int number) {
		synchronized (rangeList) {
			for (int i = 0; i < rangeList.size(); i++) {
				MessageRange range = rangeList.get(i);
				// Only the first matching range is removed, even if later ranges also contain the
				// number.
				if (range.isInRange(number)) {
					rangeList.remove(i);
					rangeMap.remove(range.getPrefix());
					return true;
				}
			}
			return false;
		}
	}

	public boolean removeRange(int start, int end) {
		synchronized (rangeList) {
			for (int i = 0; i < rangeList.size(); i++) {
				MessageRange range = rangeList.get(i);
				// This matches the bounds only and ignores the prefix; only the first match is
				// removed.
				if (start == range.getStart() && end == range.getEnd()) {
					rangeList.remove(i);
					rangeMap.remove(range.getPrefix());
					return true;
				}
			}
			return false;
		}
	}

	public boolean removeRange(MessageRange range) {
		if (range == null) {
			throw new IllegalArgumentException("The argument 'range' is null"); //$NON-NLS-1$
		}
		synchronized (rangeList) {
			// List removal uses MessageRange.equals, so id, bounds, prefix and location must all
			// match; only then is the map entry dropped.
			boolean removed = rangeList.remove(range);
			if (removed) {
				rangeMap.remove(range.getPrefix());
			}
			return removed;
		}
	}

	public void removeRanges() {
		synchronized (rangeList) {
			rangeList.clear();
			rangeMap.clear();
		}
	}

}
