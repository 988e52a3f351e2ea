/*
 * The signed-in user; TokenInterceptor sends its token as a header.
 */
package com.example.onetouchalarm.start.bean;

public class UserInfo {
  private int id;
  private String token;

  public int getId() { return id; }
  public String getToken() { return token; }
}
