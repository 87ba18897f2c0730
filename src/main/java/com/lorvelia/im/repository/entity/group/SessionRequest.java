/*
 * Builds a request with a user, text, level and tags through a fluent Builder.
 */
package com.lorvelia.im.repository.entity.group;

public class SessionRequest {
  public SessionUser user;
  public String text ;
  public int level; // 会话类型 0

  public String[] tags;  // 会话标签

  public static class Builder {
    private String name;
    private String userId;
    private String text;
    private int level;
    private String[] tags;

    public Builder setUserId(String userId){
      this.userId = userId;
      return this;
    }

    public Builder setLevel(int level) {
      this.level = level;
      return this;
    }

    public Builder setText(String text){
      this.text = text;
      return this;
    }

    /**
     * Wraps the single string in a one-element array, so a second call replaces rather than
     * appends the tag.
     */
    public Builder setTags(String tags){
      this.tags = new String[]{tags};
      return this;
    }

    public SessionRequest build(){
      SessionRequest request = new SessionRequest();
      // Uses the one-argument SessionUser constructor, so the token comes from the kit's current
      // account type.
      request.user = new SessionUser(userId);
      request.text = this.text;
      // Maps -1 to 0 and passes every other level through, so setLevel(-1) gives 0 and setLevel(3)
      // gives 3.
      request.level = this.level == -1 ? 0 : this.level;
      request.tags = this.tags;
      return request;
    }
  }



}
