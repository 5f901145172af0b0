// Stand-in for the MobFox SDK's banner listener interface.
package com.mobfox.sdk;

public interface BannerListener {

	void noAdFound();

	void bannerLoadFailed(RequestException e);

	void bannerLoadSucceeded();

	void adClicked();
}
