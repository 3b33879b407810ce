package com.ibm.nex.ois.executor;

/**
 * Thrown when a service (group) archive lacks a required manifest attribute or holds one that is
 * not valid.
 */
public class InvalidServiceArchiveException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so callers need not declare it.
	 */
	public InvalidServiceArchiveException(String message) {
		super(message);
	}
}
