/*
 * Holds four user strings fixed at construction; with no setters, only the four-argument
 * constructor gives them values, and the empty one leaves all null.
 */
package com.ibm.nex.core.rest.security.json;

/**
 * The JSON form of a user of the user registry.
 */
public class OptimUser {

	private String id;

	private String userId;

	private String userName;

	private String userEmail;

	public OptimUser() {
	}

	public OptimUser(String id, String userId, String userName, String userEmail) {
		this.id = id;
		this.userId = userId;
		this.userName = userName;
		this.userEmail = userEmail;
	}

	public String getId() {
		return id;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserEmail() {
		return userEmail;
	}
}
