/*
 * Manages one client connection to a remote server over an AcpSocket. connectToServer parses the
 * location and opens or adopts the socket, ssrvConnect and ssrvClientCodepage run the handshake,
 * and navInit logs in and yields a SysTdp; getSysTdp performs these steps in that order. Replies
 * are read from the receive dynamic file, or from the active one during an asynchronous fetch, and
 * checkCallRet turns their status into exceptions or warnings. Details stored by setReconnectInfo
 * let xMsgReconnect ask a daemon for a new server location and repeat the handshake on the
 * existing SysTdp. A socket passed to the constructor marks the connection as JCA-owned, so close
 * only flags that socket and reconnecting fails unless forced.
 */
package com.melvatra.comm;

import com.melvatra.Messages;
import com.melvatra.adapter.core.acp.AcpSocket;
import com.melvatra.jdbc.ErrorMessage;
import com.melvatra.jdbc.NvConnection;
import com.melvatra.jdbc.NvSQLWarning;
import com.melvatra.jdbc.NvXAException;
import com.melvatra.jdbc.Utils;
import com.melvatra.navapi.SysTdp;
import com.melvatra.navapi.Variant;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.transaction.xa.XAException;

public class Server extends XmsgComm
{

	/**
	 * Location as passed in or, after a reconnect, as returned by the daemon; the host is before
	 * the first colon and the port lies between the first and second colons.
	 */
	private String			serverLocation;
	private String			serverAddr;
	private AcpSocket		serverSocket;
	private int				serverPort;
	private InetAddress		inetAddr;
	private InputStream		in;
	private OutputStream	out;

	public byte[]			serverCodePageName;
	public int				serverCodePageRetCode;
	private String			m_serverCodePageStr;
	/**
	 * serverMode, debugMode and machineId are filled from the connect reply by ssrvConnectResult;
	 * bit 0 of debugMode raises the socket timeout to 3600 seconds.
	 */
	public int				serverMode;
	public int				debugMode;
	public int				machineId;
	public final static int	JAVAMACHINE	= 7;

	/**
	 * Reply timeout in seconds; connectToServer replaces 0 with 60 and uses a negative value by
	 * its magnitude.
	 */
	private int				callTimeout;
	/**
	 * When set, replaces the host parsed from the location, while the parsed port is kept.
	 */
	private String			m_fixNatLocation				= null;

	// ACP reconnect variables
	private String			m_daemonLocation;
	private String			m_workspace;
	private String			m_user, m_credentials, m_userAgent, m_encMethod,
			m_encGroup, m_encKey;
	private int				m_keyLen;
	private SysTdp			m_sysTdp						= null;
	private String			m_connectStr					= null;
	/**
	 * True only when the constructor received a non-null socket; close then flags the socket
	 * instead of closing it, and reConnectServer refuses to reconnect unless forced.
	 */
	private boolean			m_isConnectedFromJca            = false;
	/**
	 * Socket that connectToServer adopts instead of opening a new one; reConnectServer overwrites
	 * it with its argument, so a null argument makes the next connect open a fresh socket.
	 */
	private AcpSocket		m_acpSocket						= null;

	/**
	 * Set by xMsgReconnect when the link was lost during a local or distributed transaction, and
	 * cleared after a successful reconnect.
	 */
	private boolean			m_isDisconnectedUnderTransaction		= false;

	public Server(String location, int callTimeout)
	{
		super();
		serverLocation = new String(location);
		this.callTimeout = callTimeout;
	}

	public Server(AcpSocket acpSocket, String location, int callTimeout)
	{
		super();
		serverLocation = new String(location);
		this.callTimeout = callTimeout;
		m_acpSocket = acpSocket;
		if (m_acpSocket != null)
			m_isConnectedFromJca = true;
	}

	public DynFile getSendDynFile()
	{
		return dynfSendDef;
	}

	public DynFile getReceiveDynFile()
	{
		return dynfReceiveDef;
	}


	protected void setFixedNatAddress (String fixLocation)
	{
		m_fixNatLocation = fixLocation;
	}

