/*
 * Test double for AbstractLifecycle that records which hooks ran and which success flag the post
 * hooks received. It can be told to throw from doInit or doDestroy. Each override calls super
 * first and only then records, so the base class behaviour stays in place. The fail flags must be
 * set before init or destroy is called.
 */
package com.ibm.nex.core.lifecycle;

public class MockLifecycle
		extends
			AbstractLifecycle {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private boolean didPreInit = false;
	private boolean failInit = false;

	private boolean didPostInit = false;
	/**
	 * Stays false until postInit runs, so a false value alone does not show that postInit was
	 * called; check getDidPostInit as well.
	 */
	private boolean postInitResult;
	private boolean didPreDestroy = false;
	private boolean failDestroy = false;
	private boolean didPostDestroy = false;
	private boolean postDestroyResult;

	public boolean getDidPreInit() {
		return didPreInit;
	}

	public boolean getFailInit() {
		return failInit;
	}

	public void setFailInit(boolean failInit) {
		this.failInit = failInit;
	}

	public boolean getDidPostInit() {
		return didPostInit;
	}

	public boolean getPostInitResult() {
		return postInitResult;
	}

	public boolean getDidPreDestroy() {
		return didPreDestroy;
	}

	public boolean getFailDestroy() {
		return failDestroy;
	}

	public void setFailDestroy(boolean failDestroy) {
		this.failDestroy = failDestroy;
	}

	public boolean getDidPostDestroy() {
		return didPostDestroy;
	}

	public boolean getPostDestroyResult() {
		return postDestroyResult;
	}

	@Override
	protected void preInit() {
		super.preInit();
		didPreInit = true;
	}

	@Override
	protected void doInit() {
		// Throwing here is how LifecycleTest drives the object into the FAILED state.
		if (failInit)
			throw new RuntimeException("Asked to fail in init");
	}

	@Override
	protected void postInit(boolean success) {
		super.postInit(success);
		didPostInit = true;
		postInitResult = success;
	}

	@Override
	protected void preDestroy() {
		super.preDestroy();
		didPreDestroy = true;
	}

	@Override
	protected void doDestroy() {
		// Same mechanism as doInit: the exception is expected to reach the caller of destroy and
		// leave the state as FAILED.
		if (failDestroy)
			throw new RuntimeException("Asked to fail in destroy");
	}

	@Override
	protected void postDestroy(boolean success) {
		super.postDestroy(success);
		didPostDestroy = true;
		postDestroyResult = success;
	}

}
