package com.melvatra.comm;

import com.melvatra.Messages;
import com.melvatra.adapter.core.acp.AcpSocket;
import com.melvatra.jdbc.NvSQLWarning;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * 
 * Encapsulates all the relevant built-in Melvatra daemon functions
 *  
 *
 */
public class Daemon extends XmsgComm {

  String daemonAddr;
  AcpSocket daemonSocket;
  AcpSocket jcaDaemonSocket= null;
  int daemonPort;
  InetAddress inetAddr;
  InputStream in;
  OutputStream out;
  boolean bFixedNat = false;

  /**
   * Creates an instance of Daemon.
   * @param daemonAddr daemon IP address
   * @param JCAAcpSocket synchronization object to be used with JCA server connections
   * @throws SQLException
   */
  public Daemon(final String daemonAddr, final AcpSocket JCAAcpSocket) throws SQLException {
    int pos;
    try {
      // Only the first colon splits host from port, so an address without a colon uses the branded
      // default port.
      pos = daemonAddr.indexOf(":");
      if (pos == -1) {
        this.daemonAddr = daemonAddr;
        daemonPort = Integer.valueOf(Messages.getString("BRAND_DEFAULT_PORT_NUMBER")).intValue();
      } else {
        this.daemonAddr = daemonAddr.substring(0, pos);
        // A non-numeric port text throws NumberFormatException, which none of the catch clauses
        // below convert to SQLException.
        daemonPort = Integer.parseInt(daemonAddr.substring(pos + 1));
      }
      // Zero or a negative port also falls back to the default port.
      if (daemonPort <= 0)
        daemonPort = Integer.valueOf(Messages.getString("BRAND_DEFAULT_PORT_NUMBER")).intValue();

      inetAddr = InetAddress.getByName(this.daemonAddr);
      daemonSocket = new AcpSocket(inetAddr, daemonPort);
      // This socket is only handed on to servers created by GetServer; the daemon itself talks
      // over daemonSocket.
      jcaDaemonSocket = JCAAcpSocket; 
      synchronized (daemonSocket) {
        in = daemonSocket.getInputStream();
        out = daemonSocket.getOutputStream();
        // Streams must be bound to the message layer before any call is prepared or performed.
        xMsgCommInit(in, out);
        Server.socketSetTimeout(daemonSocket, 60);
      }
    } catch (SocketException se) {
      throw new SQLException(se.getMessage(), "", -30060602);
    } catch (UnknownHostException e) {
      throw new SQLException(e.getMessage(), "", -30060602);
    } catch (IOException e) {
      throw new SQLException(e.getMessage(), "", -30060602);
    }

  }

  public void setFixedNat() {
    this.bFixedNat = true;
  }


  /**
   * This function checks the correctness of a username/password pair.
   * @param user username or null for blank username.
   * @param password password or null for blank password.
   * @param encType a string determinning the encryption algorithm, or null for no encryption.
   * @param encParm1 encryption parameter #1
   * @param encParm2 encryption parameter #2
   * @param compRate passed along with the encrypted password
   * @throws SQLException 
   */
  public void Login(final String user, final String password,
      final String encType, final String encParm1, final String encParm2,
      final int compRate) throws SQLException {

    // The send order of fields must match what the daemon expects for request 2067.
    xMsgPrepareCall((short) 2067);
    dynfSendDef.dynfPutString(user);
    dynfSendDef.dynfPutString(encType);
    dynfSendDef.dynfPutString(encParm1);
    // The password is the only field that is encrypted; the user name and encryption parameters go
    // out as plain strings.
    dynfSendDef.dynfPutEncryptedLongString(password, encType, encParm2,
        compRate);
    dynfSendDef.dynfPutInt4(300000);
    dynfSendDef.dynfPutInt4(0);

    // Encryption is set after the request fields are written and before the call is performed.
    if (encType != null)
      xMsgSetEnc(encType, encParm2, 1);
    xMsgPerformCall(false, (short) 2067);
    // Flags are switched only after the login reply arrives, so later calls use the negotiated
    // encryption.
    if ((encType != null))
      xMsgSetEncFlags(3);
    daemonCheckRes();
  }

