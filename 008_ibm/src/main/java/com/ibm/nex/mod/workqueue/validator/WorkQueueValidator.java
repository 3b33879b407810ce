package com.ibm.nex.mod.workqueue.validator;

import com.ibm.nex.mod.MaskingConstants;
import com.ibm.nex.mod.workqueue.FileType;
import com.ibm.nex.mod.workqueue.Run;
import com.ibm.nex.mod.workqueue.WorkItem;
import com.ibm.nex.mod.workqueue.WorkQueue;
import com.ibm.nex.mod.workqueue.csv.Value;
import com.ibm.nex.mod.workqueue.xml.Element;
import com.ibm.nex.mod.workqueue.xml.Node;

import java.net.URI;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * This class is responsible for checking the values from the work queue.
 * 
 * 
 */
public class WorkQueueValidator implements MaskingConstants {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private static final String HDFS_SCHEME = "hdfs";

	private static final String FILE_SCHEME = "file";

	/**
	 * An item whose file type is in this list is rejected with error 3786.
	 */
	private static final FileType[] unsupportedFileTypes = { FileType.FORMAT,
			FileType.PDF, FileType.XLS };

	protected WorkQueueIssueHandler handler;

	/**
	 * Constructor
	 * 
	 * @param handler
	 */
	public WorkQueueValidator(WorkQueueIssueHandler handler) {
		// Every message, from info through error, goes to this handler. The validator itself never
		// throws for a bad item.
		this.handler = handler;
	}

