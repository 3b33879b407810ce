package com.ibm.nex.mod.xml;

import com.ibm.nex.mod.MaskingContext;
import com.ibm.nex.mod.MaskingWorker;
import com.ibm.nex.mod.csv.CSVMaskingJob;
import com.ibm.nex.mod.io.TextFileOutput;
import com.ibm.nex.mod.reporting.ModProcDataSourceInfoType;
import com.ibm.nex.mod.workqueue.FileType;
import com.ibm.nex.mod.workqueue.Parallelize;
import com.ibm.nex.mod.workqueue.WorkItem;
import com.ibm.nex.mod.workqueue.YesOrNo;
import com.ibm.nex.mod.workqueue.csv.Value;
import com.ibm.nex.mod.workqueue.xml.Element;
import com.ibm.nex.mod.workqueue.xml.Node;
import com.ibm.nex.odpp.ODPPErrorCodeException;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class XMLMaskingWorker extends MaskingWorker {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";  //$NON-NLS-1$
	
	/**
	 * Constructs a new <code>XMLMaskingWorker</code> with the following parameter
	 * <ul>
	 * <li>context The <code>MaskingContext</code>
	 * </ul>
	 * 
	 * @param context the <code>MaskingContext</code>
	 */
	public XMLMaskingWorker(MaskingContext context) {
		super(context);
	}
	
	@Override
    protected void processFile(File inputFile) {
		WorkItem workItem = context.getWorkItem();
    	URI outputURI = workItem.getOutputAsURI();
		boolean fileErrorsOK = true, workItemErrorsOK = true;
		
		rc = Math.max(rc, 0);
		List<Node> nodes = workItem.getNodes();

        // Convert workItem to a CSV job
		List<String> columnPaths = new ArrayList<String>();
		List<Value> values = new ArrayList<Value>();
		if (nodes.size() != 1) {
            error("IOQDP",  //$NON-NLS-1$
            		3777,
                    "The masking of XML input file ''{1}'' failed because an error occurred during the parsing phase of the masking process. The error message is: {0}.", //$NON-NLS-1$
                    new String[] { "Did not have enough nodes.", inputFile.getAbsolutePath() }); //$NON-NLS-1$
			rc = Math.max(rc, 8);
            fileErrorsOK = context.incrementFileErrorCount();
            workItemErrorsOK = context.incrementWorkItemErrorCount();
            if (!fileErrorsOK) {
                // limit of errors per file reached
                error("IOQDP", //$NON-NLS-1$
                		3797,
                        "File error limit exceeded in work item {2}. Limit set at {0}, " + //$NON-NLS-1$
                        "current number of errors {1}.", //$NON-NLS-1$
                        new String[] { 
                               Long.toString(context.getFileErrorLimit()), Long.toString(context.getFileErrorCount()), context.getWorkItem().getWorkItemName()
                        });
    			rc = Math.max(rc, 8);
            }
            if (!workItemErrorsOK) {
                // limit of errors per job reached
                error("IOQDP", //$NON-NLS-1$
                		3796,
                        "Task error limit exceeded in work item {2}. Limit set at {0}, " + //$NON-NLS-1$
                        "current number of errors {1}.", //$NON-NLS-1$
                        new String[] { 
                                Long.toString(context.getWorkItemErrorLimit()), Long.toString(context.getWorkItemErrorCount()), context.getWorkItem().getWorkItemName()
                        });
    			rc = Math.max(rc, 8);
            }
    		return;
		}
		for (Element element : nodes.get(0).getElements()) {
			columnPaths.add(element.getPath());

			Value value = new Value();
			value.setName(element.getName());
			value.setMask(element.getMask());
			value.setDatatype(element.getDatatype());
			values.add(value);
		}

		File xmlOutputFile = null;
		try {
			xmlOutputFile = createXMLOutputFile(inputFile, outputURI , workItem.isReplace());
			if (xmlOutputFile == null){
				error("IOQDP", //$NON-NLS-1$
						3858,
						"Error renaming the file {0} while processing work item {1}: ", //$NON-NLS-1$
						new String[] {
						inputFile.getAbsolutePath(), 
						workItem.getWorkItemName()
				});
        		rc = Math.max(rc, 8);
				return;
			}
		} catch (IOException e){
			error("IOQDP", //$NON-NLS-1$
					3814,
					"Unable to create XML output file for work item ''{3}'' from input ''{0}'' and output directory ''{1}''. Error ''{2}''. ",  //$NON-NLS-1$
					new String[] {
					inputFile.getAbsolutePath(), 
					outputURI.toString(),
					e.getLocalizedMessage(),
					workItem.getWorkItemName()});
    		rc = Math.max(rc, 8);
    		return;
		}
		
		TextFileOutput exceptionOutput = null;
		try {
			exceptionOutput = createExceptionOutput(xmlOutputFile);
			exceptionOutput.open();
		} catch (IOException ex) {
			error("IOQDP",  //$NON-NLS-1$
					3885,
					"Unable to create exception file from input ''{0}'' and output directory ''{1}''. Error ''{2}''. ", new String[] { //$NON-NLS-1$
			                inputFile.getAbsolutePath(), outputURI.toString(), ex.getLocalizedMessage() });
        	rc = Math.max(rc, 8);
		}

		// Set up a directory for interim files
		File outputDirectory = deriveOutputDirectory(inputFile, outputURI);
		CipherPair cipherPair = null;
        try {
	        cipherPair = new CipherPair();
        } catch (Exception ex) {
        	rc = Math.max(rc, 8);
    		error("IOQDP", //$NON-NLS-1$
    				3813,
    				"The cryptographic subsystem could not be initialized to encrypt and decrypt interim files for work item ''{2}''. Exception ''{0}''," + //$NON-NLS-1$
    				" error message ''{1}''.", //$NON-NLS-1$
    				new String[] {
    				ex.getClass().getCanonicalName(), 
    				ex.getLocalizedMessage(),
    				workItem.getWorkItemName()
    		});
        	return;
        }
		XMLMaskingFileParser xmlInput = 
				new XMLMaskingFileParser(inputFile, outputDirectory, nodes.get(0).getPath(), columnPaths, 
						workItem, cipherPair.getFileEncryptCipher(),
						exceptionOutput);
		
		XmlCsvCreationResult csvResult;
		
		try {
			csvResult = xmlInput.createCsvFromXmlInput(isDebugEnabled());
		} catch (ODPPErrorCodeException e) {
        	rc = Math.max(rc, 8);
            error("IOQDP",  //$NON-NLS-1$
            		3777,
                    "The masking of XML input file ''{1}'' failed because an error occurred during the parsing phase of the masking process. The error message is: {0}.", //$NON-NLS-1$
                    new String[] { e.getLocalizedMessage(), inputFile.getAbsolutePath() });
            return;
		} catch (Exception e){
			rc = Math.max(rc, 8);
            error("IOQDP",  //$NON-NLS-1$
            		3777,
                    "The masking of XML input file ''{1}'' failed because an error occurred during the parsing phase of the masking process. The error message is: {0}.", //$NON-NLS-1$
                    new String[] { e.getLocalizedMessage(), inputFile.getAbsolutePath() });
            return;
		}
		
		// Set up the second (CSV) work item
		WorkItem csvWorkItem = new WorkItem();
		csvWorkItem.setBulkSize(workItem.getBulkSize());
		csvWorkItem.setCharsetName(workItem.getCharsetName());

        csvWorkItem.setContinueOnError(workItem.getContinueOnError());
        csvWorkItem.setDataDelimiter('\u0000');
		csvWorkItem.setDelimiter("\0");  //$NON-NLS-1$
		csvWorkItem.setEscapeCharacter(workItem.getEscapeCharacter());
		csvWorkItem.setFilePattern(csvResult.getCsvFile().getName());
		csvWorkItem.setFileType(FileType.CSV);
		csvWorkItem.setInput(deriveOutputDirectory(inputFile, workItem.getOutputAsURI()).toString());
		csvWorkItem.setMetadataLocation(workItem.getMetadataLocation());
		csvWorkItem.setOutput(workItem.getOutput());
		csvWorkItem.setParallelize(Parallelize.NONE);
		csvWorkItem.setReplace(YesOrNo.no); // because we'll handle replace scenario here
		csvWorkItem.setReplaceAsBoolean(false); // because we'll handle replace scenario here
		csvWorkItem.setRun(workItem.getRun());
		csvWorkItem.setValues(values);

		csvWorkItem.setEncryptionCipher(cipherPair.getFileEncryptCipher());
		csvWorkItem.setDecryptionCipher(cipherPair.getFileDecryptCipher());
		csvWorkItem.setActualOutputFile(xmlOutputFile);
		
		csvWorkItem.setActualInputFile(inputFile);
		
		csvWorkItem.setStrictMetadata(YesOrNo.no);
		
		csvWorkItem.setKeySequence(workItem.getKeySequence());
		
		csvWorkItem.setExceptionOutput(exceptionOutput);
		
		csvWorkItem.setMaxErrorFile(workItem.getMaxErrorFile());
		csvWorkItem.setMaxErrorRun(workItem.getMaxErrorRun());
		
		MaskingContext csvContext = new MaskingContext(context);
		csvContext.setWorkItem(csvWorkItem);
		CSVMaskingJob csvMaskingJob = new CSVMaskingJob( );
		
		rc = Math.max(rc, csvMaskingJob.execute(csvContext));
        
		try{
			Iterator<ModProcDataSourceInfoType> it = context.getReport().getProcessDetails().getDataSourceInfo().iterator();
			ModProcDataSourceInfoType fileInfo;
			while (it.hasNext()) {
				fileInfo = it.next();
				if (fileInfo.getName().equals(csvResult.getCsvFile().getCanonicalPath())){
					fileInfo.setName(inputFile.getAbsolutePath());
					break;
				}
			}
		} catch (Throwable t) {
			// Eat any exceptions because not being able to adjust the common report isn't fatal.
		}
		
		
		File maskedCSVFile = csvContext.getOutputFile(csvResult.getCsvFile().getAbsolutePath());
		
		try{
			XMLMaskingMergeHelper mergeHelper = 
					new XMLMaskingMergeHelper(cipherPair.getFileDecryptCipher());
			
			debug("Merge started");
			mergeHelper.merge(inputFile, csvResult.getMapFile(), maskedCSVFile, 
					xmlOutputFile, workItem.getCharsetName());
			debug("Merge completed");
		} catch (IOException e){
			error("IOQDP",  //$NON-NLS-1$
					3766,
					"Error running XML merge: ", //$NON-NLS-1$
					new String[] {
					e.getLocalizedMessage(),
					inputFile.getAbsolutePath(),
					maskedCSVFile.getAbsolutePath(),
					outputURI.toString()});
			rc = Math.max(rc, 8);
		}
		
		// Add file to list of output files in context for reporting
		context.addInputFileToOutputFileMapping(inputFile.getAbsolutePath(), xmlOutputFile);
		
		if (!isDebugEnabled()) {
	    	// Remove all interim files
	    	deleteInterimFiles(csvResult.getCsvFile(), csvResult.getMapFile(), maskedCSVFile);
		}
		try {
			if (exceptionOutput != null) {
				if (exceptionOutput.isOpen()) {
					exceptionOutput.close();
					if (exceptionOutput.getFile().length() == 0) {
						// if nothing has gone into the exception file, remove it, so it doesn't confuse the users
						exceptionOutput.getFile().delete();
					} 
					else{
						context.addInputFileToExceptionFileMapping(inputFile.getAbsolutePath(), exceptionOutput.getFile());
						try{
							Iterator<ModProcDataSourceInfoType> it = context.getReport().getProcessDetails().getDataSourceInfo().iterator();
							ModProcDataSourceInfoType fileInfo;
							while (it.hasNext()) {
								fileInfo = it.next();
								if (fileInfo.getName().equals(inputFile.getAbsolutePath())){
									fileInfo.setExceptionFile(exceptionOutput.getOutputFile().getAbsolutePath());
									break;
								}
							}
						} catch (Throwable t) {
							// Eat any exceptions because not being able to adjust the common report isn't fatal.
						}
					}
				}
			}
		} catch (IOException e1) {
			// suppress any exception
		}
    }
    
    /**
     * Delete the supplied interim files.
     * 
     * Invoked when debugging is not enabled.
     * 
     * - The CSV input file
     * - The masked CSV output file
     * - The offset map file
     */
    private void deleteInterimFiles(File... files){
    	boolean deleted = false;
    	
    	for (int i = 0; i < files.length ; ++i) {
			debug("Removing interim output file " + files[i].getAbsolutePath()); //$NON-NLS-1$
    		deleted = files[i].delete()	|| !files[i].exists();
    		
    		if (!deleted) {
            	warn("IOQDP",  //$NON-NLS-1$
            			3861,
                        "Unable to remove interim file, ''{0}''", //$NON-NLS-1$
                        files[i].getAbsolutePath());
    		}
    	}
    }
    
	/**
	 * Per the supplied URI, create the output path(s).
	 * 
	 * return The XML output file.
	 */
	private File createXMLOutputFile(File inputFile, URI outputURI, boolean replace)
			throws IOException {

		String xmlInputFileName = inputFile.getName();
		File outputFile;
		

		File outputDirectory = deriveOutputDirectory(inputFile, outputURI);

		if (replace) {
			outputFile = new File(outputDirectory, xmlInputFileName);
		} else {
			String prefix = xmlInputFileName, suffix = ""; //$NON-NLS-1$
			if (xmlInputFileName.contains(".")) { //$NON-NLS-1$
				int index = xmlInputFileName.lastIndexOf('.');
				prefix = xmlInputFileName.substring(0, index);
				suffix = xmlInputFileName.substring(index);
			}

			// a temp file prefix has at least three characters
			prefix += prefix.length() < 2 ? "__" : "_"; //$NON-NLS-1$
			outputFile = File.createTempFile(prefix, suffix, outputDirectory);
		}

		return outputFile;
	}
	
	/**
	 * Create a temporary file to be used as an interim.
	 * 
	 * @param inputFile The file for which the interim file is being created.
	 * @param extension The extension for the interim file.
	 * @return The new <code>File</code>.
	 * @throws IOException
	 */
	public static File createInterimFile(File inputFile, String extension,
			File outputDirectory) throws IOException {
		// TODO think about directory prefix/path
		return File.createTempFile(inputFile.getName(), extension,
				outputDirectory);
	}
	
	/**
	 * Derive the output directory
	 * @param inputFile
	 * @param outputURI
	 * @return
	 */
	private File deriveOutputDirectory(File inputFile, URI outputURI) {
		File directory;

		if (outputURI.toString().isEmpty()) {
			// Put output in the same directory as specified in the input file
			directory = inputFile.getParentFile();
		} else {
			// Make sure that the output is to the directory as specifed by
			// the output URI.
			directory = new File(outputURI);
		}
		return directory;
	}  
}