	public String getLocation() {
		return serverLocation;
	}

	public void setReconnectInfo ( String daemonLocation, String workspace, String user, String credentials, String userAgent,
			String encMethod, String encGroup, String	encKey, int keyLen, String connectStr) {
		m_daemonLocation = daemonLocation;
		m_workspace = workspace;
		m_user = user;
		m_credentials = credentials;
		m_userAgent = userAgent;
		m_encMethod = encMethod;
		m_encGroup = encGroup;
		m_encKey = encKey;
		m_keyLen = keyLen;
		m_connectStr = connectStr;
	}

	public SysTdp getPrivateSystdp ()
	{
		return m_sysTdp;
	}
	public void setPrivateSystdp (SysTdp sysTdp)
	{
		m_sysTdp = sysTdp;
	}

	/**
	 * Logs in to the daemon at m_daemonLocation and asks it for a server location in m_workspace.
	 * It then repeats the connect, codepage and login steps of getSysTdp, except that navInit
	 * updates the remote handle of the existing SysTdp instead of creating a new one. Does nothing
	 * when no daemon location was supplied through setReconnectInfo.
	 */
	public void reConnectServer (AcpSocket socket, boolean forceRefreshDaemonNode) throws SQLException
	{
		m_acpSocket = socket;

		// Don't reconnect after server was lost if it was connected by JCA 
		if (m_isConnectedFromJca && !forceRefreshDaemonNode)
		{
			serverSocket.setJdbcServerLost (true);
			throw new SQLException (ErrorMessage.getErrorMessage("SERVER_LOST"));
		}
		if ( m_daemonLocation == null)
			return;
		Daemon daemon = new Daemon ( m_daemonLocation, m_acpSocket );

		
		daemon.Login(m_user, m_credentials, m_encMethod, m_encGroup,
				m_encKey, m_keyLen);


		serverLocation = daemon.getReconnectServerLocation ( m_workspace, "", false);
		// The daemon connection is closed before the server connection is opened; only the new
		// serverLocation is kept from it.
		daemon.close();

		// reconnect, as the serverLocation has changed
		connectToServer ();
		// Without encryption the connect reply is not read here; with encryption the key is set
		// first, the reply is read synchronously, and only then are the encryption flags set to 3.
		if (m_encMethod == null)
			ssrvConnect(true);
		else
		{
			xMsgSetEnc(m_encMethod, m_encKey, 1);
			ssrvConnect(false);
			xMsgSetEncFlags(3);
		}
		ssrvClientCodepage ("UTF8");
		navInit (m_user, m_credentials, m_userAgent, m_connectStr, 0, true);
	}

	/**
	 * Resolves the host, then opens a new socket or adopts m_acpSocket, and binds the message
	 * streams and sets the read timeout. For example "host:4000:x" gives address host and port
	 * 4000, while a location without a colon uses the branded default port. Socket and I/O
	 * failures both become SQLException with code -30060602.
	 */
	public void connectToServer() throws SQLException
	{
		try
		{
			// resolve server address and port, example "203.0.113.4:4000.."
			int first = serverLocation.indexOf (":");
			if (first == -1)
			{
				serverAddr = new String(serverLocation);
				serverPort = Integer.valueOf(Messages.getString("BRAND_DEFAULT_PORT_NUMBER")).intValue();
			}
			else
			{
				serverAddr = new String (serverLocation.substring (0, first));
				serverPort = Integer.parseInt (serverLocation.substring (first + 1, serverLocation.indexOf (":", first + 1)));
			}

			if ( m_fixNatLocation != null )
				serverAddr = m_fixNatLocation;

			inetAddr = InetAddress.getByName(serverAddr);

			if ( m_acpSocket == null )
				serverSocket = new AcpSocket(inetAddr, serverPort);
			else
				serverSocket = m_acpSocket;

			// Same lock as close and socketGetTimeout, so binding the streams and setting the
			// timeout do not interleave with those calls.
			synchronized (serverSocket) {
				in = serverSocket.getInputStream();
				out = serverSocket.getOutputStream();

				xMsgCommInit(in, out);
	
				if (callTimeout == 0)
					callTimeout = 60; // default time of 60 seconds
				socketSetTimeout(serverSocket, (callTimeout > 0 ? callTimeout : -callTimeout));
			}
		}
		catch (SocketException e)
		{
			throw new SQLException (e.getMessage(),"", -30060602);

		}
		catch (IOException e)
		{
			throw new SQLException (e.getMessage(),"", -30060602);
		}
	}

