/*
 * Adapts an Iterator to the Enumeration interface by forwarding each call, so it shares the
 * iterator's position and its end-of-elements behavior.
 */
package com.ibm.nex.messaging.jms.utils;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * An <code>Enumeration</code> over the elements of an <code>Iterator</code>.
 */
public class IteratorEnumeration<T> implements Enumeration<T> {

	private Iterator<T> iterator;

	public IteratorEnumeration(Iterator<T> iterator) {
		this.iterator = iterator;
	}

	@Override
	public boolean hasMoreElements() {
		return iterator.hasNext();
	}

	@Override
	public T nextElement() {
		return iterator.next();
	}
}
