package com.ibm.nex.fsm;

import java.util.EventListener;

/**
 * The <code>StateTransitionListener</code> interface is implemented by 
 * state transition listeners, which are notified of state changes 
 * that occur when a given input promotes a change <code>S (x) I</code>
 * to <code>S</code>, from one state to another. 
 * 
 * <p>A finite state machine can supply the following notifications to its state transition 
 * listeners. <br /> 
 * A <i>state has been exited</i> notification is supplied after the exit action, if any,
 * and the input action, if any, have been executed, but before the transition action,
 * if any, has been executed and before the new state has been entered.
 * A <i>state has been entered</i> notification is supplied after the new state has been
 * entered and the entry action, if any, has been executed. 
 * If an action throws an exception, the attempt to enter the new state fails,
 * and the state before the attempt was made is restored.
 * A <i>state has been reverted to</i> notification is supplied after the prior state
 * has been restored, but before the <code>ActionExecutionException</code> thrown by
 * the failed action is rethrown. 
 * The order of operations in the finite state machine on an input is as follows.
 * <ol>
 * <li> Determine if there is a transition associated
 * with the input for the current state. If not, throw a <code>NoViableTransitionException</code>. 
 * <li> If such a transition exists 
 * try to execute the exit action and the input action for the current state, if defined.
 * <li> If previous step succeeded, fire an <i>exited state</i> event.
 * <li> If previous step succeeded, try to execute the transition action, if defined.
 * <li> If previous step succeeded, try to enter the new state and execute its entry action, if defined.
 * <li> If previous step succeeded, fire an <i>entered state</i> event.
 * <li> If an action failed, revert to the prior state.
 * <li> If an action failed, fire a <i>reverted to state</i> event.
 * <li> Next, rethrow the <code>ActionExecutionException</code> of the failed action.
 * </ol>
 * 
 * 
 * @see FiniteStateMachine
 */
public interface StateTransitionListener<S, I> extends EventListener {
	
	/**
	 * Supplies notification of the exit state having been left. If  
	 * the exit action or the input action fails, this event is not fired. 
	 * 
	 * @param event The state transition event.
	 */
	public void exitedState(StateTransitionEvent<S, I> event);
	
	/**
	 * Supplies notification of a state transition having occurred.  If  
	 * an action invoked as part of the state machine's transition semantics
	 * fails, this event is not fired. 
	 * 
	 * @param event The state transition event.
	 */
	public void enteredState(StateTransitionEvent<S, I> event);
	
	/**
	 * Supplies notification of a state transition having been aborted
	 * for the current transition and the machine having reverted to
	 * its prior state (new state is old state).
	 * 
	 * @param event The state transition event.
	 */
	public void revertedToState(StateTransitionEvent<S, I> event);

}