	/**
	 * Sends function 1 with the server location and JAVAMACHINE; a synchronous call has its reply
	 * checked and parsed by ssrvConnectResult, while an asynchronous call leaves the reply unread
	 * here.
	 */
	public void ssrvConnect(boolean asyncCall) throws SQLException
	{
		xMsgPrepareCall((short) 1);
		dynfSendDef.dynfPutString(serverLocation);
		dynfSendDef.dynfPutInt4(JAVAMACHINE);
		xMsgPerformCall(asyncCall, (short) 1);
		if (asyncCall != true)
			ssrvConnectResult();
	}

	/**
	 * Reads the reply from the active dynamic file if one is set, otherwise from the receive file.
	 * A missing status or a packet other than -13 raises BAD_SSRV, and a non-zero return code
	 * raises the server's own error. On success it reads three integers in this order: server
	 * mode, debug mode and machine id.
	 */
	private void ssrvConnectResult() throws SQLException
	{
		ApiStatus status;
		if ( m_activeDynfile != null )
		{
			if ((status = m_activeDynfile.dynfGetPacketStatus()) == null)
			{
				xMsgThrowEx( -30060632, ErrorMessage.getErrorMessage("BAD_SSRV"));
				return;
			}
		}
		else
		{
			if ((status = dynfReceiveDef.dynfGetPacketStatus()) == null)
			{
				xMsgThrowEx(-30060632, ErrorMessage.getErrorMessage("BAD_SSRV"));
				return;
			}
		}
		if (status.retCode != 0)
		{
			xMsgThrowEx(status.retCode, status.errString); 
			return;
		}
		if ( m_activeDynfile != null )
		{
			if (m_activeDynfile.dynfGetPacket() != -13)
			{
				xMsgThrowEx(-30060632, ErrorMessage.getErrorMessage("BAD_SSRV")); 
				return;
			}

			serverMode = m_activeDynfile.dynfGetInt4();
			debugMode = m_activeDynfile.dynfGetInt4();
		}
		else
		{
			if (dynfReceiveDef.dynfGetPacket() != -13)
			{
				xMsgThrowEx(-30060632, ErrorMessage.getErrorMessage("BAD_SSRV")); 
				return;
			}

			serverMode = dynfReceiveDef.dynfGetInt4();
			debugMode = dynfReceiveDef.dynfGetInt4();
		}

		if ((debugMode & 0x01) != 0)
		{
			// server runs in debug mode: use a long timeout
			socketSetTimeout(this.getServerSocket(), 3600);
		}
		if ( m_activeDynfile != null )
			machineId = m_activeDynfile.dynfGetInt4();
		else
			machineId = dynfReceiveDef.dynfGetInt4();
	}

	/**
	 * Decodes serverCodePageName with the platform default charset and caches it in
	 * m_serverCodePageStr for navInit; the result tells whether the Java runtime supports that
	 * encoding.
	 */
	private boolean isSupportServerCp()
	{
		m_serverCodePageStr = new String(serverCodePageName);

		// check if JAVA supports the CP
		return (Utils.supportsEncoding(m_serverCodePageStr));
	}

	/**
	 * Sent as an asynchronous call whose reply is not checked here.
	 */
	public void ssrvClientCodepage(String encoding) throws SQLException
	{
		xMsgPrepareCall((short) 7);
		dynfSendDef.dynfPutString(encoding);
		xMsgPerformCall(true, (short) 7);
	}

