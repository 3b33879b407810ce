/*
 * Splits one file into numbered part files and joins such parts back into one file, copying
 * through a 1024-byte buffer in both directions. divide writes each part next to the source as its
 * absolute path plus ".part" and a zero-padded five-digit index, and join finds parts with
 * SizerFilter in the target's directory and concatenates them in name order. Both report failures
 * as IMStatuses error statuses built from Messages strings rather than throwing. Progress goes
 * through logMessage to the supplied writer, or to standard output, and also to the logger.
 * maxPartSize and maxNumParts must be set before divide to take effect.
 */
package com.ibm.nex.installer.file.sizer;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.nex.installer.file.sizer.internal.Messages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Arrays;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Primary work class for divide and join
 */
public class FileSizer implements SizerConstants  {
	
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012";				

	private int bufferSize = 1024;
	/**
	 * 512 * 1024 * 1024 is 536870912, which still fits in an int, so no overflow occurs here.
	 */
	private int maxPartSize = 512 * 1024 * 1024;			// 512 MB
	/**
	 * Zero means no limit on how many parts divide makes; a positive value makes that part absorb
	 * all remaining bytes.
	 */
	private int maxNumParts = 0;

	// Logging
	protected ILogger logger = IMLogger.getLogger(getClass().getCanonicalName());
	protected static int  logLevel = 1;				// set default level
	private PrintWriter writer = null;

	/**
	 * A null writer sends logMessage output to standard output instead.
	 */
	FileSizer(PrintWriter systemWriter) {
		
		this.writer = systemWriter;
		
	}
	
	public int getMaxNumParts() {
		return this.maxNumParts;
	}

	public int getMaxPartSize() {
		return this.maxPartSize;
	}

	public void setMaxNumParts(int maxNumParts) {
		this.maxNumParts = maxNumParts;
	}

	public void setMaxPartSize(int partSize) {
		this.maxPartSize = partSize;
	}

	/**
	 * Flow control for divide operation
	 * 
	 * @param targetFile
	 * 
	 * @return IStatus
	 */
	protected IStatus divide(File targetFile) {

		logger.log(logLevel, this.getClass().getCanonicalName() + "divide()");
		
		FileInputStream in = null;
		FileOutputStream out = null;
		String fileName = "";

		long fileLen = targetFile.length();
		long outputBytesRemaining = fileLen;
		long outputPartSizeRemaining = maxPartSize;
		int rsize = bufferSize;
		int count = 0;
		int numParts = 0;
		
		String msg = MessageFormat.format("Dividing file name {0} into files of size {1} bytes.", targetFile.getAbsolutePath(), Integer.toString(maxPartSize));
		logMessage(msg);

		// Process input file
		try {

			in = new FileInputStream(targetFile);

			byte[] buffer = new byte[bufferSize];

			// The loop is driven by the bytes not yet written, so a zero-length file creates no
			// part files and logs 0 parts.
			while (outputBytesRemaining > 0) {
				
				numParts++;

				// numParts is incremented first, so indices are zero-based: "/tmp/a.zip" gives
				// "/tmp/a.zip.part00000", then "/tmp/a.zip.part00001".
				fileName = String.format("%s%s%05d", targetFile.getAbsolutePath(), ".part", (numParts - 1));
				
				msg = "Creating file name " + fileName;
				
				logMessage(msg);

				outputPartSizeRemaining = maxPartSize;
				rsize = bufferSize;

				// The last allowed part takes everything that is left
				if (outputBytesRemaining <= outputPartSizeRemaining  || (maxNumParts > 0 && numParts >= maxNumParts)) {
					outputPartSizeRemaining = outputBytesRemaining;
				}

				out = new FileOutputStream(new File(fileName));

				while (outputPartSizeRemaining > 0) {
					
					// Only the final read of a part is shortened, so a 2500-byte part is read as
					// 1024, 1024 and 452 bytes.
					if(outputPartSizeRemaining <= bufferSize) {
						
						rsize = (int)outputPartSizeRemaining;
					}
					count = in.read(buffer, 0, rsize);
					outputBytesRemaining -= count;
					outputPartSizeRemaining -= count;
					assert count == rsize;

					out.write(buffer, 0, rsize);		
					out.flush();
				}
				out.close();
				out = null;
			}

			buffer = null;
			in.close();

		} catch (FileNotFoundException fe) {
		
			fe.printStackTrace();
			
			String statusMessage = MessageFormat.format(Messages.getString("Message_FileDoesNotExist$message"), targetFile.getAbsolutePath());
			
			IStatus status = IMStatuses.ERROR.get(Messages.getString("Message_FileDoesNotExist$uuidDivide"), 
					Messages.getString("Message_FileDoesNotExist$explanation"), 
					Messages.getString("Message_FileDoesNotExist$useraction"), 
					0, statusMessage, new Object[0]);							

			return status;

		} catch (IOException ioe) {
		
			ioe.printStackTrace();
			
			// fileName holds the part being created at the time, so the write-failure status names
			// that part rather than the source file.
			String statusMessage = MessageFormat.format(Messages.getString("Message_FileNotWritable$message"), fileName);
			
			IStatus status = IMStatuses.ERROR.get(Messages.getString("Message_FileNotWritable$uuid"), 
					Messages.getString("Message_FileNotWritable$explanation"), 
					Messages.getString("Message_FileNotWritable$useraction"), 
					0, statusMessage, new Object[0]);	
			 
			return status;

		} finally {
			
			in = null;
		}


		msg = MessageFormat.format("File {0} divided into {1} parts.", targetFile.getAbsolutePath(), Long.toString(numParts));
		logMessage(msg);

		return Status.OK_STATUS;
	}

