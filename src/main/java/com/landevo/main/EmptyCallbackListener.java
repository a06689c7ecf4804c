package com.landevo.main;

/**
 * Has no members, and the activity argument is not kept.
 */
final class EmptyCallbackListener implements com.a.a.t {
    EmptyCallbackListener(final NE_MainActivity activity) {
    }

}
