package com.ibm.nex.helper.jcl;

import com.ibm.nex.model.jcl.JOBStatement;

/**
 * Fills the JOB statement of a job.
 */
public class JobStatementHelper extends AbstractStatementHelper {

	private JOBStatement statement;

	JobStatementHelper(JOBStatement statement, String jobName, String accountingInformation, String programmersName,
			char jobClass, char messageClass) {
		this.statement = statement;
		statement.setName(createName(jobName));
		statement.setParameter(getParameterField());
		// When only the programmer's name is given, a null accounting positional is still added so
		// the name keeps second place.
		if (accountingInformation != null || programmersName != null) {
			addPositionalParameter(accountingInformation);
		}
		if (programmersName != null) {
			addPositionalParameter(programmersName);
		}
		// A class of 0 or a blank means no CLASS parameter, and the same holds for MSGCLASS.
		if (jobClass != 0 && jobClass != ' ') {
			setKeywordParameter("CLASS", String.valueOf(jobClass)); //$NON-NLS-1$
		}
		if (messageClass != 0 && messageClass != ' ') {
			setKeywordParameter("MSGCLASS", String.valueOf(messageClass)); //$NON-NLS-1$
		}
	}

	public JOBStatement getStatement() {
		return statement;
	}

	/**
	 * @param notify the user told when the job ends, or <code>null</code> for none
	 */
	public void setNotify(String notify) {
		// A blank value removes NOTIFY, just as null does.
		setKeywordParameter("NOTIFY", notify == null || notify.trim().isEmpty() ? null : notify); //$NON-NLS-1$
	}

	/**
	 * @param statements which statements the job log lists (0, 1 or 2)
	 * @param messages which messages it lists (0 or 1)
	 */
	public void setMessageLevel(int statements, int messages) {
		// Both ints are boxed and never null, so this always writes a two-value list, for example
		// MSGLEVEL=(1,1).
		setKeywordParameter("MSGLEVEL", toList(statements, messages)); //$NON-NLS-1$
	}
}
