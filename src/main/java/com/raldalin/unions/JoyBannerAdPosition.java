/*
 * Nine banner places, row by row from top-left; JoyBannerAdAdmob's GRAVITY table also follows this
 * order.
 */
package com.raldalin.unions;

/**
 * Where the banner shows. Declaration order is the position number the game passes (0..8), so
 * JoyAd4Unity can pick values()[pos].
 */
public enum JoyBannerAdPosition {
	POS_LEFT_TOP, POS_MID_TOP, POS_RIGHT_TOP,
	POS_LEFT_MID, POS_MID_MID, POS_MID_RIGHT,
	POS_LEFT_BOTTOM, POS_MID_BOTTOM, POS_RIGHT_BOTTOM
}