	/**
	 * Opens a fresh session in the required order: socket, connect handshake, UTF8 client
	 * codepage, then login. The SysTdp is kept so that close can clear it and xMsgReconnect can
	 * reuse it.
	 */
	public SysTdp getSysTdp(String user, String credentials, String userAgent,
			String connectStr, String encMethod, String encGroup,
			String encKey, int keyLen, int connectFlags) throws SQLException
	{
		connectToServer ();

		if (encMethod == null)
			ssrvConnect(true);
		else
		{
			xMsgSetEnc(encMethod, encKey, 1);
			ssrvConnect(false);
			xMsgSetEncFlags(3);
		}

		ssrvClientCodepage("UTF8");
		m_sysTdp = navInit(user, credentials, userAgent, connectStr, connectFlags, false);
		return m_sysTdp;
	}
	
	/**
	 * Sends the login request as function 1025 with its fields in a fixed order and checks the
	 * reply. On error -30060614, if Java supports the server's codepage, both dynamic files and
	 * the server side switch to it and the whole request is repeated. A reply packet other than
	 * -14 closes the connection and fails with -1606. The reply gives the remote handle and
	 * message mode; on a reconnect only the handle is stored, in the existing SysTdp.
	 */
	private SysTdp navInit(String user, String credentials, String userAgent,
			String connectStr, int connectFlags, boolean isAcpReconnect) throws SQLException
	{
	  xMsgPrepareCall((short) 1025);
	  
	  dynfSendDef.dynfPutInt4(300000);
	  dynfSendDef.dynfPutBlob(null);
	  dynfSendDef.dynfPutString(user);
	  dynfSendDef.dynfPutEncryptedLongString(credentials, null, null, 0);
	  dynfSendDef.dynfPutInt4(1);
	  dynfSendDef.dynfPutLongString(connectStr);
	  dynfSendDef.dynfPutInt4(200000);
	  dynfSendDef.dynfPutEncryptedLongString(null, null, null, 0);
	  dynfSendDef.dynfPutString(userAgent);

	  xMsgPerformCall(false, (short) 1025);

	  try
    {
      checkCallRet();
    }
    catch (SQLException ex)
    {
      // the server rejected the client codepage: retry with the server's codepage if Java supports it
      if ( ex.getErrorCode() == -30060614 && isSupportServerCp())
      {
        ssrvClientCodepage(m_serverCodePageStr);	// setting Java and server sides with settled server CP
        dynfSendDef.dynfSetCodepage (m_serverCodePageStr);
        dynfReceiveDef.dynfSetCodepage (m_serverCodePageStr);
        // The retry begins again at xMsgPrepareCall, so the request is rebuilt with the new
        // codepage.
        return (navInit(user, credentials, userAgent, connectStr, connectFlags, isAcpReconnect));
      }
      else
        throw ex;
    }

	  if (dynfReceiveDef.dynfGetPacket() != -14)
	  {
	    close();
	    throw NvSQLWarning.createSQLException("REMOTE_CALL_FAILED", new Object[] { Integer.valueOf(-1606), "" }, "");
	  }
      int n = dynfReceiveDef.dynfGetInt4();
      int msgMode = dynfReceiveDef.dynfGetInt4();
   
	  if ( isAcpReconnect )
	  {
		  m_sysTdp.setRemoteSysHandle ( n );
		  return (m_sysTdp);
	  }
	  else
		  return new SysTdp(n, msgMode, this);
	}

	/**
	 * Closes the socket unless JCA owns it, in which case the socket is only flagged as closed.
	 * Clearing m_sysTdp also makes later xMsgReconnect calls return without reconnecting.
	 */
	public void close() throws SQLException
	{
		synchronized (serverSocket)
		{
			try
			{
				if (!m_isConnectedFromJca)
					serverSocket.close();
				else
					serverSocket.setJdbcConnectionClosed (true);
				m_sysTdp = null;
			}
			catch (IOException e)
			{
				throw new SQLException(e.getMessage(), "", 0);
			}
		}
	}

