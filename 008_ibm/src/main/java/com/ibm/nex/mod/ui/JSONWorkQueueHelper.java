package com.ibm.nex.mod.ui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ibm.nex.mod.workqueue.WorkQueue;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Reads and writes work queues as JSON
 */
public class JSONWorkQueueHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	/**
	 * Loads a work queue
	 * 
	 * @param ins an open InputStream
	 * @return a WorkQueue, or <code>null</code> if the stream could not be decoded as a work queue
	 */
	public static WorkQueue load(InputStream ins) {
		// The reader uses the platform default charset, and the stream is not closed here.
		BufferedReader reader = new BufferedReader(new InputStreamReader(ins));

		GsonBuilder builder = new GsonBuilder();
		Gson gson = builder.create();
		// Gson returns null for an empty stream and throws on malformed JSON rather than returning
		// null.
		return gson.fromJson(reader, WorkQueue.class);
	}

	/**
	 * Writes a work queue out in JSON format
	 * 
	 * @param workQueue the work queue to write
	 * @param out the output stream to write to
	 */
	public static void write(WorkQueue workQueue, OutputStream out) {
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.setPrettyPrinting();
		// Fields marked with a Since version above 1.0 are left out of the output.
		gsonBuilder.setVersion(1.0);
		Gson gson = gsonBuilder.create();

		// The PrintStream is neither flushed nor closed, so the caller owns the stream.
		PrintStream printStream = new PrintStream(out);

		String json = gson.toJson(workQueue);
		printStream.println(json);

	}
}
