package com.ibm.nex.mod.hadoop;

import java.lang.reflect.Method;

/**
 * Proxies method calls to a Counter object and protects callers from missing or changing signatures 
 */
public class CounterProxy {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Ltd. 2014"; //$NON-NLS-1$
	private Object counter;
	private Method getValueMethod;
	private Method setValueMethod;
	private Method incrementMethod;
	
	/**
	 * Each method is looked up once by public name and signature; any that is absent stays null
	 * and its proxy method quietly does nothing.
	 */
	public CounterProxy(Object counter) {
		this.counter = counter;
		
		try {
			getValueMethod = counter.getClass().getMethod("getValue"); //$NON-NLS-1$
		} catch (NoSuchMethodException e) {
			// not available, ignore
		}
		try {
			setValueMethod = counter.getClass().getMethod("setValue", long.class); //$NON-NLS-1$
		} catch (NoSuchMethodException e) {
			// not available, ignore
		}
		try {
			incrementMethod = counter.getClass().getMethod("increment", long.class); //$NON-NLS-1$
		} catch (NoSuchMethodException e) {
			// not available, ignore
		}
	}
	
	public long getValue() {
		if(getValueMethod == null) {
			return 0;
		}
		try {
			// A Throwable from reflection or from the counter itself comes back as 0, so a caller
			// can't tell a failure from a real zero.
			return (Long)getValueMethod.invoke(counter);
		} catch( Throwable t ) {
			return 0;
		}
	}
	
	public void setValue(long value) {
		if(setValueMethod == null) {
			return;
		}
		try {
			// Failures are swallowed, so a setValue that fails leaves the counter unchanged
			// without any signal.
			setValueMethod.invoke(counter, value);
		} catch( Throwable t ){
			// ignore
		}
	}
	public void increment(long delta) {
		if(incrementMethod == null) {
			return;
		}
		try {
			incrementMethod.invoke(counter, delta);
		} catch (Throwable t) {
			// ignore
		}
	}
}
