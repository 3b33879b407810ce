package com.ibm.nex.fsm;

import com.ibm.nex.core.lifecycle.Destroyable;
import com.ibm.nex.core.lifecycle.Initializable;
import com.ibm.nex.core.lifecycle.State;
import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The <code>FiniteStateMachine</code> class models a 
 * finite state machine.
 * 
 * <p>A finite state machine is a finite set of states, a finite set 
 * of inputs, and a transition table that describes the mapping from
 * <code>S x I</code> to <code>S</code>. Each combination of a state
 * and an input exactly determines the next state.
 * 
 * <p>A state is represented by an instance of a 
 * type parameter; likewise for inputs. States and inputs may 
 * be represented by the same type. Two states must be equatable 
 * using the same-value equality expression 
 * as implemented by either <code>==</code> or 
 * <code>Object.equals(Object)</code>; likewise for inputs.
 * 
 * <p>Each transition may be associated with a transition action. A 
 * transition action is an operation that is performed, possibly using
 * the supplied input, as a state transition occurs.
 * 
 * <p>Each state may be associated with an entry and an exit action.
 * An entry action is an operation that is performed after an entry 
 * state has been entered. An entry action for state <code>s</code>
 * is executed by the finite state machine after the new state has been
 * transitioned to, if that new state is <code>s</code> and if that
 * state has been associated with an entry action. Otherwise, no 
 * action is executed based on the entry state. 
 * An exit action is an operation that is performed before the
 * finite state can transition to a new state. An exit
 * action for state <code>s</code> is executed by the finite state 
 * machine before a transition to a new state is attempted, 
 * if the current state is <code>s</code> and if that state
 * has been associated with an exit action. Otherwise, no action is 
 * executed based on the exit state.
 * 
 * <p>An input action is an operation that is performed for a 
 * particular state-input combination before a transition occurs,
 * after the exit action for the same state, if any.
 * 
 * <p>A finite state machine responds to the occurrence of an input 
 * as described by the following sequence. First, a transition for 
 * the current state and the input is searched for; if none exists,
 * a transition for the current state without an input is searched 
 * for. If neither exists, a 
 * <code>NoViableTransitionException</code> is thrown.
 * Otherwise, the exit action of the current state and the input 
 * action for the current state and the input are executed, if 
 * they exist. Next, the transition's transition action is executed, 
 * if it exists. Then the current state is set to the entry state
 * and the entry state's entry action is executed, if it exists.
 * If an exception is thrown during the execution of actions, the 
 * current state is reverted to the exit state; furthermore, the 
 * exception is rethrown to the caller as an 
 * <code>ActionExecutionException</code>.
 * 
 * <p>This class is thread safe.
 * 
 * <p>A finite state has lifecycle. It begins 
 * in state <code>New</code> and may transition to 
 * <code>Initialized</code> and then
 * <code>Destroyed</code>. 
 * While the finite state machine is in state <code>New</code>,
 * operations that change its configuration, such as setting its
 * start state, may be invoked. The machine may not accept inputs; 
 * if inputs are attempted, an <code>IllegalStateException</code> is
 * thrown. When the finite state machine is in state 
 * <code>Initialized</code>, the machine accepts inputs.
 * Upon transitioning to state <code>Destroyed</code>, the finite
 * state machine's fields are reclaimed and may not be
 * accessed by either the callers or subclasses. This machine 
 * cannot be reused.
 * 
 * 
 * @param <S> The type of the state.
 * @param <I> The type of the input.
 * 
 * @see Transition
 * @see StateTransitionEvent
 * @see StateTransitionListener
 */
