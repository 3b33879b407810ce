/*
 * Callbacks that the advice runs before a controller call, after it returns, and when it throws.
 */
package com.ibm.nex.console.aspects;

import com.ibm.nex.console.aspects.handler.HandlerInfo;

public interface MethodInvocationHandler {

	boolean handleBeforeInvocation(HandlerInfo handlerInfo);

	boolean handleAfterInvocation(HandlerInfo handlerInfo);

	boolean handleInvocationFault(HandlerInfo handlerInfo);
}
