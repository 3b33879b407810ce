/*
 * Stand-in for the FTP server of a z/OS host with its job entry interface (JES, interface level 2;
 * the host is not rebuilt), as 218's FtpBatchClient talks to it: login, the status reply, the SITE
 * commands, a job stored with filetype=JES as a submission, the job list and a job's spool files in
 * the form JesFileEntryParser reads, a spool file retrieved, no-op and logout. It runs nothing: a
 * submitted job stays on the input queue under a job id of its own, with the text submitted as its
 * one spool file (JESJCL). One user with one password; any other login is refused with 530, as a
 * host refuses it. Data connections are the client's (PORT). Started on its own by main:
 * PORT USER PASSWORD.
 */
package com.ibm.nex.ois.batch.ftp;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves each control connection on a thread of its own; the jobs are the server's, kept in memory.
 */
public class JesFtpServerStandIn extends Thread implements AutoCloseable {

	/** The name and the CLASS parameter of the job statement a deck starts with. */
	private static final Pattern JOB_STATEMENT = Pattern.compile("^//(\\S{1,8})\\s+JOB\\b(?:.*\\bCLASS=(\\w))?");

	private final ServerSocket serverSocket;
	private final String user;
	private final String password;
	private final Map<String, Job> jobs = new LinkedHashMap<String, Job>();

	/** A submitted job. */
	private static class Job {
		String id;
		String name;
		String owner;
		String jobClass;
		byte[] text;
	}

	/**
	 * @param port the loopback port to listen on, 0 for any free one
	 * @param user the one user
	 * @param password that user's password
	 */
	public JesFtpServerStandIn(int port, String user, String password) throws IOException {
		this.user = user;
		this.password = password;
		serverSocket = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
		setDaemon(true);
		start();
	}

