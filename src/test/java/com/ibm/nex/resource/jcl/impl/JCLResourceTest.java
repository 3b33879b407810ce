package com.ibm.nex.resource.jcl.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Test;

import com.ibm.nex.model.jcl.CommentsField;
import com.ibm.nex.model.jcl.DDStatement;
import com.ibm.nex.model.jcl.EXECStatement;
import com.ibm.nex.model.jcl.Enclosure;
import com.ibm.nex.model.jcl.IdentifierField;
import com.ibm.nex.model.jcl.JCLFactory;
import com.ibm.nex.model.jcl.JOBStatement;
import com.ibm.nex.model.jcl.Job;
import com.ibm.nex.model.jcl.KeywordParameter;
import com.ibm.nex.model.jcl.NameField;
import com.ibm.nex.model.jcl.NullStatement;
import com.ibm.nex.model.jcl.OperationField;
import com.ibm.nex.model.jcl.ParameterField;
import com.ibm.nex.model.jcl.PositionalParameter;
import com.ibm.nex.resource.jcl.JCLResource;

/**
 * Builds a JCL job from a model and saves it through the JCL resource, as the request helper
 * does when it generates a batch job.
 */
public class JCLResourceTest {

	private static final JCLFactory F = JCLFactory.eINSTANCE;

	private static IdentifierField id(String text) {
		IdentifierField field = F.createIdentifierField();
		field.setIdentifier(text);
		return field;
	}

	private static NameField name(String text) {
		NameField field = F.createNameField();
		field.setName(text);
		return field;
	}

	private static OperationField op(String text) {
		OperationField field = F.createOperationField();
		field.setOperation(text);
		return field;
	}

	private static KeywordParameter keyword(String key, String value) {
		KeywordParameter parameter = F.createKeywordParameter();
		parameter.setKey(key);
		parameter.setValue(value);
		return parameter;
	}

	private static PositionalParameter positional(String value) {
		PositionalParameter parameter = F.createPositionalParameter();
		parameter.setValue(value);
		return parameter;
	}

	/**
	 * FORMAT_PARAMETERS true puts each parameter on its own continuation line; lines end in CRLF.
	 */
	private static String save(Job job, boolean format) throws Exception {
		JCLResource resource = new JCLResourceImpl();
		resource.getContents().add(job);
		Map<String, Object> options = new HashMap<String, Object>();
		options.put("FORMAT_PARAMETERS", Boolean.valueOf(format));
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		resource.save(outputStream, options);
		return new String(outputStream.toByteArray(), "UTF-8");
	}

	private static Job createJob() {
		Job job = F.createJob();

		JOBStatement jobStatement = F.createJOBStatement();
		// The name is padded to eight columns and followed by a space, so the operation starts in
		// column 12: "//OPTJOB   JOB".
		jobStatement.setIdentifier(id("//"));
		jobStatement.setName(name("OPTJOB"));
		jobStatement.setOperation(op("JOB"));
		ParameterField jobParameters = F.createParameterField();
		PositionalParameter account = positional("ACCT");
		jobParameters.getPositionalParameters().add(account);
		jobParameters.getKeywordParameters().add(keyword("CLASS", "A"));
		jobParameters.getKeywordParameters().add(keyword("MSGCLASS", "X"));
		jobStatement.setParameter(jobParameters);
		job.getStatements().add(jobStatement);

		EXECStatement exec = F.createEXECStatement();
		exec.setIdentifier(id("//"));
		exec.setName(name("STEP1"));
		exec.setOperation(op("EXEC"));
		ParameterField execParameters = F.createParameterField();
		execParameters.getKeywordParameters().add(keyword("PGM", "FOPMAIN"));
		KeywordParameter parm = keyword("PARM", "EXTRACT");
		// alwaysEnclose quotes the value even though it needs no quotes, giving PARM='EXTRACT'.
		parm.setAlwaysEnclose(true);
		execParameters.getKeywordParameters().add(parm);
		exec.setParameter(execParameters);
		CommentsField comment = F.createCommentsField();
		comment.setComments("RUN THE EXTRACT");
		exec.setComments(comment);
		job.getStatements().add(exec);

		DDStatement dd = F.createDDStatement();
		dd.setIdentifier(id("//"));
		dd.setName(name("SYSIN"));
		dd.setOperation(op("DD"));
		ParameterField ddParameters = F.createParameterField();
		ddParameters.getPositionalParameters().add(positional("*"));
		dd.setParameter(ddParameters);
		dd.setData("EXTRACT A;\r\nRUN;");
		job.getStatements().add(dd);

		// The null statement, "//" alone, ends the job.
		NullStatement end = F.createNullStatement();
		end.setIdentifier(id("//"));
		job.getStatements().add(end);
		return job;
	}

	@Test
	public void savesAJobModelAsJclText() throws Exception {
		String jcl = save(createJob(), false);
		assertEquals("//OPTJOB   JOB ACCT,CLASS=A,MSGCLASS=X\r\n"
				+ "//STEP1    EXEC PGM=FOPMAIN,PARM='EXTRACT' RUN THE EXTRACT\r\n"
				+ "//SYSIN    DD *\r\nEXTRACT A;\r\nRUN;\r\n/*\r\n"
				+ "//\r\n", jcl);
	}

	@Test
	public void formattedParametersGoOnePerContinuationLine() throws Exception {
		String jcl = save(createJob(), true);
		assertTrue(jcl, jcl.startsWith("//OPTJOB   JOB ACCT,\r\n//         CLASS=A,\r\n//         MSGCLASS=X\r\n"));
	}

	@Test
	public void longUnformattedParametersAreSplitOnCommasOutsideQuotes() throws Exception {
		Job job = F.createJob();
		EXECStatement exec = F.createEXECStatement();
		exec.setIdentifier(id("//"));
		exec.setOperation(op("EXEC"));
		ParameterField parameters = F.createParameterField();
		parameters.getKeywordParameters().add(keyword("PGM", "FOPMAIN"));
		// The comma inside the quotes is not a split point, so the value is cut at column 72 and
		// continued at column 16.
		parameters.getKeywordParameters().add(keyword("PARM", "A VERY LONG PARAMETER VALUE, WITH A COMMA INSIDE THE QUOTES"));
		exec.setParameter(parameters);
		job.getStatements().add(exec);
		String jcl = save(job, false);
		// the quoted value is cut at column 72 and carried on an indented continuation line
		assertEquals("//         EXEC PGM=FOPMAIN,PARM='A VERY LONG PARAMETER VALUE, WITH A C\r\n"
				+ "//             OMMA INSIDE THE QUOTES'\r\n", jcl);
	}

	/** A copied job keeps the operation and parameter fields its statements inherit twice. */
	@Test
	public void copiedJobKeepsItsStatementFields() throws Exception {
		// EcoreUtil.copy copies the contained features; equal text shows the copy loses no
		// statement field.
		assertEquals(save(createJob(), false), save(EcoreUtil.copy(createJob()), false));
	}

	@Test
	public void parameterEnclosureDefaultsToApostrophes() {
		assertEquals(Enclosure.APOSTROPHES, keyword("PARM", "X").getEnclosure());
	}

	@Test(expected = java.io.IOException.class)
	public void onlyJobsCanBeSaved() throws Exception {
		JCLResource resource = new JCLResourceImpl();
		// Saving a resource whose content is not a Job fails with IOException.
		resource.getContents().add(F.createNameField());
		resource.save(new ByteArrayOutputStream(), null);
	}
}
