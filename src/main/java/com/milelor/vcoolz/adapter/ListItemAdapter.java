/*
 * Feeds a list of ModelItem rows into a ListView, each row showing a thumbnail drawable found by
 * name and a trimmed title. The list is stored by reference as given.
 */
package com.milelor.vcoolz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.milelor.vcoolz.R;
import com.milelor.vcoolz.model.ModelItem;

import java.util.List;

public class ListItemAdapter extends BaseAdapter {
    private Context context;
    private List<ModelItem> modelItemList;

    public ListItemAdapter(Context context, List<ModelItem> pList){
        this.context = context;
        this.modelItemList = pList;
    }

    @Override
    public int getCount() {
        return modelItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the model's own id, not the position, so ids follow the data rather than the row
        // order.
        return modelItemList.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View v = view;
        ImageView picture;
        TextView nameTextView;

        // A recycled row view is reused; a new row is inflated only when none is passed in.
        if(v == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.list_view_item,parent,false);
        }

        picture = v.findViewById(R.id.thumbnail);
        // The thumbnail string is resolved as a drawable name at run time, e.g. "cat" becomes
        // "@drawable/cat"; getIdentifier returns 0 when no such drawable exists, so every
        // thumbnail must name one in this package.
        String drawableName = "@drawable/"+ modelItemList.get(position).getThumbnail();
        int imgResId = context.getResources().getIdentifier(drawableName,null,context.getPackageName());

        picture.setImageDrawable(context.getResources().getDrawable(imgResId));

        nameTextView = v.findViewById(R.id.title);
        nameTextView.setText(modelItemList.get(position).getTitle().trim());


        return v;
    }

}
