package com.ibm.nex.mod.csv;

import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.util.OptimStringTokenizer;
import com.ibm.nex.mod.ByteProcessingTally;
import com.ibm.nex.mod.MaskActivityEvent;
import com.ibm.nex.mod.MaskingContext;
import com.ibm.nex.mod.MaskingWorker;
import com.ibm.nex.mod.Messages;
import com.ibm.nex.mod.io.CautiousTextFileOutput;
import com.ibm.nex.mod.io.TextFileInput;
import com.ibm.nex.mod.io.TextFileOutput;
import com.ibm.nex.mod.reporting.ModAppReportType;
import com.ibm.nex.mod.reporting.ModProcDataSourceInfoType;
import com.ibm.nex.mod.reporting.ModProcStatusType;
import com.ibm.nex.mod.reporting.ReportHelper;
import com.ibm.nex.mod.workqueue.RowSetUtil;
import com.ibm.nex.mod.workqueue.WorkItem;
import com.ibm.nex.mod.workqueue.YesOrNo;
import com.ibm.nex.mod.workqueue.csv.Value;
import com.ibm.nex.odpp.Field;
import com.ibm.nex.odpp.NativeProvider;
import com.ibm.nex.odpp.ODPPErrorCodeException;
import com.ibm.nex.odpp.Provider;
import com.ibm.nex.odpp.Row;
import com.ibm.nex.odpp.RowSet;
import com.ibm.nex.odpp.internal.InitializationOperand;
import com.ibm.nex.odpp.internal.ServiceDefinition;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

public class CSVMaskingWorker extends MaskingWorker {
	public static final String COPYRIGHT = "\ufffd Copyright Acme Ltd. 2012"; //$NON-NLS-1$

	private static final String WARN_MASKING_ERRORS = "MaskingWorker_MaskingErrors"; //$NON-NLS-1$
	private static final String INFO_PROCESSING_FILE = "MaskingWorker_ProcessingFile"; //$NON-NLS-1$
	private static final String INFO_MASKING_COMPLETE = "MaskingWorker_MaskingComplete"; //$NON-NLS-1$
	private static final String NO_INFORMATION_PROVIDED_MSG = "MaskingWorker_NoInformationProvidedBySystem"; //$NON-NLS-1$
	private static final String REASON_UNAVAILABLE_MSG = "ModAppReporting_ReasonUnavailable"; //$NON-NLS-1$
	private static final String KEY_UNAVAILABLE_MSG = "MaskingWorker_KeyUnavailable"; //$NON-NLS-1$
	
	// Every threshold is a total of the number input bytes read from all input
	// files in a work item which will mark when an event of normally 5 percent
	// or greater will occur where input bytes read equals threshold. The event
	// will be as an event posted against the input file. The thresholds are
	// stored in this member variable in increasing order from smallest to
	// greatest.
	private final int THRESHOLD_INTERVAL_TENTHS_OF_PERCENT = 5; // Threshold interval in tenths of percent
	private List<Long> thresholds = new ArrayList<Long>();
	
	private StringBuilder keyBuilder = new StringBuilder();
	private String hex0String = null;
	private int hex0StringLen = 0;
	boolean hex0TokensFound = false;
	private boolean processEscapeCharacters = true;
	
	public CSVMaskingWorker(MaskingContext context) {
		super(context);
	}

