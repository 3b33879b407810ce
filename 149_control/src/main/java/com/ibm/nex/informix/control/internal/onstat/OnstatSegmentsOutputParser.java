/*
 * Builds InstanceSegment objects from the table printed by `onstat -g seg`. It skips lines until
 * the header that starts with "id ", then reads each following line as one segment until a line
 * starting with "Total". Lines that do not have exactly eight tokens, or whose numeric fields do
 * not parse, are logged and skipped. Good segments are added to a list that callers read through
 * the getter.
 */
package com.ibm.nex.informix.control.internal.onstat;

import com.ibm.nex.informix.control.InstanceSegment;
import com.ibm.nex.informix.control.internal.AbstractOutputParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class OnstatSegmentsOutputParser extends
		AbstractOutputParser<OnstatExecution> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/**
	 * The list is never cleared, so parsing a second time adds to the segments already there.
	 */
	private List<InstanceSegment> instanceSegments = new ArrayList<InstanceSegment>();

	public List<InstanceSegment> getInstanceSegments() {
		return instanceSegments;
	}

	@Override
	protected void parseStdout(String name, String[] args,
			Map<String, String> environment, int exitValue, List<String> stdout) {
		
		debug("Parsing STDOUT from 'onstat -g seg'.");

		removeEmptyLines(stdout);

		if (stdout.isEmpty()) {

			error("Running 'onstat -g seg' did not produce any non-blank output.");

			return;

		}

		// Stays false until the header line is seen, so any banner lines before the table are
		// ignored.
		boolean parse = false;

		for (String line : stdout) {
			
			if (parse) {

				// Reaching the totals row ends parsing. If it never appears, every line after the
				// header is treated as a segment.
				if (line.startsWith("Total")) {

					debug("Encountered segment totals line ''{0}''; done parsing segment.", line);
					
					return;

				} else {
					
					debug("Parsing segment line ''{0}''...", line);

					StringTokenizer tokenizer = new StringTokenizer(line, " ");

					// Tokens are split on spaces only, so a row like "1 k a 10 2 R 3 4" has eight
					// and is parsed. A row with seven or nine tokens is skipped whole.
					if (tokenizer.countTokens() != 8) {

						warn("Encountered segment line ''{0}'' that does not meet the expected output format.", line);

						continue;

					}

					InstanceSegment instanceSegment = new InstanceSegment();

					String id = tokenizer.nextToken();
					
					debug("Id is ''{0}''.", id);

					// Each numeric field that fails to parse skips the row with continue. The
					// half-filled segment is dropped and never added.
					try {

						instanceSegment.setId(Long.parseLong(id));

					} catch (NumberFormatException e) {
						
						warn("Encountered segment line with invalid id ''{0}''.", id);

						continue;

					}

					String key = tokenizer.nextToken();
					
					debug("Key is ''{0}''.", key);

					instanceSegment.setKey(key);

					String address = tokenizer.nextToken();
					
					debug("Address is ''{0}''.", address);

					instanceSegment.setAddress(address);

					String size = tokenizer.nextToken();
					
					debug("Size is ''{0}''.", size);
					
					try {

						instanceSegment.setSize(Long.parseLong(size));

					} catch (NumberFormatException e) {
						
						warn("Encountered segment line with invalid size ''{0}''.", size);

						continue;

					}

					String overhead = tokenizer.nextToken();
					
					debug("Overhead is ''{0}''.", overhead);

					try {

						instanceSegment.setOverhead(Integer.parseInt(overhead));

					} catch (NumberFormatException e) {
						
						warn("Encountered segment line with invalid overhead ''{0}''.", overhead);

						continue;

					}

					String classification = tokenizer.nextToken();
					
					debug("Classification is ''{0}''.", classification);
					
					// Only the first character of the classification token is kept. The tokenizer
					// never returns an empty token, so charAt(0) always has a character to read.
					instanceSegment.setClassification(classification.charAt(0));

					String usedBlocks = tokenizer.nextToken();
					
					debug("Used blocks are ''{0}''.", usedBlocks);
					
					try {

						instanceSegment.setUsedBlocks(Long.parseLong(usedBlocks));

					} catch (NumberFormatException e) {
						
						warn("Encountered segment line with invalid used blocks ''{0}''.", usedBlocks);

						continue;

					}

					String freeBlocks = tokenizer.nextToken();
					
					debug("Free blocks are ''{0}''.", freeBlocks);

					try {

						instanceSegment.setFreeBlocks(Long
								.parseLong(freeBlocks));

					} catch (NumberFormatException e) {
						
						warn("Encountered segment line with invalid free blocks ''{0}''.", freeBlocks);

						continue;

					}

					// A segment is added only after all eight fields parsed without error.
					instanceSegments.add(instanceSegment);

				}

			} else {

				// The header line itself only switches parsing on and is not read as a segment.
				if (line.startsWith("id ")) {
					
					debug("Encountered segment header line ''{0}''; commencing parsing of segments.", line);

					parse = true;

				}

			}

		}

	}

}
