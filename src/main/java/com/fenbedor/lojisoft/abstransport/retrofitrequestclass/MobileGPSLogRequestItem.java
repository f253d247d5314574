/*
 * One GPS sample with position, time, heading, speed and pressure; unset doubles read 0.0 and the
 * date reads null.
 */
package com.fenbedor.lojisoft.abstransport.retrofitrequestclass;

import java.util.Date;

public class MobileGPSLogRequestItem {

    public double Latitude;
    public double Longitude;
    public Date Date;
    public double Altitude;
    public double HorizontalAccuracy;
    public String AltitudeSource;
    public double Course;
    public String CardinalDirection;
    public double Speed;
    public double AirPressure;
}
