package com.fenbedor.lojisoft.abstransport.directionroutegooglemaps;

import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.RoutePolyline;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

/**
 * One route drawn on the tracking map: its legs, summary, the polyline that shows it, its kind
 * ("faster", "shorter", "alternative" or "only") and whether it is the route shown as current.
 */
public class PrivateClassForRoute {

    private List<Leg> legList;
    private String infoStatus;
    private String summary;
    private RoutePolyline overviewPolyline;
    private boolean currentPolyLineColor;
    private Polyline polyline;

    public List<Leg> getLegList() {
        return legList;
    }

    public void setLegList(List<Leg> legList) {
        this.legList = legList;
    }

    public String getInfoStatus() {
        return infoStatus;
    }

    public void setInfoStatus(String infoStatus) {
        this.infoStatus = infoStatus;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setOverviewPolyline(RoutePolyline overviewPolyline) {
        this.overviewPolyline = overviewPolyline;
    }

    public boolean getCurrentPolyLineColor() {
        return currentPolyLineColor;
    }

    public void setCurrentPolyLineColor(boolean currentPolyLineColor) {
        this.currentPolyLineColor = currentPolyLineColor;
    }

    public Polyline getPolyline() {
        return polyline;
    }

    public void setPolyline(Polyline polyline) {
        this.polyline = polyline;
    }
}
