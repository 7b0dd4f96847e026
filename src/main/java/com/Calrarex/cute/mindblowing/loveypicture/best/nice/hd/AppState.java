/*
 * Holds a set of string and long values that MainActivity.onCreate copies out of shared
 * preferences, so later decisions read them through getters instead of the preference store.
 * Fields are public as well as wrapped in getters and setters, and no setter checks or converts
 * its argument, so null strings pass straight through.
 */
package com.Calrarex.cute.mindblowing.loveypicture.best.nice.hd;

public class AppState {
	public String token;
	public String adId;
	/**
	 * Compared with "RATE" and "AD" in MainActivity to pick the screen layout and to decide
	 * whether an ad is loaded.
	 */
	public String mode;
	public String extraText;
	/**
	 * Lowercased and compared with "both" and "publisher" in RateListener to choose between the
	 * developer page and the preaching screen.
	 */
	public String publisherMode;
	public String developerId;
	public long raiseValue;
	public long inspectCount;
	public long loopsCount;
	public long makeCount;
	public long bellevueCount;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;

	}

	public String getAdId() {
		return adId;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}



	public long getRaiseValue() {
		return raiseValue;
	}

	public void setRaiseValue(long raiseValue) {
		this.raiseValue = raiseValue;
	}

	public long getInspectCount() {
		return inspectCount;
	}

	public void setInspectCount(long inspectCount) {
		this.inspectCount = inspectCount;
	}

	public long getLoopsCount() {
		return loopsCount;
	}

	public void setLoopsCount(long loopsCount) {
		this.loopsCount = loopsCount;
	}

	public long getMakeCount() {
		return makeCount;
	}

	public void setMakeCount(long makeCount) {
		this.makeCount = makeCount;
	}

	public long getBellevueCount() {
		return bellevueCount;
	}

	public void setBellevueCount(long bellevueCount) {
		this.bellevueCount = bellevueCount;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String modeValue) {
		mode = modeValue;
	}

	public String getPublisherMode() {
		return publisherMode;
	}

	public void setPublisherMode(String publisherModeValue) {this.publisherMode = publisherModeValue;
	}

	public String getExtraText() {
		return extraText;
	}

	public void setExtraText(String extraTextValue) {this.extraText = extraTextValue;
	}

	public String getDeveloperId() {
		return developerId;
	}

	public void setDeveloperId(String developerIdValue) {this.developerId = developerIdValue;
	}
}
