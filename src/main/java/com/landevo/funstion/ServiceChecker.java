/*
 * Reports whether a service whose fully qualified class name matches the argument appears in the
 * ActivityManager list of running services.
 */
package com.landevo.funstion;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class ServiceChecker {
	private Context context;
	
	public ServiceChecker(Context con) {
		this.context = con;
	}
	
	public final boolean isServiceRunning(String serviceClassName){
	    final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    // Integer.MAX_VALUE asks for every entry; on newer Android versions getRunningServices
	    // returns only the caller's own services.
	    final List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);

	    for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
	        if (serviceClassName.equals(runningServiceInfo.service.getClassName())){
	            return true;
	        }
	    }
	    return false;
	}
}
