/*
 * Stand-in for the user centre (users, units, positions), which is a separate service not
 * rebuilt here: a user as the project reads it.
 */
package com.alrania.uc.api.model;

/**
 * 用户
 */
public interface IUser {

    String getAccount();

    String getFullname();
}