	@Override
	protected void processFile(File inputFile) {
		debug(Messages.getString(INFO_PROCESSING_FILE), inputFile);
		context.addEvent(new MaskActivityEvent(this, 1, inputFile));

        WorkItem workItem = context.getWorkItem();
        
        File actualInputFile = workItem.getActualInputFile();

		// We want to post bytes processed events to any listeners so they can report
		// the amount of work that has been completed and determine the percentage of
		// completion reached.
		if (actualInputFile != null) {
			// Progress thresholds use the actual input file size when there is one, else the byte
			// total of all files in the work item.
			createThresholds(actualInputFile.length());
		} else {
			createThresholds(context.getWorkItemFilesByteCount());
		}
		
		         
		long totalBytes = 0;
		long maskedBytes = 0;
		long bytesProcessed = 0; // Bytes processed from input
		long bytesInInterval = 0; // Number of bytes read from input since last event post interval
		
		ModAppReportType report = context.getReport(); 
		ModProcDataSourceInfoType reportFileInfo = null;
		ModProcStatusType fileProcStatus = null;
		// The report is shared by workers, so the entry for this file is added under its lock.
		synchronized (report) {
			List<ModProcDataSourceInfoType> reportDataSourceInfoList =  report.getProcessDetails().getDataSourceInfo();
			reportFileInfo = ReportHelper.getReportFactory().createModProcDataSourceInfoType();
			reportDataSourceInfoList.add(reportFileInfo);
			fileProcStatus = reportFileInfo.getStatus();
			if (fileProcStatus == null) {
				fileProcStatus = ReportHelper.getReportFactory().createModProcStatusType();
				reportFileInfo.setStatus(fileProcStatus);
			}
			
		}
		
		try {
			if (actualInputFile != null) {
				reportFileInfo.setName(actualInputFile.getAbsolutePath());
				totalBytes = actualInputFile.length();
			} else {
				reportFileInfo.setName(inputFile.getAbsolutePath());
				totalBytes = inputFile.length();
			}
		} catch (IllegalArgumentException iae) {
			
		} catch (Exception e) {
			ReportHelper.setFilenameUnavailable(reportFileInfo);
		}
		
        long startTime = System.currentTimeMillis();

		List<Value> values = workItem.getValues();
		int fieldCount = values.size();
		
		int bulkSize = workItem.getBulkSize(); // Lines to process in batch
		long errorMasks = 0;
		long successfulMasks = 0;
		long skippedMasks = 0;
		long warnings = 0;
		long errors = 0;
		long rowNum = 0;
		long lineByteCount = 0; // Tally of bytes read while reading a group of records 
		
		boolean rowHasError = false;
		boolean fileErrorsOK = true;
		boolean workItemErrorsOK = true;
		boolean strictMetadata = workItem.isStrictMetadata();
		String[][] lines = null;
		
		context.setFileErrorCount(0);
		
		debug("Bulk size is %d.", bulkSize); //$NON-NLS-1$
		int extraSize = 0;
		// If the bulkSize parameter is set, we create 
		//	a deep bulk buffer.
		if(bulkSize > 1){
			// The extra size is 5% of the bulk size
			extraSize = (bulkSize*5)/100;	
			// and it must be between 2 and 50 lines
			if (extraSize < 2) extraSize = 2;
			if (extraSize > 50) extraSize = 50;

			debug("For bulk size %d the extra size is %d.", bulkSize, extraSize); //$NON-NLS-1$
			// The extra lines will be used to carry 
			//	the unprocessed lines over to the next
			//	processing batch.
			lines = new String[bulkSize+extraSize][fieldCount];
			debug("Processing file using multi-line mode with a buffer size of %d lines.",lines.length);
		}else{
			debug("Processing file using single-line mode."); //$NON-NLS-1$			
			// If the bulkSize parameter is NOT set, we create
			//	a single row buffer.
			lines = new String[1][fieldCount];
		}

		int inputCount = 0;
		int outputCount = 0;
		int skipCount = 0;
		// Record numbers start at 1 and count only rows sent to masking, unlike rowNum, which
		// counts every read, blank lines included.
		int recordNumber = 1;
		TextFileInput input = null;
		TextFileOutput output = null;
		TextFileOutput exceptionOutput = null;
		Provider[] providers = null;
		
		try {
			Pattern[] patterns = createPatterns(values);
			providers = createProviders(values);			
			for(int i=0;i<providers.length;i++) {
				if (providers[i] != null) {
					providers[i].init();
				}
			}
			// Two row sets of the same shape are built: one is masked in place, the other keeps
			// the untouched source, so each destination can be compared afterwards to see whether
			// masking changed it.
			RowSet rowSet = RowSetUtil.createRowSet(lines.length, values, context.getODPP(), providers);
			RowSet originalRowSet = RowSetUtil.createRowSet(lines.length, values, context.getODPP(), providers);
			List<List<Integer>> provDstFlds = getDestinationFields(providers, rowSet);
			
			String delimiter = workItem.getDelimiter();
			char dataDelimiter = workItem.getDataDelimiter();
			char escapeCharacter = workItem.getEscapeCharacter();
			processEscapeCharacters = (workItem.getProcessEscapeCharacters() == YesOrNo.yes);
			StringBuilder builder = new StringBuilder();
			String charSetName = workItem.getCharsetName();

			Cipher encryptionCipher = workItem.getEncryptionCipher();
			Cipher decryptionCipher = workItem.getDecryptionCipher();
			
			input = null;
			if (decryptionCipher != null) {
				input = createInput(inputFile, charSetName, decryptionCipher);
			} else {
				input = createInput(inputFile, charSetName);				
			}
			input.open();
			
			// This retrieves indication of whether we're to replace/overwrite an
			// existing file.
			boolean replace = workItem.isReplace();

			output = null;
			if (encryptionCipher != null) {
				output = createOutput(inputFile, charSetName, replace, encryptionCipher);
			} else {
				output = createOutput(inputFile, charSetName, replace);				
			}

			if (output == null) {
				error("IOQDP", 3858, "Error renaming the file {0} while processing work item {1}: ",
						new String[] { inputFile.getAbsolutePath(), workItem.getWorkItemName() });
				rc = Math.max(rc, 8);
				return;
			}
			output.open();
			// The line terminator detected in the input
			// should also be used for the output.
			output.setLineTerminator(input.getLineTerminator());
			context.addInputFileToOutputFileMapping(
					input.getFile().getAbsolutePath(),
					output.getOutputFile());

			exceptionOutput = workItem.getExceptionOutput();
			if (exceptionOutput == null) {
				exceptionOutput = createExceptionOutput(output);
			}
			if (!exceptionOutput.isOpen()) {
				exceptionOutput.open();
			}
			
			// Set once the input returns no more lines.
			boolean eof = false; 
			// Number of rows in our buffer
			int lineCount = 0;
			// A random sentinel per file stands in for NUL tokens during tokenizing, so a NUL
			// field cannot be confused with ordinary text; it is turned back into code point 0 on
			// output when no data delimiter is used.
			hex0String = "optim-nul-" + UUID.randomUUID().toString();
			hex0StringLen = hex0String.length();
			hex0TokensFound = false;
			// Lines of the file can be processed by bulks...
			while (true) {
				// -----------------------------------------------------------
				// The first step is to read the CSV records into the buffer
				// -----------------------------------------------------------

				lineByteCount = 0;
				String line;
				// Read until the end of input or until the buffer is full;
				//	single-row processing is a special case - but it's the same logic.
				do {
					rowNum++;
					line = input.readText();
					if (line != null) {	
						// Blank lines go straight to the output and are neither tokenized, counted
						// nor filtered; "continue" jumps to the loop condition, so the read goes
						// on.
						if (line.isEmpty()) {
							output.writeText("");
							continue;
						}
						// Bytes are counted in the platform default charset, which can differ from
						// the file charset, so progress is approximate.
						lineByteCount += line.getBytes().length;
						
						OptimStringTokenizer t = 
							new OptimStringTokenizer(line, 
										delimiter, 
										escapeCharacter, 
										dataDelimiter, 
										processEscapeCharacters);
						t.setHex0String(hex0String);
						int tokenCount = t.countTokens();
						// Each token will be assigned to a column. Fields missing
						//	at the end of the line are set to an empty string.
						for (int k = 0; k < fieldCount; k++) {
							// Tokens beyond the value count are never read; missing trailing
							// fields become empty strings.
							if (k >= tokenCount) {
								lines[lineCount][k] = "";  //$NON-NLS-1$
							} else {
								try {
									lines[lineCount][k] = t.nextToken();
									// The flag is sticky: once any token held a NUL it stays true
									// for the rest of the file.
									hex0TokensFound = (hex0TokensFound ? true : t.haveAnyHex0Token());
								} catch (NoSuchElementException e) {
									// Without strict metadata a missing token is silently ignored
									// and the slot keeps whatever it held before.
									if (strictMetadata) {
										if (!rowHasError) {
											exceptionOutput.writeText(getFormattedDitaMessageSafe("IOQDP", 3877, Severity.INFO, String.valueOf(rowNum),""));
											rowHasError = true;
										}
										exceptionOutput.writeText(getFormattedDitaMessageSafe("IOQDP", 3882, Severity.WARNING, String.valueOf(k), String.valueOf(rowNum)));
									
										warnings++;
									}
								}
							}
						}
			
						// If the number of tokens mismatches the number of 
						//	values a warning message will be written.
						if (tokenCount != fieldCount) {
							if (strictMetadata) {
								if (!rowHasError) {
									exceptionOutput.writeText(getFormattedDitaMessageSafe("IOQDP", 3877, Severity.INFO, String.valueOf(rowNum), getKeyString(lines[lineCount], workItem.getKeySequence(), workItem.getDelimiter())));
									rowHasError = true;
								}
								if (tokenCount < fieldCount) {
									exceptionOutput.writeText('\t' + getFormattedDitaMessageSafe("IOQDP", 3880, Severity.WARNING, String.valueOf(recordNumber), String.valueOf(tokenCount), String.valueOf(fieldCount)));
								} else {
									exceptionOutput.writeText('\t' + getFormattedDitaMessageSafe("IOQDP", 3881, Severity.WARNING, String.valueOf(recordNumber), String.valueOf(tokenCount), String.valueOf(fieldCount)));
								}
								rc = Math.max(rc, 4);
								warnings++;
							}
						}
						inputCount++;
						// ---------------------------------------------------------
						// The second step is to screen the read records for 
						//	rows that have to be skipped. 
						// ---------------------------------------------------------
						
						// Field by field the rule will be applied to the 
						//	buffered value. If any of the rules is not fulfilled
						//	the row is excluded. 
						boolean skip = false;
						// Only values with a rule are tested; the first failing rule skips the
						// row, and a skipped row does not advance the buffer, so the next line
						// overwrites its slot.
						for (int i = 0; i < fieldCount && !skip; i++) {
							if (patterns[i] == null) {
								continue;
							}
							Matcher matcher = patterns[i].matcher(lines[lineCount][i]);
							skip = !matcher.matches();
						}
						// The skip flag is higher prioritized than the 
						// count limit.
						if (skip) {
							skipCount++;
						}else{
							// We advance to the next buffer line.
							lineCount++;
						}					
					}else{
						eof = true;
					}
				} while (line != null && lineCount < lines.length);

				if(lineCount > 0){
					// Signal the CEE API that we've processed a partial buffer full.
					if (eof) rowSet.setRowCount(lineCount);
					else if (lines.length > 1) rowSet.setRowCount(bulkSize);
					// Number of rows in rowset
					int rowCount = rowSet.getRowCount();
					// Fill the rowset with the eventually filtered rows.
					for(int row = 0; row < rowCount;row++){
						recordNumber++;
						Row r = rowSet.getRow(row);
						Row r2 = originalRowSet.getRow(row);
						for (int column = 0; column < fieldCount; column++) {
							//setting default field value
							Field field = r.getField(column);
							Field origField = r2.getField(column);
							
							String source = lines[row][column];
							field.setSource(source);
							// Values longer than 128 characters need their size set on both row
							// sets, or the provider would work with the default size.
							if (source.length() > 128) {

								debug("Source value exceeds DEFAULT_DATA_SIZE of 128. Row: "+(row+1)+", Field: "+(column+1)+", Length: "+source.length());

								field.setSourceSizeInCharacters(source.length());
								origField.setSourceSizeInCharacters(source.length());
							}

							origField.setSource(source);
						}
					}
					// Transform the buffered values.
					for (int i = 0; i < providers.length; i++) {
						if (providers[i] == null) {
							continue;
						}
						providers[i].service(rowSet);
						// Process rows after masking
						for (int row = 0; row < rowSet.getRowCount();row++) {
							Row r = rowSet.getRow(row);
							if (r.isHasError()) {
								if (!rowHasError) {
									exceptionOutput.writeText(getFormattedDitaMessageSafe("IOQDP", 3877, Severity.INFO, String.valueOf(rowNum), getKeyString(r, workItem.getKeySequence(), workItem.getDelimiter())));
									rowHasError = true;
								}
								errorMasks++;
								warnings++;
								List<Integer> dstFlds = provDstFlds.get(i);
								if (dstFlds != null) {
									for (int dstFld : dstFlds) {
										Field fld = r.getField(dstFld);
										if (fld != null) {
											// A row the provider flagged keeps no partly masked
											// value: every destination of that provider gets a
											// fixed marker instead.
											fld.setSource("****ODPP_INVALID_INPUT_FOUND***");
										}
									}
								}

								// The error details are read from the field at the provider's own
								// index, which is also the value whose name is reported.
								String errMsg = r.getField(i).getErrorMessage();
								if ((errMsg == null || errMsg.isEmpty()) ) {
									errMsg = Messages.getString(REASON_UNAVAILABLE_MSG); //$NON-NLS-1$
								}									
								exceptionOutput.writeText('\t' + getFormattedDitaMessageSafe("IOQDP", 3878, Severity.WARNING, workItem.getValues().get(i).getName(), Integer.toString(r.getField(i).getErrorCode()), errMsg));
								// Each failed row counts once toward both the file and work item
								// error limits; passing either limit raises rc to 8, which ends
								// the read loop after this batch.
								fileErrorsOK = context.incrementFileErrorCount();
								workItemErrorsOK = context.incrementWorkItemErrorCount();
								if (!fileErrorsOK) {
									error("IOQDP", 3797,
											"File error limit exceeded in work item {2}. Limit set at {0}, current number of errors {1}.",
											new String[] {Long.toString(context.getFileErrorLimit()), Long.toString(context.getFileErrorCount()), context.getWorkItem().getWorkItemName()});
									rc = Math.max(rc, 8);
								}
								if (!workItemErrorsOK) {
									error("IOQDP", 3796,
											"Task error limit exceeded in work item {2}. Limit set at {0}, current number of errors {1}.",
											new String[] {Long.toString(context.getWorkItemErrorLimit()), Long.toString(context.getWorkItemErrorCount()), context.getWorkItem().getWorkItemName()});
									rc = Math.max(rc, 8);
								}
							} else {
								Row r2 = originalRowSet.getRow(row);
								boolean dstModified = true;
								List<Integer> dstFlds = provDstFlds.get(i);
								if (dstFlds != null) {
									for (int dstFld : dstFlds) {
										Field fld = r.getField(dstFld);
										if (fld != null)
											if (fld.getSource().equals(r2.getField(dstFld).getSource())) {
												if (!rowHasError) {
													exceptionOutput.writeText(getFormattedDitaMessageSafe("IOQDP", 3877, Severity.INFO, String.valueOf(rowNum), getKeyString(r, workItem.getKeySequence(), workItem.getDelimiter())));
													rowHasError = true;
												}
												exceptionOutput.writeText('\t' + getFormattedDitaMessageSafe("IOQDP", 3883, Severity.WARNING, workItem.getValues().get(i).getName(), getKeyString(r, workItem.getKeySequence(), workItem.getDelimiter()), providers[i].getProviderName()));
												warnings++;
												skippedMasks++;
												dstModified = false;
												rc = Math.max(rc, 4);
												break;
											}
									}
								}
								if (dstModified) {
									maskedBytes += r.getField(i).getSource().toString().getBytes().length;
									successfulMasks++;
								}
							}
						}
					}
					// If there were any records in this part of the read buffer
					//	with errors, the row information is finished here.
					if (rowHasError) {
						exceptionOutput.writeText('\t' + getFormattedDitaMessageSafe("IOQDP", 3879, Severity.INFO, line));
						exceptionOutput.writeText("");
						rowHasError = false;
					}

					// Write the records from the buffer to the output
					for (int i = 0; i < rowCount; i++) {
						Row r = rowSet.getRow(i);
						builder.setLength(0);
						for (int j = 0; j < fieldCount; j++) {
							Field field = r.getField(j);
							if (j > 0) {
								builder.append(delimiter);
							}
			
							// With a data delimiter each value is wrapped in it; with none, the
							// NUL sentinel is checked by length first as a cheap filter before the
							// full string compare.
							if ('\0' != dataDelimiter) {
								if (field.getSource() == null) {
									builder.append(field.getSource());
								} else {
									builder.append(dataDelimiter + (field.getSource().toString()) + dataDelimiter);
								}
							} else {
								String source = field.getSource().toString(); 
								if(hex0TokensFound && hex0StringLen == source.length() && source.equals(hex0String)){
									builder.appendCodePoint(0);
								}else{
									builder.append(source);
								}
							}
						}
						
						output.writeText(builder.toString());
						outputCount++;
					}
					// Prepare for next processing batch
					if(!eof){
						if(lines.length>1){
							// Move the last elements to the beginning; the rows are
							// swapped so that every buffer line stays a separate array
							for(int i=0;i<extraSize;i++){
								// The carry-over rows are swapped rather than copied, so every
								// buffer slot stays its own array and the next batch starts with
								// them at the front.
								String[] carried = lines[bulkSize+i];
								lines[bulkSize+i] = lines[i];
								lines[i] = carried;
							}
							// and set the next buffer start
							lineCount = extraSize;
						}else{
							// no next buffer start
							lineCount = 0;									
						}
					}
				}
				// We keep a running total of the number of bytes read from
				// all of the input files in a work item.
				bytesProcessed += lineByteCount;
				bytesInInterval += lineByteCount;

				// As mentioned above, we post a MaskActivityEvent event at the
				// particular point in processing when a 5 percent increment of the total
				// number of input bytes in a work item has been read. This caters for
				// situations wherein more than one input file is read under the
				// umbrella of a work item.
				while (!thresholds.isEmpty()
						&& bytesProcessed > thresholds.get(0)) {
					thresholds.remove(0);

					// Post the number of bytes read since the last interval event posting.
					context.addEvent(new MaskActivityEvent(
							new ByteProcessingTally(bytesInInterval),
							5, inputFile));
					// Only the first event of a batch carries its bytes; later ones in the same
					// batch report zero.
					bytesInInterval = 0;
				}
				// Processing stops at end of input or as soon as rc reaches 8, so a batch that
				// passes an error limit is still written before the files are closed.
				if (eof|| rc >= 8) {
					// Close the input file resource
					input.close();
					// Close the output file resource
					output.close(rc < 8);
					// Only an exception file created here is closed; one supplied by the work item
					// stays open for other files.
					if (workItem.getExceptionOutput() == null) 						
					{
						exceptionOutput.close();
						// An exception file with no content is deleted, so only files that
						// received messages are mapped and reported.
						if (exceptionOutput.getFile().length() == 0) {
							exceptionOutput.getFile().delete();
						}				
						else
						{
							context.addInputFileToExceptionFileMapping(inputFile.getAbsolutePath(), exceptionOutput.getFile());
							reportFileInfo.setExceptionFile(exceptionOutput.getOutputFile().getAbsolutePath());
						}
					}
					// A final event reports the bytes read since the last threshold event.
					context.addEvent(new MaskActivityEvent(
							new ByteProcessingTally(bytesInInterval),
							5,
							inputFile));
					
					for (int i = 0; i < providers.length; i++) {
						if (providers[i] != null) {
							providers[i].destroy();
						}
					}
					providers = null;
					File actualOutputFile = workItem.getActualOutputFile();
					if (actualOutputFile != null) {
						reportFileInfo.setOutputFile(actualOutputFile.getAbsolutePath());						
					} else {
						reportFileInfo.setOutputFile(output.getOutputFile().getAbsolutePath());
					}
					break; // Break out of the main read-transform-write while loop
				}
			}
		} catch (ODPPErrorCodeException e) {
			closeAfterError(input, output, workItem.getExceptionOutput() == null ? exceptionOutput : null, providers);
			int code = e.getProviderCode();
			if (code > 0) {
				error("IOQDP", 3757, 
						"The Native Provider returned error code ''{0}''",new String[] {Integer.toString(code)});				
			} else {
				error("IOQDP", 3757, 
						"The Native Provider returned error ''{0}''",new String[] {e.getMessage()});
			}
			if (isDebugEnabled()) {
				e.printStackTrace();
			}
			errors++;
			rc = Math.max(rc, 8);
			fileErrorsOK = context.incrementFileErrorCount();
			workItemErrorsOK = context.incrementWorkItemErrorCount();
			if (!fileErrorsOK) {
				error("IOQDP", 3797, 
						"File error limit exceeded in work item {2}. Limit set at {0}, current number of errors {1}.",
						new String[] { Long.toString(context.getFileErrorLimit()),
								Long.toString(context.getFileErrorCount()), 
								context.getWorkItem().getWorkItemName()});
				rc = Math.max(rc, 8);
			}
			if (!workItemErrorsOK) {
				error("IOQDP", 3796, 
						"Task error limit exceeded in work item {2}. Limit set at {0}, current number of errors {1}.",
						new String[] { Long.toString(context.getWorkItemErrorLimit()),
								Long.toString(context.getWorkItemErrorCount()),
								context.getWorkItem().getWorkItemName() });
				rc = Math.max(rc, 8);
			}
		} catch (Exception e) {
			closeAfterError(input, output, workItem.getExceptionOutput() == null ? exceptionOutput : null, providers);
			String exceptionMessage = e.getLocalizedMessage();
			if (exceptionMessage == null) {
				exceptionMessage = Messages.getString(NO_INFORMATION_PROVIDED_MSG); //$NON-NLS-1$								
			}
			error("IOQDP", 3741, 
						"An unexpected error occurred, ''{0}''",new String[] {exceptionMessage});
			if (isDebugEnabled()) {
				e.printStackTrace();
			}
			errors++;
			rc = Math.max(rc, 8);
			fileErrorsOK = context.incrementFileErrorCount();
			workItemErrorsOK = context.incrementWorkItemErrorCount();
			if (!fileErrorsOK) {
				error("IOQDP", 3797, 
						"File error limit exceeded in work item {2}. Limit set at {0}, current number of errors {1}.",
						new String[] { Long.toString(context.getFileErrorLimit()),
								Long.toString(context.getFileErrorCount()),
								context.getWorkItem().getWorkItemName() });
				rc = Math.max(rc, 8);
			}
			if (!workItemErrorsOK) {
				error("IOQDP", 3796, 
						"Task error limit exceeded in work item {2}. Limit set at {0}, current number of errors {1}.",
						new String[] { Long.toString(context.getWorkItemErrorLimit()),
								Long.toString(context.getWorkItemErrorCount()),
								context.getWorkItem().getWorkItemName() });
				rc = Math.max(rc, 8);
			}
		}
		context.addEvent(new MaskActivityEvent(this,
				10, inputFile));
		long endTime = System.currentTimeMillis();

		debug(Messages.getString(INFO_MASKING_COMPLETE), inputFile,
				inputCount, outputCount, skipCount);

		if (errorMasks > 0) {
			rc = Math.max(rc, 4);
			debug(Messages.getString(WARN_MASKING_ERRORS), inputFile,
					successfulMasks, errorMasks);
		}
		
		reportFileInfo.setTotalBytes(BigInteger.valueOf(totalBytes));
		reportFileInfo.setMaskedBytesPerSec(BigInteger.valueOf(calculateBytesPerSec(startTime, endTime, maskedBytes)));
		reportFileInfo.setMaskedBytes(BigInteger.valueOf(maskedBytes));
		reportFileInfo.setElementsMasked(BigInteger.valueOf(successfulMasks)) ;
		reportFileInfo.setElementsNotMasked(BigInteger.valueOf(errorMasks));
		reportFileInfo.setElementsSkipped(BigInteger.valueOf(skippedMasks));		
		reportFileInfo.setTotalElements(BigInteger.valueOf(successfulMasks+errorMasks+skippedMasks));

		ReportHelper.setNumErrors(fileProcStatus, errors);
		ReportHelper.setNumWarnings(fileProcStatus, warnings);
		ReportHelper.setNumInfos(fileProcStatus, 0);
	}

