/*
 * Orders font asset paths by file name alone, case-insensitively, after removing every fonts/ and
 * fonts2/ occurrence; e.g. fonts2/alpha.ttf sorts before fonts/Beta.ttf.
 */
package com.landevo.dialog;

import java.util.Comparator;

final class FontNameComparator implements Comparator {
	FontNameComparator(FontLoadTask task) {
	}

	public final int compare(Object left, Object right) {
		String leftName = ((String) left).replace("fonts/", "");
		leftName = leftName.replace("fonts2/", "");
		String rightName = ((String) right).replace("fonts/", "");
		rightName = rightName.replace("fonts2/", "");
		return leftName.compareToIgnoreCase(rightName);
	}
}
