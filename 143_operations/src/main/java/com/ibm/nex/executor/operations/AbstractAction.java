/*
 * Keeps the parameter bookkeeping shared by actions. Subclasses fill the required and possible
 * parameter lists in their constructors, callers set input values, and the action records its
 * output values, each keyed by Parameter in insertion order. The default lifecycle methods only
 * store the descriptor, do nothing, or report success, so subclasses override the steps they need;
 * doAction is left to them.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.execution.plan.AbstractOperationPlanBuilder;
import com.ibm.nex.executor.component.Action;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the executor's actions: the parameters an action requires and accepts, which a
 * subclass declares in its constructor, and the values set for them.
 */
public abstract class AbstractAction extends AbstractLoggable implements Action {

	/**
	 * Filled by subclass constructors; the getters hand out this live list, not a copy.
	 */
	protected List<Parameter> requiredInputParameters = new ArrayList<Parameter>();

	protected List<Parameter> possibleInputParameters = new ArrayList<Parameter>();

	protected List<Parameter> possibleOutputParameters = new ArrayList<Parameter>();

	/**
	 * The LinkedHashMap keeps parameters in the order they were first set; setting an equal
	 * parameter again replaces its value but keeps its place.
	 */
	private Map<Parameter, Object> inputParameters = new LinkedHashMap<Parameter, Object>();

	private Map<Parameter, Object> outputParameters = new LinkedHashMap<Parameter, Object>();

	private String name;

	private ActionDescriptor actionDescriptor;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ActionDescriptor getActionDescriptor() {
		return actionDescriptor;
	}

	public void setActionDescriptor(ActionDescriptor actionDescriptor) {
		this.actionDescriptor = actionDescriptor;
	}

	/**
	 * Overrides return false to report a failed set-up; this default always succeeds after storing
	 * the descriptor.
	 */
	public boolean setUpAction(ActionDescriptor actionDescriptor) throws ActionException {
		this.actionDescriptor = actionDescriptor;
		return true;
	}

	public void preAction(OperationContext operationContext) throws ActionException {
	}

	public void postAction(OperationContext operationContext, boolean stopOnError) throws ActionException {
	}

	public boolean tearDownAction(OperationContext operationContext) throws ActionException {
		return true;
	}

	public void setInputParameter(Parameter inputParameter, Object inputParameterValue) {
		inputParameters.put(inputParameter, inputParameterValue);
	}

	public List<Parameter> getRequiredInputParameters() {
		return requiredInputParameters;
	}

	public List<Parameter> getAllPossibleInputParameters() {
		return possibleInputParameters;
	}

	/**
	 * Returns a new list of the parameters set so far, so changes to it do not reach the map.
	 */
	public List<Parameter> getInputParameters() {
		return new ArrayList<Parameter>(inputParameters.keySet());
	}

	public Parameter getInputParameter(String parameterName) {
		return find(inputParameters, parameterName);
	}

	public Class<?> getInputParameterType(String parameterName) {
		Parameter parameter = getInputParameter(parameterName);
		return parameter != null ? parameter.getType() : null;
	}

	/**
	 * Returns null both when no parameter of that name is set and when its value is null.
	 */
	public Object getInputParameterValue(String parameterName) {
		Parameter parameter = getInputParameter(parameterName);
		return parameter != null ? inputParameters.get(parameter) : null;
	}

	public Object getInputParameterValue(Parameter parameter) {
		return inputParameters.get(parameter);
	}

	public void setOutputParameter(Parameter outputParameter, Object outputParameterValue) {
		outputParameters.put(outputParameter, outputParameterValue);
	}

	public List<Parameter> getAllPossibleOutputParameters() {
		return possibleOutputParameters;
	}

	public List<Parameter> getOutputParameters() {
		return new ArrayList<Parameter>(outputParameters.keySet());
	}

	public Parameter getOutputParameter(String parameterName) {
		return find(outputParameters, parameterName);
	}

	public Class<?> getOutputParameterType(String parameterName) {
		Parameter parameter = getOutputParameter(parameterName);
		return parameter != null ? parameter.getType() : null;
	}

	public Object getOutputParameterValue(String parameterName) {
		Parameter parameter = getOutputParameter(parameterName);
		return parameter != null ? outputParameters.get(parameter) : null;
	}

	public Object getOutputParameterValue(Parameter parameter) {
		return outputParameters.get(parameter);
	}

	/**
	 * Reduces a binding path to the item name a record knows it by.
	 */
	protected String trimBindingPath(String path) {
		return AbstractOperationPlanBuilder.getBasePath(path);
	}

	/**
	 * Searches linearly by name. If two set parameters share a name, the one set first wins; null
	 * means none matched.
	 */
	private Parameter find(Map<Parameter, Object> parameters, String parameterName) {
		for (Parameter parameter : parameters.keySet()) {
			if (parameter.getName().equals(parameterName)) {
				return parameter;
			}
		}
		return null;
	}
}
