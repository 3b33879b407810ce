/*
 * Wires the output parameters of some actions to the input parameters of others through shared
 * path strings. Inputs are recorded per action as parameter-to-path entries and outputs as
 * path-to-(action, parameter) pairs. setActionInputs then resolves each of an action's input paths
 * to its producing action and copies that action's output value. The value copied is whatever the
 * producer reports at the moment of the call, so outputs must be registered, and filled, before
 * the consumer is wired.
 */
package com.ibm.nex.execution.plan;

import com.ibm.nex.executor.component.Action;
import com.ibm.nex.executor.component.Parameter;

import java.util.HashMap;
import java.util.Map;

/**
 * This keeps a map of the inputs and outputs
 *
 */
public class ParameterWiringMap {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Couples an output parameter with the action that produces it, so setActionInputs can ask
	 * that action for the parameter's value.
	 */
	protected class ActionParmPair {
		
		public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
		private Parameter parameter = null;
		private Action action = null;
		
		public ActionParmPair() {}
		
		public ActionParmPair(Parameter parameter, Action action) {
			this.parameter = parameter;
			this.action = action;
		}
		
		public Parameter getParameter() {
			return parameter;
		}
		public void setParameter(Parameter parameter) {
			this.parameter = parameter;
		}
		public Action getAction() {
			return action;
		}
		public void setAction(Action action) {
			this.action = action;
		}
		
	}
	
	/**
	 * Map Action to a map of Input Parameter and a path for a Parameter value
	 */
	private Map<Action, Map<Parameter, String>> inParmToPathMap = new HashMap<Action, Map<Parameter, String>>();
	
	/**
	 * Map path to an Action/Parameter for an output Parameter value. Paths must be unique.
	 */
	private Map<String, ActionParmPair> pathToPairMap = new HashMap<String, ActionParmPair>();
	
	public void addInputParameter(Action action, Parameter parm, String path) {
		if (action == null || parm == null || path == null || path.isEmpty())
			throw new IllegalArgumentException("One or more of Action, Parameter, or Path are null or empty");
		Map<Parameter, String> parmToPathMap = null;
		if (inParmToPathMap.containsKey(action))
			parmToPathMap = inParmToPathMap.get(action);
		else {
			parmToPathMap = new HashMap<Parameter, String>();
			inParmToPathMap.put(action, parmToPathMap);
		}
		// Registering the same parameter again for an action replaces its earlier path.
		parmToPathMap.put(parm, path);
	}
	
	public void addOutputParameter(Action action, Parameter parm, String path) {
		if (action == null || parm == null || path == null || path.isEmpty())
			throw new IllegalArgumentException("One or more of Action, Parameter, or Path are null or empty");
		// A second output on the same path replaces the first producer, which is why paths must be
		// unique.
		pathToPairMap.put(path, new ActionParmPair(parm, action));
	}
	
	public void setActionInputs(Action action) {
		if (action == null)
			throw new IllegalArgumentException("Action should not be null.");
		
		Map<Parameter, String> parmToPathMap = inParmToPathMap.get(action);
		if (parmToPathMap == null)
			return;
		for (Map.Entry<Parameter, String> parmToPathEntry : parmToPathMap.entrySet()) {
			Parameter inputParameter = parmToPathEntry.getKey();
			String path = parmToPathEntry.getValue();
			// Inputs whose path has no registered output are skipped, and the action's input keeps
			// its earlier value.
			if (path == null)
				continue;
			ActionParmPair pair = pathToPairMap.get(path);
			if (pair == null)
				continue;
			action.setInputParameter(inputParameter, pair.getAction().getOutputParameterValue(pair.getParameter()));
		}
	}
	

}
