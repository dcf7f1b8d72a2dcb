package cn.lorreren.octopus.aspirit.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lorreren.octopus.aspirit.R;
import cn.lorreren.octopus.aspirit.bean.ChannelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 选择渠道适配器
 */
public class ChannelAdapter extends BaseAdapter {

    private List<ChannelBean> channels;
    private LayoutInflater inflater;

    public ChannelAdapter(Context context) {
        if (context != null)
            inflater = LayoutInflater.from(context);
        channels = new ArrayList<>();
    }

    /**
     * Copies the entries into the adapter's own list, so later edits to the caller's list do not
     * show until the next call.
     */
    public void setChannels(List<ChannelBean> channels) {
        this.channels.clear();
        this.channels.addAll(channels);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null && inflater != null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.octopus_adapter_channel_list, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.channel_name_txt);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries the ViewHolder stored in its tag when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ChannelBean channel = channels.get(position);
        viewHolder.nameText.setText(channel.city_name);
        return convertView;
    }

    public class ViewHolder {
        public TextView nameText;
    }
}
