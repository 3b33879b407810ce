package com.ibm.nex.installer.wasce.merge;

import com.ibm.nex.installer.wasce.merge.internal.Messages;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;

/**
 * This class merges the key/value content of two WASCE files.
 */
public class FileMerger {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014";
	
	/**
	 * Also used as the regex in split, where "=" has no special meaning.
	 */
	public static final String VALUE_DELIMITER = "=";
	
	//key is the value to the left of the "VALUE_DELIMITER"
	//value is the value to the right of the "VALUE_DELIMITER"
	private Map<String, String> contents = new LinkedHashMap<String, String>();
	
	/**
	 * Merges the appropriate files.
	 * @param sourceFile the source file to merge with the destination file
	 * @param destFile the destination file to be merged
	 * @throws CoreException 
	 */
	public void mergeFiles(File sourceFile, File destFile) throws CoreException {
		if (sourceFile == null || destFile == null) {
			
			String explanation = Messages.getString("FileMerger.InvalidFileExplanation");  //$NON-NLS-1$
			String message = Messages.getString("FileMerger.InvalidFileMessage"); //$NON-NLS-1$
			String action = Messages.getString("FileMerger.InvalidFileAction"); //$NON-NLS-1$
			
			throw new CoreException(IMStatusFactory.createErrorStatus(explanation, action, message));
		}
		
		if (!sourceFile.isFile()) {
			String explanation = Messages.getString("FileMerger.MissingFileExplanation");  //$NON-NLS-1$
			String message = MessageFormat.format(Messages.getString("FileMerger.MissingFileMessage"), new Object[] { sourceFile.getAbsolutePath() }).toString(); //$NON-NLS-1$
			String action = MessageFormat.format(Messages.getString("FileMerger.MissingFileAction"), new Object[] { sourceFile.getAbsolutePath() }).toString(); //$NON-NLS-1$
			
			throw new CoreException(IMStatusFactory.createErrorStatus(explanation, action, message));
		}
		
		if (!destFile.isFile()) {
			String explanation = Messages.getString("FileMerger.MissingFileExplanation");  //$NON-NLS-1$
			String message = MessageFormat.format(Messages.getString("FileMerger.MissingFileMessage"), new Object[] { destFile.getAbsolutePath() }).toString(); //$NON-NLS-1$
			String action = MessageFormat.format(Messages.getString("FileMerger.MissingFileAction"), new Object[] { destFile.getAbsolutePath() }).toString(); //$NON-NLS-1$
			
			throw new CoreException(IMStatusFactory.createErrorStatus(explanation, action, message));
		}
		
		//read source file
		populateFileMap(sourceFile);
		
		//read dest file
		populateFileMap(destFile);
		
		//write to destination file
		writeFile(destFile);
		
		//flush the map
		contents.clear();
	}


	/**
	 * Writes the formated file.
	 * @param destFile the file to write the merged content to
	 * @throws CoreException 
	 */
	private void writeFile(File destFile) throws CoreException {
		if (destFile == null) {
			String explanation = Messages.getString("FileMerger.InvalidFilePassedExplanation");  //$NON-NLS-1$
			String message = Messages.getString("FileMerger.InvalidFilePassedMessage"); //$NON-NLS-1$
			String action = Messages.getString("FileMerger.InvalidFilePassedAction"); //$NON-NLS-1$
			
			throw new CoreException(IMStatusFactory.createErrorStatus(explanation, action, message));
		}
		
		try {
			// FileWriter truncates the destination, so it ends up holding exactly the merged map.
			// Both reading and writing use the platform default charset.
			FileWriter output = new FileWriter(destFile);
			String line = null;
			//use the platform line separator
			String newLine = System.getProperty("line.separator"); //$NON-NLS-1$
			
			for (Map.Entry<String, String> cursor : contents.entrySet()) {
				line = new StringBuilder( cursor.getKey() )
						.append( cursor.getValue() )
						.toString();
				
				output.write( new StringBuilder( line ).append( newLine ).toString() );
				
				line = null;
			}
			
			output.close();
		} catch (Exception e) {
			String explanation = Messages.getString("FileMerger.UnableToWriteFileExplanation");  //$NON-NLS-1$
			String message = Messages.getString("FileMerger.UnableToWriteFileMessage"); //$NON-NLS-1$
			String action = Messages.getString("FileMerger.UnableToWriteFileAction"); //$NON-NLS-1$
			
			throw new CoreException(IMStatusFactory.createErrorStatus(explanation, action, message));
		}
	}
	
	private void populateFileMap(File inputFile) throws CoreException {
		if (inputFile == null) {
			String explanation = Messages.getString("FileMerger.InvalidFilePassedExplanation");  //$NON-NLS-1$
			String message = Messages.getString("FileMerger.InvalidFilePassedMessage"); //$NON-NLS-1$
			String action = Messages.getString("FileMerger.InvalidFilePassedAction"); //$NON-NLS-1$
			
			throw new CoreException(IMStatusFactory.createErrorStatus(explanation, action, message));
		}
		
		try {
			BufferedReader input = new BufferedReader( new InputStreamReader( new FileInputStream( inputFile ) ) );
			
			String line = null;
			String[] lineArray = null;
			
			while ((line = input.readLine()) != null) {
				// Limit 2 splits at the first "=" only, so "url=x=y" gives key "url" and value
				// "x=y". A line without "=" gives one element and is skipped, so comments and
				// blank lines are not written back. Keys keep surrounding spaces, so "a =1" and
				// "a=1" are distinct keys.
				lineArray = line.split(VALUE_DELIMITER, 2);
				
				if (lineArray.length > 1) {
					// The delimiter is stored with the value so writeFile can rebuild the line by
					// plain concatenation.
					contents.put(lineArray[0], 
							new StringBuilder( VALUE_DELIMITER )
									.append( lineArray[1] )
									.toString()
					);
				}
			}
			
			input.close();
		} catch (Exception e) {
			String explanation = Messages.getString("FileMerger.UnableToParseFileExplanation");  //$NON-NLS-1$
			String message = MessageFormat.format(Messages.getString("FileMerger.UnableToParseFileMessage"), new Object[] { inputFile.getAbsolutePath() }).toString(); //$NON-NLS-1$
			String action = MessageFormat.format(Messages.getString("FileMerger.UnableToParseFileAction"), new Object[] { inputFile.getAbsolutePath() }).toString(); //$NON-NLS-1$
			
			throw new CoreException(IMStatusFactory.createErrorStatus(explanation, action, message));
		}
	}
}
