/*
 * Lists a String array with one item per detail2row row, putting the text into tvCountry. getView
 * reads the array passed to the constructor, so rows appear in array order.
 */
package com.bradabex.nmsaps;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class Detail2Adapter extends ArrayAdapter<String> {

    Context context;
    String[] mytitles;

    public Detail2Adapter(Context context, String[] myExampleTitle){
        super(context, R.layout.detail2row, R.id.tvCountry, myExampleTitle); //context, layout resource id, text view id, array of items

        this.context = context;
        this.mytitles = myExampleTitle;
    }

    public View getView(int position, View convertView, ViewGroup parent){

        // Inflates only when no recycled row is supplied. No holder is kept, so findViewById runs
        // on every bind, including for reused rows.
        if(convertView==null){
            //INFLATE THE ROW
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.detail2row, parent, false);
        }

        //BIND THE DATA
        TextView tvHeader = convertView.findViewById(R.id.tvCountry);
        tvHeader.setText(mytitles[position]);


        return convertView;
    }
}
