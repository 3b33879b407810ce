package com.ibm.datatools.optim.integration.runner;

public interface IOptimRunner {
}