	/**
	 * Maps the reply status: 0 returns; -30060614 and -1209 raise a plain SQLException with the
	 * raw code, which navInit and waitForGetRowsToTerminate test for. Other negative codes raise a
	 * wrapped REMOTE_CALL_FAILED, positive codes raise an SQLWarning, and a missing status counts
	 * as -1606. The status is read from the active dynamic file while one is set.
	 */
	public void checkCallRet() throws SQLException, SQLWarning
	{
		ApiStatus status;
		
		if ( m_activeDynfile != null )
		{
			if ((status = m_activeDynfile.dynfGetPacketStatus()) == null)
			{
				throw NvSQLWarning.createSQLException("REMOTE_CALL_FAILED", new Object[] { Integer.valueOf(-1606), "" }, "");
			}
		}
		else
		{
			if ((status = dynfReceiveDef.dynfGetPacketStatus()) == null)
			{
				throw NvSQLWarning.createSQLException("REMOTE_CALL_FAILED", new Object[] { Integer.valueOf(-1606), "" }, "");
			}
		}
		
		if (status.retCode == 0)
			return;


		// remove AIS identifier
		int x = status.errString.indexOf (0x02);
		// Keeps only the text from index 16 up to the first 0x02 character; without a 0x02 the
		// text is left whole.
		if ( x != -1 )
			status.errString = status.errString.substring(16, x);

		if (status.retCode == -30060614)
			throw new SQLException(status.errString, "", status.retCode);

		if (status.retCode == -1209)
			throw new SQLException(status.errString, "", status.retCode);

		if (status.retCode < 0)
			throw NvSQLWarning.createSQLException("REMOTE_CALL_FAILED", new Object[] { Integer.valueOf(status.retCode), status.errString }, status.retCode);

		throw new SQLWarning(status.errString, "", status.retCode);
	}

	/**
	 * Same mapping as checkCallRet, but on the given dynamic file; waitForGetRowsToTerminate uses
	 * it for the file of an asynchronous fetch.
	 */
	public void checkCallRet(DynFile dynf) throws SQLException, SQLWarning
	{
		ApiStatus status;
		
		if ((status = dynf.dynfGetPacketStatus()) == null)
		{
			throw NvSQLWarning.createSQLException("REMOTE_CALL_FAILED", new Object[] { Integer.valueOf(-1606), "" }, "");
		}
		
		if (status.retCode == 0)
			return;

		// remove AIS identifier
		int x = status.errString.indexOf (0x02);
		if ( x != -1 )
			status.errString = status.errString.substring(16, x);

		if (status.retCode == -30060614)
			throw new SQLException(status.errString, "", status.retCode);

		if (status.retCode == -1209)
			throw new SQLException(status.errString, "", status.retCode);

		if (status.retCode < 0)
			throw NvSQLWarning.createSQLException("REMOTE_CALL_FAILED", new Object[] { Integer.valueOf(status.retCode), status.errString }, status.retCode);

		throw new SQLWarning(status.errString, "", status.retCode);
	}

	/**
	 * -30060614 and -1209 become NvXAException with the raw code. Other non-zero codes become
	 * REMOTE_CALL_FAILED XA exceptions, except that positive codes pass when
	 * ignorePreparedToCommit is true. The status always comes from the receive file.
	 */
	public void checkXACallRet(boolean ignorePreparedToCommit)throws SQLException, XAException, SQLWarning
	{
		ApiStatus status;
		
		if ((status = dynfReceiveDef.dynfGetPacketStatus()) == null)
		{
			throw NvSQLWarning.createXAException("REMOTE_CALL_FAILED", new Object[] { Integer.valueOf(-1606), "" }, "");
		}
		
		if (status.retCode == 0)
			return;


		// remove AIS identifier
		int x = status.errString.indexOf (0x02);
		if ( x != -1 )
			status.errString = status.errString.substring(16, x);

		if (status.retCode == -30060614)
			throw new NvXAException(status.errString, status.retCode);

		if (status.retCode == -1209)
			throw new NvXAException(status.errString, status.retCode);

		if ( ignorePreparedToCommit && status.retCode > 0)
			return;

		throw NvSQLWarning.createXAException("REMOTE_CALL_FAILED", new Object[] { Integer.valueOf(status.retCode), status.errString },status.retCode);
	}

