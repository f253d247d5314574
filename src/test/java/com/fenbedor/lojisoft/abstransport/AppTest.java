package com.fenbedor.lojisoft.abstransport;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.fenbedor.lojisoft.abstransport.activities.DomMobileLoadListActivity;
import com.fenbedor.lojisoft.abstransport.activities.DomMobilePositionListActivity;
import com.fenbedor.lojisoft.abstransport.activities.LoginActivity;
import com.fenbedor.lojisoft.abstransport.adapters.DomMobileLoadListAdapter;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.standin.StandInService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in web service, started in-process and reset
 * to its data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final String USER = "driver";
    public static final String PASSWORD = "1234";

    // Near the stand-in's address of load L1004 (Izmit).
    public static final double LAT = 40.7697, LON = 29.9395;

    @Before
    public void startService() {
        StandInService.start();
        StandInService.reset();
    }

    // Answers of the service reach the app through the main looper: run it until the condition
    // holds.
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    // The device's location: allowed, and on with a fix at LAT, LON, or off.
    public static void setLocation(boolean on) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LAT);
        location.setLongitude(LON);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, on ? location : null);
    }

    public static LoginActivity typeSignIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findEditTextById(R.id.txt_username).setText(user);
        login.findEditTextById(R.id.txt_password).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    // Signs in as the data's driver and returns the home screen with its positions listed.
    public static DomMobilePositionListActivity signIn() {
        LoginActivity login = typeSignIn(USER, PASSWORD);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        DomMobilePositionListActivity home = next(login, DomMobilePositionListActivity.class);
        ListView list = home.findListViewById(R.id.list_positions);
        waitFor(() -> list.getAdapter() != null);
        return home;
    }

    // Taps the position on the home screen and waits for its loads.
    public static DomMobileLoadListActivity openPosition(String positionId) {
        DomMobilePositionListActivity home = signIn();
        int row = 0;
        while (!AppEngine.positionListArrayList.get(row).getId().equals(positionId)) {
            row++;
        }
        shadowOf(home.findListViewById(R.id.list_positions)).performItemClick(row);
        DomMobileLoadListActivity loads = next(home, DomMobileLoadListActivity.class);
        ListView list = loads.findListViewById(R.id.dom_list_details_items);
        waitFor(() -> list.getAdapter() instanceof DomMobileLoadListAdapter);
        return loads;
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }
}
