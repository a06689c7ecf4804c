package com.landevo.appconfig;

import com.landevo.model.FrameInfo;

import java.util.Comparator;

public final class AppPriorityComparator implements Comparator {
	@Override
	public final int compare(Object paramObject1, Object paramObject2) {
		FrameInfo localFrameInfo1 = (FrameInfo) paramObject1;
		FrameInfo localFrameInfo2 = (FrameInfo) paramObject2;
		return localFrameInfo2.getIndex() - localFrameInfo1.getIndex();
	}
}