	// separates a message into its text (the returned String) and the
	// parameters enclosed in <: :> (added to the "parms" ArrayList)
	private String StripMessage(String msgId, ArrayList parms)
	{
		int i, len;

		String msgs = "";
		int start = 0;
		int end = 0;
		int paramStart = 0;
		
		len = msgId.length();
		// For "ABC1234E: x <:foo:> y", the opening pair sets paramStart to 12 and the closing pair
		// sets end to 15. "foo" is added to parms and the result is "ABC1234E: x foo y". A doubled
		// pair such as "<:<:" is copied as one literal "<:" and starts no parameter.
		for (i = 0; i < len; i++)
		{
			int openNum = 0;
			int startIndex = 0;
			int lastOpen = 0;
			// Counts consecutive "<:" pairs: every second one is kept as literal text, and an odd
			// count marks where in msgs the next parameter begins.
			while (i < len - 1 && msgId.charAt(i) == '<' && msgId.charAt(i+1) == ':')
			{
				lastOpen = 1;
				msgs += msgId.substring(start, i);
				i+=2;
				if (openNum == 0)
					startIndex = msgs.length();
				openNum++;
				if ( openNum %2 == 0 )
					msgs += "<:";
				start = i;
			}
			if ( lastOpen == 1) 
			{
				if ( openNum %2 != 0 )
					paramStart = startIndex;
			}
			
			int closeNum = 0;
			int lastClose = 0;
			// Same counting for ":>"; end records the length of msgs after the text before each
			// pair, and an odd count closes a parameter.
			while (i < len - 1 && msgId.charAt(i) == ':' && msgId.charAt(i+1) == '>')
			{
				lastClose = 1;
				msgs += msgId.substring(start, i);
				end = msgs.length();
				i+=2;
				closeNum++;
				if ( closeNum %2 == 0 )
					msgs += ":>";
				start = i;
			}
			// Steps back one so that the loop's increment lands on the first character after the
			// closing pairs.
			if (lastClose == 1)
				i--;

		    // The bounds checks keep substring from throwing; with a null parms the delimiters are
		    // only stripped.
		    if ( parms != null  && 
		    	 lastClose == 1 &&
		    	 closeNum%2 != 0 &&
		    	 (paramStart >= 0) &&
		    	 (paramStart <= end) &&
		    	 (end <= len))
		    {
		    	parms.add(msgs.substring (paramStart,end));
		    }

		} 

		// Appends whatever follows the last delimiter.
		msgs += msgId.substring(start,len);
		
		return (msgs);
	}
	
	// returns the type of message identifer: >0 means AIS, 0 means experimental message and <0
	// means not a proper message id
	private int IsMessageIdentifier(String id)
	{
		int i;
		boolean isExperimental = false;

		// AIS message identifier has a specific format: 3 prefix letters,
		// 4 digits and a severity letter (X for 'experimental', W for
		// warning, E for error, I for information, T for trace and D for
		// debugging) followed by a colon.
		for (i = 0; i < 3; i++)
		{
			if (!Character.isLetter(id.charAt(i)))
			{
				return (-1);
			}
		}
		for (i = 3; i < 7; i++)
		{
			if (!Character.isDigit(id.charAt(i)))
			{
				return (-1);
			}
		}
		if (id.charAt(7) == 'X')
			isExperimental = true;
		else if (id.charAt(7) != 'E' && id.charAt(7) != 'W'
				&& id.charAt(7) != 'I' && id.charAt(7) != 'T'
				&& id.charAt(7) != 'D')
		{
			return (-1);
		}
		// Callers pass only ids longer than 8 characters, so index 8 exists; for example
		// "ABC1234E: ..." gives 1 and "ABC1234X: ..." gives 0.
		if (id.charAt(8) != ':')
			return (-1);
		if (isExperimental)
			return (0);
		return (1);
	}

