// Stand-in for the MobFox ad SDK's banner view, which no registry serves. There is no ad network
// here: every request is answered "no ad" through the banner listener's noAdFound.
package com.mobfox.sdk;

import android.content.Context;
import android.view.View;

public class MobFoxView extends View {

	private BannerListener bannerListener;

	public MobFoxView(Context context, String publisherId, Mode mode,
			boolean includeLocation, boolean animation) {
		super(context);
	}

	public void setBannerListener(BannerListener listener) {
		bannerListener = listener;
	}

	/** Asks for the next ad; with no ad network the listener hears that none was found. */
	public void loadNextAd() {
		if (bannerListener != null) {
			bannerListener.noAdFound();
		}
	}

	/** No request is ever under way, so there is nothing to pause. */
	public void pause() {
	}
}
