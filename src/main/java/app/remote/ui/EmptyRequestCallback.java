/*
 * RequestCallback whose error and result handlers both do nothing. RokuLaunchHandler uses it to
 * fire a launch request whose outcome is not needed.
 */
package app.remote.ui;

import com.connectsdk.utils.RequestCallback;
import com.connectsdk.utils.RequestTask;
import com.connectsdk.utils.RokuRequestTypes;

public final class EmptyRequestCallback extends RequestCallback
{
    @Override
    public final void onErrorResponse(RequestTask.Result result)
    {
        
    }

    @Override
    public final void requestResult(RokuRequestTypes requestType, RequestTask.Result result)
    {
        
    }
}