	/**
	 * Validates the work queue
	 * 
	 * @param workQueue
	 *            Work queue to validate
	 * @return A return code from the validation exercise -- 0 if no problems,
	 *         4 if warnings were detected, 12 if errors were detected. The
	 *         work queue is now ready to process unless 12 was returned above.
	 */
	public int validateWorkQueue(WorkQueue workQueue) {
		handler.handleInfo("Validating work queue...");

		int rc = 0;

		WorkItem previousWorkItem = null;
		WorkItem currentWorkItem;

		String hadoopCache;
		URI hadoopCacheURI;

		String input;
		URI inputURI;

		String output;
		URI outputURI;

		String filePattern;

		FileType fileType;
		String delimiter;

		Run run;

		String charSetName;
		long maxerrorfile;
		long maxerrorrun;

		List<Value> values;
		List<Node> nodes;

		int index = 0;

		// Checked once per queue, not per item, so the warning appears at most once.
		if (workQueue.isHadoopQueue()) {
			if (workQueue.isReplace()) {
				handler.handleWarning("IOQDP", 3855, "Runtime option \"replace\" is not applicable on a Hadoop cluster. Ignoring the option.");
				rc = Math.max(rc, 4);
			}
		}

		// The order of the checks inside this loop matters. Values inherited from the previous
		// item are written back into the current item, and that item then becomes the previous
		// one. For example, an input given only in item 1 carries forward to items 2, 3 and so on.
		for (Iterator<WorkItem> iter = workQueue.iterator(); iter.hasNext();) {
			currentWorkItem = iter.next();

			index++;
			handler.handleInfo("Validating work item %d...", index);

			// If the work queue has Hadoop work items, then there must be a
			// Hadoop cache specified for each work item.
			hadoopCache = currentWorkItem.getHadoopCache();
			hadoopCacheURI = currentWorkItem.getHadoopCacheAsURI();

			if (workQueue.isHadoopQueue()) {
				// if hadoop cache is null and there is a previous work item
				// then set hadoop cache to previous work items hadoop cache
				if (hadoopCache == null && previousWorkItem != null) {
					handler.handleDefault("IOQDP",
							3849, "Hadoop cache not specified in work item {0}.  Defaulting to cache from previous work item.",
							currentWorkItem.getWorkItemName());
					hadoopCache = previousWorkItem.getHadoopCache();
					// The URI is taken from the previous item rather than parsed again, so the
					// conversion check below tests the inherited value.
					hadoopCacheURI = previousWorkItem.getHadoopCacheAsURI();
					currentWorkItem.setHadoopCache(hadoopCache);
				}

				if (hadoopCache == null) {
					handler.handleError("IOQDP", 3776, "Hadoop cache URI was not specified for work item {0}. Fatal error.",
							currentWorkItem.getWorkItemName());
					rc = Math.max(rc, 12);
				} else if (hadoopCacheURI == null) {
					handler.handleError("IOQDP", 3893, "The \"hadoopcache\" value {0} of work item {1} could not be converted to a URI.",
							hadoopCache, currentWorkItem.getWorkItemName());
					rc = Math.max(rc, 12);
				}
			}
			
			// If there are no input files to process then report an error.
			input = currentWorkItem.getInput();
			inputURI = currentWorkItem.getInputAsURI();
			
			// if input is null and there is a previous work item
			// then set input to previous work items input
			if (input == null && previousWorkItem != null){
				handler.handleDefault("IOQDP",
						3850, "Input not specified in work item {0}. Defaulting to input from previous work item.",
						currentWorkItem.getWorkItemName());
				input = previousWorkItem.getInput();
				inputURI = previousWorkItem.getInputAsURI();
				currentWorkItem.setInput(input);
			}

			if (input == null) {
				handler.handleError("IOQDP", 3752, "The \"input\" field was not specified in work item {0}.", currentWorkItem
						.getWorkItemName());
				rc = Math.max(rc, 12);
			} else if (inputURI == null) {
				handler.handleError("IOQDP", 3891, "The \"input\" value {0} of work item {1} could not be converted to a URI.",
						input, currentWorkItem.getWorkItemName());
				rc = Math.max(rc, 12);
			} else if ((workQueue.isHadoopQueue() && !inputURI.getScheme().equals(HDFS_SCHEME))
					|| (!workQueue.isHadoopQueue() && !inputURI.getScheme().equals(FILE_SCHEME))) {
				handler.handleError(
						"IOQDP",
						3781,
						"The masking of work item ''{1}'' failed because the scheme portion of the \"input\" value {0} "
								+ "is incorrect. For Hadoop, it should be ''hdfs'' and for regular masking, it should be ''file''.",
						input, currentWorkItem.getWorkItemName());
				rc = Math.max(rc, 12);
			}

			// If there are no outputs specified then use the input list. If
			// there is an output specified, then the output should match the
			// input pattern. Validate it if possible.
			output = currentWorkItem.getOutput();
			outputURI = currentWorkItem.getOutputAsURI();
			
			// A missing output takes the input value, which may itself still be null. The URI is
			// then read back from the item, so it reflects the value just set.
			if (output == null) {
				handler.handleDefault("IOQDP",
						3851, "The \"output\" field is not specified in work item {0}. Defaulting to \"input\" directory.",
						currentWorkItem.getWorkItemName());
				
				currentWorkItem.setOutput(input);
				output = input;
				outputURI = currentWorkItem.getOutputAsURI();
			} else if (outputURI == null) {
				handler.handleError("IOQDP", 3892, "The \"output\" value {0} of work item {1} could not be converted to a URI.",
						output, currentWorkItem.getWorkItemName());
				rc = Math.max(rc, 12);
			} else if ((workQueue.isHadoopQueue() && !outputURI.getScheme().equals(HDFS_SCHEME))
					|| (!workQueue.isHadoopQueue() && !outputURI.getScheme().equals(FILE_SCHEME))) {
				handler.handleError(
						"IOQDP",
						3782,
						"The masking of work item ''{1}'' failed because the scheme portion of the ''output'' value {0} is "
								+ "incorrect.For Hadoop, it should be ''hdfs'' and for regular masking, it should be ''file''.",
						output, currentWorkItem.getWorkItemName());
				rc = Math.max(rc, 12);

			}

			// On Hadoop, an output that defaulted to the input always matches it, so leaving the
			// output unset is an error there. This check is skipped when the output URI is null.
			if (workQueue.isHadoopQueue()
			        && (outputURI != null)
			        && (outputURI.equals(inputURI))
			        ) {
				// Input and output specifications for Hadoop cannot be the same...
				handler.handleError(
						"IOQDP",
						3785,
						"Input and output specifications are identical for workitem ''{0}''. For Hadoop, the output URI cannot be the same as the input URI.",
						currentWorkItem.getWorkItemName());
				rc = Math.max(rc, 12);
			}

			// Process the file pattern from this work item if it exists. If its
			// not, then reuse the file pattern from the previous and apply it
			// to the current work item.
			filePattern = currentWorkItem.getFilePattern();
			
			// The file pattern is inherited quietly, with no handleDefault message, unlike the
			// other inherited fields.
			if (filePattern == null && previousWorkItem != null) {
				filePattern = previousWorkItem.getFilePattern();
				currentWorkItem.setFilePattern(filePattern);

			}
			

			// A file pattern is required for local masking and forbidden for Hadoop. An inherited
			// pattern counts as specified, so it triggers 3812 on a Hadoop queue too.
			if (!workQueue.isHadoopQueue() && filePattern == null) {
				handler.handleError("IOQDP", 3753, "No file pattern specified in workitem ''{0}''.",
						currentWorkItem.getWorkItemName());
				rc = Math.max(rc, 12);
			} else if (workQueue.isHadoopQueue() && filePattern != null) {
				handler.handleError("IOQDP", 3812, "File pattern specified for Hadoop masking in work item ''{0}''. Hadoop masking does not honor file patterns.", 
						currentWorkItem.getWorkItemName());
				rc = Math.max(rc, 12);
			}

			// Make sure the file type is specified. If the work item doesn't
			// have a file type and there is no previous work item, then this is
			// an error. If its not provided for this work item but was provided
			// for the previous, then reuse the file type from the previous
			// work item and assign it to the current work item.
			fileType = currentWorkItem.getFileType();
			
			// An inherited file type is stored on the item. The key validation further down reads
			// it back from the item, so it uses this inherited value.
			if (fileType == null && previousWorkItem != null) {
				handler.handleDefault("IOQDP",
						3854, "File type not specified in work item ''{0}''. Defaulting to file type of previous work item.",
						currentWorkItem.getWorkItemName());
				fileType = previousWorkItem.getFileType();
				currentWorkItem.setFileType(fileType);
			}

			if (fileType != null) {
				// Take out the FORMAT and PDF file types and XLS as they are
				// not supported in this release.
				for (FileType unsupportedFileType : unsupportedFileTypes) {
					if (fileType == unsupportedFileType) {
						handler.handleError("IOQDP", 3786, "Workitem {1} uses a file type ''{0}'' not supported in this release of the product.",
								fileType.name(), currentWorkItem.getWorkItemName());
						rc = Math.max(rc, 12);
						// One match is enough, so the search stops to avoid a second report for
						// the same item.
						break;
					}
				}
			} else {
				handler.handleError("IOQDP", 3754, "File type not specified in workitem ''{0}''.",
						currentWorkItem.getWorkItemName());
				rc = Math.max(rc, 12);
			}

			// If the file type is CSV, then make sure that there is a delimiter
			// that is specified. If the current work item doesn't have one
			// specified, validate and use the delimiter from the previous work
			// item and assign it to the current one. If there is no previous
			// work item then the default delimiter of comma will be assigned
			if (fileType == FileType.CSV) {
				delimiter = currentWorkItem.getDelimiter();
				
				// The current delimiter is replaced only when it fails isDelimiterValid. It takes
				// the previous item's delimiter when that one passes, and "," otherwise. The comma
				// fallback produces no message.
				if (!isDelimiterValid(delimiter)) {
					
					if (previousWorkItem != null && isDelimiterValid(previousWorkItem.getDelimiter())) {
						handler.handleDefault("IOQDP",
								3852, "Delimiter not specified in work item {0}. Defaulting to delimiter of previous work item.",
								currentWorkItem.getWorkItemName());
						delimiter = previousWorkItem.getDelimiter();
						currentWorkItem.setDelimiter(delimiter);
					} else {
						delimiter = ",";
						currentWorkItem.setDelimiter(delimiter);
					}

				}

			} else if (fileType == FileType.XML) {
				// XML is rejected on Hadoop, but the node structure below is still checked so
				// every problem gets reported in one pass.
				if (workQueue.isHadoopQueue()) {
					handler.handleError("IOQDP", 3788, "The work item ''{0}'' targets XML which is not supported on Hadoop.", 
							currentWorkItem.getWorkItemName());
					rc = 12;
				}
				
				// An XML item must have at least one node. Each node needs a path and a non-empty
				// element list, and each element needs a name and a path.
				nodes = currentWorkItem.getNodes();
				
				if (!nodes.isEmpty()) {
					for (Node node : nodes) {
						String nodePath = node.getPath();
						if (nodePath == null || nodePath.isEmpty()) {
							handler.handleError(
									"IOQDP",
									3790,
									"The work item ''{0}'' did not contain a ''path'' section for the XML node, but the section is required for XML masking.", 
									currentWorkItem.getWorkItemName());
							rc = 12;
						}
						
						List<Element> elements = node.getElements();
						if (elements != null && !elements.isEmpty()) {
							for (Element element : elements) {
								String elementName = element.getName();
								if (elementName == null || elementName.isEmpty()) {
									handler.handleError(
											"IOQDP",
											3792,
											"The work item ''{0}'' did not contain a ''name'' section for the XML node element, but the section is required for XML masking.", 
											currentWorkItem.getWorkItemName());
									rc = 12;
									// This placeholder only labels the path message that follows.
									// It is not stored on the element.
									elementName = "<unassigned>";
								}
								String elementPath = element.getPath();
								if (elementPath == null || elementPath.isEmpty()) {
									handler.handleError(
											"IOQDP",
											3793,
											"The work item ''{1}'' did not contain a ''path'' section for the XML node element ''{0}'', but the section is required for XML masking.", 
											elementName, currentWorkItem.getWorkItemName());
									rc = 12;
								}

							}
							
						} else {
							handler.handleError(
									"IOQDP",
									3791,
									"The work item ''{0}'' did not contain an ''elements'' section for the XML node, but the section is required for XML masking.", 
									currentWorkItem.getWorkItemName());
							rc = 12;
						}
					}
				} else {
					handler.handleError(
							"IOQDP",
							3789,
							"The work item ''{0}'' did not contain a ''nodes'' section, but the section is required for XML masking.", 
							currentWorkItem.getWorkItemName());
					rc = 12;
				}

			}

			// Check the CharSet name and make sure that it is a valid one.
			charSetName = currentWorkItem.getCharsetName();
			// A null charset passes here and is set to UTF-8 near the end of the loop.
			if (charSetName != null && !Charset.isSupported(charSetName)) {
				handler.handleError("IOQDP", 3767, "Unsupported character set {0} specified in workitem ''{1}''.", charSetName,
						currentWorkItem.getWorkItemName());
				rc = 12;
			}

			// If there is no replace runtime parameter specified then set it to
			// false.
			if (currentWorkItem.getReplace() == null) {
				// Items with no replace setting end up with an explicit false.
				currentWorkItem.setReplaceAsBoolean(false);
			}

			// Check the maxerrorfile parameter.
			maxerrorfile = currentWorkItem.getMaxErrorFile();
			
			// The valid range is 0 through 999999999999, both ends included. The same bounds apply
			// to maxerrorrun.
			if (maxerrorfile < 0 || maxerrorfile > 999999999999l) {
				handler.handleError("IOQDP", 3795, 
						"Value {0} of parameter ''{1}'' is outside its valid range of {2} through {3} in workitem {4}.", 
						Long.toString(maxerrorfile), "maxerrorfile", Long.toString(0l), Long.toString(999999999999l), currentWorkItem.getWorkItemName());
				rc = 12;
			}

			// Check the maxerrorrun parameter.
			maxerrorrun = currentWorkItem.getMaxErrorRun();
			
			if (maxerrorrun < 0 || maxerrorrun > 999999999999l) {
				handler.handleError("IOQDP", 3795, 
						"Value {0} of parameter ''{1}'' is outside its valid range of {2} through {3} in workitem {4}.", 
						Long.toString(maxerrorrun), "maxerrorrun", Long.toString(0l), Long.toString(999999999999l), currentWorkItem.getWorkItemName());
				rc = 12;
			}
			
			// If the action field is not specified, try to get it from the
			// previous work item.
			run = currentWorkItem.getRun();
			// The action is inherited like the other fields. If the first item has none, the
			// result is error 3755.
			if (run == null && previousWorkItem != null) {
				handler.handleDefault("IOQDP",
						3853, "Action not specified in work item {0}. Defaulting to action of previous work item.",
						currentWorkItem.getWorkItemName());
				run = previousWorkItem.getRun();
				currentWorkItem.setRun(run);
			}
			
			// If the run is not specified by now it is an error.
			if (run == null) {
				handler.handleError("IOQDP", 3755, "The field \"action\" was not specified in work item {0}.", 
						currentWorkItem.getWorkItemName());
				rc = Math.max(rc, 12);
			}
			
			// Validate the "key" attributes in the Values
			if (currentWorkItem.getFileType() == FileType.CSV) {
				values = currentWorkItem.getValues();
				rc = Math.max(rc, validateCSVKey(values, currentWorkItem));
			} else if (currentWorkItem.getFileType() == FileType.XML) {
				nodes = currentWorkItem.getNodes();
				rc = Math.max(rc, validateXMLKey(nodes, currentWorkItem));
			}
			
			// This runs after the charset check, so the default UTF-8 name is never the value
			// being checked.
			if (currentWorkItem.getCharsetName() == null || currentWorkItem.getCharsetName().isEmpty()) {
				currentWorkItem.setCharsetName(Charset.forName("UTF-8").name());
			}

			// Set only after all defaults are written, so the next item inherits the filled-in
			// values.
			previousWorkItem = currentWorkItem;
		}

		handler.handleInfo("Validation complete. Return code is %d.", rc);

		return rc;
	}

