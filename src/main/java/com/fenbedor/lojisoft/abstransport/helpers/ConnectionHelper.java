/*
 * Sends one-shot HTTP GET and POST requests with the loopj AsyncHttpClient and hands their outcome
 * to three abstract callbacks that a subclass supplies. Each constructor builds a fresh client,
 * sets headers and a timeout, starts the request and returns before any answer arrives. The
 * response body later goes to OnSuccess, and a failed request goes to OnFail. An exception thrown
 * while the request is being set up goes to OnException. Response handlers stay in a shared static
 * set until they finish.
 */
package com.fenbedor.lojisoft.abstransport.helpers;

import android.content.Context;
import android.widget.Toast;

import com.fenbedor.lojisoft.abstransport.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class ConnectionHelper {

    /**
     * GET with a caller-chosen timeout; a connect timeout here reaches OnFail without the toast
     * that the other constructors show.
     */
    public ConnectionHelper(final Context context, String route, int timeout) {
        try {

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("content-type", "text/json");
            client.addHeader("Authorization-Token", "YOUR_AUTHORIZATION_TOKEN");
            // The loopj timeout is in milliseconds, so a value of 30000 means thirty seconds.
            client.setTimeout(timeout);
            client.get(route, new KeptResponseHandler() {

                public void onFailure(Throwable e, String response) {
                    OnFail(e, response);
                }

                public void onSuccess(String response) {
                    OnSuccess(response);
                }
            });

        } catch (Exception ex) {
            // This runs inside the superclass constructor, so a subclass's OnException sees its
            // own fields before their initializers or constructor body have run.
            OnException(ex);
        }
    }

    /**
     * POST of jsonData with a caller-chosen timeout; the body's content type is passed to post
     * instead of being set as a header.
     */
    public ConnectionHelper(final Context context, String route, String jsonData, int timeout) {
        try {

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Authorization-Token", "YOUR_AUTHORIZATION_TOKEN");
            client.setTimeout(timeout);
            // If the charset name is not supported, the exception is caught below and goes to
            // OnException, and no request is sent.
            StringEntity stringEntity = new StringEntity(jsonData, "UTF8");
            client.post(context, route, stringEntity, "text/json", new KeptResponseHandler() {

                public void onFailure(Throwable e, String response) {
                    // Only a failure caused by ConnectTimeoutException shows the toast; other
                    // failures go straight to OnFail, and OnFail still runs after the toast.
                    if(e.getCause() instanceof ConnectTimeoutException) {
                        Toast.makeText(context, context.getResources().getString(R.string.server_is_unreachable), Toast.LENGTH_LONG).show();
                    }
                    OnFail(e, response);
                }

                public void onSuccess(String response) {
                    OnSuccess(response);
                }
            });

        } catch (Exception ex) {
            OnException(ex);
        }
    }

    // GET request without the authorization token; the last two arguments are not used.
    public ConnectionHelper(final Context context, String route, String unusedData, String unusedExtra) {
        try {

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("content-type", "text/json");
            // 5 * 60000 ms is 300000 ms, which is five minutes.
            client.setTimeout(5 * 60000);
            client.get(route, new KeptResponseHandler() {

                public void onFailure(Throwable e, String response) {
                    if(e.getCause() instanceof ConnectTimeoutException) {
                        Toast.makeText(context, context.getResources().getString(R.string.server_is_unreachable), Toast.LENGTH_LONG).show();
                    }
                    OnFail(e, response);
                }

                public void onSuccess(String response) {
                    OnSuccess(response);
                }
            });

        } catch (Exception ex) {
            OnException(ex);
        }
    }

    /**
     * GET with the authorization header and the fixed five-minute timeout.
     */
    public ConnectionHelper(final Context context, String route) {
        try {

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("content-type", "text/json");
            client.addHeader("Authorization-Token", "YOUR_AUTHORIZATION_TOKEN");
            client.setTimeout(5 * 60000);
            client.get(route, new KeptResponseHandler() {

                public void onFailure(Throwable e, String response) {
                    if(e.getCause() instanceof ConnectTimeoutException) {
                        Toast.makeText(context, context.getResources().getString(R.string.server_is_unreachable), Toast.LENGTH_LONG).show();
                    }
                    OnFail(e, response);
                }

                public void onSuccess(String response) {
                    OnSuccess(response);
                }
            });

        } catch (Exception ex) {
            OnException(ex);
        }
    }

    /**
     * POST of jsonData with the fixed five-minute timeout, otherwise the same as the timed POST
     * constructor.
     */
    public ConnectionHelper(final Context context, String route, String jsonData) {
        try {

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Authorization-Token", "YOUR_AUTHORIZATION_TOKEN");
            client.setTimeout(5 * 60000);
            StringEntity stringEntity = new StringEntity(jsonData, "UTF8");
            client.post(context, route, stringEntity, "text/json", new KeptResponseHandler() {

                public void onFailure(Throwable e, String response) {
                    if(e.getCause() instanceof ConnectTimeoutException) {
                        Toast.makeText(context, context.getResources().getString(R.string.server_is_unreachable), Toast.LENGTH_LONG).show();
                    }
                    OnFail(e, response);
                }

                public void onSuccess(String response) {
                    OnSuccess(response);
                }
            });

        } catch (Exception ex) {
            OnException(ex);
        }
    }

    // The client hands its answer to the main thread through a Handler that holds the response
    // handler only weakly, and nothing else holds it once the request is done. Each handler is
    // kept here until it has finished, or a garbage collection in between drops the answer and
    // neither OnSuccess nor OnFail runs.
    private static final Set<AsyncHttpResponseHandler> unfinished = Collections.synchronizedSet(new HashSet<AsyncHttpResponseHandler>());

    private static class KeptResponseHandler extends AsyncHttpResponseHandler {
        KeptResponseHandler() {
            // The handler is registered before the client is given it, so it is already held when
            // the request starts.
            unfinished.add(this);
        }

        @Override
        public void onFinish() {
            // onFinish runs after either outcome, so each handler leaves the set once its callback
            // has been delivered; the set is synchronized because adds happen on the calling
            // thread and removals on the thread that delivers the answer.
            unfinished.remove(this);
        }
    }

    /**
     * Gets the response body decoded as a String.
     */
    protected abstract void OnSuccess(String response);
    /**
     * Gets the failure cause and whatever body the server sent, which may be absent.
     */
    protected abstract void OnFail(Throwable e, String response);
    /**
     * Called synchronously from within the constructor, never from the request thread.
     */
    protected abstract void OnException(Exception e);

}
