package com.ibm.db.models.logical;

public enum CardinalityType {
}
