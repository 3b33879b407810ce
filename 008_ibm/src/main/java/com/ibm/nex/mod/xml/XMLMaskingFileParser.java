package com.ibm.nex.mod.xml;

import com.ctc.wstx.sr.BasicStreamReader;
import com.ibm.nex.core.error.Severity;
import com.ibm.nex.mod.Messages;
import com.ibm.nex.mod.io.TextFileOutput;
import com.ibm.nex.mod.logging.AbstractModLoggable;
import com.ibm.nex.mod.workqueue.DataPresence;
import com.ibm.nex.mod.workqueue.WorkItem;
import com.ibm.nex.mod.workqueue.xml.Element;
import com.ibm.nex.odpp.ODPPErrorCodeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Stack;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NullCipher;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;

public class XMLMaskingFileParser extends AbstractModLoggable {
	
	public final static String COPYRIGHT = "\ufffd Copyright Sample Vendor 2013";	

    // Use a static initializer block to select the Woodstox StAX implementation.
    static {
        // Runs once at class load and sets a JVM-wide property, so every later
        // XMLInputFactory.newInstance() in the process also picks Woodstox.
        System.setProperty("javax.xml.stream.XMLInputFactory", "com.ctc.wstx.stax.WstxInputFactory");
    }
    private static final String INFO_XML_READER_IMPLEMENTATION = "XMLMaskingFileParser_ImplementationStatus";
    private static final String INFO_XML_READER_UNABLE_TO_CREATE_OUTPUT = "XMLMaskingFileParser_UnableToCreateOutputFile";
    private static final String KEY_UNAVAILABLE_MSG = "MaskingWorker_KeyUnavailable";
    
    private File file;
    private File outputDirectory;
    private String rowPath;
    private List<String> columnPaths;
    private BasicStreamReader reader;
    private WorkItem workItem;
    private OutputStream csvWriter;
    private FileWriter mapWriter;
    private Cipher encryptionCipher;
    private TextFileOutput exceptionOutput = null;

    public XMLMaskingFileParser(File file, File outputDirectory, String rowPath,
        List<String> columnPaths, WorkItem workItem, Cipher encryptionCipher, TextFileOutput exceptionOutput) {

    	super();
    	
        this.file = file;
        this.outputDirectory = outputDirectory;
        this.rowPath = rowPath;
        this.columnPaths = columnPaths;
        this.workItem = workItem;
        this.encryptionCipher = encryptionCipher;
        this.exceptionOutput = exceptionOutput;
    	debug("XMLMaskingFileParser: exceptionOutput is " +
    			((exceptionOutput != null) ? exceptionOutput.getFile().getAbsolutePath() : "<null>"));
    }
    public XMLMaskingFileParser(File file, File outputDirectory, String rowPath,
            List<String> columnPaths, WorkItem workItem, Cipher encryptionCipher) {

        super();
        
        this.file = file;
        this.outputDirectory = outputDirectory;
        this.rowPath = rowPath;
        this.columnPaths = columnPaths;
        this.workItem = workItem;
        this.encryptionCipher = encryptionCipher;
    }
    

    public XMLMaskingFileParser(File file, File outputDirectory, String rowPath, List<String> columnPaths, WorkItem workItem) {
    	
        super();
        
        this.file = file;
        this.outputDirectory = outputDirectory;
        this.rowPath = rowPath;
        this.columnPaths = columnPaths;
        this.encryptionCipher = new NullCipher();
        this.workItem = workItem;
    }

