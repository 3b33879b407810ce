/*
 * Holds the file paths and settings for a point-and-shoot run, taken from a point-and-shoot policy
 * binding. The constructor passes the binding to its setter, which checks it and then calls
 * configContext to read the server and the point-and-shoot type from the policy. For the named
 * type, one file serves as both input and output. For the local type, the policy's row list is
 * written to a temporary input file and a separate temporary output file is created.
 * getOutputRowList later reads the output file back as one string. The directory name, name and
 * table are set only by callers.
 */
package com.ibm.nex.ois.pr0cmnd.util;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.eclipse.core.runtime.CoreException;

public class PointAndShootCommandContext {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private String optimDirectoryName;
	private String outputFilePath;
	private String inputFilePath;
	private String name;
	private String table;
	private PolicyBinding pointAndShootPolicyBinding;
	private String server;
	/**
	 * Starts empty and is replaced in configContext by the policy's type property, which can leave
	 * it null when that property is absent.
	 */
	private String pnsType = "";
	
	/**
	 * Goes through the setter so the binding is checked and the context is configured at
	 * construction time. IOException comes from creating the temporary files.
	 */
	public PointAndShootCommandContext(PolicyBinding pointAndShootPolicyBinding) throws IOException, CoreException {
		this.setPointAndShootPolicyBinding(pointAndShootPolicyBinding);
	}

	/**
	 * Each missing piece ends setup early and leaves the remaining fields unchanged. The server is
	 * read before the type, so it is set even when the type property is absent.
	 */
	private void configContext() throws IOException, CoreException {
		if (pointAndShootPolicyBinding == null) return;
		
		Policy policy = pointAndShootPolicyBinding.getPolicy();
		if (policy == null) return;
		server = PolicyModelHelper.getPropertyValue(pointAndShootPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.server");
	
		pnsType = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.pointAndShootTypeProperty");
		if (pnsType == null) return;

		// Named type: the command reads from and writes to the same file, so both paths hold the
		// policy's file name.
		if (pnsType.equalsIgnoreCase(NoneLocalNamedChoice.NAMED.getLiteral())) {
			inputFilePath = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.pointAndShootFileName");
			outputFilePath = inputFilePath;
			
		} else if (pnsType.equalsIgnoreCase(NoneLocalNamedChoice.LOCAL.getLiteral())) {
			// The temporary input file is created even when the row list property is null, in
			// which case it stays empty.
			File inputFile = File.createTempFile("pns", ".pns");

			String pnsList = PolicyModelHelper.getPropertyValue(pointAndShootPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.localRowListDefinitionProperty");			
			if (pnsList != null) {
				if (!pnsList.isEmpty())
					pnsList = pnsList.replaceAll(";", ";\r\n");
				OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(inputFile), "UTF-8");
				try {
					output.write(pnsList);
				} finally {
					output.close();
				}
			}
			inputFilePath = inputFile.getAbsolutePath();

			// The output file is a second temporary file, separate from the input file, and
			// getOutputRowList reads it after the run. Types other than named or local set neither
			// path.
			File outputFile = File.createTempFile("pns", ".pns");
			outputFilePath = outputFile.getAbsolutePath();			
		}
	}
	
	public String getOptimDirectoryName() {
		return optimDirectoryName;
	}

	public void setOptimDirectoryName(String optimDirectoryName) {
		this.optimDirectoryName = optimDirectoryName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public PolicyBinding getPointAndShootPolicyBinding() {
		return pointAndShootPolicyBinding;
	}

	public void setPointAndShootPolicyBinding(
			PolicyBinding pointAndShootPolicyBinding) throws IOException, CoreException {
		if (pointAndShootPolicyBinding == null)
			throw new IllegalArgumentException("PointAndShootPolicyBinding is null");
		// Only a binding whose policy id is the point-and-shoot policy id is accepted. The binding
		// is stored before configContext runs because that method reads the field.
		if (!pointAndShootPolicyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy"))
			throw new IllegalArgumentException("Invalide policy binding. It has to be point and shoot policy binding.");
		this.pointAndShootPolicyBinding = pointAndShootPolicyBinding;
		configContext();
	}

	public String getOutputFilePath() {
		return outputFilePath;
	}

	public void setOutputFilePath(String outputFilePath) {
		this.outputFilePath = outputFilePath;
	}

	public String getInputFilePath() {
		return inputFilePath;
	}

	public void setInputFilePath(String inputFilePath) {
		this.inputFilePath = inputFilePath;
	}

	/**
	 * Returns null when the output file does not exist. Otherwise the rows come back joined on one
	 * line, for example "A;\r\nB;\r\n" becomes "A;B;".
	 */
	public String getOutputRowList() throws FileNotFoundException, IOException {
		File outputFile = new File (outputFilePath);
		if (outputFile.exists()) {
			FileInputStream	        fileInputStream = new FileInputStream(outputFile);
			BufferedInputStream	bufferedInput = new BufferedInputStream(fileInputStream);
			try {
				byte[]	buffer = new byte[1024];
				int	    byteRead_int = -1;
				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
				do {
					byteRead_int = bufferedInput.read (buffer);
					if (byteRead_int != -1) {
						// The bytes are collected first and decoded once as a whole; line breaks
						// are then removed and the full text is trimmed.
						byteStream.write(buffer, 0, byteRead_int);
					}
				} while (byteRead_int != -1);
				String value = new String(byteStream.toByteArray(), "UTF-8");
				value = value.replaceAll("\r", "");
				value = value.replaceAll("\n", "");
				value = value.trim();
				return value;
			} finally {
				// Closing the buffered stream also closes the file stream it wraps.
				bufferedInput.close();
			}
		}
		return null;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getPnsType() {
		return pnsType;
	}

}
