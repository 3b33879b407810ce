/*
 * Converts a work-queue configuration between the text format read by IOQMODAParser and written by
 * ConfigurationWriter, and JSON read and written with Gson. execute parses the arguments, loads
 * one WorkQueue from exactly one input option, and writes it to exactly one output option. It
 * returns 0 on success and 12 on any argument, input or output failure, with the reason and usage
 * printed to standard error. main hands that code to System.exit. createCommandLine and the load
 * and write helpers are protected, so a subclass can replace any step that execute calls.
 */
package com.ibm.nex.mod.tool;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ibm.nex.core.util.CommandLine;
import com.ibm.nex.core.util.Option;
import com.ibm.nex.core.util.OptionException;
import com.ibm.nex.mod.cfg.parser.IOQMODAParser;
import com.ibm.nex.mod.cfg.writer.ConfigurationWriter;
import com.ibm.nex.mod.fnv.serializer.FNVDefaultSerializerFilter;
import com.ibm.nex.mod.fnv.serializer.FNVSerializerFilter;
import com.ibm.nex.mod.workqueue.WorkQueue;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class ConfigurationFileTool {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	//return integer rc
	public int execute(String[] args) {
		
		// A new CommandLine is built on each call, so options parsed by one execute call do not
		// carry over to the next.
		CommandLine commandLine = createCommandLine();
		
		WorkQueue workqueue;
		
		try {
			// Unknown or malformed arguments raise OptionException, which is reported together
			// with the usage text as return code 12.
			commandLine.processArguments(args);
		}
		catch (OptionException ex) {
			System.err.println("An invalid argument was specified to the tool. " + ex.getLocalizedMessage());
			System.err.println(commandLine.getUsage());
			return 12;
		}
		
		// Any exception thrown while loading, such as a missing file or a parse failure, reaches
		// the catch below and becomes return code 12.
		try {
			// Exactly one input option must be given: both input:fnv and input:json, or neither,
			// returns 12 before any file is opened.
			if (commandLine.hasOption("input:fnv")) {
				if (commandLine.hasOption("input:json")) {
					System.err.println("You must specify either input:fnv or input:json, not both");
					System.err.println(commandLine.getUsage());
					return 12;					
				}
				workqueue = loadWorkQueueFromFNV(commandLine.getOptionValue("input:fnv"));
			}
			else if (commandLine.hasOption("input:json")) {
				workqueue = loadWorkQueueFromJSON(commandLine.getOptionValue("input:json"));
			}
			else {
				System.err.println("You must specify either input:fnv or input:json");
				System.err.println(commandLine.getUsage());
				return 12;
			}
		} 
		catch (Exception ex) {
			System.err.println("Could not process input file. Reason: " + ex.getLocalizedMessage());
			return 12;
		}
		
		// workqueue is always assigned here, because every branch above that leaves it unset has
		// already returned.
		try {
			if (commandLine.hasOption("output:json")) {
				if (commandLine.hasOption("output:fnv"))   {
					System.err.println("You must specify either output:fnv or output:json, not both");
					System.err.println(commandLine.getUsage());
					return 12;
				}					
				writeWorkQueueToJSON(commandLine.getOptionValue("output:json"), workqueue);
				return 0;
			}
			else if (commandLine.hasOption("output:fnv")) {
				// These are the defaults when no flag is given: pretty printing on, line size -1
				// and no filter; -1 is the lowest value the check below accepts.
				boolean prettyprint = true;
				int maxlinesize = -1;
				FNVSerializerFilter filter = null;
				if (commandLine.hasOption("noprettyprint")) {
					prettyprint = false;
				}
				if (commandLine.hasOption("maxlinesize")) {
					try {
						maxlinesize = Integer.parseInt(commandLine.getOptionValue("maxlinesize"));
						// Example: "80" and "-1" pass, "-2" fails this range check, and "abc"
						// fails in parseInt; both failures return 12.
						if (maxlinesize < -1) {
							System.err.println("maxlinesize must be a numeric value of -1 or higher");
							System.err.println(commandLine.getUsage());
							return 12;							
						}
					}
					catch (NumberFormatException ex) {
						System.err.println("maxlinesize must be a numeric value of -1 or higher");
						System.err.println(commandLine.getUsage());
						return 12;					
					}
				}	
				// "generic" installs FNVDefaultSerializerFilter, "none" leaves filter null, and
				// any other value returns 12.
				if (commandLine.hasOption("filter")) {
					String filterValue = commandLine.getOptionValue("filter");
					if (filterValue.equals("generic")) {
						filter = new FNVDefaultSerializerFilter();
					}
					else if (filterValue.equals("none")) {
						// nothing to do here
					}
					else {
						System.err.println("filter may only be one of: generic, cfg or none");
						System.err.println(commandLine.getUsage());
						return 12;						
					}
				}
				// maxlinesize, noprettyprint and filter are read only on this branch, so they have
				// no effect when output:json is chosen.
				writeWorkQueueToFNV(commandLine.getOptionValue("output:fnv"), workqueue, maxlinesize, prettyprint, filter);
				return 0;
			}
			else {
				System.err.println("You must specify either output:fnv or output:json");
				System.err.println(commandLine.getUsage());
				return 12;
			}
		}	
		catch (Exception ex) {
			System.err.println("Could not generate output file. Reason: " + ex.getLocalizedMessage());
			return 12;			
		}
	}

	/**
	 * Declares seven options, each with a long name and a one-character short form. All take
	 * exactly one value except noprettyprint, which takes none. The rule that input and output
	 * options exclude each other is not declared here; execute checks it.
	 */
	protected CommandLine createCommandLine() {
		List<Option> options = new ArrayList<Option>();
		options.add(new Option("input:fnv", 'i', "ioqmoda/fnv input file", false, 1, 1));
		options.add(new Option("input:json", 'j', "json input file", false, 1, 1));
		options.add(new Option("output:fnv", 'o', "ioqmoda/fnv output file", false, 1, 1));
		options.add(new Option("output:json", 'p', "json output file", false, 1, 1));
		options.add(new Option("maxlinesize", 'm', "maximum line size for fnv output", false, 1, 1));
		options.add(new Option("noprettyprint", 'd', "disables pretty printing for fnv output", false, 0, 0));
		options.add(new Option("filter", 'f', "specifies an entry filter for fnv output (should be one of : none, generic, cfg)", false, 1, 1));

		return new CommandLine("configurationfiletool", options, 0, 0);
	}
	
	// read a serialized JSON file in as an instance of WorkQueue
	protected WorkQueue loadWorkQueueFromJSON(String file) throws Exception {
		WorkQueue workqueue = null;

		// A default Gson maps the JSON fields straight onto WorkQueue.
		GsonBuilder builder = new GsonBuilder();
		Gson gson = builder.create();
		BufferedReader reader = new BufferedReader(new FileReader(file));
		workqueue = gson.fromJson(reader, WorkQueue.class);
		reader.close();
		return workqueue;
	}
	
	protected WorkQueue loadWorkQueueFromFNV(String file) throws Exception {
		WorkQueue workqueue = null;
		BufferedReader reader = new BufferedReader(new FileReader(file));
		// The parser is given the path as a File and reads the file itself.
		IOQMODAParser parser = new IOQMODAParser();
		workqueue = parser.parse(new File(file));
		reader.close();
		return workqueue;
	}
	
	protected void writeWorkQueueToFNV(String file, WorkQueue workqueue, int maxlinesize, boolean prettyprint, FNVSerializerFilter filter) throws Exception {
		// The line size and pretty-print settings go to the writer's constructor; a null filter is
		// passed through as is.
		ConfigurationWriter serializer = new ConfigurationWriter(maxlinesize, prettyprint);
		serializer.setFilter(filter);
		FileWriter fw = new FileWriter(file);
		PrintWriter pw = new PrintWriter(new BufferedWriter(fw));
		serializer.write(workqueue, pw);
		// Flushing before close pushes the buffered text out to the FileWriter.
		pw.flush();
		pw.close();		
	}
	
	protected void writeWorkQueueToJSON(String file, WorkQueue workqueue) throws Exception {
		GsonBuilder gson = new GsonBuilder();
		// Pretty printing makes the JSON indented, and setVersion(1.0) makes Gson skip any field
		// marked @Since with a version above 1.0.
		gson.setPrettyPrinting();
		gson.setVersion(1.0);
		Gson g = gson.create();
		FileOutputStream fos = new FileOutputStream(file);
		PrintStream ps = new PrintStream(fos);
		// println adds a line separator after the JSON text.
		ps.println(g.toJson(workqueue));
		fos.flush();
		fos.close();
	}
	
	/**
	 * The return code is printed and is the process exit status.
	 */
	public static void main(String[] args) {
		// The code returned by execute is printed to standard output and then used as the process
		// exit status.
		ConfigurationFileTool tool = new ConfigurationFileTool();
		int rc = tool.execute(args);
		System.out.println("Exiting with return code: " + rc);
		System.exit(rc);
	}
}
