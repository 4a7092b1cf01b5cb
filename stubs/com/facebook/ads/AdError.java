// Stand-in for the Audience Network SDK: a failed ad request (the stand-in never fails one).
package com.facebook.ads;

public class AdError {
}