    public XmlCsvCreationResult createCsvFromXmlInput(boolean isDebugEnabled) throws IOException {
        int numColumns = columnPaths.size();
        // Before the first row element, the map record has numColumns slots, not 2*numColumns; it
        // is replaced at each row start.
        String[] currentRecord = initializeRecord(numColumns);
        String[] currentMapRecord = initializeRecord(numColumns);
        Stack<String> currentPath = new Stack<String>();
        String baseRecordPath = getBaseRecordPath();
        LinkedHashMap<String, Integer> elementPathsToODPPFieldIndexes = getFullyQualifiedElementPaths();
        File inputDirectory = file.getParentFile();
        File csvFile = null;
        File mapFile = null;
        long recordCount = 1;
        boolean fatalDatapresenceError = false;
        
        try {
        	File realOutputDirectory = outputDirectory;
        	if (realOutputDirectory == null) {
        		realOutputDirectory = inputDirectory;
        	}
            csvFile = XMLMaskingWorker.createInterimFile(file, ".csv", realOutputDirectory);
            mapFile = XMLMaskingWorker.createInterimFile(file, ".map", realOutputDirectory);
            // CSV bytes pass through the cipher; the map file is written in plain text.
            csvWriter = new CipherOutputStream(new FileOutputStream(csvFile), this.encryptionCipher);
            mapWriter = new FileWriter(mapFile);
            
        } catch (IOException ioe) {
            error(Messages
                    .getString(XMLMaskingFileParser.INFO_XML_READER_UNABLE_TO_CREATE_OUTPUT),
                    ioe.getLocalizedMessage());
            throw ioe;
        }

        // Initialize the reader
        XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
        // Do not resolve external entities of the input document
        xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        FileInputStream inputStream = null;
        try {
        	// A missing or empty charset is written back to the work item as UTF-8, so later
        	// writes encode with the same charset used for reading.
        	if (workItem.getCharsetName() == null || workItem.getCharsetName().isEmpty()) {
        		workItem.setCharsetName(Charset.forName("UTF-8").name());
        	}
            // The cast requires the Woodstox reader; another StAX implementation would fail here
            // with ClassCastException.
            inputStream = new FileInputStream(file);
            this.reader = (BasicStreamReader)xmlInputFactory.createXMLStreamReader(inputStream, workItem.getCharsetName());
            debug(Messages.getString(XMLMaskingFileParser.INFO_XML_READER_IMPLEMENTATION) , reader.getClass().getCanonicalName());
        } catch (FileNotFoundException e) {
        	ODPPErrorCodeException newException = new ODPPErrorCodeException("IOQDP", 3744, new String[]{file.getName(), e.getLocalizedMessage()});
            error(newException);
            throw newException;
        } catch (XMLStreamException e) {
        	ODPPErrorCodeException newException = new ODPPErrorCodeException("IOQDP", 3741, e.getLocalizedMessage());
            error(newException);
            if (inputStream != null) {
                inputStream.close();
            }
            throw newException;
        }

        try {
	        int previousEvent = -1;
	        while(reader.hasNext()) {
	            int event = reader.next();
	            switch (event) {
	            case XMLStreamConstants.START_DOCUMENT:
	                currentPath.clear();
	                break;
	            case XMLStreamConstants.END_DOCUMENT:
	                // Both writers are closed once the document ends; a later write would fail.
	                csvWriter.flush();
	                mapWriter.flush();
	                csvWriter.close();
	                mapWriter.close();
	                break;
	            case XMLStreamConstants.START_ELEMENT: {
	                String startElement = reader.getLocalName();
	                String path = getChildPath(currentPath, startElement);
	                currentPath.push(path);
	                if (baseRecordPath.equals(path)) {
	                    // Clear the existing record.
	                	currentRecord = null;
	                	currentMapRecord = null;
	                    currentRecord = initializeRecord(numColumns);
	                    // The map record holds two slots per column, an offset and a length, so
	                    // three columns give six entries.
	                    currentMapRecord = initializeRecord(2*numColumns);
	                }
	                break;
	            }
	            case XMLStreamConstants.END_ELEMENT: {
	                // Every END_ELEMENT pops exactly one path pushed at START_ELEMENT, keeping the
	                // stack in step with nesting.
	                if (currentPath.pop().equals(baseRecordPath)) {
	                    // Write out the current row

	                	if (checkMetadataConformance(currentRecord, currentMapRecord, recordCount)) {
	                		fatalDatapresenceError = true;
	                	}
		                
	        			writeRecord(currentRecord, csvWriter);
	                    writeRecord(currentMapRecord, mapWriter);
	                    recordCount++;
	                    
	                    // Clearing the records makes text for a mapped column outside a row
	                    // element raise the IllegalStateException below.
	                    currentRecord = null;
	                    currentMapRecord = null;

	                }
	                break;
	            }
	            case XMLStreamConstants.CHARACTERS: {
	                Integer idx = elementPathsToODPPFieldIndexes.get(currentPath
	                        .peek());
	                // Only text whose full path matches a configured column is kept; other text is
	                // ignored.
	                if ((idx != null) && (idx != -1)) {
	                	
	                	String value = null;
	                	
	                	if ((currentRecord != null) && (currentMapRecord != null)) {
	    	                value = reader.getText();
	    	                // A text event that directly follows another one is appended to it, so
	    	                // text split over several events is kept whole; a repeated element
	    	                // starts its value afresh.
	    	                if (previousEvent != XMLStreamConstants.CHARACTERS) {
	    	                    currentRecord[idx] = value;
	    	                    // Offset is the character position of this text in the source, and
	    	                    // length is its char count; together they let masked values be put
	    	                    // back into the XML.
	    	                    currentMapRecord[2*idx] = Long.toString(reader.getLocationInfo().getStartingCharOffset()); 
	    	                } else {
	    	                    currentRecord[idx] = currentRecord[idx] + value;
	    	                }
	    	                currentMapRecord[2*idx+1] = Integer.toString(currentRecord[idx].length()); 
	                	}
	                	else {
	                		String currentElement = currentPath.peek();
	                		int pos = currentElement.lastIndexOf('/');
	                		if (pos != -1) {
	                			currentElement = currentElement.substring(pos+1);
	                		}
	                		throw new IllegalStateException(
	                				String.format("The current record has not been initialized. Element:[%s], Line:[%d], Column:[%d]", 
	                										currentElement, 
	                										reader.getLocation().getLineNumber(), 
	                										reader.getLocation().getColumnNumber()));
	                	}
	                }
	                break;
	            }
	            } // switch
	            previousEvent = event;
	        }
        } catch(XMLStreamException e) {
        	ODPPErrorCodeException newException = new ODPPErrorCodeException("IOQDP", 3744, new String[]{file.getName(), e.getLocalizedMessage()});
            error(newException);
            csvWriter.flush();
            mapWriter.flush();
            csvWriter.close();
            mapWriter.close();
            if (!isDebugEnabled) {
            	// Partial output files are kept only when debugging is enabled.
            	csvFile.delete();
            	mapFile.delete();
            }
            throw newException;
        } catch(IOException e) {
        	ODPPErrorCodeException newException = new ODPPErrorCodeException("IOQDP", 3744, new String[]{file.getName(), e.getLocalizedMessage()});
            error(newException);
            csvWriter.flush();
            mapWriter.flush();
            csvWriter.close();
            mapWriter.close();
            if (!isDebugEnabled) {
            	csvFile.delete();
            	mapFile.delete();
            }
            throw newException;
        } finally {
            try {
                reader.close();
            } catch (XMLStreamException e) {
                // the underlying stream is closed below
            }
            inputStream.close();
        }
        
        if (fatalDatapresenceError) {
        	throw new ODPPErrorCodeException("IOQDP", 3884);
        }
        else {
        	// Return the XML to CSV conversion result to the masking worker so that changes in the
        	// value and length of the fields in the csv can be mapped back to the original XML file. 
        	return new XmlCsvCreationResult(csvFile, mapFile);
        }
    }
    
