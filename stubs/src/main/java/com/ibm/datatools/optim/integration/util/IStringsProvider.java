package com.ibm.datatools.optim.integration.util;

public interface IStringsProvider {
}
