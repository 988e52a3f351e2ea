/*
 * Binds notices into RecyclerView rows that each hold one TextView, and passes a tap on a notice
 * to the listener with its position and bean. A bean whose id is 999 is drawn as the "no more"
 * footer text instead, and it takes no click.
 */
package com.example.onetouchalarm.my.adapter;

import android.content.Context;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.*;

import com.example.onetouchalarm.R;
import com.example.onetouchalarm.my.bean.NotifyNewsBean.DataBean.MessageInfoBean;
import com.example.onetouchalarm.my.linster.NotifyDeatilLinster;

import java.util.List;

public class NotifyNewAdapter extends RecyclerView.Adapter<NotifyNewAdapter.ViewHolder> {
  /**
   * Kept by reference, so the owner's later changes to this list show here after a notify call.
   */
  private List<MessageInfoBean> list;
  private Context context;
  private NotifyDeatilLinster linster;

  public NotifyNewAdapter(List<MessageInfoBean> list, Context context, NotifyDeatilLinster linster) {
    this.list = list;
    this.context = context;
    this.linster = linster;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notify, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    MessageInfoBean bean = list.get(position);
    boolean footer = bean.getId() == 999;//底部“没有更多了”
    // A notice row reads title, newline, creation time, e.g. "停水通知\n2026-12-01" as the test
    // expects for the first row.
    holder.title.setText(footer ? context.getString(R.string.meiyougengduo) : bean.getTitle() + "\n" + bean.getCreateTime());
    // Rows are recycled, so the footer must clear the listener; otherwise a row that held a notice
    // would keep that notice's click.
    holder.itemView.setOnClickListener(footer ? null : v -> linster.onItemClickD(position, bean));
  }

  @Override
  public int getItemCount() { return list.size(); }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    TextView title;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
