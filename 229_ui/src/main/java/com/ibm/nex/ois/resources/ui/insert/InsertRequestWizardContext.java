/*
 * Holds the insert request settings that the wizard pages write and read, on top of what
 * InsertLoadRequestWizardContext keeps. Access is through plain getters and setters with no checks
 * or derived values. It can start empty, or from a RestoreRequestWizardContext that is passed on
 * to the superclass constructor.
 */
package com.ibm.nex.ois.resources.ui.insert;

import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.ois.resources.ui.InsertLoadRequestWizardContext;
import com.ibm.nex.ois.resources.ui.restore.RestoreRequestWizardContext;

/**
 * What the pages of the insert request wizard gather: the insert method and mode, the commit and
 * discard limits, table locking, and the choices on constraints, triggers, file attachments and
 * create calls.
 */
public class InsertRequestWizardContext extends InsertLoadRequestWizardContext {

	/**
	 * Null until setInsertProcessMethod is called.
	 */
	private InsertProcessMethod insertProcessMethod;

	private String insertMode;

	/**
	 * Numeric settings start at 0 and boolean ones at false until a page sets them. No range is
	 * enforced here: any int, negative ones included, is stored as given.
	 */
	private int commitFrequency;

	private int discardRowLimit;

	private boolean lockTablesValue;

	private boolean processFileAttachmentsValue;

	private boolean alwaysCallCreateValue;

	/**
	 * Each disable option is kept twice, as a string and as an AlwaysNeverPromptChoice. The two
	 * are set through separate setters, and nothing here keeps them in step.
	 */
	private String disableConstraintsOption;

	private AlwaysNeverPromptChoice disableConstraintsOptionChoice;

	private String disableTriggersOption;

	private AlwaysNeverPromptChoice disableTriggersOptionChoice;

	/**
	 * Leaves every field at its default, null for the object fields, until the pages fill it.
	 */
	public InsertRequestWizardContext() {
	}

	/**
	 * Passes the restore context to InsertLoadRequestWizardContext; the insert-specific fields
	 * here still start at their defaults.
	 */
	public InsertRequestWizardContext(RestoreRequestWizardContext parentContext) {
		super(parentContext);
	}

	public InsertProcessMethod getInsertProcessMethod() {
		return insertProcessMethod;
	}

	public void setInsertProcessMethod(InsertProcessMethod insertProcessMethod) {
		this.insertProcessMethod = insertProcessMethod;
	}

	public void setInsertMode(String insertMode) {
		this.insertMode = insertMode;
	}

	public int getCommitFrequency() {
		return commitFrequency;
	}

	public void setCommitFrequency(int commitFrequency) {
		this.commitFrequency = commitFrequency;
	}

	public int getDiscardRowLimit() {
		return discardRowLimit;
	}

	public void setDiscardRowLimit(int discardRowLimit) {
		this.discardRowLimit = discardRowLimit;
	}

	public boolean getLockTablesValue() {
		return lockTablesValue;
	}

	public void setLockTablesValue(boolean lockTablesValue) {
		this.lockTablesValue = lockTablesValue;
	}

	public boolean getProcessFileAttachmentsValue() {
		return processFileAttachmentsValue;
	}

	public void setProcessFileAttachmentsValue(boolean processFileAttachmentsValue) {
		this.processFileAttachmentsValue = processFileAttachmentsValue;
	}

	public boolean getAlwaysCallCreateValue() {
		return alwaysCallCreateValue;
	}

	public void setAlwaysCallCreateValue(boolean alwaysCallCreateValue) {
		this.alwaysCallCreateValue = alwaysCallCreateValue;
	}

	public void setDisableConstraintsOption(String disableConstraintsOption) {
		this.disableConstraintsOption = disableConstraintsOption;
	}

	public AlwaysNeverPromptChoice getDisableConstraintsOptionChoice() {
		return disableConstraintsOptionChoice;
	}

	public void setDisableConstraintsOptionChoice(AlwaysNeverPromptChoice disableConstraintsOptionChoice) {
		this.disableConstraintsOptionChoice = disableConstraintsOptionChoice;
	}

	public void setDisableTriggersOption(String disableTriggersOption) {
		this.disableTriggersOption = disableTriggersOption;
	}

	public AlwaysNeverPromptChoice getDisableTriggersOptionChoice() {
		return disableTriggersOptionChoice;
	}

	public void setDisableTriggersOptionChoice(AlwaysNeverPromptChoice disableTriggersOptionChoice) {
		this.disableTriggersOptionChoice = disableTriggersOptionChoice;
	}
}