	/*
	 * These methods do basic validation of key specifications.
	 */
	protected int validateCSVKey(List<Value> values, WorkItem workItem) {
		// Returns 4 when there are no values and 12 on any key problem. Fields without a name are
		// given "COL_n", where n is their 1-based position, and that name is written back.
		int rc = 0;
		int ordinal = 0;
		String name;
		int keyValue = 0;
		int[] keyList;
		

		if (values == null || values.isEmpty()) {
			return 4;
		}
		
		// Keys must start in increasing order from 1. A key of zero is not
		// valid. Several assumptions are made here. The list of values is
		// correct and correctly specified in the XML. The fields are specified
		// in order in the checkpoint file and keys are incremented over
		// sequential fields. Hence, there is no need for a TreeSet or
		// SortedSet type approach.
		keyList = new int[values.size()];
		// Slot k-1 holds the ordinal of the field that has key k, and -1 marks a key no field
		// claimed. For example, keys 1, none, 2 on three fields give [1, 3, -1].
		Arrays.fill(keyList, -1);

		// Validate the key over the fields
		for (Value value : values) {
			ordinal++;
			
			name = value.getName();
			
			if (name == null) {
				name = String.format("COL_%d", ordinal);
				value.setName(name);
			}
			
			keyValue = value.getKey();

			// A key of -1 means "not a key". Any other value below 1, or a value above the number
			// of fields, is error 3779.
			if (keyValue > 0) {
				// Masked fields cannot participate in the identifying key.
				if ((value.getMask() != null) || (value.getStringBasedMask() != null)) {
					handler.handleError("IOQDP", 3778, 
							"The field ''{0}'' in work item {1} is being masked and cannot participate in the identifying key.", 
							name, workItem.getWorkItemName());
					rc = Math.max(rc, 12);
					// A masked key field is reported and not recorded, so its key number may also
					// show up later as a gap.
					continue;
				}
				
				if (keyValue > keyList.length) {
					handler.handleError("IOQDP", 3779, 
							"The field ''{0}'' in work item {1} contains a key value that is either less than 1 or greater than the total number of fields, {2}.", 
							name, workItem.getWorkItemName(), Integer.toString(keyList.length));
					rc = Math.max(rc, 12);
				} else {
					keyList[keyValue - 1] = ordinal;
				}
			} else if (keyValue != -1) {
				handler.handleError("IOQDP", 3779, 
						"The field ''{0}'' in work item {1} contains a key value that is either less than 1 or greater than the total number of fields, {2}.", 
						name, workItem.getWorkItemName(), Integer.toString(keyList.length));
				rc = Math.max(rc, 12);
			}

		}
		
		// The ordinal is reused here to count array positions, 1-based.
		ordinal = 0;
		int breakKey = -1;
		
		// Check the array. It should be an in-order list of non-negative
		// integers. Once a -1 appears, a subsequent value other than -1 is
		// an error condition.
		for (int key : keyList) {
			ordinal++;
			if (key == -1) {
				breakKey = ordinal;
			} else if ((key != -1) && (breakKey != -1)) {
				handler.handleError("IOQDP", 3799, 
						"The values in fields with \"key\" specified are not sequential in work item {0}. The missing \"key\" is {1}.", 
						workItem.getWorkItemName(), Integer.toString(breakKey));
				rc = Math.max(rc, 12);
			}
		}

		return rc;
	}

