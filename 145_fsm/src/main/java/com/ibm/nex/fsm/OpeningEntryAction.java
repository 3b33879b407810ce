/*
 * Entry action that sets the held Motor's direction to 1 on every entry, ignoring the entry state
 * passed in.
 */
package com.ibm.nex.fsm;

public class OpeningEntryAction implements EntryAction<String> {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private Motor motor;
	
	public OpeningEntryAction(Motor motor) {
		this.motor = motor;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.fsm.EntryAction#execute(S)
	 */
	@Override
	public void execute(String entryState) {
		motor.setDirection(1);

	}

}