    /**
     * Generate a path representing the new child node
     * 
     * @param xmlLocationAsPath
     * @param nodeName
     * @return
     */
    private String getChildPath(Stack<String> xmlLocationAsPath, String nodeName) {

        // Each pushed entry is a full path, so the child path is the top entry plus "/name", for
        // example "/a/b" plus "c" gives "/a/b/c".
        StringBuffer currentPath = new StringBuffer();
        
        if (xmlLocationAsPath.size() > 0) {
        	currentPath.append(xmlLocationAsPath.peek());
        }
        
        currentPath.append('/');
        currentPath.append(nodeName);
        
        return currentPath.toString();
    }

    
    /**
     * Convert a path to a normalized form (a leading slash is present and a
     * trailing slash is removed)
     * 
     * @param path
     * @return
     */
    private String getNormalizedPath(String path) {
    	
    	int length = path.length();
    	
    	// An empty path maps to the root "/".
    	if (length == 0) {
    		return "/";
    	}
    	
    	StringBuffer ret = new StringBuffer();
    	
    	if (path.charAt(0) != '/') {
    		ret.append('/');
    	}
    	
		// Only one trailing slash is removed; for example "a/b/" becomes "/a/b".
		if (path.charAt(length-1) == '/') {
			length--;
		}

		ret.append(path.substring(0, length));
    	
    	return ret.toString();
    }
    
