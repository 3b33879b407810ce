package com.ibm.nex.ois.batch.ftp;

import com.ibm.nex.core.lifecycle.AbstractRunnable;
import com.ibm.nex.ois.batch.BatchClient;
import com.ibm.nex.ois.batch.BatchClientEvent;
import com.ibm.nex.ois.batch.BatchClientListener;
import com.ibm.nex.ois.batch.InvalidCredentialsException;
import com.ibm.nex.ois.batch.JesJob;
import com.ibm.nex.ois.batch.JesSpoolFile;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.parser.DefaultFTPFileEntryParserFactory;

/**
 * This class defines a client that uses FTP to communicate with JES on a
 * remote z/OS system.
 */
public class FtpBatchClient extends AbstractRunnable implements BatchClient {

	/**
	 * The COPYRIGHT statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009";

	/**
	 * The host name attribute.
	 */
	private String hostName;

	/**
	 * The user name attribute.
	 */
	private String userName;

	/**
	 * The client.
	 */
	private FTPClient client;

	/**
	 * The list of event listeners.
	 */
	private List<BatchClientListener> listeners = new ArrayList<BatchClientListener>();

	/**
	 * The default parser factory.
	 */
	private DefaultFTPFileEntryParserFactory defaultParserFactory = new DefaultFTPFileEntryParserFactory();

	/**
	 * The JES parser factory.
	 */
	private JesFileEntryParserFactory jesParserFactory = new JesFileEntryParserFactory();

	/**
	 * A lock for critical sections.
	 */
	private Object lock = new Object();

	/**
	 * Constructor.
	 * 
	 * @param hostName
	 *            The host name.
	 */
	public FtpBatchClient(String hostName) {
		super();

		if (hostName == null) {

			throw new IllegalArgumentException("The argument 'hostName' is null");
		}

		this.hostName = hostName;
	}

	/**
	 * Gets the host name.
	 * 
	 * @return The host name.
	 */
	@Override
	public String getHostName() {

		return this.hostName;
	}

	/**
	 * Gets the user name.
	 * 
	 * @return The user name.
	 */
	@Override
	public String getUserName() {

		return this.userName;
	}

	/**
	 * Adds a listener.
	 * 
	 * @param listener
	 *            The listener.
	 */
	@Override
	public void addBatchClientListener(BatchClientListener listener) {

		if (listener == null) {

			return;
		}

		synchronized (this.listeners) {

			if ( ! this.listeners.contains(listener)) {

				this.listeners.add(listener);
			}
		}
	}

	/**
	 * Removes a listener.
	 * 
	 * @param listener
	 *            The listener.
	 */
	@Override
	public void removeBatchClientListener(BatchClientListener listener) {

		if (listener == null) {

			return;
		}

		synchronized (this.listeners) {

			if (this.listeners.contains(listener)) {

				this.listeners.remove(listener);
			}
		}
	}

	/**
	 * Gets a value indicating whether the client is connected.
	 * 
	 * @return A value indicating whether the client is connected.
	 */
	@Override
	public boolean isConnected() {

		if (this.client != null) {

			return true;
		}

		return false;
	}

