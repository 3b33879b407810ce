package com.ibm.nex.console.update;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class represents a socket thread that communicates with a single
 * client.
 */
public class SocketUpdateClientThread extends Thread {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

    /* Client socket */
    private Socket socket;

    /* The socket CID */
    private String id;

    /* Buffered Reader (Input stream wrapper) */
    private BufferedReader reader;

    /* Print Writer (Output stream wrapper) */
    private PrintWriter writer;

    /* Should the thread stop */
    public boolean stopThread = false;

    /* Server class */
    private SocketUpdateServerThread server;

    /**
     * Constructor for SocketUpdateClientThread, and it takes the server,
     * socket and id as parameter.
     * 
     * @param server
     *            the server that owns this client
     * @param socket
     *            the socket to communicate
     * @param id
     *            the cid
     */
    public SocketUpdateClientThread(SocketUpdateServerThread server,
            Socket socket, String id) {
        this.socket = socket;
        this.id = id;
        this.server = server;
    }

    /**
     * Gets the id (cid) of this socket
     * 
     * @return the id (cid) of this socket
     */
    public String getID() {
        return id;
    }

    /**
     * Method to create the input/output for the socket. The
     * {@link Socket} class only offers a method to return the
     * InputStream/OutputStream. But we need a more flexible object
     * BufferedReader/PrintWriter to read our input and send response
     * 
     * @return true if input/output is created or false
     */
    private boolean createIO() {
        try {
            reader = new BufferedReader(new InputStreamReader(socket
                    .getInputStream()));
            writer = new PrintWriter(socket.getOutputStream(), true);
        } catch (IOException e) {
            UpdateServerUIPlugin.getDefault().getLog()
                    .log(new Status(IStatus.ERROR, "com.ibm.nex.console.update.server", e.getMessage(), e));
            return false;
        }
        return true;
    }

    /**
     * Method to read the input stream of the socket up to a NUL character
     * or the end of the stream.
     * 
     * @return a string representation of the input, or null if the stream
     *         has ended
     * @exception IOException
     *                the exception thrown when a read problem occurs.
     */
    private String readInput(final BufferedReader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        int c = reader.read();
        if (c == -1) {
            return null;
        }

        while (c != -1 && c != 0) {
            builder.append((char) c);
            c = reader.read();
        }
        return builder.toString();
    }

    /**
     * This is the run method and is called when the thread is started. It
     * will loop through input enquiries until the stop Boolean is true.
     */
    public void run() {
        if (reader == null) {
            if (!createIO()) {
                UpdateServerUIPlugin.getDefault().getLog()
                        .log(new Status(IStatus.ERROR,
                                "com.ibm.nex.console.update.server",
                                "Cannot start thread - Unable to create "
                                        + "IO handles from socket."));
                return;
            }
        }

        final String policyString = "<?xml version=\"1.0\"?>"
                + "<!DOCTYPE cross-domain-policy SYSTEM \"/xml/dtds/"
                + "cross-domain-policy.dtd\">" + "<cross-domain-policy>"
                + "<allow-access-from domain=\"*\" secure=\"false\" "
                + "to-ports=\"" + server.getPort() + "\" /></cross-domain-policy> ";

        while (!stopThread) {

            try {
                String xml = readInput(reader);
                if (xml == null){
                    stopThread = true;
                    reader.close();
                    writer.close();
                    socket.close();
                    server.removeClient(this);
                    continue;
                }
                if (xml.contains("policy-file-request")) {
                    writer.print(policyString);
                    writer.write(0);
                    writer.flush();
                    stopThread = true;
                } else if (xml.contains("register")) {
                    // Registered clients keep their socket open for notifications
                    writer.write("<successful>" + id + "</successful>");
                    writer.write(0);
                    writer.flush();
                    return;
                }
            } catch (IOException e) {
                UpdateServerUIPlugin.getDefault().getLog()
                        .log(new Status(IStatus.ERROR, "com.ibm.nex.console.update.server", e.getMessage(), e));
                stopThread = true;
                writer.close();
                try {
                    reader.close();
                    socket.close();
                } catch (IOException ioe) {
                    UpdateServerUIPlugin.getDefault().getLog()
                            .log(new Status(IStatus.ERROR,
                                    "com.ibm.nex.console.update.server",
                                    ioe.getMessage(), ioe));
                }
            }
        }
        server.removeClient(this);
        closeSocket();
    }

    /**
     * Closes the reader and writer, and then close the socket
     */
    public void closeSocket() {
        stopThread = true;
        try {
            if (reader != null) {
                reader.close();
            }
            if (writer != null) {
                writer.close();
            }
        } catch (IOException e) {
            UpdateServerUIPlugin.getDefault().getLog()
                    .log(new Status(IStatus.ERROR, "com.ibm.nex.console.update.server", e.getMessage(), e));
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                UpdateServerUIPlugin.getDefault().getLog()
                        .log(new Status(IStatus.ERROR, "com.ibm.nex.console.update.server", e.getMessage(), e));
            }
        }
    }

    /**
     * Sends an event to the client via this socket
     * 
     * @param msg
     *            the message to send
     */
    public void notifyClient(String msg) {
        writer.write(msg);
        writer.write(0);
        writer.flush();
    }

}
