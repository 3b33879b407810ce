package com.ibm.nex.executor.component;

import java.util.List;

/**
 * The <code>Action</code> interface specifies the expected behavior of all
 * actions.
 * 
 * 
 */
public interface Action {

	static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	String getName();

	void setName(String name);

	/**
	 * Sets the action descriptor.
	 * 
	 * @param actionDescriptor
	 *            the action descriptor
	 * @return true if the action should proceed
	 * @throws ActionException
	 *             an <code>ActionException</code>
	 */
	boolean setUpAction(ActionDescriptor actionDescriptor)
			throws ActionException;

	/**
	 * The actions that have to be performed prior to performing the actual
	 * action.
	 * 
	 * @param operationContext
	 *            the context in which the action is carried out
	 * 
	 * @throws ActionException
	 *             an <code>ActionException</code>
	 */
	void preAction(OperationContext operationContext) throws ActionException;

	/**
	 * The actual action be carried out.
	 * 
	 * @param operationContext
	 *            the context in which the action is carried out
	 * @return true if the processing of the action should continue
	 * @throws ActionException
	 *             an <code>ActionException</code>
	 */
	boolean doAction(OperationContext operationContext) throws ActionException;

	/**
	 * The actions that have to be performed after the actual action, for any
	 * error processing or post processing.
	 * 
	 * @param operationContext
	 *            the context in which the action is carried out
	 * @param stopOnError
	 *            stopOnError
	 * @throws ActionException
	 *             an <code>ActionException</code>
	 */
	void postAction(OperationContext operationContext, boolean stopOnError)
			throws ActionException;

	/**
	 * Tear down the action. This will release all resources and perform any
	 * additional post processing that may be required.
	 * 
	 * @param operationContext
	 *            the context in which the action is carried out
	 * @return true if the processing of the action was successful
	 * @throws ActionException
	 *             an <code>ActionException</code>
	 */
	boolean tearDownAction(OperationContext operationContext)
			throws ActionException;

	/**
	 * Gets the descriptor of this action.
	 * 
	 * @return the action descriptor
	 */
	ActionDescriptor getActionDescriptor();

	/**
	 * Sets a parameter that will be used by the action
	 * 
	 * @param inputParameter
	 *            the input parameter
	 * @param inputParameterValue
	 *            the input parameter value
	 */
	void setInputParameter(Parameter inputParameter,
			Object inputParameterValue);

	/**
	 * Gets a list of the required input parameters for this action.
	 * 
	 * @return required parameters for this action
	 */
	List<Parameter> getRequiredInputParameters();

	/**
	 * Gets a list of all possible parameters for this action. Call
	 * getInputParameters to get a list only those input parameters with
	 * assigned values.
	 * 
	 * @return parameters for this action
	 */
	List<Parameter> getAllPossibleInputParameters();

	/**
	 * Gets the parameters set on this action.
	 * 
	 * @return the parameters organized by name and value
	 */
	List<Parameter> getInputParameters();

	/**
	 * Gets the parameters set on this action using the parameter name.
	 * 
	 * @param parameterName
	 *            the name of the parameter
	 * @return the parameter
	 */
	Parameter getInputParameter(String parameterName);

	/**
	 * Gets the class for a particular parameter name.
	 * 
	 * @param parameterName
	 *            the name of the parameter
	 * @return the parameter type, if the parameter name is invalid
	 *         <code>null</code>
	 */
	Class<?> getInputParameterType(String parameterName);

	/**
	 * Gets the value of a parameter given its name.
	 * 
	 * @param parameterName
	 *            the name of the parameter
	 * @return the value of the parameter
	 */
	Object getInputParameterValue(String parameterName);

	/**
	 * Gets the value of a parameter given the parameter instance.
	 * 
	 * @param parameter
	 *            the parameter instance
	 * @return the value of the parameter
	 */
	Object getInputParameterValue(Parameter parameter);

	/**
	 * Sets an output parameter of the action
	 * 
	 * @param outputParameter
	 *            the output parameter
	 * @param outputParameterValue
	 *            the output parameter value
	 */
	void setOutputParameter(Parameter outputParameter,
			Object outputParameterValue);

	/**
	 * Gets a list of all possible output parameters for this action. Call
	 * getOutputParameters to get a list only those output parameters with
	 * assigned values.
	 * 
	 * @return output parameters for this action
	 */
	List<Parameter> getAllPossibleOutputParameters();

	/**
	 * Gets the output parameters set on this action.
	 * 
	 * @return the parameters organized by name and value
	 */
	List<Parameter> getOutputParameters();

	/**
	 * Gets the output parameter set on this action using the parameter name.
	 * 
	 * @param parameterName
	 *            the name of the parameter
	 * @return the parameter
	 */
	Parameter getOutputParameter(String parameterName);

	/**
	 * Gets the class for a particular parameter name.
	 * 
	 * @param parameterName
	 *            the name of the parameter
	 * @return the parameter type, if the parameter name is invalid
	 *         <code>null</code>
	 */
	Class<?> getOutputParameterType(String parameterName);

	/**
	 * Gets the value of a parameter given its name.
	 * 
	 * @param parameterName
	 *            the name of the parameter
	 * @return the value of the parameter
	 */
	Object getOutputParameterValue(String parameterName);

	/**
	 * Gets the value of a parameter given the parameter instance.
	 * 
	 * @param parameter
	 *            the parameter instance
	 * @return the value of the parameter
	 */
	Object getOutputParameterValue(Parameter parameter);

}