	/**
	 * Connects.
	 * 
	 * @param userName
	 *            The user name.
	 * @param password
	 *            The password.
	 * 
	 * @throws IOException
	 *             Thrown if an I/O error occurs.
	 */
	@Override
	public void connect(String userName, String password) throws IOException,
			InvalidCredentialsException {

		ensureIsInitialized();

		if (userName == null) {

			throw new IllegalArgumentException("The argument 'userName' is null");
		}

		if (password == null) {

			throw new IllegalArgumentException("The argument 'password' is null");
		}

		synchronized (this.lock) {

			if (this.client != null) {

				throw new IllegalStateException("Already connected");
			}

			info("Connecting to '%s'...", this.hostName);
			// A fresh FTPClient is built locally and published to this.client only after connect,
			// login and status all succeed, so isConnected() never reports a half-opened session.
			FTPClient client = new FTPClient();

			// Connect to the remote JES system
			try {

				// Open the socket, on the FTP port unless the system property
				// com.ibm.nex.ois.batch.ftp.port names another
				debug("Connecting to '%s'.", this.hostName);
				client.connect(this.hostName, Integer.getInteger("com.ibm.nex.ois.batch.ftp.port", FTP.DEFAULT_PORT));
				int replyCode = client.getReplyCode();
				String replyString = client.getReplyString();

				// A non-2xx greeting closes the socket before throwing; the disconnect error is
				// swallowed so the reply code and text reach the caller instead.
				if ( ! FTPReply.isPositiveCompletion(replyCode)) {

					error("Connection to '%s' failed with reply code '%d'.",
							this.hostName, replyCode);

					try {
						client.disconnect();
					} catch (IOException e) {
					}

					throw new IOException(String.format("%s (%d: %s)", "Connect failed",
							replyCode, replyString));
				}

				// Log on the client
				debug("Logging in using user name '%s', password '*******'.", userName);
				client.login(userName, password);
				replyCode = client.getReplyCode();
				replyString = client.getReplyString();

				if ( ! FTPReply.isPositiveCompletion(replyCode)) {

					error("Login to '%s' failed with reply code '%d'.", this.hostName,
							replyCode);

					try {
						client.disconnect();
					} catch (IOException e) {
					}

					// Reply 530 is the FTP "not logged in" code, so only that case becomes
					// InvalidCredentialsException; any other login failure is reported as a plain
					// IOException.
					if (replyCode == 530) {
						throw new InvalidCredentialsException(String.format("%s (%d: %s)", "Login failed",
								replyCode, replyString), userName, password);
					} else {
						throw new IOException(String.format("%s (%d: %s)", "Login failed",
								replyCode, replyString));
					}
				}

				// Issue the 'stat' command.
				client.sendCommand("stat");
				replyCode = client.getReplyCode();
				replyString = client.getReplyString();

				if ( ! FTPReply.isPositiveCompletion(replyCode)) {

					error("Status command on '%s' failed with reply code '%d'.", this.hostName,
							replyCode);

					try {
						client.disconnect();
					} catch (IOException e) {
					}

					throw new IOException(String.format("%s (%d: %s)", "Status command failed",
							replyCode, replyString));
				}

				// The status reply is scanned for "211-" lines whose keys start with "JES"; a
				// server reply without JESINTERFACELEVEL fails the whole connect.
				Map<String, String> jesMap = extractJesMap(replyString);
				String interfaceLevel = jesMap.get("JESINTERFACELEVEL");

				if (interfaceLevel == null) {

					error("The 'JESINTERFACELEVEL' value not provided in response to status command.");

					try {
						client.disconnect();
					} catch (IOException e) {
					}

					throw new IOException(String.format("%s (%d: %s)", "JES interface level failed",
							replyCode, replyString));
					
				} else if ( ! interfaceLevel.equals("2")) {

					warn("For best results, 'JESINTERFACE' level on the FTP task should be '2' but it is '%s'.", 
							interfaceLevel);
				}

				info("Connected to '%s'.", this.hostName);

			} catch (SocketException e) {

				error("Socket error while connecting", e);
				throw e;

			} catch (IOException e) {

				error("I/O error while connecting", e);
				throw e;
			}

			// Reached only when every step above succeeded; the exceptions rethrown in the catch
			// blocks leave client and userName untouched.
			this.client = client;
			this.userName = userName;

			// Fire notification
			fireClientConnected();
		}
	}

	/**
	 * Disconnects.
	 */
	@Override
	public void disconnect() {

		ensureIsInitialized();

		synchronized (this.lock) {

			if (this.client == null) {

				throw new IllegalStateException("Not connected");
			}

			FTPClient client = this.client;

			// The fields are cleared before logout is tried, so the client counts as disconnected
			// even if logout or disconnect then fails with an I/O error.
			this.client = null;
			this.userName = null;

			info("Disconnecting from '%s'...", this.hostName);

			try {

				// Log off
				client.logout();
				int replyCode = client.getReplyCode();
				String replyString = client.getReplyString();

				if ( ! FTPReply.isPositiveCompletion(replyCode)) {

					error("Log out from '%s' failed with reply code '%d'.", this.hostName,
							replyCode);
					debug("Reply code is %d.", replyCode);
					debug("Reply string:\n", replyString);
				}

				// Disconnect
				if (client.isConnected()) {

					client.disconnect();
					replyCode = client.getReplyCode();
					replyString = client.getReplyString();

					if ( ! FTPReply.isPositiveCompletion(replyCode)) {

						error("Disconnect from '%s' failed with reply code '%d'.", this.hostName,
								replyCode);
						debug("Reply code is %d.", replyCode);
						debug("Reply string:\n", replyString);
					}
				}

				info("Disconnected from '%s'.", this.hostName);

			} catch (IOException e) {

				error("I/O error while disconnecting", e);
			}

			// Fire notification
			fireClientDisconnected();
		}
	}

