/*
 * Runs the update server's listening socket and keeps the list of connected client threads. The
 * constructor chooses the port from a system property or the default, and run binds it, moving to
 * a higher random port after each failed bind, up to five tries. Each accepted connection first
 * closes and drops every client in the list, then gets a new client thread with the next numeric
 * id. notifyAllClient sends a message to every listed client, and stopThread closes the listening
 * socket so the blocked accept ends the loop.
 */
package com.ibm.nex.console.update;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class SocketUpdateServerThread extends Thread {
   public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

   private static final int MAX_RESTART = 5;
   private static final int MAX_PORT_INCREMENT = 10;
   private int port = 9974;

   private static SocketUpdateServerThread singleton = null;

   private volatile boolean stopThread = false;

   private List<SocketUpdateClientThread> clients;

   private volatile ServerSocket server;

   private int count = 0;

   private SocketUpdateServerThread() {
      // A copy-on-write list lets notifyAllClient and closeAllClients iterate while client threads
      // call removeClient at the same time.
      clients = new CopyOnWriteArrayList<SocketUpdateClientThread>();

      String systemPort = System
               .getProperty("com.ibm.nex.console.update.port");

      if (systemPort != null) {
         try {
            // On a non-numeric property the error is logged and the default port 9974 is kept.
            port = Integer.parseInt(systemPort);
         } catch (NumberFormatException nfe) {
            UpdateServerUIPlugin.getDefault().getLog()
                     .log(new Status(IStatus.ERROR, "com.ibm.nex.console.update.server",
                                 nfe.getMessage(), nfe));
         }
      } else {
         // Publishes the default port so other code can read which port the server uses.
         System.setProperty("com.ibm.nex.console.update.port", port + "");
      }
   }

   public void setPort(int port) {
      this.port = port;
      // Keeps the system property in step with the port actually being tried.
      System.setProperty("com.ibm.nex.console.update.port", port + "");
   }

   public int getPort() {
      return port;
   }

   public static SocketUpdateServerThread getInstance() {
      // Creates the one shared instance on the first call and returns it afterwards.
      if (singleton == null) {
         singleton = new SocketUpdateServerThread();
      }
      return singleton;
   }

   public void removeClient(SocketUpdateClientThread client) {
      clients.remove(client);
   }

   public void notifyAllClient(String msg) {
      for (SocketUpdateClientThread client : clients) {
         client.notifyClient(msg);
      }
   }

   public void run() {
      try {
         Random random = new Random();
         for (int i = 0; i < MAX_RESTART; i++) {
            try {
               server = new ServerSocket(port);
               UpdateServerUIPlugin.getDefault().getLog()
                           .log(new Status(IStatus.INFO,
                                       "com.ibm.nex.console.update.server",
                                       "UpdateServer started on port " + port));
               break;
            } catch (IOException e) {
               UpdateServerUIPlugin.getDefault().getLog()
                        .log(new Status(IStatus.INFO,
                                    "com.ibm.nex.console.update.server",
                                    "Failed to start UpdateServer on port "
                                             + port));
               // Adds 1 to 10 to the last port tried; for example, 9974 failing gives a port from
               // 9975 to 9984.
               int newPort = getPort() + random.nextInt(MAX_PORT_INCREMENT) +1;
               setPort(newPort);
            }
         }

         // After five failed binds server is still null, so the accept loop below is skipped.
         if (server == null) {
            UpdateServerUIPlugin.getDefault().getLog()
               .log(new Status(IStatus.INFO,
                           "com.ibm.nex.console.update.server",
                           "Unable to start update server."));
         }
         
         while (!stopThread && server != null) {
            Socket client = server.accept();

            // Every earlier client is closed before the new one is added, so only the newest
            // connection stays listed.
            closeAllClients();

            SocketUpdateClientThread clientThread = new SocketUpdateClientThread(
                        this, client, (count++) + "");
            clientThread.start();
            clients.add(clientThread);
         }
      } catch (IOException e) {
         // Closing the socket in stopThread makes accept throw, and that expected exception is not
         // logged.
         if (!stopThread) {
            UpdateServerUIPlugin.getDefault().getLog()
              .log(new Status(IStatus.ERROR, "com.ibm.nex.console.update.server", e.getMessage(), e));
         }
      }
   }

   public void stopThread() {
      this.stopThread = true;
      ServerSocket s = server;
      if (s != null) {
         try {
            s.close();
         } catch (IOException e) {
            // ignore, the server is shutting down
         }
      }
   }

   private void closeAllClients() {
      for (SocketUpdateClientThread client : clients) {
         client.closeSocket();
      }
      clients.clear();
   }
}
