// Stand-in for Chartboost's errors (see Chartboost).
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError { INTERNET_UNAVAILABLE }
}
