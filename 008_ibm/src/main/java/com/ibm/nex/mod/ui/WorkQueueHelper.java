package com.ibm.nex.mod.ui;

import com.ibm.nex.mod.cfg.parser.ConfigurationParserException;
import com.ibm.nex.mod.cfg.parser.IOQMODAParser;
import com.ibm.nex.mod.cfg.parser.IOQMODAValidator;
import com.ibm.nex.mod.cfg.writer.ConfigurationWriter;
import com.ibm.nex.mod.fnv.serializer.FNVSerializeException;
import com.ibm.nex.mod.workqueue.WorkQueue;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Reads and writes work queues as FNV
 */
public class WorkQueueHelper {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
	
	/**
	 * Loads a work queue
	 * 
	 * @param ins an open Reader
	 * @return a WorkQueue, or <code>null</code> if the stream could not be decoded as a work queue
	 */
	public static WorkQueue load(Reader ins)
			throws ConfigurationParserException {

		IOQMODAParser ioqmodaParser = new IOQMODAParser();
		WorkQueue workQueue;

		workQueue = ioqmodaParser.parse(new BufferedReader(ins));

		return workQueue;
	}

	/**
	 * Loads a work queue and validates it
	 * 
	 * @param ins an open Reader
	 * @return the parsed work queue together with the parse warnings and the validation warnings and errors. The 
	 * 		result's workQueue attribute may be null even if parsing succeeds.
	 */
	public static ConfigurationParserResults loadWithResults(Reader ins)
			throws ConfigurationParserException {

		IOQMODAParser ioqmodaParser = new IOQMODAParser();
		// Validation runs even when the parser returns null, so the validator sees whatever the
		// parser produced.
		WorkQueue workQueue = ioqmodaParser.parse(new BufferedReader(ins));
		
		IOQMODAValidator validator = new IOQMODAValidator();
		validator.validate(workQueue);
		
		ConfigurationParserResults ret = new ConfigurationParserResults();
		ret.setWorkQueue(workQueue);
		// Warnings are read after validate so both the parser and validator lists are complete.
		ret.setParseWarnings(ioqmodaParser.getWarnings());
		ret.setPostParseWarnings(validator.getWarnings());
		ret.setPostParseErrors(validator.getErrors());

		return ret;
	}

	/**
	 * Writes a work queue out in FNV format
	 * 
	 * @param workqueue the work queue to write
	 * @param out the stream to write to
	 * @param maxLineSize maximum line size
	 * @param prettyPrint whether to pretty print the output
	 */
	public static void write(WorkQueue workqueue, Writer out, int maxLineSize, boolean prettyPrint) throws FNVSerializeException {
		ConfigurationWriter writer = new ConfigurationWriter(maxLineSize, prettyPrint);
		// The PrintWriter is not flushed here; the caller must flush the underlying writer.
		PrintWriter printWriter = new PrintWriter(out);
		writer.write(workqueue, printWriter);

	}
}
