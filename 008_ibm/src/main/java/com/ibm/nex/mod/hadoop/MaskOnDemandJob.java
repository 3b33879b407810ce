package com.ibm.nex.mod.hadoop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.util.CommandLine;
import com.ibm.nex.core.util.Option;
import com.ibm.nex.core.util.OptionException;
import com.ibm.nex.mod.MaskingConstants;
import com.ibm.nex.mod.MaskingContext;
import com.ibm.nex.mod.MaskingWorker;
import com.ibm.nex.mod.cfg.parser.ConfigurationParserException;
import com.ibm.nex.mod.cfg.parser.IOQMODAParser;
import com.ibm.nex.mod.cfg.parser.IOQMODAValidator;
import com.ibm.nex.mod.logging.AbstractModLoggable;
import com.ibm.nex.mod.reporting.ModAppReportType;
import com.ibm.nex.mod.reporting.ModProcDataSourceInfoType;
import com.ibm.nex.mod.reporting.ModProcStatusType;
import com.ibm.nex.mod.reporting.ReportHelper;
import com.ibm.nex.mod.tool.MaskOnDemandOptions;
import com.ibm.nex.mod.tool.Messages;
import com.ibm.nex.mod.workqueue.WorkItem;
import com.ibm.nex.mod.workqueue.WorkQueue;
import com.ibm.nex.mod.workqueue.validator.LoggingIssueHandler;
import com.ibm.nex.mod.workqueue.validator.WorkQueueValidator;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.filecache.DistributedCache;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.LocalFileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.Task;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.mapreduce.lib.output.MultipleOutputs;
import org.apache.hadoop.mapreduce.lib.output.TextOutputFormat;

/**
 * Runs the work items of a Mask on Demand work queue as Hadoop MapReduce jobs.
 */
public class MaskOnDemandJob extends AbstractModLoggable implements MaskOnDemandOptions, MaskingConstants {
    public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012, 2014";

    private static final String USAGE_MSG = "MaskOnDemandJob_Usage"; //$NON-NLS-1$
    private static final String EXECUTE_MSG = "MaskOnDemandJob_ExecuteInProgress"; // $NON-NLS-1$
    private static final String FILE_NAME_UNAVAILABLE = "MaskOnDemandTool_FileNameUnavailable"; // $NON-NLS-1

    private String messageMarker = "MeSsAgE:"; //$NON-NLS-1$
    private String[] args;

    private CommandLine commandLine = null;
    public static final String REPORT_BASE = "MoDErrWarn";
    
    
    
    public final static String ODPPLL_VAR = "ODPPLL";
    public final static String ODPPLIBL_VAR = "ODPPLIBL";
    public final static String[] LINUX_ODPP_LIBS = new String[] { 
        "libODPAGEPrvLib.so.11.3",
        "libODPCCNPrvLib.so.11.3",
        "libODPCDSWAPPrvLib.so.11.3",
        "libODPCOLPrvLib.so.11.3",
        "libODPDDSWAPPrvLib.so.11.3",
        "libODPDSWAPPrvLib.so.11.3",
        "libODPEMLPrvLib.so.11.3",
        "libODPHASHPrvLib.so.11.3",
        "libODPLKPPrvLib.so.11.3",
        "libODPNIDPrvLib.so.11.3",
        "libODPPAdapter.so.11.3",
        "libODPPDataCnvLib.so.11.3",
        "libODPPEnvLib.so.11.3",
        "libODPPErrorHandler.so.11.3",
        "libODPPICULib.so.11.3",
        "libODPPInstMgr.so.11.3",
        "libODPPLDSDB2Lib.so.11.3",
        "libODPPOSLibUnix.so.11.3",
        "libODPPParser.so.11.3",
        "libODPProvider.so.11.3",
        "libODPProvider.11.3.so",
        "libantlr3c.so",
        "libicudata.so.48",
        "libicuuc.so.48",
        "libIOQMODJNI.11.7.so",
    };
    public final static String[] OSX_ODPP_LIBS = new String[] { 
        "libODPAGEPrvLib.so.11.3",
        "libODPCCNPrvLib.so.11.3",
        "libODPCDSWAPPrvLib.so.11.3",
        "libODPCOLPrvLib.so.11.3",
        "libODPDDSWAPPrvLib.so.11.3",
        "libODPDSWAPPrvLib.so.11.3",
        "libODPEMLPrvLib.so.11.3",
        "libODPHASHPrvLib.so.11.3",
        "libODPLKPPrvLib.so.11.3",
        "libODPNIDPrvLib.so.11.3",
        "libODPPAdapter.so.11.3",
        "libODPPDataCnvLib.so.11.3",
        "libODPPEnvLib.so.11.3",
        "libODPPErrorHandler.so.11.3",
        "libODPPICULib.so.11.3",
        "libODPPInstMgr.so.11.3",
        "libODPPLDSDB2Lib.so.11.3",
        "libODPPLicl.so.11.3",
        "libODPPOSLibUnix.so.11.3",
        "libODPPParser.so.11.3",
        "libODPProvider.so.11.3",
        "libODPPTraceLib.so.11.3",
        "libIOQMODJNI.11.7.jnilib",
    };    
    