	/**
	 * Calculate thresholds.
	 * 
	 * Each threshold represents an increment of 5 percent or more of
	 * the total bytes of input.
	 * 
	 * @param totalBytes
	 *            Total bytes read from one or more input files
	 */
	protected void createThresholds(long totalBytes) {
		long start = 0;

		// At a minimum, we define increment in bytes that is determined by taking
		// the total
		// number of bytes of all input files within a work item, multiplying that value
		// by 5,
		// (representing an interval of 5%), then dividing by 1,000, representing
		// tenth-percentages of 1,000. This value will be used to calculate a
		// threshold after which we post an event reporting the number of bytes read.
		long jumpInterval = (totalBytes * THRESHOLD_INTERVAL_TENTHS_OF_PERCENT) / 1000;
		// Files under 200 bytes would give an interval of 0 and an endless loop, so it is raised
		// to 1.
		if (jumpInterval < 1) {
			jumpInterval = 1;
		}
		if (jumpInterval < 1)
			jumpInterval = 1;

		while (start < totalBytes) {
			thresholds.add(start + jumpInterval);
			start += jumpInterval;
		}
		// The last entry is totalBytes which represents 100 percent.
		thresholds.add(totalBytes == 0 ? 1 : totalBytes);
	}

	/**
	 * Compiles the mask rules into regexp patterns.
	 * 
	 * @param values The set of values in the workitem
	 * @return The pattern array
	 */
	protected Pattern[] createPatterns(List<Value> values) {
		Pattern[] patterns = new Pattern[values.size()];
		int i = 0;
		for (Value value : values) {
			String regex = value.getRegex();
			if (regex != null) {
				// Values without a rule keep a null pattern, which the filter treats as always
				// matching.
				patterns[i] = Pattern.compile(regex);
			}
			i++;
		}
		return patterns;
	}

