/*
 * Holds a group chat's id, title, name, avatar, description, member count and member list as
 * public fields.
 */
package com.lorvelia.im.repository.entity.group;

import java.util.List;

public class SessionGroup {
  public String groupId; // 群聊编号
  public String title; // 群聊标题
  public String name;   // 群聊昵称
  public String avatar; // 群聊头像
  public String description; // 群聊简介
  public int count;  // 群聊人数
  public List<SessionUser> members; // 群聊成员

  public SessionGroup() {

  }

  /**
   * Copies the name into avatar as well, so new SessionGroup("g1", 3, "Team") has both name and
   * avatar set to "Team".
   */
  public SessionGroup(String groupId, int count, String name) {
    this.groupId = groupId;
    this.count = count;
    this.name = name;
    this.avatar = name;
  }

  public SessionGroup(String groupId, int count, String name, String avatar) {
    this.groupId = groupId;
    this.count = count;
    this.name = name;
    this.avatar = avatar;
  }



}
