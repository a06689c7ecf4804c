// Bridge to Universal Image Loader's FailReason (com.nostra13.universalimageloader 1.9.5) under the name the code uses.
package com.b.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b_2 extends FailReason {
    public b_2(FailReason reason) {
        super(reason.getType(), reason.getCause());
    }
}
