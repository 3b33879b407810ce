/*
 * Receives error events, with operation failures kept apart from executor failures.
 */
package com.ibm.nex.executor.component;

import java.util.EventListener;

public interface ErrorListener extends EventListener {

    void operationError(ErrorEvent event);

    void executorError(ErrorEvent event);    
}
