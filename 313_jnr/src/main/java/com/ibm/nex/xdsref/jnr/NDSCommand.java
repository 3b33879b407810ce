package com.ibm.nex.xdsref.jnr;

/**
 * A command runs a simple NDS request on the designated NDSConnection.
 * 
 * <pre>
 * <code>
 *    NDSCommand iCmd = ...; // acquired from an NDSConnection
 *    iCmd.setCmdText(text);
 *    iCmd.execute();
 *    ...
 *    iCmd.free();
 *    iCmd.release();
 *    iCmd = null;
 * </code>
 * </pre>
 */
public class NDSCommand {

	public static final String COPYRIGHT = "\u00A9 Copyright Acme Ltd. 2008, 2009";

	public static final String HEADER = "$Header: $";

	/** A NDSConnection owner reference. */
	private NDSConnection owner;

	/** A EDS Adaptor abstract object reference. */
	protected NDSAdaptor eds;

	/**
	 * Reference to a NDSDiagnostic object, when non-null it contains controlling
	 * message data.
	 */
	private NDSDiagnostic ndsDiag;

	/**
	 * An int value set to the count of extended EDS messages when non-zero.
	 */
	private int cntEDiag;

	/** A String reference to the command text. */
	private String cmdText;

	/**
	 * A short value set to the 1-based ordinal of this class instance under the
	 * NDSConnection owner.
	 */
	private short cmdOrd;

	/**
	 * The native reference handle while the command is active, zero otherwise.
	 */
	private int refHdl;

	/**
	 * The options passed with the command execution request.
	 */
	private int options;

	/**
	 * Reports the number of rows affected by the command.
	 */
	private int rowResult;

	/**
	 * Construct a particular NDSCommand object under an NDSConnection in an
	 * inactive state. It has a null reference handle and no command text.
	 * 
	 * @param owner
	 *            A <code>NDSConnection</code> object assigned to this instance
	 * @param cmdOrd
	 *            A short with the 1-based ordinal of this class instance under
	 *            the NDSConnection owner
	 */
	protected NDSCommand(NDSConnection owner, short cmdOrd) {
		this.owner = owner;
		// The adaptor is copied from the connection when the command is built, so the command
		// keeps using it even if the connection's reference changes later.
		this.eds = owner.eds;
		this.cmdOrd = cmdOrd;
	}

	/**
	 * This method executes the command text on the NDSConnection.
	 * 
	 * @throws IllegalArgumentException
	 *             Thrown when no command text is available
	 * @throws IllegalStateException
	 *             Thrown when a previous command is still active or the
	 *             connection is not in the required state
	 * @throws NDSException
	 *             Thrown when the JNR-JNI execution fails
	 */
	synchronized public void execute() throws IllegalArgumentException,
			IllegalStateException, NDSException {
		if (cmdText == null)
			throw new IllegalArgumentException("No Command text available");
		// A command can run only once per activation; free() must clear the handle before the next
		// execute.
		if (refHdl != 0)
			throw new IllegalStateException("Residual JNR-JNI refHdl active");
		owner.checkNotOpen(true);
		// The native call receives this object, and the returned non-zero handle marks the command
		// as active.
		refHdl = eds.icexecute(owner.getRefHdl(), this, cmdText,
				options);
	}

	/**
	 * This method frees an active command and clears its handle, options and
	 * command text.
	 * 
	 * @throws IllegalArgumentException
	 *             Declared for the JNR-JNI free
	 * @throws IllegalStateException
	 *             Thrown when the connection is not in the required state
	 * @throws NDSException
	 *             Thrown when the JNR-JNI free fails
	 */
	synchronized public void free() throws IllegalArgumentException,
			IllegalStateException, NDSException {
		// The native free runs only for an active handle, so calling free twice is harmless, but
		// the connection state is checked only when there is a handle to free.
		if (refHdl != 0) {
			owner.checkNotOpen(true);
			eds.icfree(refHdl, options);
		}
		refHdl = 0;
		options = 0;
		cmdText = null;
	}