	/**
	 * Works like validateCSVKey, but the positions are counted across the elements of all nodes in
	 * order. With two nodes of 2 and 3 elements, the second node's elements are ordinals 3 to 5.
	 * Only getMask is consulted for masked elements.
	 */
	protected int validateXMLKey(List<Node> nodes, WorkItem workItem) {
		int rc = 0;
		int ordinal = 0;
		String name;
		int keyValue = 0;
		int[] keyList;
		
		if (nodes == null || nodes.isEmpty()) {
			return 4;
		}
		
		// Keys must start in increasing order from 1. A key of zero is not
		// valid. Several assumptions are made here. The list of values is
		// correct and correctly specified in the XML. The fields are specified
		// in order in the checkpoint file and keys are incremented over
		// sequential fields.
		int numElements = 0;

		// Count up the number of elements in the nodes.
		for (Node node : nodes) {
			// Every node is expected to return a non-null element list here.
			numElements += node.getElements().size();
		}

		keyList = new int[numElements];
		Arrays.fill(keyList, -1);

		// Validate the key over the fields
		for (Node node : nodes) {
			for (Element element : node.getElements()) {
				ordinal++;
				
				name = element.getName();

				if (name == null) {
					name = String.format("COL_%d", ordinal);
					element.setName(name);
				}
				
				keyValue = element.getKey();

				if (keyValue > 0) {
					if (element.getMask() != null) {
						handler.handleError("IOQDP", 3778, 
								"The field ''{0}'' in work item {1} is being masked and cannot participate in the identifying key.", 
								name, workItem.getWorkItemName());
						rc = Math.max(rc, 12);
						continue;
					}
					
					if (keyValue > keyList.length) {
						handler.handleError("IOQDP", 3779, 
								"The field ''{0}'' in work item {1} contains a key value that is either less than 1 or greater than the total number of fields, {2}.", 
								name, workItem.getWorkItemName(), Integer.toString(keyList.length));
						rc = Math.max(rc, 12);
					} else {
						keyList[keyValue - 1] = ordinal;
					}
				} else if (keyValue != -1) {
					handler.handleError("IOQDP", 3779, 
							"The field ''{0}'' in work item {1} contains a key value that is either less than 1 or greater than the total number of fields, {2}.", 
							name, workItem.getWorkItemName(), Integer.toString(keyList.length));
					rc = Math.max(rc, 12);
				}
			}
		}

		ordinal = 0;
		int breakKey = -1;
		
		// Check the array. It should be an in-order list of non-negative
		// integers. Once a -1 appears, a subsequent value other than -1 is
		// an error condition.
		for (int key : keyList) {
			ordinal++;
			if (key == -1) {
				breakKey = ordinal;
			} else if ((key != -1) && (breakKey != -1)) {
				handler.handleError("IOQDP", 3799, 
						"The values in fields with \"key\" specified are not sequential in work item {0}. The missing \"key\" is {1}.", 
						workItem.getWorkItemName(), Integer.toString(breakKey));
				rc = Math.max(rc, 12);
			}
		}

		return rc;
	}

	/**
	 * Null or empty is invalid. A single character must be a defined Unicode character. Longer
	 * strings are accepted as given.
	 */
	protected boolean isDelimiterValid(String delimiter) {
		return !(delimiter == null
				|| delimiter.length() == 0
				|| (delimiter.length() == 1 && !Character.isDefined(delimiter.charAt(0))));
	}


}