    private static String[] LICENSE_FILES = {
            "ODPPKEYF.OPT",
            "ODPPLICF.OPT",
    };
    
    
    /**
     * Constructor.
     * 
     * @param args
     *            the command line arguments.
     */
    public MaskOnDemandJob(String[] args) {
        super();
        this.args = args;
    }
    
    /**
     * Constructor with an already prepared command line.
     * 
     * @param args
     * @param commandLine
     */
    public MaskOnDemandJob(String[] args, CommandLine commandLine) {
        this.args = args;
        this.commandLine = commandLine;
        
    }

    
    /**
     * Runs Mask on Demand on Hadoop.
     * 
     * Steps: 
     * Process the command line, if not already done
     * Read and validate the work queue (JSON or IOQMODA format)
     * Prepare the report file
     * For each work item, copy the libraries to the Hadoop cache, upload the work queue,
     * run a MapReduce job and record its counters in the report
     * Finalize the report and try to open it
     * @return the completion status of the mod run, zero indicates success, above that indicates failure
     */
    public int execute() {

        info(MessageFormat.format(Messages
                .getString(EXECUTE_MSG), new Object[] { this.getClass()
                .getName() }));
        
        // The command line is parsed here only when the constructor was not given one. A prepared
        // CommandLine is used exactly as passed.
        if (commandLine == null) {
            
            commandLine = createCommandLine();
            
            // parse through all of the options
            try {
                commandLine.processArguments(args);
            } catch (OptionException e) {
                error("IOQDP", 
                        3739, 
                        "Invalid command-line option(s) specified. Error Message ''{0}''", 
                        new String[] { e.getLocalizedMessage() } ); 
                info(MessageFormat.format(Messages
                        .getString(USAGE_MSG), new Object[0]));

                info(commandLine.getUsage());
                
                // Return code 12 means a fatal error. Callers treat any value above zero as
                // failure.
                return 12;
            }   
        }

        File reportFile = null;
        ModAppReportType modAppReportType = null;
        int rc = 0;
        Job job = null;
        try {
            // read the work queue and validate it
            Configuration config = new Configuration();

            String inputStr = commandLine.getOptionValue("input");
            File inputFile = new File(inputStr);

            String inputFileString = MessageFormat.format(Messages
                    .getString(FILE_NAME_UNAVAILABLE), new Object[] {});
            try {
                // If the canonical path cannot be resolved, messages fall back to the localized
                // "file name unavailable" text.
                inputFileString = inputFile.getCanonicalPath();
            } catch (Exception e) {
                // ignore
            }
            
            // construct the GSON object that will be used to do the serialization
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setPrettyPrinting();
            // setVersion makes Gson skip fields annotated with @Since above 1.0 when it reads and
            // writes the queue.
            gsonBuilder.setVersion(1.0);
            Gson gson = gsonBuilder.create();
            
            WorkQueue workQueue = null;
            
            // The -j flag selects JSON input. Without it the file is parsed as IOQMODA and the
            // queue is marked as a Hadoop queue.
            if (commandLine.hasOption("JSON")) {         
                // deserialize the work queue
                BufferedReader reader;
                try {
                    reader = new BufferedReader(new FileReader(inputFile));
                    workQueue = gson.fromJson(reader, WorkQueue.class);
                } catch (IOException e) {
                    error("IOQDP", 
                            3744, 
                            "I/O error while reading ''{0}''. Error message is: {1}", 
                            new String[] { inputFileString, e.getLocalizedMessage()  } ); 
                    return 12;
                } catch (JsonSyntaxException e) {
                    error("IOQDP", 
                            3745, 
                            "The file ''{0}'' is not a valid JSON document ({1}).", 
                            new String[] { inputFileString, e.getLocalizedMessage() } ); 
                    return 12;
                } catch (JsonParseException e) {
                    error("IOQDP", 
                            3746, 
                            "The file ''{0}'' could not be parsed ({1}).", 
                            new String[] { inputFileString, e.getLocalizedMessage() } ); 
                    return 12;
                }  
                
                // validate the work queue 
                WorkQueueValidator wqValidator = new WorkQueueValidator(new LoggingIssueHandler());
                rc = wqValidator.validateWorkQueue(workQueue);
                // Validator codes of 12 or more end the run, while lower codes stay in rc as
                // warnings.
                if (rc >= 12) {
                    error("IOQDP", 
                            3750, 
                            "The validation of the work queue has failed. Execution will be terminated."); 
                    return rc;
                }               
                
            } else {
                
                // parse the work queue
                IOQMODAParser parser = new IOQMODAParser();
                
                try {
                    workQueue = parser.parse(inputFile);
                    
                    // The parser returning null ends the run with 12 and no further message from
                    // this method.
                    if (workQueue == null) {
                        return 12;
                    }                
                    
                    workQueue.setHadoopQueue(true);

                    // validate the work queue
                    IOQMODAValidator ioqmodaValidator = new IOQMODAValidator();
                    ioqmodaValidator.validate(workQueue);
                    
                    if(ioqmodaValidator.getErrors().size() > 0) {
                        error("IOQDP", 
                                3750, 
                                "The validation of the work queue has failed. Execution will be terminated."); 
                        return 12;              
                    }
                } catch (ConfigurationParserException e) {
                    return 12;              
                }
                
                // check if we actually have a work item
                if (workQueue.getCount() == 0) {
                    error("IOQDP", 
                            3747, 
                            "No work defined in job file ''{0}''.", 
                            new String[] { inputFileString } ); // $NON-NLS-1$ // $NON-NLS-2$ 
                    return 12;
                }

            }   
            
            
            FileSystem fileSystem = FileSystem.get(config);
            
            URI reportURI = workQueue.getReportAsURI();
            if (reportURI != null) {
                reportFile = new File(reportURI);
                // This checks only that the report path exists; it does not check whether it is a
                // directory.
                if (!reportFile.exists()) {
                    error("IOQDP", 
                            3802, 
                            "The \"report\" value is not a valid directory."); // $NON-NLS-1$
                    return 12;
                }
            } else {
                // When the queue has no report location, the parent of the first work item's output
                // directory must already exist locally. The report is then written there under a
                // timestamped temporary name.
                File reportDir = new File(workQueue.getWorkItems().get(0).getOutputAsURI()).getParentFile();
                if (reportDir == null || !reportDir.exists()) {
                    error("IOQDP", 
                            3802, 
                            "The \"report\" value is not a valid directory."); // $NON-NLS-1$
                    return 12;                    
                }
                
                // The pattern gives names such as "ioqmodaReport_20240101120000". createTempFile
                // adds random characters before ".xml", so names stay unique within the same
                // second.
                String reportFileName = "ioqmodaReport_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                reportFile = File.createTempFile(reportFileName, ".xml", reportDir);
            }
            
            // This opens the input file again to build the report header. It needs the same file
            // that was parsed above.
            FileInputStream reportInput = new FileInputStream(inputFile);
            try {
                modAppReportType = ReportHelper.initializeReporting(reportInput, inputFile.getAbsolutePath());
            } finally {
                reportInput.close();
            }
            ReportHelper.setOperationTypeHadoop(modAppReportType);

            
            List<WorkItem> workItems = workQueue.getWorkItems();
            int workItemCount = 0;
            for(WorkItem workItem : workItems) {
                
                // copy libs to the cache, if necessary
                debug("Copying libs to cache "); 
                // The running rc keeps the worst code seen so far, while the stop decision uses
                // only this copy's code. A result of 4 (library directory not set) lets the run
                // continue, while 8 or 12 stops it before this item's job starts.
                int copyRc = copyLibsToCache(workItem, config);
                rc = Math.max(rc, copyRc);
                if (copyRc >= 8) {
                    debug("PROBLEM copying libs. Returning " + Integer.toString(rc));
                    return rc;
                }
                
                // make sure the cache URI ends with a slash so that file names resolve inside it
                URI hadoopCacheURI = workItem.getHadoopCacheAsURI();
                String hadoopCacheURIStr = hadoopCacheURI.toString().trim();
                // URI.resolve drops the last path segment of a base without a trailing slash.
                // "hdfs:/c/dir".resolve("a") gives "hdfs:/c/a", but "hdfs:/c/dir/".resolve("a")
                // gives "hdfs:/c/dir/a".
                if (!hadoopCacheURIStr.endsWith("/")) {
                    hadoopCacheURIStr = hadoopCacheURIStr+"/";
                    hadoopCacheURI = new URI(hadoopCacheURIStr);
                }
  
                // add every file in the cache directory to the distributed cache
                FileStatus[] fStatus= fileSystem.listStatus(new Path(hadoopCacheURI));
                for (FileStatus fileStatus : fStatus) {
                    
                    if (!fileStatus.isDir()) {
                        String inputFilename = fileStatus.getPath().getName();
                        
                        // the fragment after '#' is the symlink name, here the file's own name
                        URI addFileName = hadoopCacheURI.resolve(String.format("%s#%s", inputFilename, inputFilename));

                        DistributedCache.addCacheFile(addFileName, config);
                    }
                }
                
                String runtimeConfigFileName = inputFile.getName();
                
                // the jsonFilePath is the full path to the file
                Path jsonFilePath = new Path(hadoopCacheURI.resolve(runtimeConfigFileName));
                // Overwriting the work queue file under the input file's own name means every work
                // item writes the same cache path. Tasks find their own item through the index set
                // below.
                FSDataOutputStream fsDataOutputStream = 
                        FileSystem.create(
                        fileSystem,
                        jsonFilePath,
                        FsPermission.valueOf("-rw-r--r--")); //$NON-NLS-1$
                
                // write the work queue as JSON into the cache directory
                OutputStreamWriter writer = new OutputStreamWriter(fsDataOutputStream);
                // The whole queue is written, not only the current item, so optim.workqueue.index
                // must match this item's position in getWorkItems(). workItemCount goes up only at
                // the end of each pass.
                gson.toJson(workQueue, WorkQueue.class, writer);
                writer.flush();
                writer.close();
            
                // add the written work queue to the cache, linked under its own name
                URI addFileName = hadoopCacheURI.resolve(String.format("%s#%s", runtimeConfigFileName, runtimeConfigFileName));
                
                // add the file name to the cache
                DistributedCache.addCacheFile(addFileName, config);
                // Without createSymlink, the "#name" fragments registered above would not be
                // linked into the task working directories.
                DistributedCache.createSymlink(config);
                
                // These configuration keys are read back on the task side, so renaming any of them
                // breaks the mapper and reducer.
                config.set("optim.workqueue.input", jsonFilePath.toUri().toString()); // $NON-NLS-1$
                config.setInt("optim.workqueue.index", workItemCount); // $NON-NLS-1$
                
                String debugLevel = commandLine.getOptionValue("debug-level");
                config.setBoolean("optim.debug", debugLevel != null); // $NON-NLS-1$
    
                if (debugLevel != null) {
                    config.set("optim.debug.level", debugLevel); // $NON-NLS-1$
                }
                String debugLog = commandLine.getOptionValue("debug-file");
                if (debugLog != null) {
                    config.set("optim.debug.out", debugLog); // $NON-NLS-1$
                }
    
                config.setBoolean("optim.continueOnError", //$NON-NLS-1$ 
                        commandLine.hasOption("continueOnError"));
                
                config.set("optim.report.basename", REPORT_BASE);
                
                // create job
                job = new Job(config, "Optim Mask on Demand"); // $NON-NLS-1$
                job.setJarByClass(MaskOnDemandJob.class);
                
                
                URI inputURI = workItem.getInputAsURI();
                FileInputFormat.addInputPath(job, new Path(inputURI));
                
                URI outputURI = workItem.getOutputAsURI();
                FileOutputFormat.setOutputPath(job, new Path(outputURI));
                
                MultipleOutputs.addNamedOutput(job, "errwarn", TextOutputFormat.class,
                        Text.class, Text.class); //$NON-NLS-1$ //$NON-NLS-2$
                
                job.setMapperClass(MaskingMapper.class);
                job.setReducerClass(MaskingReducer.class);
    
                job.setOutputKeyClass(Text.class);
                job.setOutputValueClass(Text.class);
                
                ModProcDataSourceInfoType dataSourceInfoType = ReportHelper.getReportFactory().createModProcDataSourceInfoType();
                modAppReportType.getProcessDetails().getDataSourceInfo().add(dataSourceInfoType);
                
                dataSourceInfoType.setName(inputURI.toString());
                dataSourceInfoType.setOutputFile(outputURI.toString());

                long timeBefore = System.currentTimeMillis();
                // Passing true makes the call block and print job progress. The measured wall time
                // below includes scheduling, not only masking.
                boolean success = job.waitForCompletion(true);
                long timeAfter = System.currentTimeMillis();
                
                info("complete, success is " + success);
                // A failed job is logged but does not end the loop. Its effect on rc comes only
                // from the ERROR_CODE counter and any report errors below.
                if (!success) {
                    error("IOQDP", 
                            3740, 
                            "Error on job for Work Item {0} input: ''{1}''", 
                            new String[] { workItem.getWorkItemName(), workItem.getInput() } ); 
                }
                 
                // retrieve the return code
                
                CountersProxy counters = new CountersProxy( job.getCounters(), "findCounter");
                CounterProxy errCounterProxy = counters.getCounter(ModHadoopCounters.ERROR_CODE);
                long errorCode = errCounterProxy.getValue();
                // The mapper and reducer report their error code through a counter. Taking the
                // maximum means one failing work item keeps the overall rc high even when later
                // items succeed.
                rc = Math.max(rc, (int)errorCode);
                
                try {
                    if (modAppReportType != null) {
                        CounterProxy fileCounterProxy = counters.getCounter(ModHadoopCounters.ELEMENTS_MASKED);
                        long elementsMasked = fileCounterProxy.getValue();
                        dataSourceInfoType.setElementsMasked(BigInteger.valueOf(elementsMasked));
                        
                        fileCounterProxy = counters.getCounter(ModHadoopCounters.ELEMENTS_NOT_MASKED);
                        long elementsNotMasked = fileCounterProxy.getValue();
                        dataSourceInfoType.setElementsNotMasked(BigInteger.valueOf(elementsNotMasked));
                        
                        fileCounterProxy = counters.getCounter(ModHadoopCounters.ELEMENTS_SKIPPED);
                        long elementsSkipped = fileCounterProxy.getValue();
                        dataSourceInfoType.setElementsSkipped(BigInteger.valueOf(elementsSkipped));
                        
                        // The total is the sum of the three element counters, for example 90
                        // masked + 4 skipped + 6 not masked = 100.
                        dataSourceInfoType.setTotalElements(BigInteger.valueOf(elementsMasked + elementsSkipped + elementsNotMasked));
                        
                        ModProcStatusType status = dataSourceInfoType.getStatus();
                        // The status object is created on first use, so the error, warning and
                        // info counts always have somewhere to be stored.
                        if (status == null) {
                            status = ReportHelper.getReportFactory().createModProcStatusType();
                            dataSourceInfoType.setStatus(status);
                        }
                        
                        
                        fileCounterProxy = counters.getCounter(ModHadoopCounters.ERRORS);
                        ReportHelper.setNumErrors(status, fileCounterProxy.getValue());
                        
                        fileCounterProxy = counters.getCounter(ModHadoopCounters.WARNINGS);
                        ReportHelper.setNumWarnings(status, fileCounterProxy.getValue());
                        
                        fileCounterProxy = counters.getCounter(ModHadoopCounters.INFOS);
                        ReportHelper.setNumInfos(status, fileCounterProxy.getValue());
                        
                        
                        
                        fileCounterProxy = counters.getCounter(Task.Counter.MAP_OUTPUT_BYTES);
                        dataSourceInfoType.setTotalBytes(BigInteger.valueOf(fileCounterProxy.getValue()));
                        
                        
                        fileCounterProxy = counters.getCounter(ModHadoopCounters.BYTES_MASKED);
                        long actualBytesMasked = fileCounterProxy.getValue();
                        // Throughput uses wall time around waitForCompletion, so a slow-starting
                        // cluster lowers the reported bytes per second.
                        long bytesPerSecond = MaskingWorker.calculateBytesPerSec(timeBefore, timeAfter, actualBytesMasked);
                        dataSourceInfoType.setMaskedBytesPerSec(BigInteger.valueOf(bytesPerSecond));
                        dataSourceInfoType.setMaskedBytes(BigInteger.valueOf(actualBytesMasked));
                        
                    
    
    
                    }
                } catch (Exception e) {
                    if (isDebugEnabled()) {
                        e.printStackTrace();
                    }
                    // A report counter that cannot be read marks the run as 8 but still moves on
                    // to the next work item.
                    rc = Math.max(rc, 8);
                }
                workItemCount++;
            }
            
            
        } catch (Exception e) {
            error("IOQDP", 
                    3741, 
                    "An unexpected error occurred, ''{0}''", 
                    new String[] { e.getLocalizedMessage() });
            
            if (isDebugEnabled()) {
                String newLine = System.getProperty("line.separator");

                StackTraceElement[] stackTraceElements =
                        e.getStackTrace();
                StringBuilder builder = new StringBuilder();
                for (StackTraceElement element : stackTraceElements) {
                    builder.append(element.toString());
                    builder.append(newLine);
                }
                debug(builder.toString());
            }
                
            // Any exception outside the handled cases ends the loop and forces rc to 12. The
            // report is still finalized below with whatever was gathered before the exception.
            rc = 12;
        }

        
        try {
            // This runs even after early failures inside the try, but not after the early returns.
            // If reportFile or modAppReportType is still null here, the outcome depends on
            // ReportHelper.
            ReportHelper.finalizeReporting(modAppReportType, 
                    reportFile, MaskingContext.getHTMLReportFile(reportFile));
        } catch (ErrorCodeException e) {
            error(e);
            if (isDebugEnabled()) {
                e.printStackTrace();
            }
            rc = Math.max(rc, 8);
        }
   
        
        if (reportFile != null) {
            
            
            String reportFileAsStr = reportFile.getAbsolutePath();
            String htmlFileName = null;
            // The HTML report takes the XML report's name with its last extension replaced.
            // "a/r.xml" becomes "a/r.html", and a name without a dot just gets ".html" appended.
            int idx = reportFileAsStr.lastIndexOf('.');
            
            if (idx != -1) {
                htmlFileName = reportFileAsStr.substring(0, idx) + ".html";
            } else {
                htmlFileName = reportFileAsStr + ".html";
            }
            

            
            // The report opens in a desktop browser only when the "report" option is absent.
            // Failing to open it is reported at info level and does not change rc.
            if (!commandLine.hasOption("report")) {
                try {
                    Desktop.getDesktop().browse(new File(htmlFileName).toURI());
                    
                } catch (Exception e) {
                    info("IOQDP", 
                            3834, 
                            "The report could not be opened.");
                }

            }
            info("IOQDP", 3836, "Optim Masking On Demand Report: {0}", htmlFileName);

            

        }
        return rc;
    
    }
    
