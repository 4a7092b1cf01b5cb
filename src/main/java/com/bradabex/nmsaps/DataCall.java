/*
 * One list entry: a display name and the drawable resource id used as its thumbnail.
 */
package com.bradabex.nmsaps;

public class DataCall {

    String countryName;
    int resIdThumbnail;

    public DataCall(int resIdThumbnail, String countryName){
        this.resIdThumbnail = resIdThumbnail;
        this.countryName = countryName;
    }
}
