/*
 * Orders FrameInfo entries by descending index, so 2 sorts before 1.
 */
package com.landevo.appconfig;

import com.landevo.model.FrameInfo;

import java.util.Comparator;

public final class AppPriorityComparator implements Comparator {
	@Override
	public final int compare(Object first, Object second) {
		FrameInfo firstInfo = (FrameInfo) first;
		FrameInfo secondInfo = (FrameInfo) second;
		return secondInfo.getIndex() - firstInfo.getIndex();
	}
}