	/**
	 * Creates the native provider objects for the values.
	 * 
	 * @param values The set of values in the workitem
	 * @return The provider array
	 */
	protected Provider[] createProviders(List<Value> values) {
		Provider[] providers = new Provider[values.size()];
		int i = 0;
		for (Value value : values) {
			// trying to get mask information
			String mask = value.getMask();
			// A plain mask wins over a string based mask; a value with neither gets no provider
			// and passes through unchanged.
			if (mask != null) {
				providers[i] = context.getODPP().createProvider(mask, value.getName());
			} else {
				// trying to get string based mask information
				// when mask is null
				mask = value.getStringBasedMask();
				if (mask != null) {
					providers[i] = context.getODPP().createStringBasedProvider(mask, value.getName());								
				}
			}
			i++;
		}
		return providers;
	}

	/**
	 * Creates the input file.
	 * 
	 * @param inputFile The input file name
	 * @param charSetName The name of the character encoding
	 * @return The input file object
	 * @throws IOException if any i/o exceptions occur
	 */
	protected TextFileInput createInput(File inputFile, String charSetName) throws IOException {
		return new TextFileInput(inputFile, charSetName);
	}

	protected TextFileInput createInput(File inputFile, String charSetName, Cipher decryptionCipher) throws IOException {
		return new TextFileInput(inputFile, charSetName, decryptionCipher);
	}

