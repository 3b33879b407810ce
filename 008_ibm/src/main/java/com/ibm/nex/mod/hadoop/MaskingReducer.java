/*
 * Masks delimited text records in a Hadoop reduce task. setup reads the work queue JSON named in
 * the job configuration and picks one work item by index. It copies distributed-cache files into a
 * private temp directory, which becomes both the ODPP license path and a native library path, and
 * creates one provider per field. reduce buffers incoming lines into batches, splits each line
 * into the fields of a row set, runs every provider over the batch, tallies masked, unchanged and
 * failed fields in job counters, and writes the rebuilt lines. cleanup releases the providers and
 * the ODPP instance and removes the temp directory; reduce and cleanup both depend on the state
 * setup creates.
 */
package com.ibm.nex.mod.hadoop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.util.OptimStringTokenizer;
import com.ibm.nex.mod.tool.Messages;
import com.ibm.nex.mod.workqueue.ProviderRegistration;
import com.ibm.nex.mod.workqueue.RowSetUtil;
import com.ibm.nex.mod.workqueue.WorkItem;
import com.ibm.nex.mod.workqueue.WorkQueue;
import com.ibm.nex.mod.workqueue.csv.Value;
import com.ibm.nex.odpp.FieldDescriptor;
import com.ibm.nex.odpp.ODPP;
import com.ibm.nex.odpp.ODPPErrorCodeException;
import com.ibm.nex.odpp.Provider;
import com.ibm.nex.odpp.ProviderDescriptor;
import com.ibm.nex.odpp.Row;
import com.ibm.nex.odpp.RowSet;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.logging.impl.Jdk14Logger;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.filecache.DistributedCache;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;
import org.apache.hadoop.mapreduce.lib.output.MultipleOutputs;