	// Checks if it is an AIS message and gets the localized text of the
	// message from the MessageBundle, or returns the untranslatable message
	// text with the given String, or, for the experimental message type
	// "X", returns it stripped of its parameter delimiters
	private String LocalizeMessage(String msgId)
	{
		String retVal;
		int msgIdType;
		int len;
		ArrayList parms;
		String msgs;

		if ((len = msgId.length()) == 0)
			return (null);

		// Ids of 8 characters or fewer cannot hold the 9-character identifier and are treated as
		// untranslatable.
		if (len > 8)
			msgIdType = IsMessageIdentifier (msgId);
		else
			msgIdType = -1;

		if (msgIdType < 0)	// not a proper message ID
		{
			retVal = new MessageFormat(ErrorMessage.getErrorMessage ("UNTRANSLATABLE_MESSAGE")).format(new Object[] { msgId });
		}
		else if (msgIdType == 0)	// NOT AIS message identifier (X type)
		{
			retVal = StripMessage (msgId, null);
		}
		else
		{
			// AIS message identifier
			// now extract the parameters in msgId. Note that parameters may
			// be (whole or part) in <::> delimeters, this must be processed
			// correctly.

			String prefix = msgId.substring(0,8);
			// The first 8 characters, without the colon, select the localized template, which is
			// filled with the parameters collected by StripMessage.
			parms = new ArrayList();
			msgs = StripMessage (msgId, parms);  // This got parms in parms vector
			// get the localized message template and set the template with
			// the extracted paramter values.
			retVal = ErrorMessage.getAisErrorMessage (prefix, parms.toArray ());
			if (retVal == null)	// untranslatable message
			{
				// Falls back to the message with its delimiters removed and its parameters left
				// inline.
				retVal = msgs;
			}
		}
		return retVal;
	}

	// Reads and localizes the error message
	public void checkCallRetOld() throws SQLException, SQLWarning
	{
		String errString;
		int retCode;

		// Unlike checkCallRet, reads the return code and long error string directly from the
		// receive file and localizes the text between index 16 and the first 0x02; any failure
		// while localizing becomes STRING_ERROR.
		retCode = dynfReceiveDef.dynfGetInt4();
		errString = dynfReceiveDef.dynfGetLongString();

		if (retCode == 0)
			return;

		int x = errString.indexOf (0x02);

		if ( x != -1 )
		{
			try
			{
				errString = LocalizeMessage(errString.substring(16, x));
			}
			catch (Exception e)
			{
				throw new SQLException(ErrorMessage.getErrorMessage ("STRING_ERROR"));
			}
		}

		if (retCode == -1209)
			throw new SQLException(errString, "", retCode);

		// -21 is the only code given SQLState IM001.
		if (retCode == -21)
			throw new SQLException(errString, "IM001", retCode);

		if (retCode < 0)
			throw NvSQLWarning.createSQLException("REMOTE_CALL_FAILED", new Object[] { Integer.valueOf(retCode), errString }, retCode);

		throw new SQLWarning(errString, "", retCode);
	}

	public static void socketSetTimeout(AcpSocket socket, int seconds)
			throws SQLException
	{
		// The sign is dropped, so -30 and 30 both give a 30000 ms read timeout.
		if (seconds < 0)
			seconds = -seconds;
		try
		{
			socket.setSoTimeout(seconds * 1000);
		}
		catch (SocketException e)
		{
			throw new SQLException(e.getMessage(), "", 0);
		}
	}

	public int socketGetTimeout() throws SQLException
	{
		synchronized (serverSocket)
		{
			try
			{
				// Converts milliseconds back to whole seconds, truncating, so 1500 ms reads as 1.
				return serverSocket.getSoTimeout() / 1000;
			}
			catch (SocketException e)
			{
				throw new SQLException(e.getMessage(), "", 0);
			}
		}
	}

	public AcpSocket getServerSocket()
	{
		return serverSocket;
	}
	
	/**
	 * Sends the handle, the property code and the full value as function 1053 and waits for the
	 * reply; a positive return code arrives as an SQLWarning.
	 */
	public void setProperty (int propertyCode, Variant propertyValue, int handle) throws SQLException
	{
		xMsgPrepareCall ((short) 1053);
		dynfSendDef.dynfPutInt4(handle);
		dynfSendDef.dynfPutInt4(propertyCode);
		propertyValue.writeAll(dynfSendDef);
		xMsgPerformCall (false, (short) 1053);
		checkCallRet ();
	}
	
