package com.inmobi.ads;

/**
 * Stand-in for InMobi's ad request status (the ad service is not reachable here); the app only
 * names the type.
 */
public class InMobiAdRequestStatus {
}