    /**
     * If messageMarker is found in the input line, return the part of the string
     * after messageMarker, which represents the message. Otherwise, return null.
     * messageMarker is a constant.
     * 
     * @param inputLine
     *            the line of text to search.
     * @return the substring after messageMarker, or null.
     * 
     */
    private String getMessage(String inputLine) {
        // getMessage and getKey split a line at the first "MeSsAgE:" marker. For "k1
        // MeSsAgE:hello" the key is "k1" and the message is "hello".
        int i = inputLine.indexOf(messageMarker, 0); // search from zero
        if (i == -1) // not found
            return null;
        return inputLine.substring(i + messageMarker.length());
    }

    /**
     * If messageMarker is found in the input line, return the part of the string
     * before messageMarker, trimmed (leading and trailing white space
     * removed), which represents a key.
     * Otherwise, return null. messageMarker is a constant.
     * 
     * @param inputLine
     *            the line of text to search.
     * @return the substring before messageMarker, or null.
     * 
     */
    private String getKey(String inputLine) {
        int i = inputLine.indexOf(messageMarker, 0); // search from zero
        if (i == -1) // not found
            return null;
        return inputLine.substring(0, i).trim();
    }

    
    /**
     * Create a command line instance, based on the arguments passed to the constructor
     * 
     * @return a command line instance
     */
    private CommandLine createCommandLine() {
        
        List<Option> options = new ArrayList<Option>();
        
        // Only "input" is required, with exactly one value. Flags take no values, and debug-level,
        // debug-file and reporting-percent each take exactly one.
        options.add(new Option("input", 'i', "file", true, 1, 1)); //$NON-NLS-1$
        options.add(new Option("JSON", 'j', "flag", false, 0, 0)); //$NON-NLS-1$
        options.add(new Option("hadoop", 'h', "flag", false, 0, 0)); //$NON-NLS-1$

        options.add(new Option("debug-level", 'd',
                "severe/warning/info/config/fine/finer/finest/all", //$NON-NLS-1$
                false, 1, 1));
        options.add(new Option("debug-file", 'f', "uri", false, 1, 1)); //$NON-NLS-1$
        options.add(new Option("reporting-percent",
                        'p', 
                        "integer between 0 and 100", 
                        false, 1, 1)); // $NON-NLS-1$ // $NON-NLS-2$
        options.add(new Option("report", 'r', "flag", false //$NON-NLS-1$
                , 0, 0));

        // The two zeros are passed to CommandLine together with the option list. Reading them as
        // positional-argument limits is not borne out here.
        return new CommandLine("modmapreduce", options, 0, 0); //$NON-NLS-1$
    }
    
