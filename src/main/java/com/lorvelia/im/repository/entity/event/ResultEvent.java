/*
 * Carries the outcome of an operation as an event code, a success flag, and either a message or a
 * data string.
 */
package com.lorvelia.im.repository.entity.event;

public class ResultEvent {

  public int code;
  public boolean success;
  public String message;
  public String data;

  public ResultEvent(int code, boolean success, String message,String data) {
    this.code = code;
    this.success = success;
    this.message = message;
    this.data = data;
  }


  /**
   * Each factory fixes the flag and leaves the unused strings null, so success results never carry
   * data and failures never carry a message.
   */
  public static ResultEvent ok(int eventCode){
    return new ResultEvent(eventCode, true, null,null);
  }

  public static ResultEvent okWithMessage(int eventCode, String message){
    return new ResultEvent(eventCode, true, message,null);
  }

  public static ResultEvent failWithData(int eventCode, String data){
    return new ResultEvent(eventCode, false, null,data);
  }

  public static ResultEvent fail(int eventCode){
    return new ResultEvent(eventCode, false, null,null);
  }
}