    /**
     * Generates an xmlpath that identifies the row for records. This is
     * needed to make sure that when we get character data we identify it
     * appropriately.
     * 
     * @return
     */
    private String getBaseRecordPath() {
    	return getNormalizedPath(rowPath);
    }
    
    /**
     * Generate a list fully qualified XML paths from the passed ODPP columns
     * paths to the current row path.
     * 
     * @return
     */
    private LinkedHashMap<String, Integer> getFullyQualifiedElementPaths() {
        String baseRecordPath = getBaseRecordPath();
        LinkedHashMap<String, Integer> ret = new LinkedHashMap<String, Integer>();
   
        int index = 0;
        
        for (String columnPath : columnPaths) {
        	// An empty column path points at the row element itself.
        	if (columnPath.length() == 0) {
        		ret.put(baseRecordPath, index);
        	}
        	else {
                StringBuffer currentPath = new StringBuffer(); 
	            currentPath.append(baseRecordPath);
	            currentPath.append(getNormalizedPath(columnPath));
                // Columns with the same resolved path share one key, so the later index wins.
                ret.put(currentPath.toString(), index);
        	}
        	index++;
        }
        
        return ret;
    }

    // io methods
    private void writeRecord(String[] currentRecord, OutputStreamWriter writer)
            throws IOException {
    	
        for (int i = 0; i < currentRecord.length; i++) {
        	
            String field = currentRecord[i];
            writer.write(field);
            if (i != (currentRecord.length - 1)) {
                writer.write(',');
            } else {
                writer.write(System.getProperty("line.separator"));
            }
        }

        writer.flush();
    }

    
    private void writeRecord(String[] currentRecord, OutputStream writer)
            throws IOException {
    	
    	// The wrapper is flushed but never closed, so the underlying CSV stream stays open for
    	// later rows. Fields are separated by NUL, which XML text cannot hold, so a comma in a value
    	// stays in its field.
    	OutputStreamWriter outputWriter = new OutputStreamWriter(writer, workItem.getCharsetName());
    	
    	StringBuilder builder = new StringBuilder();
        
        for (int i = 0; i < currentRecord.length; i++) {
        	
            String field = currentRecord[i];
            // Encoding and decoding each field in the work item charset makes characters that
            // charset cannot represent come out as replacement characters.
            builder.append(new String(field.getBytes(workItem.getCharsetName()), workItem.getCharsetName()));
            if (i != (currentRecord.length - 1)) {
                builder.append('\0');
            } else {
                builder.append(System.getProperty("line.separator"));
            }
        }

        outputWriter.write(builder.toString());
        outputWriter.flush();
    }



    /**
     * Allocate the space for the new field values and reset their values
     * @param numElements
     * @return
     */
    private String[] initializeRecord(int numElements) {
    
        String[] record = new String[numElements];
        
        for (int i = 0; i < numElements; i++) {
            record[i] = "";
        }
        
        return record;
    }
    
    /**
     * get a key string for a given record identified by column sequences
     * 
     * @return the key values joined by the delimiter
     */
    protected String getKeyString(String[] record, int[] keySequence, char delimiter) {
        StringBuilder keyBuilder = new StringBuilder();
        String keyString = null;

        if ((keySequence == null) || (keySequence.length == 0)) {
            // no KEY defined, return key not available
            keyString = Messages.getString(KEY_UNAVAILABLE_MSG);
        } else {

            // A zero delimiter falls back to a comma.
            if (delimiter == 0) {
                delimiter = ',';
            }
            // clear the string buffer
            keyBuilder.setLength(0);
            // load up the buffer with data
            for (int i = 0; i < keySequence.length; i++) {
                // add in the delimiter (for columns other than the initial column)
                if (i > 0) {
                    keyBuilder.append(delimiter);
                }

                // Key sequence values are 1-based column numbers; a value of 0 or greater than the
                // record length throws ArrayIndexOutOfBoundsException.
                keyBuilder.append( record[keySequence[i]-1]);

            }
            // now get the string value from the buffer
            keyString = keyBuilder.toString();
        }

        // clear the string buffer
        keyBuilder.setLength(0);

        return keyString;
    }

