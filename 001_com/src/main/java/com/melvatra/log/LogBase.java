package com.melvatra.log;

import com.melvatra.jdbc.ErrorMessage;
import com.melvatra.navapi.Variant;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

public class LogBase
{
    /**
     * Without a writer, output falls back to DriverManager; the copy constructor shares the other
     * log's writer.
     */
    protected LogBase() { }
    protected LogBase(PrintWriter pw)                     {
	m_writer = pw;
    }
    protected LogBase(LogBase  logBase)                        {
    	m_writer = logBase.getWriter();
    }



    public PrintWriter getWriter() {
	return m_writer;
    }

    /**
     * Only starts a record and writes nothing; the caller adds parameters and finishes it with a
     * logReturn.
     */
    public StringBuffer logCall(Object       obj, 
			      String functionName) {
		StringBuffer lgBuf;
		lgBuf= new StringBuffer("In thread ");
		lgBuf.append(Thread.currentThread());
		lgBuf.append(" calling ");
		lgBuf.append(obj);
		lgBuf.append(".");
		lgBuf.append(functionName);
		lgBuf.append(m_lineSep );
		return lgBuf;
    }

    /**
     * Writes at once, unlike logCall.
     */
    public void logConstructor(Object obj) {
	StringBuffer lgBuf;
	lgBuf= new StringBuffer("In thread ");
	lgBuf.append(Thread.currentThread());
	lgBuf.append(" creating ");
	lgBuf.append(obj);
	lgBuf.append(".");
	writelnln(lgBuf.toString());
    }
    
    public void logParam(StringBuffer logBuf,
						 String paramName,
						 String param)
	{
		startParam(logBuf, paramName);
		logBuf.append(param);
		logBuf.append(m_lineSep );
	}

	public void logParam(StringBuffer logBuf,
						 String paramName,
						 byte param)
	{
		startParam(logBuf, paramName);
		logBuf.append(param);
		logBuf.append(m_lineSep);
	}

	public void logParam(StringBuffer logBuf,
						 String paramName,
						 short param)
	{
		startParam(logBuf, paramName);
		logBuf.append(param);
		logBuf.append(m_lineSep);
	}


	public void logParam(StringBuffer logBuf,
						 String paramName,
						 int param)
	{
		startParam(logBuf, paramName);
		logBuf.append(param);
		logBuf.append(m_lineSep);
	}

	public void logParam(StringBuffer logBuf,
						 String paramName,
						 float param)
	{
		startParam(logBuf, paramName);
		logBuf.append(param);
		logBuf.append(m_lineSep);
	}

	public void logParam(StringBuffer logBuf,
						 String paramName,
						 double param)
	{
		startParam(logBuf, paramName);
		logBuf.append(param);
		logBuf.append(m_lineSep);
	}

	public void logParam(StringBuffer logBuf,
						 String paramName,
						 boolean param)
	{
		startParam(logBuf, paramName);
		logBuf.append(param);
		logBuf.append(m_lineSep );
	}

	public void logParam(StringBuffer logBuf,
						 String paramName,
						 BigDecimal param)
	{
		startParam(logBuf, paramName);
		logBuf.append(param);
		logBuf.append(m_lineSep );
	}

	/**
	 * Example: {"a", "b"} gives "a, b"; a null array prints "null".
	 */
	public void logParam(StringBuffer logBuf,
						 String paramName,
						 String param[])
	{
		int i;
		
		startParam(logBuf, paramName);
		if (param != null) {
			for (i = 0; i < param.length; ++i) {
				logBuf.append(param[i]);
				if ((i + 1) < param.length) {
					logBuf.append(", ");
				}
		
			}
		} else {
			logBuf.append(param);
		}
		logBuf.append(m_lineSep );
		
	}

	

	public void logParam(StringBuffer logBuf,
						 String paramName,
						 Object param)
	{
		startParam(logBuf, paramName);
		logBuf.append(param);
		logBuf.append(m_lineSep );
    }


	public void logParam(StringBuffer logBuf,
						 String paramName,
						 Variant param)
	{
		startParam(logBuf, paramName);
		// If a Variant getter throws, logReturnSQLExp adds the exception and writes the buffer at
		// that point; the buffer keeps its contents.
		try {
			printVariant(logBuf, param);
		} catch(SQLException exc) {
			logReturnSQLExp(logBuf, exc);
		}
		logBuf.append(m_lineSep);
	}

