/*
 * Lists machines by number and opens a detail screen for the tapped one, with an optional
 * selection mode. The status and tag given at construction decide the mode. With status "0" or "3"
 * and a non-empty tag, the check icon shows and the check area toggles the bean's check flag. Any
 * other combination hides the icon and makes every tap open MachinesInfoActivity with the bean's
 * id as a string extra. A long press on the number copies it to the clipboard.
 */
package com.dramenex.agent.homepage.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramenex.agent.R;
import com.dramenex.agent.bean.DeviceUnifyListBean;
import com.dramenex.agent.homepage.MachinesInfoActivity;
import com.dramenex.agent.utils.ToastUtil;

import java.util.List;

public class MachinesListAdapter extends RecyclerView.Adapter<MachinesListAdapter.ViewHolder> {
    /**
     * Selection is stored in each bean's check flag, so the chosen rows can be read back from this
     * same list.
     */
    private List<DeviceUnifyListBean.DataBean.ItemListBean> listsBeans;
    private Context context;
    private String status;
    private String tag;

    public MachinesListAdapter(List<DeviceUnifyListBean.DataBean.ItemListBean> listsBeans, String status, String tag) {
        this.listsBeans = listsBeans;
        this.status = status;
        this.tag = tag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_machines_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeviceUnifyListBean.DataBean.ItemListBean dateBean = listsBeans.get(position);
        // The leading empty string forces string joining, so prefix "A" and number 12 show as
        // "A12" whatever the getters' types.
        holder.tvNumber.setText("" + dateBean.getPrefix() + dateBean.getNo());

        // The icon is set in both branches so a recycled row always matches its own bean.
        if (dateBean.isCheck()) {
            holder.ivCheck.setImageResource(R.mipmap.iv_cb_store_y);
        } else {
            holder.ivCheck.setImageResource(R.mipmap.ic_order_kongyuan);
        }

        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, MachinesInfoActivity.class);
            intent.putExtra("id", "" + dateBean.getId());
            context.startActivity(intent);
        });

        // The same status-and-tag test is repeated in the check-area listener below. Changing one
        // without the other would show an icon whose tap does not toggle, or hide the icon while
        // taps still toggle.
        if ("0".equals(status) || "3".equals(status)) {
            if (!TextUtils.isEmpty(tag)) {
                holder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheck.setVisibility(View.GONE);
            }
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }

        holder.llCheck.setOnClickListener(view -> {
            if ("0".equals(status) || "3".equals(status)) {
                if (!TextUtils.isEmpty(tag)) {
                    // notifyDataSetChanged rebinds every row, which is how the new icon appears.
                    dateBean.setCheck(!dateBean.isCheck());
                    notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(context, MachinesInfoActivity.class);
                    intent.putExtra("id", "" + dateBean.getId());
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(context, MachinesInfoActivity.class);
                intent.putExtra("id", "" + dateBean.getId());
                context.startActivity(intent);
            }
        });

        holder.tvNumber.setOnClickListener(view -> {
            Intent intent = new Intent(context, MachinesInfoActivity.class);
            intent.putExtra("id", "" + dateBean.getId());
            context.startActivity(intent);
        });
        // Copies only getNo, without the prefix shown in the row. Returning true consumes the
        // press, so the plain click listener does not also fire.
        holder.tvNumber.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label",dateBean.getNo());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShort("复制成功");
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return listsBeans.size() == 0 ? 0 : listsBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_check)
        LinearLayout llCheck;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
