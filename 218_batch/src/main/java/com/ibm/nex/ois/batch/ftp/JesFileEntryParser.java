package com.ibm.nex.ois.batch.ftp;

import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPFileEntryParserImpl;

/**
 * JesFileEntryParser -- outputs file info from a jes directory listing
 * 
 */

public class JesFileEntryParser extends FTPFileEntryParserImpl {

	public static final String COPYRIGHT =
		"\ufffd Copyright Example Corp. 2008, 2009";


	/**
	 * Returns null for lines that are not entries, so callers must skip nulls; a leading space
	 * marks a spool file line, anything else a job line.
	 */
	public FTPFile parseFTPEntry(String listEntry) {
		if (listEntry == null) {
			return null;
		}

		// Lines starting with a dash are treated as non-entries and skipped.
		if (listEntry.startsWith("-")) {
			return null;
		}

		if (listEntry.startsWith(" ")) {
			return parseJesSpoolFile(listEntry);
		}
		return parseJesJobFile(listEntry);
	}

	/**
	 * Parses one line of a zos directory listing into a JesJobFile object
	 * 
	 * Extracts jes job file info from a listing line by using fixed format
	 * fields
	 */
	private FtpJesJobFile parseJesJobFile(String listEntry) {

		// The column header row is not a job and yields null.
		if (listEntry.contains("JOBNAME  JOBID    OWNER    STATUS CLASS")) {
			return null;
		}

		// line incomplete, parsing failed
		if (listEntry.length() < 49) {
			return null;
		}

		FtpJesJobFile jesJobFile = new FtpJesJobFile();
		String temp;
		int spoolFileCount;
		int returnCode;

		// Extract name field - first 8 chars from front of line
		temp = listEntry.substring(0, 8).trim();
		jesJobFile.setName(temp);


		// a non-blank char at position 9 means the full job layout,
		// otherwise the line uses the short layout handled below
		if (listEntry.charAt(9) != ' ') {
			// Extract id field - chars 9-17 from front of line
			temp = listEntry.substring(9, 17).trim();
			jesJobFile.setId(temp);

			// Extract owner field - chars 18-26 from front of line
			temp = listEntry.substring(18, 26).trim();
			jesJobFile.setOwner(temp);

			//Extract status field - chars 27-33 from front of line
			temp = listEntry.substring(27, 33).trim();
			jesJobFile.setStatus(temp);

			//Extract class field - chars 34-42 from front of line
			temp = listEntry.substring(34, 42).trim();
			jesJobFile.setJobClass(temp);


			// position of the spool file count, shifted by the length of
			// the completion field (return code, abend code or jcl error)
			int nextField = 51;


			// If job is complete, there will be a return code, an abend
			// code or a jcl error marker
			try {
				// Each completion marker has a different width, so the spool count column moves:
				// "ABEND=" plus three chars puts it at 53, "(JCL error)" at 55, otherwise 51.
				if (listEntry.substring(43, 46).equals("RC=")) {
					// Only "RC=" is parsed as a number; a non-numeric code falls to -1 in the
					// catch below.
					returnCode = Integer.parseInt(listEntry
							.substring(46, 50));
				} else if (listEntry.substring(43, 49).equals("ABEND=")) {
					jesJobFile.setAbendCode(listEntry.substring(49, 52));
					returnCode = -1;
					nextField = 53;
				} else if (listEntry.substring(43, 54).equals("(JCL error)")) {
					jesJobFile.setJclError(true);
					returnCode = -1;
					nextField = 55;
				} else {
					// punt on return code if there is no status
					returnCode = -1;
				}
			} catch (NumberFormatException e) {
				returnCode = -1;
			} catch (IndexOutOfBoundsException e) {
				returnCode = -1;
			}
			jesJobFile.setReturnCode(returnCode);

			// The spool count is optional; a line ending before its column leaves the count unset.
			if (listEntry.length() > nextField) {
				try {
					// Only one character is read, so a count of ten or more keeps just its first
					// digit.
					spoolFileCount = 
						Integer.parseInt(
							listEntry.substring(
								nextField, 
								nextField + 1));
				} catch (NumberFormatException e) {
					spoolFileCount = -1;
				}
				jesJobFile.setSpoolFileCount(spoolFileCount);
			}

		} else {

			// Short layout has only id, status and spool count, at columns shifted from the full
			// layout.
			temp = listEntry.substring(10, 18).trim();
			jesJobFile.setId(temp);

			temp = listEntry.substring(20, 26).trim();
			jesJobFile.setStatus(temp);

			try {
				spoolFileCount = Integer.parseInt(listEntry.substring(30, 31));
			} catch (NumberFormatException e) {
				spoolFileCount = -1;
			}
			jesJobFile.setSpoolFileCount(spoolFileCount);
		}
		return jesJobFile;
	}

	private FtpJesSpoolFile parseJesSpoolFile(String listEntry) {
		// line incomplete, parsing failed
		if (listEntry.length() < 50) {
			return null;
		}

		if (listEntry.contains("ID  STEPNAME PROCSTEP C DDNAME   BYTE-COUNT")) {
			return null;
		}

		FtpJesSpoolFile jesSpoolFile = new FtpJesSpoolFile();
		int id;
		String temp;
		int byteCount;

		temp = listEntry.substring(0, 8);
		// A spool line must have a blank first eight columns; any text there means it is not a
		// spool entry.
		if (temp.trim().length() > 0) {
			return null;
		}

		try {
			// Extract id field - chars 9-12 from front of line
			id = Integer.parseInt(listEntry.substring(9, 12));
		} catch (NumberFormatException e) {
			id = -1;
		}
		jesSpoolFile.setId(id);

		temp = listEntry.substring(13, 21).trim();
		jesSpoolFile.setStepName(temp);

		temp = listEntry.substring(22, 30).trim();
		jesSpoolFile.setProcStep(temp);

		temp = listEntry.substring(31, 32).trim();
		jesSpoolFile.setC(temp);

		temp = listEntry.substring(33, 41).trim();
		jesSpoolFile.setDdName(temp);

		try {
			// Unparseable or blank byte counts become -1 rather than failing the whole line.
			byteCount = Integer.parseInt(listEntry.substring(42, Math.min(51, listEntry.length())).trim());
		} catch (NumberFormatException e) {
			byteCount = -1;
		}
		jesSpoolFile.setByteCount(byteCount);

		return jesSpoolFile;
	}
}