	/**
	 * Submits a JCL deck.
	 * 
	 * @param inputStream
	 *            An input stream that provides the JCL deck.
	 * 
	 * @throws IOException
	 *             Thrown if an I/O error occurs.
	 */
	@Override
	public String submit(InputStream inputStream) throws IOException {

		ensureIsInitialized();

		if (inputStream == null) {

			throw new IllegalArgumentException("The argument 'inputStream' is null");
		}

		// This check runs outside the lock, so a disconnect on another thread can still clear the
		// client before the synchronized block runs.
		if (this.client == null) {

			throw new IllegalStateException("Not connected");
		}

		String jobId = null;
		int replyCode;
		String replyString;

		// Issue the SITE command and the put to perform a submit
		synchronized (this.lock) {

			// With filetype=JES set, storing any file name submits its contents as a job; the name
			// "JCL" is not kept as a data set.
			switchToJES();
			this.client.storeFile("JCL", inputStream);
			replyCode = this.client.getReplyCode();
			replyString = this.client.getReplyString();
		}

		if ( ! FTPReply.isPositiveCompletion(replyCode)) {

			error("Submit on '%s' failed with reply code '%d'.", this.hostName,
					replyCode);
			debug("Reply code is %d.", replyCode);
			debug("Reply string:\n", replyString);

			return null;
		}

		// Parse the result to get the job ID
		StringTokenizer tokenizer = new StringTokenizer(replyString, "\r\n");

		while (tokenizer.hasMoreTokens()) {

			String line = tokenizer.nextToken();

			if (line.startsWith("250") && line.contains("JES")
					&& line.contains("JOB")) {

				// The ID is taken as the 8 characters starting at "JOB", for example "JOB01234". A
				// line with fewer than 8 characters from that point throws
				// StringIndexOutOfBoundsException.
				int index = line.indexOf("JOB");
				jobId = line.substring(index, index + 8);

				// Fire notification
				fireJobSubmitted(jobId);
				break;
			}
		}

		// Return the job ID to the caller
		return jobId;
	}

	/**
	 * Submits JCL.
	 * 
	 * @param jcl
	 *            The JCL.
	 * 
	 * @throws IOException
	 *             Thrown if an I/O error occurs.
	 */
	@Override
	public String submit(String jcl) throws IOException {

		ensureIsInitialized();

		if (jcl == null) {

			throw new IllegalArgumentException("The argument 'jcl' is null");
		}

		if (jcl.length() == 0) {

			throw new IllegalArgumentException("The argument 'jcl' is empty");
		}

		// The JCL is sent as UTF-8 bytes; an empty string is rejected because it would submit an
		// empty deck.
		return submit(new ByteArrayInputStream(jcl.getBytes("UTF-8")));
	}

	/**
	 * Gets the list of MVS jobs that are accessible via the FTP end-point.
	 * 
	 * @return The list of MVS jobs.
	 * 
	 * @throws IOException
	 *             Thrown if an I/O error occurs.
	 */
	@Override
	public List<JesJob> getJobs() throws IOException {

		ensureIsInitialized();

		if (this.client == null) {

			throw new IllegalStateException("Not connected");
		}

		List<JesJob> jobs = new ArrayList<JesJob>();

		synchronized (this.lock) {

			switchToJES();
			// With filetype=JES the listing is parsed by the JES parser factory, and only entries
			// it produces as FtpJesJobFile are kept; others are dropped.
			FTPFile[] files = this.client.listFiles();

			if (files != null && files.length > 0) {

				for (FTPFile file : files) {

					if (file instanceof FtpJesJobFile) {

						jobs.add((FtpJesJobFile) file);
					}
				}
			}
		}

		return jobs;
	}

