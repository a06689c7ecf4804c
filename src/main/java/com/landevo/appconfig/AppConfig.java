/*
 * Holds the fetched app list and ad-app list plus the day the config was built, and answers
 * lookups over them. The getters scan the lists by substrings of getUrl(), getTitle() or
 * getIconUrl() and return the first match. The ad-app methods rewrite indices and filter by
 * whether a package is installed. Several of them change the shared FrameInfo objects or the
 * adApps list itself, so results depend on which methods ran before. The class is Serializable
 * because ConfigStore caches whole instances on disk.
 */
package com.landevo.appconfig;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.landevo.model.FrameInfo;
import com.landevo.model.PhotoItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public final class AppConfig implements Serializable {
	/**
	 * PhotoItem entries, built by ConfigStore.parseApps.
	 */
	private List apps;
	/**
	 * FrameInfo entries, built by ConfigStore.parseAdApps; getSortedApps and getUninstalledApps
	 * remove items from this list in place.
	 */
	private List adApps;
	/**
	 * Only year, month and day are set in the constructor, and ConfigStore compares just those to
	 * decide whether a cached copy is from today.
	 */
	private GregorianCalendar date = new GregorianCalendar();
	private PhotoItem currentApp;
	private PhotoItem focusApp;
	/**
	 * One list instance is reused by getSelectableApps across calls.
	 */
	private List selectableApps;

	public AppConfig(List apps, List adApps) {
		this.apps = apps;
		this.adApps = adApps;
		Calendar localCalendar = Calendar.getInstance();
		this.date.set(localCalendar.get(Calendar.YEAR),
				localCalendar.get(Calendar.MONTH),
				localCalendar.get(Calendar.DAY_OF_MONTH));
	}

	private void selectCurrentApp(Activity activity) {
		for (int i = 0; i < this.apps.size(); i++) {
			PhotoItem localApp = (PhotoItem) this.apps.get(i);
			String packageName = activity.getApplicationContext()
					.getPackageName();
			// Stripping "-focus" lets an entry titled "pkg-focus" match an app whose package is
			// "pkg".
			if (localApp.getTitle().replace("-focus", "").equals(packageName)) {
				this.currentApp = localApp;
				break;
			}
		}
	}

	public final PhotoItem getTattooApp() {
		PhotoItem localApp;
		for (int i = 0; i < this.apps.size(); i++) {
			localApp = (PhotoItem) this.apps.get(i);
			if (localApp.getUrl().contains("-tattoo")) {
				return localApp;
			}
		}
		return null;
	}

	public final PhotoItem getAllUpdateApp() {
		PhotoItem localApp;
		for (int i = 0; i < this.apps.size(); i++) {
			localApp = (PhotoItem) this.apps.get(i);
			if (localApp.getUrl().contains("allupdate")) {
				return localApp;
			}
		}
		return null;
	}

	public final PhotoItem getMemeApp() {
		PhotoItem localApp;
		for (int i = 0; i < this.apps.size(); i++) {
			localApp = (PhotoItem) this.apps.get(i);
			if (localApp.getUrl().contains("-meme")) {
				return localApp;
			}
		}
		return null;
	}

	/**
	 * Returns uninstalled ad apps first, ordered by descending index, followed by installed ones
	 * in list order. The index remapping runs on adApps itself, so removed entries are gone for
	 * every later call.
	 */
	public final List getSortedApps(Activity activity) {
		List localList1;
		List localList2;
		try {
			Iterator it = (Iterator) this.adApps.iterator();
			while (it.hasNext()) {
				FrameInfo localAdApp = (FrameInfo) it.next();
				// Index 3 becomes 1 and index 4 becomes 2 when AppIdentity.of(activity) equals
				// AppIdentity.expected; otherwise the entry is dropped. An entry remapped from 3
				// to 1 does not then match the index-4 check.
				if (localAdApp.getIndex() == 3) {
					if (AppIdentity.of(activity).equals(AppIdentity.expected)) {
						localAdApp.setIndex(1);
					} else {
						it.remove();
					}
				}
				if (localAdApp.getIndex() == 4) {
					if (AppIdentity.of(activity).equals(AppIdentity.expected)) {
						localAdApp.setIndex(2);
					} else {
						it.remove();
					}
				}
			}
			localList1 = new ArrayList();
			localList2 = new ArrayList();
			Iterator iterator = adApps.iterator();
			while (iterator.hasNext()) {
				FrameInfo localAdApp = (FrameInfo) iterator.next();
				AppChecker appChecker = new AppChecker(activity);
				if (appChecker.isInstalled(localAdApp.getIconUrl())) {
					localList1.add(localAdApp);
				} else {
					localList2.add(localAdApp);
				}
			}
			List hashtable = new ArrayList();

			// Collections.sort is stable, so shuffling first randomises the order among entries
			// with equal index. For example, three entries with index 2 come out in a random
			// order, but all of them still precede any entry with index 1.
			Collections.shuffle(localList2);
			Collections.sort(localList2, new AppPriorityComparator());
			hashtable.addAll(localList2);
			hashtable.addAll(localList1);
			return hashtable;
		} catch (ConcurrentModificationException localConcurrentModificationException) {
		}
		// Null is returned only when a ConcurrentModificationException interrupted the iteration.
		return null;
	}

	/**
	 * Permanently removes disabled entries from adApps, then returns those whose package, taken
	 * from getIconUrl() with "-focus" removed, the PackageManager cannot find.
	 */
	public final List getUninstalledApps(Context context) {
		try {
			Iterator localIterator1 = this.adApps.iterator();
			while (localIterator1.hasNext()) {
				FrameInfo localAdApp1 = (FrameInfo) localIterator1.next();
				if (!localAdApp1.isEnabled()) {
					localIterator1.remove();
				}
			}
			PackageManager localPackageManager = context.getPackageManager();
			List localList = new ArrayList();
			Iterator localIterator2 = this.adApps.iterator();
			while (localIterator2.hasNext()) {
				FrameInfo localAdApp2 = (FrameInfo) localIterator2.next();
				boolean bool = true;
				try {
					localPackageManager.getPackageInfo(
							localAdApp2.getIconUrl().replace("-focus", ""), 1);
				} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
					bool = false;
				}
				if (!bool) {
					localList.add(localAdApp2);
				}
			}
			List localObject = localList;
			return localObject;
		} catch (ConcurrentModificationException localConcurrentModificationException) {
		}
		return null;
	}

	/**
	 * Works on a copy of adApps, so removals here leave the stored list intact. setIndex still
	 * changes the shared FrameInfo objects, however, so their remapped indices persist.
	 */
	public final List getNotInstalledApps(Activity activity) {
		Object localObject = new ArrayList();
		// A null or empty adApps list makes the method return null rather than an empty list.
		if ((this.adApps != null) && (this.adApps.size() > 0)) {
			((List) localObject).addAll(this.adApps);
		}
		if (((List) localObject).size() > 0) {
			try {
				Iterator localIterator1 = ((List) localObject).iterator();
				while (localIterator1.hasNext()) {
					FrameInfo localAdApp1 = (FrameInfo) localIterator1.next();
					if (localAdApp1.getIndex() == 3) {
						if (AppIdentity.of(activity).equals(AppIdentity.expected)) {
							localAdApp1.setIndex(1);
						} else {
							localIterator1.remove();
						}
					}
					if (localAdApp1.getIndex() == 4) {
						if (AppIdentity.of(activity).equals(AppIdentity.expected)) {
							localAdApp1.setIndex(2);
						} else {
							localIterator1.remove();
						}
					}
				}
				PackageManager localPackageManager = activity
						.getPackageManager();
				List localList = new ArrayList();
				Iterator localIterator2 = ((List) localObject).iterator();
				while (localIterator2.hasNext()) {
					FrameInfo localAdApp2 = (FrameInfo) localIterator2.next();
					boolean bool = false;
					try {
						localPackageManager.getPackageInfo(localAdApp2
								.getIconUrl().replace("-focus", ""), 1);
						bool = true;
					} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
					}
					if (!bool) {
						localList.add(localAdApp2);
					}
				}
				return localList;
			} catch (ConcurrentModificationException localConcurrentModificationException) {
			}
		}
		return null;
	}

	/**
	 * The returned list is the same object on every call and is cleared here, so a list a caller
	 * got earlier changes too.
	 */
	public final List getSelectableApps(Activity activity) {
		if (this.selectableApps == null) {
			this.selectableApps = new ArrayList();
		}

		this.selectableApps.clear();
		for (int i = 0; i < this.adApps.size(); i++) {
			FrameInfo localAdApp = (FrameInfo) this.adApps.get(i);
			// Only entries that are locked and not installed are kept.
			if ((localAdApp.isLocked())
					&& (!new AppChecker(activity).isInstalled(localAdApp.getIconUrl()))) {
				this.selectableApps.add(localAdApp);
			}
		}
		return this.selectableApps;
	}

	public final GregorianCalendar getDate() {
		return this.date;
	}

	public final PhotoItem getCurrentApp(Activity activity) {
		if (this.currentApp == null) {
			selectCurrentApp(activity);
		} else if (!this.currentApp.getTitle().equals(activity.getPackageName())) {
			selectCurrentApp(activity);
		}
		return this.currentApp;
	}

	public final PhotoItem getEditorApp(Activity activity) {

		// The first "-focus" entry is cached; if none exists the field stays null and the list is
		// scanned again on the next call.
		if (this.focusApp == null) {
			for (int i = 0; i < this.apps.size(); i++) {
				PhotoItem localApp = (PhotoItem) this.apps.get(i);
				if (localApp.getUrl().contains("-focus")) {
					this.focusApp = localApp;
					break;
				}
			}
		}
		return this.focusApp;
	}

}