	private static final String PASS = "password";
	public void logParam(StringBuffer logBuf, String name, Properties p)
	{
	    boolean first = true;
	    startParam(logBuf, name);
	    logBuf.append("{");
	    // The update clause clears first after each key, so every key but the first is preceded by
	    // ", ". A key equal to "password" in any case shows "******" in place of its value. Key
	    // order follows the Properties enumeration.
	    for (Enumeration e = p.propertyNames(); e.hasMoreElements(); first = false)
	    {
		if (!first) logBuf.append(", ");
		String n = (String)e.nextElement();
		logBuf.append(n).append("=");
		if (PASS.equalsIgnoreCase(n)) 
		    logBuf.append("******");
		else
		    logBuf.append(p.getProperty(n));
	    }
	    logBuf.append("}");
	    logBuf.append(m_lineSep );
	}


	/**
	 * Writes the record with a "before" timestamp but does not clear the buffer.
	 */
	public void preCallFlush(StringBuffer logBuf) { 

	    Date dt = new Date();
	    logBuf.append("Time before in milliseconds: " + dt.getTime());
	    writelnln(logBuf.toString());
	}

	public void logReturn(StringBuffer logBuf) {

	    // The timestamp and "returning." are appended with no separator between them.
	    logBuf.append(TAB);

	    Date dt = new Date();
	    logBuf.append("Time after in milliseconds: "+ dt.getTime());

	    logBuf.append("returning.");
	    writelnln(logBuf.toString());
	}
	public void logReturn(StringBuffer logBuf,
						  byte returnValue)
	{
		startReturn(logBuf);
		logBuf.append(returnValue);
		writelnln(logBuf.toString());
	}

	public void logReturn(StringBuffer logBuf,
						  short returnValue)
	{
		startReturn(logBuf);
		logBuf.append(returnValue);
		writelnln(logBuf.toString());
	}

	public void logReturn(StringBuffer logBuf,
						  int returnValue)
	{
		startReturn(logBuf);
		logBuf.append(returnValue);
		writelnln(logBuf.toString());
	}

	public void logReturn(StringBuffer logBuf,
						  long returnValue)
	{
		startReturn(logBuf);
		logBuf.append(returnValue);
		writelnln(logBuf.toString());
	}

	public void logReturn(StringBuffer logBuf,
						  BigDecimal returnValue)
	{
		startReturn(logBuf);
		logBuf.append(returnValue);
		writelnln(logBuf.toString());
	}

	public void logReturn(StringBuffer logBuf,
						  float returnValue)
	{
		startReturn(logBuf);
		logBuf.append(returnValue);
		writelnln(logBuf.toString());
	}

	public void logReturn(StringBuffer logBuf,
						  double returnValue)
	{
		startReturn(logBuf);
		logBuf.append(returnValue);
		writelnln(logBuf.toString());
	}

	public void logReturn(StringBuffer logBuf,
						  boolean returnValue)
	{
		startReturn(logBuf);
		logBuf.append(returnValue);
		writelnln(logBuf.toString());
	}

	public void logReturn(StringBuffer logBuf,
						  Object returnValue)
	{
		startReturn(logBuf);
		logBuf.append(returnValue);
		writelnln(logBuf.toString());
	}

	public void logReturn(StringBuffer logBuf,
						  Variant returnValue)
	{
		startReturn(logBuf);
		try {
			printVariant(logBuf, returnValue);
		} catch(SQLException exc) {
			logReturnSQLExp(logBuf, exc);
		}
		writelnln(logBuf.toString());
	}

	public SQLException logReturnSQLExp(StringBuffer logBuf,
				       SQLException sqle) {
		SQLException retXdb= sqle;

		startReturn(logBuf);
		logBuf.append("SQLException");
		logBuf.append(m_lineSep );
		// Follows the getNextException chain, three lines per exception; the first exception is
		// returned unchanged so it can be rethrown.
		for ( ; sqle != null; sqle = sqle.getNextException() ) {
			logBuf.append(TAB).
				append(TAB).
				append("Message:  ").
				append(sqle.getMessage()).
				append(m_lineSep );

			logBuf.append(TAB).
				append(TAB).
				append("SQLState: ").
				append(sqle.getSQLState()).
				append(m_lineSep );

			logBuf.append(TAB).
				append(TAB).
				append("Vendor:   ").
				append(sqle.getErrorCode()).
				append(m_lineSep );

		}
	        writelnln(logBuf.toString());
		return retXdb;
	} // end of logReturnSQLExp


    public void logMessage(String mesg)
	{
		writelnln(mesg);
	}


    public StringBuffer logMessageBuf(String mesg)
	{
		StringBuffer buf = new StringBuffer(mesg);
		buf.append(m_lineSep );
		return buf;
	}


    /**
     * Clearing after the write lets the same buffer start the next record.
     */
    public void logFlush(StringBuffer logBuf)
	{
		writelnln(logBuf.toString());
		logBuf.setLength(0);
	}


    protected void startParam(StringBuffer logBuf,
							  String paramName)
	{
		logBuf.append(TAB);
		logBuf.append("Param ");
		logBuf.append(paramName);
		logBuf.append(" = ");
	}

