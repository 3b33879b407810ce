package com.ibm.nex.fsm;

/**
 * The <code>Action</code> interface is a tag interface that 
 * all actions implement.
 * 
 * 
 * @see EntryAction
 * @see ExitAction
 * @see InputAction
 * @see TransitionAction
 */
public interface Action {

}
