package com.ibm.nex.core.mdns;
public class ResourceRecord extends AbstractRecord { }
