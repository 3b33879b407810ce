package com.ibm.nex.core.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A utility to help read an ini file.
 * 
 */
public class IniFileHelper {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010";
	
	private List<String> contents;
	
	/**
	 * Constructs a new ini file parser for the ini file specified by <code>file</code>.
	 * 
	 * @param file
	 * @throws IOException if <code>file</code> cannot be read
	 */
	public IniFileHelper(File file) throws IOException {
		if (file == null) {
			throw new IllegalArgumentException("The argument 'file' is null");
		}
		
		contents = new ArrayList<String>();
		load(file);
	}
	
	/**
	 * Every line in the contents, except comments, of the ini file.
	 * 
	 * @return
	 */
	public List<String> getContents() {
		// Read-only view; the list is built once in the constructor and not changed afterwards.
		return Collections.unmodifiableList(contents);
	}
	
	/**
	 * Returns null if not found
	 * 
	 * @param prefix
	 * @return
	 */
	public String findOption(String prefix) {
		// Returns the first matching line; an empty prefix matches the first line, which may be
		// blank.
		if (prefix == null) {
			throw new IllegalArgumentException("The argument 'prefix' is null");
		}
		
		for (String option : contents) {
			if (option.startsWith(prefix)) {
				return option;
			}
		}
		
		return null;
	}
	
	/**
	 * Collects every option starting with '-D'.
	 * 
	 * @return
	 */
	public List<String> getSystemProperties() {
		List<String> list = new ArrayList<String>();
		
		for (String line : contents) {
			if (line.startsWith("-D")) {
				list.add(line);
			}
		}
		
		return list;
	}
	
	/**
	 * Collects every option that matches '^-Xmx.+' or '^-Xms.+'
	 * 
	 * @return
	 */
	public List<String> getMemoryOptions() {
		List<String> list = new ArrayList<String>();
		
		for (String line : contents) {
			// Needs at least one character after the option name, so a bare "-Xmx" is skipped.
			if (line.matches("^-Xms.+|^-Xmx.+")) {
				list.add(line);
			}
		}
		
		return list;
	}
	
	private void load(File file) throws IOException {
		// FileReader uses the platform default charset.
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			String line;
			
			do {
				line = reader.readLine();
				
				if (line != null) {
					// Lines are trimmed before the comment test, so indented "#" lines are skipped
					// too; blank lines are kept.
					line = line.trim();
					
					if (!line.startsWith("#")) {
						contents.add(line);
					}
				}
			} while (line != null);
		}
	}
}
