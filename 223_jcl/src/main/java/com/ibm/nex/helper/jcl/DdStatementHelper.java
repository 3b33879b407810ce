package com.ibm.nex.helper.jcl;

import com.ibm.nex.model.jcl.DDStatement;

/**
 * Fills a DD statement, which names a data set, a spool output or in-stream data for a step. A DD
 * statement without a name continues the concatenation of the one before it.
 */
public class DdStatementHelper extends AbstractStatementHelper {

	private DDStatement statement;

	DdStatementHelper(DDStatement statement) {
		this.statement = statement;
		// The statement gets the helper's parameter field right away, so each later setter shows
		// in it.
		statement.setParameter(getParameterField());
	}

	public DDStatement getStatement() {
		return statement;
	}

	public void setName(String name) {
		// A null name leaves the statement unnamed, which continues the concatenation of the DD
		// statement before it.
		statement.setName(name == null ? null : createName(name));
	}

	public void setDataSetName(String dataSetName) {
		setKeywordParameter("DSN", dataSetName); //$NON-NLS-1$
	}

	/**
	 * @param status the status of the data set when the step starts
	 * @param normal what becomes of it when the step ends normally
	 * @param abnormal what becomes of it when the step ends abnormally
	 */
	public void setDisposition(Disposition status, Disposition normal, Disposition abnormal) {
		// With all three values null, DISP is removed. (NEW,CATLG,DELETE) writes
		// DISP=(NEW,CATLG,DELETE), and (SHR,null,null) writes DISP=SHR.
		setKeywordParameter("DISP", toList(status, normal, abnormal)); //$NON-NLS-1$
	}

	public void setUnit(String unit) {
		setKeywordParameter("UNIT", unit); //$NON-NLS-1$
	}

	public void setSpace(String space) {
		setKeywordParameter("SPACE", space); //$NON-NLS-1$
	}

	public void setRecordFormat(RecordFormat recordFormat) {
		setKeywordParameter("RECFM", recordFormat == null ? null : recordFormat.name()); //$NON-NLS-1$
	}

	public void setLogicalRecordLength(int logicalRecordLength) {
		// The value is never null, so these setters always set LRECL and BLKSIZE and can never
		// remove them.
		setKeywordParameter("LRECL", String.valueOf(logicalRecordLength)); //$NON-NLS-1$
	}

	public void setBlockSize(int blockSize) {
		setKeywordParameter("BLKSIZE", String.valueOf(blockSize)); //$NON-NLS-1$
	}

	void setSysout(String sysoutClass) {
		setKeywordParameter("SYSOUT", sysoutClass); //$NON-NLS-1$
	}

	void setInStreamData(String data) {
		// The * positional marks the data that follows the statement as in-stream.
		addPositionalParameter("*"); //$NON-NLS-1$
		statement.setData(data);
	}
}
