/*
 * Contract for evaluating a script, optionally with named variables, returning its result.
 */
package com.ibm.nex.script.component;

import com.ibm.nex.common.component.Provider;

public interface ScriptEngineProvider extends Provider {

	Object evaluate(String script, ScriptContext scriptContext) ;

}
