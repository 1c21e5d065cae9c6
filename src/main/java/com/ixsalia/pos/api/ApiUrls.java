package com.ixsalia.pos.api;

/**
 * The member service on the interface host (the same paths as ServerUrls' bpartner addresses).
 */
public class ApiUrls {
    public static String interfaceUrl = "http://pos-interface.vendor.example";
    public static String memberListUrl = interfaceUrl + "/bpartner/memberlist";
    public static String memberInfoUrl = interfaceUrl + "/bpartner/memberinfo";
    public static String newBpartnerUrl = interfaceUrl + "/bpartner/new";
    public static String bpartnerEditUrl = interfaceUrl + "/bpartner/edit";
    public static String bpartnerDeleteUrl = interfaceUrl + "/bpartner/delete";
    public static String operationPointUrl = interfaceUrl + "/bpartner/operation-point";
    public static String memberRankListUrl = interfaceUrl + "/bpartner/rank-list";
    public static String memberOverviewUrl = interfaceUrl + "/report-data/member-overview";
}