	protected TextFileOutput createOutput(File inputFile, String charSetName, boolean replace) throws IOException {
		return createOutput(inputFile, charSetName, replace, (Cipher) null);
	}

	/**
	 * Creates the output file.
	 * 
	 * @param inputFile
	 *            The input file name
	 * @param charSetName
	 *            The name of the character encoding
	 * @return The output file object
	 * @throws IOException
	 *             if any i/o exceptions occur
	 */
	protected TextFileOutput createOutput(File inputFile,
			String charSetName, boolean replace, Cipher encryptionCipher) throws IOException {
		String fileName = inputFile.getName();
		String prefix = fileName;
		String suffix = ""; //$NON-NLS-1$

		// For example "data.csv" gives the prefix "data_" and the suffix ".csv", so a temp file
		// looks like "data_" plus a random part plus ".csv". A one-letter name gets "__", since a
		// temp file prefix has at least three characters.
		if (fileName.contains(".")) { //$NON-NLS-1$
			int extensionIndex = fileName.lastIndexOf('.');
			prefix = fileName.substring(0, extensionIndex);
			suffix = fileName.substring(extensionIndex);
		}

		prefix = prefix + (prefix.length() < 2 ? "__" : "_"); //$NON-NLS-1$
		try {
			File outputDirectory = new File(context.getWorkItem().getOutputAsURI());
			TextFileOutput textOutputFile = null;
			// Without replace a new uniquely named file is created; with replace the input file
			// name is reused in the output directory.
			if (!replace) {
				File outputFile = File.createTempFile(prefix, suffix, outputDirectory);
				textOutputFile =  new TextFileOutput(outputFile, charSetName, encryptionCipher);
			} else {
				File outputFile = new File(outputDirectory.getAbsolutePath(), fileName);
				textOutputFile =  new CautiousTextFileOutput(outputFile, charSetName, encryptionCipher);
			}
			
			return textOutputFile;
		} catch (Exception e) {
			warn("IOQDP", 3860, 
					"Unable to create a file using the value specified in 'output' field while processing work item {0}.");
			// If the output URI cannot be used, the temp file is created from the URI's scheme
			// specific part, with the same charset and cipher.
			File outputDirectory = new File(context.getWorkItem().getOutputAsURI().getSchemeSpecificPart());
			File outputFile = File.createTempFile(prefix, suffix, outputDirectory);
			return new TextFileOutput(outputFile, charSetName, encryptionCipher);
		}

	}
	