	/**
	 * Gets the list of spool files associated with an MVS job that is
	 * accessible via the FTP end-point.
	 * 
	 * @param job
	 *            The job.
	 * 
	 * @return The list of spool files.
	 * 
	 * @throws IOException
	 *             Thrown if an I/O error occurs.
	 */
	@Override
	public List<JesSpoolFile> getSpoolFiles(JesJob job) throws IOException {

		ensureIsInitialized();

		if (job == null) {

			throw new IllegalArgumentException("The argument 'jobFile' is null");
		}

		return getSpoolFiles(job.getId());
	}

	/**
	 * Gets the list of spool files associated with an MVS job that is
	 * accessible via the FTP end-point.
	 * 
	 * @param jobId
	 *            The job ID.
	 * 
	 * @return The list of spool files.
	 * 
	 * @throws IOException
	 *             Thrown if an I/O error occurs.
	 */
	@Override
	public List<JesSpoolFile> getSpoolFiles(String jobId) throws IOException {

		ensureIsInitialized();

		if (jobId == null) {

			throw new IllegalArgumentException("The argument 'jobId' is null");
		}

		if (this.client == null) {

			throw new IllegalStateException("Not connected");
		}

		List<JesSpoolFile> spoolFiles = new ArrayList<JesSpoolFile>();

		synchronized (this.lock) {

			switchToJES();
			FTPFile[] files = this.client.listFiles(jobId);

			if (files != null && files.length > 0) {

				for (FTPFile file : files) {

					if (file instanceof FtpJesSpoolFile) {

						// Rewrite the file name as (job ID).(id)
						file.setName(new StringBuilder(jobId).append(".").append(
								((JesSpoolFile) file).getId()).toString());
						spoolFiles.add((FtpJesSpoolFile) file);
					}
				}
			}
		}

		return spoolFiles;
	}

	/**
	 * Retrieves a spool file.
	 * 
	 * @param spoolFile
	 *            The spool file.
	 * @param outputStream
	 *            The output stream.
	 * 
	 * @throws IOException
	 *             Thrown if an I/O error occurs.
	 */
	@Override
	public void retrieveSpoolFile(JesSpoolFile spoolFile, OutputStream outputStream)
			throws IOException {

		ensureIsInitialized();

		if (spoolFile == null) {

			throw new IllegalArgumentException("The argument 'spoolFile' is null");
		}

		retrieveSpoolFile(spoolFile.getName(), outputStream);
	}

	/**
	 * Retrieves a spool file.
	 * 
	 * @param fileName
	 *            The file name.
	 * @param outputStream
	 *            The output stream.
	 * 
	 * @throws IOException
	 *             Thrown if an I/O error occurs.
	 */
	@Override
	public void retrieveSpoolFile(String fileName, OutputStream outputStream)
			throws IOException {

		ensureIsInitialized();

		if (fileName == null) {

			throw new IllegalArgumentException("The argument 'fileName' is null");
		}

		if (outputStream == null) {

			throw new IllegalArgumentException("The argument 'outputStream' is null");
		}

		// This overload does not check for a connection, so it fails with a NullPointerException
		// when not connected; the boolean result of retrieveFile is ignored.
		synchronized (this.lock) {

			switchToJES();
			this.client.retrieveFile(fileName, outputStream);
		}
	}