public class MaskingReducer extends
		Reducer<Text, Text, Text, Text> {

	public static final java.lang.String COPYRIGHT = "\ufffd Copyright Example Vendor 2012, 2014";
	private static final String COULD_NOT_REPORT_MSG = "MaskingReducer_CouldNotReport";
	private static final String INVALID_DEBUG_LEVEL_MSG = "MaskOnDemandTool_InvalidDebugLevel";
	private static final String MASK_LEAVES_VALUE_UNCHANGED = "MaskingWorker_MaskingDoesntChangeValue";
	private static final String MASK_ERROR_ON_ROW_FOR_PROVIDER_RPT = "MaskingWorker_ErrorOnRowForProviderReport";
	private static final String KEY_UNAVAILABLE_MSG = "MaskingWorker_KeyUnavailable";

	private static final String JAVA_LIB_PATH_PROPERTY = "java.library.path";
	private Log log;
	private WorkItem workItem;
	private ODPP odpp;
	private List<Value> values;
	private String delimiter;
	private char dataDelimiter;
	private String workItemName;
	private int bulkSize;
	/**
	 * Lines read past bulkSize to fill the buffer; they are carried over to the start of the next
	 * batch. Zero when bulkSize is 1 or less.
	 */
	private int extraSize;
	/**
	 * Number of filled slots in lines; it is back to 0 at the end of each reduce call.
	 */
	private int lineCount = 0;
	/**
	 * Input buffer of bulkSize + extraSize slots, or a single slot when bulkSize is 1 or less.
	 */
	private String[] lines;
	private RowSet rowSet;
	private RowSet originalRowSet; // compare masked with this
	/**
	 * Indexed like values: providers[i] masks field i of each row, and a null entry leaves that
	 * field as read.
	 */
	private Provider[] providers;
	/**
	 * Error limits from the work item; a value of 0 or less disables the check in reduce.
	 */
	private long maxErrorFile = 0;
	private long maxErrorRun = 0;
	
	private MultipleOutputs multipleOutputs;
	private String errWarnBaseName;
	/**
	 * Prefix placed before every problem text written to the errwarn output.
	 */
	private String messageMarker = "MeSsAgE:";
	
	private File tempDir = null;
	
	private CounterProxy elementsSkippedCounter;
	private CounterProxy elementsNotMaskedCounter;
	private CounterProxy elementsMaskedCounter;
	private CounterProxy bytesMaskedCounter;
	private CounterProxy errorsCounter;
	private CounterProxy warningsCounter;
	private CounterProxy infosCounter;
	/**
	 * Holds the highest severity seen: 4 for a mask that left a value unchanged, 8 once an error
	 * limit is passed.
	 */
	private CounterProxy errorCodeCounter;
	
	/**
	 * Construct the MaskingReducer.
	 */
	public MaskingReducer() {
		super();

		this.log = LogFactory.getLog(getClass());
	}

	/**
	 * Resets the per-task counters to 0, except the error-code counter, then builds all the state
	 * reduce needs. A bad debug level, a missing work item or a failed ODPP init stops the task
	 * with an exception.
	 */
	@Override
	protected void setup(Reducer.Context context)
			throws IOException, InterruptedException {

		/*
		 * Create and reset the counters
		 */
		CountersProxy countersProxy = new CountersProxy(context, "getCounter");
		
		this.elementsSkippedCounter =  countersProxy.getCounter(ModHadoopCounters.ELEMENTS_SKIPPED);
		this.elementsSkippedCounter.setValue(0);
		
		this.elementsNotMaskedCounter =  countersProxy.getCounter(ModHadoopCounters.ELEMENTS_NOT_MASKED);
		this.elementsNotMaskedCounter.setValue(0);
		
		this.elementsMaskedCounter =  countersProxy.getCounter(ModHadoopCounters.ELEMENTS_MASKED);
		this.elementsMaskedCounter.setValue(0);
		
		this.bytesMaskedCounter =  countersProxy.getCounter(ModHadoopCounters.BYTES_MASKED);
		this.bytesMaskedCounter.setValue(0);
		
		
		this.errorsCounter =  countersProxy.getCounter(ModHadoopCounters.ERRORS);
		this.errorsCounter.setValue(0);
		
		this.warningsCounter = countersProxy.getCounter(ModHadoopCounters.WARNINGS);
		this.warningsCounter.setValue(0);
		
		this.infosCounter =  countersProxy.getCounter(ModHadoopCounters.INFOS);
		this.infosCounter.setValue(0);
		
		this.errorCodeCounter =  countersProxy.getCounter(ModHadoopCounters.ERROR_CODE);
		//keep errorCode value from previous attempt
		
		Configuration conf = context.getConfiguration();
		
		this.multipleOutputs = new MultipleOutputs(context);
		this.errWarnBaseName = conf.get("optim.report.basename");
		
		boolean debugTracing = false;
		//Apply the configured debug level to the loggers and their handlers.
		if (log != null) {
			// The level name is upper-cased before Level.parse, so fine works like FINE; an
			// unknown name aborts setup with a localized message.
			String debugLevel = conf.get("optim.debug.level");
			Level logLevel = null;
			if (debugLevel != null) {
				debugLevel = debugLevel.toUpperCase();
				try {
					logLevel = Level.parse(debugLevel);
				} catch (Exception any) {
					throw new RuntimeException(com.ibm.icu.text.MessageFormat.format(Messages.getString(INVALID_DEBUG_LEVEL_MSG), new Object[] {debugLevel}));
				}
			}
			
			if (logLevel != null) {
				// ODPP tracing is turned on only for levels finer than CONFIG, that is FINE,
				// FINER, FINEST or ALL.
				debugTracing = logLevel.intValue() < Level.CONFIG.intValue();
				Logger logger;
				if (log instanceof Jdk14Logger) {
					logger = ((Jdk14Logger)log).getLogger();
					logger.setLevel(logLevel);
				}
				else {
					logger = Logger.getLogger(getClass().getName());
				}
				
				System.setProperty(".level", logLevel.toString());
			   	Logger parentLogger = null;
			   	Logger tmp = logger;
			   	// Walks up the parent chain to the root logger, whose handlers decide what is
			   	// actually printed, and gives them the same level.
			   	while (tmp != null) {
			   		parentLogger = tmp;
			   		tmp = parentLogger.getParent();
				    if (tmp == null) {
				       break;
				    }
			 	}

			  	if ( parentLogger != null) {
				 	Handler[] handlers = parentLogger.getHandlers();
				 	for (Handler handler : handlers) {
					    handler.setLevel(logLevel);
				 	}
				 	parentLogger.setLevel(logLevel);
				}
			}
		}
		this.info("IOQDP", 3862, "Performing setup...", new Object[0]);		
		// A unique name is taken from a temp file, which is then deleted and recreated as a
		// directory of that name.
		this.tempDir = File.createTempFile("ioqmoda", "ioqmoda");
		this.tempDir.delete();
		if (! this.tempDir.mkdirs()) { //ensure directories to the temp directory exist
			this.debug( "Failed to create " + this.tempDir.getAbsolutePath());
		}

		// The work queue is parsed as JSON with Gson, whatever its file name suggests.
		String fileWorkQueueXML = conf.get("optim.workqueue.input");
		FileSystem fsWorkQueueXML = FileSystem.get(conf);
		InputStream istWorkQueueXML = fsWorkQueueXML.open(new Path(fileWorkQueueXML));
		BufferedReader readerWorkQueueXML = new BufferedReader(new InputStreamReader(istWorkQueueXML));
		GsonBuilder gsonb = new GsonBuilder();
		Gson gson = gsonb.create();
		WorkQueue wq = gson.fromJson(readerWorkQueueXML, WorkQueue.class);
		readerWorkQueueXML.close();
		
		List<com.ibm.nex.mod.workqueue.WorkItem> workItems = wq.getWorkItems();
		// The index has no usable default: -1 makes List.get throw, so the job must set it.
		int workItemIndex = conf.getInt("optim.workqueue.index", -1);
		workItem = workItems.get(workItemIndex);
		this.workItemName = workItem.getWorkItemName();
		
		values = workItem.getValues();
				
		this.delimiter = workItem.getDelimiter();
		this.dataDelimiter = workItem.getDataDelimiter();
		this.bulkSize = workItem.getBulkSize();
		// The buffer slack is 5% of bulkSize, clamped to 2..50. bulkSize 20 gives 1, raised to 2,
		// so 22 slots; 100 gives 5, so 105 slots; 2000 gives 100, cut to 50, so 2050 slots.
		if (bulkSize > 1) {
			this.extraSize = (bulkSize * 5)/100; // 5% extra
			if (extraSize < 2) {
				extraSize = 2;
			}
			else if (extraSize > 50) {
				extraSize = 50;
			}
			this.lines = new String[this.bulkSize + this.extraSize];
		}
		else {
			this.extraSize = 0;
			this.lines = new String[1];
		}
		this.maxErrorFile = workItem.getMaxErrorFile();
		this.maxErrorRun = workItem.getMaxErrorRun();
		
		this.odpp = new ODPP(debugTracing);
		
		String tempDirPath = this.tempDir.getAbsolutePath();
		URI[] distributedCacheURIs = DistributedCache.getCacheFiles(conf);
		
		// Each cache URI's fragment becomes the local file name inside the temp directory; a file
		// that fails to copy is left out without notice.
		for ( URI fileURI : distributedCacheURIs ) {
			try {
				File targetFile = new File (this.tempDir, fileURI.getFragment());
				this.debug("copying "+fileURI+" to local "+targetFile.getAbsolutePath());
				fsWorkQueueXML.copyToLocalFile(new Path(fileURI), new Path (targetFile.getAbsolutePath()));
			}
			catch (Exception ex) {
				// files that cannot be copied are skipped
			}
		}
		if (!tempDirPath.endsWith(File.separator)) {
			tempDirPath += File.separator;
		}
		this.debug("Setting ODPP License File Path to "+ tempDirPath);
		this.odpp.setLicenseFilePath(tempDirPath);
		
		//Will force java to NOT cache the path java.library.path and reset it
		
		String javaLibPath = System.getProperty(JAVA_LIB_PATH_PROPERTY);
		// The temp directory is appended to java.library.path with a colon so that native
		// libraries copied from the cache can be found there.
		if (javaLibPath != null && ! javaLibPath.isEmpty()) {
			javaLibPath += ":" + this.tempDir.getAbsolutePath();
		}
		else {
			javaLibPath = this.tempDir.getAbsolutePath();
		}
		System.setProperty(JAVA_LIB_PATH_PROPERTY, javaLibPath);
		try {
			// Clearing ClassLoader.sys_paths makes the JVM rebuild its library search path from
			// the property on the next native load; if the field cannot be reached, the failure is
			// only logged.
			Field fldSysPath = ClassLoader.class.getDeclaredField("sys_paths");
			fldSysPath.setAccessible(true);
			fldSysPath.set(null, null);
		} 
		catch (Throwable t) {
			this.debug("Problem setting "+JAVA_LIB_PATH_PROPERTY+" "+ t.getMessage());
		}  
		try {
			// An init failure is logged and rethrown, which fails the task.
			this.odpp.init();
		} catch (ODPPErrorCodeException e) {
			this.error(e.getMessage());
			throw e;
		}
		//register the providers listed in the work queue
		
		for (ProviderRegistration registration : wq.getProviderRegistrations()) {
			String id = registration.getId();
			String className = registration.getClassName();
			try {
				@SuppressWarnings("unchecked")
				Class<Provider> providerClass = (Class<Provider>) Class
						.forName(className);
				ProviderDescriptor<Provider> descriptor = new ProviderDescriptor<Provider>(id,
						providerClass);
				odpp.registerProvider(descriptor);
			} catch (RuntimeException rte) {
				throw rte;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}			
		}
		// A regular mask takes precedence over a string-based mask; a value with neither keeps a
		// null provider.
		this.providers = new Provider[values.size()];	
		for (int i = 0; i < values.size(); i++) {
			Value value = values.get(i);
			String mask = value.getMask();
			
			if (mask != null) {
				this.providers[i] = this.odpp.createProvider(mask, value
					.getName());
				this.providers[i].init();
			}
			else {
				mask = value.getStringBasedMask();
				if(mask != null){
					this.providers[i] = this.odpp.createStringBasedProvider(mask, value.getName()); 
					this.providers[i].init();
				}
			}
		}
		
		// The working row set holds one batch of bulkSize rows, or 1 row when bulkSize is 0 or
		// less.
		this.rowSet = RowSetUtil.createRowSet(bulkSize > 0 ? bulkSize : 1,
				values, odpp, providers);
		
		// A second row set keeps the unmasked input so each field can be compared after masking to
		// detect masks that changed nothing. It holds the whole buffer, since a final batch may
		// carry more than bulkSize lines.
		this.originalRowSet = RowSetUtil.createRowSet(lines.length,
				values, odpp, providers);
		
	}

	/**
	 * Consumes the values of one key in batches. Each pass fills lines, loads every line into both
	 * rowSet and originalRowSet, runs each provider over the batch, counts the results, writes one
	 * output line per row and carries the extra lines forward. The loop stops after the pass that
	 * exhausts the iterator.
	 */
	@Override
	protected void reduce(Text key, Iterable<Text> values,
			Context context) throws IOException,
			InterruptedException {
		
		boolean eof = false;
		StringBuilder outLine = new StringBuilder();
		
		for (Iterator<Text> it = values.iterator();;) {
			this.debug("lines.length is "+lines.length+" and lineCount is "+lineCount);
			// Reads until the buffer is full or the iterator is empty; eof is set here only when a
			// pass starts with nothing left to read.
			for (;;) {
				if (it.hasNext()) {
					Text line = it.next();
					this.debug("lines["+lineCount+"] = "+line.toString());
					lines[lineCount++] = line.toString();
				}
				else {
					eof = true;
				}
				if (!it.hasNext() || lineCount >= lines.length) {
					break;
				}
			}
			if (lineCount > 0) {
				// The last value can be read without eof being set, because the inner loop breaks
				// on !hasNext right after reading it. This catches that case so the final partial
				// batch is processed with every buffered line.
				if (!eof && !it.hasNext()) {
					this.debug("lineCount is "+lineCount+" eof is "+eof+" and iterator.hasNext is " + it.hasNext());
					eof = true;
				}
				// A full batch takes exactly bulkSize rows and leaves the extra lines for the next
				// pass; the last batch takes every buffered line.
				if (eof) {
					rowSet.setRowCount(lineCount);
				}
				else {
					rowSet.setRowCount(bulkSize > 0 ? bulkSize : 1);
				}
				int rowCount = rowSet.getRowCount();
				for (int r = 0; r < rowCount; r++) {
					Row row = rowSet.getRow(r);
					Row originalRow = originalRowSet.getRow(r);
					row.setHasError(false);
					int numFields = row.getFieldCount();
					char escapeCharacter = workItem.getEscapeCharacter();
					char dataDelim = workItem.getDataDelimiter();
					// Tokens are split by the work item's delimiter, escape character and data
					// delimiter. A line with fewer tokens than fields gets empty strings for the
					// rest, and extra tokens are ignored.
					OptimStringTokenizer ost = new OptimStringTokenizer(lines[r], delimiter, Character.valueOf(escapeCharacter), Character.valueOf(dataDelim));
					int numTokens = ost.countTokens();
					for (int f = 0; f < numFields; f++) {
						com.ibm.nex.odpp.Field field = row.getField(f);
						com.ibm.nex.odpp.Field originalField = originalRow.getField(f);
						String s;
						if (f < numTokens) {
							s = ost.nextToken();
						}
						else {
							s = "";
						}
						field.setSource(s);
						int len = row.getFieldDescriptor(f).getLength();
						field.setSourceSizeInCharacters(len);
						// The same source goes into the untouched copy so the masked value can be
						// compared with it afterwards.
						originalField.setSource(s);
						originalField.setSourceSizeInCharacters(len);
					}
				}
				// Provider i masks field i, and the providers run over the whole batch in field
				// order.
				for (int i = 0; i < providers.length; i++) {
					if (providers[i] != null) {
						providers[i].service(rowSet);
						
						for (int r = 0; r < rowSet.getRowCount(); r++) {
							Row row = rowSet.getRow(r);
							// In a failed row, field i is cleared to an empty string, counted as
							// an error and as a not-masked element, and reported to the errwarn
							// output.
							if (row.isHasError()) {
								// count the failure, blank the field and report it
								this.errorsCounter.increment(1);								
								this.elementsNotMaskedCounter.increment(1);
								
								try {
									row.getField(i).setSource("");

									this.warn("IOQDP", 3876, "Masking error on row with key ''{0}'' for provider ''{1}''.", new String[] { (key != null  ?  key.toString() : com.ibm.nex.mod.Messages.getString(KEY_UNAVAILABLE_MSG)), providers[i].getProviderName() });
									reportProblem(key != null ? key : new Text(com.ibm.nex.mod.Messages.getString(KEY_UNAVAILABLE_MSG)), 	MessageFormat.format(com.ibm.nex.mod.Messages.getString(MASK_ERROR_ON_ROW_FOR_PROVIDER_RPT), 
											new Object[] {providers[i].getFieldDescriptors().get(0).getName()}),
											providers[i].getProviderName());
									
									// Passing a limit does not stop processing; it only logs and
									// raises the error code to at least 8. For example,
									// maxErrorFile 10 triggers from the 11th error on.
									long numErrors = this.errorsCounter.getValue();
									if ((this.maxErrorFile > 0) && (numErrors > this.maxErrorFile)) {									
										this.error("IOQDP", 3797, "File error limit exceeded in work item {2}. Limit set at {0}, current number of errors {1}.", new String[] {
												Long.toString(this.maxErrorFile),Long.toString(numErrors), workItemName });
										long rc = this.errorCodeCounter.getValue();
										rc = Math.max(rc, 8);
										this.errorCodeCounter.setValue(rc);
									
									}
									if ((this.maxErrorRun > 0) && (numErrors > this.maxErrorRun)) {									
										this.error("IOQDP", 3796, "Task error limit exceeded in work item {2}. Limit set at {0}, current number of errors {1}.", new String[] {
												Long.toString(this.maxErrorRun),Long.toString(numErrors), workItemName });
										long rc = this.errorCodeCounter.getValue();
										rc = Math.max(rc, 8);
										this.errorCodeCounter.setValue(rc);
									}
									
								}
								catch (Exception any) {
								
								}
								
							} else {
								//Row isn't an error so determine if mask had an effect by comparing with original row
								Row originalRow = originalRowSet.getRow(r);
								// An unchanged value after a successful mask is a warning: it is
								// reported, counted as skipped, and lifts the error code to at
								// least 4 without lowering a prior 8.
								if (row.getField(i).getSource().equals(originalRow.getField(i).getSource())) {
									String fieldName = providers[i].getFieldDescriptors() == null ? "<descriptor unavailable>" : providers[i].getFieldDescriptors().get(0).getName();
									reportProblem( key != null  ?  key : new Text("<key unavailable>"), 
											MessageFormat.format(Messages.getString(MASK_ERROR_ON_ROW_FOR_PROVIDER_RPT), new Object[] {fieldName}), 
											MessageFormat.format(Messages.getString(MASK_LEAVES_VALUE_UNCHANGED),  new Object[] {key != null  ?  key.toString() : "<key unavailable>", providers[i].getProviderName()}));
									this.warningsCounter.increment(1);
									long rc = this.errorCodeCounter.getValue();
									rc = Math.max(rc, 4);
									this.errorCodeCounter.setValue(rc);
									this.elementsSkippedCounter.increment(1);
								}
								else {
									//Row was masked
									this.elementsMaskedCounter.increment(1);
									// Bytes are counted in the platform default encoding, so a
									// multibyte character adds more than one.
									this.bytesMaskedCounter.increment(row.getField(i).getSource().toString().getBytes().length);
								}
							}
						}
					}
				}
	
				// Each row is rebuilt from its fields joined by delimiter, with each field wrapped
				// in dataDelimiter when that is not 0. A comma delimiter and a quote data
				// delimiter turn fields a and b into "a","b". The key is written as null.
				for (int r = 0; r < rowCount; r++) {
					Row row = rowSet.getRow(r);
					int numFields = row.getFieldCount();
					outLine.setLength(0); // empty the buffer
					for (int f = 0; f < numFields; f++) {
						com.ibm.nex.odpp.Field field = row.getField(f);
						if (f > 0) {
							outLine.append(delimiter);
						}
						if (dataDelimiter != 0) {
							outLine.append(dataDelimiter);
						}
						outLine.append(field.getSource());
						if (dataDelimiter != 0) {
							outLine.append(dataDelimiter);
						}
					}
					context.write(null, new Text(outLine.toString()));
				}			
	
	
				this.debug("EOF is "+eof);
				if (! eof){
					// With bulkSize 100 and extraSize 5, lines[100..104] move to lines[0..4], and
					// the next pass starts with lineCount 5; a one-slot buffer has nothing to
					// carry.
					if (lines.length > 1) { // copy extra lines from end of table to beginning
						for (int i = 0; i < extraSize; i++) {
							lines[i] = lines[bulkSize+i];
						}
						lineCount = extraSize;
						this.debug("Setting lineCount to "+lineCount);
					}
					else {
						lineCount = 0;
						this.debug("Setting lineCount to "+lineCount);
					}
				}
			}
			// Resetting lineCount leaves the buffer empty for the next key's reduce call.
			if (eof) {
				lineCount = 0;
				break;
			}
		}
		
	}

	/**
	 * Destroys every provider before the ODPP instance that created them, then closes the multiple
	 * outputs so problem reports are flushed. Finally it deletes the temp directory's top-level
	 * files and the directory itself, ignoring delete failures.
	 */
	@Override
	protected void cleanup(Context context)
			throws IOException, InterruptedException {
		for (int i = 0; i < providers.length; i++) {
			if (providers[i] != null) {
				providers[i].destroy();
				providers[i] = null;
			}
		}
		odpp.destroy();
		odpp = null;
		workItem = null;
		
		multipleOutputs.close();
		if (this.tempDir != null && this.tempDir.isDirectory()) {
			for (File file : this.tempDir.listFiles()) {
				try {
					file.delete();
				}
				catch (Exception any) {
					
				}
			}
			try {
				this.tempDir.delete();
			}
			catch (Exception any) {
				
			}
		}
	}
	
	/**
	 * Answers whether TRACE logging is enabled.
	 * 
	 * @return True if this log is enabled for the TRACE logging level,
	 *         otherwise false.
	 */
	protected boolean isTraceEnabled() {
		return log.isTraceEnabled();
	}

	/**
	 * Answers whether DEBUG logging is enabled.
	 * 
	 * @return True if this log is enabled for the DEBUG logging level,
	 *         otherwise false.
	 */
	protected boolean isDebugEnabled() {
		return log.isDebugEnabled();
	}

	/**
	 * Answers whether INFO logging is enabled.
	 * 
	 * @return True if this log is enabled for the INFO logging level, otherwise
	 *         false.
	 */
	protected boolean isInfoEnabled() {
		return log.isInfoEnabled();
	}
	
	/**
	 * Answers whether WARN logging is enabled.
	 * 
	 * @return True if this log is enabled for the WARN logging level, otherwise
	 *         false.
	 */
	protected boolean isWarnEnabled() {
		return log.isWarnEnabled();
	}

	/**
	 * Answers whether ERROR logging is enabled.
	 * 
	 * @return True if this log is enabled for the ERROR logging level,
	 *         otherwise false.
	 */
	protected boolean isErrorEnabled() {
		return log.isErrorEnabled();
	}

	/**
	 * Answers whether FATAL logging is enabled.
	 * 
	 * @return True if this log is enabled for the FATAL logging level,
	 *         otherwise false.
	 */
	protected boolean isFatalEnabled() {
		return log.isFatalEnabled();
	}

	/**
	 * Each level helper returns early when its level is off. A single Throwable argument is logged
	 * as the exception with msg unchanged; any other arguments are substituted into msg by format.
	 */
	protected void trace(String msg, Object... args) {
		if (!isTraceEnabled()) {
			return;
		}
		if (args != null && args.length == 1 && args[0] instanceof Throwable) {
			log.trace(msg, (Throwable) args[0]);
			return;
		}
		log.trace(format(msg, args));
	}

	protected void debug(String msg, Object... args) {
		if (!isDebugEnabled()) {
			return;
		}
		if (args != null && args.length == 1 && args[0] instanceof Throwable) {
			log.debug(msg, (Throwable) args[0]);
			return;
		}
		log.debug(format(msg, args));
	}

	protected void info(String msg, Object... args) {
		if (!isInfoEnabled()) {
			return;
		}
		if (args != null && args.length == 1 && args[0] instanceof Throwable) {
			log.info(msg, (Throwable) args[0]);
			return;
		}
		log.info(format(msg, args));
	}
	
	protected void warn(String msg, Object... args) {
		if (!isWarnEnabled()) {
			return;
		}
		if (args != null && args.length == 1 && args[0] instanceof Throwable) {
			log.warn(msg, (Throwable) args[0]);
			return;
		}
		log.warn(format(msg, args));
	}

	protected void error(String msg, Object... args) {
		if (!isErrorEnabled()) {
			return;
		}
		if (args != null && args.length == 1 && args[0] instanceof Throwable) {
			log.error(msg, (Throwable) args[0]);
			return;
		}
		log.error(format(msg, args));
	}

	protected void fatal(String msg, Object... args) {
		if (!isFatalEnabled()) {
			return;
		}
		if (args != null && args.length == 1 && args[0] instanceof Throwable) {
			log.fatal(msg, (Throwable) args[0]);
			return;
		}
		log.fatal(format(msg, args));
	}

	/**
	 * Returns "null" for a null msg and msg itself when there are no arguments. A {0}..{9}
	 * placeholder selects MessageFormat, otherwise String.format is used: Row {0} with 7 and Row
	 * %d with 7 both give Row 7.
	 */
	private String format(String msg, Object... args) {
		if (msg == null) {
			return "null";
		}
		if (args == null || args.length == 0) {
			return msg;
		}
		// MessageFormat placeholders ({0}..{9}) take precedence over String.format
		boolean pattern = false;
		for (int i = 0; i < 10 && !pattern; i++) {
			String formatString = String.format("{%d", i);
			if (msg.indexOf(formatString) != -1) {
				pattern = true;
				break;
			}
		}
		if (pattern) {
			return MessageFormat.format(msg, args);
		} else {
			return String.format(msg, args);
		}
	}
	/**
	 * Writes the problem, prefixed by messageMarker, under key to the errwarn named output with
	 * the configured base name. If the write fails, a localized message is logged instead so
	 * masking can continue.
	 */
	protected void reportProblem(Text key, String problem, String providerName) {
		try {
			multipleOutputs.write("errwarn", key, new Text(this.messageMarker+problem), errWarnBaseName);
		} catch (Throwable e) {
			error(MessageFormat.format(Messages.getString(COULD_NOT_REPORT_MSG), new Object[] { problem, key  }));
		}
		
	}
}
