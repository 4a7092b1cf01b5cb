/*
 * Binds a list of DataCall items to rows of a layout chosen by the caller. Each row shows the
 * item's countryName in tvCountry and its resIdThumbnail image in ivImage. Rows are recycled: a
 * newly inflated row gets a DataHolder stored as its tag, and a reused row gets its holder back
 * from that tag. This way findViewById runs only when a row is first created.
 */
package com.bradabex.nmsaps;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CustomAdapter extends ArrayAdapter<DataCall> {
    int layoutResourceId;
    Context context;
    List<DataCall> data = null;

    public CustomAdapter(Context context, int layoutResourceId, List<DataCall> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        DataHolder holder = null;

        if (row == null) {
            // Casts the context to Activity, so the adapter must be built with an Activity context
            // or this cast throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new DataHolder();

            holder.ivImage = row.findViewById(R.id.ivImage);
            holder.tvCountry = row.findViewById(R.id.tvCountry);
            row.setTag(holder);


        } else {
            holder = (DataHolder) row.getTag();
        }

        // position indexes the same list handed to the superclass, so it stays within data's
        // bounds.
        DataCall mydata = data.get(position);
        holder.tvCountry.setText(mydata.countryName);
        holder.ivImage.setImageResource(mydata.resIdThumbnail);

        return row;

    }

    static class DataHolder {
        ImageView ivImage;
        TextView tvCountry;

    }

}
