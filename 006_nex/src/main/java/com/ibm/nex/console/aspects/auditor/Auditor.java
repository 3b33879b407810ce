/*
 * Contract: decide whether an action URI is audited, then record a handled request's outcome.
 */
package com.ibm.nex.console.aspects.auditor;

import com.ibm.nex.console.aspects.handler.HandlerInfo;

public interface Auditor {

	public abstract boolean isAuditable(String actionURI);

	public abstract void audit(HandlerInfo handlerInfo, String outcome);

}
