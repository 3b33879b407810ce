package com.ibm.nex.mod.hadoop;

import java.lang.reflect.Method;

/**
 * Proxies method calls to a Counters object and protects callers from missing or changing signatures
 */
public class CountersProxy {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Ltd. 2014"; //$NON-NLS-1$
	private Object counters;
	private Method getCounterMethod;
	
	/**
	 * The lookup method must take exactly one Enum parameter; any other signature leaves
	 * getCounterMethod null.
	 */
	public CountersProxy(Object counters, String methodName) {
		this.counters = counters;
		try {
			 getCounterMethod = counters.getClass().getMethod(methodName, Enum.class);
		} catch (NoSuchMethodException e) {
			// not available, ignore
		}
	}

	public CounterProxy getCounter(Enum<?> id) {
		Object counter = null;
		
		if(getCounterMethod != null) {
			try {
				counter = getCounterMethod.invoke(counters, id);
			} catch (Throwable e) {
				counter = null;
			}
		}
		// A bare Object has none of the counter methods, so the returned proxy reads 0 and ignores
		// writes rather than handing back null.
		if(counter == null) {
			// hmmm, don't want to send back null, but don't have anything else
			counter = new Object();
		}

		return new CounterProxy(counter);
	}
}
