/*
 * Builds JCL jobs through JCLHelper and compares the saved text with expected statements. Each
 * test adds statement helpers in order (job card, exec step, DD statements) and then saves the
 * helper's job through a JCL resource. The expected strings pin the layout: names are padded to
 * eight columns, with a single space after longer names, and keyword parameters follow a fixed
 * order.
 */
package com.ibm.nex.helper.jcl;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

import com.ibm.nex.model.jcl.Job;
import com.ibm.nex.resource.jcl.JCLResource;
import com.ibm.nex.resource.jcl.impl.JCLResourceImpl;

public class JCLHelperTest {

	/**
	 * Saves the job into an in-memory stream, decodes it as UTF-8 and turns CRLF into LF, so the
	 * expected strings hold on any platform.
	 */
	private static String save(Job job) throws Exception {
		JCLResource resource = new JCLResourceImpl();
		resource.getContents().add(job);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		resource.save(outputStream, null);
		return new String(outputStream.toByteArray(), "UTF-8").replace("\r\n", "\n");
	}

	/** A job as the request helper builds it: JOB card, a program step with its libraries, spool and in-stream data. */
	@Test
	public void buildsProgramStepJob() throws Exception {
		JCLHelper helper = new JCLHelper();
		// The null second argument gives an empty first positional parameter, hence the comma
		// right after JOB. The name is written quoted, followed by CLASS=A and MSGCLASS=X.
		JobStatementHelper job = helper.addJobStatementHelper("OPTJOB", null, "J SMITH", 'A', 'X');
		job.setNotify("JS");
		job.setMessageLevel(1, 1);
		// Gives PGM=FOPMAIN with PARM=EXTRACT. REGION, set next, is written after them.
		ExecStatementHelper step = helper.addExecStatementHelper("EXTRACT", "FOPMAIN", null, "EXTRACT");
		step.setRegion("0M");
		// The first library gets the STEPLIB name and each further one an unnamed continuation DD.
		// All are written with DISP=SHR.
		helper.addStepLibDdStatementHelpers("OPT.LOAD", "DB2.LOAD");
		helper.addSysoutStatementHelper("SYSPRINT", "*");
		helper.addInStreamDdStatementHelper("SYSIN", " EXTRACT\n TYPE ALL");

		assertEquals("//OPTJOB   JOB ,'J SMITH',CLASS=A,MSGCLASS=X,NOTIFY=JS,MSGLEVEL=(1,1)\n"
				+ "//EXTRACT  EXEC PGM=FOPMAIN,PARM=EXTRACT,REGION=0M\n"
				+ "//STEPLIB  DD DSN=OPT.LOAD,DISP=SHR\n"
				+ "//         DD DSN=DB2.LOAD,DISP=SHR\n"
				+ "//SYSPRINT DD SYSOUT=*\n"
				+ "//SYSIN    DD *\n EXTRACT\n TYPE ALL\n/*\n", save(helper.getJob()));
	}

	@Test
	public void writesDispositionsAndDataSetAttributes() throws Exception {
		JCLHelper helper = new JCLHelper();
		// With no program, the third argument is written as a procedure name: EXEC DSNUPROC.
		ExecStatementHelper step = helper.addExecStatementHelper("LOAD", null, "DSNUPROC");
		// A keyword with a null value is written with nothing after the equals sign: UTPROC=.
		step.addKeywordParameter("UTPROC", null);
		// A status given alone is written bare (DISP=SHR), and a qualified DD name longer than
		// eight characters is followed by a single space.
		helper.addDataSetDdStatementHelper("DSNUPROC.SYSREC", "P.L001", Disposition.SHR, null, null);
		// All three dispositions are written in parentheses, followed by UNIT and SPACE.
		helper.addDataSetDdStatementHelper("SYSERR", "P.ERR", Disposition.MOD, Disposition.CATLG, Disposition.CATLG,
				"SYSDA", "(CYL,1)");
		// A missing normal disposition leaves an empty slot: (OLD,,DELETE).
		helper.addDataSetDdStatementHelper("SYSMAP", "*.LOAD.DSNUPROC.SYSMAP", Disposition.OLD, null, Disposition.DELETE);
		// With no data set name and no dispositions, only UNIT and SPACE are written.
		helper.addDataSetDdStatementHelper("SORTWK01", null, null, null, null, "SYSDA", "(CYL,(1,1))");
		DdStatementHelper dd = helper.addDdStatementHelper();
		dd.setName("SYSUT2");
		dd.setDataSetName("&&UTCNTL");
		dd.setDisposition(Disposition.NEW, Disposition.PASS, null);
		dd.setRecordFormat(RecordFormat.FB);
		dd.setLogicalRecordLength(80);
		dd.setBlockSize(9040);
		// This second call replaces NEW,PASS with SHR. DISP still appears right after DSN, ahead
		// of RECFM, LRECL and BLKSIZE, even though it was set last.
		dd.setDisposition(Disposition.SHR, null, null);

		assertEquals("//LOAD     EXEC DSNUPROC,UTPROC=\n"
				+ "//DSNUPROC.SYSREC DD DSN=P.L001,DISP=SHR\n"
				+ "//SYSERR   DD DSN=P.ERR,DISP=(MOD,CATLG,CATLG),UNIT=SYSDA,SPACE=(CYL,1)\n"
				+ "//SYSMAP   DD DSN=*.LOAD.DSNUPROC.SYSMAP,DISP=(OLD,,DELETE)\n"
				+ "//SORTWK01 DD UNIT=SYSDA,SPACE=(CYL,(1,1))\n"
				+ "//SYSUT2   DD DSN=&&UTCNTL,DISP=SHR,RECFM=FB,LRECL=80,BLKSIZE=9040\n", save(helper.getJob()));
	}
}