	/** Serves until killed on PORT of the loopback address. */
	public static void main(String[] args) throws Exception {
		if (args.length != 3) {
			System.err.println("usage: JesFtpServerStandIn PORT USER PASSWORD");
			System.exit(2);
		}
		JesFtpServerStandIn server = new JesFtpServerStandIn(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("JesFtpServerStandIn on " + server.serverSocket.getInetAddress().getHostAddress() + ":" + server.getPort());
		server.join();
	}

	/** @return the port it listens on */
	public int getPort() {
		return serverSocket.getLocalPort();
	}

	/** Stops listening; the connections open go on. */
	@Override
	public void close() throws IOException {
		serverSocket.close();
	}

	@Override
	public void run() {
		try {
			while (true) {
				final Socket socket = serverSocket.accept();
				new Thread() {

					@Override
					public void run() {
						try {
							serve(socket);
						} catch (IOException e) {
							// the client went away
						} finally {
							try {
								socket.close();
							} catch (IOException e) {
							}
						}
					}
				}.start();
			}
		} catch (IOException e) {
			// server socket closed
		}
	}

	private void serve(Socket socket) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
		Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.ISO_8859_1);
		reply(out, 220, "JES FTP stand-in ready.");
		String userName = null;
		boolean loggedIn = false;
		boolean jes = false;
		InetSocketAddress data = null;
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			int space = line.indexOf(' ');
			String command = (space < 0 ? line : line.substring(0, space)).toUpperCase();
			String argument = space < 0 ? "" : line.substring(space + 1).trim();
			if (command.equals("USER")) {
				userName = argument;
				loggedIn = false;
				reply(out, 331, "Send password please.");
			} else if (command.equals("PASS")) {
				loggedIn = user.equalsIgnoreCase(userName) && password.equals(argument);
				reply(out, loggedIn ? 230 : 530, loggedIn ? userName.toUpperCase() + " is logged on." : "PASS command failed");
			} else if (command.equals("QUIT")) {
				reply(out, 221, "Quit command received. Goodbye.");
				return;
			} else if (!loggedIn) {
				reply(out, 530, "Not logged in.");
			} else if (command.equals("NOOP")) {
				reply(out, 200, "OK");
			} else if (command.equals("SYST")) {
				reply(out, 215, "MVS is the operating system of this server. FTP Server is running on z/OS.");
			} else if (command.equals("STAT")) {
				reply(out, 211, "Server status:", "JESINTERFACELEVEL is 2", "*** end of status ***");
			} else if (command.equals("SITE")) {
				for (String parameter : argument.split("\\s+")) {
					if (parameter.toUpperCase().startsWith("FILETYPE=")) {
						jes = parameter.substring(9).equalsIgnoreCase("JES");
					}
				}
				reply(out, 200, "SITE command was accepted");
			} else if (command.equals("PORT")) {
				String[] numbers = argument.split(",");
				data = new InetSocketAddress(numbers[0] + "." + numbers[1] + "." + numbers[2] + "." + numbers[3],
						Integer.parseInt(numbers[4]) * 256 + Integer.parseInt(numbers[5]));
				reply(out, 200, "Port request OK.");
			} else if (command.equals("STOR") || command.equals("LIST") || command.equals("RETR")) {
				if (!jes) {
					reply(out, 550, "The stand-in keeps no data sets: SITE FILETYPE=JES first.");
				} else if (data == null) {
					reply(out, 425, "Use PORT first.");
				} else if (command.equals("STOR")) {
					reply(out, 125, "Sending Jes an internal reader file.");
					Job job = submit(read(data), userName.toUpperCase());
					reply(out, 250, "It is known to JES as " + job.id, "Transfer completed successfully.");
				} else if (command.equals("LIST")) {
					List<String> lines = list(argument, userName.toUpperCase());
					if (lines == null) {
						reply(out, 550, "No jobs found for " + argument);
					} else {
						reply(out, 125, "List started OK");
						write(data, String.join("\r\n", lines).concat("\r\n").getBytes(StandardCharsets.ISO_8859_1));
						reply(out, 250, "List completed successfully.");
					}
				} else {
					byte[] text = spoolFile(argument);
					if (text == null) {
						reply(out, 550, "Spool file " + argument + " not found");
					} else {
						reply(out, 125, "Sending data set " + argument);
						write(data, text);
						reply(out, 250, "Transfer completed successfully.");
					}
				}
				data = null;
			} else {
				// TYPE, MODE and STRU, which RFC 959 requires every FTP server to accept, get 502
				// here, as do PASV and CWD, while a z/OS FTP server accepts them all.
				reply(out, 502, "Command not implemented: " + command);
			}
		}
	}

	/** Puts the deck on the input queue under the next job id, named as its job statement names it. */
	private Job submit(byte[] text, String owner) {
		Job job = new Job();
		job.owner = owner;
		job.text = text;
		String first = new String(text, StandardCharsets.ISO_8859_1).split("\r?\n", 2)[0];
		Matcher matcher = JOB_STATEMENT.matcher(first);
		boolean found = matcher.find();
		job.name = found ? matcher.group(1) : owner;
		job.jobClass = found && matcher.group(2) != null ? matcher.group(2) : "A";
		synchronized (jobs) {
			job.id = String.format("JOB%05d", jobs.size() + 1);
			jobs.put(job.id, job);
		}
		return job;
	}

	/**
	 * The owner's jobs, or the job of the id with its spool files; null for an id that is no job of
	 * the owner's.
	 */
	private List<String> list(String jobId, String owner) {
		List<String> lines = new ArrayList<String>();
		lines.add("JOBNAME  JOBID    OWNER    STATUS CLASS");
		Job found = null;
		synchronized (jobs) {
			for (Job job : jobs.values()) {
				if (job.owner.equals(owner) && (jobId.isEmpty() || job.id.equalsIgnoreCase(jobId))) {
					lines.add(String.format("%-8s %-8s %-8s %-6s %-8s %-7s %d spool files", job.name, job.id, job.owner, "INPUT",
							job.jobClass, "", 1));
					found = job;
				}
			}
		}
		if (!jobId.isEmpty()) {
			if (found == null) {
				return null;
			}
			lines.add("--------");
			lines.add("         ID  STEPNAME PROCSTEP C DDNAME   BYTE-COUNT");
			lines.add(String.format("         %03d %-8s %-8s %s %-8s %9d", 1, "JES2", "", found.jobClass, "JESJCL", found.text.length));
			lines.add("1 spool files");
		}
		return lines;
	}

	/** The text of the spool file named JOBID.NUMBER; null if there is none. */
	private byte[] spoolFile(String name) {
		int dot = name.indexOf('.');
		synchronized (jobs) {
			Job job = dot < 0 ? null : jobs.get(name.substring(0, dot).toUpperCase());
			return job != null && name.substring(dot + 1).matches("0*1") ? job.text : null;
		}
	}

	private static byte[] read(InetSocketAddress address) throws IOException {
		try (Socket socket = new Socket(address.getAddress(), address.getPort()); InputStream in = socket.getInputStream()) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			in.transferTo(bytes);
			return bytes.toByteArray();
		}
	}

	private static void write(InetSocketAddress address, byte[] bytes) throws IOException {
		try (Socket socket = new Socket(address.getAddress(), address.getPort()); OutputStream out = socket.getOutputStream()) {
			out.write(bytes);
		}
	}

	/** A reply of one line, or of several, the last ending it. */
	private static void reply(Writer out, int code, String... lines) throws IOException {
		for (int i = 0; i < lines.length; i++) {
			out.write(code + (i < lines.length - 1 ? "-" : " ") + lines[i] + "\r\n");
		}
		out.flush();
	}
}
