// Stand-in for the Mobclix ad SDK's banner view, which no registry serves. There is no ad
// network here: every request is answered "no ad" through the listeners' onFailedLoad.
package com.mobclix.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MobclixAdView extends View {

	/** Error code given to onFailedLoad: no ad network can be reached. */
	private static final int NO_NETWORK = -1;

	private final List<MobclixAdViewListener> listeners = new ArrayList<MobclixAdViewListener>();

	public MobclixAdView(Context context) {
		super(context);
	}

	public MobclixAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addMobclixAdViewListener(MobclixAdViewListener listener) {
		listeners.add(listener);
	}

	/** Asks for an ad; with no ad network every listener hears that the request failed. */
	public void getAd() {
		for (MobclixAdViewListener listener : listeners) {
			listener.onFailedLoad(this, NO_NETWORK);
		}
	}
}
