/*
 * Backs a list widget whose rows each show one MapInfo's name in a single TextView inflated from
 * item_map. The adapter copies the supplied list into its own, so later changes to the caller's
 * list are not seen until setData is called again, which replaces the contents and notifies
 * observers. Tapping a row's name passes that row's MapInfo to the listener given to setListener.
 * getCount, getItem, getView, setData and the click handler first consult PatchProxy and return
 * its result early when it reports isSupported.
 */
package com.q1.sdk.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.q1.sdk.common.entity.MapInfo;
import com.q1.sdk.core.R;

import java.util.ArrayList;
import java.util.List;

import m0.ChangeQuickRedirect;
import m0.PatchProxyResult;
import m0.PatchProxy;

public class MapAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    /**
     * Created once and only cleared and refilled, so the adapter holds its own copy of the rows
     * rather than the caller's list.
     */
    private List<MapInfo> mapInfoList = new ArrayList<>();

    private OnItemClickListener listener;

    public MapAdapter(Context context, List<MapInfo> data) {
        this.context = context;
        // A null list leaves the adapter with zero rows.
        if (data != null) {
            mapInfoList.clear();
            mapInfoList.addAll(data);
        }
    }

    @Override
    public int getCount() {
        PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 467,
                new Class[0], int.class);
        if (dispatchResult.isSupported) {
            return (Integer) dispatchResult.result;
        }
        return mapInfoList != null ? mapInfoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this,
                changeQuickRedirect, false, 468, new Class[]{int.class}, Object.class);
        if (dispatchResult.isSupported) {
            return dispatchResult.result;
        }
        // A position outside 0..getCount()-1 throws IndexOutOfBoundsException from the list.
        return mapInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row ID is the position itself, so IDs shift whenever setData changes the order or
        // size.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent},
                this, changeQuickRedirect, false, 469, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (dispatchResult.isSupported) {
            return (View) dispatchResult.result;
        }

        ViewHolder holder;
        // A new row is inflated and its holder stored in the view's tag; a recycled row reuses
        // that holder, so findViewById runs only once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_map, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MapInfo info = mapInfoList.get(position);

        // With a null info or empty name the text is cleared, so a recycled row shows no name
        // from the row it showed before.
        if (info != null && !TextUtils.isEmpty(info.getMapName())){
            holder.mNameTv.setText(info.getMapName());
        } else {
            holder.mNameTv.setText("");
        }
        // A fresh listener is set on every bind, replacing the one left by the recycled row, so a
        // tap reports the MapInfo now at this position, which may be null.
        holder.mNameTv.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 470,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // The listener is read at tap time, so one set through setListener after rows were
                // bound still receives clicks.
                if (null != listener) {
                    listener.onItemClick(v, info);
                }
            }
        });

        return convertView;
    }


    public void setData(List<MapInfo> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 466,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // With null data the current rows are kept, but observers are still notified.
        if (data != null) {
            this.mapInfoList.clear();
            this.mapInfoList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, MapInfo mapInfo);
    }

    /**
     * Caches the row's name TextView so getView does not look it up on each bind.
     */
    public static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView mNameTv;

        private ViewHolder(View view) {
            mNameTv = view.findViewById(R.id.tv_item_map_name);
        }
    }
}
