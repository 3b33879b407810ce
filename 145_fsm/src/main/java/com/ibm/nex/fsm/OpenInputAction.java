/*
 * Input action that sets the held Motor's direction to 1 whenever it runs, ignoring the exit state
 * and input passed in.
 */
package com.ibm.nex.fsm;

public class OpenInputAction implements InputAction<String, String> {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private Motor motor;

	public OpenInputAction(Motor motor) {
		this.motor = motor;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.fsm.InputAction#execute(S, I)
	 */
	@Override
	public void execute(String exitState, String input) {
		motor.setDirection(1);
	}

}
