/*
 * Called by the adapter when a notice row, not the footer, is tapped.
 */
package com.example.onetouchalarm.my.linster;

import com.example.onetouchalarm.my.bean.NotifyNewsBean;

public interface NotifyDeatilLinster {
  void onItemClickD(int itemPosition, NotifyNewsBean.DataBean.MessageInfoBean messageInfoBean);
}
