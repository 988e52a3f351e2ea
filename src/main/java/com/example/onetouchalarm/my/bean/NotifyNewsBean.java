/*
 * Response model for the notice list, filled from JSON fields of the same names: a status plus
 * entries that each wrap one MessageInfoBean. Only MessageInfoBean is Serializable, so it alone
 * can travel in an Intent extra to the detail screen.
 */
package com.example.onetouchalarm.my.bean;

import java.io.Serializable;
import java.util.List;

public class NotifyNewsBean {
  private int status;
  private List<DataBean> data;

  public int getStatus() { return status; }
  public List<DataBean> getData() { return data; }

  public static class DataBean {
    private MessageInfoBean messageInfo;

    public MessageInfoBean getMessageInfo() { return messageInfo; }

    public static class MessageInfoBean implements Serializable {
      private int id;
      private String title;
      private String content;
      private String createTime;

      /**
       * A bean made this way has null title, content and time, which the adapter's id 999 footer
       * row never reads.
       */
      public MessageInfoBean(int id) { this.id = id; }
      public int getId() { return id; }
      public String getTitle() { return title; }
      public String getContent() { return content; }
      public String getCreateTime() { return createTime; }
    }
  }
}
