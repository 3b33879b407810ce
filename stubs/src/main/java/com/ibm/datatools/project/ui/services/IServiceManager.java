package com.ibm.datatools.project.ui.services;

public interface IServiceManager {
}
