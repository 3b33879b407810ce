package com.ibm.nex.core.util;

/**
 * <p>
 * Simple <code>Tool</code> implementation to use for test cases. Only defines a few options.
 * </p>
 */
public class MockTool extends AbstractTool {

	/** The copyright. */
	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011";
		
	/** Flag to check if preExecute() was invoked successfully. */
	private boolean pre = false;
	
	/** The status computed by the superclass postExecute(). */
	private int status = 0;
	
	/** Flag to set failure in doExecute(). */
	private boolean failInDoExecute = false;
	
    /**
	 * Creates a new <code>MockTool</code> instance.
	 * 
	 * @param args
	 *            the command line args
	 */
	public MockTool(String[] args) {
		super(args);
	}

	/**
	 * Answer if the preExecute() method was called.
	 * @return true if preExecute() was called
	 */
	public boolean getPreInvoked() {
		return pre;
	}

	/**
	 * Answer the status computed by the superclass postExecute() method.
	 * @return int
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * Gets the failInDoExecute status.
	 * @return boolean
	 */
	public boolean isFailInDoExecute() {
		return failInDoExecute;
	}

	/**
	 * Sets whether the tool should fail in doExecute().
	 * @param failInDoExecute flag boolean
	 */
	public void setFailInDoExecute(boolean failInDoExecute) {
		this.failInDoExecute = failInDoExecute;
	}
	

	/**
	 * Records that the hook ran only after the superclass preExecute() returns, so getPreInvoked()
	 * stays false if that call throws.
	 */
	@Override
	protected void preExecute() {
		super.preExecute();
		pre = true;
	}

	protected int doExecute() throws ToolException {
		if (failInDoExecute) {
			// The wrapped exception gives the failure path a cause to carry; ToolTest expects
			// execute() to report -2 when this is thrown.
			throw new ToolException("IOQCO", 1000, new Exception("Dummy failure!"));
		}
		// A fixed, recognisable result so tests can check that doExecute()'s value reaches
		// postExecute(); testPostExecute expects 42.
		return 42;
	}

	@Override
	protected int postExecute(int status) {
		// The superclass result is only recorded for getStatus(); the incoming status is still
		// returned unchanged, so the superclass value does not become the result of this override.
		this.status = super.postExecute(status);
		return status;
	}

	/**
	 * Answer the command name.
	 * 
	 * @return the command name
	 */
	protected String getCommand() {
		return "mock";
	}

	/**
	 * Answer a collection of acceptable options for this tool.
	 * 
	 * @return a collection of acceptable options for this tool
	 */
	protected Option[] getOptions() {
		// Each option is optional and takes one or two values; ToolTest passes "--foo value" and
		// expects "--yada", not listed here, to be rejected.
		return new Option[] {new Option("foo", 'f', "flag", false, 1, 2), 
				             new Option("bar", 'r', "flag", false, 1, 2),
				             new Option("baz", 'z', "flag", false, 1, 2)};
	}

	/**
	 * Answer the required file count.
	 * 
	 * @return the required file count
	 */
	protected int getMinimumFileCount() {
		// Zero to two file arguments are accepted, so an empty argument array is valid for the
		// pre- and post-execute tests.
		return 0;
	}

	/**
	 * Answer the accepted file count.
	 * 
	 * @return the accepted file count
	 */
	protected int getMaximumFileCount() {
		return 2;
	}
}
