/*
 * Records the task name, total work, summed work, cancel flag and done flag that code under test
 * reports, so tests can read them back through the getters.
 */
package com.ibm.nex.core.models;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A progress monitor for the tests that remembers what it was told.
 */
public class MockProgressMonitor implements IProgressMonitor {

	private String name;

	private int totalWork;

	private double worked;

	private boolean canceled;

	private boolean done;

	public void beginTask(String name, int totalWork) {
		this.name = name;
		this.totalWork = totalWork;
	}

	public void done() {
		done = true;
	}

	public void internalWorked(double work) {
		// Adds up across calls: worked(3) followed by worked(2) leaves getWorked at 5.0.
		worked += work;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean value) {
		canceled = value;
	}

	public void setTaskName(String name) {
		this.name = name;
	}

	/**
	 * Sub-task names are dropped, so getName keeps the task name.
	 */
	public void subTask(String name) {
	}

	public void worked(int work) {
		internalWorked(work);
	}

	public String getName() {
		return name;
	}

	public int getTotalWork() {
		return totalWork;
	}

	public double getWorked() {
		return worked;
	}

	public boolean isDone() {
		return done;
	}
}