	/**
	 * Stores a file on the remote system.
	 * 
	 * @param fileName
	 *            The file name.
	 * @param inputStream
	 *            The input stream.
	 * @param characterSetName
	 *            The character set name of the input stream.
	 * @param isMBCS
	 *            A value indicating whether the input is MBCS
	 * 
	 * @throws IOException
	 *             Thrown if an I/O error occurs.
	 */
	@Override
	public boolean storeFile(String fileName, InputStream inputStream,
			String characterSetName, boolean isMBCS) throws IOException {

		ensureIsInitialized();

		if (fileName == null) {

			throw new IllegalArgumentException("The argument 'fileName' is null");
		}

		if (inputStream == null) {

			throw new IllegalArgumentException("The argument 'inputStream' is null");
		}

		int replyCode;
		String replyString;
		boolean success;

		// Issue the SITE command to allow SEQ processing
		synchronized (this.lock) {

			// Resets the transfer to SEQ with SBCS encoding first, so JES mode or character-set
			// settings from an earlier call do not carry over.
			switchToSEQ();

			if (characterSetName != null) {

				// The encoding mode must be sent before the matching mb= or sbd= pair, which maps
				// the given character set to UTF-8 on the server side.
				if (isMBCS) {

					// Set the MBCS characteristic on the FTP server to the
					// given
					// character set name
					this.client.sendCommand("site", "encoding=mbcs");
					int siteReplyCode = this.client.getReplyCode();
					String siteReplyString = this.client.getReplyString();

					if ( ! FTPReply.isPositiveCompletion(siteReplyCode)) {

						error("Site command on '%s' failed with reply code '%d'.", this.hostName,
								siteReplyCode);

						throw new IOException(String.format("%s (%d: %s)", "Site failed",
								siteReplyCode, siteReplyString));
					}

					this.client.sendCommand("site", String.format("mb=(%s,utf-8)", characterSetName));
					siteReplyCode = this.client.getReplyCode();
					siteReplyString = this.client.getReplyString();

					if ( ! FTPReply.isPositiveCompletion(siteReplyCode)) {

						error("Site command on '%s' failed with reply code '%d'.", this.hostName,
								siteReplyCode);

						throw new IOException(String.format("%s (%d: %s)", "Site failed",
								siteReplyCode, siteReplyString));
					}

				} else {

					// Set the SBCS translation on the FTP server to the
					// given character set name
					this.client.sendCommand("site", "encoding=sbcs");
					int siteReplyCode = this.client.getReplyCode();
					String siteReplyString = this.client.getReplyString();

					if ( ! FTPReply.isPositiveCompletion(siteReplyCode)) {

						error("Site command on '%s' failed with reply code '%d'.", this.hostName,
								siteReplyCode);

						throw new IOException(String.format("%s (%d: %s)", "Site failed",
								siteReplyCode, siteReplyString));
					}

					this.client.sendCommand("site", String.format("sbd=(%s,utf-8)", characterSetName));
					siteReplyCode = this.client.getReplyCode();
					siteReplyString = this.client.getReplyString();

					if ( ! FTPReply.isPositiveCompletion(siteReplyCode)) {

						error("Site command on '%s' failed with reply code '%d'.", this.hostName,
								siteReplyCode);

						throw new IOException(String.format("%s (%d: %s)", "Site failed",
								siteReplyCode, siteReplyString));
					}
				}
			}

			success = this.client.storeFile(fileName, inputStream);

			// Returning here skips the reply-code check and its logging; false then means the
			// library reported the transfer as failed.
			if ( ! success) {

				return false;
			}

			replyCode = this.client.getReplyCode();
			replyString = this.client.getReplyString();
		}

		if ( ! FTPReply.isPositiveCompletion(replyCode)) {

			error("Store of '%s' on '%s' failed with reply code '%d'.", fileName,
					this.hostName, replyCode);
			debug("Reply code is %d.", replyCode);
			debug("Reply string:\n", replyString);

			return false;
		}

		return true;
	}

	/**
	 * Stores a file on the remote system.
	 * 
	 * @param fileName
	 *            The file name.
	 * @param inputStream
	 *            The input stream.
	 * 
	 * @throws IOException
	 *             Thrown if an I/O error occurs.
	 */
	@Override
	public boolean storeFile(String fileName, InputStream inputStream)
			throws IOException {

		ensureIsInitialized();

		return storeFile(fileName, inputStream, null, false);
	}

	/**
	 * Retrieves a file on the remote system.
	 * 
	 * @param fileName
	 *            The file name.
	 * @param outputStream
	 *            The output stream.
	 * 
	 * @throws IOException
	 *             Thrown if an I/O error occurs.
	 */
	@Override
	public boolean retrieveFile(String fileName, OutputStream outputStream)
			throws IOException {

		ensureIsInitialized();

		return retrieveFile(fileName, outputStream, null, false);
	}

