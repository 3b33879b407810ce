/*
 * Runs JavaScript with Mozilla Rhino: each call enters a context, builds a fresh standard scope,
 * copies the ScriptContext attributes into it as variables, evaluates the script and turns the
 * result into a plain Java value.
 */
package com.ibm.nex.script.component;

import com.ibm.nex.common.component.AbstractProvider;

import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class DefaultScriptEngineProvider extends AbstractProvider implements ScriptEngineProvider {

	public static final String COPYRIGHT = "" + //$NON-NLS-1$
			"\uFFFD Copyright Example Software 2007, 2008, 2009"; //$NON-NLS-1$

	public DefaultScriptEngineProvider() {
		super();

	}

	public Object evaluate(String script, ScriptContext scriptContext) {
		ensureIsInitialized();

		// Context.enter binds a context to this thread; the finally block's exit must pair with it
		// even if evaluation throws.
		Context ctx = Context.enter();
		Object result;
		try {
			ScriptableObject scope = ctx.initStandardObjects();
			if (scriptContext != null) {
				putPropertiesInContext(scriptContext, scope);
			}

			// "<cmd>" and 1 are the source name and first line Rhino reports in errors.
			result = ctx.evaluateString(scope, script, "<cmd>", 1, null);
		} finally {
			Context.exit();
		}

		// Undefined becomes null and wrapped Java objects are unwrapped for the caller.
		if (result instanceof Undefined) {
			return null;
		} else if (result instanceof NativeJavaObject) {
			return ((NativeJavaObject) result).unwrap();
		} else {
			return result;
		}
	}

	protected void doInit() {
	}

	protected void doDestroy() {
	}

	private void putPropertiesInContext(ScriptContext scriptContext,
			ScriptableObject scope) {
		List<String> names = scriptContext.getAttributeNames();
		Object wrappedObject = null;

		for (String name : names) {
			wrappedObject = Context.javaToJS(scriptContext.getAttribute(name), scope);
			ScriptableObject.putProperty(scope, name, wrappedObject);
		}
	}

}