	private void closeAfterError(TextFileInput input, TextFileOutput output, TextFileOutput exceptionOutput, Provider[] providers) {
		try {
			if (input != null) input.close();
		} catch (Exception e) {
		}
		try {
			if (output != null) output.close(false);
		} catch (Exception e) {
		}
		try {
			if (exceptionOutput != null) exceptionOutput.close();
		} catch (Exception e) {
		}
		if (providers != null) {
			for (int i = 0; i < providers.length; i++) {
				try {
					if (providers[i] != null) providers[i].destroy();
				} catch (Exception e) {
				}
			}
		}
	}

	protected String getKeyString(Row r, int[] keySequence, String delimiter) {
		if (r == null || keySequence == null || keySequence.length == 0) {
			return Messages.getString(KEY_UNAVAILABLE_MSG); //$NON-NLS-1$
		}
		
		// A single NUL delimiter cannot be shown in a message, so a comma is used.
		if (delimiter == null || (delimiter.length() == 1 && delimiter.charAt(0) == '\0')) {
			// Fall back to a comma when no usable delimiter is given
			delimiter = ","; //$NON-NLS-1$
		}
		
		keyBuilder.setLength(0);
		
		for (int i = 0; i < keySequence.length; i++) {
			if (i > 0)
				keyBuilder.append(delimiter);
			// Key positions are 1-based.
			keyBuilder.append(r.getField(keySequence[i] - 1).getSource().toString());
		}

		return keyBuilder.toString();
	}
	
