/*
 * Ties the generic provider-component base to ScriptEngineProvider, so script engine providers are
 * reached through ScriptEngineComponent with no added code.
 */
package com.ibm.nex.script.component;

import com.ibm.nex.common.component.AbstractProviderComponent;

public class DefaultScriptEngineComponent extends AbstractProviderComponent<ScriptEngineProvider> implements ScriptEngineComponent {

	public static final String COPYRIGHT = "" + //$NON-NLS-1$
			"\uFFFD Copyright Example Software 2007, 2008, 2009"; //$NON-NLS-1$

}
