/*
 * Holds a user's name, nickname, signature and avatar, and wraps the numeric id and token into a
 * SessionUser.
 */
package com.lorvelia.im.repository.entity.group;

public class UserProfile {
  private String name ;
  private SessionUser session;
  private String avatar ;
  private String nickname ;
  private String signature ;

  /**
   * Converts userId to its decimal string before building the session, so an id of 42 yields a
   * session whose userId is "42" and whose remark is the default empty string.
   */
  public UserProfile(String name, String nickname, String signature, String avatar, long userId, String token) {
     this.name = name;
     this.session = new SessionUser(String.valueOf(userId),token);
     this.avatar = avatar;
     this.nickname = nickname;
     this.signature = signature;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Hands back the stored SessionUser itself, so changes made through the returned object show up
   * in this profile.
   */
  public SessionUser getSession() {
    return session;
  }

  public void setSession(SessionUser session) {
    this.session = session;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getSignature() {
    return signature;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }
}