    /**
     * Only the header; the caller appends the value right after "Return Value: ".
     */
    protected void startReturn(StringBuffer logBuf)
	{
		logBuf.append(TAB);

		Date dt = new Date();
		logBuf.append("Time after in milliseconds: "+ dt.getTime());

		logBuf.append(m_lineSep + "Return Value: ");
	}


	/**
	 * Synchronized on this instance so its writes are serialized; each record is flushed
	 * immediately.
	 */
	protected synchronized void writelnln(String str) {
		if (m_writer != null) {
			m_writer.write(str);
			m_writer.write(m_lineSep);
			m_writer.write(m_lineSep);
			m_writer.flush();
		} 
		else {
			// DriverManager.println outputs only when a DriverManager log writer is set.
			DriverManager.println(str);
			DriverManager.println("");
		}
	}	

	/**
	 * Prints toString, then the string value and the ID, SC, WI, PR, SZ and FL fields from the
	 * Variant getters, any of which may throw SQLException.
	 */
	private void printVariant(StringBuffer logBuf,
				  Variant variant)
		throws SQLException
	{
		logBuf.append(variant);

		if (variant != null) {
			logBuf.append("{");
			logBuf.append(variant.getString());
			logBuf.append(
				" ID=" + variant.getTypeId() + ","
			);
			logBuf.append(
				" SC=" + variant.getScale() + ","
			);
			logBuf.append(
				" WI=" + variant.getWidth() + ","
			);
			logBuf.append(
				" PR=" + variant.getPrecision() + ","
			);
			logBuf.append(
				" SZ=" + variant.getSize() + ","
			);
			logBuf.append(
				" FL=" + variant.getFlags()
			);
			logBuf.append("}");
		}
	}


    /**
     * init is unsynchronized, but its only callers are the static synchronized createLog methods,
     * which hold the class lock.
     */
    private static boolean m_init         = false;
    /**
     * Counter for %I; post-increment, so the first substituted name gets 0.
     */
    private        static int     m_count        = 0;

    protected static final String TAB          = "     ";
    private transient      PrintWriter m_writer;
    
    /**
     * Set by init on the first createLog call; the record methods rely on it, so logs are made
     * through createLog.
     */
    protected static String m_lineSep;


    private static void init() {
        if ( m_init) return;

	m_lineSep = System.getProperty("line.separator");
	if (m_lineSep == null) {
	    // Falls back to "\n" when the system property is absent.
	    m_lineSep = "\n";
	}
	m_init = true;
    }     

    private static synchronized int incCount() { return m_count++; }


    public static synchronized Log createLog(PrintWriter pw) {

    	
	init();
	if (pw != null) {

	    return new Log(pw);
	}
	return new Log();
    }

    public static synchronized Log createLog(String logFile) {
	Log lgg;
	PrintWriter pw;
	
	init();
	// A null name gives a writer-less Log. FileWriter truncates an existing file, and a failed
	// open yields a writer-less Log that reports the file name and the IO message.
	if (logFile != null) {
	    String fName = findNextFile(logFile);

	    FileWriter fw = null;
	    try{
		fw  = new FileWriter(fName);
		pw = new PrintWriter(new BufferedWriter(fw));
		return new Log(pw);
	    } catch(IOException e) {
		lgg = new Log();
		lgg.logMessage(new MessageFormat(ErrorMessage.getErrorMessage("OPEN_LOG_ERROR")).format(new Object[] {fName}));
		lgg.logMessage(e.getMessage());
	    }
	    return lgg;
	}
	return new Log();
    }


    private static String findNextFile(String fName) {
	if (fName == null) return 	null;

	// %T is replaced before %I, and only the first occurrence of each.
	return subI(subT(fName));
    }


    private static String subT(String s) {
	int i;
	String st;
	Date dt;
	Calendar cld;
	StringBuffer buf;

	// Example: "trace_%T.log" becomes "trace_" followed by the current epoch milliseconds and
	// ".log".
	if ( (i = s.indexOf("%T")) != -1) {
	    cld = Calendar.getInstance();
	    dt = cld.getTime();
	    buf = new StringBuffer();
	    buf.append(s.substring(0, i));
	    buf.append(dt.getTime());
	    buf.append(s.substring(i +2, s.length()));
	    st = buf.toString();
	} else st = s;
	return st;
    }


    private static synchronized String subI(String s) {
	int i;
	String st;
	StringBuffer buf;

	// Example: "log%I.txt" becomes "log0.txt" on the first call and "log1.txt" on the next, since
	// the counter is shared by all createLog calls.
	if ( (i = s.indexOf("%I")) != -1) {
	    buf = new StringBuffer();
	    buf.append(s.substring(0, i));
	    buf.append(incCount());
	    buf.append(s.substring(i +2, s.length()));
	    st = buf.toString();
	} else st = s;
	return st;
    }


}
