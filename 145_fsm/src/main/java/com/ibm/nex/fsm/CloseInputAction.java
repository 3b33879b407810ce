/*
 * Input action that sets the held Motor's direction to -1 whenever it runs, ignoring both the exit
 * state and the input it is given.
 */
package com.ibm.nex.fsm;

public class CloseInputAction implements InputAction<String, String> {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private Motor motor;

	public CloseInputAction(Motor motor) {
		this.motor = motor;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.fsm.InputAction#execute(S, I)
	 */
	@Override
	public void execute(String exitState, String input) {
		motor.setDirection(-1);
	}

}