    /**
     * Warn if the data record being processed does not conform to the data 
     * presence defined in the metadata. If a record is missing an element 
     * whose data presence is mandatory, the record is reported as fatal.
     * 
     * @param currentRecord
     *            - The current record
     * @param currentMapRecord
     *            - The map from csv to XML
     * @param recordCount
     *            - The current count of records
     * @return true if a mandatory element is missing
     */
	protected boolean checkMetadataConformance(String[] currentRecord, String[] currentMapRecord, long recordCount) {

	    boolean isFatalError = false;
		Element [] elementArray = null;
		boolean isStrictMetadata = false;
		
		if (workItem != null) {
			elementArray = workItem.getElementArray();
			isStrictMetadata = workItem.isStrictMetadata();
		}
        
    	for (int idx = 0; idx < currentRecord.length; idx++) {
    		// A field counts as missing when no text was seen for it, since its length slot keeps
    		// the initial empty string.
    		if (currentMapRecord[2*idx+1].isEmpty()) {
    			if (elementArray != null && elementArray.length > idx) {
    				// An element with no data presence is reported only under strict metadata.
    				if (elementArray[idx].getDatapresence() == null && isStrictMetadata) {
    					recordNonConformingRecord(currentRecord, recordCount, false);
    				} else if (elementArray[idx].getDatapresence() == DataPresence.warn) {
    					recordNonConformingRecord(currentRecord, recordCount, false);	
    				} else if (elementArray[idx].getDatapresence() == DataPresence.mandatory) {
    					
    					recordNonConformingRecord(currentRecord, recordCount, true);	    					
    					isFatalError = true;  // The caller throws an ODPPErrorCodeException once the file is parsed.
    				}
    			}
    		}
    	}
    	
    	return isFatalError;
    }
    
    
    /**
     * Record information about a record in this LOB that does not conform with the data presence in the metadata
     * 
     * @param currentRecord - The current record
     * @param recordCount - The current count of records
     */
	protected void recordNonConformingRecord(String[] currentRecord, long recordCount, boolean isFatal) {
		String recordKey = getKeyString(currentRecord, workItem.getKeySequence(), ',');
		debug((isFatal ? "FATAL" : "WARN") + ": Record " + recordCount + " with key \"" + recordKey + "\" does not conform to metadata. It is missing one or more elements.");
	    
	    try {
	    	// Messages go to the exception file when it is open; otherwise, or if writing it
	    	// throws, they go to the log at error or warning level.
	    	if (this.exceptionOutput != null && this.exceptionOutput.isOpen()) {	
		    	this.exceptionOutput.writeText(
		    			getFormattedDitaMessage("IOQDP", 3886, 
		    									(isFatal ? Severity.ERROR : Severity.WARNING), 
		    									String.valueOf(recordCount), 
		    									recordKey)
		    	);
	    	} else {
	    		if (isFatal) {
	    			error("IOQDP", 
	    				3886, 
		    			"Record {0} with key ''{1}'' does not conform to metadata. It is missing one or more elements.", 
		    			new String[]{String.valueOf(recordCount), recordKey});
	    		} else {
	    			warn("IOQDP", 
	    	    			3886, 
	    	    			"Record {0} with key ''{1}'' does not conform to metadata. It is missing one or more elements.", 
	    	    			new String[]{String.valueOf(recordCount), recordKey});
	    		}
	    	}
	    } catch (Throwable e) {
    		if (isFatal) {
    			error("IOQDP", 
    				3886, 
	    			"Record {0} with key ''{1}'' does not conform to metadata. It is missing one or more elements.", 
	    			new String[]{String.valueOf(recordCount), recordKey});
    		} else {
    			warn("IOQDP", 
    	    			3886, 
    	    			"Record {0} with key ''{1}'' does not conform to metadata. It is missing one or more elements.", 
    	    			new String[]{String.valueOf(recordCount), recordKey});
    		}
	    }

	}
	
}
