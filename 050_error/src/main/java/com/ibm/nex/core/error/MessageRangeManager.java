package com.ibm.nex.core.error;

import java.util.Iterator;

/**
 * Keeps the message ranges of the components: which ids, under which prefix, each component's
 * messages use, and where they are found.
 */
public interface MessageRangeManager {

	/**
	 * Ranges are looked up by a message number or by a prefix. Removal also takes a start and end
	 * pair, or the range itself.
	 */
	Iterator<MessageRange> getRanges();

	boolean hasRange(int number);

	boolean hasRange(String prefix);

	MessageRange getRange(int number);

	MessageRange getRange(String prefix);

	void addRange(MessageRange range);

	boolean removeRange(int number);

	boolean removeRange(int start, int end);

	boolean removeRange(MessageRange range);

	void removeRanges();
}