	/**
	 * Retrieves a file on the remote system.
	 * 
	 * @param fileName
	 *            The file name.
	 * @param outputStream
	 *            The output stream.
	 * @param characterSetName
	 *            The character set name of the output stream.
	 * @param isMBCS
	 *            A value indicating whether the input is MBCS
	 * 
	 * @throws IOException
	 *             Thrown if an I/O error occurs.
	 */
	@Override
	public boolean retrieveFile(String fileName, OutputStream outputStream,
			String characterSetName, boolean isMBCS) throws IOException {

		// Unlike the other public methods, this overload does not call ensureIsInitialized or
		// check for a connection before taking the lock.
		if (fileName == null) {

			throw new IllegalArgumentException("The argument 'fileName' is null");
		}

		if (outputStream == null) {

			throw new IllegalArgumentException("The argument 'outputStream' is null");
		}

		int replyCode;
		String replyString;
		boolean success;

		// Issue the SITE command to allow SEQ processing
		synchronized (this.lock) {

			switchToSEQ();

			if (characterSetName != null) {

				if (isMBCS) {

					// Set the MBCS characteristic on the FTP server to the
					// given
					// character set name
					this.client.sendCommand("site", "encoding=mbcs");
					int siteReplyCode = this.client.getReplyCode();
					String siteReplyString = this.client.getReplyString();

					if ( ! FTPReply.isPositiveCompletion(siteReplyCode)) {

						error("Site command on '%s' failed with reply code '%d'.", this.hostName,
								siteReplyCode);

						throw new IOException(String.format("%s (%d: %s)", "Site failed",
								siteReplyCode, siteReplyString));
					}

					this.client.sendCommand("site", String.format("mb=(%s,utf-8)", characterSetName));
					siteReplyCode = this.client.getReplyCode();
					siteReplyString = this.client.getReplyString();

					if ( ! FTPReply.isPositiveCompletion(siteReplyCode)) {

						error("Site command on '%s' failed with reply code '%d'.", this.hostName,
								siteReplyCode);

						throw new IOException(String.format("%s (%d: %s)", "Site failed",
								siteReplyCode, siteReplyString));
					}

				} else {

					// Set the SBCS translation on the FTP server to the
					// given character set name
					this.client.sendCommand("site", "encoding=sbcs");
					int siteReplyCode = this.client.getReplyCode();
					String siteReplyString = this.client.getReplyString();

					if ( ! FTPReply.isPositiveCompletion(siteReplyCode)) {

						error("Site command on '%s' failed with reply code '%d'.", this.hostName,
								siteReplyCode);

						throw new IOException(String.format("%s (%d: %s)", "Site failed",
								siteReplyCode, siteReplyString));
					}

					this.client.sendCommand("site", String.format("sbd=(%s,utf-8)", characterSetName));
					siteReplyCode = this.client.getReplyCode();
					siteReplyString = this.client.getReplyString();

					if ( ! FTPReply.isPositiveCompletion(siteReplyCode)) {

						error("Site command on '%s' failed with reply code '%d'.", this.hostName,
								siteReplyCode);

						throw new IOException(String.format("%s (%d: %s)", "Site failed",
								siteReplyCode, siteReplyString));
					}
				}
			}

			success = this.client.retrieveFile(fileName, outputStream);

			if ( ! success) {

				return false;
			}

			replyCode = this.client.getReplyCode();
			replyString = this.client.getReplyString();
		}

		if ( ! FTPReply.isPositiveCompletion(replyCode)) {

			error("Retrieve of '%s' on '%s' failed with reply code '%d'.", fileName,
					this.hostName, replyCode);
			debug("Reply code is %d.", replyCode);
			debug("Reply string:\n", replyString);

			return false;
		}

		return true;
	}

	/**
	 * Runs the client, sending a NOOP every second while connected.
	 */
	protected void doRun() {

		while (isActive()) {

			if (this.client != null) {

				try {

					synchronized (this.lock) {

						this.client.sendNoOp();
					}

				} catch (IOException e) {

					error("I/O error during NOOP");
				}
			}

			sleep(1000L);
		}
	}

