package com.ibm.nex.core.launch;

public class ProcessOutputEvent {
}
