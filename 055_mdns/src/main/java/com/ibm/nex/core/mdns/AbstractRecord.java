package com.ibm.nex.core.mdns;
public abstract class AbstractRecord { public AbstractRecord(){} public AbstractRecord(String n,int t,int c){} }