public class FiniteStateMachine<S, I> 
    extends AbstractLoggable
	implements Initializable, Destroyable 
{
	
	public static final String COPYRIGHT =
		"\ufffd Copyright Example Software 2007, 2008, 2009, 2014";
	
	/**
	 * The current state; it also serves as the start state until init, and it is null only before
	 * setState and after destroy.
	 */
	private S state;
	private Set<S> states;
	private Set<I> inputs;
	private Set<Transition<S, I>> transitions;
	/**
	 * Built by doInit from the transitions, keyed by exit state and input; a null input in a key
	 * means the transition applies to any input.
	 */
	private Map<StateInputKey, Transition<S, I>> map;
	private Map<S, ExitAction<S>> exitActions;
	/**
	 * Flattened from the nested map given to setInputActions into one StateInputKey per exit state
	 * and input pair.
	 */
	private Map<StateInputKey, InputAction<S, I>> inputActions;
	private Map<S, EntryAction<S>> entryActions;
	private List<StateTransitionListener<S, I>> 
		listeners;
	private State lifecycleState;
	
	/**
	 * Creates a finite state machine. 
	 * 
	 */
	public FiniteStateMachine() {
		// Only map and listeners exist from construction on; the other collections stay null until
		// their setters are called, and the action maps may stay null for good.
		map = new HashMap<StateInputKey, Transition<S, I>>();
		listeners = new ArrayList<StateTransitionListener<S, I>>();
		lifecycleState = State.NEW;
	}
	
	/**
	 * Gets the current state.
	 * 
	 * @return The current state.
	 */
	public S getState() {
		return state;
	}
	
	/**
	 * Sets the current state.
	 *
	 * @param state The current state.
	 */
	public void setState(S state) 
	{
		
		// The start state can be set only once; a second call throws even with the same value.
		if (state == null) {
			throw new IllegalArgumentException(
					"The argument 'state' is null");
		}
		
		if (this.state != null) {
			throw new IllegalStateException(
					"The state has already been set");
		}
		
		this.state = state;
		
	}
	
	/**
	 * Determines whether the finite state machine is in the
	 * specified state.
	 * 
	 * The state of the finite state machine can be obtained
	 * using {@link FiniteStateMachine#getState()} and 
	 * compared. Query this state using this operation, which makes 
	 * it easier to avoid explicit casting of the state, to check 
	 * the state of the state machine within subclasses of the state 
	 * parameter type. 
	 * 
	 * @param state The state.
	 * 
	 * @return <code>true</code> if the finite state machine is
	 * in the specified state; <code>false</code> otherwise.
	 */
	public boolean isInState(S state) {
		
		if (state == null) {
			throw new IllegalArgumentException(
					"The argument 'state' is null");
		}
		
		// Before init the current state may still be null, so the comparison below would not be
		// meaningful.
		if (lifecycleState != State.INITIALIZED) {
			throw new IllegalStateException(
					"The finite state machine has not been initialized");
		}
		
		return this.state.equals(state);
		
	}
	
	/**
	 * Gets the set of finite states.
	 * 
	 * @return The set of finite states.
	 */
	public Set<S> getStates() {
		// Returns a copy, so changes by the caller never reach the machine; before setStates the
		// copy is empty.
		Set<S> states = new HashSet<S>();
		if (this.states != null) {
			states.addAll(this.states);
		}
		return states;
	}
	
	/**
	 * Sets the set of finite states.
	 * 
	 * @param states The set of finite states.
	 */
	public void setStates(Collection<S> states)
	{
		
		if (states == null) {
			throw new IllegalArgumentException(
					"The argument 'states' is null");
		}
		// Every setter rejects empty collections as well as null, and each may be called only
		// once; none of them checks the lifecycle state.
		if (states.isEmpty()) {
			throw new IllegalArgumentException(
					"The argument 'states' is empty");
		}
		
		if (this.states != null) {
			throw new IllegalStateException(
					"The states have already been set");
		}
		
		// The copy into a HashSet drops duplicates, and later changes to the caller's collection
		// do not affect the machine.
		this.states = new HashSet<S>(states);
		
	}
	
	/**
	 * Gets the set of inputs.
	 * 
	 * @return The set of inputs.
	 */
	public Set<I> getInputs() {
		Set<I> inputs = new HashSet<I>();
		if (this.inputs != null) {
			inputs.addAll(this.inputs);
		}
		return inputs;
	}
	
	/**
	 * Sets the set of inputs.
	 * 
	 * @param inputs The set of inputs.
	 */
	public void setInputs(Set<I> inputs) 
	{
		
		if (inputs == null) {
			throw new IllegalArgumentException(
					"The argument 'inputs' is null");
		}
		if (inputs.isEmpty()) {
			throw new IllegalArgumentException(
					"The argument 'inputs' is empty");
		}
		
		if (this.inputs != null) {
			throw new IllegalStateException(
					"The inputs have already been set");
		}
		
		this.inputs = new HashSet<I>(inputs);
		
	}
	
	/**
	 * Gets the set of transitions.
	 * 
	 * @return The set of transitions.
	 */
	public Set<Transition<S, I>> getTransitions() {
		Set<Transition<S, I>> transitions = new HashSet<Transition<S, I>>();
		if (this.transitions != null) {
			transitions.addAll(this.transitions);
		}
		return transitions;
	}
	
	/**
	 * Sets the set of transitions.
	 * 
	 * @param transitions The set of transitions.
	 */
	public void setTransitions(Collection<Transition<S, I>> transitions) 
	{
	
	    if (transitions == null) {
	        throw new IllegalArgumentException(
	        		"The argument' transitions' is null");
	    }
	    if (transitions.isEmpty()) {
	        throw new IllegalArgumentException(
	        		"The argument' transitions' is empty");
	    }
	    
	    if (this.transitions != null) {
	        throw new IllegalStateException(
	        		"The transitions have already been set");
	    }		
	    		
		// Duplicate transitions collapse under Transition equality; any that share an exit state
		// and input overwrite one another later in doInit, and the last one put into the map wins.
		this.transitions = new HashSet<Transition<S, I>>(transitions);
	}
	
	/**
	 * Gets the set of exit actions.
	 * 
	 * @return The set of exit actions.
	 */
	public Map<S, ExitAction<S>> getExitActions() {
		Map<S, ExitAction<S>> exitActions =
			new HashMap<S, ExitAction<S>>();
		if (this.exitActions != null) {
			exitActions.putAll(this.exitActions);
		}
		return exitActions;
	}
	
	/**
	 * Sets the map of exit actions.
	 * 
	 * @param exitActions The map of exit actions.
	 */
	public void setExitActions(Map<S, ExitAction<S>> exitActions) 
	{
		
		if (exitActions == null) {
			throw new IllegalArgumentException(
					"The argument 'exitActions' is null");
		}
		if (exitActions.isEmpty()) {
			throw new IllegalArgumentException(
					"The argument 'exitActions' is empty");
		}
		
		if (this.exitActions != null) {
			throw new IllegalStateException(
					"The exit actions have already been set");
		}
		this.exitActions = new HashMap<S, ExitAction<S>>(
				exitActions);
		
	}
	
	/**
	 * Gets the map of input actions.
	 * 
	 * @return The map of input actions. The keys of this map are
	 * of the exit state.
	 */
	public Map<S, Map<I, InputAction<S, I>>> getInputActions() {
		
		Map<S, Map<I, InputAction<S, I>>> inputActions =
			new HashMap<S, Map<I, InputAction<S, I>>>();
		
		if (this.inputActions == null) {
			return inputActions;
		}
				
		// Regroups the flat keys back into the nested form, for example keys (A,x) and (A,y)
		// become A mapped to {x, y}.
		for (StateInputKey key : this.inputActions.keySet()) {
			S exitState = key.getState();
			I input = key.getInput();
			InputAction<S, I> inputAction = this.inputActions.get(key);
			Map<I, InputAction<S, I>> map = inputActions.get(exitState);
			if (map == null) {
				map = new HashMap<I, InputAction<S,I>>();
				inputActions.put(exitState, map);
			}
			map.put(input, inputAction);
		}
		
		return inputActions;
		
	}
	
	/**
	 * Sets the map of input actions.
	 * 
	 * <p>The map takes the form &lt;S, Map&lt;I, InputAction&lt;S, I&gt;&gt;&gt;. 
	 * 
	 * @param inputActions The map of input actions.
	 */
	public void setInputActions(Map<S, Map<I, InputAction<S, I>>> inputActions) 
	{
		
		if (inputActions == null) {
			throw new IllegalArgumentException(
					"The argument 'inputActions' is null");
		}
		if (inputActions.isEmpty()) {
			throw new IllegalArgumentException(
					"The argument 'inputActions' is empty");
		}
		
		// All nested maps are validated before any state changes, so a rejected argument leaves
		// the field unset.
		for (S exitState : inputActions.keySet()) {
			Map<I, InputAction<S, I>> map =
				inputActions.get(exitState);
			if (map == null) {
				throw new IllegalArgumentException(
						"The argument 'inputActions' contains null value");
			} else if (map.isEmpty()) {
				throw new IllegalArgumentException(
						"The argument 'inputActions' contains empty value");
			}
		}
		
		// This one-shot check comes after argument validation, so bad arguments report
		// IllegalArgumentException even on a second call.
		if (this.inputActions != null) {
			throw new IllegalStateException(
					"The input actions have already been set");
		}
		
		this.inputActions = new HashMap<StateInputKey, 
		    InputAction<S, I>>();
		
	    for (S exitState : inputActions.keySet()) {
    	    Map<I, InputAction<S, I>> map =
	        inputActions.get(exitState);
	    
	        for (I input : map.keySet()) {
	            InputAction<S, I> inputAction = map.get(input);
	            StateInputKey key = new StateInputKey(exitState, input);
	            this.inputActions.put(key, inputAction);
	        }

	    }

	}
	
	/**
	 * Gets the map of entry actions.
	 * 
	 * @return The map of entry actions.
	 */
	public Map<S, EntryAction<S>> getEntryActions() {
		Map<S, EntryAction<S>> entryActions =
			new HashMap<S, EntryAction<S>>();
		if (this.entryActions != null) {
			entryActions.putAll(this.entryActions);
		}
		return entryActions;
	}
	
	/**
	 * Sets the map of entry actions.
	 * 
	 * @param entryActions The map of entry actions.
	 */
	public void setEntryActions(Map<S, EntryAction<S>> entryActions) 
	{
		
		if (entryActions == null) {
			throw new IllegalArgumentException(
					"The argument 'entryActions' is null");
		}
		if (entryActions.isEmpty()) {
			throw new IllegalArgumentException(
					"The argument 'entryActions' is empty");
		}
		
		if (this.entryActions != null) {
			throw new IllegalStateException(
					"The entry actions have already been set");
		}
		
		this.entryActions = new HashMap<S, EntryAction<S>>(
				entryActions);
		
	}
	
	/**
	 * Adds the specified state transition listener to this finite
	 * state machine.
	 * 
	 * If the state transition listener is already on this finite 
	 * state machine's listener list, this operation has no
	 * effect.
	 * 
	 * @see StateTransitionListener
	 * @see StateTransitionEvent
	 * @see #removeStateTransitionListener(StateTransitionListener)
	 * 
	 * @param listener The state transition listener.
	 */
	public void addStateTransitionListener(
			StateTransitionListener<S, I> listener) 
	{
		
		// A null listener is ignored silently rather than rejected.
		if (listener == null) {
			return; 
		}
		
		// The listener list is locked both here and during firing, so add and remove never run
		// concurrently with notification.
		synchronized (listeners) {
			// Duplicates are refused by equals, so a listener is notified at most once per event.
			if (listeners.contains(listener) == false) {
				listeners.add(listener);
			}
		}
		
	}
	
	/**
	 * Removes the specified state transition listener from this finite
	 * state machine.
	 * 
	 * If the state transition listener is on this finite state
	 * machine's listener list, the state transition listener is removed.
	 * Otherwise no effect is imposed.
	 * 
	 * @see StateTransitionListener
	 * @see StateTransitionEvent
	 * @see #addStateTransitionListener(StateTransitionListener)
	 * 
	 * @param listener The state transition listener.
	 */
	public void removeStateTransitionListener(
			StateTransitionListener<S, I> listener) 
	{
		
		if (listener == null) {
			return;
		}
		
		synchronized (listeners) {
			listeners.remove(listener);
		}
		
	}
	
	/**
	 * Initializes the finite state machine.
	 */
	public final void init() 
	{
		
		// init may run only once and only from NEW; a failure leaves the machine in FAILED, and
		// from there it can be destroyed but not initialized again.
		if (lifecycleState != State.NEW) {
			throw new IllegalStateException(String.format(
					"Cannot init while in state '%s'", 
					lifecycleState.toString()));
		}
		
		boolean success = false;
		try {
			preInit();
			doInit();
			success = true;
			// The state changes only after doInit succeeds, so input keeps throwing while
			// initialization is incomplete.
			lifecycleState = State.INITIALIZED;
		} catch (RuntimeException e) {
			lifecycleState = State.FAILED;
			throw e;
		} catch (Throwable t) {
			lifecycleState = State.FAILED;
			throw new RuntimeException("Initialization failed", t);
		} finally {
			postInit(success);
		}
		
	}
	
	/**
	 * Accepts an input and performs the appropriate state transition.  
	 * 
	 * @param input The input.
	 * 
	 * @throws IllegalStateException if this finite state machine has 
	 * not been initialized.
	 * @throws IllegalArgumentException if an invalid input is 
	 * provided.
	 * @throws NoViableTransitionException if the input did 
	 * not (for the current state) cause a transition to occur.
	 * @throws ActionExecutionException if the execution of an
	 * associated action fails.  
	 */
	public synchronized final void input(I input) 
		throws NoViableTransitionException, ActionExecutionException 
	{
		
		// The lifecycle flag is checked before the input; it is read inside this synchronized
		// method, while init and destroy are not synchronized.
		if (lifecycleState != State.INITIALIZED) {
			throw new IllegalStateException("Not initialized");
		}
		
		if (input == null) {
			throw new IllegalArgumentException(
					"The argument 'input' is null");
		}
		
		// An input outside the configured set is rejected before any transition lookup or hook
		// runs.
		if (inputs.contains(input) == false) {
			throw new IllegalArgumentException(
					"The argument 'input' is invalid");
		}
		
		boolean success = false;
		try {
			preInput(input);
			doInput(input);
			success = true;
		} catch (NoViableTransitionException e) {
			throw e;
		} catch (ActionExecutionException e) {
			throw e;
		} catch (Throwable t) {
			// Runtime failures outside the action wrappers, for example in preInput, reach the
			// caller as an unchecked RuntimeException, not as ActionExecutionException.
			throw new RuntimeException("Input failed", t);
		} finally {
			postInput(input, success);
		}
		
	}

	/**
	 * Destroys the finite state machine.  
	 */
	public final void destroy()
	{
		
		// Destroy is allowed from INITIALIZED or FAILED; a FAILED machine may not have all its
		// sets in place, so doDestroy can throw on a null field.
		if (lifecycleState == State.NEW 
				|| lifecycleState == State.DESTROYED) 
		{
			throw new IllegalStateException(String.format(
					"Cannot destroy while in state '%s'", 
					lifecycleState.toString()));
		}
		
		boolean success = false;
		try {
			preDestroy();
			doDestroy();
			success = true;
			lifecycleState = State.DESTROYED;
		} catch (RuntimeException e) {
			lifecycleState = State.FAILED;
			throw e;
		} catch (Throwable t) {
			lifecycleState = State.FAILED;
			throw new RuntimeException("Destruction failed", t);
		} finally {
			postDestroy(success);
		}
		
	}
	
	/**
	 * Pre-initializes the finite state machine. 
	 *
	 */
	protected void preInit() {
		// default implementation is a no-op
	}
	
	/**
	 * Initializes the finite state machine.
	 * 
	 */
	protected void doInit() {
		
		// Validation runs in this order: every required field first, then the start state, then
		// each transition.
		if (state == null) {
			throw new IllegalStateException(
			  "The start state has not been set");
		}
		if (states == null) {
			throw new IllegalStateException(
			  "The states have not been set");
		}
		if (inputs == null) {
			throw new IllegalStateException(
			  "The inputs have not been set");
		}
		if (transitions == null) {
			throw new IllegalStateException(
			  "The transitions have not been set");
		}
		if (states.contains(state) == false) {
			throw new IllegalArgumentException(
					"The supplied start state is not a valid state");
		}
		
		for (Transition<S, I> transition : transitions) {
			
			if (states.contains(transition.getExitState()) == false) {
				throw new IllegalArgumentException(
						"Encountered transition with invalid exit state");
			}
			I input = transition.getInput();
			// A null input is allowed and means a fallback transition for the exit state; a
			// non-null input must be a declared input.
			if (input != null && inputs.contains(transition.getInput()) 
					== false) 
			{
				throw new IllegalArgumentException(
						"Encountered transition with invalid input");
			}
			if (states.contains(transition.getEntryState()) == false) {
				throw new IllegalArgumentException(
						"Encountered transition with invalid entry state");
			}
			StateInputKey key = new StateInputKey(
					transition.getExitState(), 
					transition.getInput());
			// A later transition with the same exit state and input silently replaces an earlier
			// one.
			map.put(key, transition);
			
		}
		
	}
	
	/**
	 * Post-initializes the finite state machine.
	 * 
	 * @param success <code>true</code> if the finite state
	 * machine was successfully initialized; <code>false</code>
	 * otherwise.
	 *  
	 */
	protected void postInit(boolean success) {
		// default implementation is a no-op
	}

	/**
	 * Pre-handles an input.
	 * 
	 * @param input The input.
	 * 
	 */
	protected void preInput(I input) {
		// default implementation is a no-op
	}

	/**
	 * Handles an input.
	 * 
	 * @param input The input.
	 * 
	 */
	protected void doInput(I input) 
		throws NoViableTransitionException, ActionExecutionException
	{
		
	    // Uses the current state, not a transition's exit state; since the key matched on it,
	    // exitState below equals the current state.
	    StateInputKey key = new StateInputKey(state, input);
		
		// there are four potential actions -- the first two apply for 
		// the exit state, and the second two apply for the entry state
		// the first is the ExitAction for the exit state
		// the second is the InputAction for the exit state identified by 
		// state-input combination
		// the third is the TransitionAction for the state transition
		// the fourth is the EntryAction for the entry state
		
		// get the transition
		Transition<S, I> transition = map.get(key);
		
		// The exact state and input pair takes priority; for example, with (A,x) and (A,null) both
		// present, input x uses (A,x) and input y uses (A,null).
		if (transition == null) { // fall back to a transition without an input
			key = new StateInputKey(state, null);
			transition = map.get(key);
			if (transition == null) {
				throw new NoViableTransitionException(
						String.format(
						  "The input '%s' at state '%s' yielded no viable transition",
		  				    input.toString(), 
		  				    state.toString()));
	  		}
		}
		
		// save the states 
		S exitState = transition.getExitState();
		S entryState = transition.getEntryState();
		
		// Listener events are fired between the actions, so listeners see exitedState even if a
		// later action then fails and the machine reverts.
		try {
			executeExitAction(exitState);			
			executeInputAction(exitState, input);
			fireExitedState(exitState, input, entryState);			
			executeTransitionAction(transition);	
			// The state is set before the entry action so the entry action sees the machine in its
			// new state; if that action fails, the catch below restores the exit state.
			state = entryState;			
			executeEntryAction(entryState);
		    fireEnteredState(exitState, input, entryState);			
		} catch (ActionExecutionException e) {
			// revert
			String warn = 
				Messages.getString("FiniteStateMachine.revertedToStateMessage");
			warn(warn, exitState.toString());
			// A revert takes place only for ActionExecutionException; the execute helpers convert
			// other throwables into it, so all action failures revert.
			state = exitState;
			fireRevertedToState(exitState, input, entryState);
			throw e;
		}
		
	}

	/**
	 * Post-handles an input.
	 * 
	 * @param input The input.
	 * @param success <code>true</code> if the input was successfully
	 * handled; <code>false</code> otherwise.
	 * 
	 */
	protected void postInput(I input, boolean success) {
		// default implementation is a no-op
	}

	/**
	 * Pre-destroys the finite state machine.
	 * 
	 */
	protected void preDestroy() {
		// default implementation is a no-op
	}
	
	/**
	 * Destroys the finite state machine by clearing the current
	 * state and its states, inputs and transitions.
	 * 
	 */
	protected void doDestroy() {
		// After destroy, getState returns null, and the action maps and listeners are kept; later
		// inputs are refused by the lifecycle check.
		state = null;
		inputs.clear();
		states.clear();
		transitions.clear();
		map.clear();
	}

	/**
	 * Post-destroys the finite state machine.
	 * 
	 * @param success <code>true</code> if the finite state
	 * machine was successfully destroyed; <code>false</code>
	 * otherwise.
	 *  
	 */
	protected void postDestroy(boolean success) {
		// default implementation is a no-op
	}
	
	/**
	 * Executes the exit action associated with the specified
	 * exit state if configured.
	 * 
	 * @param exitState The exit state.
	 * 
	 * @throws ActionExecutionException if execution of the
	 * exit action fails.
	 */
	private void executeExitAction(final S exitState) 
		throws ActionExecutionException
	{
		
		if (exitActions == null) {
			return;
		}
		
		ExitAction<S> action = exitActions.get(exitState);
		if (action == null) {
			return;
		}
		
		try {
		    action.execute(exitState);
		} catch (ActionExecutionException e) {
			throw e;
		} catch (Throwable t) {
			// Only failures that are not ActionExecutionException are logged here; the others
			// propagate without a warning.
			String warn = Messages.getString("FiniteStateMachine.exitActionFailedMessage");
			warn(warn, action.toString(), t.getMessage());
			debug("Exception:", new Object[] {t});
			throw new ActionExecutionException("Action execution failed", t);
		}
		
	}
	
	/**
	 * Executes the input action associated with the specified
	 * exit state and input if configured. 
	 * 
	 * @param exitState The exit state.
	 * @param input The input.
	 * 
	 * @throws ActionExecutionException if execution of the
	 * exit state input action fails.
	 */
	private void executeInputAction(S exitState, I input) 
		throws ActionExecutionException
	{
		
		if (inputActions == null) {
			return;
		}
		
		StateInputKey key = new StateInputKey(exitState, input);		
		InputAction<S, I> action = inputActions.get(key);
		if (action == null) {
			return;
		}
		
		try {
		    action.execute(exitState, input);
		} catch (ActionExecutionException e) {
			throw e;
		} catch (Throwable t) {
			String warn = Messages.getString("FiniteStateMachine.inputActionFailedMessage");
			warn(warn, action.toString(), t.getMessage());
			debug("Exception:", new Object[] {t});
			throw new ActionExecutionException("Action execution failed", t);
		}
		
	}
	
	/**
	 * Executes the transition action associated with the specified
	 * transition if configured. 
	 * 
	 * @param transition The transition.
	 * 
	 * @throws ActionExecutionException if execution of the
	 * transition action fails.
	 */
	private void executeTransitionAction(Transition<S, I> transition) 
		throws ActionExecutionException
	{
	
		TransitionAction<S, I> action = transition.getAction();
		if (action == null) {
			return;
		}
		
		try {
		    // Receives the transition's declared input, which is null for a fallback transition,
		    // not the actual input that triggered it.
		    action.execute(
		    		transition.getExitState(), 
					transition.getInput(), 
					transition.getEntryState());
		} catch (ActionExecutionException e) {
			throw e;
		} catch (Throwable t) {
			String warn = 
				Messages.getString("FiniteStateMachine.transitionActionFailedMessage");
			warn(warn, action.toString(), t.getMessage());
			debug("Exception:", new Object[] {t});
			// Unlike the exit and input helpers, this wrap drops the cause t; it is recorded only
			// through the debug log.
			throw new ActionExecutionException("Action execution failed");
		}
		
	}
	
	/**
	 * Executes the entry action associated with the specified
	 * entry state if configured. 
	 * 
	 * @param entryState The entry state.
	 * 
	 * @throws ActionExecutionException if execution of the
	 * entry state action fails.
	 */
	private void executeEntryAction(S entryState) 
		throws ActionExecutionException 
	{
	
		if (entryActions == null) {
			return;
		}
		
		EntryAction<S> action = entryActions.get(entryState);
		if (action == null) {
			return;
		}
		
		try {
		    action.execute(entryState);
		} catch (ActionExecutionException e) {
			throw e;
		} catch (Throwable t) {
			String warn = Messages.getString("FiniteStateMachine.entryActionFailedMessage");
			warn(warn, action.toString(), t.getMessage());
			debug("Exception:", new Object[] {t});
			// The cause is not attached here either; only the debug log keeps it.
			throw new ActionExecutionException("Action execution failed");
		}      
	
	}

	/**
	 * Fires the exited state event to all state transition listeners.
	 * 
	 * @param exitState The exit state.
	 * @param input The input.
	 * @param entryState The entry state.
	 *  
	 */
	private void fireExitedState(S exitState, I input, S entryState) {
		
		synchronized (listeners) {
			if (listeners.isEmpty()) {
				return;
			}

			StateTransitionEvent<S, I> event =
				new StateTransitionEvent<S, I>(
						this, exitState, input, entryState);
		
			// Each listener runs isolated: a throwing listener is skipped, and the rest are still
			// notified and the transition continues.
			for (StateTransitionListener<S, I> listener : listeners) {
		        try {
					listener.exitedState(event);
				} catch (Throwable t) {
					// Listener failures are swallowed without logging.
					continue;
				}		
			}
		}
		
	}
	
	/**
	 * Fires the entered state event to all state transition listeners.
	 * 
	 * @param exitState The exit state.
	 * @param input The input.
	 * @param entryState The entry state.
	 *   
	 */
	private void fireEnteredState(S exitState, I input, S entryState) {
		
		synchronized (listeners) {
			if (listeners.isEmpty()) {
				return;
			}

			StateTransitionEvent<S, I> event =
				new StateTransitionEvent<S, I>(
						this, exitState, input, entryState);
		
			// Listeners are called while the listeners lock is held, so a listener that adds or
			// removes listeners from another thread blocks until firing ends.
			for (StateTransitionListener<S, I> listener : listeners) {
		        try {
					listener.enteredState(event);
				} catch (Throwable t) {
					continue;
				}		
			}
		}
		
	}
	
	/**
	 * Fires the reverted to state event to all state transition listeners.
	 * 
	 * @param exitState The exit state.
	 * @param input The input.
	 * @param entryState The entry state.
	 *   
	 */
	private void fireRevertedToState(S exitState, I input, S entryState) {
		
		synchronized (listeners) {
			if (listeners.isEmpty()) {
				return;
			}
			
			StateTransitionEvent<S, I> event =
				new StateTransitionEvent<S, I>(
						this, exitState, input, entryState);
		
			// Fired after the state has been restored and before the exception is rethrown to the
			// caller.
			for (StateTransitionListener<S, I> listener : listeners) {
		        try {
					listener.revertedToState(event);
				} catch (Throwable t) {
					continue;
				}		
			}
		}
		
	}
	
	/**
	 * The key for a transition or input action; the state must be non-null, while a null input
	 * marks a transition that applies to any input.
	 */
	private class StateInputKey {
	    
	    private S state;
	    private I input;
	    
	    public StateInputKey(S state, I input) {
	        this.state = state;
	        this.input = input;
	    }
	    
	    public S getState() {
	        return state;
	    }
	    
	    public I getInput() {
	        return input;
	    }
	    
	    @Override
        public int hashCode() {
	        // With a null input the hash is just the state's hash; otherwise for example a state
	        // hash of 2 and an input hash of 5 give 31*2+5 = 67.
	        int hashCode = state.hashCode();
	        if (input != null) {
	            hashCode = 31 * hashCode + input.hashCode();
	        }
	        return hashCode;
	    }
	    
	    @Override
	    public boolean equals(Object object) {
	        if (this == object) {
	            return true;
	        }
	        // The instanceof check uses the raw inner type because of erasure, so keys from
	        // another machine instance can compare equal.
	        if (object instanceof FiniteStateMachine.StateInputKey == false) {
	            return false;
	        }
	        StateInputKey pair = (StateInputKey) object;
	        if (state.equals(pair.state) == false) { // neither state is null
	            return false;
	        }
	        if (input != null) { // input in this pair is not null
	            // Equal only if the other input is also non-null and equal, since equals returns
	            // false for a null argument.
	            return input.equals(pair.input); // pair input may be null
	        // input is null here
	        } else if (pair.input == null) {
	            return true;
            } else {
            	return false;
            }

	    }
	    
	}

}
