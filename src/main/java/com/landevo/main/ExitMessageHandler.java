/*
 * Handler callback that finishes the activity when a message with what == 111 arrives.
 */
package com.landevo.main;

import android.os.Handler;
import android.os.Message;

final class ExitMessageHandler implements Handler.Callback {
    private NE_MainActivity activity;
    
    ExitMessageHandler(final NE_MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 111) {
        	new Message().what = 222;
        	activity.finish();
        }
        
        // Returning false lets the Handler's own handleMessage run as well, for every message.
        return false;
    }
}