  /**
   * This function serves as local registration for JAVASERVER basic
   * connectivity. It returns the attributes sent back by the daemon.
   * @param ThisDaemonAddr IRPCD address
   * @param username
   * @param password
   * @throws SQLException
   */
  public Hashtable LoginServer(final String ThisDaemonAddr, final String username,
      final String password) throws SQLException {
    int reqId = 2075;
    xMsgPrepareCall((short) reqId);
    dynfSendDef.dynfPutString("__JAVASERVER__");
    dynfSendDef.dynfPutInt4(300000);
    dynfSendDef.dynfPutInt4(-1);
    dynfSendDef.dynfPutString(username);
    dynfSendDef.dynfPutString(password);
    dynfSendDef.dynfPutString(ThisDaemonAddr);
    dynfSendDef.dynfPutInt4(1);
      // The password is sent a second time as a long string after the flag value 1.
      dynfSendDef.dynfPutLongString(password);
      xMsgPerformCall(false, (short) reqId);
      
      // Negative status codes throw; positive codes fall through and are not treated as failures
      // here.
      daemonCheckNewRes();
      int pktId = dynfReceiveDef.dynfGetPacket();
      // A reply packet other than -15 means there are no attributes, and the caller gets null
      // instead of an empty table.
      if (pktId != -15) {
        return null;
      }
      int len = dynfReceiveDef.dynfGetInt4();
      Hashtable attr = new Hashtable();
      for (int i = 0; i < len; i++) {
        String key = dynfReceiveDef.dynfGetLongString();
        String val = dynfReceiveDef.dynfGetLongString();
        // Hashtable rejects null keys and values, so nulls are stored as empty strings.
        if (key == null) {
          key = "";
        }
        if (val == null) {
          val = "";
        }
        attr.put(key, val);
      }
      return attr;
  }

  /**
   * This function logs event in the daemon event log
   * @param notifyType
   * @param i
   * @param s
   * @throws SQLException
   */
  public void daemonNotify(final int notifyType, final int i, final String s)
      throws SQLException {
    // Fire-and-forget: the reply status is not checked.
    xMsgPrepareCall((short) 2065);
    dynfSendDef.dynfPutInt4(notifyType);
    dynfSendDef.dynfPutInt4(i);
    dynfSendDef.dynfPutLongString(s);
    xMsgPerformCall(false, (short) 2065);
  }

  /**
   * This function checks the results of an API call to the daemon and
   * throws an exception if needed.
   * @throws SQLException
   */
  public void daemonCheckNewRes() throws SQLException {

    ApiStatus res;
    
      res = dynfReceiveDef.dynfGetPacketStatus();
      // A missing status is reported with code -1606.
      if (res == null)
        throw NvSQLWarning.createSQLException("REMOTE_CALL_FAILED",
            new Object[] { new Integer(-1606), "" }, "");
      else if (res.retCode == 0)
        return;
      else if (res.retCode < 0)
          throw NvSQLWarning.createSQLException("REMOTE_CALL_FAILED",
              new Object[] { new Integer(res.retCode), res.errString },
              res.retCode);

  }
  
  
  
  
  
  /**
   * This function returns the IP:Port string of a running server
   * @applicationName - Logical application name
   * @instanceName - Instance name (use "" for any instance)
   * @param verbose
   * @throws SQLException
   * @return String - IP:Port of the server
   */
  public String getReconnectServerLocation(String applicationName,
      String instanceName, final boolean verbose) throws SQLException {
    // A null application name defaults to "Navigator"; instanceName is sent as given.
    if (applicationName == null)
      applicationName = "Navigator";

    xMsgPrepareCall((short) 2051);
    dynfSendDef.dynfPutLongString(applicationName);
    dynfSendDef.dynfPutLongString(instanceName);
    xMsgPerformCall(false, (short) 2051);
    daemonCheckRes();
    return dynfReceiveDef.dynfGetLongString();
  }

  /**
   * This function asks the daemon to start a server process and
   * return its location IP:Port
   * @param applicationName (mandatory)
   * @param instanceName (optional)
   * @param verbose (debug flag)
   * @throws SQLException
   * @returns Instance of a Server object.
   */
  public Server GetServer(String applicationName, final String instanceName,
      final boolean verbose) throws SQLException {
	  if (applicationName == null)
	      applicationName = "Navigator";
	    // The application info must be fetched before the server request because it supplies the
	    // call timeout passed to the Server.
	    int callTimeout = GetAppInfo(applicationName, verbose);
	    xMsgPrepareCall((short) 2051);
    dynfSendDef.dynfPutLongString(applicationName);
    dynfSendDef.dynfPutLongString(instanceName);
    xMsgPerformCall(false, (short) 2051);
    daemonCheckRes();
    String reconnectLocation = dynfReceiveDef.dynfGetLongString();
    
    Server newServer = new Server( jcaDaemonSocket, reconnectLocation, callTimeout);
    
    // With fixed NAT, the server is reached through the daemon's own host instead of the address
    // returned by the daemon.
    if (bFixedNat) {
      newServer.setFixedNatAddress(daemonAddr);
    }

    return newServer;
  }