	/**
	 * This method ends an EDS NDSCommand instance and returns it to the
	 * NDSConnection command reference array.
	 * 
	 * @throws IllegalArgumentException
	 *             Declared for the JNR-JNI free and the connection release
	 * @throws IllegalStateException
	 *             Thrown when the command was not acquired or the connection is
	 *             not in the required state
	 * @throws NDSException
	 *             Thrown when the JNR-JNI object release signals an error.
	 */
	synchronized public void release() throws IllegalArgumentException,
			IllegalStateException, NDSException {
		if (owner == null)
			throw new IllegalStateException("NDSCommand not acquired");
		// Unlike free, release checks the connection state even when the command is not active.
		owner.checkNotOpen(true);
		if (refHdl != 0) {
			// Frees with option 0, not the stored options that free() passes.
			eds.icfree(refHdl, 0);
		}
		refHdl = 0;
		eds = null;
		cmdText = null;
		// relCmd runs while cmdOrd is still set, because the connection finds the slot by that
		// ordinal; owner is cleared only afterwards, so a second release fails at the owner check.
		owner.relCmd(this, cmdOrd);
		owner = null;
		cmdOrd = 0;
	}

	/**
	 * Return the current EDS diagnostic information associated with the active
	 * NDSCommand.
	 * 
	 * @return The array of EDSDiagnostic objects assigned to the Command or null
	 *         if no diagnostic information is available
	 * @throws IllegalArgumentException
	 *             Declared for the JNR-JNI diagnostic retrieval
	 * @throws IllegalStateException
	 *             Thrown when the Command has been released or is not active
	 * @throws NDSException
	 *             Thrown when the JNR-JNI diagnostic retrieval signals an error.
	 */
	public EDSDiagnostic[] getEdsDiag() throws IllegalArgumentException,
			IllegalStateException, NDSException {
		if (owner == null)
			throw new IllegalStateException("Command has been released");
		if (refHdl == 0)
			throw new IllegalStateException("Command not active");
		// The native diagnostic call is made only when the count is non-zero; this class never
		// sets cntEDiag.
		if (cntEDiag == 0)
			return null;
		else
			return eds.cgetedsdiag(owner.getRefHdl(), refHdl, 1);
	}

	/**
	 * Returns the <code>NDSConnection</code> object reference this Command is
	 * bound to.
	 * 
	 * @return An <code>NDSConnection</code> object reference or null if released
	 */
	public NDSConnection getOwner() {
		return owner;
	}

	/**
	 * Returns the 1-based ordinal of this class instance under the NDSConnection
	 * owner.
	 * 
	 * @return A short value
	 */
	public short getCmdOrd() {
		return cmdOrd;
	}

	/**
	 * Returns the <code>String</code> command text.
	 * 
	 * @return An <code>String</code> command text
	 */
	public String getCmdText() {
		return cmdText;
	}

	/**
	 * Sets the <code>String</code> command text.
	 * 
	 * @param text
	 *            A <code>String</code> value
	 * @exception IllegalArgumentException
	 *                Thrown when the text is empty
	 * @exception IllegalStateException
	 *                Thrown when a command is still active
	 */
	public void setCmdText(String text) throws IllegalArgumentException {
		if (refHdl != 0) {
			throw new IllegalStateException("Residual Command active");
		}
		// Null is accepted and clears the text, so execute then fails; only an empty non-null
		// string is rejected.
		if (text != null && text.length() < 1) {
			throw new IllegalArgumentException("Command text is empty");
		}
		cmdText = text;
	}

	/**
	 * Returns the request options used during a command execution request.
	 * 
	 * @return An <code>int</code> value with bit masks of request options
	 */
	public int getOptions() {
		return options;
	}

	/**
	 * Returns the number of rows affected by the command.
	 * 
	 * @return An <code>int</code> row count
	 */
	public int getRowResult() {
		return rowResult;
	}

	/**
	 * Sets the row result to zero.
	 */
	public void clearRowResult() {
		rowResult = 0;
	}

	/**
	 * This function returns the NDS Command reference handle.
	 * 
	 * @return An <code>int</code> containing the Native NDSCommand reference value
	 */
	public int getRefHdl() {
		return refHdl;
	}

	/**
	 * Returns the <code>NDSDiagnostic</code> object reference.
	 * 
	 * @return An <code>NDSDiagnostic</code> object reference or null if not set
	 */
	public NDSDiagnostic getNdsDiag() {
		return ndsDiag;
	}

	/**
	 * Returns the count of extended EDS diagnostic messages.
	 * 
	 * @return The number of <code>EDSDiagnostic</code> objects
	 */
	public int getCntEDiag() {
		return cntEDiag;
	}

}
