package com.ibm.nex.mod.reporting;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.mod.MaskingContext;
import com.ibm.nex.mod.MaskingOptions;
import com.ibm.nex.mod.Messages;
import com.ibm.nex.mod.ui.WorkQueueHelper;
import com.ibm.nex.mod.workqueue.WorkQueue;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Utility methods to help with initializing the report structure,
 * populating and finalizing the report structure, etc.
 */
public class ReportHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	
	protected static ObjectFactory reportFactory = null;
	protected static DatatypeFactory datatypeFactory;

	public static final String TITLE_MSG 							= "ModAppReporting_MaskOnDemandTitle";
	public static final String FILE_TYPE_MSG						= "ModAppReporting_MaskOnDemandFileType";
	public static final String HADOOP_TYPE_MSG						= "ModAppReporting_MaskOnDemandHadoopType";

	public static final String FILE_CONTENTS_UNAVAILABLE_MSG 		= "ModAppReporting_FileContentsUnavailable";
	public static final String FILE_NAME_UNAVAILABLE_MSG 			= "ModAppReporting_FileNameUnavailable";
	public static final String KEY_UNAVAILABLE_MSG 					= "ModAppReporting_KeyUnavailable";
	public static final String PROBLEM_TEXT_UNAVAILABLE_MSG 		= "ModAppReporting_ProblemTextUnavailable";
	public static final String REASON_UNAVAILABLE_MSG				= "ModAppReporting_ReasonUnavailable";
	public static final String REASON_ODPP							= "ModAppReporting_ReasonODPP";
	public static final String LOCAL_MACHINE_MSG					= "ModAppReporting_LocalMachine";
	
	public static final String XML_STYLESHEET = "ModAppReportHtml.xsl";		//$NON-NLS-1$
	public static final String JAR_NAME = "ioqmoda.jar";					//$NON-NLS-1$
	
	protected ReportHelper() {
		
	}
	
	/**
	 * Get the reportFactory.
	 * @return reportFactory
	 */
	public static final ObjectFactory getReportFactory() {
		// Created on first use and then shared by all callers.
		if (reportFactory == null) {
			reportFactory = new ObjectFactory();
		}
		return reportFactory;
	}
	
	/**
	 * Set the report's operation type to "Hadoop".
	 * 
	 * @param report  the report
	 */
	public static final void setOperationTypeHadoop(ModAppReportType report) {
		if (report == null) {
			return;
		}
		
		report.setReportOperation(Messages.getString(HADOOP_TYPE_MSG));
	}
	
	public static final void setFilenameUnavailable(ModProcDataSourceInfoType reportFileInfo) {
		if (reportFileInfo == null)
			return;
		reportFileInfo.setName(Messages.getString(FILE_NAME_UNAVAILABLE_MSG));
		
	}
	
	/**
	 * Get the instance of the datatype factory
	 * 
	 * @return		datatypeFactory
	 * @throws DatatypeConfigurationException
	 */
	public static DatatypeFactory getDatatypeFactory() throws DatatypeConfigurationException {
		// DatatypeFactory.newInstance can throw DatatypeConfigurationException. The factory is
		// created once and then reused.
		if (datatypeFactory == null) {
			datatypeFactory = DatatypeFactory.newInstance(); 
		}
		return datatypeFactory;
	}
	
	
	public static final ModAppReportType createInitializedReport() throws ErrorCodeException {
		
		try {
		
			ObjectFactory factory = getReportFactory();
			ModAppReportType report = factory.createModAppReportType();

			report.setReportTitle(Messages.getString(TITLE_MSG)); 
			report.setReportOperation(Messages.getString(FILE_TYPE_MSG)); 
		
			report.setResult(createInitializedModGlobaData());
			report.setProcessSummary(createInitializedProcessSummary());
			report.setRuntimeOptions(createInitializedRuntimeOpts());
			report.setProcessDetails(createInitializedModProcInfo());
		
			return report;
		}
		catch (Exception ex) {
			// Any failure while building the report is reported as error 3783, with the cause
			// attached.
			throw new ErrorCodeException("IOQDP", 3783, ex.getLocalizedMessage(), ex);

		}
		
	}

	/**
	 * Create a Report ModDateTimeType from a Date
	 * 
	 * @param date 	    	The date to be converted
	 * 
	 * @return The ModDatetimeType that represents the date
	 * @throws DatatypeConfigurationException 
	 * @throws IllegalArgumentException 
	 * 
	 */
	public static final ModDatetimeType modDatetimeFromDate(Date date)
			throws IllegalArgumentException, DatatypeConfigurationException {
		
		// Null is rejected here rather than producing an empty datetime element.
		if (date == null)
			throw new IllegalArgumentException("Date cannot be null");
	
		ObjectFactory factory = getReportFactory();
		ModDatetimeType datetime = factory.createModDatetimeType();
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(date);
		
		// The calendar uses the default time zone, so the XML value carries that zone offset.
		XMLGregorianCalendar xmlCal = getDatatypeFactory().newXMLGregorianCalendar(cal);
		datetime.setValue(xmlCal);

		return datetime;
		
	}
	
	
	/**
	 * Get a Date from a ModDatetimeType.
	 * @param modDatetime
	 * 
	 * @return the java.util.Date
	 */
	public static final Date DateFromModDatetime(ModDatetimeType modDatetime) {
		
		if (modDatetime == null)
			throw new IllegalArgumentException("ModDatetime cannot be null");
	
		Date date = null;
		XMLGregorianCalendar xmlCal = modDatetime.getValue();
		GregorianCalendar cal = xmlCal.toGregorianCalendar();
		date = cal.getTime();
		
		return date;
	}
	
	/**
	 * Set the end time on the report and compute the elapsed time.
	 * 
	 * @param report  a ModAppReportType report structure
	 * @param endTime  the date/time that represents the end of processing
	 * @throws IllegalArgumentException
	 * @throws DatatypeConfigurationException
	 */
	public static final void setEndTimeAndComputeElapsedTime(ModAppReportType report, Date endTime)
			 throws IllegalArgumentException, DatatypeConfigurationException{
		if (report == null || endTime == null)
			throw new IllegalArgumentException("Arguments cannot be null");
			
		// This overload creates the global section if it is missing. The ModGlobalDataType
		// overload then still throws, because a new section has no start time.
		ModGlobalDataType globals = report.getResult();
		if (globals == null) {
			globals = getReportFactory().createModGlobalDataType();
			report.setResult(globals);
		}
		
		setEndTimeAndComputeElapsedTime(globals, endTime);
	}

	/**
	 * Set the end time on the report and compute the elapsed time.
	 * 
	 * @param globals	the global element from a ModAppReportType report structure
	 * @param endTime  	the date/time that represents the end of processing
	 * @throws IllegalArgumentException
	 * @throws DatatypeConfigurationException
	 */
	public static final void setEndTimeAndComputeElapsedTime(ModGlobalDataType globals, Date endTime)
			 throws IllegalArgumentException, DatatypeConfigurationException{
		if (globals == null || endTime == null)
			throw new IllegalArgumentException("Arguments cannot be null");
		
		ModDatetimeType datetimeStart = globals.getStartTime();
		
		// An elapsed time cannot be computed without a start, so this fails rather than guessing.
		// The end time is not written in that case.
		if (datetimeStart == null)
			throw new IllegalArgumentException("Start time cannot be null");
		
		Date startTime = DateFromModDatetime(datetimeStart);
		
		// Uses the start time recorded in the report, which createInitializedModGlobaData sets
		// when the report is built. The interval therefore covers the time from report creation to
		// this call.
		long elapsedMillis = endTime.getTime() - startTime.getTime();
		
		ModDatetimeType datetimeEnd = modDatetimeFromDate(endTime);
		globals.setEndTime(datetimeEnd);
		
		ModTimeIntervalType elapsedTime = getReportFactory().createModTimeIntervalType();
		// Rounds to the nearest whole second. Integer division truncates toward zero, so adding
		// 500 ms first rounds halves up. For example, 1499 ms gives (1499+500)/1000 = 1, and 1500
		// ms gives 2.
		elapsedTime.setValue(BigInteger.valueOf( (elapsedMillis + 500L) / 1000L ));
		globals.setElapsedTime(elapsedTime);
		
	}
	
	/**
	 * Set the user name
	 * @param report	the report structure
	 * @param userName  the name of the user who ran the report
	 */
	public static final void setUserName(ModAppReportType report, String userName) {
		if (report == null || userName == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}

		// Assumes the report already has a result section. Reports from createInitializedReport
		// always do.
		ModGlobalDataType globals = report.getResult();
		globals.setUser(userName);
	}

	/**
	 * Set the user name
	 * @param globals	the global section of the report structure
	 * @param userName  the name of the user who ran the report
	 */
	public static final void setUserName(ModGlobalDataType globals, String userName) {
		if (globals == null || userName == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}

		globals.setUser(userName);
	}

	/**
	 * Set the machine name
	 * @param report	the report structure
	 * @param machineName  the name of the machine from which the report was generated
	 */
	public static final void setMachineName(ModAppReportType report, String machineName) {
		if (report == null || machineName == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}

		ModGlobalDataType globals = report.getResult();
		globals.setMachine(machineName);
	}

	/**
	 * Set the machine name
	 * @param globals	the global section of the report structure
	 * @param machineName  the name of the machine from which the report was generated
	 */
	public static final void setMachineName(ModGlobalDataType globals, String machineName) {
		if (globals == null || machineName == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
		
		globals.setMachine(machineName);
	}

	public static final void setNumErrors(ModProcStatusType procStatus, long num) {
		setNumErrors(procStatus, BigInteger.valueOf(num));
	}

	public static final void setNumErrors(ModProcStatusType procStatus, BigInteger num) {
		if (procStatus == null || num == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
		
		procStatus.setErrors(num);		
	}
	
	public static final void setNumWarnings(ModProcStatusType procStatus, long num) {
		setNumWarnings(procStatus, BigInteger.valueOf(num));
	}

	public static final void setNumWarnings(ModProcStatusType procStatus, BigInteger num) {
		if (procStatus == null || num == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
		
		procStatus.setWarnings(num);		
	}

	public static final void setNumInfos(ModProcStatusType procStatus, long num) {
		setNumInfos(procStatus, BigInteger.valueOf(num));
	}

	public static final void setNumInfos(ModProcStatusType procStatus, BigInteger num) {
		if (procStatus == null || num == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
		
		procStatus.setInfos(num);		
	}

	public static final void setFilesProcessed(ModProcSummaryType procSummary, long num) {
		setFilesProcessed(procSummary, BigInteger.valueOf(num));
	}

	public static final void setFilesProcessed(ModProcSummaryType procSummary, BigInteger num) {
		if (procSummary == null || num == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
			
		procSummary.setFilesProcessed(num);
	}


	public static final void setFilesSkipped(ModProcSummaryType procSummary, long num) {
		setFilesSkipped(procSummary, BigInteger.valueOf(num));
	}

	public static final void setFilesSkipped(ModProcSummaryType procSummary, BigInteger num) {
		if (procSummary == null || num == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
			
		procSummary.setFilesSkipped(num);
	}


	public static final void setElementsMasked(ModProcSummaryType procSummary, long num) {
		setElementsMasked(procSummary, BigInteger.valueOf(num));
	}

	public static final void setElementsMasked(ModProcSummaryType procSummary, BigInteger num) {
		if (procSummary == null || num == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
			
		procSummary.setElementsMasked(num);
	}

	public static final void setElementsNotMasked(ModProcSummaryType procSummary, long num) {
		setElementsNotMasked(procSummary, BigInteger.valueOf(num));
	}

	public static final void setElementsNotMasked(ModProcSummaryType procSummary, BigInteger num) {
		if (procSummary == null || num == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
			
		procSummary.setElementsNotMasked(num);
	}

	public static final void setElementsSkipped(ModProcSummaryType procSummary, long num) {
		setElementsSkipped(procSummary, BigInteger.valueOf(num));
	}

	public static final void setElementsSkipped(ModProcSummaryType procSummary, BigInteger num) {
		if (procSummary == null || num == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
			
		procSummary.setElementsSkipped(num);
	}



	public static final void setTotalElements(ModProcDataSourceInfoType procFileInfo, long num) {
		setTotalElements(procFileInfo, BigInteger.valueOf(num));
	}

	public static final void setTotalElements(ModProcDataSourceInfoType procFileInfo, BigInteger num) {
		if (procFileInfo == null || num == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
			
		procFileInfo.setTotalElements(num);
	}

	public static final void setElementsMasked(ModProcDataSourceInfoType procFileInfo, long num) {
		setElementsMasked(procFileInfo, BigInteger.valueOf(num));
	}

	public static final void setElementsMasked(ModProcDataSourceInfoType procFileInfo, BigInteger num) {
		if (procFileInfo == null || num == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
			
		procFileInfo.setElementsMasked(num);
	}

	public static final void setElementsNotMasked(ModProcDataSourceInfoType procFileInfo, long num) {
		setElementsNotMasked(procFileInfo, BigInteger.valueOf(num));
	}

	public static final void setElementsNotMasked(ModProcDataSourceInfoType procFileInfo, BigInteger num) {
		if (procFileInfo == null || num == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
			
		procFileInfo.setElementsNotMasked(num);
	}	
	

	public static final void setTotalBytes(ModProcDataSourceInfoType procFileInfo, BigInteger num) {
		if (procFileInfo == null || num == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
			
		procFileInfo.setTotalBytes(num);
	}	

	public static final void setMaskedBytes(ModProcDataSourceInfoType procFileInfo, BigInteger num) {
		if (procFileInfo == null || num == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
			
		procFileInfo.setMaskedBytes(num);
	}	

	public static final void setMaskedBytesPerSec(ModProcDataSourceInfoType procFileInfo, BigInteger num) {
		if (procFileInfo == null || num == null) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}
			
		procFileInfo.setMaskedBytesPerSec(num);
	}

	
	public static final void initializeReporting(MaskingContext context, MaskingOptions options)
			throws ErrorCodeException {

		if (context == null) {
			return;
		}

		File inputConfigFile = null;

		// Null options are allowed. The input file is then reported as unavailable.
		if (options != null) {
			inputConfigFile = options.getInputConfigFile();
		}
		
		ModAppReportType report = createInitializedReport();
		// The report is attached to the context before the input details are filled in. Later
		// failures in this method are caught, so the context always holds a report.
		context.setReport(report);

		ModRuntimeOptsType runtimeOptions = report.getRuntimeOptions();
		if (runtimeOptions == null) {
			runtimeOptions = ReportHelper.getReportFactory().createModRuntimeOptsType();
			report.setRuntimeOptions(runtimeOptions);
		}

		ModFileDataType fileData = runtimeOptions.getInputFileInfo();
		if (fileData == null) {
			fileData = ReportHelper.getReportFactory().createModFileDataType();
			runtimeOptions.setInputFileInfo(fileData);
		}
		
		if (inputConfigFile != null) {

			// Set the file name
			try {
				// getCanonicalPath can throw an IOException. The localized placeholder is then
				// used as the file name.
				fileData.setFilename(inputConfigFile.getCanonicalPath());
			}
			catch (Exception e) {
				fileData.setFilename(Messages.getString(FILE_NAME_UNAVAILABLE_MSG));
			}
		
			ModFileRowContentsType fileRowContents = fileData.getFilerowcontents();
			if (fileRowContents == null) {
				fileRowContents = ReportHelper.getReportFactory().createModFileRowContentsType();
				fileData.setFilerowcontents(fileRowContents);
			}
		
			// Set the file contents.
			List<String> rowData = fileRowContents.getFilerowcontent();
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new InputStreamReader(
						new FileInputStream(inputConfigFile)));

				String line = null;
				while ((line = reader.readLine()) != null) {
					rowData.add(line);
				}
			} 
			catch (Exception e) {
				// Discards any lines read before the failure, so the report shows only the
				// unavailable marker and never partial contents.
				rowData.clear();
				rowData.add(Messages.getString(FILE_CONTENTS_UNAVAILABLE_MSG));
			}
			finally {
				closeQuietly(reader);
			}
		}
		else {
			
			// There is no config file. But check if there is a work queue.
			// If there is, set the FilerowContents from that.
			fileData.setFilename(Messages.getString(FILE_NAME_UNAVAILABLE_MSG));
			// A work queue is used only when there is no config file. It is serialized to text and
			// stored line by line, like the file.
			if (options != null && options.getWorkQueue() != null) {
				WorkQueue workQueue = options.getWorkQueue();					
				ModFileRowContentsType fileRowContents = fileData.getFilerowcontents();
				if (fileRowContents == null) {
					fileRowContents = ReportHelper.getReportFactory().createModFileRowContentsType();
					fileData.setFilerowcontents(fileRowContents);
				}
			
				// Set the file contents.
				List<String> rowData = fileRowContents.getFilerowcontent();
				try {
					StringWriter sw = new StringWriter();
					WorkQueueHelper.write(workQueue, sw, -1, true);
					BufferedReader reader = new BufferedReader(new StringReader(sw.toString()));
				
					String line = null;
					while ((line = reader.readLine()) != null) {
						rowData.add(line);
					}
				} 
				catch (Exception e) {
					// As with the file, partial output is replaced by the single unavailable
					// marker.
					rowData.clear();
					rowData.add(Messages.getString(FILE_CONTENTS_UNAVAILABLE_MSG));
				}
			}
		}
	}
	
	
	/**
	 * Initialize a report from a stream of config file contents.
	 * 
	 * @param configFileInputStream  the stream of config xml file contents.
	 * @param filename  the name of the config file
	 * @return the initialized report
	 */
	public static final ModAppReportType initializeReporting(InputStream configFileInputStream, String filename)
			throws ErrorCodeException {

		ModAppReportType report = createInitializedReport();

		ModRuntimeOptsType runtimeOptions = report.getRuntimeOptions();
		if (runtimeOptions == null) {
			runtimeOptions = ReportHelper.getReportFactory().createModRuntimeOptsType();
			report.setRuntimeOptions(runtimeOptions);
		}

		ModFileDataType fileData = runtimeOptions.getInputFileInfo();
		if (fileData == null) {
			fileData = ReportHelper.getReportFactory().createModFileDataType();
			runtimeOptions.setInputFileInfo(fileData);
		}
		
		// A null filename skips reading the stream entirely, even if a stream was supplied.
		if (filename != null) {

			// Set the file name
			try {
				fileData.setFilename(filename);
			}
			catch (Exception e) {
				fileData.setFilename(Messages.getString(FILE_NAME_UNAVAILABLE_MSG));
			}
		
			ModFileRowContentsType fileRowContents = fileData.getFilerowcontents();
			if (fileRowContents == null) {
				fileRowContents = ReportHelper.getReportFactory().createModFileRowContentsType();
				fileData.setFilerowcontents(fileRowContents);
			}
		
			// Set the file contents.
			List<String> rowData = fileRowContents.getFilerowcontent();
			try {
				// Reads the stream with the platform default charset.
				BufferedReader reader = new BufferedReader(new InputStreamReader(configFileInputStream));

				String line = null;
				while ((line = reader.readLine()) != null) {
					rowData.add(line);
				}
			} 
			catch (Exception e) {
				rowData.clear();
				rowData.add(Messages.getString(FILE_CONTENTS_UNAVAILABLE_MSG));
			}

		}
		else {
			fileData.setFilename(Messages.getString(FILE_NAME_UNAVAILABLE_MSG));
		}
		
		return report;
	}

	
	
	/**
	 * Finalize the reporting.  Sets the end time and the numbers and then dumps 
	 * the report to the output file.
	 * 
	 * @param context  the overall MOD app context object.
	 */
	public static final void finalizeReporting(MaskingContext context) throws ErrorCodeException {
		if (context == null) {
			return;
		}
		
		ModAppReportType report = context.getReport();
		if (report == null) {
			return;
		}
		
		try {
			// The end time is set before the totals are assembled, and both happen before the
			// dump, so the written XML holds the final values. Any failure here becomes error
			// 3783, and nothing is written.
			ReportHelper.setEndTimeAndComputeElapsedTime(report, new Date());
			assembleGlobalStatsAndProcSummary(report);
		
		} 
		catch (Exception ex) {
			throw new ErrorCodeException("IOQDP", 3783, ex.getLocalizedMessage(), ex);
		}
		
		File reportFile = context.getReportFile();
		File htmlReportFile = context.getHTMLReportFile();
		// With no report file in the context, the report is finalized but not written anywhere.
		if (reportFile != null) {
			dumpReportToXML(report, reportFile, htmlReportFile);
		}
	}
	
	
	/**
	 * Finalize the reporting.  Sets the end time and the numbers and then dumps 
	 * the report to the output file.
	 * 	
	 * @param report	the report
	 * @param reportFile  the output report file
	 * @param htmlReportFile  the HTML report (XML report explodable into HTML via a stylesheet)
	 */
	public static final void finalizeReporting(ModAppReportType report, File reportFile, File htmlReportFile) throws ErrorCodeException {

		if (report == null) {
			return;
		}

		try {
			ReportHelper.setEndTimeAndComputeElapsedTime(report, new Date());
			assembleGlobalStatsAndProcSummary(report);
		}
		catch (Exception ex) {
			throw new ErrorCodeException("IOQDP", 3783, ex.getLocalizedMessage(), ex);
		}

		
		if (reportFile == null) {
			// With no report file, the XML goes to standard output and no HTML is produced.
			dumpReportToXML(report, System.out);
		}
		else {
			dumpReportToXML(report, reportFile, htmlReportFile);
		}
	}

	
	// --------------------------------------------------------------------------
	//
	// Internal/utility methods
	//
	// --------------------------------------------------------------------------
	
	
	protected static final ModProcStatusType createInitializedModProcStatus() {
		
		// Uses the field directly, so getReportFactory must have run first.
		// createInitializedModGlobaData does this before calling here.
		ModProcStatusType procStatus = reportFactory.createModProcStatusType();
		procStatus.setErrors(BigInteger.ZERO);
		procStatus.setWarnings(BigInteger.ZERO);
		
		return procStatus;
	}
	
	/**
	 * Dump the report as xml to an output stream.
	 * 
	 */
	public static final void dumpReportToXML(ModAppReportType report, OutputStream outStream) throws ErrorCodeException {
		try
		{
			  JAXBElement<ModAppReportType> reportElement = getReportFactory().createAudit(report);
			  // Binds the whole package, so the ObjectFactory there must know every report type.
			  JAXBContext context = JAXBContext.newInstance("com.ibm.nex.mod.reporting");
			  Marshaller marshaller = context.createMarshaller();
		      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		      marshaller.marshal(reportElement, outStream); // Marshal the report into the output stream
		}
		catch (JAXBException e1)
		{
			throw new ErrorCodeException("IOQDP", 3783, e1.getLocalizedMessage(), e1);
		}
	}

	
	/**
	 * Dump the report to an xml file.
	 * 
	 */
	public static final void dumpReportToXML(ModAppReportType report, File outFile, File htmlFile) throws ErrorCodeException {
		try
		{
			  // htmlFile must not be null. Its path is stored in the report before marshalling so
			  // that the XML records where the HTML lives.
			  report.getProcessDetails().setHtmlReportFile(htmlFile.getAbsolutePath());
			  JAXBElement<ModAppReportType> reportElement = getReportFactory().createAudit(report);
			  JAXBContext context = JAXBContext.newInstance("com.ibm.nex.mod.reporting");
			  Marshaller marshaller = context.createMarshaller();
		      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		      marshaller.marshal(reportElement, outFile); // Marshal the report into the xml output file
     
		      // The HTML is built from the XML file just written, so this must follow the marshal
		      // call.
		      createHTML(outFile, htmlFile);
		}
		catch (JAXBException e1)
		{
			throw new ErrorCodeException("IOQDP", 3783, e1.getLocalizedMessage(), e1);
		}
	}

	
	/**
	 * Create an HTML report from the xml report and apply the embedded stylesheet.
	 * 
	 * @param xmlFileIn  the XML file (input)
	 * @param htmlFileOut  the HTML (output) file
	 */
	private static final void createHTML(File xmlFileIn, File htmlFileOut) throws ErrorCodeException {
		InputStream xslInStream = null;
		OutputStream htmlFile = null;
		try
		{
		   // Point to the Xalan engine.
		   System.setProperty("javax.xml.transform.TransformerFactory", "org.apache.xalan.processor.TransformerFactoryImpl");
		   TransformerFactory transformFactory = TransformerFactory.newInstance();	
		   
		   xslInStream = getInternalStylesheetUrl().openStream();
		   Source xslFile = new StreamSource(xslInStream);
		   Source xmlFile = new StreamSource(xmlFileIn);
		   htmlFile = new FileOutputStream(htmlFileOut);

		   Transformer transform = transformFactory.newTransformer(xslFile);
		   transform.transform(xmlFile, new StreamResult(htmlFile));
		}
		catch (Throwable e)
		{
			// Catches Throwable, including the failure to find the stylesheet or Xalan. All such
			// failures are reported as 3831, apart from the XML errors reported as 3783.
			throw new ErrorCodeException("IOQDP", 3831, e.getLocalizedMessage(), e);
		}
		finally
		{
			closeQuietly(xslInStream);
			closeQuietly(htmlFile);
		}

	}

	private static void closeQuietly(Closeable stream) {
		if (stream == null) {
			return;
		}
		try {
			stream.close();
		}
		catch (IOException e) {
			// Nothing more can be done here.
		}
	}

	
	/**
	 * Process the fileInfo structures to compute the global stats errors/warnings/info.  Also
	 * process to compute the total numbers, such as number of files processed, number of 
	 * elements masked, etc.
	 * 
	 * @param report  the report to update
	 * 
	 */
	public static final void assembleGlobalStatsAndProcSummary(ModAppReportType report) {
		
		if (report == null) {
			throw new IllegalArgumentException("Report cannot be null");
		}
	
		BigInteger errors = BigInteger.ZERO;
		BigInteger warnings = BigInteger.ZERO;
		BigInteger infos = BigInteger.ZERO;
		BigInteger numFilesProcessed = BigInteger.ZERO;
		BigInteger numFilesSkipped = BigInteger.ZERO;
		
		BigInteger numElementsMasked = BigInteger.ZERO;
		BigInteger numElementsNotMasked = BigInteger.ZERO;
		BigInteger numElementsSkipped = BigInteger.ZERO;
		
		ModProcInfoType processDetails = report.getProcessDetails();
		if (processDetails != null) {

			List<ModProcDataSourceInfoType> procFileInfoList = processDetails.getDataSourceInfo();
			if (procFileInfoList != null) {
	
				for(ModProcDataSourceInfoType procFileInfo : procFileInfoList) {
					
					ModProcStatusType status = procFileInfo.getStatus();

					if (status != null) {
						// A data source counts as processed only when it has a status. Entries
						// without one are counted as skipped, and their numbers are ignored.
						numFilesProcessed = numFilesProcessed.add(BigInteger.ONE); 
						
						BigInteger fileErrs = status.getErrors();
						if (fileErrs != null) {
							errors = errors.add(fileErrs);
						}
						
						BigInteger fileWarns = status.getWarnings();
						if (fileWarns != null) {
							warnings = warnings.add(fileWarns);
						}
						
						BigInteger fileInfos = status.getInfos();
						if (fileInfos != null) {
							infos = infos.add(fileInfos);
						}
						
						// BigInteger.add throws on a null element count. Any sums already made for
						// this entry are kept, and the rest of its counts are dropped.
						try {
							numElementsMasked = numElementsMasked.add(procFileInfo.getElementsMasked());
							numElementsNotMasked = numElementsNotMasked.add(procFileInfo.getElementsNotMasked());
							numElementsSkipped = numElementsSkipped.add(procFileInfo.getElementsSkipped());
						}
						catch(Throwable e) {
							// Nop. Just use what we've got.
						}
					}
					else {
						numFilesSkipped = numFilesSkipped.add(BigInteger.ONE);
					}
				}
			}
		}

		// Update the global status
		ModGlobalDataType globals =  report.getResult();		
		if (globals == null) {
			globals = getReportFactory().createModGlobalDataType();
			report.setResult(globals);
		}
		
		ModProcStatusType globalStatus = globals.getStatus();
		if (globalStatus == null) {
			globalStatus = getReportFactory().createModProcStatusType();
			globals.setStatus(globalStatus);
		}
		
		// Overwrites rather than adds to the global counts, so calling this twice gives the same
		// result.
		globalStatus.setErrors(errors);
		globalStatus.setWarnings(warnings);
		globalStatus.setInfos(infos);
		

		// Update the process summary
		ModProcSummaryType summary = report.getProcessSummary();
		if (summary == null) {
			summary = getReportFactory().createModProcSummaryType();
			report.setProcessSummary(summary);
		}
		
		// The summary is rebuilt entirely from the per-source entries. Values set earlier through
		// setFilesProcessed and similar calls are replaced.
		summary.setFilesProcessed(numFilesProcessed);
		summary.setFilesSkipped(numFilesSkipped);
		summary.setElementsMasked(numElementsMasked);
		summary.setElementsNotMasked(numElementsNotMasked);
		summary.setElementsSkipped(numElementsSkipped);
		
	}
	
	
	protected static final ModGlobalDataType createInitializedModGlobaData() throws IllegalArgumentException, DatatypeConfigurationException {
		
		ObjectFactory factory = getReportFactory();
		ModGlobalDataType globalData = factory.createModGlobalDataType();

		Date now = new Date();
		// Start and end are set to the same instant, so a report that is never finalized shows
		// zero elapsed time.
		globalData.setStartTime(modDatetimeFromDate(now));
		globalData.setEndTime(modDatetimeFromDate(now));
		
		// Elapsed time will be set from dates for start and end times at wrap up
		ModTimeIntervalType elapsedTime = factory.createModTimeIntervalType();
	    elapsedTime.setValue(BigInteger.ZERO);
	    globalData.setElapsedTime(elapsedTime);
	    
		globalData.setUser(System.getProperty("user.name"));
		
		 try {
			 // If the host name cannot be resolved, a localized placeholder is used instead of
			 // failing report creation.
			 globalData.setMachine(InetAddress.getLocalHost().getHostName());
		 }
		 catch (UnknownHostException e) {
			 globalData.setMachine(Messages.getString(LOCAL_MACHINE_MSG));
		 }
	
		 globalData.setStatus(createInitializedModProcStatus());
		
		 return globalData;
		 
	}

	
	private static ModProcInfoType createInitializedModProcInfo() {
		ModProcInfoType processDetails = 
				getReportFactory().createModProcInfoType();
		return processDetails;
	}

	
	private static ModRuntimeOptsType createInitializedRuntimeOpts()
	{
		ModRuntimeOptsType runtimeOptions = 
				getReportFactory().createModRuntimeOptsType();

		runtimeOptions.setInputFileInfo(getReportFactory().createModFileDataType());
		return runtimeOptions;
	}

	
	private static ModProcSummaryType createInitializedProcessSummary() {
		ModProcSummaryType procSummary = 
				getReportFactory().createModProcSummaryType();

		// Elements skipped is left unset here. assembleGlobalStatsAndProcSummary fills it in at
		// finalize time.
		setFilesProcessed(procSummary, 0);
		setFilesSkipped(procSummary, 0);
		setElementsMasked(procSummary, 0);
		setElementsNotMasked(procSummary, 0);
		
		return procSummary;
	}
	
	/**
	 * Get the URL of the internal xslt stylesheet to be used
	 * to create the HTML from XML report.
	 * 
	 * @return  the URL to the stylesheet
	 */
	protected static URL getInternalStylesheetUrl() {

		// An empty name resolves to this class's package directory. The stylesheet is therefore
		// expected beside ReportHelper.class, in a directory or in a jar.
		URL url = ReportHelper.class.getResource("");
		if (url == null)
			throw new IllegalStateException("Could not locate XML stylesheet resource directory.");
		
		try {
			// Resolves the name relative to the package directory, for example
			// ".../com/ibm/nex/mod/reporting/" + "ModAppReportHtml.xsl". A null return makes
			// openStream in createHTML throw, and that is reported as error 3831.
			return new URL(url, XML_STYLESHEET);
		}
		catch (MalformedURLException e) {
			return null;
		}
	}

	/**
	 * Get the external URL of the xslt stylesheet in the directory
	 * of the report file.
	 * @param reportFile 
	 * 
	 * @return  a string representing the URL to the stylesheet
	 */
	protected static String getStylesheetOutputURL(File reportFile) {
		if (reportFile == null) {
			return null;
		}

		// Get the output dir from the report file.
		File reportDir = reportFile.getParentFile();
		// A report file given without a directory part has no parent, so no URL can be built.
		if (reportDir == null) {
			return null;
		}

		File stylesheetOutFile = new File(reportDir, XML_STYLESHEET);
		try {
			// For example, a report at /out/run/report.xml gives
			// "file:/out/run/ModAppReportHtml.xsl".
			return stylesheetOutFile.toURI().toURL().toExternalForm();
		}
		catch (MalformedURLException e) {
			return null;
		}
	}

	
	/**
	 * Get the URL of the embedded stylesheet.
	 * 
	 * @return  the stylesheet URL, or the stylesheet name if no URL can be derived
	 */
	protected static String getStylesheetURL() {
		
		try {
			URL returnUrl = getInternalStylesheetUrl();
			returnUrl = deriveFileUrl(returnUrl);
			if (returnUrl == null) {
				// The bare name works as a relative reference only if the stylesheet sits beside
				// the output.
				return XML_STYLESHEET;
			}
			else {
				return returnUrl.toExternalForm();
			}	
		}
		catch (Exception e) {
			return XML_STYLESHEET;
		}
	}
	
	
	/**
	 * Derive a file URL to the template in the directory containing the jar.
	 * Ugly external dependency on name of jar.
	 * 
	 * @param inUrl The URL from which to derive the file URL.
	 * @return The file URL or null if the original is not a jar URL.
	 */
	protected static URL deriveFileUrl( URL inUrl ) {
		if ( inUrl == null )
			return null;

		String protocol = inUrl.getProtocol();

		// If this is already a file, return null
		if ( protocol.equals( "file" ) ) //$NON-NLS-1$
			return null;

		// If this is a jar, point at the template beside the jar
		if ( protocol.equals( "jar" ) ) { //$NON-NLS-1$

			// Strip the leading "jar:"
			String urlString = inUrl.toExternalForm();
			// Example:
			// "jar:file:/opt/lib/ioqmoda.jar!/com/ibm/nex/mod/reporting/ModAppReportHtml.xsl"
			// becomes "file:/opt/lib/ioqmoda.jar!/com/ibm/nex/mod/reporting/ModAppReportHtml.xsl".
			// The steps below cut it down to "file:/opt/lib/ModAppReportHtml.xsl".
			urlString = urlString.replaceFirst( "jar:", "" ); //$NON-NLS-1$ //$NON-NLS-2$

			// Parse urlString so I can replace the last segment (template name) by filename of
			// template in output directory
			int lastSlashIdx = urlString.lastIndexOf( '/' );
			if ( lastSlashIdx == -1 ) {
				return null;
			}
			String templateName = urlString.substring( lastSlashIdx + 1 );

			// Replace everything in urlString after the jar by the template name
			int jarNameIdx = urlString.lastIndexOf( JAR_NAME + "!" ); //$NON-NLS-1$
			if ( jarNameIdx == -1 ) {
				return null;
			}
			// Keeps everything up to the jar file name, which is the jar's directory plus its
			// trailing slash, and appends the stylesheet name.
			urlString = urlString.substring( 0, jarNameIdx ) + templateName;

			try {
				return new URL( urlString );
			}
			catch ( MalformedURLException exception ) {
				return null;
			}
		}

		// We know nothing about this protocol. Return null.
		return null;
	}
	
	/**
	 * Copy the contents of <code>inputStream</code> to <code>outputStream</code>. Each stream is
	 * also closed.
	 * @param inputStream The stream on which to read
	 * @param outputStream The stream on which to write
	 * @exception IOException if the streams should be null or if an I/O exception occurs during the
	 *            copy operation
	 */
	protected static void copy( InputStream inputStream, OutputStream outputStream )
			throws IOException {

		if ( inputStream == null || outputStream == null )
			throw new IOException( "Null input or output stream" ); //$NON-NLS-1$

		// Create a buffer to be used reading each stream
		byte[] buffer = new byte[ 4096 ];

		int length;
		// read returns -1 at end of stream, which ends the loop. Each chunk is at most 4096 bytes.
		do {
			length = inputStream.read( buffer );
			if ( length > 0 )
				outputStream.write( buffer, 0, length );
		}
		while ( length > 0 );

		// Both streams are closed here, so callers must not reuse them after a successful copy.
		inputStream.close();
		outputStream.close();
	}
	

}
