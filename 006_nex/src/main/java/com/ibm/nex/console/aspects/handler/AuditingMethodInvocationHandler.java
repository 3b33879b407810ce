/*
 * Implements all three callbacks as no-ops that return true without reading the handler info.
 * Adding it to the chain therefore leaves requests unchanged.
 */
package com.ibm.nex.console.aspects.handler;

import com.ibm.nex.console.aspects.MethodInvocationHandler;

public class AuditingMethodInvocationHandler implements MethodInvocationHandler {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * @see com.ibm.nex.console.aspects.MethodInvocationHandler#handleAfterInvocation(com.ibm.nex.console.aspects.handler.HandlerInfo)
	 */
	@Override
	public boolean handleAfterInvocation(HandlerInfo handlerInfo) {
		// ControllerHandleAdvice ignores this result, so returning false would neither stop the
		// chain nor block the controller call.
		return true;
	}

	/**
	 * @see com.ibm.nex.console.aspects.MethodInvocationHandler#handleBeforeInvocation(com.ibm.nex.console.aspects.handler.HandlerInfo)
	 */
	@Override
	public boolean handleBeforeInvocation(HandlerInfo handlerInfo) {
		return true;
	}

	/**
	 * @see com.ibm.nex.console.aspects.MethodInvocationHandler#handleInvocationFault(com.ibm.nex.console.aspects.handler.HandlerInfo)
	 */
	@Override
	public boolean handleInvocationFault(HandlerInfo handlerInfo) {
		return true;
	}

}
