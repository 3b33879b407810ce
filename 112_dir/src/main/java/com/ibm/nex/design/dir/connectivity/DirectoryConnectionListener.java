/*
 * Callbacks that a directory connection's listeners receive, each with an event carrying that
 * connection: connect and disconnect each have a before, a success and a failure call, and heart
 * beats have a success and a failure call.
 */
package com.ibm.nex.design.dir.connectivity;

import java.util.EventListener;

/**
 * Hears of the connects, disconnects and heart beats of a directory connection.
 */
public interface DirectoryConnectionListener extends EventListener {

	void aboutToConnect(DirectoryConnectionEvent event);

	void connectSuccessful(DirectoryConnectionEvent event);

	void connectFailed(DirectoryConnectionEvent event);

	void aboutToDisconnect(DirectoryConnectionEvent event);

	void disconnectSuccessful(DirectoryConnectionEvent event);

	void disconnectFailed(DirectoryConnectionEvent event);

	void successfulHeartBeatReceived(DirectoryConnectionEvent event);

	void failedHeartBeatReceived(DirectoryConnectionEvent event);

}
