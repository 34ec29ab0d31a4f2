package com.norvelor.PersonCenter.request;

import com.norvelor.PersonCenter.UrlQueryResult;

/** The gain-coin reply: the user's coin total after the gain. */
public class CoinGainResult extends UrlQueryResult {
	public int coin;

	public CoinGainResult(GainCoinRequest request) {
		super(request);
	}
}