    /**
     * given a WorkItem, copies the libraries, as necessary, to a place where other mappers/reducers can get them from
     * 
     * This reduces the amount of data we need to transfer to the Hadoop environment, by only copying libraries from
     * the local filesystem to Hadoop when they are new.
     * 
     * Libraries get copied from the local file system to Hadoop if any of the following
     * conditions are true: 
     *  (a) the library does not exist on the Hadoop file system
     *  (b) the library on the local file system has a different length than on the Hadoop filesystem
     * @param workItem the work item being executed
     * @param config 
     * @return
     */
    protected int copyLibsToCache(WorkItem workItem, Configuration config) {
        
        int rc = 0;
        try {
            FileSystem fileSystem = FileSystem.get(config);
            LocalFileSystem localFS = FileSystem.getLocal(config);
            
            
            // copy files from the local file system to the cache, if necessary
            URI hadoopCacheURI = workItem.getHadoopCacheAsURI();
            String hadoopCacheURIStr = hadoopCacheURI.toString().trim();
            if (!hadoopCacheURIStr.endsWith("/")) {
                hadoopCacheURIStr = hadoopCacheURIStr+"/";
                hadoopCacheURI = new URI(hadoopCacheURIStr);
            }
        
            // Obtain the ODPP license and library dirs. The license dir falls back to the
            // library dir; without the library dir nothing is copied.
            String odppLicDir = System.getenv(ODPPLL_VAR);
            String odppLibDir = System.getenv(ODPPLIBL_VAR);
            // The license directory falls back to the library directory. If both are unset, two
            // warnings are logged and the method returns 4 below.
            if (odppLicDir == null  || odppLicDir.isEmpty()) {
                if (odppLibDir == null || odppLibDir.isEmpty()) {
                    warn("IOQDP", 
                            3888, 
                            "The environment variable ''{0}'' is not set. Some functionality may not be available.", 
                            ODPPLL_VAR );                 
                } else {
                    odppLicDir = odppLibDir;
                }
            } 
            
            if (odppLibDir == null  || odppLibDir.isEmpty()) {
                warn("IOQDP", 
                        3888, 
                        "The environment variable ''{0}'' is not set. Some functionality may not be available.", 
                        ODPPLIBL_VAR );                
                // A return of 4 is only a warning. The caller continues, but nothing is copied.
                return 4;
            } 
     
            // before copying all of the OD libraries to the cache, see if the OPDP.LIC is there.
            File DPLicFile = new File(odppLicDir, "OPDP.LIC");
            
            
            // When OPDP.LIC exists locally, only that file is uploaded. Otherwise both OPT license
            // files are uploaded.
            if (!DPLicFile.exists()) {
                // if it's not there, copy the license files
                for (String licenseFileName : LICENSE_FILES) {
                    
                    Path localPath = new Path(odppLicDir, licenseFileName);
                    
                    
                    Path cachedPath = new Path(hadoopCacheURI.resolve(licenseFileName));
                    boolean isDifferent = true;
                    
                    // check the length of the file and only copy the file to the cache if the length is
                    // different
                    isDifferent = areFilesDifferent(localPath, cachedPath, localFS, fileSystem);
                    
                    if (isDifferent) {
                        try {
                            // The arguments mean: keep the local source (false), overwrite the
                            // destination (true). A failed copy is logged but does not change rc.
                            fileSystem.copyFromLocalFile(false, true, localPath, cachedPath);  
                        } catch (Exception e) {
                            error("IOQDP", 
                                    3889, 
                                    "Copy from ''{0}'' to ''{1}'' in the Hadoop environment failed. Message: ''{2}''", 
                                    new String[] { localPath.toString(), cachedPath.toString(), e.getLocalizedMessage() } );
                        }
                    }                    
                }
                
            } else {
                // if OPDP.LIC is there, only that file is copied
                String licenseFileName = "OPDP.LIC";
                
                Path localPath = new Path(odppLicDir, licenseFileName);
                Path cachedPath = new Path(hadoopCacheURI.resolve(licenseFileName));
                
                
                boolean isDifferent = true;
                
                // check the length of the file and only copy the file to the cache if the length is
                // different
                isDifferent = areFilesDifferent(localPath, cachedPath, localFS, fileSystem);
                if (isDifferent) {
                    try {
                        fileSystem.copyFromLocalFile(false, true, localPath, cachedPath);  
                    } catch (Exception e) {
                        error("IOQDP", 
                                3889, 
                                "Copy from ''{0}'' to ''{1}'' in the Hadoop environment failed. Message: ''{2}''", 
                                new String[] { localPath.toString(), cachedPath.toString(), e.getLocalizedMessage() } ); 
                    }
                }                  
            }
            

        
            String[] libs = null;
            String osName = System.getProperty("os.name");
            // Only exact "Linux" and "Mac OS X" names pick a library list. Every other OS returns
            // 12, which stops execute.
            if (osName.equals("Linux")) {
                libs = LINUX_ODPP_LIBS;
            } else if (osName.equals("Mac OS X")) {
                libs = OSX_ODPP_LIBS;
            } else if (osName.startsWith("Windows") ) {
                error("IOQDP", 
                        3866, 
                        "Unsupported operating system: ''{0}''", 
                        "Windows"
                );                  
                return 12;
            } else if (osName.equals("Solaris") ) {
                error("IOQDP", 
                        3866, 
                        "Unsupported operating system: ''{0}''", 
                        "Solaris"
                );    
                return 12;
            } else if (osName.equals("HP-UX") ) {
                error("IOQDP", 
                        3866, 
                        "Unsupported operating system: ''{0}''", 
                        "HP-UX"
                );    
                return 12;
            } else if (osName.equals("AIX") ) {
                error("IOQDP", 
                        3866, 
                        "Unsupported operating system: ''{0}''", 
                        "AIX"
                ); 
                return 12;
            } else if (osName.equals("z/OS") ) {
                error("IOQDP", 
                        3866, 
                        "Unsupported operating system: ''{0}''", 
                        "z/OS"
                ); 
                return 12;
            } else {
                error("IOQDP", 
                        3866, 
                        "Unsupported operating system: ''{0}''", 
                        osName
                );  
                return 12;
            }
            
            // copy all of the ODP library files to the hadoop cache from the local filesystem, 
            // only if we have to
            for (String libraryFileName : libs) {
                
                Path localPath = new Path(odppLibDir, libraryFileName);
                Path cachedPath = new Path(hadoopCacheURI.resolve(libraryFileName));
               
                boolean isDifferent = true;
                
                // check the length of the file and only copy the file to the cache if the length is
                // different
                isDifferent = areFilesDifferent(localPath, cachedPath, localFS, fileSystem);
                if (isDifferent) {
                    try {
                        debug("Copying " + localPath.toString() + " to " + cachedPath.toString());
                        fileSystem.copyFromLocalFile(false, true, localPath, cachedPath);    
                    } catch (Exception e) {
                        error("IOQDP", 
                                3889, 
                                "Copy from ''{0}'' to ''{1}'' in the Hadoop environment failed. Message: ''{2}''", 
                                new String[] { localPath.toString(), cachedPath.toString(), e.getLocalizedMessage() } ); 
                    }
                }
                
            }
            
        } catch (Exception e) {
            // Any unexpected failure here, such as a bad cache URI or an unreachable file system,
            // returns 8, which stops execute.
            rc = 8;
        }  

        return rc;
    }

    /**
     * is the file on the local file system different from the file on the distributed file system?
     * @param localPath
     * @param cachedPath
     * @param localFS
     * @param distFS
     * @return
     */
    private boolean areFilesDifferent(Path localPath, Path cachedPath, FileSystem localFS, FileSystem distFS) {
        boolean isDifferent;
        
        // check the length of the file and only copy the file to the cache if the length is different
        
        try {
            long cachedPathSize = distFS.getFileStatus(cachedPath).getLen();
            long localPathSize = localFS.getFileStatus(localPath).getLen();
            
            debug(localPath.toString() + " : " + localPathSize + " -- " + cachedPath.toString() + " : " + cachedPathSize);
            // Only the size is compared, so a changed file that keeps the same length is not
            // copied again.
            isDifferent = (localPathSize != cachedPathSize);
            
        } catch (Exception e) {
            // A missing cached file, or any failure to read either status, counts as different, so
            // the file is copied.
            isDifferent = true;
        }
        return isDifferent;
    }
}