	/**
	 * 
	 * @param joinedFile
	 * @param deleteJoinedFiles
	 */
	protected IStatus join(File joinedFile, Boolean deleteJoinedFiles) {

		// Sorting File objects compares their path names, and the zero-padded indices make that
		// order match the numeric part order.
		FilenameFilter filter = new SizerFilter(joinedFile.getParent(), joinedFile.getName());

		File dir = new File(joinedFile.getParent());

		File[] fileParts = dir.listFiles(filter);
		
		Arrays.sort(fileParts);

		FileOutputStream out = null;
		FileInputStream in = null;
		String fileName = "";

		long outputPartSizeRemaining = maxPartSize;
		int rsize = bufferSize;
		long count = 0;
		int partCount = 0;
		
		String msg = MessageFormat.format("Creating file name {0}", joinedFile.getAbsolutePath());
		logMessage(msg);

		try {

			// Opened without append, so an existing file at this path is replaced by the joined
			// parts.
			out = new FileOutputStream(joinedFile, false);

			byte[] buffer = new byte[bufferSize];

			for (File part : fileParts) {

				partCount++;

				msg = MessageFormat.format("Joining file {0}.", part.getAbsolutePath());
				logMessage(msg);
				
				fileName = part.getAbsolutePath();

				in = new FileInputStream(part);
				
				// Each part is copied by its own length, so parts of unequal size, such as a
				// larger last part from divide, join correctly.
				outputPartSizeRemaining = part.length();

				while (outputPartSizeRemaining > 0) {
					
					rsize = bufferSize;

					if(outputPartSizeRemaining <= bufferSize) {
						
						rsize = (int)outputPartSizeRemaining;
					}

					count = in.read(buffer, 0, rsize);
					
					assert count == rsize;

					out.write(buffer, 0, rsize);
					out.flush();

					outputPartSizeRemaining -= rsize;
				}

				in.close();
				in = null;
			}

			buffer = null;
			out.close();
			
			msg = MessageFormat.format("File {0} created from {1} parts.", joinedFile.getAbsolutePath(), Integer.toString(partCount));
			logMessage(msg);


		} catch (FileNotFoundException fe) {
		
			fe.printStackTrace();
			
			String statusMessage = MessageFormat.format(Messages.getString("Message_FileDoesNotExist$message"), fileName);
			
			IStatus status = IMStatuses.ERROR.get(Messages.getString("Message_FileDoesNotExist$uuidJoin"), 
					Messages.getString("Message_FileDoesNotExist$explanation"), 
					Messages.getString("Message_FileDoesNotExist$useraction"), 
					0, statusMessage, new Object[0]);							

			return status;

		} catch (IOException ioe) {
		
			ioe.printStackTrace();
			
			// This status names the joined file even when the failure came from reading a part.
			String statusMessage = MessageFormat.format(Messages.getString("Message_FileNotWritable$message"), joinedFile.getAbsolutePath());
			
			IStatus status = IMStatuses.ERROR.get(Messages.getString("Message_FileNotWritable$uuid"), 
					Messages.getString("Message_FileNotWritable$explanation"), 
					Messages.getString("Message_FileNotWritable$useraction"), 
					0, statusMessage, new Object[0]);	
			 
			return status;

		} finally {
			
			out = null;
		}

		// Delete the split files if requested
		if(deleteJoinedFiles) {
			for (File part : fileParts) {
				
				msg = MessageFormat.format("Deleting file {0}", part.getAbsolutePath());
				logMessage(msg);
				
				boolean deleted = part.delete();
				
				// A failed delete is only logged and does not change the OK status returned below.
				if(!deleted) {
					
					msg = MessageFormat.format("Unable to deleting file {0}", part.getAbsolutePath());
					logMessage(msg);
				}
			}
		}
		
		return Status.OK_STATUS;
	}

	/**
	 * Called throughout divide and join, so the same progress text goes both to the user-facing
	 * stream and to the logger.
	 */
	public void logMessage(String message) {
		
		if(writer != null) {
			
			writer.println(message);
			
		} else {
		
			System.out.print(message);
			System.out.print("\n");
		}
		// The class name and message are joined with no separator between them.
		logger.log(logLevel, this.getClass().getCanonicalName() + message);
	
	}
}
