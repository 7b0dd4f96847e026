// Stand-in for ironSource's placement, which can't be had here.
package com.ironsource.mediationsdk.model;

public class Placement {
}
