/*
 * Parses command-line arguments to split a file into parts or join parts back into one file, then
 * runs that action through a FileSizer. process is the entry point: it calls validateArgs, which
 * fills the action, size, count, delete-flag and target-file fields. Only when validation returns
 * OK does process call execute, which reads those same fields. Failures come back as IStatus
 * values built from message-bundle entries and are also written through FileSizer.logMessage to
 * the PrintWriter given at construction.
 */
package com.ibm.nex.installer.file.sizer;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.nex.installer.file.sizer.internal.Messages;

import java.io.File;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class Sizer
	implements SizerConstants
	{

	
	protected ILogger logger = IMLogger.getLogger(this.getClass().getCanonicalName());
	/**
	 * Static, so one level is shared by every instance and passed to each logger.log call in this
	 * class.
	 */
	protected static int logLevel = 1;
	
	/**
	 * Absolute path of the target file, set by validateArgs; join rebuilds largeFile from it after
	 * deleting any old file.
	 */
	protected String largeFileName = "";
	protected File largeFile = null;
	
	/**
	 * Stays ACT_NONE until validateArgs recognises the first argument; execute reports an error
	 * for ACT_NONE.
	 */
	protected SizerActions action = SizerActions.ACT_NONE;

	/**
	 * Bytes per part from -size; zero means the option was not given, so execute derives a size
	 * from numParts instead.
	 */
	protected int partSize = 0;
	/**
	 * Part count from -parts; execute uses it only when partSize is still zero.
	 */
	protected int numParts = DEFAULT_NUM_PARTS;
	/**
	 * Set from the -delete value while parsing a join and passed to FileSizer.join; stays true
	 * when the option is absent.
	 */
	protected Boolean deleteJoinedFiles = true;	

	protected PrintWriter writer = null;
	
	protected FileSizer fileSizer = null;
	
	/**
	 * The writer goes to the FileSizer, which does all logMessage output for this class.
	 */
	Sizer(PrintWriter systemWriter){
		
		writer = systemWriter;
		fileSizer = new FileSizer(writer);
	}
	
	/**
	 * Returns the validation error if there is one, otherwise the result of execute; the END line
	 * is written in both cases, but only through fileSizer, not the logger.
	 */
	public IStatus process(String[] args){


		Date start = new Date();
		// One formatter serves both timestamps, so START and END use the same locale format.
		DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, Locale.getDefault());
		String message = this.getClass().getCanonicalName() + ": START " + formatter.format(start);
		logger.debug(message);
		fileSizer.logMessage(message);
		
		// Order matters: execute reads fields that only validateArgs sets, so it runs only after
		// validation succeeds.
		IStatus status = validateArgs(args);
		if (!status.isOK()){
			fileSizer.logMessage(status.getMessage());
			logger.log(logLevel, "Sizer terminated.");
		} else
		{
			status = execute();
			if (!status.isOK()){
				fileSizer.logMessage(status.getMessage());
				logger.log(logLevel, "Sizer terminated.  Reason: " + status.getMessage());			
			}
		}
		
	    Date end = new Date();
		message = this.getClass().getCanonicalName() + ": END " + formatter.format(end);
		fileSizer.logMessage(message);
		
		return status;
	}
	
	/**
	 * Expects validateArgs to have succeeded first, since action and largeFile are set there; a
	 * failing status is logged here before it is returned.
	 */
	public IStatus execute() {

		logger.log(logLevel, this.getClass().getCanonicalName() + "execute()");
		
		String message = "";
		IStatus status = Status.OK_STATUS;
		
		switch (action){
		
		case ACT_DIVIDE:
			
			// An explicit part size takes precedence; otherwise the size is derived from the
			// requested part count.
			if (partSize > 0){
				fileSizer.setMaxPartSize(partSize);
			}else if (numParts > 0){

				fileSizer.setMaxNumParts(numParts);
				// Integer division truncates: a 1000-byte file in 3 parts gives 333. If the file
				// has fewer bytes than numParts, the result is 0, and only the part count is
				// passed on.
				partSize = Math.round(largeFile.length() / numParts);
				if (partSize > 0){
					fileSizer.setMaxPartSize(partSize);
				}
			}
			
			status = fileSizer.divide(largeFile);
			
			break;
		case ACT_HELP:
			
			message = Messages.getString("Message_Usage$message"); //$NON-NLS-1$
			fileSizer.logMessage(message);
			
			
			break;
		case ACT_JOIN:
			
			// Validation has already checked that an existing target is a writable regular file,
			// so it is removed before join writes to this path.
			if (largeFile.exists()){
				largeFile.delete();
			}
			
			// A fresh File object for the same absolute path after the delete.
			largeFile = new File(largeFileName);
			status = fileSizer.join(largeFile, deleteJoinedFiles);
			
			break;
		// Reached for ACT_NONE, that is, when execute runs without validateArgs having chosen an
		// action.
		default:
			
			message = MessageFormat.format(Messages.getString("Message_InvalidArgument_MisingSwitch$message"), //$NON-NLS-1$
					action.toString());
			status = 
					IMStatuses.ERROR
					.get(Messages.getString("Message_InvalidNumberOfParameters$uuid"), //$NON-NLS-1$
							Messages.getString("Message_InvalidNumberOfParameters$explanation"), //$NON-NLS-1$
							Messages.getString("Message_InvalidNumberOfParameters$useraction"), //$NON-NLS-1$
							0, message);			
			
			break;
		}
		
		// When execute is called through process, a failure is written here and again by process.
		if (!status.isOK()){
			fileSizer.logMessage(status.getMessage());
		}
		
	return status;
	}
	
	/**
	 * Returns true only for t, true, y or yes in any case; null, empty and every other word give
	 * false.
	 */
	private boolean isArgumentTrue(String strValue){

		boolean result = false;
		
		if (strValue != null && strValue.compareTo(STRING_EMPTY) != 0 ){
        	if (strValue.compareToIgnoreCase("t") == 0 || //$NON-NLS-1$
        		strValue.compareToIgnoreCase("true") == 0 || //$NON-NLS-1$
        		strValue.compareToIgnoreCase("y") == 0 || //$NON-NLS-1$
        		strValue.compareToIgnoreCase("yes") == 0 //$NON-NLS-1$
        		){
        		result = true;
        	}
		}
		return result;
	}	
	
	/**
	 * Expects the form: action, then for divide one of -parts N or -size N, or for join -delete
	 * VALUE, then exactly one file name. Each step advances index past what it consumed and
	 * returns the first error found.
	 */
	public IStatus validateArgs(String[] args) {
		
		logger.log(logLevel, this.getClass().getCanonicalName() + "ValidateArgs()");
		
		IStatus status = Status.OK_STATUS;
		int index = 0;
		
		status = validateArgument(args, index);
		// Compares by identity, which works because every helper here returns the Status.OK_STATUS
		// constant itself; a different OK status would be treated as a failure.
		if (status != Status.OK_STATUS)
			return status;
		
		// The first argument is always the action, so "-d" here means divide even though it is
		// also the short delete option.
		if (args[index].compareTo(ACTION_DIVIDE_LONG) == 0 || args[index].compareTo(ACTION_DIVIDE_SHORT) == 0 ){
			action = SizerActions.ACT_DIVIDE;
		} else if (args[index].compareTo(ACTION_JOIN_LONG) == 0 || args[index].compareTo(ACTION_JOIN_SHORT) == 0 ){
			action = SizerActions.ACT_JOIN;
		} else if (args[index].compareTo(ACTION_HELP_LONG) == 0 || args[index].compareTo(ACTION_HELP_SHORT) == 0 ){
			
			action = SizerActions.ACT_HELP;
			// Help returns at once; any further arguments are not examined.
			return Status.OK_STATUS;
		}
		else
		{
			// An unrecognised first argument is reported together with the help switch.
			String message = MessageFormat.format(Messages.getString("Message_InvalidArgument_MisingSwitch$message"), //$NON-NLS-1$
					args[0],
					ACTION_HELP_LONG);
			status = 
					IMStatuses.ERROR
					.get(Messages.getString("Message_InvalidArgument_MisingSwitch$uuid"), //$NON-NLS-1$
							Messages.getString("Message_InvalidArgument_MisingSwitch$explanation"), //$NON-NLS-1$
							Messages.getString("Message_InvalidArgument_MisingSwitch$useraction"), //$NON-NLS-1$
							0, message);
			
			return status;
		}
			
		index++;
		// Divide and join need at least a second argument: either an option or the file name.
		status = validateArgument(args, index);
		if (status != Status.OK_STATUS)
			return status;
		
		
		if (action == SizerActions.ACT_DIVIDE){
			// At most one of -parts and -size is accepted, and only directly after the action;
			// anything else at this position is taken as the file name.
			if (args[index].compareTo(PARM_NUM_PARTS_LONG) == 0 || args[index].compareTo(PARM_NUM_PARTS_SHORT) == 0 ){
				// When the option is the last argument, the missing value is reported as an
				// error status.
				if (args.length <= index + 1) return validateArgument(args, index + 1);
				index++;
				status = validateNumericAgument(args[index]);
				if (status != Status.OK_STATUS)
					return status;
				
				// parseInt cannot throw here because validateNumericAgument has already parsed the
				// same string.
				numParts = Integer.parseInt(args[index]);
				index++;
				
			} else if (args[index].compareTo(PARM_PART_SIZE_LONG) == 0 || args[index].compareTo(PARM_PART_SIZE_SHORT) == 0 ){
				if (args.length <= index + 1) return validateArgument(args, index + 1);
				
				index++;
				status = validateNumericAgument(args[index]);
				if (status != Status.OK_STATUS)
					return status;
				
				partSize = Integer.parseInt(args[index]);
				index++;
				
			}
		}

		if (action == SizerActions.ACT_JOIN ){

			// At this position "-d" is the delete option, because the action has already been
			// consumed.
			if (args[index].compareTo(PARM_DELETE_LONG) == 0 || args[index].compareTo(PARM_DELETE_SHORT) == 0 ){
				if (args.length <= index + 1) return validateArgument(args, index + 1);
				index++;
				status = validateBooleanAgument(args[index]);
				if (status != Status.OK_STATUS)
					return status;
				
				// For example, "-delete no" stores false and "-delete Yes" stores true;
				// validateBooleanAgument has already rejected any other word.
				deleteJoinedFiles = isArgumentTrue(args[index]);
				index++;
				
			}
		}
		
		// After the options, index must point at the file name; if nothing is left, the
		// missing-parameter error is returned.
		status = validateArgument(args, index);
		if (status != Status.OK_STATUS)
			return status;
		
		// The path is made absolute so that getParent is non-null even for a bare name, which the
		// join listing below depends on.
		largeFileName = new File(args[index]).getAbsolutePath();
		largeFile = new File(largeFileName);
		
		// Exactly one file name is allowed; the first extra argument is named in the error.
		if (args.length > index+1){
			String message = MessageFormat.format(Messages.getString("Message_InvalidArgument_MisingSwitch$message"), //$NON-NLS-1$
					args[index + 1],
					ACTION_HELP_LONG);
			status = 
					IMStatuses.ERROR
					.get(Messages.getString("Message_InvalidArgument_MisingSwitch$uuid"), //$NON-NLS-1$
							Messages.getString("Message_InvalidArgument_MisingSwitch$explanation"), //$NON-NLS-1$
							Messages.getString("Message_InvalidArgument_MisingSwitch$useraction"), //$NON-NLS-1$
							0, message);
			
			return status;
		}
		
		switch (action){
		
		case ACT_DIVIDE:
			
			// For divide the source must exist, must not be a directory and must be readable.
			if (!largeFile.exists()){
				String message = MessageFormat.format(Messages.getString("Message_FileDoesNotExist$message"), //$NON-NLS-1$
						largeFile.getAbsolutePath()
						);
				status = 
						IMStatuses.ERROR
						.get(Messages.getString("Message_FileDoesNotExist$uuidLargeFile"), //$NON-NLS-1$
								Messages.getString("Message_FileDoesNotExist$explanation"), //$NON-NLS-1$
								Messages.getString("Message_FileDoesNotExist$useraction"), //$NON-NLS-1$
								0, message);
				
				return status;				
			}
			
			if (largeFile.isDirectory()){
				String message = MessageFormat.format(Messages.getString("Message_FileDoesNotExist$message"), //$NON-NLS-1$
						largeFile.getAbsolutePath()
						);
				status = 
						IMStatuses.ERROR
						.get(Messages.getString("Message_FileDoesNotExist$uuidLargeDirectory"), //$NON-NLS-1$
								Messages.getString("Message_FileDoesNotExist$explanation"), //$NON-NLS-1$
								Messages.getString("Message_FileDoesNotExist$useraction"), //$NON-NLS-1$
								0, message);
				
				return status;					
			}
			
			if (!largeFile.canRead()){
				String message = MessageFormat.format(Messages.getString("Message_FileNotReadable$message"), //$NON-NLS-1$
						largeFile.getAbsolutePath()
						);
				status = 
						IMStatuses.ERROR
						.get(Messages.getString("Message_FileNotReadable$uuid"), //$NON-NLS-1$
								Messages.getString("Message_FileNotReadable$explanation"), //$NON-NLS-1$
								Messages.getString("Message_FileNotReadable$useraction"), //$NON-NLS-1$
								0, message);
				
				return status;				
			}
			
			break;
		case ACT_JOIN:
			
			// For join the target may be absent; if it exists, it must be a writable regular file.
			if (largeFile.exists()){
				if (largeFile.isDirectory()){
					String message = MessageFormat.format(Messages.getString("Message_FileDoesNotExist$message"), //$NON-NLS-1$
							largeFile.getAbsolutePath()
							);
					status = 
							IMStatuses.ERROR
							.get(Messages.getString("Message_FileDoesNotExist$uuidDirectory"), //$NON-NLS-1$
									Messages.getString("Message_FileDoesNotExist$explanation"), //$NON-NLS-1$
									Messages.getString("Message_FileDoesNotExist$useraction"), //$NON-NLS-1$
									0, message);
					
					return status;					
				}			
			
				if (!largeFile.canWrite()){
					String message = MessageFormat.format(Messages.getString("Message_FileNotWritable$message"), //$NON-NLS-1$
							largeFile.getAbsolutePath()
							);
					status = 
							IMStatuses.ERROR
							.get(Messages.getString("Message_FileNotWritable$uuid"), //$NON-NLS-1$
									Messages.getString("Message_FileNotWritable$explanation"), //$NON-NLS-1$
									Messages.getString("Message_FileNotWritable$useraction"), //$NON-NLS-1$
									0, message);
					
					return status;				
				}
			}

			// The filter compares directory paths exactly, so it is built from the same parent
			// string that is used to list.
			FilenameFilter filter = new SizerFilter(largeFile.getParent(), largeFile.getName());
			File path = new File(largeFile.getParent());
			// At least one part file must be present in the target's directory for the join to
			// proceed.
			File[] files = path.listFiles(filter);
			
			// listFiles returns null when the parent is not a listable directory; both that and an
			// empty result fail, and the message shows the name with .part00000 as an example of
			// an expected part.
			if (files == null || files.length == 0){
				String message = MessageFormat.format(Messages.getString("Message_FileDoesNotExist$message"), //$NON-NLS-1$
						largeFile.getAbsolutePath()
						+ ".part00000" //$NON-NLS-1$
						);
				status = 
						IMStatuses.ERROR
						.get(Messages.getString("Message_FileDoesNotExist$uuidFileList"), //$NON-NLS-1$
								Messages.getString("Message_FileDoesNotExist$explanation"), //$NON-NLS-1$
								Messages.getString("Message_FileDoesNotExist$useraction"), //$NON-NLS-1$
								0, message);
				return status;
			}
			break;
		}
		
		return Status.OK_STATUS;
	}	
	
	/**
	 * Fails when index is past the end, for example index 2 with two arguments, or when the
	 * argument is null or blank.
	 */
	private IStatus validateArgument(String[] args, int index){

		logger.log(logLevel, this.getClass().getCanonicalName() + "validateArgument()");
		
		IStatus status = Status.OK_STATUS;

		if (args.length < index+1){
			String message = MessageFormat.format(Messages.getString("Message_InvalidNumberOfParameters$message"), //$NON-NLS-1$
					ACTION_HELP_LONG);
			status = 
					IMStatuses.ERROR
					.get(Messages.getString("Message_InvalidNumberOfParameters$uuid"), //$NON-NLS-1$
							Messages.getString("Message_InvalidNumberOfParameters$explanation"), //$NON-NLS-1$
							Messages.getString("Message_InvalidNumberOfParameters$useraction"), //$NON-NLS-1$
							0, message);
			return status;
		}

		// Whitespace-only input counts as missing, just like null.
		if (args[index] == null || args[index].trim().isEmpty()){
			String message = MessageFormat.format(Messages.getString("Message_InvalidNumberOfParameters$message"), //$NON-NLS-1$
					ACTION_HELP_LONG);
			status = 
					IMStatuses.ERROR
					.get(Messages.getString("Message_InvalidNumberOfParameters$uuid"), //$NON-NLS-1$
							Messages.getString("Message_InvalidNumberOfParameters$explanation"), //$NON-NLS-1$
							Messages.getString("Message_InvalidNumberOfParameters$useraction"), //$NON-NLS-1$
							0, message);
			return status;
		}
		return Status.OK_STATUS;
	}
	
	/**
	 * Accepts only whole numbers of 1 or more: an empty value is reported as a missing parameter,
	 * while text that parseInt rejects (including values outside int range) and values such as 0
	 * or -3 get the not-numeric error.
	 */
	private IStatus validateNumericAgument(String strValue){

		Integer intValue = 0;

		if (strValue == null || strValue.compareTo(STRING_EMPTY) == 0 ){
			String message = MessageFormat.format(Messages.getString("Message_InvalidNumberOfParameters$message"), //$NON-NLS-1$
					ACTION_HELP_LONG);
			IStatus status = 
					IMStatuses.ERROR
					.get(Messages.getString("Message_InvalidNumberOfParameters$uuid"), //$NON-NLS-1$
							Messages.getString("Message_InvalidNumberOfParameters$explanation"), //$NON-NLS-1$
							Messages.getString("Message_InvalidNumberOfParameters$useraction"), //$NON-NLS-1$
							0, message);
			return status;
		}
		
		try {
			intValue = Integer.parseInt(strValue);	
        } catch ( NumberFormatException e) {
        	String message = MessageFormat.format(Messages.getString("Message_InvalidArgument_NotNumeric$message"), //$NON-NLS-1$
        			strValue, 
				ACTION_HELP_LONG);
			IStatus status = 
					IMStatuses.ERROR
					.get(Messages.getString("Message_InvalidArgument_NotNumeric$uuid"), //$NON-NLS-1$
							Messages.getString("Message_InvalidArgument_NotNumeric$explanation"), //$NON-NLS-1$
							Messages.getString("Message_InvalidArgument_NotNumeric$useraction"), //$NON-NLS-1$
							0, message);
			return status;
        }
		
		if (intValue < 1){
        	String message = MessageFormat.format(Messages.getString("Message_InvalidArgument_NotNumeric$message"), //$NON-NLS-1$
        			strValue, 
				ACTION_HELP_LONG);
			IStatus status = 
					IMStatuses.ERROR
					.get(Messages.getString("Message_InvalidArgument_NotNumeric$uuid"), //$NON-NLS-1$
							Messages.getString("Message_InvalidArgument_NotNumeric$explanation"), //$NON-NLS-1$
							Messages.getString("Message_InvalidArgument_NotNumeric$useraction"), //$NON-NLS-1$
							0, message);
			return status;
			
		}
		
		return Status.OK_STATUS;
	}
	
	/**
	 * Accepts t, true, y, yes, f, false, n and no in any case, so isArgumentTrue can later map the
	 * value to true or false; null or empty is reported as a missing parameter.
	 */
	private IStatus validateBooleanAgument(String strValue){

		if (strValue == null || strValue.compareTo(STRING_EMPTY) == 0 ){
			String message = MessageFormat.format(Messages.getString("Message_InvalidNumberOfParameters$message"), //$NON-NLS-1$
					ACTION_HELP_LONG);
			IStatus status = 
					IMStatuses.ERROR
					.get(Messages.getString("Message_InvalidNumberOfParameters$uuid"), //$NON-NLS-1$
							Messages.getString("Message_InvalidNumberOfParameters$explanation"), //$NON-NLS-1$
							Messages.getString("Message_InvalidNumberOfParameters$useraction"), //$NON-NLS-1$
							0, message);
			return status;
		}

		if (strValue.compareToIgnoreCase("t") == 0 || //$NON-NLS-1$
			strValue.compareToIgnoreCase("true") == 0 || //$NON-NLS-1$
			strValue.compareToIgnoreCase("y") == 0 || //$NON-NLS-1$
			strValue.compareToIgnoreCase("yes") == 0 //$NON-NLS-1$
			){
				
			return Status.OK_STATUS;
			
		} else if (strValue.compareToIgnoreCase("f") == 0 || //$NON-NLS-1$
				strValue.compareToIgnoreCase("false") == 0 || //$NON-NLS-1$
				strValue.compareToIgnoreCase("n") == 0 || //$NON-NLS-1$
				strValue.compareToIgnoreCase("no") == 0 //$NON-NLS-1$
				){
			
			return Status.OK_STATUS;
			
		}

    	// Any other word, such as "maybe", is reported as an invalid argument.
    	String message = MessageFormat.format(Messages.getString("Message_InvalidArgument_MisingSwitch$message"), //$NON-NLS-1$
    			strValue, 
			ACTION_HELP_LONG);
		IStatus status = 
				IMStatuses.ERROR
				.get(Messages.getString("Message_InvalidArgument_MisingSwitch$uuid"), //$NON-NLS-1$
						Messages.getString("Message_InvalidArgument_MisingSwitch$explanation"), //$NON-NLS-1$
						Messages.getString("Message_InvalidArgument_MisingSwitch$useraction"), //$NON-NLS-1$
						0, message);
		return status;
	}

	
	/**
	 * Gives callers the same output channel that Sizer uses for its own messages.
	 */
	public void logMessage(String message) {
		fileSizer.logMessage(message);
	}	
	
}
