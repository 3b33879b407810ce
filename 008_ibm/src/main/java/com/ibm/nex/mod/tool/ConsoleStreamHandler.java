package com.ibm.nex.mod.tool;

public class ConsoleStreamHandler {
}
