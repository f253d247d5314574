/*
 * Base screen class with helpers that the app's activities share: toasts, starting screens with a
 * slide animation, a stack of fragments in R.id.fragmentplace, hiding the keyboard, typed view
 * lookups, one reusable loading dialog, JSON posts to the web service, and a session timeout
 * check. addFragment and removeLastFragment share the tags list, so removals undo additions in
 * reverse order. postToService shows the loading dialog first, and each of the three
 * ConnectionHelper callbacks hides it again.
 */
package com.fenbedor.lojisoft.abstransport.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.helpers.ConnectionHelper;
import com.fenbedor.lojisoft.abstransport.helpers.Converter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;

public class BaseActivity extends FragmentActivity {
    /**
     * Tag of each fragment added by addFragment, in order; the last entry is the one
     * removeLastFragment takes off.
     */
    private ArrayList<String> tags = new ArrayList<>();
    public void toastMessage(Context context,String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
    /**
     * Shows the throwable's own message text and nothing else about it.
     */
    public void toastError(Context context,Throwable error)
    {
        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
    /**
     * Fills the single placeholder of the field_required format string with the text of resource
     * resId.
     */
    public void toastValidationMessage(int resId) {
        Toast.makeText(getBaseContext(), String.format(getResources().getString(R.string.field_required),getResources().getString(resId)), Toast.LENGTH_SHORT).show();
    }
    public void toastValidationMessage(String resAdi) {
        Toast.makeText(getBaseContext(), String.format(getResources().getString(R.string.field_required), resAdi), Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the class of the passed instance is used; the platform creates the new screen, so any
     * state in that instance is not carried over.
     */
    public void newActivity(Activity activity){
        Intent intent=new Intent(this,activity.getClass());
        startActivity(intent);
        overridePendingTransition(R.anim.animation_in_left,R.anim.animation_in_right);
    }

    // Starts the activity with its record's id as the "Id" extra, which the started screen reads.
    public void newActivity(Activity activity,String id){
        Intent intent=new Intent(this,activity.getClass());
        intent.putExtra("Id",id);
        startActivity(intent);
        overridePendingTransition(R.anim.animation_in_left,R.anim.animation_in_right);
    }

    // Opens the barcode scanner; it hands its counts back through AppEngine, read in onResume.
    public void newActivityCamera(Activity activity){
        newActivity(activity);
    }

    /**
     * setFlags replaces any flags the intent had; checkOfflineSession passes CLEAR_TASK|NEW_TASK
     * here to empty the back stack.
     */
    public void newActivity(Activity activity,int flag){
        Intent intent=new Intent(this,activity.getClass());
        intent.setFlags(flag);
        startActivity(intent);
        overridePendingTransition(R.anim.animation_in_left,R.anim.animation_in_right);
    }

    public void addFragment(Fragment fragment){
        // Every tag uses the base Fragment class name plus a one-based count, e.g. the third live
        // fragment gets "androidx.fragment.app.Fragment-3". Tags stay unique because removal is
        // always from the end.
        String tagName = Fragment.class.getName() + "-"
                + String.valueOf(tags.size() + 1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(R.id.fragmentplace, fragment, tagName);
        // The tag is recorded now even though commit runs the transaction later.
        tags.add(tagName);
        transaction.commit();
    }
    /**
     * Precondition: isFragmentRemoveEnable() must be true; with an empty tags list, get(size()-1)
     * throws IndexOutOfBoundsException.
     */
    public void removeLastFragment(){

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = manager.findFragmentByTag(tags.get(tags.size()-1));
        transaction.remove(fragment);
        tags.remove(tags.size()-1);
        transaction.commit();
    }

    public boolean isFragmentRemoveEnable(){
        return tags.size()>0;
    }

    public void closeKeyboard(EditText editText)
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void closeKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public ListView findListViewById(int id){
        return findViewById(id);
    }

    public TextView findTextViewById(int id){
        return findViewById(id);
    }

    public ImageView findImageViewById(int id){
        return findViewById(id);
    }

    public EditText findEditTextById(int id){
        return findViewById(id);
    }

    public CheckBox findCheckBoxById(int id){
        return findViewById(id);
    }

    private Dialog loadingPopup;
    public void showLoadingPopup(){

        // The dialog is built once and then reused by every later call.
        if (loadingPopup==null)
        {
            loadingPopup=new Dialog(this, android.R.style.Theme_Holo_Dialog);
            loadingPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingPopup.setContentView(R.layout.loading_popup);
            loadingPopup.getWindow().setBackgroundDrawableResource(R.color.transparent);
            // Back and outside taps cannot close it, so only hideLoadingPopup dismisses it.
            loadingPopup.setCancelable(false);

        }
        ImageView img_logo = loadingPopup.findViewById(R.id.img_logo);
        // With a 200 ms duration, REVERSE mode and INFINITE repeats, the logo fades in for 200 ms,
        // out for 200 ms, and so on until hideLoadingPopup clears the animation.
        Animation animation= AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        animation.setDuration(200);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        img_logo.startAnimation(animation);
        loadingPopup.show();
    }

    public void hideLoadingPopup(){
        // Does nothing if the popup was never shown.
        if (loadingPopup!=null){
            (loadingPopup.findViewById(R.id.img_logo)).clearAnimation();
            loadingPopup.dismiss();
        }
    }

    /**
     * Receives the parsed response; a JSONException it throws is caught by postToService and shown
     * as a toast.
     */
    public interface ServiceAnswer {
        void OnAnswer(JSONObject result) throws JSONException;
    }

    // Posts the body to the web service's path with the loading popup shown; the answer goes to
    // the caller, and a failure is shown as a toast.
    public void postToService(String path, JSONObject body, final ServiceAnswer answer){
        showLoadingPopup();
        // The URL is the service_url string with path appended, e.g. a path "Login" is added
        // directly after that string; the body is sent as its JSON text.
        new ConnectionHelper(this, getString(R.string.service_url) + path, body.toString()) {
            @Override
            protected void OnSuccess(String response) {
                hideLoadingPopup();
                try {
                    // One catch covers both a response that is not a JSON object and a
                    // JSONException thrown by the caller's answer.
                    answer.OnAnswer(new JSONObject(response));
                } catch (JSONException e) {
                    toastError(BaseActivity.this, e);
                }
            }

            @Override
            protected void OnFail(Throwable e, String response) {
                hideLoadingPopup();
                // The fixed server_is_unreachable text is shown; e and response are not used.
                toastMessage(BaseActivity.this, getString(R.string.server_is_unreachable));
            }

            @Override
            protected void OnException(Exception e) {
                hideLoadingPopup();
                toastError(BaseActivity.this, e);
            }
        };
    }

    public void checkOfflineSession(){
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(this);
        // A missing "Session" value defaults to now, so the two times are equal and the check does
        // not log out. This method only reads "Session" and never writes it.
        long sessionSave= preferences.getLong("Session",Calendar.getInstance().getTimeInMillis());
        long newSession=Calendar.getInstance().getTimeInMillis();
        // Math.abs makes the check the same whichever of the two times is later.
        if (Math.abs(Converter.diffMinute(sessionSave,newSession))>20){
            SharedPreferences.Editor editor= preferences.edit();
            editor.putString("CurrentUser","");
            // commit writes synchronously, so CurrentUser is blank before the login screen starts.
            editor.commit();
            newActivity(new LoginActivity(),Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }


}
