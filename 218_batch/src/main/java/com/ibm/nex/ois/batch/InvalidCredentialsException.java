package com.ibm.nex.ois.batch;

/**
 * Thrown when the batch host refuses the user name and password given to log in.
 */
public class InvalidCredentialsException extends Exception {

	private static final long serialVersionUID = 2209843712298640113L;

	private String userName;

	/**
	 * The password is not kept, so that it does not travel with the exception.
	 */
	public InvalidCredentialsException(String message, String userName, String password) {
		super(message);
		// Only the user name is stored, and it is returned as given, null included.
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}
}
