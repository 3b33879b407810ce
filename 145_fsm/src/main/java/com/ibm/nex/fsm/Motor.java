package com.ibm.nex.fsm;

/**
 * The motor of the door the tests drive: 1 opens, -1 closes, 0 stands still.
 */
public class Motor {

	/**
	 * Any int is stored; only 1, -1 and 0 have a meaning.
	 */
	private int direction;

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}
}
