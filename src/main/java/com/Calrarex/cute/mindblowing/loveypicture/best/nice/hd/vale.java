package com.Calrarex.cute.mindblowing.loveypicture.best.nice.hd;

/**
 * Config record that shooting fills from string resources and keeps under the remote node
 * "VC" + shape: ad network, ad unit id, rating mode, publisher mode, developer id and the
 * comma-separated ad delays, then the raise threshold and the inspect, loops, make and bellevue
 * counts.
 */
public class vale {
    public String relative;
    public String respondent;
    public String bipin;
    public String ordination;
    public String tractors;
    public String nripa;
    public long raise;
    public long shivlal;
    public long loops;
    public long perfect;
    public long securely;

    public vale() {
    }
}
