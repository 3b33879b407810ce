package com.ibm.nex.helper.jcl;

import com.ibm.nex.model.jcl.DDStatement;
import com.ibm.nex.model.jcl.EXECStatement;
import com.ibm.nex.model.jcl.IdentifierField;
import com.ibm.nex.model.jcl.JCLFactory;
import com.ibm.nex.model.jcl.JOBStatement;
import com.ibm.nex.model.jcl.Job;
import com.ibm.nex.model.jcl.OperationField;
import com.ibm.nex.model.jcl.OperationStatement;

/**
 * Builds the model of a JCL job statement by statement, in the order of the calls.
 */
public class JCLHelper {

	private static final JCLFactory FACTORY = JCLFactory.eINSTANCE;

	/**
	 * Each helper holds one job, and its statements are kept in the order the add methods were
	 * called.
	 */
	private Job job = FACTORY.createJob();

	public Job getJob() {
		return job;
	}

	public JobStatementHelper addJobStatementHelper(String jobName, String accountingInformation,
			String programmersName, char jobClass, char messageClass) {
		JOBStatement statement = FACTORY.createJOBStatement();
		// Statements are appended as they are created, so the JOB statement must be added before
		// any EXEC or DD statement.
		add(statement, "JOB"); //$NON-NLS-1$
		return new JobStatementHelper(statement, jobName, accountingInformation, programmersName, jobClass,
				messageClass);
	}

	/**
	 * @param stepName the name of the step, or <code>null</code>
	 * @param program the program the step runs (PGM), or <code>null</code> when it runs a procedure
	 * @param procedure the procedure the step runs, or <code>null</code>
	 * @param parms what the step passes to its program (PARM), none, one or several
	 */
	public ExecStatementHelper addExecStatementHelper(String stepName, String program, String procedure,
			String... parms) {
		EXECStatement statement = FACTORY.createEXECStatement();
		add(statement, "EXEC"); //$NON-NLS-1$
		// The statement is in the job before the helper fills it; the helper changes that same
		// object.
		return new ExecStatementHelper(statement, stepName, program, procedure, parms);
	}

	public DdStatementHelper addDdStatementHelper() {
		DDStatement statement = FACTORY.createDDStatement();
		add(statement, "DD"); //$NON-NLS-1$
		return new DdStatementHelper(statement);
	}

	/**
	 * Adds a DD statement that sends the output to the spool, e.g. //SYSPRINT DD SYSOUT=*.
	 */
	public DdStatementHelper addSysoutStatementHelper(String ddName, String sysoutClass) {
		DdStatementHelper helper = addDdStatementHelper();
		helper.setName(ddName);
		// A class of "*" gives SYSOUT=*.
		helper.setSysout(sysoutClass);
		return helper;
	}

	/**
	 * Adds a DD * statement followed by the data, one record a line.
	 */
	public DdStatementHelper addInStreamDdStatementHelper(String ddName, String data) {
		DdStatementHelper helper = addDdStatementHelper();
		helper.setName(ddName);
		helper.setInStreamData(data);
		return helper;
	}

	/**
	 * Adds a STEPLIB of the libraries in their order: the first DD statement is named STEPLIB, the
	 * others continue its concatenation.
	 */
	public void addStepLibDdStatementHelpers(String... libraries) {
		for (int i = 0; i < libraries.length; i++) {
			// Only the first library gets the STEPLIB name; the unnamed ones continue the
			// concatenation. Each is DISP=SHR. An empty array adds nothing.
			addDataSetDdStatementHelper(i == 0 ? "STEPLIB" : null, libraries[i], Disposition.SHR, null, null); //$NON-NLS-1$
		}
	}

	public DdStatementHelper addDataSetDdStatementHelper(String ddName, String dataSetName, Disposition status,
			Disposition normal, Disposition abnormal) {
		return addDataSetDdStatementHelper(ddName, dataSetName, status, normal, abnormal, null, null);
	}

	/**
	 * Adds a DD statement of a data set; any of the values may be <code>null</code>, leaving its
	 * parameter out.
	 */
	public DdStatementHelper addDataSetDdStatementHelper(String ddName, String dataSetName, Disposition status,
			Disposition normal, Disposition abnormal, String unit, String space) {
		DdStatementHelper helper = addDdStatementHelper();
		helper.setName(ddName);
		// Each setter called with null leaves its parameter out, because setKeywordParameter does
		// not add null values and toList of three nulls is null.
		helper.setDataSetName(dataSetName);
		helper.setDisposition(status, normal, abnormal);
		helper.setUnit(unit);
		helper.setSpace(space);
		return helper;
	}

	private void add(OperationStatement statement, String operation) {
		IdentifierField identifier = FACTORY.createIdentifierField();
		// Every statement starts with the // identifier followed by its operation name.
		identifier.setIdentifier("//"); //$NON-NLS-1$
		statement.setIdentifier(identifier);
		OperationField operationField = FACTORY.createOperationField();
		operationField.setOperation(operation);
		statement.setOperation(operationField);
		job.getStatements().add(statement);
	}
}