  /**
   * This function returns some information about an application
   * @param applicationName
   * @param verbose
   * @throws SQLException
   * @return int - Call timeout
   */
  private int GetAppInfo(final String applicationName, final boolean verbose)
      throws SQLException {
    xMsgPrepareCall((short) 2073);
    dynfSendDef.dynfPutLongString(applicationName);
    xMsgPerformCall(false, (short) 2073);
    daemonCheckRes();
    int connTimeout = dynfReceiveDef.dynfGetInt4();
    int debugMode = dynfReceiveDef.dynfGetInt4();
    int serverMode = dynfReceiveDef.dynfGetInt4();
    int callTimeout = dynfReceiveDef.dynfGetInt4();

    // if callTimeout is larger than 1000, then it is saved as -(callTimeout-1000).
    if (callTimeout > 1000) {
      // Values above 1000 are decoded as negative numbers, for example 1030 becomes -30.
      callTimeout = -(callTimeout - 1000);
    }
    if (verbose) {
      System.out.println("Getting information on workspace \'"
          + applicationName + "\'" + "- OK");
      System.out
          .println("Connect Timeout=" + connTimeout + ",Debug Mode="
              + debugMode + ",Server Mode=" + serverMode + ",Call Timeout="
              + callTimeout);
    }
    return callTimeout;
  }

  /**
   * this function checks the result of an API call to the daemon, and
   * throws an exception if needed.
   * @throws SQLException
   */
  private void daemonCheckRes() throws SQLException {
    // Any positive first value means an error code and message follow in the reply.
    int errCode = dynfReceiveDef.dynfGetInt4();
    if (errCode > 0) {
      errCode = dynfReceiveDef.dynfGetInt4();
      String errStr = dynfReceiveDef.dynfGetLongString();
      throw NvSQLWarning.createSQLException("REMOTE_CALL_FAILED",
          new Object[] { new Integer(errCode), errStr }, errCode);
    }
  }

  /**
   * This function checks that the daemon is configured properly.
   * @param daemonAddr any address supported by java.net.*;
   * @param user the authentication username to be used when connecting
   *          to the deamon.
   * @param password the authentication password to be used when connecting
   *          to the deamon.
   * @throws SQLException
   */
  public static void checkIrpcd(final String daemonAddr, final String user,
      final String password) throws SQLException {
    System.out.println("Checking IRPCD on host " + daemonAddr);
    Daemon dmn = new Daemon(daemonAddr, null);
    dmn.Login(user, password, null, null, null, 0);
    // Null or empty user names are shown as anonymous.
    String usernameToDisplay = user == null || "".equals(user) ? "anonymous" : user;
    System.out.println("Trying to login as" + usernameToDisplay + "/"
        + "password" + " - OK");
    dmn.close();
  }

  /**
   * This function checks that an AIS (or legacy NV) server is
   * configured properly.
   * @param daemonAddr any address supported by java.net.*;
   * @throws SQLException 
   */
  public static void checkServer(final String daemonAddr, final String user,
      final String password, final String applicationName) throws SQLException {
    // Unlike GetServer, an empty name is also replaced with "Navigator" here.
    String appName = applicationName;
    if (appName == null || appName.equalsIgnoreCase("")) {
      appName = "Navigator";
    }
    System.out.println("Checking server \'" + appName + "\'" + "on host "
        + daemonAddr);
    Daemon dmn = new Daemon(daemonAddr, null);
    dmn.Login(user, password, null, null, null, 0);
    Server srv = dmn.GetServer(appName, "", true);
    System.out.println("Getting server instance - OK");
    System.out.println("Server location is " + srv.getLocation());
    System.out.println("Logging off IRPCD");
    // The daemon link is closed before connecting to the server, so the server connection does not
    // depend on it.
    dmn.close();
    srv.connectToServer();
    System.out.println("Connecting to server - OK");
    srv.close();
    System.out.println("Disconnecting from server");
  }
  
  public void close() {
    if (daemonSocket == null)
      return;
    synchronized (daemonSocket) {
      try {
        daemonSocket.close();
      } catch (IOException e) {

      }
    }
  }
  
  AcpSocket getServerSocket() {
    return daemonSocket;
  }

}