	/**
	 * Switches to JES mode.
	 * 
	 * @throws IOException
	 *             Thrown if an I/O error occurs.
	 */
	private void switchToJES() throws IOException {

		// The three SITE commands run in this order, and the first rejected one aborts with an
		// IOException. The parser factory is switched only after all have succeeded.
		String[] commands = new String[] {"encoding=sbcs", "sbd", "filetype=JES" };

		for (String command : commands) {

			this.client.sendCommand("site", command);
			int replyCode = this.client.getReplyCode();
			String replyString = this.client.getReplyString();

			if ( ! FTPReply.isPositiveCompletion(replyCode)) {

				error("Site command '%s' on '%s' failed with reply code '%d'.", 
						command, this.hostName, replyCode);

				throw new IOException(String.format("%s (%d: %s)", "Site failed",
						replyCode, replyString));
			}
		}

		this.client.setParserFactory(this.jesParserFactory);
	}

	/**
	 * Switches to SEQ mode.
	 * 
	 * @throws IOException
	 *             Thrown if an I/O error occurs.
	 */
	private void switchToSEQ() throws IOException {

		String[] commands = new String[] {"encoding=sbcs", "sbd", "filetype=SEQ" };

		for (String command : commands) {

			this.client.sendCommand("site", command);
			int replyCode = this.client.getReplyCode();
			String replyString = this.client.getReplyString();

			if ( ! FTPReply.isPositiveCompletion(replyCode)) {

				error("Site command on '%s' failed with reply code '%d'.", this.hostName,
						replyCode);

				throw new IOException(String.format("%s (%d: %s)", "Site failed",
						replyCode, replyString));
			}
		}

		this.client.setParserFactory(this.defaultParserFactory);
	}

	/**
	 * Extracts the map of JES stats.
	 * 
	 * @param replyString
	 *            The reply string returned from the 'stat' command.
	 * 
	 * @return The map of JES stats.
	 */
	private Map<String, String> extractJesMap(String replyString) {

		Map<String, String> jesMap = new HashMap<String, String>();

		StringTokenizer lineTokenizer = new StringTokenizer(replyString, "\r\n");
		String code;
		String name;
		String value;

		while (lineTokenizer.hasMoreTokens()) {

			String line = lineTokenizer.nextToken();

			// Splitting on both '-' and ' ' turns "211-JESINTERFACELEVEL is 2" into code, name,
			// separator and value, so at least 4 tokens are required.
			StringTokenizer elementTokenizer = new StringTokenizer(line, "- ");

			if (elementTokenizer.countTokens() < 4) {

				continue;
			}

			code = elementTokenizer.nextToken();

			if ( ! code.equals("211")) {

				continue;
			}

			name = elementTokenizer.nextToken();

			if ( ! name.startsWith("JES")) {

				continue;
			}

			// Skips the word between the name and the value.
			elementTokenizer.nextToken();

			value = elementTokenizer.nextToken();

			// A repeated key keeps the last value seen.
			jesMap.put(name, value);
		}

		return jesMap;
	}

	/**
	 * Fires a 'client connected' event.
	 */
	private void fireClientConnected() {

		// Listeners are called under the listeners lock, so a listener that adds or removes
		// listeners from another thread waits. Each listener's Throwable is swallowed so the rest
		// are still notified.
		synchronized (this.listeners) {

			if (this.listeners.isEmpty()) {

				return;
			}

			BatchClientEvent event = new BatchClientEvent(this);

			for (BatchClientListener listener : this.listeners) {

				try {

					listener.clientConnected(event);

				} catch (Throwable e) {
				}
			}
		}
	}

	/**
	 * Fires a 'client disconnected' event.
	 */
	private void fireClientDisconnected() {

		synchronized (this.listeners) {

			if (this.listeners.isEmpty()) {

				return;
			}

			BatchClientEvent event = new BatchClientEvent(this);

			for (BatchClientListener listener : this.listeners) {

				try {

					listener.clientDisconnected(event);

				} catch (Throwable e) {
				}
			}
		}
	}

	/**
	 * Fires a 'job submitted' event.
	 * 
	 * @param jobId
	 *            The job ID of the submitted job.
	 */
	private void fireJobSubmitted(String jobId) {

		synchronized (this.listeners) {

			if (this.listeners.isEmpty()) {

				return;
			}

			BatchClientEvent event = new BatchClientEvent(this, jobId);

			for (BatchClientListener listener : this.listeners) {

				try {

					listener.jobSubmitted(event);

				} catch (Throwable e) {
				}
			}
		}
	}
}
