/*
 * Registers a listener that records which of its two callbacks fires, reports one operation error,
 * and checks that only operationError ran, exactly once.
 */
package com.ibm.nex.executor.component;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ErrorNotifierTest {

    @Test
    public void operationErrorReachesOperationErrorCallback() {
        final List<String> calls = new ArrayList<String>();
        ErrorNotifier notifier = new ErrorNotifier();
        notifier.addErrorListener(new ErrorListener() {
            public void operationError(ErrorEvent event) {
                calls.add("operation");
            }
            public void executorError(ErrorEvent event) {
                calls.add("executor");
            }
        });
        notifier.operationError(new Exception("boom"), "op", "type");
        // The list must print exactly [operation], so an extra executorError call or a second
        // operationError call fails the test.
        assertEquals("[operation]", calls.toString());
    }
}