	protected String getKeyString(String[] src, int[] keySequence, String delimiter) {
		if (src == null || src.length == 0 || keySequence == null || keySequence.length == 0) {
			return Messages.getString(KEY_UNAVAILABLE_MSG); //$NON-NLS-1$
		}
		
		if (delimiter == null || (delimiter.length() == 1 && delimiter.charAt(0) == '\0')) {
			// Fall back to a comma when no usable delimiter is given
			delimiter = ","; //$NON-NLS-1$
		}
		
		keyBuilder.setLength(0);
		
		for (int keyVal: keySequence) {
			// Positions past the end of the row add an empty part, so the key keeps one slot for
			// every position.
			if (keyVal > src.length) {
				keyBuilder.append(""); //$NON-NLS-1$
			} else if (src[keyVal - 1] == null || src[keyVal - 1].isEmpty()) {
				keyBuilder.append(""); //$NON-NLS-1$
			} else {
				keyBuilder.append(src[keyVal - 1]);
			}
			keyBuilder.append(delimiter);
		}

		// The last appended delimiter is cut off; for example keys 3 and 1 of "a","b","c" with a
		// comma give "c,a".
		return keyBuilder.toString().substring(0, keyBuilder.length() - 1);
	}

	protected List<List<Integer>> getDestinationFields(Provider[] providers, RowSet rowSet) {
		List<List<Integer>> prvs = new ArrayList<List<Integer>>();
		for (int i = 0; i < providers.length; i++) {
			if (providers[i] != null) {
				prvs.add(getDestinationFields(providers[i], rowSet, i));
			} else {
				prvs.add(null);
			}
		}
		return prvs;
	}
	