	/**
	 * Sends only the metadata of the value with function 1035; the value is read back from the
	 * receive file only after checkCallRet passes.
	 */
	public Variant getProperty (int propertyCode, Variant propertyValue, int handle) throws SQLException
	{
		xMsgPrepareCall ((short) 1035);
		dynfSendDef.dynfPutInt4(handle);;
		dynfSendDef.dynfPutInt4(propertyCode);
		propertyValue.writeMetadata(dynfSendDef);
		xMsgPerformCall (false, (short) 1035);
		checkCallRet ();
		return (Variant.createAndReadAll (dynfReceiveDef));
	}
	
	//
	// Methods for Async interface
	//
	public void setDynfileInUse (boolean isDynfileInUse)
	{
		m_isDynfileInUse = isDynfileInUse;
	}

	public boolean isDynfileInUse ()
	{
		return (m_isDynfileInUse);
	}

	public DynFile getActiveDynfile ()
	{
		return (m_activeDynfile);
	}

	/**
	 * Completes an asynchronous fetch: receives the reply and records a warning or error code on
	 * the active dynamic file for the next fetch. Errors other than -1209 are rethrown before the
	 * state below is reset, so the file stays marked in use. Otherwise the async state is cleared
	 * and the server is marked as responded.
	 */
	public void waitForGetRowsToTerminate(boolean asyncCall, short funcNum) throws SQLException
	{
		xMsgPerformReceiveCall (asyncCall, funcNum);
		try {
			checkCallRet (m_activeDynfile);
		} catch (SQLWarning w){
			// keep the warning code for the next cursor fetch
			m_activeDynfile.setWarningReturnCode (w.getErrorCode());
		} catch (SQLException e) {
			m_activeDynfile.setErrorReturnCode (e.getErrorCode());
			if (e.getErrorCode() != -1209) // It's not an abnormal crash
				throw e;
		}
		m_isDynfileInUse = false;
		m_isServerResponded = true;
		m_activeDynfile = null;
	}

	public void isServerResponded (boolean serverResponded)
	{
		m_isServerResponded = serverResponded;
	}

	public boolean isServerResponded ()
	{
		return (m_isServerResponded);
	}

	public void setActiveDynFile (DynFile activeDynfile)
	{
		m_activeDynfile = activeDynfile;
	}
	public boolean getConnHasLost()
	{
		return m_connHasLost; 
	}
	public boolean isDisconnectedUnderTransaction ()
	{
		return m_isDisconnectedUnderTransaction;
	}
	public void setIsDisconnectedUnderTransaction (boolean val)
	{
		m_isDisconnectedUnderTransaction =  val;
	}
	/**
	 * Reconnects only when there is a session and neither a local nor a distributed transaction is
	 * open; otherwise it records the disconnect and throws CONNECTION_LOST. After reConnectServer
	 * runs with no socket, the lost and transaction flags are cleared and the same SysTdp is
	 * passed to NvConnection.reconnectStatements.
	 */
	public void xMsgReconnect () throws SQLException
	{
		if ( m_sysTdp == null )
			return;
		// Don't reconnect if current transaction must be terminated
		if (m_sysTdp.isUnderTransaction() || m_sysTdp.isUnderDistTransaction())
		{
			m_isDisconnectedUnderTransaction = true;
			throw new SQLException (ErrorMessage.getErrorMessage ("CONNECTION_LOST"));
		}
		reConnectServer (null, false);
		m_connHasLost = false;
		m_isDisconnectedUnderTransaction = false;
		m_sysTdp.resetTransactionFlags();
		NvConnection.reconnectStatements(m_sysTdp );
	}
	/**
	 * Lets NvConnection clean the statements of the current session; does nothing after close,
	 * which clears m_sysTdp.
	 */
	void cleanAfterException() throws SQLException
	{
		if ( m_sysTdp != null )
			NvConnection.cleanStatements(m_sysTdp);
	}
}
