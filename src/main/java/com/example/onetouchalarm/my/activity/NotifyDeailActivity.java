/*
 * Shows one notice in full. The base class inflates the layout and binds views first. initView
 * then reads the MessageInfoBean passed under the "notifyDeatile" extra and writes its title,
 * creation time and content on three lines.
 */
package com.example.onetouchalarm.my.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.example.onetouchalarm.R;
import com.example.onetouchalarm.my.bean.NotifyNewsBean.DataBean.MessageInfoBean;
import com.example.onetouchalarm.utils.TitleBaseActivity;

public class NotifyDeailActivity extends TitleBaseActivity {
  @BindView(R.id.content)
  TextView content;

  @Override
  public int setLayout() { return R.layout.activity_notify_deail; }

  @Override
  public void initView() {
    setMiddleText(R.string.tongzhigonggao);
    // The starting intent must carry this extra; without it bean is null and the next line throws.
    MessageInfoBean bean = (MessageInfoBean) getIntent().getSerializableExtra("notifyDeatile");
    content.setText(bean.getTitle() + "\n" + bean.getCreateTime() + "\n" + bean.getContent());
  }
}