	/**
	 * The result holds field indexes in the row set; destination names not found there are left
	 * out.
	 */
	protected List<Integer> getDestinationFields(Provider provider, RowSet rowSet, int fieldDefiningMask) {
		List<Integer> ret = new ArrayList<Integer>();
		// Non-native providers have not been updated to support multiple destinations
		if (provider instanceof NativeProvider) {
			NativeProvider nativeProvider = (NativeProvider) provider;
			ServiceDefinition svc = nativeProvider.getServiceDefinition();
			List<InitializationOperand> operands = svc.getInitializationOperands();
			// The first operand that names destinations decides the result; later operands are not
			// looked at.
			for (InitializationOperand operand : operands) {
				// Comma separated list of destination fields
				if (operand.getParameterId() == 6675) {
					String srcs = operand.getStringValue();
					String[] fields = srcs.split(","); //$NON-NLS-1$
					for (String field : fields) {
						int index = rowSet.getFieldIndex(field.trim());
						if (index != -1) {
							ret.add(index);
						}
					}
					return ret;
				}
				// Single destination field
				if (operand.getParameterId() == 6721) {
					String src = operand.getStringValue();
					int index = rowSet.getFieldIndex(src.trim());
					if (index != -1) {
						ret.add(index);
					}
					return ret;
				}
			}
		}

		// Destination is the same as source
		ret.add(fieldDefiningMask);
		return ret;
	}

	
}
