/*
 * Names the two queue kinds LightQueueProvider builds; DIRECTORY is its default.
 */
package com.ibm.nex.messaging.jms;

public enum QueueType {
	MEMORY, DIRECTORY;
}
