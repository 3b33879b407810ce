/*
 * Looks up a script engine provider by the given name.
 */
package com.ibm.nex.script.component;

public interface ScriptEngineComponent {

	ScriptEngineProvider getProvider(String name) ;

}
