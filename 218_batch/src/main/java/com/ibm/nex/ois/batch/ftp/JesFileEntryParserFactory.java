package com.ibm.nex.ois.batch.ftp;

import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPFileEntryParser;
import org.apache.commons.net.ftp.parser.FTPFileEntryParserFactory;
import org.apache.commons.net.ftp.parser.ParserInitializationException;

/**
 * JesFileEntryParserFactory -- creates a parser for jes file record
 * 
 */

public class JesFileEntryParserFactory implements
		FTPFileEntryParserFactory {

	public static final String COPYRIGHT =
		"\ufffd Copyright Example Corp. 2008, 2009";


	/**
	 * this factory does not use the configuration parm
	 */
	public FTPFileEntryParser createFileEntryParser(FTPClientConfig config)
			throws ParserInitializationException {
		// Config is ignored; every call returns a fresh JES parser.
		return new JesFileEntryParser();
	}

	/**
	 * this factory does not use the string parm
	 */
	public FTPFileEntryParser createFileEntryParser(String key)
			throws ParserInitializationException {
		// The key is ignored, so any key yields the JES parser.
		return new JesFileEntryParser();
	}

}
